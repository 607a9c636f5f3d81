/*
 * Handles the normal text-style button on the BgEraser screen. It marks its icon, stores a style
 * flag of "0" with the current font path in fontSpec, and applies "Normal" to the sticker at the
 * 1-based font style index.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class BgEraserNormalClickListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserNormalClickListener(BgEraser bgEraser){
        this.eraser=bgEraser;
    }
    @Override
    public void onClick(View view) {
        eraser.updateTextStyleIcons(R.id.txtNormal);
        // Unlike the bold listener, a null selectedFontPath is stored as it is.
        eraser.fontSpec[1] = eraser.selectedFontPath;
        eraser.fontSpec[0] = String.valueOf(0);
        eraser.fontStyle = "Normal";
        BgEraser.applyTextStyle(eraser, BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1), eraser.fontStyle);
    }
}
