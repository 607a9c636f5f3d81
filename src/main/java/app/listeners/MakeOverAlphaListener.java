/*
 * Converts seekbar progress into an alpha for the make-over preview image and applies it on every
 * progress change; touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final MakeOver makeOver;
    public MakeOverAlphaListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving plus 125: progress 0 gives 125, 100 gives 175, and 101 also gives 175
        // because the half rounds down.
        makeOver.imageAlpha = progress/2 + 125;
        makeOver.previewImageView.setAlpha(makeOver.imageAlpha);
        System.out.println(".....333......."+progress+" alpha "+makeOver.imageAlpha);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
