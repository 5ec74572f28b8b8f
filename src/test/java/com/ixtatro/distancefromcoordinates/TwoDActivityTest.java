/*
 * Robolectric tests of the 2D screen that mirror the 3D ones, with four fields in the order x1,
 * y1, x2, y2. Each test starts from a new screen built in the field initializer.
 */
package com.ixtatro.distancefromcoordinates;

import static com.ixtatro.distancefromcoordinates.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwoDActivityTest {

    private final TwoDActivity screen = Robolectric.buildActivity(TwoDActivity.class).setup().get();

    private void findDistance(String... values) {
        typeAndClick(screen, FIELDS_2D, R.id.btnFindDistance2d, values);
    }

    @Test
    public void findsTheDistanceAndClears() {
        findDistance("1", "2", "4", "6");
        // (1,2) to (4,6) has differences 3 and 4, so 9 + 16 = 25 and the root 5 is shown as 5.000.
        assertEquals("5.000", text(screen, R.id.resultDisplay2d));

        click(screen, R.id.btnCLear2d);
        assertEquals("", text(screen, R.id.pointOneX1_2d));
        assertEquals("", text(screen, R.id.pointTwoY2_2d));
        assertEquals("", text(screen, R.id.resultDisplay2d));
    }

    @Test
    public void rejectsEmptyAndMalformedEntries() {
        // A field holding only a space counts as invalid, like an empty one.
        findDistance("1", " ", "4", "6");
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        findDistance("1,5", "2", "4", "6");
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        // Neither rejected entry writes a result.
        assertEquals("", text(screen, R.id.resultDisplay2d));
    }

    @Test
    public void tooLargeCoordinatesKeepTheEarlierResult() {
        findDistance("1", "2", "4", "6");
        // The x difference is about -1e400, and its square overflows a double, so the toast shows
        // and 5.000 stays.
        findDistance("1e400", "2", "4", "6");
        assertEquals("Coordinates are too large!", ShadowToast.getTextOfLatestToast());
        assertEquals("5.000", text(screen, R.id.resultDisplay2d));
    }

    @Test
    public void showsTheBannerAfterTheSponsoredNotice() {
        assertBannerShows(screen, R.id.bannerWarningDisplay_2d, R.id.maxBanner_2d);
    }

    @Test
    public void aScreenLeftBeforeTheBannerIsDueLoadsNone() {
        ActivityController<TwoDActivity> left = Robolectric.buildActivity(TwoDActivity.class).setup();
        // Leaving the screen before the banner is due must leave maxAdView unset.
        left.pause().stop().destroy();
        idle(5000);
        assertNull(left.get().maxAdView);
    }
}
