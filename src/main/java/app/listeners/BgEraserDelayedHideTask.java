/*
 * Clears the tab highlight on the given view by calling BgEraser.setSelectedTab with false.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserDelayedHideTask implements Runnable {

    public final BgEraser eraser;
    public final View view;

    public BgEraserDelayedHideTask(BgEraser eraser, View view) {
        this.eraser = eraser;
        this.view = view;
    }

    @Override
    public void run() {
        eraser.setSelectedTab(view, false);
    }

}
