// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: a list of sub filters applied in order, in Java instead of the native code.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Changes the given mutable bitmap in place and returns it. */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap outputImage = inputImage;
        // Unlike the library, an OutOfMemoryError is not caught here and retried after System.gc.
        for (SubFilter subFilter : subFilters) {
            outputImage = subFilter.process(outputImage);
        }
        return outputImage;
    }
}
