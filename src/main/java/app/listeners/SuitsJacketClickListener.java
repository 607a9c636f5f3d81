package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

/**
 * Loads the jacket category and clears the other suit category flags.
 */
public class SuitsJacketClickListener implements View.OnClickListener {

    public final Suits suits;
    public SuitsJacketClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Jacket");
        // Reads the folder back, so the setter above must run first.
        Suits.loadSuitAssets(suits, Suits.getAssetFolder(suits));
        Suits.getHideButtonsButton(suits).setVisibility(View.GONE);
        Suits.setBlazerFlag(suits,false);
        Suits.setTraditionalFlag(suits,false);
        Suits.setOtherFlag(suits,false);
        Suits.setSuitFlag(suits,false);
        Suits.setSelectedCategory(suits,"jacket");
        // The current jacket flag goes in and the toggled result is stored back. Repeated taps
        // alternate it.
        Suits.setJacketFlag(suits,suits.toggleCategory(Suits.getJacketFlag(suits), Suits.getSuitNames(suits), view));
    }
}
