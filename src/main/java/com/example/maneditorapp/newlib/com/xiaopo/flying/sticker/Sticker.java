/*
 * Gives every sticker a size, a way to draw itself and a matrix that maps its own box, from (0, 0)
 * to (width, height), into view coordinates. Hit testing runs a view point back through the
 * inverse of that matrix, and the border corners run the box forward through it, so both follow
 * every move or scale applied to the matrix.
 */
package com.example.maneditorapp.newlib.com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A sticker drawn by StickerView. The matrix places it in the view; index is its 1-based place in
 * the caller's list of stickers (BgEraser.textStickers).
 */
public abstract class Sticker {
    public int index;
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** True when the view point (x, y) falls inside the sticker's bounds. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale has no inverse, so such a sticker never counts as hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside, so a point exactly on the border still selects the sticker.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** The four corners in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }
}
