/*
 * Computes the straight-line distance between two points in 3D, entered in six text fields. The
 * distance button trims each field and parses it into a BigDecimal, then builds two Coordinates
 * and asks Calculator.findDistance3D for the result. It rounds the result to the decimal places
 * saved in the preferences and shows it. The clear button empties the fields through Calculator
 * and blanks the result. Unless the remove-ads flag is set, onCreate schedules a banner request on
 * the shared handler, a load reveals the banner, and onDestroy cancels whatever the handler still
 * holds and destroys the banner.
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
import java.util.Objects;

public class ThreeDActivity extends AppCompatActivity {


    EditText x1Edit3d, x2Edit3d, y1Edit3d, y2Edit3d,z1Edit3d, z2Edit3d;
    TextView resultDisplay3d;
    Button btnFindDistance3d, btnClear3D;

    Calculator calculator;
    MainActivity mainActivity;

    MaxAdView maxAdView;
    // Holds the banner's delayed tasks, so that onDestroy can remove them.
    Handler handler = new Handler();
    /**
     * True until the first post-load display task runs; after that, later onAdLoaded calls skip
     * making the warning text visible.
     */
    boolean isBannerDisplayingFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_d);

        //Getting UI
        x1Edit3d = findViewById(R.id.pointOneX1_3d);
        x2Edit3d = findViewById(R.id.pointTwoX2_3d);
        y1Edit3d = findViewById(R.id.pointOneY1_3d);
        y2Edit3d = findViewById(R.id.pointTwoY2_3d);
        z1Edit3d = findViewById(R.id.pointOneZ1_3d);
        z2Edit3d = findViewById(R.id.pointTwoZ2_3d);
        resultDisplay3d = findViewById(R.id.resultDisplay3d);
        btnFindDistance3d = findViewById(R.id.btnFindDistance3d);
        btnClear3D = findViewById(R.id.btnClear3d);

        calculator = new Calculator();
        mainActivity = new MainActivity();

        requestMaxBanner();


        //Calculating distance
        btnFindDistance3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming lets input such as " 4.5 " parse, and makes a field of only spaces
                // count as empty in the check below.
                String x1_String = x1Edit3d.getText().toString().trim();
                String x2_String = x2Edit3d.getText().toString().trim();
                String y1_String = y1Edit3d.getText().toString().trim();
                String y2_String = y2Edit3d.getText().toString().trim();
                String z1_String = z1Edit3d.getText().toString().trim();
                String z2_String = z2Edit3d.getText().toString().trim();

                //first checking entered Strings to avoid crashes
                if (x1_String.length()==0 || x2_String.length() == 0||
                        y1_String.length()==0|| y2_String.length()==0||
                        z1_String.length()== 0 || z2_String.length()== 0) {
                    Toast.makeText(ThreeDActivity.this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    return;
                }
                BigDecimal x1, x2, y1, y2, z1,z2;
                // BigDecimal keeps the typed digits exactly and accepts signs and exponents, so
                // "-3" and "2e2" are valid; one bad field aborts the whole calculation.
                try {
                    x1 = new BigDecimal(x1_String);
                    x2 = new BigDecimal(x2_String);
                    y1 = new BigDecimal(y1_String);
                    y2 = new BigDecimal(y2_String);
                    z1 = new BigDecimal(z1_String);
                    z2 = new BigDecimal(z2_String);
                } catch (NumberFormatException e) {
                    Toast.makeText(ThreeDActivity.this, "Invalid Entry!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first field of each pair goes to point1 and the second to point2, and the
                // array keeps that order for the calculator.
                Coordinates point1 = new Coordinates(x1, y1, z1);
                Coordinates point2 = new Coordinates(x2, y2, z2);
                Coordinates[] pointArray = {point1, point2};

                // Getting decimal places from sharedPreferences
                SharedPreferences pref = getSharedPreferences(Util.PREF, MODE_PRIVATE);
                // The key is read on every click, so a value saved elsewhere applies to the next
                // result without reopening the screen.
                int decimalPlaces = pref.getInt(Util.DECIMAL_PLACES, 3); // Default is 3

                // The activity is passed along with the points; a null result ends the click
                // before the display or keyboard change, so the previous result stays shown.
                BigDecimal distance = calculator.findDistance3D(pointArray, ThreeDActivity.this);
                if (distance == null) {
                    return;
                }
                // HALF_UP rounds ties away from zero, so 2.0005 at 3 places gives 2.001.
                // toPlainString below never uses exponent form, so 1E-10 at 10 places prints
                // 0.0000000001.
                distance = distance.setScale(decimalPlaces, RoundingMode.HALF_UP);
                //Dispalying in TextView and hiding Keyboard
                resultDisplay3d.setText(distance.toPlainString());
                hideSoftKeyboard(ThreeDActivity.this);
            }
        });

        //Clearing EditTexts
        btnClear3D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText[] array = {x1Edit3d, x2Edit3d,
                        y1Edit3d, y2Edit3d, z1Edit3d, z2Edit3d};
                calculator.clearEditTexts(array);
                // The result is blanked too, so an old distance never stays beside fields it no
                // longer matches.
                resultDisplay3d.setText("");
            }
        });
    }
    /**
     * Gets the input method service from the given activity and hides the keyboard for the window
     * of whichever view has focus, with no flags. A view must have focus, because requireNonNull
     * throws NullPointerException when getCurrentFocus returns null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
    }

    //Requesting AppLovin MaxBanner
    private void requestMaxBanner() {
        // The flag defaults to false, so ads are requested unless it was saved as true; with it
        // set, no handler task is posted and maxAdView stays null.
        if (getSharedPreferences(Util.PREF, MODE_PRIVATE).getBoolean(Util.REMOVE_ADS, false)) return;//if true, don't request banner
        // The handler, made with no argument, posts to the looper of the thread that creates the
        // screen, the main thread. The banner is requested 3 s after the screen is created.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_3d);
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
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarningDisplay_3d);
                        // On later loads the warning is not made visible, and the task below sets
                        // it GONE again, as the first run already left it.
                        if (isBannerDisplayingFirstTime) bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {//Giving some time for sponsored text view and rendering of ad
                            @Override
                            public void run() {
                                // This task goes on the same handler, so a screen destroyed within
                                // the 1500 ms never runs it.
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                isBannerDisplayingFirstTime = false;
                            }
                        }, 1500);
                    }

                    // The listener interface needs every callback; the empty ones take no action,
                    // so a failed load or display changes nothing on screen.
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
        // maxAdView is null if ads are removed or the screen closes before the 3 s task runs.
        if (maxAdView != null) maxAdView.destroy();
        super.onDestroy();
    }
}
