package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

/**
 * Loads the traditional category and clears the other suit category flags.
 */
public class SuitsTraditionalClickListener implements View.OnClickListener {

    public final Suits suits;

    public SuitsTraditionalClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Traditional");
        // Reads the folder back, so the setter above must run first.
        Suits.loadSuitAssets(suits, Suits.getAssetFolder(suits));
        Suits.getHideButtonsButton(suits).setVisibility(View.GONE);
        Suits.setBlazerFlag(suits,false);
        Suits.setOtherFlag(suits,false);
        Suits.setJacketFlag(suits,false);
        Suits.setSuitFlag(suits,false);
        Suits.setSelectedCategory(suits,"traditional");
        // The current traditional flag goes in and the toggled result is stored back. Repeated
        // taps alternate it.
        Suits.setTraditionalFlag(suits,suits.toggleCategory(Suits.getTraditionalFlag(suits), Suits.getSuitNames(suits), view));
    }
}
