// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (shrunk name). As no ad
// loads, the listener is never called.
package b.d.b.a.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class sb {
    public sb(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
