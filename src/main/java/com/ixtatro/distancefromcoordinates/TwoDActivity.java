/*
 * Computes the distance between two points in the plane from four text fields. The distance button
 * trims the fields, parses them into BigDecimal values and builds two Coordinates. It then calls
 * the static Calculator.findDistance2D, rounds the result to the saved decimal places and shows
 * it. The clear button empties the fields and the result. A banner is requested 3 s after creation
 * unless ads were removed, and it is revealed after each load. onDestroy cancels pending handler
 * tasks and destroys the banner.
 */
package com.ixtatro.distancefromcoordinates;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TwoDActivity extends AppCompatActivity {


    EditText x1Edit2d, x2Edit2d, y1Edit2d, y2Edit2d;
    TextView resultDisplay2d;
    Button btnFindDistance2d, btnClear2D;
    Calculator calculator;
    MainActivity mainActivity;
    /**
     * Set to false by the first post-load display task, so only the first load makes the warning
     * text visible.
     */
    boolean isBannerDisplayingFirstTime = true;

    MaxAdView maxAdView;
    // Holds the banner's delayed tasks, so that onDestroy can remove them.
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_d);

        //Getting UI
        x1Edit2d = findViewById(R.id.pointOneX1_2d);
        x2Edit2d = findViewById(R.id.pointTwoX2_2d);
        y1Edit2d = findViewById(R.id.pointOneY1_2d);
        y2Edit2d = findViewById(R.id.pointTwoY2_2d);
        resultDisplay2d = findViewById(R.id.resultDisplay2d);
        btnFindDistance2d = findViewById(R.id.btnFindDistance2d);
        btnClear2D = findViewById(R.id.btnCLear2d);

        calculator = new Calculator();
        mainActivity = new MainActivity();

        requestMaxBanner();


        //Calculating distance
        btnFindDistance2d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String x1_String = x1Edit2d.getText().toString().trim();
                String x2_String = x2Edit2d.getText().toString().trim();
                String y1_String = y1Edit2d.getText().toString().trim();
                String y2_String = y2Edit2d.getText().toString().trim();

                //first checking entered Strings to avoid crashes
                if (x1_String.length()==0 || x2_String.length() == 0||
                        y1_String.length()==0|| y2_String.length()==0) {
                    Toast.makeText(TwoDActivity.this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    return;
                }
                BigDecimal x1, x2, y1, y2;
                try {
                    x1 = new BigDecimal(x1_String);
                    x2 = new BigDecimal(x2_String);
                    y1 = new BigDecimal(y1_String);
                    y2 = new BigDecimal(y2_String);
                } catch (NumberFormatException e) {
                    Toast.makeText(TwoDActivity.this, "Invalid Entry!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Two-argument constructor for the plane: point1 takes x1 and y1, point2 takes x2
                // and y2, and the array keeps that order.
                Coordinates point1 = new Coordinates(x1, y1);
                Coordinates point2 = new Coordinates(x2, y2);
                Coordinates[] pointArray = {point1, point2};
                // Getting decimal places from sharedPreferences
                SharedPreferences pref = getSharedPreferences(Util.PREF, MODE_PRIVATE);
                // Read per click, so a newly saved precision applies to the next result; with no
                // saved value the result has 3 decimals.
                int decimalPlaces = pref.getInt(Util.DECIMAL_PLACES, 3); // Default is 3

                // Called on the class itself, not on the calculator field; a null result returns
                // before any display change, leaving the last result shown.
                BigDecimal distance = Calculator.findDistance2D(pointArray, TwoDActivity.this);
                if (distance == null) {
                    return;
                }
                // HALF_UP rounding: 5.12345 at 4 places becomes 5.1235, and 2.5 at 0 places
                // becomes 3; a larger scale pads with zeros, so 5 at 3 places shows 5.000.
                distance = distance.setScale(decimalPlaces, RoundingMode.HALF_UP);
                //Dispalying in TextView and hiding Keyboard
                resultDisplay2d.setText(distance.toPlainString());
                hideSoftKeyboard(TwoDActivity.this);
            }
        });

        //Clearing EditTexts
        btnClear2D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] array = {x1Edit2d, x2Edit2d,
                        y1Edit2d, y2Edit2d};
                calculator.clearEditTexts(array);
                // Blanking the result keeps an old distance from showing next to empty fields.
                resultDisplay2d.setText("");
            }
        });
    }
    /**
     * Hides the keyboard through the input method service using the window token of the focused
     * view; getCurrentFocus must return a view, or the call on it throws NullPointerException.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    //Requesting AppLovin MaxBanner
    private void requestMaxBanner() {
        // REMOVE_ADS defaults to false, so the banner is requested unless the flag was saved as
        // true.
        if (getSharedPreferences(Util.PREF, MODE_PRIVATE).getBoolean(Util.REMOVE_ADS, false)) return;//if true, don't request banner
        // The handler was created with no argument on the thread building the screen, so this task
        // and the one posted after a load run on the main thread, 3000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_2d);
                maxAdView.loadAd();
                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        //Displaying banner
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarningDisplay_2d);
                        // Only the first load shows the warning; on later loads it stays GONE from
                        // the earlier display task.
                        if (isBannerDisplayingFirstTime) bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {//Giving some time for sponsored text view and rendering of ad
                            @Override
                            public void run() {
                                // Runs 1500 ms after the load on the same handler, so onDestroy
                                // cancels it if the screen closes first.
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                isBannerDisplayingFirstTime = false;
                            }
                        }, 1500);
                    }

                    // Empty callbacks fulfil the listener interface and take no action, so a
                    // failed load changes nothing on screen.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A left screen loads no banner, and the one it has is destroyed.
        handler.removeCallbacksAndMessages(null);
        // maxAdView stays null when ads were removed or the screen closed before the delayed
        // request ran.
        if (maxAdView != null) maxAdView.destroy();
        super.onDestroy();
    }
}
