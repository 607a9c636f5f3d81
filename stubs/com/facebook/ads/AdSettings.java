// Stand-in for Facebook Audience Network's AdSettings: there are no ads to test.
package com.facebook.ads;

public class AdSettings {
    /**
     * The flag is ignored here; the real call turns test ads on.
     */
    public static void setTestMode(boolean enabled) {
    }
}
