/*
 * Switches the text tools to the colour tab: it hides the other panels, builds a fresh colour
 * adapter in a single horizontal row, tints the tab icons and sets up the opacity seek bar for the
 * current sticker. The seek bar is given its starting value before the opacity listener is
 * attached, and that listener updates the sticker's alpha from then on.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class BgEraserColorTabListener implements View.OnClickListener {
    public final BgEraser eraser;

    public BgEraserColorTabListener(BgEraser bgEraser) {
        this.eraser = bgEraser;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View view) {
        BgEraser.getFontRecycler(this.eraser).setVisibility(View.GONE);
        BgEraser.getButtonLayout(this.eraser).setVisibility(View.GONE);
        BgEraser.getColorOpacityLayout(this.eraser).setVisibility(View.VISIBLE);
        BgEraser bgEraser = this.eraser;
        // ColorAdapter is an inner class, so it is created through the eraser instance, and a new
        // one replaces the old on every click.
        bgEraser.colorAdapter = bgEraser.new ColorAdapter();
        // A one-span grid laid out horizontally behaves as a single row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.eraser, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.isAutoMeasureEnabled();
        // The layout manager is set before the adapter, so the first bind uses the single-row
        // layout.
        BgEraser.getTextColorRecycler(this.eraser).setLayoutManager(linearLayoutManager);
        BgEraser.getTextColorRecycler(this.eraser).setAdapter(this.eraser.colorAdapter);
        // The list and font-style icons take the primary tint, the inactive tab colour.
        BgEraser.getImgList(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        BgEraser.getImgFontStyle(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorPrimary));
        // Only the font colour tab gets the accent colour, which marks it as the active tab.
        BgEraser.getImgFontColor(this.eraser).setColorFilter(ContextCompat.getColor(this.eraser, R.color.colorAccent));
        // 255 matches the 0 to 255 alpha range.
        BgEraser.getOpacitySeekBar(this.eraser).setMax(255);
        // Only a null list is guarded. The one-based font style index must be between 1 and the
        // list size, or the get call throws.
        if (BgEraser.getTextStickers(this.eraser) != null) {
            // Set before the new listener is attached, so that listener is not called for this
            // initial value.
            BgEraser.getOpacitySeekBar(this.eraser).setProgress(BgEraser.getTextStickers(this.eraser).get(BgEraser.getFontStyleIndex(this.eraser) - 1).alpha);
        }
        // A SeekBar holds one change listener, so this replaces any earlier one. It is passed this
        // tab listener so it can reach the eraser.
        BgEraser.getOpacitySeekBar(this.eraser).setOnSeekBarChangeListener(new BgEraserOpacitySeekListener(this));
    }
}
