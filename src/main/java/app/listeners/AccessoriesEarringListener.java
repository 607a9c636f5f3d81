package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesEarringListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesEarringListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        accessories.setAssetFolder("Accessories/earrings");
        accessories.openAssetFolder(accessories.getAssetFolder());
        // Every other panel flag is cleared so only one panel counts as open. The tie flag is left
        // alone because it holds this button's toggle state.
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        accessories.setShowColorPanel(false);
        accessories.setShowStylePanel(false);
        accessories.setShowSunglassesPanel(false);
        accessories.setShowCapPanel(false);
        accessories.setShowStolePanel(false);
        accessories.setCurrentCategory("earring");
        // The earring category stores its toggle result in the tie flag, read again on the next
        // click.
        accessories.setShowTiePanel(accessories.toggleCategoryPanel(accessories.getShowTiePanel(), accessories.getCurrentCategory(), v));
    }
}
