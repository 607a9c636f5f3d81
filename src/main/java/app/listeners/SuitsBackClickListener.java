/*
 * Forwards a tap on the suits screen's back button straight to the Suits activity's own back-press
 * handling.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class SuitsBackClickListener implements View.OnClickListener {

    public final Suits suits;

    public SuitsBackClickListener(Suits suit){
        this.suits=suit;
    }
    @Override
    public void onClick(View view) {
        this.suits.onBackPressed();
    }
}
