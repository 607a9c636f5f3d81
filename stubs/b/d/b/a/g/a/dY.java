// Stand-in for Google Mobile Ads' binder proxy base (shrunk name).
package b.d.b.a.g.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class dY {
    private final IBinder remote;
    private final String descriptor;

    public dY(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A new parcel holding the interface token. */
    public Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the parcel with the transaction code and recycles it. */
    public void b(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
