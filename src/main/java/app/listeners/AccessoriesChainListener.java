package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesChainListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesChainListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        accessories.setAssetFolder("Accessories/chain");
        accessories.openAssetFolder(accessories.getAssetFolder());
        // Every other panel flag is cleared so only one panel counts as open. The stole flag is
        // left alone because it holds this button's toggle state.
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        accessories.setShowColorPanel(false);
        accessories.setShowStylePanel(false);
        accessories.setShowSunglassesPanel(false);
        accessories.setShowCapPanel(false);
        accessories.setShowTiePanel(false);
        accessories.setCurrentCategory("chain");
        // The chain category stores its toggle result in the stole flag, which is read again on
        // the next click.
        accessories.setShowStolePanel(accessories.toggleCategoryPanel(accessories.getShowStolePanel(), accessories.getCurrentCategory(), v));
    }
}
