/*
 * Starts adding a new text item on the BgEraser screen. It selects the tab and swaps the category
 * layout for the header. It hides any active sticker's controls and edit state, then clears the
 * selection. Finally it slides the text operation panel away and opens a text input dialog
 * prefilled with "Hello!".
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

import app.editor.core.stickers.BitmapSticker;
import app.editor.core.stickers.StickerControls;

public class BgEraserEditClickListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserEditClickListener(BgEraser bg){
        this.eraser=bg;
    }
    @Override
    public void onClick(View view) {
        eraser.setSelectedTab(view, true);
        eraser.categoryLayout.setVisibility(View.INVISIBLE);
        eraser.headerLayout.setVisibility(View.VISIBLE);
        eraser.addNewText = true;

        // The outer test reads currentItem, but the inner step uses currentSticker, so each inner
        // null check is still needed.
        if (eraser.stickerControls != null || eraser.currentItem != null) {
            StickerControls controls = eraser.stickerControls;
            Log.e("safsdf", "onClick: " + controls);
            if (controls != null) {
                controls.setControlItemsHidden(true);
            }

            BitmapSticker sticker = eraser.currentSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
        }
        // Selection is cleared on every tap, even when no sticker was active.
        eraser.clearStickerSelection();

        BgEraser.getTextOperationLayout(eraser).setVisibility(View.GONE);

        BgEraser.getTextOperationLayout(eraser).startAnimation(BgEraser.getSlideDownAnimation(eraser));

        eraser.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        eraser.showTextInputDialog("Hello!");
    }
}
