/*
 * Redraws the effect image with a contrast scale taken from this seek bar. Each change starts from
 * the original bitmap, with brightness held at 1.0.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.EffectsActivity;

public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsActivity effectsActivity;

    public ContrastSeekListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division only feeds the log, while the image gets the float ratio. Progress 150
        // gives a contrast of 1.5, but the log prints 1.
        int contrastValue = progress / 100;
        System.out.println("@@@@@@ progress contrast  " + contrastValue);
        EffectsActivity.getEffectImageView(this.effectsActivity).setImageBitmap(EffectsActivity.applyBrightnessContrast(EffectsActivity.getOriginalBitmap(this.effectsActivity), ((float) progress) / 100.0f, 1.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag resets brightness to 100 and saturation to 256.
        EffectsActivity.getBrightnessSeek(this.effectsActivity).setProgress(100);
        EffectsActivity.getSaturationSeek(this.effectsActivity).setProgress(256);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
