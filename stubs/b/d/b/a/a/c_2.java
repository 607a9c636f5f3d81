// Stand-in for Google Mobile Ads' AdLoader (shrunk name). It loads nothing.
package b.d.b.a.a;

import android.content.Context;

import b.d.b.a.g.a.hea;

public class c_2 {
    public c_2(Context context, hea loader) {
    }

    /** loadAd */
    public void a(d_2 request) {
    }
}
