/*
 * Describes one animation segment: a start and end value, the frames where it begins and ends, and
 * an optional interpolator, all measured against a LottieComposition. Frame positions are turned
 * into 0..1 progress through the composition only on first request, then cached in startProgress
 * and endProgress. In both cache fields, Float.MIN_VALUE means the value is not computed yet. A
 * keyframe built from a single value has no composition, so it reports progress 0 to 1 and covers
 * the whole animation.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import app.common.CommonUtils;
import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;

    public final float startFrame;
    @Nullable
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks the cache as empty; getEndProgress fills it on first call.
     */
    public float endProgress = Float.MIN_VALUE;

    @Nullable
    public final LottieComposition composition;

    @Nullable
    public final Interpolator interpolator;

    /**
     * Set to the Float.MIN_VALUE sentinel by both constructors and filled by getStartProgress.
     */
    public float startProgress;

    public float unsetStartFrame = -3987645.8f;
    public float unsetEndFrame = -3987645.8f;
    public int unsetStartColor = 784923401;
    public int unsetEndColor = 784923401;

    public PointF pathStart = null;
    public PointF pathEnd = null;


    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Same start and end value and no interpolator, so isStatic returns true and the value never
     * changes over time.
     */
    public Keyframe(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }


    public float getStartProgress() {
        // Without a composition, frames cannot be scaled, so the keyframe starts at progress 0.
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: startFrame 30, composition start 10 and 40 frames long gives (30 - 10) / 40 =
            // 0.5.
            this.startProgress = ((this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames());
        }
        return this.startProgress;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // A null endFrame makes the segment run to the end of the animation.
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Example: startProgress 0.5, endFrame 50, startFrame 30 and 40 duration frames
                // give 0.5 + 20 / 40 = 1.0.
                this.endProgress = this.getStartProgress() + ((this.endFrame - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    public boolean isStatic() {
        return this.interpolator == null;
    }

    /**
     * Half-open range: a progress equal to getEndProgress is excluded, so touching segments never
     * both claim the same point.
     */
    public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderOf("Keyframe{startValue=").append(this.startValue).append(", endValue=").append(this.endValue).append(", startFrame=").append(this.startFrame).append(", endFrame=").append(this.endFrame).append(", interpolator=").append(this.interpolator).append('}').toString();
    }
}
