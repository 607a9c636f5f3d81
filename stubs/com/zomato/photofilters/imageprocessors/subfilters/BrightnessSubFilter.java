// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: adds a fixed value to every colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return Pixels.map(inputImage, rgb -> {
            for (int c = 0; c < 3; c++) {
                rgb[c] = Pixels.clamp(rgb[c] + brightness);
            }
        });
    }
}
