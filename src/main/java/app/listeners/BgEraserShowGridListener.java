/*
 * Shows the font picker for the current text sticker. It hides the color/opacity and button
 * panels, attaches a newly built FontAdapter to the font recycler and marks the font-style icon as
 * active.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Shows the font list for the current text sticker.
 */
public class BgEraserShowGridListener implements View.OnClickListener {

    public final BgEraser eraser;

    public BgEraserShowGridListener(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        BgEraser.getFontRecycler(eraser).setVisibility(View.VISIBLE);
        BgEraser.getColorOpacityLayout(eraser).setVisibility(View.GONE);
        BgEraser.getButtonLayout(eraser).setVisibility(View.GONE);
        // Each click builds a new FontAdapter, replacing any earlier one. The getter on the next
        // line reads back this same instance.
        BgEraser.setFontAdapter(eraser, eraser.new FontAdapter());
        // A GridLayoutManager with a span count of 1 lays the fonts out in a single vertical
        // column, one font per row.
        LinearLayoutManager linearManager = new GridLayoutManager(eraser, 1);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearManager.isAutoMeasureEnabled();
        BgEraser.getFontRecycler(eraser).setLayoutManager(linearManager);
        BgEraser.getFontRecycler(eraser).setAdapter(BgEraser.getFontAdapter(eraser));
        // The font-style icon gets the accent color and the list and color icons get the primary
        // color, marking the font tab as the one in use.
        BgEraser.getImgList(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgFontStyle(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        BgEraser.getImgFontColor(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
    }
}
