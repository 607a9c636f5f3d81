package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesCapClickListener implements View.OnClickListener {
    public final Accessories accessories;
    public AccessoriesCapClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View view) {
        accessories.assetFolder = "Accessories/cap";
        accessories.openAssetFolder(accessories.assetFolder);
        accessories.headerButtonsLayout.setVisibility(View.GONE);
        // Every panel flag except showStylePanel is cleared, so toggleCategoryPanel receives that
        // flag's previous value and its result is stored back.
        accessories.showColorPanel = false;
        accessories.showSunglassesPanel = false;
        accessories.showCapPanel = false;
        accessories.showStolePanel = false;
        accessories.showTiePanel = false;
        // currentCategory must be set before toggleCategoryPanel is called, because it is passed
        // in.
        accessories.currentCategory = "cap";
        accessories.showStylePanel = accessories.toggleCategoryPanel(accessories.showStylePanel, accessories.currentCategory, view);
    }
}
