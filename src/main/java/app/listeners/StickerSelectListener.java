/*
 * Loads a tapped text sticker's settings into the eraser screen's text-editing panel. A click
 * records the sticker index and shows the panel and the font list. It copies the sticker's alpha,
 * text, font path, style, color, alignment, shadow and underline into BgEraser fields, tints the
 * toolbar icons to match, and rebuilds the font list as a single column. The sticker index is
 * 1-based against the list from getTextStickers. Deleting a sticker does nothing here.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.paint.EditableSticker;

import com.example.maneditorapp.Activity.BgEraser;
import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.Sticker;
import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.StickerView;
import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.TextSticker;

import womantraditionaldress.girldresssuit.womendress6.R;

public class StickerSelectListener implements StickerView.OnStickerOperationListener {
    public final BgEraser eraser;
    public StickerSelectListener(BgEraser eraser) { this.eraser = eraser; }
    @Override
    public void onStickerClicked(Sticker stickerInfo) {
        // Null input does nothing. Tapping the same sticker again while the panel is visible also
        // returns early, so the panel is not rebuilt.
        if (stickerInfo == null || (BgEraser.getTextOperationLayout(this.eraser).getVisibility() == View.VISIBLE && BgEraser.getFontStyleIndex(this.eraser) == stickerInfo.index)) {
            return;
        }
        // This sets the seek bar from the previous textAlpha; it is set again further down, after
        // textAlpha takes the sticker's value.
        BgEraser.getOpacitySeekBar(this.eraser).setProgress(this.eraser.textAlpha);
        EditableSticker editableSticker = this.eraser.currentItem;
        // Any item still in edit mode leaves it before the new sticker index is recorded.
        if (editableSticker != null) {
            editableSticker.setInEdit(false);
            this.eraser.currentItem.setInEdit(false);
        }
        // Storing the index here is what lets the check at the top spot a repeat tap on the same
        // sticker.
        BgEraser.setFontStyleIndex(this.eraser, stickerInfo.index);
        // The panel slides up only when it was GONE, so an already open panel does not replay the
        // animation.
        if (BgEraser.getTextOperationLayout(this.eraser).getVisibility() == View.GONE) {
            BgEraser.getTextOperationLayout(this.eraser).setVisibility(View.VISIBLE);
            BgEraser.getTextOperationLayout(this.eraser).startAnimation(this.eraser.slideUpAnimation);
        }
        // Showing the font list and hiding the color-opacity and button layouts leaves the font
        // list as the only visible section.
        BgEraser.getFontRecycler(this.eraser).setVisibility(View.VISIBLE);
        BgEraser.getColorOpacityLayout(this.eraser).setVisibility(View.GONE);
        BgEraser.getButtonLayout(this.eraser).setVisibility(View.GONE);
        // The index must be at least 1: index 1 maps to list position 0, and index 0 would ask for
        // position -1 and throw.
        TextSticker textSticker = BgEraser.getTextStickers(this.eraser).get(BgEraser.getFontStyleIndex(this.eraser) - 1);
        // The first font family is set first and then replaced a few lines down by the sticker's
        // own font path.
        this.eraser.selectedFontPath = BgEraser.getFontFamilies(this.eraser)[0];
        this.eraser.textAlpha = textSticker.alpha;
        BgEraser.setDefaultText(this.eraser, textSticker.text);
        this.eraser.fontSpec[1] = textSticker.fontPath;
        this.eraser.selectedFontPath = this.eraser.fontSpec[1];
        this.eraser.fontStyle = textSticker.fontStyle;
        // Map the sticker's style name to its style index
        String style = this.eraser.fontStyle;
        char c = '\uffff';
        // The hash code narrows the choice and equals confirms it, so a different string with the
        // same hash does not match.
        int hashCode = style.hashCode();
        if (hashCode != -2094913968) {
            if (hashCode != -1955878649) {
                if (hashCode != 2076325) {
                    if (hashCode == 2068224277 && style.equals("Bolditalic")) {
                        c = 3;
                    }
                } else if (style.equals("Bold")) {
                    c = 1;
                }
            } else if (style.equals("Normal")) {
                c = 0;
            }
        } else if (style.equals("Italic")) {
            c = 2;
        }
        // fontSpec[0] gets Normal 0, Bold 1, Italic 2, Bolditalic 3 as text; for example "Bold"
        // stores "1".
        if (c == 0) {
            this.eraser.fontSpec[0] = String.valueOf(0);
        } else if (c == 1) {
            this.eraser.fontSpec[0] = String.valueOf(1);
        } else if (c == 2) {
            this.eraser.fontSpec[0] = String.valueOf(2);
        } else if (c == 3) {
            this.eraser.fontSpec[0] = String.valueOf(3);
        }
        this.eraser.textColor = textSticker.textColor;
        this.eraser.textAlignment = textSticker.alignment;
        this.eraser.textShadow = textSticker.shadowEnabled;
        this.eraser.textUnderline = textSticker.underlineEnabled;
        // The accent tint marks an option as on and the primary tint as off: an underlined sticker
        // shows the underline icon in the accent color.
        if (this.eraser.textUnderline) {
            BgEraser.getTxtUnderlineIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorAccent));
        } else {
            BgEraser.getTxtUnderlineIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        }
        if (this.eraser.textShadow) {
            BgEraser.getTxtShadowIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorAccent));
        } else {
            BgEraser.getTxtShadowIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        }
        // textOutline is not copied from the sticker, so this icon's tint follows whatever value
        // the field already held.
        if (this.eraser.textOutline) {
            BgEraser.getTxtBoldItalicIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorAccent));
        } else {
            BgEraser.getTxtBoldItalicIcon(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        }
        // Set again now that textAlpha holds the sticker's value, so the bar shows the sticker's
        // opacity.
        BgEraser.getOpacitySeekBar(this.eraser).setProgress(this.eraser.textAlpha);
        BgEraser eraser = this.eraser;
        // A fresh FontAdapter is created on each click; as an inner class of BgEraser it is
        // created through the eraser instance.
        BgEraser.setFontAdapter(eraser, eraser.new FontAdapter());
        int spanCount = 1;
        // A one-span vertical grid lays the fonts out as a single column.
        LinearLayoutManager layoutManager = new GridLayoutManager(this.eraser, spanCount);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.isAutoMeasureEnabled();
        BgEraser.getFontRecycler(this.eraser).setLayoutManager(layoutManager);
        BgEraser.getFontRecycler(this.eraser).setAdapter(BgEraser.getFontAdapter(this.eraser));
        BgEraser.getImgList(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        // Only the font-style icon gets the accent tint, matching the font list being the section
        // made visible above.
        BgEraser.getImgFontStyle(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorAccent));
        BgEraser.getImgFontColor(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        // The list is refreshed from the adapter that was just attached.
        BgEraser.getFontAdapter(this.eraser).notifyDataSetChanged();
    }

    /**
     * Deleting a sticker triggers no change in the editing panel.
     */
    @Override
    public void onStickerDeleted(Sticker stickerInfo) { }
}
