/*
 * Clears the selection of one button on the eraser screen when run.
 */
package app.listeners;

import android.view.View;

public class EraserBgToggleDeselectRunnable implements Runnable {
    /**
     * The eraser is reached through the listener that posted this runnable.
     */
    public final EraserTransparentListener owner;
    public final View view;

    public EraserBgToggleDeselectRunnable(EraserTransparentListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    /**
     * Removes the highlight that EraserTransparentListener set, once its 300 ms delay has passed.
     */
    @Override
    public void run() {
        // Passing false clears the selection for this view only.
        owner.eraser.setButtonSelected(view, false);
    }
}
