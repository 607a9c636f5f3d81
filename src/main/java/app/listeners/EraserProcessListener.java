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
        eraser.setProgressDialog(ProgressDialog.show(eraser, "Please Wait", "Image is processing"));
        eraser.setZoomSelection(v, true);
        // The dialog and zoom highlight are set before the save is posted, so both show during the
        // 500 ms wait.
        eraser.getHandler().postDelayed(new EraserDelayedSaveRunnable(this, v), 500);
    }
}
