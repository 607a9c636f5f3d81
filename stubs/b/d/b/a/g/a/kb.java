// Stand-in for Google Mobile Ads' concrete unified native ad (shrunk name). Since no ad ever
// loads, none is ever made; it only holds the icon the app reads.
package b.d.b.a.g.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class kb extends UnifiedNativeAd {
    /** The icon, or null. */
    public Image c;

    public static class Image {
        public Drawable b_4;
    }
}
