/*
 * On click, shows a progress dialog, highlights the tapped view, and after half a second runs
 * FramesResultRunnable on the activity's handler to return the framed image.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.Frames;

public class FramesProcessListener implements View.OnClickListener {
    public final Frames frames;

    public FramesProcessListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The dialog is stored on the activity so FramesResultRunnable can dismiss it on each of
        // its paths.
        this.frames.setProgressDialog(ProgressDialog.show(this.frames, "Please Wait", "Image is processing"));
        this.frames.highlightSelected(view, true);
        this.frames.getHandler().postDelayed(new FramesResultRunnable(this, view), 500L);
    }
}
