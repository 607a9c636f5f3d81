// Stand-in for Google Mobile Ads' UnifiedNativeAd, the same type as the shrunk b.d.b.a.a.b.j.
package com.google.android.gms.ads.formats;

import b.d.b.a.a.b.j;

public abstract class UnifiedNativeAd extends j {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
