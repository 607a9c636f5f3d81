/*
 * Copies each animator frame value into the Lottie view's progress. The EffectsActivity argument
 * is not kept.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.example.maneditorapp.Activity.EffectsActivity;

public class LottieProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView animationView;

    public LottieProgressListener(EffectsActivity effectsActivity, LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so the animator must produce floats, for example
        // one made with ValueAnimator.ofFloat.
        this.animationView.setProgress(((Float) animation.getAnimatedValue()).floatValue());
    }
}
