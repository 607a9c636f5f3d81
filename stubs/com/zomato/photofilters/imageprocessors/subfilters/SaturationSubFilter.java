// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: scales the HSL saturation of every pixel (1 leaves the image as it is).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Each pixel is turned into hue, saturation and lightness, its saturation is multiplied by level
 * and held in 0..1, and its colour is rebuilt from chroma. Grey pixels are skipped, and the input
 * bitmap is overwritten and returned.
 */
public class SaturationSubFilter implements SubFilter {
    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return Pixels.map(inputImage, rgb -> {
            float r = rgb[0] / 255f, g = rgb[1] / 255f, b = rgb[2] / 255f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float l = (max + min) / 2f;
            float d = max - min;
            if (d == 0f) {
                return; // grey: no saturation to scale
            }
            float s = d / (1f - Math.abs(2f * l - 1f));
            float h;
            if (max == r) {
                h = ((g - b) / d) % 6f;
            } else if (max == g) {
                h = (b - r) / d + 2f;
            } else {
                h = (r - g) / d + 4f;
            }
            s = Math.min(1f, Math.max(0f, s * level));
            float chroma = (1f - Math.abs(2f * l - 1f)) * s;
            float x = chroma * (1f - Math.abs(((h % 2f) + 2f) % 2f - 1f));
            float m = l - chroma / 2f;
            float[] out;
            int sector = (int) Math.floor(((h % 6f) + 6f) % 6f);
            switch (sector) {
                case 0: out = new float[]{chroma, x, 0}; break;
                case 1: out = new float[]{x, chroma, 0}; break;
                case 2: out = new float[]{0, chroma, x}; break;
                case 3: out = new float[]{0, x, chroma}; break;
                case 4: out = new float[]{x, 0, chroma}; break;
                default: out = new float[]{chroma, 0, x}; break;
            }
            for (int c = 0; c < 3; c++) {
                rgb[c] = Pixels.clamp((out[c] + m) * 255f);
            }
        });
    }
}
