package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class BgEraserItalicListener implements View.OnClickListener {
    public final BgEraser bgEraser;

    public BgEraserItalicListener(BgEraser bgEraser) {
        this.bgEraser = bgEraser;
    }

    @Override
    public void onClick(View view) {
        bgEraser.updateTextStyleIcons(R.id.txtItalic);

        // fontSpec[0] holds the style code and fontSpec[1] the family. Italic is code 2. Without a
        // selected font path, the first family is used.
        if (bgEraser.selectedFontPath != null) {
            bgEraser.fontSpec[1] = bgEraser.selectedFontPath;
            bgEraser.fontSpec[0] = String.valueOf(2);
        } else {
            bgEraser.fontSpec[1] = BgEraser.getFontFamilies(bgEraser)[0];
            bgEraser.fontSpec[0] = String.valueOf(2);
        }
        bgEraser.fontStyle = "Italic";
        // getFontStyleIndex is treated as one-based here, so a value of 0 would index -1 and
        // throw.
        BgEraser.applyTextStyle(bgEraser, BgEraser.getTextStickers(bgEraser).get(BgEraser.getFontStyleIndex(bgEraser) - 1), bgEraser.fontStyle);
    }
}
