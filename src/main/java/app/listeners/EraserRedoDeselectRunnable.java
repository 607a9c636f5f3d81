/*
 * Clears the selection of the clicked button on the eraser screen when run.
 */
package app.listeners;

import android.view.View;

public class EraserRedoDeselectRunnable implements Runnable {
    /**
     * The eraser is reached through the listener that posted this runnable.
     */
    public final EraserDelayedApplyListener eraserDelayedApplyListener;
    public final View v;
    public EraserRedoDeselectRunnable(EraserDelayedApplyListener eraserDelayedApplyListener, View v) {
        this.eraserDelayedApplyListener = eraserDelayedApplyListener;
        // The view to deselect is fixed when the runnable is built, at click time.
        this.v = v;
    }

    @Override
    public void run() {
        // Removes the highlight that EraserDelayedApplyListener set on the clicked button, 300 ms
        // after the click.
        eraserDelayedApplyListener.eraser.setButtonSelected(v, false);
    }
}
