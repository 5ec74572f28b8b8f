/*
 * Robolectric tests that use the launcher screen as a user would, then open fresh 2D and 3D
 * screens to check what its buttons changed. Each test builds its own MainActivity through launch
 * and reads the stored values directly through pref. Robolectric starts every test with empty
 * preferences, so any key found there was written by that test.
 */
package com.ixtatro.distancefromcoordinates;

import static com.ixtatro.distancefromcoordinates.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = context.getSharedPreferences(Util.PREF, Context.MODE_PRIVATE);

    /** Starts the app as Android does, from the manifest's launcher activity. */
    private MainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest names a different launcher activity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the listeners are attached before any click.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void opensTheTwoDAndThreeDScreens() {
        MainActivity main = launch();
        click(main, R.id.btnOpen2d);
        // Robolectric records the intent instead of starting the screen, so the 3D screen is built
        // by hand from its intent below.
        Intent twoD = shadowOf(main).getNextStartedActivity();
        assertEquals(TwoDActivity.class.getName(), twoD.getComponent().getClassName());
        click(main, R.id.btnOpen3d);
        Intent threeD = shadowOf(main).getNextStartedActivity();
        assertEquals(ThreeDActivity.class.getName(), threeD.getComponent().getClassName());

        ThreeDActivity screen = Robolectric.buildActivity(ThreeDActivity.class, threeD).setup().get();
        // Checks that the 3D layout inflates its banner as a MaxAdView.
        assertEquals(MaxAdView.class, screen.findViewById(R.id.maxBanner_3d).getClass());
    }

    @Test
    public void savedDecimalPlacesRoundBothScreens() {
        MainActivity main = launch();
        type(main, R.id.decimalPlacesEdit, "5");
        click(main, R.id.btnSaveDecimalPlaces);

        TwoDActivity twoD = Robolectric.buildActivity(TwoDActivity.class).setup().get();
        // With 5 places saved, (0,0) to (1,1) gives the square root of 2, 1.41421356..., shown as
        // 1.41421. The 3D points differ only in x and y, so they give the same text.
        typeAndClick(twoD, FIELDS_2D, R.id.btnFindDistance2d, "0", "0", "1", "1");
        assertEquals("1.41421", text(twoD, R.id.resultDisplay2d));

        ThreeDActivity threeD = Robolectric.buildActivity(ThreeDActivity.class).setup().get();
        typeAndClick(threeD, FIELDS_3D, R.id.btnFindDistance3d, "0", "0", "0", "1", "1", "0");
        assertEquals("1.41421", text(threeD, R.id.resultDisplay3d));
    }

    @Test
    public void decimalPlacesThatAreNotAWholeNumberAreNotStored() {
        MainActivity main = launch();
        type(main, R.id.decimalPlacesEdit, "2.5");
        click(main, R.id.btnSaveDecimalPlaces);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        // The toast alone does not prove that nothing was stored, hence the check on the key
        // itself.
        assertFalse(pref.contains(Util.DECIMAL_PLACES));
    }

    @Test
    public void wrongCodeKeepsTheBannerAndRemovedAdsRequestNone() {
        MainActivity main = launch();
        type(main, R.id.secretCodeEdit, "not the code");
        click(main, R.id.btnRemoveAds);
        assertEquals("Wrong code!", ShadowToast.getTextOfLatestToast());
        assertFalse(pref.contains(Util.REMOVE_ADS));
        TwoDActivity withAds = Robolectric.buildActivity(TwoDActivity.class).setup().get();
        assertBannerShows(withAds, R.id.bannerWarningDisplay_2d, R.id.maxBanner_2d);

        // The flag is written directly rather than through the code field, so this part of the
        // test does not depend on the code.
        pref.edit().putBoolean(Util.REMOVE_ADS, true).apply();
        TwoDActivity adsOff = Robolectric.buildActivity(TwoDActivity.class).setup().get();
        // 5 s passes both the 3 s notice step and the further 1.5 s banner step that
        // assertBannerShows waits for.
        idle(5000);
        assertNull(adsOff.maxAdView);
        assertEquals(View.GONE, adsOff.findViewById(R.id.maxBanner_2d).getVisibility());
    }
}
