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
        // Every other panel flag is cleared so only one panel counts as open. The earring flag is left
        // alone because it holds this button's toggle state.
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        accessories.setGlassPanelOpen(false);
        accessories.setCapPanelOpen(false);
        accessories.setStolePanelOpen(false);
        accessories.setTiePanelOpen(false);
        accessories.setChainPanelOpen(false);
        accessories.setCurrentCategory("earring");
        // The earring category stores its toggle result in the earring flag, read again on the next
        // click.
        accessories.setEarringPanelOpen(accessories.toggleCategoryPanel(accessories.getEarringPanelOpen(), accessories.getCurrentCategory(), v));
    }
}
