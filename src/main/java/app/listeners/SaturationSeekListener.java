/*
 * Redraws the effect image with a saturation factor taken from the saturation seek bar, always
 * starting from the original bitmap.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.EffectsActivity;

public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsActivity effectsActivity;

    public SaturationSeekListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int saturationValue = progress / 256;
        System.out.println("@@@@@@ progress saturation  " + saturationValue);
        // The factor is that bar's current progress divided by 256, so 256 gives 1.0 and 384 gives
        // 1.5. The integer value above only feeds the log.
        EffectsActivity.getEffectImageView(this.effectsActivity).setImageBitmap(this.effectsActivity.applySaturation(EffectsActivity.getOriginalBitmap(this.effectsActivity), ((float) EffectsActivity.getSaturationSeek(this.effectsActivity).getProgress()) / 256.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag resets brightness and contrast to 100.
        EffectsActivity.getBrightnessSeek(this.effectsActivity).setProgress(100);
        EffectsActivity.getContrastSeek(this.effectsActivity).setProgress(100);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
