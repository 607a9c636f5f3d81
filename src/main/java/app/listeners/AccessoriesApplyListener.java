/*
 * Starts the accessories apply step: shows a progress dialog on the activity, highlights the
 * clicked view, then posts AccessoriesFinishRunnable on the activity's handler to run 500 ms
 * later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesApplyListener implements View.OnClickListener {
    public final Accessories accessories;
    public AccessoriesApplyListener(Accessories accessories) {
        this.accessories = accessories;
    }
    @Override
    public void onClick(View v) {
        accessories.setProgressDialog(ProgressDialog.show(accessories, "Please Wait",
                "Image is processing"));
        accessories.highlightCategory(v, true);
        // The runnable receives this listener and the clicked view, and reaches the activity
        // through the accessories field.
        accessories.getHandler().postDelayed(new AccessoriesFinishRunnable(this, v), 500);
    }
}
