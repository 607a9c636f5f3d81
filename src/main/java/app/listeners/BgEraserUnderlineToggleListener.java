/*
 * Flips the eraser's textUnderline flag on each click and sets the underline icon to match, accent
 * when on and primary when off. It then reapplies the text style to the current sticker.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Toggles the underline flag and reapplies the style to the current text sticker.
 */
public class BgEraserUnderlineToggleListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserUnderlineToggleListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        // Because the icon and the flag change together, the icon color always reflects the flag's
        // new value.
        if (eraser.textUnderline) {
            BgEraser.getTxtUnderlineIcon(eraser)
                .setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
            eraser.textUnderline = false;
        } else {
            BgEraser.getTxtUnderlineIcon(eraser)
                .setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
            eraser.textUnderline = true;
        }
        // This runs in both branches. The sticker index is the font style index minus one, so
        // index 1 maps to entry 0.
        BgEraser.applyTextStyle(
            eraser,
            BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1),
            eraser.fontStyle
        );
    }
}
