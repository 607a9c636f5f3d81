/*
 * blur reads all pixels into one int array. It then twice runs boxBlur along rows into a temp
 * array and along columns back into the original array, and writes the result into a new ARGB_8888
 * bitmap. A negative radius is treated like 0.
 */
package app.utils;

import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap. The source is left untouched and the result has its size, so it can
 * be used as a brush shader in the same pixel coordinates. Radius 0 gives a plain copy.
 */
public class BlurUtils {

    public static Bitmap blur(Bitmap src, int radius) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            // temp holds the row pass, and the column pass writes back into pixels, so each loop
            // iteration starts from the previous one's output.
            int[] temp = new int[pixels.length];
            // Two passes of a box blur in each direction come close to a gaussian blur.
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, temp, width, height, radius, true);
                boxBlur(temp, pixels, width, height, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        // The window holds 2r+1 samples. For example, radius 2 averages 5 pixels, so each channel
        // sum is divided by 5.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums for pixel 0. Indices below 0 are clamped to the first pixel, so with
            // radius 2 the window reads pixels 0,0,0,1,2 and the edge pixel counts three times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                // Alpha is read with >>> so the top byte comes out unsigned. The other channels
                // are masked to 0..255.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel average. Every sum stays at most 255
                // times the window size.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window: it adds the pixel entering at i + r + 1 and drops the one
                // leaving at i - r, both clamped to the line, so each output pixel costs constant
                // time whatever the radius.
                int p = in[start + Math.min(i + radius + 1, length - 1) * step];
                int q = in[start + Math.max(i - radius, 0) * step];
                a += (p >>> 24) - (q >>> 24);
                r += ((p >> 16) & 0xff) - ((q >> 16) & 0xff);
                g += ((p >> 8) & 0xff) - ((q >> 8) & 0xff);
                b += (p & 0xff) - (q & 0xff);
            }
        }
    }
}
