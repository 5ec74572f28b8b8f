package com.ixtatro.distancefromcoordinates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

/** What a user does on a screen in the tests: type into a focused field, click, read. */
class Screens {

    static void type(Activity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        editText.requestFocus();
        // Robolectric's Activity reports as focused only the view that a test names.
        shadowOf(activity).setCurrentFocus(editText);
        editText.setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 3 s after the screen opens, the notice shows; 1.5 s later the banner replaces it. */
    static void assertBannerShows(Activity activity, int noticeId, int bannerId) {
        idle(3000);
        assertEquals(View.VISIBLE, activity.findViewById(noticeId).getVisibility());
        assertEquals(View.GONE, activity.findViewById(bannerId).getVisibility());
        idle(1500);
        assertEquals(View.GONE, activity.findViewById(noticeId).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(bannerId).getVisibility());
    }
}
