// Stand-in for Google Mobile Ads' AdLoader (shrunk name). It loads nothing and reports a
// failed load to the ad listener set on the builder.
package b.d.b.a.a;

import android.content.Context;

import b.d.b.a.g.a.hea;

public class c_2 {
    /** "No fill": no ad was returned. */
    public static final int ERROR_NO_FILL = 3;

    public final Context context;
    public final hea loader;

    public c_2(Context context, hea loader) {
        this.context = context;
        this.loader = loader;
    }

    /** loadAd */
    public void a(d_2 request) {
        if (loader != null && loader.adListener != null) {
            loader.adListener.failed(ERROR_NO_FILL);
        }
    }
}
