/*
 * Commits the current MakeOver edit. The screen is captured into appliedBitmap and shown as the
 * photo. The layout, preview, flip state and category flags are then reset the same way
 * MakeOverResetListener resets them.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MakeOverRestoreListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverRestoreListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        // The capture runs before the preview is cleared further down, so it reflects the screen
        // as it stood at the click.
        makeOver.appliedBitmap = makeOver.captureScreenshot();
        // The capture becomes the shown photo, so later edits build on it.
        makeOver.photoImageView.setImageBitmap(makeOver.appliedBitmap);
        makeOver.headerButtonsLayout.setVisibility(View.VISIBLE);
        makeOver.bottomSubButtons.setVisibility(View.INVISIBLE);
        makeOver.colorScroll.setVisibility(View.INVISIBLE);
        makeOver.bottomButtons.setVisibility(View.VISIBLE);
        makeOver.previewImageView.setImageBitmap(null);
        makeOver.unflipped = true;
        makeOver.highlightButton(v, false);
        makeOver.flipButton.setImageResource(R.drawable.flip);
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagThird = false;
        makeOver.categoryOpen = false;
    }
}
