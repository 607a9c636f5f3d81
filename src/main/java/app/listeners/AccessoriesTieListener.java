package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesTieListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesTieListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        accessories.setAssetFolder("Accessories/tie");
        accessories.openAssetFolder(accessories.getAssetFolder());
        // Every other panel flag is cleared so only one panel counts as open. The cap flag is left
        // alone because it holds this button's toggle state.
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        accessories.setShowColorPanel(false);
        accessories.setShowStylePanel(false);
        accessories.setShowSunglassesPanel(false);
        accessories.setShowStolePanel(false);
        accessories.setShowTiePanel(false);
        accessories.setCurrentCategory("tie");
        // The result becomes the stored cap flag, read again on the next click.
        accessories.setShowCapPanel(accessories.toggleCategoryPanel(accessories.getShowCapPanel(), accessories.getCurrentCategory(), v));
    }
}
