/*
 * Maps the offset slider onto the Blur drawing view's offset distance, storing the value on the
 * Blur screen first.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Blur;

public class BlurOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final Blur blur;

    public BlurOffsetListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted by 50, so 0 becomes offset 50 and 100 becomes 150.
        Blur.setOffset(blur, progress + 50);

        Blur.getDrawingView(blur).setOffsetDistanceSize(Blur.getOffset(blur));

        System.out.println(".....333......." + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
