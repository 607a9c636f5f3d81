/*
 * Opens Blur for a result from EditOptionsActivity, either at once or after an interstitial. The
 * ad path hands off to BlurAdTask, which waits 500 ms and shows the ad. BlurAdCallback then opens
 * Blur and dismisses the progress dialog when the ad closes.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.Blur;
import com.example.maneditorapp.Activity.EditOptionsActivity;

/**
 * Opens Blur. An interstitial is shown first only when interstitialManager exists, ads are enabled and the
 * ad is ready. Every other case opens Blur at once.
 */
public class BlurLauncher implements Runnable {
    public final EditOptionsActivity activity;

    public BlurLauncher(EditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No manager, or a false result from isNetworkAvailable, means Blur opens directly.
        if (activity.interstitialManager == null || !AdChecker.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, Blur.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, activity.requestCodeSeventySeven);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
            return;
        }
        // Only a loaded ad takes the delayed path. The progress dialog stays up until
        // BlurAdCallback dismisses it.
        if (activity.interstitialManager.isAdLoaded(activity)) {
            new BlurAdTask(this).execute();
            return;
        }
        // Reached when the network check passes but no ad is loaded yet.
        Intent intent = new Intent(activity, Blur.class);
        CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
        activity.startActivityForResult(intent, activity.requestCodeSeventySeven);
        EditOptionsActivity.getProgressDialog(activity).dismiss();
    }
}
