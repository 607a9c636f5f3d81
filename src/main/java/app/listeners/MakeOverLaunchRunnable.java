/*
 * Launches MakeOver from EditOptionsActivity, either at once or through MakeOverLoadTask when an
 * interstitial is loaded. The direct path covers a missing interstitialManager, no network, or no
 * loaded ad. It starts MakeOver with requestCodeSeventyThree and dismisses the progress dialog.
 * The ad path leaves both steps to MakeOverLaunchCallback once the ad closes.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.MakeOver;

/**
 * Opens MakeOver, showing an interstitial first only when interstitialManager exists, the network is up and
 * the ad is ready.
 */
public class MakeOverLaunchRunnable implements Runnable {
    public final EditOptionsActivity activity;
    public MakeOverLaunchRunnable(EditOptionsActivity a) { this.activity = a; }
    @Override
    public void run() {
        // The null check is evaluated first, so isAdLoaded is never called on a missing manager.
        if (activity.interstitialManager == null || !AdChecker.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, MakeOver.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, activity.requestCodeSeventyThree);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
        } else if (activity.interstitialManager.isAdLoaded(activity)) {
            // This path neither starts MakeOver nor dismisses the dialog here.
            new MakeOverLoadTask(this).execute();
        } else {
            Intent intent = new Intent(activity, MakeOver.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, activity.requestCodeSeventyThree);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
        }
    }
}
