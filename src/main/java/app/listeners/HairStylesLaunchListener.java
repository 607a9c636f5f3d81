/*
 * Runs when an ad is closed. It lets CommonUtils.putOptionsExtra fill an intent under "image_Uri",
 * starts HairStylesActivity for a result with request code 71 from the owning EditOptionsActivity,
 * and dismisses that activity's progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesLaunchListener implements AdCloseListener {

    public final HairStylesAdTask task;

    public HairStylesLaunchListener(HairStylesAdTask task){
        this.task=task;
    }
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(task.owner.activity, HairStylesActivity.class);
        CommonUtils.putOptionsExtra(task.owner.activity, intent, "image_Uri");
        task.owner.activity.startActivityForResult(intent, 71);
        EditOptionsActivity.getProgressDialog(task.owner.activity).dismiss();
    }
}
