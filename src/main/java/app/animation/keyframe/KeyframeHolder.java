/*
 * Wraps one fixed value to hand back for any keyframe query. resolve passes its arguments to the
 * builder, whose withValues stores nothing, and then returns the held value unchanged. attach does
 * nothing with the animation it receives.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class KeyframeHolder<T> {
    public final KeyframeBuilder<T> builder = new KeyframeBuilder<>();

    @Nullable
    public T value = null;

    public KeyframeHolder(@Nullable T value) {
        this.value = value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void attach(@Nullable BaseKeyframeAnimation<?, ?> animation) {

    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T resolve(float f, float f2, T t, T t2, float f3, float f4, float pathLength) {
        this.builder.withValues(f, f2, t, t2, f3, f4, pathLength);
        return value;
    }
}
