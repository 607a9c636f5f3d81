/*
 * Shows or hides the color strip on each click, keeping the button highlight in step with it.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverToggleVisibilityListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverToggleVisibilityListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        // Only INVISIBLE counts as hidden, so a strip that is GONE is treated as shown and set to
        // INVISIBLE.
        if (makeOver.colorScroll.getVisibility() == View.INVISIBLE) {
            makeOver.highlightButton(v, true);
            makeOver.colorScroll.setVisibility(View.VISIBLE);
        } else {
            makeOver.highlightButton(v, false);
            makeOver.colorScroll.setVisibility(View.INVISIBLE);
        }
    }
}
