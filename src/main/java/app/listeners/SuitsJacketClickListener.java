/*
 * Opens the jacket category on the suits screen. It loads "Suits/Jacket" assets, hides the header
 * buttons and clears the blazer, traditional and suit panel flags. It then stores toggleCategory's
 * result for the current jacket flag.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class SuitsJacketClickListener implements View.OnClickListener {

    public final Suits suits;
    public SuitsJacketClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Jacket");
        Suits.loadCategory(suits, Suits.getAssetFolder(suits));
        Suits.getHeaderButtonsLayout(suits).setVisibility(View.GONE);
        Suits.setBlazerPanelOpen(suits,false);
        Suits.setTraditionalPanelOpen(suits,false);
        Suits.echoFlagValue(suits,false);
        Suits.setSuitPanelOpen(suits,false);
        // "jacket" is stored first and read straight back as the category name passed to
        // toggleCategory.
        Suits.setSelectedSuitPath(suits,"jacket");
        Suits.setJacketPanelOpen(suits,suits.toggleCategory(Suits.getJacketPanelOpen(suits), Suits.getSelectedSuitPath(suits), view));
    }
}
