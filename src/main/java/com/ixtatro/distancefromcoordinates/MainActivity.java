/*
 * Entry screen whose buttons either start the 2D or 3D screen or write a setting into the shared
 * preferences file named by Util.PREF, which those screens read when they calculate and when they
 * open. The decimal-places entry is stored only if it parses as a whole number. The ads flag is
 * set to true only when the typed code equals Util.secretCode exactly. A bad entry gets a toast
 * and leaves the stored values as they were. Every listener is attached in onCreate after
 * setContentView, so the views it reads already exist.
 */
package com.ixtatro.distancefromcoordinates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: opens the 2D and 3D screens, stores the decimal places that both round to,
 * and turns ads off when the right code is entered.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Looked up once in onCreate and read later by the click listeners.
     */
    EditText decimalPlacesEdit, secretCodeEdit;
    Button btnOpen2d, btnOpen3d, btnSaveDecimalPlaces, btnRemoveAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Getting UI
        decimalPlacesEdit = findViewById(R.id.decimalPlacesEdit);
        secretCodeEdit = findViewById(R.id.secretCodeEdit);
        btnOpen2d = findViewById(R.id.btnOpen2d);
        btnOpen3d = findViewById(R.id.btnOpen3d);
        btnSaveDecimalPlaces = findViewById(R.id.btnSaveDecimalPlaces);
        btnRemoveAds = findViewById(R.id.btnRemoveAds);

        //Opening screens
        btnOpen2d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TwoDActivity.class));
            }
        });
        btnOpen3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ThreeDActivity.class));
            }
        });

        //Saving decimal places for both screens
        btnSaveDecimalPlaces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int decimalPlaces;
                try {
                    // trim lets " 5 " through, but "2.5" or an empty field throws, and the
                    // listener returns before anything is saved.
                    decimalPlaces = Integer.parseInt(decimalPlacesEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(MainActivity.this, "Invalid Entry!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // screen opened right afterwards already rounds to the new count.
                getSharedPreferences(Util.PREF, MODE_PRIVATE).edit()
                        .putInt(Util.DECIMAL_PLACES, decimalPlaces).apply();
            }
        });

        //Turning ads off with the code
        btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact, with no trimming or case folding, and this listener
                // only ever writes true.
                if (!secretCodeEdit.getText().toString().equals(Util.secretCode)) {
                    Toast.makeText(MainActivity.this, "Wrong code!", Toast.LENGTH_SHORT).show();
                    return;
                }
                getSharedPreferences(Util.PREF, MODE_PRIVATE).edit()
                        .putBoolean(Util.REMOVE_ADS, true).apply();
            }
        });
    }
}
