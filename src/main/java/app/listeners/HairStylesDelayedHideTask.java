/*
 * Posted by HairStylesApplyListener. It clears the highlight on the clicked view through the
 * listener's activity.
 */
package app.listeners;

import android.view.View;

public class HairStylesDelayedHideTask implements Runnable {
    public final HairStylesApplyListener owner;
    public final View view;

    public HairStylesDelayedHideTask(HairStylesApplyListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.activity.highlightButton(view, false);
    }
}
