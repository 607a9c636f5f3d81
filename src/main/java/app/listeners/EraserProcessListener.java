/*
 * Shows a "Please Wait" progress dialog stored on the Eraser screen and marks the clicked button
 * selected. It then posts EraserDelayedSaveRunnable, given this listener and the view, on Eraser's
 * handler to run 500 ms later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserProcessListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserProcessListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        Eraser.setProgressDialog(eraser, ProgressDialog.show(eraser, "Please Wait", "Image is processing"));
        eraser.setModeSelected(v, true);
        Eraser.getHandler(eraser).postDelayed(new EraserDelayedSaveRunnable(this, v), 500);
    }
}
