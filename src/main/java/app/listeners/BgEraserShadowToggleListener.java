/*
 * Flips the eraser's textShadow flag on each click and sets the shadow icon to match, accent when
 * on and primary when off. It then reapplies the text style to the current sticker.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Toggles the shadow flag and reapplies the style to the current text sticker.
 */
public class BgEraserShadowToggleListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserShadowToggleListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        // The icon color and the flag change together, so the icon always shows the state the next
        // restyle uses.
        if (eraser.textShadow) {
            BgEraser.getTxtShadowIcon(eraser)
                    .setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
            eraser.textShadow = false;
        } else {
            BgEraser.getTxtShadowIcon(eraser)
                    .setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
            eraser.textShadow = true;
        }
        // The restyle runs after either branch. The sticker index is the font style index minus
        // one, so that index must be at least 1.
        BgEraser.applyTextStyle(
                eraser,
                BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1),
                eraser.fontStyle
        );
    }
}
