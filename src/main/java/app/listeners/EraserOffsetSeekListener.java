/*
 * Passes the seek bar's progress straight to the eraser view as its brush offset.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Eraser;

/**
 * Each instance is bound to one Eraser screen.
 */
public class EraserOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Eraser eraser;

    public EraserOffsetSeekListener(Eraser eraser) {
        this.eraser = eraser;
    }

    /**
     * This runs on programmatic changes too, so setting the progress in code also moves the brush
     * offset.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is passed as brush size without scaling, so the seek bar's range is the
        // brush range.
        Eraser.getEraserView(this.eraser).setBrushOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
