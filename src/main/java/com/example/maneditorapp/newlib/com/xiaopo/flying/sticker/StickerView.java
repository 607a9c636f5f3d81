/*
 * Keeps a list of stickers over a FrameLayout's children and moves them by touch. A touch down
 * that lands on a sticker is intercepted, selects the topmost sticker there and snapshots its
 * matrix. Later moves translate from that snapshot once the finger passes the touch slop, and an
 * up with no such move counts as a tap for the listener. dispatchDraw paints the children, then
 * every sticker in list order, then a border around the selected one, so any change to the list,
 * the selection or a matrix needs invalidate() to show.
 */
package com.example.maneditorapp.newlib.com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its text stickers over its children. A touch on a sticker selects it
 * and drags it; a tap without a drag reports the sticker to the operation listener. Touches
 * elsewhere go to the children.
 */
public class StickerView extends FrameLayout {

    /** Told when a sticker is tapped or removed. */
    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);
    }

    /**
     * List order is paint order: later entries draw on top and are found first by findStickerAt.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * The selected sticker gets the border and is the one a drag moves; it stays set after the
     * finger lifts.
     */
    public Sticker handlingSticker;
    public OnStickerOperationListener onStickerOperationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the selected sticker's matrix at touch down; each move resets to it and adds the whole
     * offset, so small steps never add up rounding error.
     */
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private float downX, downY;
    /**
     * Set once the finger travels past the slop and kept for the rest of the gesture, so the
     * sticker then tracks every small move and the up is not a tap.
     */
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /** Drops the selection, so no sticker shows its border. */
    public void clearSelection() {
        handlingSticker = null;
        invalidate();
    }

    /** Shows a sticker that was restyled in place and keeps it selected. */
    public void refreshSticker(TextSticker sticker) {
        if (stickers.contains(sticker)) {
            handlingSticker = sticker;
        }
        invalidate();
    }

    /** Adds the sticker centred in the view (shrunk to fit if wider) and selects it. */
    public void addSticker(Sticker sticker) {
        float scale = 1f;
        // Before layout the view width is 0, so the scale stays 1. Example: a view 400 wide and a
        // sticker 500 wide give scale 0.8, and the left edge lands at (400 - 500 * 0.8) / 2 = 0.
        if (getWidth() > 0 && sticker.getWidth() > getWidth()) {
            scale = getWidth() / (float) sticker.getWidth();
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /** Ends any drag in progress and drops the selection before a new sticker comes. */
    public void reset() {
        moved = false;
        handlingSticker = null;
    }

    public void update() {
        invalidate();
    }

    /** Removes the selected sticker; false when none is selected. */
    public boolean removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        // A selection no longer in the list is also refused, so the listener is only told about
        // stickers really removed.
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    /** The topmost sticker under (x, y), or null. */
    public Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            float[] c = handlingSticker.getMappedCorners();
            // Joins corner i to the next one; at i = 6 the index wraps through % 8 back to corner
            // 0, closing the box.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the down here sends the rest of this gesture to onTouchEvent instead of the
        // children; downs on empty space still reach the children.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && findStickerAt(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = findStickerAt(event.getX(), event.getY());
                if (touched == null) {
                    // Returning false on the down means no further events of this gesture come
                    // here.
                    return false;
                }
                handlingSticker = touched;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(touched.matrix);
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return false;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (moved || Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(dx, dy);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (handlingSticker != null && !moved && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(handlingSticker);
                }
                return true;
            default:
                // Other actions, such as a cancel, are consumed only while a sticker is selected.
                return handlingSticker != null;
        }
    }
}
