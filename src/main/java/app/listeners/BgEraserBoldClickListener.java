/*
 * Handles a tap on the BgEraser screen's bold text-style button. It marks the bold icon and writes
 * a style flag of "1" plus a font path into the shared fontSpec array. It then applies the "Bold"
 * style to one text sticker.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class BgEraserBoldClickListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserBoldClickListener(BgEraser bgEraser){
        this.eraser=bgEraser;
    }
    @Override
    public void onClick(View view) {
        eraser.updateTextStyleIcons(R.id.txtBold);

        // With no selected font path, the first font family is used, so slot 1 is never left null
        // here.
        if (eraser.selectedFontPath != null) {
            eraser.fontSpec[1] = eraser.selectedFontPath;
            eraser.fontSpec[0] = String.valueOf(1);
        } else {
            eraser.fontSpec[1] = BgEraser.getFontFamilies(eraser)[0];
            eraser.fontSpec[0] = String.valueOf(1);
        }

        eraser.fontStyle = "Bold";
        // getFontStyleIndex is treated as 1-based: a value of 1 picks the sticker at list index 0.
        BgEraser.applyTextStyle(eraser, BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1), eraser.fontStyle);
    }
}
