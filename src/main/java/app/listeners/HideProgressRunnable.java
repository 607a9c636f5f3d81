package app.listeners;

import com.example.maneditorapp.Activity.Suits;

public class HideProgressRunnable implements Runnable {
    public final Suits suits;

    public HideProgressRunnable(Suits suits) {
        this.suits = suits;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE, so the hidden progress layout still takes up layout space.
        Suits.getDontClickButtons(this.suits).setVisibility(4);
    }
}
