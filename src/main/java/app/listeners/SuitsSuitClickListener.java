/*
 * Opens the suit category on the suits screen. It loads "Suits/Suit" assets, hides the header
 * buttons and clears the blazer, traditional and jacket panel flags. It then stores
 * toggleCategory's result for the current suit flag.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class SuitsSuitClickListener implements View.OnClickListener {

    public final Suits suits;



    public SuitsSuitClickListener(Suits suits){
    this.suits=suits;

    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Suit");
        Suits.loadCategory(suits, Suits.getAssetFolder(suits));
        Suits.getHeaderButtonsLayout(suits).setVisibility(View.GONE);
        Suits.setBlazerPanelOpen(suits,false);
        Suits.setTraditionalPanelOpen(suits,false);
        Suits.echoFlagValue(suits,false);
        Suits.setJacketPanelOpen(suits,false);
        // The category name is "suits", not "Suit", the last segment of the asset folder.
        Suits.setSelectedSuitPath(suits,"suits");
        Suits.setSuitPanelOpen(suits,suits.toggleCategory(Suits.getSuitPanelOpen(suits), Suits.getSelectedSuitPath(suits), view));
    }
}
