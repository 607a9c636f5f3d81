// Stand-in for Google Mobile Ads' concrete unified native ad (shrunk name). Since no ad ever
// loads, none is ever made; it only holds the assets the app reads.
package b.d.b.a.g.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class kb extends UnifiedNativeAd {
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public Double starRating;
    /** The icon, or null. */
    public Image c;

    public static class Image {
        public Drawable b_4;
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public Double e() {
        return starRating;
    }
}
