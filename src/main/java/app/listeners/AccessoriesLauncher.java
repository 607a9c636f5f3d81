/*
 * Opens the Accessories screen from EditOptionsActivity, with an interstitial ad first when one is
 * ready. If the activity has an interstitial manager, the network is available and an ad is
 * loaded, the work goes to AccessoriesOpenTask. Otherwise the activity starts Accessories at once
 * with the image Uri extra under request code 72, then dismisses its progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.Accessories;
import com.example.maneditorapp.Activity.EditOptionsActivity;

public class AccessoriesLauncher implements Runnable {
    public final EditOptionsActivity activity;

    public AccessoriesLauncher(EditOptionsActivity editOptionsActivity) {
        this.activity = editOptionsActivity;
    }

    @Override
    public void run() {
        // Falls through to a direct launch when interstitialManager is null or no ad is available.
        if (this.activity.interstitialManager != null && AdChecker.isNetworkAvailable(this.activity)) {
            if (this.activity.interstitialManager.isAdLoaded(activity)) {
                // On this path neither the launch nor the dialog dismissal happens here.
                new AccessoriesOpenTask(this).execute(new Void[0]);
                return;
            }
            Intent intent = new Intent(this.activity, Accessories.class);
            CommonUtils.putOptionsExtra(this.activity, intent, "image_Uri");
            this.activity.startActivityForResult(intent, 72);
            EditOptionsActivity.getProgressDialog(this.activity).dismiss();
            return;
        }
        Intent intent = new Intent(this.activity, Accessories.class);
        CommonUtils.putOptionsExtra(this.activity, intent, "image_Uri");
        this.activity.startActivityForResult(intent, 72);
        EditOptionsActivity.getProgressDialog(this.activity).dismiss();
    }
}
