// Stand-in for a shrunk static helper class of a support library (not served): the null check,
// the log calls and the colour filter the app calls.
package a.a.b.b.a;

import android.graphics.Bitmap;
import android.util.Log;

public class k {
    private static final String TAG = "Ads";

    /** checkNotNull(reference, message). */
    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Error log. */
    public static void c(String message, Throwable tr) {
        Log.e(TAG, message, tr);
    }

    /** Warning log. */
    public static void d(String message, Throwable tr) {
        Log.w(TAG, message, tr);
    }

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
