/*
 * Holds one decoded bitmap with a getter.
 */
package app.creation.model;

import android.graphics.Bitmap;

/**
 * One saved image in the My Creations grid, held decoded in memory.
 */
public class CreationItem {
    /**
     * Public and mutable, so the getter does not guard it.
     */
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
