/*
 * Confirms the BgEraser text dialog. It rejects blank input, stores the text as the default text,
 * then either adds a new TextSticker or restyles an existing one before closing the dialog. The
 * new-text path resets the sticker view, swaps the bottom panels to the font list, resets the tool
 * tints and the text settings fields on BgEraser, builds and sizes a sticker from those fields,
 * and records it with a 1-based index. The edit path passes the stored sticker and fontStyle to
 * BgEraser.applyTextStyle.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.TextSticker;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class TextConfirmClickListener implements View.OnClickListener {

    public final BgEraser eraser;
    public final EditText editText;
    public final Dialog dialog;

    public TextConfirmClickListener(BgEraser eraser, EditText editText, Dialog dialog) {
        this.eraser = eraser;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View view) {
        // Whitespace-only input counts as empty. The error shows on the field and the dialog stays
        // open.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(eraser.getString(R.string.et_error));
            return;
        }
        // Stored untrimmed, so leading and trailing spaces remain and count toward the line and
        // length sizing below.
        BgEraser.setDefaultText(eraser, editText.getText().toString());
        // When addNewText is set, a new sticker is built with default styling. When it is clear,
        // the existing sticker at fontStyleIndex is restyled.
        if (eraser.addNewText) {


            BgEraser.getStickerView(eraser).reset();
            // Of these three panels only the font list stays visible. The colour/opacity and
            // button layouts are hidden.
            BgEraser.getColorOpacityLayout(eraser).setVisibility(View.GONE);
            BgEraser.getButtonLayout(eraser).setVisibility(View.GONE);

            BgEraser.getFontRecycler(eraser).setVisibility(View.VISIBLE);

            // A fresh FontAdapter is built for each new text. FontAdapter is an inner class, so it
            // needs the eraser instance.
            BgEraser.setFontAdapter(eraser, eraser.new FontAdapter());
            // A GridLayoutManager with span 1 and vertical orientation shows the fonts as a single
            // column.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(eraser, 1);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.isAutoMeasureEnabled();
            BgEraser.getFontRecycler(eraser).setLayoutManager(linearLayoutManager);
            BgEraser.getFontRecycler(eraser).setAdapter(BgEraser.getFontAdapter(eraser));


            // The tints mark the active tools. Font style and centre alignment get the accent
            // colour, matching the ALIGN_CENTER default set below, and the rest get the primary
            // colour.
            BgEraser.getImgList(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
            BgEraser.getImgFontStyle(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
            BgEraser.getImgAlignCenter(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
            BgEraser.getImgAlignRight(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
            BgEraser.getImgAlignLeft(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
            BgEraser.getImgFontColor(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));

            //Set default properties of added text
            eraser.fontSpec[1] = BgEraser.getFontFamilies(eraser)[0];
            // Slot 0 gets the string 0 and slot 1 the path of the first font family. Slot 1 is
            // what createFromAsset reads below.
            eraser.fontSpec[0] = String.valueOf(0);
            eraser.selectedFontPath = BgEraser.getFontFamilies(eraser)[0];
            // 255 is fully opaque. The opacity seekbar is set to the same value so its position
            // matches the new sticker.
            eraser.textAlpha = 255;
            eraser.textAlignment = Layout.Alignment.ALIGN_CENTER;
            eraser.textColor = Color.BLACK;
            eraser.textShadow = false;
            eraser.textUnderline = false;
            eraser.textOutline = false;
            BgEraser.getOpacitySeekBar(eraser).setProgress(eraser.textAlpha);
            eraser.fontStyle = "Normal";

            // Called after the defaults are set and before the new sticker is added.
            BgEraser.getStickerView(eraser).update();

            // Height grows with line count and width with character count, as in
            // BgEraser.applyTextStyle. For example, 2 lines give height 2*30+50 = 110. A
            // 20-character multi-line text gives width 3.5*20+50 = 120. A 5-character single line
            // gives width 50+22*5 = 160.
            int height = eraser.countLines(BgEraser.getDefaultText(eraser)) * 30 + 50;
            int width;
            if ((eraser.countLines(BgEraser.getDefaultText(eraser)) > 1)) {

                String text = BgEraser.getDefaultText(eraser);
                int length = text.length();
                // The cast truncates. For example, 15 characters give 3.5*15+50 = 102.5, which
                // becomes 102.
                width = (int) ((3.5F * length) + 50.0F);

            } else {

                width = 50 + 22 * BgEraser.getDefaultText(eraser).length();
            }

            final TextSticker textSticker = new TextSticker(eraser);
            textSticker.height = height;
            textSticker.width = width;
            Drawable resource = ContextCompat.getDrawable(eraser, R.drawable.sticker_transparent_background);
            textSticker.setDrawable(resource);


            textSticker.setText(BgEraser.getDefaultText(eraser));
            textSticker.alignment = eraser.textAlignment;
            // Loads the typeface from the app assets by the path in fontSpec[1]. The same path is
            // kept on the sticker as fontPath.
            Typeface typeface = Typeface.createFromAsset(eraser.getAssets(), eraser.fontSpec[1]);
            textSticker.fontPath = eraser.fontSpec[1];
            textSticker.textPaint.setTypeface(typeface);
            textSticker.alpha = eraser.textAlpha;
            textSticker.textColor = eraser.textColor;
            textSticker.textPaint.setColor(eraser.textColor);
            // Called only after text, alignment, typeface, alpha and colour are all set on the
            // sticker.
            textSticker.refresh();

            BgEraser.getStickerView(eraser).addSticker(textSticker);
            BgEraser.getTextStickers(eraser).add(textSticker);
            // Set after the add, so it equals the list size and is 1-based: the first sticker gets
            // 1, the third gets 3.
            textSticker.index = BgEraser.getTextStickers(eraser).size();
            // fontStyleIndex now names the new sticker, so a later confirm with addNewText clear
            // restyles it through get(index - 1).
            BgEraser.setFontStyleIndex(eraser, textSticker.index);


            // Any current item is taken out of edit mode before the text tools are shown.
            if (eraser.currentItem != null) {
                eraser.currentItem.setInEdit(false);
                eraser.currentItem.setInEdit(false);
            }
            BgEraser.getTextOperationLayout(eraser).setVisibility(View.VISIBLE);
        } else {
            eraser.addNewText = false;
            // fontStyleIndex is 1-based, hence the -1. An index of 0, or one larger than the list
            // size, throws IndexOutOfBoundsException.
            BgEraser.applyTextStyle(eraser, BgEraser.getTextStickers(eraser).get(BgEraser.getFontStyleIndex(eraser) - 1), eraser.fontStyle);
        }
        // Reached on both paths. Only the blank-input check returns with the dialog still open.
        dialog.dismiss();
    }
}
