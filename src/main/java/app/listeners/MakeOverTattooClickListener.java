package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverTattooClickListener implements View.OnClickListener {
    public final MakeOver makeOver;
    public MakeOverTattooClickListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View view) {
        makeOver.assetPath = "Makeover/tattoos";
        // The keep flags are cleared before toggleCategory, which receives the previous
        // categoryOpen value; its result is stored back.
        makeOver.loadAssetCategory(makeOver.assetPath);
        makeOver.headerButtonsLayout.setVisibility(View.GONE);
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagThird = false;
        makeOver.selectedCategory = "tattoo";
        makeOver.categoryOpen = makeOver.toggleCategory(makeOver.categoryOpen, makeOver.selectedCategory, view);
    }
}
