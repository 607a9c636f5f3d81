package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

public class InterstitialManager {
    public InterstitialLoader loader;

    public InterstitialManager(Context context, boolean showOnLoad, String adId) {
        this.loader = new InterstitialLoader(context, showOnLoad, adId);
    }

    public boolean isAdLoaded(Context context) {
        // The context argument is not used.
        return this.loader.interstitial.isLoaded();
    }

    @SuppressLint("StaticFieldLeak")
    public void showInterstitial(AdCloseListener adCloseListener) {
        // Exceptions from showing are printed and not rethrown to the caller; the close listener
        // then runs as if the ad had closed, so the caller's next step still happens.
        try {
            if (loader != null) {
                this.loader.showAd(adCloseListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            adCloseListener.onAdClosed();
        }
    }
}
