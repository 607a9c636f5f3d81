/*
 * Returns the text tools to the font list when the colour panel is open, marks the next dialog as
 * adding a new sticker and opens the text input dialog with a default text.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

/**
 * Brings the font list back if the colour/opacity panel is open, then opens the text dialog.
 */
public class BgEraserAddTextListener implements View.OnClickListener {

    public final BgEraser eraser;
    public BgEraserAddTextListener(BgEraser bgEraser){
        this.eraser=bgEraser;
    }

    @Override
    public void onClick(View view) {
        // Only the colour/opacity panel is checked; other panel states are left as they are.
        if (BgEraser.getColorOpacityLayout(eraser).getVisibility() == View.VISIBLE) {
            BgEraser.getColorOpacityLayout(eraser).setVisibility(View.GONE);
            BgEraser.getFontRecycler(eraser).setVisibility(View.VISIBLE);
        }
        // Set before the dialog opens, as the edit listener also does.
        eraser.addNewText = true;
        // The new text starts with this placeholder.
        eraser.showTextInputDialog("Hello!");
    }
}
