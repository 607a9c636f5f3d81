// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: one step of a Filter, which changes the pixels of the given mutable bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * The library's SubFilter also declares getTag and setTag, which Filter uses to find sub filters
 * by tag; this stub declares only process.
 */
public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
