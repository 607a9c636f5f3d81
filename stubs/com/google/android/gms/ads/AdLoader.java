// Stand-in for Google Mobile Ads' AdLoader. It loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

import b.d.b.a.g.a.hea;

public class AdLoader {
    public AdLoader(Context context, hea loader) {
    }

    public void loadAd(AdRequest request) {
    }
}
