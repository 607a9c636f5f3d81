// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: stretches every colour channel around the middle grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return Pixels.map(inputImage, rgb -> {
            for (int c = 0; c < 3; c++) {
                rgb[c] = Pixels.clamp(((rgb[c] / 255f - 0.5f) * contrast + 0.5f) * 255f);
            }
        });
    }
}
