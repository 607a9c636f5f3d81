// Stand-in for the image cropper view of com.theartofdev.edmodo:android-image-cropper (not served by
// the Maven registry). Only the members MainActivity and its listeners call: it shows a bitmap with a
// crop window that the user drags, keeps an optional fixed aspect ratio, rotates the image and
// returns the pixels under the crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain View that draws the image and the window itself, where the real class is a FrameLayout
 * holding an image view and a crop overlay.
 */
public class CropImageView extends View {
    private static final int MIN_SIDE = 10;

    private Bitmap bitmap;
    /** Crop window in bitmap pixels. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;

    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shown = new RectF();

    /** Touch state: 0 none, 1 move, 2..5 corner left-top, right-top, right-bottom, left-bottom. */
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
        requestLayout();
    }

    /** Sets the aspect ratio used while the ratio is fixed. */
    public void setAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        if (fixedAspectRatio) {
            resetWindow();
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        resetWindow();
    }

    /** Turns the image by the given degrees, added to its current turn. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetWindow();
        requestLayout();
    }

    /** The pixels of the image under the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    /** The whole image, or with a fixed ratio the largest centred window of that ratio. */
    private void resetWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
                float ratio = (float) aspectX / aspectY;
                float cw = Math.min(w, h * ratio);
                float ch = cw / ratio;
                window.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
            } else {
                window.set(0, 0, w, h);
            }
        }
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = scale();
        float left = (getWidth() - bitmap.getWidth() * s) / 2f;
        float top = (getHeight() - bitmap.getHeight() * s) / 2f;
        shown.set(left, top, left + bitmap.getWidth() * s, top + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, shown, imagePaint);
        float l = left + window.left * s, t = top + window.top * s;
        float r = left + window.right * s, b = top + window.bottom * s;
        canvas.drawRect(shown.left, shown.top, shown.right, t, shadePaint);
        canvas.drawRect(shown.left, b, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, t, l, b, shadePaint);
        canvas.drawRect(r, t, shown.right, b, shadePaint);
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float s = scale();
        // Touch point in bitmap pixels.
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * s) / 2f) / s;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * s) / 2f) / s;
        switch (event.getActionMasked()) {
            // Only the four corners and the inside can be grabbed; the real overlay also lets each
            // edge be dragged on its own.
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                dragMode = 0;
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                for (int i = 0; i < 4 && dragMode == 0; i++) {
                    if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                        dragMode = 2 + i;
                    }
                }
                if (dragMode == 0 && window.contains(x, y)) {
                    dragMode = 1;
                }
                lastX = x;
                lastY = y;
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragMode == 1) {
                    float dx = Math.max(-window.left, Math.min(x - lastX, bitmap.getWidth() - window.right));
                    float dy = Math.max(-window.top, Math.min(y - lastY, bitmap.getHeight() - window.bottom));
                    window.offset(dx, dy);
                } else if (dragMode >= 2) {
                    dragCorner(dragMode - 2, x, y);
                }
                lastX = x;
                lastY = y;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragMode = 0;
                }
                invalidate();
                return true;
            default:
                dragMode = 0;
                return true;
        }
    }

    /** Moves one corner; the opposite corner stays, and a fixed ratio keeps the window's shape. */
    private void dragCorner(int corner, float x, float y) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        boolean right = corner == 1 || corner == 2;
        boolean bottom = corner == 2 || corner == 3;
        float ax = right ? window.left : window.right;
        float ay = bottom ? window.top : window.bottom;
        float maxW = right ? w - ax : ax;
        float maxH = bottom ? h - ay : ay;
        float nw = Math.max(MIN_SIDE, Math.min(Math.abs(x - ax), maxW));
        float nh = Math.max(MIN_SIDE, Math.min(Math.abs(y - ay), maxH));
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            nw = Math.min(Math.max(nw, nh * ratio), Math.min(maxW, maxH * ratio));
            nh = nw / ratio;
        }
        window.set(right ? ax : ax - nw, bottom ? ay : ay - nh, right ? ax + nw : ax, bottom ? ay + nh : ay);
    }
}
