package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Eraser;

/**
 * Passes the seekbar progress unchanged to setThreshold on every change, including changes not
 * made by the user.
 */
public class EraserThresholdListener implements SeekBar.OnSeekBarChangeListener {
    public final Eraser eraser;
    public EraserThresholdListener(Eraser eraser) {
        this.eraser = eraser;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        eraser.eraserView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
