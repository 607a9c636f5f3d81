/*
 * Rebuilds the blur drawing shader from a freshly blurred copy of the source bitmap whenever the
 * intensity seek bar changes.
 */
package app.listeners;

import android.widget.SeekBar;

import app.utils.BlurUtils;

import com.example.maneditorapp.Activity.Blur;

public class BlurIntensityListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The Blur activity supplies the bitmap, the seek bar and the drawing view, all read on each
     * change.
     */
    public final Blur blur;

    public BlurIntensityListener(Blur blur) {
        this.blur = blur;
    }

    /**
     * This runs on every progress change, including programmatic ones, and each call re-blurs the
     * full bitmap.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change blurs the source bitmap again, so blur never accumulates. The strength is
        // read from the intensity seek bar, not from the callback's seek bar.
        Blur.getDrawingView(blur).initShader(BlurUtils.blur(Blur.getBitmap(blur), Blur.getIntensitySeekBar(blur).getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
