/*
 * Clears the highlight on the tapped view. AccessoriesClickListener posts this 300 ms after the
 * tap, so the highlight shows only briefly.
 */
package app.listeners;

import android.view.View;

public class AccessoriesHideRunnable implements Runnable {
    public final AccessoriesClickListener owner;
    public final View view;

    public AccessoriesHideRunnable(AccessoriesClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        this.owner.accessories.highlightCategory(this.view, false);
    }
}
