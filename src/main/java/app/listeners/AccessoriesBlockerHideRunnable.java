/*
 * When run, hides the Accessories screen's dontClickbtn view by making it invisible.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesBlockerHideRunnable implements Runnable {
    /**
     * Keeps the activity so the view can be looked up at run time rather than when the runnable is
     * built.
     */
    public final Accessories accessories;
    public AccessoriesBlockerHideRunnable(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void run() {
        // INVISIBLE hides dontClickbtn but keeps its layout space.
        accessories.dontClickbtn.setVisibility(View.INVISIBLE);
    }
}
