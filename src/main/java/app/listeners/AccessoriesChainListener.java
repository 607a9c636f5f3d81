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
        // Every other panel flag is cleared so only one panel counts as open. The chain flag is
        // left alone because it holds this button's toggle state.
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        accessories.setGlassPanelOpen(false);
        accessories.setCapPanelOpen(false);
        accessories.setStolePanelOpen(false);
        accessories.setTiePanelOpen(false);
        accessories.setEarringPanelOpen(false);
        accessories.setCurrentCategory("chain");
        // The chain category stores its toggle result in the chain flag, which is read again on
        // the next click.
        accessories.setChainPanelOpen(accessories.toggleCategoryPanel(accessories.getChainPanelOpen(), accessories.getCurrentCategory(), v));
    }
}
