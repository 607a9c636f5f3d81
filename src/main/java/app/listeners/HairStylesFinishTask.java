package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.HairStylesActivity;

/**
 * Runs 500 ms after the process click. If the app is in the background, it only clears the
 * highlight and the dialog. Otherwise it returns a screenshot and finishes, or stays open with a
 * toast when the screenshot cannot be saved.
 */
public class HairStylesFinishTask implements Runnable {
    public final HairStylesProcessListener owner;
    public final View view;

    public HairStylesFinishTask(HairStylesProcessListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (owner.activity.isAppInBackground((Context) owner.activity)) {

            owner.activity.highlightButton(view, false);
            HairStylesActivity.getProgressDialog(owner.activity).dismiss();
            return;
        }
        // The captured screen is saved as a temp image, and its URI string goes back under
        // "erase_image" with RESULT_OK.
        Uri captureScreenShotUri = owner.activity.saveTempImage(owner.activity.captureScreen());
        if (captureScreenShotUri == null) {
            owner.activity.highlightButton(view, false);
            HairStylesActivity.getProgressDialog(owner.activity).dismiss();
            Toast.makeText(owner.activity, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("erase_image", captureScreenShotUri.toString());
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.highlightButton(view, false);
        HairStylesActivity.echoFlag(owner.activity, false);
        HairStylesActivity.getProgressDialog(owner.activity).dismiss();
        owner.activity.finish();
    }
}
