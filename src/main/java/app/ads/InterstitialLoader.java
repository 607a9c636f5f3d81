/*
 * Creates an InterstitialAd for one ad unit and starts loading it at construction. On request it
 * shows the ad if it has loaded. showAd stores the close listener in a static field that
 * InterstitialListener reads on close, so nothing calls that listener when no ad was shown.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialLoader {
    public Context context;

    public InterstitialAd interstitial;
    public static AdCloseListener closeListener;

    public InterstitialLoader(Context ctx, boolean showOnLoad, String adId) {
        this.context = ctx;
        interstitial = new InterstitialAd(this.context);
        interstitial.setAdUnitId(adId);
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new InterstitialListener(this, showOnLoad));
    }

    public void showAd(AdCloseListener adCloseListener) {
        // Stored before the loaded check, so it is replaced even when nothing is shown.
        closeListener = adCloseListener;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
