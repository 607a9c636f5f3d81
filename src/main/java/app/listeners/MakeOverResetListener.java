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
        makeOver.getHeaderButtonsLayout().setVisibility(View.VISIBLE);
        makeOver.getBottomSubButtons().setVisibility(View.INVISIBLE);
        makeOver.getHairColorScroll().setVisibility(View.INVISIBLE);
        makeOver.getBottomButtons().setVisibility(View.VISIBLE);
        // An empty preview makes the flip listener return early until a new bitmap is set.
        makeOver.getPreviewImageView().setImageBitmap(null);
        makeOver.highlightButton(v, false);
        // The flag and flip icon are reset together, so the next flip starts from the unflipped
        // state.
        makeOver.setFirstLoadFlag(true);
        makeOver.getFlipButton().setImageResource(R.drawable.flip);
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagThird = false;
        makeOver.setCategoryOpen(false);
    }
}
