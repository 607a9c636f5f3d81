/*
 * Click handler that sets the eraser's alignment to ALIGN_NORMAL and reapplies the text style to
 * the current sticker. It then gives the left icon the accent color and the other two icons the
 * primary color.
 */
package app.listeners;

import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * UI click listener for BgText align-normal button.
 */
public class BgEraserAlignNormalListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserAlignNormalListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.textAlignment = Layout.Alignment.ALIGN_NORMAL;
        // The sticker is looked up at the font style index minus one, so an index of 1 picks the
        // first sticker. An index of 0 has no sticker.
        BgEraser.applyTextStyle(
            eraser,
            BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1),
            eraser.fontStyle
        );
        BgEraser.getImgAlignLeft(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        BgEraser.getImgAlignCenter(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgAlignRight(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
    }
}
