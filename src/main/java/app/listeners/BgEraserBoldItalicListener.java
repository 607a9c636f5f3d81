/*
 * Switches one text sticker to bold italic. It inverts the textOutline flag and tints the
 * bold-italic icon to match, writes the style code and family into fontSpec, then applies the
 * style to the sticker chosen by the font style index.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class BgEraserBoldItalicListener implements View.OnClickListener {
    public final BgEraser bgEraser;

    public BgEraserBoldItalicListener(BgEraser bgEraser) {
        this.bgEraser = bgEraser;
    }

    @Override
    public void onClick(View view) {
        // The icon takes the primary color when textOutline was true and the accent color when it
        // was false. The flag is inverted either way.
        if (bgEraser.textOutline) {
            BgEraser.getTxtBoldItalicIcon(bgEraser).setColorFilter(ContextCompat.getColor(bgEraser, R.color.colorPrimary));
            bgEraser.textOutline = false;
        } else {
            BgEraser.getTxtBoldItalicIcon(bgEraser).setColorFilter(ContextCompat.getColor(bgEraser, R.color.colorAccent));
            bgEraser.textOutline = true;
        }

        // Bold italic is style code 3 in fontSpec[0]. fontSpec[1] gets the selected font path, or
        // the first family if there is none.
        if (bgEraser.selectedFontPath != null) {
            bgEraser.fontSpec[1] = bgEraser.selectedFontPath;
            bgEraser.fontSpec[0] = String.valueOf(3);
        } else {
            bgEraser.fontSpec[1] = BgEraser.getFontFamilies(bgEraser)[0];
            bgEraser.fontSpec[0] = String.valueOf(3);
        }
        bgEraser.fontStyle = "Bolditalic";
        // The sticker sits at getFontStyleIndex minus one, so an index of 1 picks the sticker at
        // position 0.
        BgEraser.applyTextStyle(bgEraser, BgEraser.getTextStickers(bgEraser).get(BgEraser.getFontStyleIndex(bgEraser) - 1), bgEraser.fontStyle);
    }
}
