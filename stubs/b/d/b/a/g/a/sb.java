// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (shrunk name). It takes
// either listener type; as no ad loads, neither is ever called.
package b.d.b.a.g.a;

import b.d.b.a.a.b.j;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class sb {
    public sb(j.a_2 listener) {
    }

    public sb(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
