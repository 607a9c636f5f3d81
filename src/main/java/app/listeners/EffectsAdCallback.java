/*
 * Runs when the interstitial from EffectsAdTask closes. It opens EffectsActivity for a result with
 * request code 75, with the image_Uri extra filled by CommonUtils.putOptionsExtra, and dismisses
 * the EditOptionsActivity progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.EffectsActivity;

public class EffectsAdCallback implements AdCloseListener {
    public final EffectsAdTask task;

    public EffectsAdCallback(EffectsAdTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(task.launcher.activity, EffectsActivity.class);
        CommonUtils.putOptionsExtra(task.launcher.activity, intent, "image_Uri");
        task.launcher.activity.startActivityForResult(intent, 75);
        EditOptionsActivity.getProgressDialog(task.launcher.activity).dismiss();
    }
}
