/*
 * Feeds seekbar progress into the eraser view's smoothness on every change; touch start and stop
 * do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Eraser;

public class EraserSmoothnessListener implements SeekBar.OnSeekBarChangeListener {
    public final Eraser eraser;
    public EraserSmoothnessListener(Eraser eraser) {
        this.eraser = eraser;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset of 2 means progress 0 gives smoothness 2 and 10 gives 12.
        eraser.eraserView.setSmoothness(progress+2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
