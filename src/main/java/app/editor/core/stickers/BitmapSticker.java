/*
 * Draws one bitmap through a matrix that maps picture pixels to view pixels, and handles its own
 * touches. The first draw, layout or touch after a bitmap is set centres and scales it once. After
 * that, only touch moves change the matrix, by post-concatenating translations, scales and
 * rotations. A touch-down decides what the gesture is: delete, resize, drag or ignore, and the
 * moves that follow act on that choice until up or cancel. Taking a drag also clears edit mode on
 * sibling picture stickers and notifies the listener.
 */
package app.editor.core.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.paint.EditableSticker;

/**
 * A picture sticker laid over its parent. While in edit mode it shows a border, a delete handle
 * (top-left) and a resize/rotate handle (bottom-right). Dragging the picture moves it, dragging the
 * resize handle scales and turns it about its centre, tapping the delete handle removes the view.
 * Touches outside the picture are not consumed, so the views below get them.
 */
public class BitmapSticker extends View implements EditableSticker, StickerControls {

    /** Operation listener of the sticker; the sticker handles its own moves and tells of a touch. */
    public interface Listener {
        /** The sticker was touched and is now the one in edit mode. */
        void onEdit(BitmapSticker sticker);
    }

    /**
     * The mode is chosen on touch-down and kept until up or cancel, so a drag that strays onto a
     * handle stays a drag.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    public Bitmap bitmap;
    /**
     * Every hit test and handle position is derived from this matrix, so it is the single source
     * of the sticker's placement.
     */
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public boolean controlItemsHidden;
    private Listener listener;
    /**
     * False until the current bitmap has been centred. Centring overwrites the matrix, so it must
     * run only once per bitmap.
     */
    private boolean placed;
    private int touchMode = NONE;
    private float lastX, lastY;
    private final float handleRadius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BitmapSticker(Context context) {
        super(context);
        // The handle radius is in pixels: 12 dp times density, for example 24 px at density 2.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // This width is in raw pixels and is not scaled by density.
        borderPaint.setStrokeWidth(2);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing the flag makes the next draw or touch re-centre the new picture, which discards
        // any earlier moves, scaling and rotation.
        placed = false;
        invalidate();
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void setControlItemsHidden(boolean hidden) {
        this.controlItemsHidden = hidden;
        invalidate();
    }

    /** Puts the picture in the middle of the view at up to half the view's width. */
    private void placeIfNeeded() {
        // Before layout the width is zero, which would give scale zero and a matrix that cannot be
        // inverted, so placing waits for a real size.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The picture is shrunk to half the view width but never enlarged. For example, a 1080 px
        // view and an 800 px bitmap give 540/800 = 0.675, while a 400 px bitmap gives 1.35, which
        // is capped at 1.
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        matrix.setScale(scale, scale);
        // The translate comes after the scale, so the offset is in view pixels. Continuing the
        // example: (1080 − 800 × 0.675) / 2 = 270.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout may finish after a bitmap is set, so placing is also tried here, not only from
        // draw and touch.
        placeIfNeeded();
    }

    /** Corners in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    public float[] getCorners() {
        // Requires a non-null bitmap. The array is x,y pairs, so indices 0–1 are the top-left and
        // 4–5 the bottom-right, which is where the handles go.
        float[] c = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(c);
        return c;
    }

    /** The picture's centre in view coordinates. */
    public float[] getCenter() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Placement happens here too, in case the first draw comes before a size change has placed
        // the picture.
        placeIfNeeded();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = getCorners();
            // The modulo wraps the last edge back to the first corner. When i is 6, the line runs
            // from corner 3 to corner 0.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            if (!controlItemsHidden) {
                // The handles sit on the mapped corners, so they follow the picture when it
                // rotates.
                canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
                canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
            }
        }
    }

    /**
     * The touch is mapped back into bitmap pixels, so a rotated or scaled picture is hit-tested
     * against its real outline rather than a bounding box.
     */
    private boolean insidePicture(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }

    private boolean onHandle(float x, float y, float hx, float hy) {
        // The touch target is 1.5 times the drawn radius, so it is easier to hit than it looks.
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // With no picture nothing is consumed, so touches reach the views below.
            return false;
        }
        placeIfNeeded();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                // Handles can be hit only while they are drawn.
                boolean handles = inEdit && !controlItemsHidden;
                // Delete is tested before resize, so on a tiny picture whose two handle areas
                // overlap, delete wins.
                if (handles && onHandle(x, y, c[0], c[1])) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // The view removes itself, and the listener is not told.
                        parent.removeView(this);
                    }
                    return true;
                }
                if (handles && onHandle(x, y, c[4], c[5])) {
                    // Resize does not call takeEdit; it can only start while the sticker is
                    // already in edit mode with its handles shown.
                    touchMode = RESIZE;
                } else if (insidePicture(x, y)) {
                    touchMode = DRAG;
                    takeEdit();
                } else {
                    touchMode = NONE;
                    // Refusing the down means this view gets no further events for this gesture,
                    // so the touch goes to what lies below.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == RESIZE) {
                    // The centre is recomputed on every move. Scaling and rotating about it leaves
                    // it in place, so the pivot stays fixed for the whole resize.
                    float[] center = getCenter();
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    if (before > 0) {
                        // The scale is a ratio of distances from the centre. A handle 100 px away
                        // dragged to 120 px gives 1.2. The check on before avoids dividing by zero
                        // when the last point was exactly on the centre.
                        float scale = (float) (after / before);
                        matrix.postScale(scale, scale, center[0], center[1]);
                    }
                    // The turn is not wrapped. A jump from 179° to −179° gives −358°, and rotating
                    // by that is the same as turning +2°.
                    double turn = Math.toDegrees(Math.atan2(y - center[1], x - center[0])
                            - Math.atan2(lastY - center[1], lastX - center[0]));
                    matrix.postRotate((float) turn, center[0], center[1]);
                } else {
                    // With no gesture of its own, moves are not consumed.
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are reported as handled only if this sticker owned the gesture,
                // and the mode is always reset.
                boolean handled = touchMode != NONE;
                touchMode = NONE;
                return handled;
            default:
                // Other actions, such as extra pointers, are consumed only while a gesture is
                // running.
                return touchMode != NONE;
        }
    }

    /** Puts this sticker in edit mode and takes it out of the other picture stickers. */
    private void takeEdit() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Only picture stickers are cleared; other kinds of sibling view are left as they
                // are.
                if (child != this && child instanceof BitmapSticker) {
                    ((BitmapSticker) child).setInEdit(false);
                }
            }
        }
        // The handles are shown again in case they were hidden, and the listener is called last,
        // once the state is settled.
        setControlItemsHidden(false);
        setInEdit(true);
        if (listener != null) {
            listener.onEdit(this);
        }
    }
}
