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

    static final int[] FIELDS_2D = {R.id.pointOneX1_2d, R.id.pointOneY1_2d,
            R.id.pointTwoX2_2d, R.id.pointTwoY2_2d};
    static final int[] FIELDS_3D = {R.id.pointOneX1_3d, R.id.pointOneY1_3d, R.id.pointOneZ1_3d,
            R.id.pointTwoX2_3d, R.id.pointTwoY2_3d, R.id.pointTwoZ2_3d};

    static void type(Activity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        editText.requestFocus();
        // Robolectric's Activity reports as focused only the view that a test names.
        shadowOf(activity).setCurrentFocus(editText);
        editText.setText(text);
    }

    /** Types the values into the fields in order, then clicks the button. */
    static void typeAndClick(Activity activity, int[] fields, int button, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], values[i]);
        }
        click(activity, button);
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
