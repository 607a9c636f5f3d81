// Stand-in for Facebook Audience Network's AdSettings: it only keeps the test-mode flag, as there
// are no ads to test.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    private static boolean testMode;

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isTestMode(Context context) {
        return testMode;
    }
}
