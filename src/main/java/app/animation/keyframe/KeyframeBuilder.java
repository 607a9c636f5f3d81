/*
 * Keeps no state, and withValues returns the same builder for chaining without storing its
 * arguments.
 */
package app.animation.keyframe;

import androidx.annotation.RestrictTo;

public class KeyframeBuilder<T> {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyframeBuilder<T> withValues(float f1, float f2, T t1, T t2, float f3, float f4, float pathLength) {
        return this;
    }
}
