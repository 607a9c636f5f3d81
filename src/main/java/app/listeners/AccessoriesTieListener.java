/*
 * Opens the tie asset folder, hides the header buttons and toggles the tie category panel. The tie
 * flag carries the open state from one click to the next.
 */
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
        accessories.getHeaderButtonsLayout().setVisibility(View.GONE);
        // Every other category flag is cleared so that at most one panel is recorded open. The tie
        // flag is left alone because it is the toggle input below.
        accessories.setGlassPanelOpen(false);
        accessories.setCapPanelOpen(false);
        accessories.setStolePanelOpen(false);
        accessories.setChainPanelOpen(false);
        accessories.setEarringPanelOpen(false);
        accessories.setCurrentCategory("tie");
        // The result becomes the stored tie flag, read again on the next click.
        accessories.setTiePanelOpen(accessories.toggleCategoryPanel(accessories.getTiePanelOpen(), accessories.getCurrentCategory(), v));
    }
}
