// Stand-in for Google Play services' IObjectWrapper (shrunk name) and its Stub.asInterface.
package b.d.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    class a_3 {
        /** asInterface */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike a real asInterface, this never checks queryLocalInterface first.
            return () -> binder;
        }
    }
}
