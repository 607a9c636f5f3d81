package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

/**
 * Loads the blazer category and clears the other suit category flags.
 */
public class SuitsBlazerClickListener implements View.OnClickListener {

    public final Suits suits;

    public SuitsBlazerClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        Suits.setAssetFolder(suits,"Suits/Blazer");
        // Reads the folder back, so the setter above must run first.
        Suits.loadSuitAssets(suits, Suits.getAssetFolder(suits));
        Suits.getHideButtonsButton(suits).setVisibility(View.GONE);
        Suits.setTraditionalFlag(suits,false);
        Suits.setOtherFlag(suits,false);
        Suits.setJacketFlag(suits,false);
        Suits.setSuitFlag(suits,false);
        Suits.setSelectedCategory(suits,"blazer");
        // The current blazer flag goes in and the toggled result is stored back. Repeated taps
        // alternate it.
        Suits.setBlazerFlag(suits,suits.toggleCategory(Suits.getBlazerFlag(suits), Suits.getSuitNames(suits), view));
    }
}
