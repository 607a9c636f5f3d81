// Stand-in for Google Mobile Ads' AdListener wrapper (shrunk name). It takes either listener
// type and passes a failed load on.
package b.d.b.a.g.a;

import b.d.b.a.a.b_2;

import com.google.android.gms.ads.AdListener;

public class Eda {
    public b_2 listener;
    public AdListener adListener;

    public Eda(b_2 listener) {
        this.listener = listener;
    }

    public Eda(AdListener listener) {
        this.adListener = listener;
    }

    public void failed(int errorCode) {
        if (listener != null) {
            listener.a(errorCode);
        }
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
    }
}
