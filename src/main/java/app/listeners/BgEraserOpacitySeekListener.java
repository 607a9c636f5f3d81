/*
 * Applies the opacity seek bar's value as the text alpha of the current text sticker. It reaches
 * the eraser through the colour tab listener that created it.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The eraser is read through the owner on every change, so the owner must outlive this
     * listener.
     */
    public final BgEraserColorTabListener owner;

    public BgEraserOpacitySeekListener(BgEraserColorTabListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The sticker at fontStyleIndex - 1 is used, so that index must be at least 1.
        if (BgEraser.getTextStickers(owner.eraser) != null) {
            // Progress runs from 0 to 255, because the colour tab listener sets the bar's
            // maximum to 255.
            owner.eraser.textAlpha = progress;
            // textAlpha is set first, then the current sticker is restyled with the current font
            // style.
            BgEraser.applyTextStyle(owner.eraser, BgEraser.getTextStickers(owner.eraser).
                    get(BgEraser.getFontStyleIndex(owner.eraser) - 1), owner.eraser.fontStyle);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
