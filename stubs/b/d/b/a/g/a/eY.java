// Stand-in for Google Mobile Ads' parcel helper (shrunk name).
package b.d.b.a.g.a;

import android.os.IInterface;
import android.os.Parcel;

public class eY {
    /** Writes the interface's binder, or null. */
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
