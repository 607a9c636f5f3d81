/*
 * Passes the stroke slider to the eraser view as its paint stroke width.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Eraser;

public class EraserStrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Eraser eraser;

    public EraserStrokeSeekListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 8 keeps the width at 8 or more: progress 0 gives width 8, and progress 20 gives
        // 28.
        eraser.eraserView.setPaintStrokeWidth(progress + 8);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
