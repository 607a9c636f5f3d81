/*
 * Starts saving the blur result: shows a progress dialog, highlights the clicked view, then posts
 * BlurDelayedSaveRunnable on the activity's handler to run 500 ms later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurApplyDelayedListener implements View.OnClickListener {
    public final Blur blur;
    public BlurApplyDelayedListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        // The dialog is kept on blur so the runnable can dismiss it on each of its exit paths.
        blur.progressDialog = ProgressDialog.show(blur, "Please Wait",
                "Image is processing");
        blur.onButtonFocusChanged(v, true);
        Blur.getHandler(blur).postDelayed(new BlurDelayedSaveRunnable(this, v), 500);
    }
}
