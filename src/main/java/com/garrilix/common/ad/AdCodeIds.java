/*
 * Holds the hard-coded fallback ad unit IDs, one set for old users and one for new, which
 * AdCodeIdUtils uses when its config has no ID. Within each set, INTER and FULL hold the same
 * value.
 */
package com.garrilix.common.ad;

public class AdCodeIds {

    public static final String OLD_SPLASH = "103264164";
    public static final String OLD_INTER = "103263973";
    public static final String OLD_REWARD = "103264592";
    public static final String OLD_FEED = "103263585";
    public static final String OLD_FULL = "103263973";

    public static final String NEW_SPLASH = "103263972";
    public static final String NEW_INTER = "103263865";
    public static final String NEW_REWARD = "103263676";
    public static final String NEW_FEED = "103266706";
    public static final String NEW_FULL = "103263865";

    /**
     * Not final, so it can be reassigned at runtime.
     */
    public static String AD_APP_ID = "YOUR_TT_APP_ID";

}
