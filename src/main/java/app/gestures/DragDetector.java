/*
 * Tracks whether at least two fingers are down and forwards each move during that time to a
 * listener. The listener's base method returns false, so the detector reports not handled unless
 * the listener overrides it.
 */
package app.gestures;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger shove: onDrag is called on each move while two or more fingers are down
 * (the callers' listeners do nothing with it).
 */
public class DragDetector {

    public static class DragListener {
        /**
         * The default returns false, so by default the move is reported as not consumed.
         */
        public boolean onDrag(DragDetector detector) {
            return false;
        }
    }

    private final DragListener listener;
    private boolean inProgress;

    public DragDetector(Context context, DragListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Becomes true only once a second finger lands.
                inProgress = event.getPointerCount() >= 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pointer count is checked again because a move can arrive with fewer pointers
                // than when the gesture began.
                if (!inProgress || event.getPointerCount() < 2) return false;
                return listener.onDrag(this);
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting ends the gesture. With three fingers down, lifting one stops
                // the reports until another finger goes down.
                inProgress = false;
                return true;
            default:
                // A single-finger ACTION_DOWN falls here and is not consumed.
                return false;
        }
    }
}
