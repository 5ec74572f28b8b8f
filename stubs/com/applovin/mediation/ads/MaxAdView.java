// Stand-in for the AppLovin MAX SDK's banner view: it fetches and shows no ad. Like the SDK, it
// answers a load later on the main thread, here always with onAdLoaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Reports to the listener that is set when the answer comes. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded(new MaxAd() {
                });
            }
        });
    }

    /** A load that is still due reports to no one. */
    public void destroy() {
        listener = null;
    }
}
