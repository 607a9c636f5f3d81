/*
 * Keeps the MakeOverShowListener and its clicked button, so the highlight on that same button can
 * be turned off later from the handler.
 */
package app.listeners;

import android.view.View;

public class MakeOverClearHighlightRunnable implements Runnable {
    public final MakeOverShowListener owner;
    public final View view;

    public MakeOverClearHighlightRunnable(MakeOverShowListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    /**
     * Removes the highlight that MakeOverShowListener set, once its 300 ms delay has passed.
     */
    @Override
    public void run() {
        owner.makeOver.highlightButton(view, false);
    }
}
