// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: adds depth times a per-channel factor to each colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final int colorOverlayDepth;
    private final float[] factors;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.colorOverlayDepth = depth;
        this.factors = new float[]{red, green, blue};
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return Pixels.map(inputImage, rgb -> {
            for (int c = 0; c < 3; c++) {
                rgb[c] = Pixels.clamp(rgb[c] + colorOverlayDepth * factors[c]);
            }
        });
    }
}
