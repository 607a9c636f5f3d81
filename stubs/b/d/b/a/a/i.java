// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name). No ad ever loads here, so
// a() (isLoaded) is always false and the app goes its no-ad way.
package b.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class i {
    /** The internal delegate: load and show. */
    public final Delegate a_5 = new Delegate();

    public i(Context context) {
    }

    /** setAdUnitId */
    public void a(String unitId) {
    }

    /** setAdListener */
    public void a(b_2 listener) {
    }

    /** setAdListener */
    public void a(AdListener listener) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    public class Delegate {
        /** loadAd: nothing is served, so nothing gets loaded. */
        public void a(d_2.Request request) {
        }

        /** show: only a loaded ad could be shown, and none ever is. */
        public void c() {
        }
    }
}
