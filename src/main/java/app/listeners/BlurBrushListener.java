/*
 * Feeds the brush-size slider into the Blur screen. Each progress change is stored as the brush
 * size and passed to the drawing view unscaled, so progress 20 gives size 20.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Blur;

public class BlurBrushListener implements SeekBar.OnSeekBarChangeListener {
    public final Blur blur;

    public BlurBrushListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The brush size is stored first because the next line reads it back.
        Blur.setBrushSize(blur, progress);

        Blur.getDrawingView(blur).setBrushSize(Blur.getBrushSize(blur));

        System.out.println(".....333......." + progress);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
