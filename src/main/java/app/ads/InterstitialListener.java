/*
 * Handles interstitial ad events for one InterstitialLoader, where only the close event does any
 * work and the other callbacks are empty. When the ad closes, it runs the stored close listener
 * and, if showOnLoad was set, starts loading a fresh ad into the owner's InterstitialAd.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialListener extends AdListener {

    @Override
    public void onAdClicked() {
    }

    public final InterstitialLoader owner;
    public final boolean showOnLoad;

    public InterstitialListener(InterstitialLoader interstitialLoader, boolean showOnLoad) {
        this.owner = interstitialLoader;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    // Notifies the close listener, then requests a new ad when enabled.
    @Override
    public void onAdClosed() {
        // closeListener is static, so this runs whichever listener the latest showAd call on any
        // loader stored.
        InterstitialLoader.closeListener.onAdClosed();
        if (this.showOnLoad) {
            owner.interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdFailedToLoad(int code) {
    }

}
