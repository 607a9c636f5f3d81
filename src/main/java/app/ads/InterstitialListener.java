package app.ads;

import b.d.b.a.a.b_2;

import com.google.android.gms.ads.AdRequest;

public class InterstitialListener extends b_2 {

    @Override
    public void d() {
    }

    public final InterstitialLoader owner;
    public final boolean showOnLoad;

    public InterstitialListener(InterstitialLoader interstitialLoader, boolean showOnLoad) {
        this.owner = interstitialLoader;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    // Notifies the close listener, then requests a new ad when enabled.
    @Override
    public void a() {
        // Uses the static listener that showAd stores, so showAd must have run first.
        InterstitialLoader.closeListener.onAdClosed();
        // When showOnLoad is false, no new ad is requested after closing.
        if (this.showOnLoad) {
            owner.interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void a(int code) {
    }

}
