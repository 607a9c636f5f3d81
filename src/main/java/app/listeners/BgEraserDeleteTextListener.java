/*
 * Removes the selected text sticker, redraws the sticker view, closes the text operation controls
 * and hides the button row.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserDeleteTextListener implements View.OnClickListener {
    public final BgEraser eraser;

    public BgEraserDeleteTextListener(BgEraser bgEraser) {
        this.eraser = bgEraser;
    }

    @Override
    public void onClick(View view) {
        // The sticker is removed before invalidate, so the redraw no longer shows it.
        BgEraser.getStickerView(this.eraser).removeCurrentSticker();
        BgEraser.getStickerView(this.eraser).invalidate();
        // The text controls close only after the sticker is gone.
        this.eraser.hideTextOperation();
        // The button row is hidden here as well, so no panel stays open once the sticker is
        // deleted.
        BgEraser.getButtonLayout(this.eraser).setVisibility(View.GONE);
    }
}
