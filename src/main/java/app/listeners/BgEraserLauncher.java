/*
 * Opens the background eraser screen from EditOptionsActivity and puts an interstitial ad in front
 * of it when possible. With an interstitial manager, network access and a loaded ad, it hands off
 * to AdDelayTask, whose close listener later starts BgEraser. Otherwise it starts BgEraser at once
 * with the image Uri extra under request code 74 and dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.BgEraser;
import com.example.maneditorapp.Activity.EditOptionsActivity;

public class BgEraserLauncher implements Runnable {
    public final EditOptionsActivity activity;

    public BgEraserLauncher(EditOptionsActivity editOptionsActivity) {
        this.activity = editOptionsActivity;
    }

    @Override
    public void run() {
        // Falls through to a direct launch when interstitialManager is null or no ad is available.
        if (this.activity.interstitialManager != null && AdChecker.isNetworkAvailable(this.activity)) {
            if (this.activity.interstitialManager.isAdLoaded(activity)) {
                // The direct launch below is skipped; EraserAdCloseListener performs the same
                // launch after the ad.
                new AdDelayTask(this).execute(new Void[0]);
                return;
            }
            Intent intent = new Intent(this.activity, BgEraser.class);
            CommonUtils.putOptionsExtra(this.activity, intent, "image_Uri");
            this.activity.startActivityForResult(intent, 74);
            EditOptionsActivity.getProgressDialog(this.activity).dismiss();
            return;
        }
        Intent intent = new Intent(this.activity, BgEraser.class);
        CommonUtils.putOptionsExtra(this.activity, intent, "image_Uri");
        this.activity.startActivityForResult(intent, 74);
        EditOptionsActivity.getProgressDialog(this.activity).dismiss();
    }
}
