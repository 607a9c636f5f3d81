/*
 * Runnable that opens the Suits screen from EditOptionsActivity, the same way HairStylesLauncher
 * opens hair styles. The request code comes from the activity's requestCodeSeventyThreeAlt field.
 * Both direct branches build the same intent with the image_Uri extra and dismiss the progress
 * dialog. Only the ad path defers to SuitsLaunchTask.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.Suits;

public class SuitsLauncher implements Runnable {
    public final EditOptionsActivity activity;

    public SuitsLauncher(EditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Suits opens directly unless an editor view exists, ads are allowed and an ad is loaded.
        // In that case SuitsLaunchTask shows the ad first.
        if (activity.interstitialManager != null && AdChecker.isNetworkAvailable(activity)) {
            if (activity.interstitialManager.isAdLoaded(activity)) {
                // On this path the progress dialog stays up until the ad closes and
                // SuitsLaunchCallback dismisses it.
                new SuitsLaunchTask(this).execute();
            } else {
                Intent intent = new Intent(activity, Suits.class);
                CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
                activity.startActivityForResult(intent, activity.requestCodeSeventyThreeAlt);
                EditOptionsActivity.getProgressDialog(activity).dismiss();
            }
        } else {
            // Reached when there is no interstitialManager or no network. It does the same direct
            // start as the not-loaded branch above.
            Intent intent = new Intent(activity, Suits.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, activity.requestCodeSeventyThreeAlt);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
        }
    }
}
