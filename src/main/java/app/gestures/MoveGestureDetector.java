/*
 * Turns touch events into a per-move displacement of the average finger position. Down and pointer
 * changes re-base the previous focus and zero the delta, and each move computes current minus
 * previous and then stores current. The listener reads focusDelta during onMove, so the field is
 * valid only inside that callback or until the next event.
 */
package app.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Drag with any number of fingers. On each move, focusDelta holds how far the focal point (mean of
 * the pointers) moved since the previous event, in view pixels. A finger going down or up resets
 * the focal point, so changing the pointer count makes no jump.
 */
public class MoveGestureDetector {

    public static class MoveListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final MoveListener listener;
    /**
     * Public and mutable; it is overwritten on every event the detector handles.
     */
    public PointF focusDelta = new PointF();
    private final PointF prevFocus = new PointF();
    private boolean inProgress;

    public MoveGestureDetector(Context context, MoveListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // On a pointer-up the lifting finger is still in the event, so it is skipped. That
                // makes the new base match the pointers that later moves will contain.
                focus(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1, prevFocus);
                focusDelta.set(0f, 0f);
                inProgress = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored after up or cancel until a new down restarts the gesture.
                if (!inProgress) return false;
                PointF current = new PointF();
                focus(event, -1, current);
                // For example, two fingers at (0,0) and (100,0) give a focus of (50,0). If both
                // shift to (10,0) and (110,0), the delta is (10,0).
                focusDelta.set(current.x - prevFocus.x, current.y - prevFocus.y);
                prevFocus.set(current);
                // The listener's return value becomes this method's return value.
                return listener.onMove(this);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                focusDelta.set(0f, 0f);
                return true;
            default:
                return false;
        }
    }

    /**
     * Averages every pointer except index skip; −1 skips none.
     */
    private static void focus(MotionEvent event, int skip, PointF out) {
        float x = 0f, y = 0f;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            x += event.getX(i);
            y += event.getY(i);
            n++;
        }
        // n is zero only if every pointer was skipped, and then (0,0) is written instead of
        // dividing by zero.
        out.set(n == 0 ? 0f : x / n, n == 0 ? 0f : y / n);
    }
}
