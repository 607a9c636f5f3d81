/*
 * Measures the angle of the line through two fingers on every move and hands the listener the
 * change since the last move. Pointer-down and pointer-up re-base the angle so that adding or
 * lifting a finger causes no jump. Single-finger down, up and cancel end tracking. The delta is
 * folded into −180 to 180, so crossing the ±180° boundary gives a small step.
 */
package app.gestures;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger twist. Reports, on each move of a two-finger gesture, how far the line through the
 * first two pointers turned since the previous move: previous angle minus current angle, in degrees
 * (callers do rotation -= delta).
 */
public class RotateGestureDetector {

    public static class RotateListener {
        /**
         * The default returns false, so the move is reported as unconsumed unless this is
         * overridden.
         */
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final RotateListener listener;
    private boolean inProgress;
    /**
     * Holds the angle from the previous move or re-base, in degrees from −180 to 180.
     */
    private float prevAngle;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, RotateListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer set changed: start measuring again from the current line.
                inProgress = event.getPointerCount() - (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 1 : 0) >= 2;
                // The lifting finger is skipped so the base angle uses the two fingers that stay.
                if (inProgress) prevAngle = angle(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Guards the angle helper, which needs two pointers.
                if (!inProgress || event.getPointerCount() < 2) return false;
                float current = angle(event, -1);
                float delta = prevAngle - current;
                // Folds the step into −180 to 180. For example, prev 170 and current −170 give
                // 340, which becomes −20.
                if (delta > 180f) delta -= 360f;
                if (delta < -180f) delta += 360f;
                rotationDegreesDelta = delta;
                // Storing current makes each report a step since the previous move, not a total
                // since the gesture began.
                prevAngle = current;
                return listener.onRotate(this);
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                return true;
            default:
                return false;
        }
    }

    /** Angle of the line through the first two pointers, skipping pointer {@code skip}. */
    private static float angle(MotionEvent event, int skip) {
        // Precondition: at least two pointers other than skip. Otherwise b stays −1 and reading
        // pointer −1 fails.
        int a = -1, b = -1;
        // The loop stops once b is found, so only the first two eligible pointers count.
        for (int i = 0; i < event.getPointerCount() && b < 0; i++) {
            if (i == skip) continue;
            if (a < 0) a = i; else b = i;
        }
        return (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
    }

    public float getRotationDegreesDelta() {
        // Holds the value from the last move; it is not cleared between gestures.
        return rotationDegreesDelta;
    }
}
