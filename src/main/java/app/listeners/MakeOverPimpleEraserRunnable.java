/*
 * Delayed second half of a pimple eraser click. MakeOverPimpleEraserListener posts it on
 * MakeOver's handler together with the clicked view.
 */
package app.listeners;

import android.view.View;

public class MakeOverPimpleEraserRunnable implements Runnable {
    public final MakeOverPimpleEraserListener owner;
    public final View v;
    public MakeOverPimpleEraserRunnable(MakeOverPimpleEraserListener owner, View v) {
        this.owner = owner;
        this.v = v;
    }

    @Override
    public void run() {
        // Runs 500 ms after MakeOverPimpleEraserListener and dismisses the progress dialog that
        // listener showed. progressDialog must still be set.
        owner.makeOver.highlightButton(v, false);
        // openBlendMishDelayed is called before the dismiss, so the dialog is still up while it
        // starts.
        owner.makeOver.openBlendMishDelayed();
        owner.makeOver.progressDialog.dismiss();
    }
}
