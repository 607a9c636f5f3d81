// Stand-in for Google Mobile Ads' client-API registry (shrunk name): a.c.a(..) makes an
// AdLoader builder.
package b.d.b.a.g.a;

import android.content.Context;

public class aea {
    public static aea a = new aea();

    public final Factory c = new Factory();

    public static class Factory {
        public hea a(Context context, String unitId, me adapterCreator) {
            return new hea();
        }
    }
}
