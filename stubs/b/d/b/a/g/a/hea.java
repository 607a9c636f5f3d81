// Stand-in for Google Mobile Ads' internal AdLoader builder (shrunk name). Its calls declare
// RemoteException, as the callers catch it.
package b.d.b.a.g.a;

import android.os.RemoteException;

public class hea {
    /** forUnifiedNativeAd */
    public void a(sb listener) throws RemoteException {
    }

    /** withAdListener */
    public void b(Eda listener) throws RemoteException {
    }

    /** build */
    public hea ja() throws RemoteException {
        return this;
    }
}
