/*
 * Opens the blazer category on the suits screen. It loads "Suits/Blazer" assets, hides the header
 * buttons and clears the traditional, jacket and suit panel flags. It then stores toggleCategory's
 * result for the current blazer flag.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class SuitsBlazerClickListener implements View.OnClickListener {

    public final Suits suits;

    public SuitsBlazerClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Blazer");
        Suits.loadCategory(suits, Suits.getAssetFolder(suits));
        Suits.getHeaderButtonsLayout(suits).setVisibility(View.GONE);
        Suits.setTraditionalPanelOpen(suits,false);
        // echoFlagValue gets false between the flag resets, as in the other suit category
        // listeners.
        Suits.echoFlagValue(suits,false);
        Suits.setJacketPanelOpen(suits,false);
        Suits.setSuitPanelOpen(suits,false);
        Suits.setSelectedSuitPath(suits,"blazer");
        Suits.setBlazerPanelOpen(suits,suits.toggleCategory(Suits.getBlazerPanelOpen(suits), Suits.getSelectedSuitPath(suits), view));
    }
}
