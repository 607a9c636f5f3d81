/*
 * Shows a Please Wait dialog and highlights the button. 500 ms later, on the activity's handler,
 * it runs HairStylesFinishTask to save and return the result.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesProcessListener implements View.OnClickListener {
    public final HairStylesActivity activity;

    public HairStylesProcessListener(HairStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity so HairStylesFinishTask can dismiss it on each of its exit paths.
        HairStylesActivity.setProgressDialog(activity, ProgressDialog.show(activity, "Please Wait", "Image is processing"));
        activity.highlightButton(view, true);
        HairStylesActivity.getHandler(activity).postDelayed(new HairStylesFinishTask(this, view), 500);
    }
}
