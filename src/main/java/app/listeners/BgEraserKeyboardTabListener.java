/*
 * Marks the next dialog as editing an existing sticker and opens the text input dialog with the
 * current sticker's text.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

/**
 * Reopens the text dialog with the current sticker's text, or empty text if no list exists.
 */
public class BgEraserKeyboardTabListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserKeyboardTabListener(BgEraser bgEraser){
        this.eraser=bgEraser;
    }
    @Override
    public void onClick(View view) {
        // The add-text listener sets this to true; false here makes the dialog edit the current
        // sticker instead of adding one.
        eraser.addNewText = false;

        if (BgEraser.getTextStickers(eraser) != null) {
            // The font style index is one-based. A value of 0, or one above the list size, throws.
            eraser.showTextInputDialog(BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1).text);
        } else {
            // A null sticker list opens the dialog empty rather than failing.
            eraser.showTextInputDialog("");
        }
    }
}
