/*
 * Click handler that sets the eraser's alignment to ALIGN_OPPOSITE and reapplies the text style to
 * the current sticker. It then gives the right icon the accent color and the left and center icons
 * the primary color.
 */
package app.listeners;

import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * UI click listener for BgText align-opposite button.
 */
public class BgEraserAlignOppositeListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserAlignOppositeListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        // The font style index is one-based here: subtracting one turns index 2 into list entry 1.
        // The index must be at least 1.
        BgEraser.applyTextStyle(
            eraser,
            BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1),
            eraser.fontStyle
        );
        BgEraser.getImgAlignLeft(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgAlignCenter(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgAlignRight(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
    }
}
