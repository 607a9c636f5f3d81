// Stand-in for Google Mobile Ads' internal AdLoader builder (shrunk name). Its calls declare
// RemoteException, as the callers catch it.
package b.d.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

public class hea {
    public final Context context;
    public final String unitId;
    public sb nativeAdListener;
    public Eda adListener;

    public hea(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    /** forUnifiedNativeAd */
    public void a(sb listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    /** withAdListener */
    public void b(Eda listener) throws RemoteException {
        this.adListener = listener;
    }

    /** build */
    public hea ja() throws RemoteException {
        return this;
    }
}
