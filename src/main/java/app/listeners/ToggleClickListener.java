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
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Each click flips the colour scroll and its
        // highlight together.
        if (this.accessories.getColorScroll().getVisibility() == 4) {
            this.accessories.highlightCategory(v, true);
            this.accessories.getColorScroll().setVisibility(0);
        } else {
            this.accessories.highlightCategory(v, false);
            this.accessories.getColorScroll().setVisibility(4);
        }
    }
}
