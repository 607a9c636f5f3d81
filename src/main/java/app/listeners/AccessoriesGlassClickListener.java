/*
 * Switches the accessories screen to the sunglasses category: it opens the glass asset folder,
 * hides the header buttons, clears the other panel flags and toggles the glass panel from its
 * previous state.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesGlassClickListener implements View.OnClickListener {
    public final Accessories accessories;
    public AccessoriesGlassClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View view) {
        // Every panel flag except glassPanelOpen is cleared, so toggleCategoryPanel receives that
        // flag's previous value and its result is stored back.
        accessories.assetFolder = "Accessories/glass";
        accessories.openAssetFolder(accessories.assetFolder);
        // GONE takes the header buttons out of the layout as well as hiding them.
        accessories.headerButtonsLayout.setVisibility(View.GONE);
        accessories.capPanelOpen = false;
        accessories.stolePanelOpen = false;
        accessories.tiePanelOpen = false;
        accessories.chainPanelOpen = false;
        accessories.earringPanelOpen = false;
        // The category name given to toggleCategoryPanel is "sunglasses", not the folder name.
        accessories.currentCategory = "sunglasses";
        accessories.glassPanelOpen = accessories.toggleCategoryPanel(accessories.glassPanelOpen, accessories.currentCategory, view);
    }
}
