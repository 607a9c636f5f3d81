/*
 * Clears a button's selection on the eraser screen when run.
 */
package app.listeners;

import android.view.View;

/**
 * Deselects the given tool view on the eraser held by the EraserApplyListener owner.
 */
public class EraserUndoDeselectRunnable implements Runnable {
    /**
     * The eraser is read through the owner when this runs, not when it is built.
     */
    public final EraserApplyListener owner;
    public final View view;

    public EraserUndoDeselectRunnable(EraserApplyListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // Passing false clears the selection for this view only.
        this.owner.eraser.setButtonSelected(this.view, false);
    }
}
