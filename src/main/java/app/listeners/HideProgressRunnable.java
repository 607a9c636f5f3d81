package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class HideProgressRunnable implements Runnable {
    public final Suits suits;

    public HideProgressRunnable(Suits suits) {
        this.suits = suits;
    }

    @Override
    public void run() {
        // INVISIBLE, so the hidden click blocker still takes up layout space.
        Suits.getDontClickButtons(this.suits).setVisibility(View.INVISIBLE);
    }
}
