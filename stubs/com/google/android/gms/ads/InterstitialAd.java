// Stand-in for Google Mobile Ads' InterstitialAd. No ad ever loads here, so isLoaded() is
// always false and the app goes its no-ad way.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is not kept, so none of its callbacks ever runs, unlike the real class.
     */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is served, so nothing gets loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Only a loaded ad could be shown, and none ever is. */
    public void show() {
    }
}
