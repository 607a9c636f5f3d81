/*
 * Opens the traditional category on the suits screen. It loads "Suits/Traditional" assets, hides
 * the header buttons and clears the blazer, jacket and suit panel flags. It then stores
 * toggleCategory's result for the current traditional flag.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class SuitsTraditionalClickListener implements View.OnClickListener {

    public final Suits suits;

    public SuitsTraditionalClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Traditional");
        Suits.loadCategory(suits, Suits.getAssetFolder(suits));
        Suits.getHeaderButtonsLayout(suits).setVisibility(View.GONE);
        Suits.setBlazerPanelOpen(suits,false);
        Suits.echoFlagValue(suits,false);
        Suits.setJacketPanelOpen(suits,false);
        Suits.setSuitPanelOpen(suits,false);
        // With the other three flags cleared first, only the traditional flag can be true after
        // this tap.
        Suits.setSelectedSuitPath(suits,"traditional");
        Suits.setTraditionalPanelOpen(suits,suits.toggleCategory(Suits.getTraditionalPanelOpen(suits), Suits.getSelectedSuitPath(suits), view));
    }
}
