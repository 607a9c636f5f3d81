// Stand-in for a shrunk static helper class of a support library (not served): the colour filter
// the effects screen calls.
package a.a.b.b.a;

import android.graphics.Bitmap;

public class k {
    /** Colour filter: a new bitmap of the same size, each pixel ANDed with the colour; src is untouched. */
    public static Bitmap a(Bitmap src, int color) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int n = 0; n < pixels.length; n++) {
            pixels[n] &= color;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
