/*
 * Handles a tap on one row of BgEraser's font list. The row's index picks an entry from BgEraser's
 * font families, which is written to the eraser and then reapplied to the current text sticker.
 * The adapter is then refreshed so the list redraws.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class FontPickListener implements View.OnClickListener {
    public final BgEraser.FontAdapter adapter;
    public final int index;

    public FontPickListener(BgEraser.FontAdapter adapter, int index) {
        this.adapter = adapter;
        // index must be a valid position in the array from BgEraser.getFontFamilies, or the
        // lookups below throw.
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        BgEraser eraser = this.adapter.eraser;
        // The chosen font family is stored both as the selected font path and in slot 1 of the font
        // spec before restyling.
        eraser.selectedFontPath = BgEraser.getFontFamilies(eraser)[this.index];
        eraser.fontSpec[1] = BgEraser.getFontFamilies(eraser)[this.index];
        // The font style index is one-based, so it is reduced by one to index the sticker list.
        BgEraser.applyTextStyle(eraser, BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1), eraser.fontStyle);
        this.adapter.notifyDataSetChanged();
    }
}
