/*
 * Toggles the Accessories colour scroll between shown and hidden, along with the tapped button's
 * highlight.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class ToggleClickListener implements View.OnClickListener {
    public final Accessories accessories;

    public ToggleClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        // Each click flips the colour scroll and its highlight together.
        if (this.accessories.getColorScroll().getVisibility() == View.INVISIBLE) {
            this.accessories.highlightCategory(v, true);
            this.accessories.getColorScroll().setVisibility(View.VISIBLE);
        } else {
            this.accessories.highlightCategory(v, false);
            this.accessories.getColorScroll().setVisibility(View.INVISIBLE);
        }
    }
}
