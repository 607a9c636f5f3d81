package app.ads;

import android.content.Context;

import b.d.b.a.a.d_2;
import b.d.b.a.a.i;

public class InterstitialLoader {
    public Context context;

    public i interstitial;
    /**
     * Static, so all loaders share it and the last showAd call wins.
     */
    public static AdCloseListener closeListener;

    public InterstitialLoader(Context ctx, boolean showOnLoad, String adId) {
        this.context = ctx;
        interstitial = new i(this.context);
        // The ad unit id is set before the first load request.
        interstitial.a(adId);
        d_2 request = new d_2.a_2().a();
        interstitial.a_5.a(request.a);
        interstitial.a(new InterstitialListener(this, showOnLoad));
    }

    public void showAd(AdCloseListener adCloseListener) {
        // The listener is stored even when nothing is shown, and then onAdClosed is not fired.
        closeListener = adCloseListener;
        if (interstitial != null && interstitial.a()) {
            interstitial.a_5.c();
        }
    }

}
