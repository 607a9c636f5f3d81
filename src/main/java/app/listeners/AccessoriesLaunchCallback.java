/*
 * Opens the Accessories screen once an interstitial closes, reaching the activity through
 * owner.owner, the task and then its launcher. It passes the image extra, starts the screen for a
 * result and then hides the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;
import com.example.maneditorapp.Activity.Accessories;
import com.example.maneditorapp.Activity.EditOptionsActivity;

/**
 * Callback that opens Accessories and dismisses the progress dialog.
 */
public class AccessoriesLaunchCallback implements AdCloseListener {

    public final AccessoriesOpenTask owner;

    public AccessoriesLaunchCallback(AccessoriesOpenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.owner.activity, Accessories.class);
        CommonUtils.putOptionsExtra(owner.owner.activity, intent, "image_Uri");
        // The Accessories result comes back to the activity's onActivityResult under request code
        // 72.
        owner.owner.activity.startActivityForResult(intent, 72);
        // The progress dialog is dismissed only here, after the launch.
        EditOptionsActivity.getProgressDialog(owner.owner.activity).dismiss();
    }
}
