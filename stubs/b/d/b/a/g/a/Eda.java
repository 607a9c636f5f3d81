// Stand-in for Google Mobile Ads' AdListener wrapper (shrunk name). As no ad loads, the listener
// is never called.
package b.d.b.a.g.a;

import com.google.android.gms.ads.AdListener;

public class Eda {
    public Eda(AdListener listener) {
    }
}
