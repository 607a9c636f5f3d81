/*
 * Maps the eraser screen's seek bar onto the erase view's alpha and keeps the value in touchAlpha.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BgEraser eraser;
    public BgEraserSeekListener(BgEraser eraser) { this.eraser = eraser; }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Integer division halves the progress and truncates, then 125 is added. Progress 0 gives
        // 125, 50 gives 150, and 51 also gives 150.
        eraser.touchAlpha = (progress / 2) + 125;
        BgEraser.getEraseImageView(eraser).setAlpha(eraser.touchAlpha);
        System.out.println(new StringBuilder(".....333.......").append(progress).append(" alpha ").append(eraser.touchAlpha).toString());
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
