package app.listeners;

import android.view.View;

public class EraserDelayedHideRunnable2 implements Runnable {
    public final EraserTransparentListener owner;
    public final View view;

    public EraserDelayedHideRunnable2(EraserTransparentListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    /**
     * Removes the highlight that EraserTransparentListener set, once its 300 ms delay has passed.
     */
    @Override
    public void run() {
        owner.eraser.setButtonSelected(view, false);
    }
}
