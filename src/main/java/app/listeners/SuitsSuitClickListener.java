package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

/**
 * Loads the suit category and clears the other suit category flags.
 */
public class SuitsSuitClickListener implements View.OnClickListener {

    public final Suits suits;



    public SuitsSuitClickListener(Suits suits){
    this.suits=suits;

    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Suit");
        // Reads the folder back, so the setter above must run first.
        Suits.loadSuitAssets(suits, Suits.getAssetFolder(suits));
        Suits.getHideButtonsButton(suits).setVisibility(View.GONE);
        Suits.setBlazerFlag(suits,false);
        Suits.setTraditionalFlag(suits,false);
        Suits.setOtherFlag(suits,false);
        Suits.setJacketFlag(suits,false);
        Suits.setSelectedCategory(suits,"suits");
        // The current suit flag goes in and the toggled result is stored back. Repeated taps
        // alternate it.
        Suits.setSuitFlag(suits,suits.toggleCategory(Suits.getSuitFlag(suits), Suits.getSuitNames(suits), view));
    }
}
