/*
 * Holds a text sticker's style and draws it. refresh() chooses a text size and builds a
 * StaticLayout from the text, paint, width and alignment. draw() paints the background drawable
 * over the sticker's box, then that layout centred vertically inside the padding, all under the
 * sticker's matrix. The style setters only store values, so refresh() has to run after a change,
 * and at least once before the first draw, which reads staticLayout.
 */
package com.example.maneditorapp.newlib.com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: its text drawn over a background drawable of width x height pixels, with the
 * font, style name, colour, opacity, alignment, shadow and underline the text panel set.
 */
public class TextSticker extends Sticker {
    /**
     * Pixels kept free on every side of the text inside the box.
     */
    private static final int PADDING = 10;

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Drawable drawable;
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int alpha = 255;
    public int textColor = Color.BLACK;
    public String fontPath;
    public String fontStyle = "Normal";
    public boolean shadowEnabled;
    public boolean underlineEnabled;
    public int width = 200;
    public int height = 100;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        textPaint.setColor(textColor);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(color);
    }

    /** Sets the typeface and keeps the font asset path it came from. */
    public void setTypeface(Typeface typeface, String fontPath) {
        textPaint.setTypeface(typeface);
        this.fontPath = fontPath;
    }

    /**
     * Lays the text out again after a change: the text size is the largest (from height/lines
     * down to 8 px) whose layout fits inside the sticker.
     */
    public void refresh() {
        int innerWidth = Math.max(1, width - 2 * PADDING);
        // split drops trailing empty pieces, so "Hi\n" counts as one line, and empty text also
        // counts as one.
        int lines = Math.max(1, text.split("\n").length);
        // Example: a box 80 high holding one line starts at (80 - 20) / 1 = 60 px.
        float size = Math.max(8, (height - 2 * PADDING) / (float) lines);
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        while (true) {
            textPaint.setTextSize(size);
            staticLayout = new StaticLayout(text, textPaint, innerWidth, alignment, 1.0f, 0.0f, false);
            // Wrapping into more lines than the text's own line breaks also counts as not fitting;
            // the 8 px floor ends the loop even if nothing fits.
            if (size <= 8 || (staticLayout.getHeight() <= height - 2 * PADDING
                    && staticLayout.getLineCount() <= lines)) {
                break;
            }
            size -= 2;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        // Example: a box 80 high with a layout 40 high shifts the text down by 20, which centres
        // it.
        canvas.translate(PADDING, (height - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
