// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: shared per-pixel loop of the Java sub filters.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

final class Pixels {
    interface Op {
        /** Gets and returns r, g, b (0..255) in rgb; alpha is kept by the caller. */
        void apply(int[] rgb);
    }

    private Pixels() {
    }

    static int clamp(float value) {
        return value < 0 ? 0 : (value > 255 ? 255 : Math.round(value));
    }

    static Bitmap map(Bitmap bitmap, Op op) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rgb = new int[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = (p >> 16) & 0xff;
            rgb[1] = (p >> 8) & 0xff;
            rgb[2] = p & 0xff;
            op.apply(rgb);
            pixels[i] = (p & 0xff000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
