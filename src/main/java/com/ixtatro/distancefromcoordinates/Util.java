/*
 * Shared string constants: the preferences file name, its keys for the ad-removal flag and decimal
 * places, and one code value.
 */
package com.ixtatro.distancefromcoordinates;

public class Util {
    public static final String REMOVE_ADS = "remove_ads";
    public static final String PREF = "pref";
    public static final String DECIMAL_PLACES = "decimal places";
    public static final String secretCode = "YOUR_SECRET_CODE";

}
