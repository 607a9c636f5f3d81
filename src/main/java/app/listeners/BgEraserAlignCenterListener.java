/*
 * Click handler that sets the eraser's alignment to ALIGN_CENTER and reapplies the text style to
 * the current sticker. It then recolors the three alignment icons so that only the center icon has
 * the accent color.
 */
package app.listeners;

import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * UI click listener for BgText align-center button.
 */
public class BgEraserAlignCenterListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserAlignCenterListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.textAlignment = Layout.Alignment.ALIGN_CENTER;
        // The sticker is looked up at the font style index minus one: an index of 3 selects list
        // entry 2. The index must therefore be at least 1.
        BgEraser.applyTextStyle(
            eraser,
            BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1),
            eraser.fontStyle
        );
        BgEraser.getImgAlignLeft(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgAlignCenter(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        BgEraser.getImgAlignRight(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
    }
}
