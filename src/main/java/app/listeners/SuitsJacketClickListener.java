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
        Suits.loadCategory(suits, Suits.getAssetFolder(suits));
        Suits.getHeaderButtonsLayout(suits).setVisibility(View.GONE);
        Suits.setFlagJ(suits,false);
        Suits.setFlagK(suits,false);
        Suits.echoFlagValue(suits,false);
        Suits.setFlagI(suits,false);
        Suits.setSelectedSuitPath(suits,"jacket");
        // The current jacket flag goes in and the toggled result is stored back. Repeated taps
        // alternate it.
        Suits.setFlagL(suits,suits.toggleCategory(Suits.getFlagL(suits), Suits.getSelectedSuitPath(suits), view));
    }
}
