/*
 * Starts the Frames screen from EditOptionsActivity for a result with request code 76. It passes
 * the image through CommonUtils.putOptionsExtra under "image_Uri" and dismisses the progress
 * dialog. When an interstitial is loaded, it hands off to InterstitialLoadTask instead, which
 * pauses briefly and then asks the manager to show the ad.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.Frames;

/**
 * Opens Frames, showing an interstitial first only when interstitialManager exists, the network is up and
 * the ad is ready.
 */
public class FramesLaunchRunnable implements Runnable {
    public final EditOptionsActivity activity;
    public FramesLaunchRunnable(EditOptionsActivity a) { this.activity = a; }
    @Override
    public void run() {
        // The null check comes first, so isAdLoaded is never called on a missing manager.
        if (activity.interstitialManager == null || !AdChecker.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, Frames.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, 76);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
        } else if (activity.interstitialManager.isAdLoaded(activity)) {
            // On this path Frames is not started and the progress dialog stays up here.
            new InterstitialLoadTask(this).execute(new Void[0]);
        } else {
            Intent intent = new Intent(activity, Frames.class);
            CommonUtils.putOptionsExtra(activity, intent, "image_Uri");
            activity.startActivityForResult(intent, 76);
            EditOptionsActivity.getProgressDialog(activity).dismiss();
        }
    }
}
