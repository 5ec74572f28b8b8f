/*
 * Robolectric tests of the 3D screen: distance, clearing, rejected entries, rounding and the timed
 * banner. JUnit makes a new instance per test, so each test gets a new screen from the field
 * initializer. findDistance enters six values in the order x1, y1, z1, x2, y2, z2.
 */
package com.ixtatro.distancefromcoordinates;

import static com.ixtatro.distancefromcoordinates.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThreeDActivityTest {

    private final ThreeDActivity screen = Robolectric.buildActivity(ThreeDActivity.class).setup().get();

    private void findDistance(String... values) {
        typeAndClick(screen, FIELDS_3D, R.id.btnFindDistance3d, values);
    }

    @Test
    public void findsTheDistanceAndClears() {
        // Differences 3, 4 and 12 give 9 + 16 + 144 = 169 and a root of 13, shown with three
        // places when none are saved.
        findDistance("1", "2", "3", "4", "6", "15");
        assertEquals("13.000", text(screen, R.id.resultDisplay3d));

        click(screen, R.id.btnClear3d);
        assertEquals("", text(screen, R.id.pointOneX1_3d));
        assertEquals("", text(screen, R.id.pointTwoZ2_3d));
        assertEquals("", text(screen, R.id.resultDisplay3d));
    }

    @Test
    public void rejectsEmptyMalformedAndTooLargeEntries() {
        findDistance("1", "2", "", "4", "6", "15");
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        // Clears the last toast so the next assertion cannot pass on the first one.
        ShadowToast.reset();
        findDistance("1,5", "2", "3", "4", "6", "15");
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());

        // Puts 13.000 on screen first, so the too-large case can be seen to leave it there.
        findDistance("1", "2", "3", "4", "6", "15");
        // dz is about 1e400, and its square of about 1e800 is infinite as a double.
        findDistance("1", "2", "3", "4", "6", "1e400");
        assertEquals("Coordinates are too large!", ShadowToast.getTextOfLatestToast());
        assertEquals("13.000", text(screen, R.id.resultDisplay3d));
    }

    @Test
    public void roundsHalfUpAndNeverShowsAnExponent() {
        findDistance("0", "0", "0", "2.0005", "0", "0");
        // The distance is 2.0005. Half-up rounding at three places turns it into 2.001, where
        // half-even would give 2.000.
        assertEquals("2.001", text(screen, R.id.resultDisplay3d));

        screen.getSharedPreferences(Util.PREF, Context.MODE_PRIVATE).edit()
                .putInt(Util.DECIMAL_PLACES, 10).apply();
        // The ten places saved above apply to this click on the already open screen, and 1e-10
        // must appear as plain digits with no exponent.
        findDistance("0", "0", "0", "1e-10", "0", "0");
        assertEquals("0.0000000001", text(screen, R.id.resultDisplay3d));
    }

    @Test
    public void showsTheBannerAfterTheSponsoredNotice() {
        assertBannerShows(screen, R.id.bannerWarningDisplay_3d, R.id.maxBanner_3d);
    }

    @Test
    public void aScreenLeftBeforeTheBannerIsDueLoadsNone() {
        ActivityController<ThreeDActivity> left = Robolectric.buildActivity(ThreeDActivity.class).setup();
        // The screen is destroyed before the 3 s mark, so even after 5 s no banner view has been
        // created.
        left.pause().stop().destroy();
        idle(5000);
        assertNull(left.get().maxAdView);
    }
}
