/*
 * Runs when the interstitial from BlurAdTask closes. It opens Blur for a result under
 * requestCodeSeventySeven, with the image_Uri extra filled by CommonUtils.putOptionsExtra, and
 * dismisses the EditOptionsActivity progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.Blur;
import com.example.maneditorapp.Activity.EditOptionsActivity;

public class BlurAdCallback implements AdCloseListener {
    public final BlurAdTask task;

    public BlurAdCallback(BlurAdTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(task.launcher.activity, Blur.class);
        CommonUtils.putOptionsExtra(task.launcher.activity, intent, "image_Uri");
        task.launcher.activity.startActivityForResult(intent, task.launcher.activity.requestCodeSeventySeven);
        EditOptionsActivity.getProgressDialog(task.launcher.activity).dismiss();
    }
}
