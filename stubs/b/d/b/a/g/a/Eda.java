// Stand-in for Google Mobile Ads' AdListener wrapper (shrunk name). It takes either listener
// type; as no ad loads, neither is ever called.
package b.d.b.a.g.a;

import b.d.b.a.a.b_2;

import com.google.android.gms.ads.AdListener;

public class Eda {
    public Eda(b_2 listener) {
    }

    public Eda(AdListener listener) {
    }
}
