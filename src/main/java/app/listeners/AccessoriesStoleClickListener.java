/*
 * Switches the accessories screen to the stole category: it opens the stoles asset folder, hides
 * the header buttons, clears the other panel flags and toggles the stole panel from its previous
 * state.
 */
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
        // The folder path is stored on the activity and then passed to openAssetFolder.
        accessories.assetFolder = "Accessories/stoles";
        accessories.openAssetFolder(accessories.assetFolder);
        accessories.headerButtonsLayout.setVisibility(View.GONE);
        // Every panel flag except stolePanelOpen is cleared, so toggleCategoryPanel receives
        // that flag's previous value and its result is stored back.
        accessories.glassPanelOpen = false;
        accessories.capPanelOpen = false;
        accessories.tiePanelOpen = false;
        accessories.chainPanelOpen = false;
        accessories.earringPanelOpen = false;
        // The category name given to toggleCategoryPanel is "stole", while the folder is
        // "Accessories/stoles".
        accessories.currentCategory = "stole";
        accessories.stolePanelOpen = accessories.toggleCategoryPanel(accessories.stolePanelOpen, accessories.currentCategory, view);
    }
}
