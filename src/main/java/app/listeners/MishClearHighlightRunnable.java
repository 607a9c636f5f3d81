/*
 * Keeps the MishClickListener and its button, so the delayed task can reach the listener's mish
 * and reset that button's focus.
 */
package app.listeners;

import android.view.View;

/**
 * Clears the button focus that MishClickListener set, 300 ms after that click.
 */
public class MishClearHighlightRunnable implements Runnable {
    public final MishClickListener owner;
    public final View view;

    public MishClearHighlightRunnable(MishClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        this.owner.mish.onButtonFocusChanged(this.view, false);
    }
}
