/*
 * Sets the text colour from the palette entry at this item's index and reapplies the current font
 * style to the selected text sticker.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import app.paint.AssetBitmaps;
import com.example.maneditorapp.Activity.BgEraser;

public class ColorPickListener implements View.OnClickListener {
    public final BgEraser.ColorAdapter adapter;
    public final int index;

    public ColorPickListener(BgEraser.ColorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.adapter.eraser.textColor = Color.parseColor(AssetBitmaps.colorPalette[this.index]);
        BgEraser eraser = this.adapter.eraser;
        // The sticker list is read at the font style index minus one, so that index must be at
        // least 1.
        BgEraser.applyTextStyle(eraser, BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(this.adapter.eraser) - 1), this.adapter.eraser.fontStyle);
        // The palette list is refreshed after the colour changes.
        this.adapter.notifyDataSetChanged();
    }
}
