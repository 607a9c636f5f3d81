package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesStoleClickListener implements View.OnClickListener {
    public final Accessories accessories;
    public AccessoriesStoleClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View view) {
        accessories.assetFolder = "Accessories/stoles";
        accessories.openAssetFolder(accessories.assetFolder);
        accessories.headerButtonsLayout.setVisibility(View.GONE);
        // Every panel flag except showSunglassesPanel is cleared, so toggleCategoryPanel receives
        // that flag's previous value and its result is stored back.
        accessories.showColorPanel = false;
        accessories.showStylePanel = false;
        accessories.showCapPanel = false;
        accessories.showStolePanel = false;
        accessories.showTiePanel = false;
        // currentCategory must be set before toggleCategoryPanel is called, because it is passed
        // in.
        accessories.currentCategory = "stole";
        accessories.showSunglassesPanel = accessories.toggleCategoryPanel(accessories.showSunglassesPanel, accessories.currentCategory, view);
    }
}
