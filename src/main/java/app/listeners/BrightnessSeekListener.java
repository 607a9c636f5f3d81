/*
 * Redraws the effect image with a brightness offset taken from this seek bar. Each change starts
 * again from the original bitmap, so successive moves do not stack.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.EffectsActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsActivity effectsActivity;

    public BrightnessSeekListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The integer half only feeds the log, while the image uses the float half. Progress 101
        // gives an offset of 50.5, with contrast fixed at 1.0.
        int brightnessValue = progress / 2;
        System.out.println("@@@@@@ progress brightness  " + brightnessValue);
        EffectsActivity.getEffectImageView(this.effectsActivity).setImageBitmap(EffectsActivity.applyBrightnessContrast(EffectsActivity.getOriginalBitmap(this.effectsActivity), 1.0f, ((float) progress) / 2.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag on this bar resets the other two bars: contrast to 100 and saturation to
        // 256.
        EffectsActivity.getContrastSeek(this.effectsActivity).setProgress(100);
        EffectsActivity.getSaturationSeek(this.effectsActivity).setProgress(256);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
