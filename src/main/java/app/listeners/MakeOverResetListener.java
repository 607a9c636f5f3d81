/*
 * Discards the MakeOver preview and restores the starting layout, resetting the flip state and its
 * icon.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MakeOverResetListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverResetListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        makeOver.headerButtonsLayout.setVisibility(View.VISIBLE);
        makeOver.bottomSubButtons.setVisibility(View.INVISIBLE);
        makeOver.colorScroll.setVisibility(View.INVISIBLE);
        makeOver.bottomButtons.setVisibility(View.VISIBLE);
        makeOver.previewImageView.setImageBitmap(null);
        makeOver.highlightButton(v, false);
        makeOver.unflipped = true;
        makeOver.flipButton.setImageResource(R.drawable.flip);
        // The three keep flags and categoryOpen are all cleared, so no category is recorded open
        // after reset.
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagThird = false;
        makeOver.categoryOpen = false;
    }
}
