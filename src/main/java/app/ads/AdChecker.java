/*
 * Answers whether the device has a connected active network and holds the privacy policy address
 * as a field that can be replaced at runtime.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The gate every ad and online action passes: may an ad (or a page) go now.
 */
public class AdChecker {
    /** Static and not final, like the ids in AdIds, so it can be set at runtime. */
    public static String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";

    public static boolean isNetworkAvailable(Context context) {
        // The system connectivity service supplies the current default network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, so the null check below is needed.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }
}
