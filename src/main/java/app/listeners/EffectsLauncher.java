/*
 * Opens EffectsActivity with request code 75 from EditOptionsActivity, either directly or after an
 * interstitial. The ad path runs EffectsAdTask, which waits 500 ms and shows the ad.
 * EffectsAdCallback then launches the activity and dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.EffectsActivity;

/**
 * Opens EffectsActivity with request code 75. The interstitial comes first only when interstitialManager
 * exists, ads are enabled and the ad is ready.
 */
public class EffectsLauncher implements Runnable {
    public final EditOptionsActivity activity;

    public EffectsLauncher(EditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No manager, or a false result from isNetworkAvailable, means the activity opens
        // directly.
        if (activity.interstitialManager == null || !AdChecker.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, EffectsActivity.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, 75);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
            return;
        }
        // Only a loaded ad takes the delayed path. The progress dialog stays up until
        // EffectsAdCallback dismisses it.
        if (activity.interstitialManager.isAdLoaded(activity)) {
            new EffectsAdTask(this).execute(new Void[0]);
            return;
        }
        // Reached when the network check passes but no ad is loaded yet.
        Intent intent2 = new Intent(activity, EffectsActivity.class);
        CommonUtils.putOptionsExtra(activity, intent2, "image_Uri");
        activity.startActivityForResult(intent2, 75);
        EditOptionsActivity.getProgressDialog(activity).dismiss();
    }
}
