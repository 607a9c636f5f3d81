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
        // The capture happens while the preview is still set. The rest of the method resets the
        // screen the same way the reset button does.
        makeOver.setOverlayBitmap(makeOver.captureScreenshot());
        // The capture becomes the new overlay, so later edits build on it.
        makeOver.getHairImageView().setImageBitmap(makeOver.getOverlayBitmap());
        makeOver.getHeaderButtonsLayout().setVisibility(View.VISIBLE);
        makeOver.getBottomSubButtons().setVisibility(View.INVISIBLE);
        makeOver.getHairColorScroll().setVisibility(View.INVISIBLE);
        makeOver.getBottomButtons().setVisibility(View.VISIBLE);
        makeOver.getPreviewImageView().setImageBitmap(null);
        makeOver.setFirstLoadFlag(true);
        makeOver.highlightButton(v, false);
        makeOver.getFlipButton().setImageResource(R.drawable.flip);
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagThird = false;
        makeOver.setCategoryOpen(false);
    }
}
