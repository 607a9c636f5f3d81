package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class FontPickListener implements View.OnClickListener {
    public final BgEraser.FontAdapter adapter;
    public final int index;

    public FontPickListener(BgEraser.FontAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        BgEraser eraser = this.adapter.eraser;
        // The chosen font family is stored both as the selected font path and in slot 1 of the font
        // spec before restyling.
        eraser.selectedFontPath = BgEraser.getFontFamilies(eraser)[this.index];
        BgEraser eraser1 = this.adapter.eraser;
        eraser1.fontSpec[1] = BgEraser.getFontFamilies(eraser1)[this.index];
        BgEraser eraser2 = this.adapter.eraser;
        // The font style index is one-based, so it is reduced by one to index the sticker list.
        BgEraser.applyTextStyle(eraser2, BgEraser.getTextStickers(eraser2).get(BgEraser.getFontStyleIndex(this.adapter.eraser) - 1), this.adapter.eraser.fontStyle);
        this.adapter.notifyDataSetChanged();
    }
}
