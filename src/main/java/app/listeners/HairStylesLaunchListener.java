package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.HairStylesActivity;

/**
 * Runs once the ad is closed. It opens the hair styles screen in the same way as the no-ad path.
 */
public class HairStylesLaunchListener implements AdCloseListener {

    public final ImageCheckTask imageCheckTask;

    public HairStylesLaunchListener(ImageCheckTask imgCheckTask){
        this.imageCheckTask=imgCheckTask;
    }
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(imageCheckTask.owner.activity, HairStylesActivity.class);
        CommonUtils.putOptionsExtra(imageCheckTask.owner.activity, intent, "image_Uri");
        // Request code 71 is the same in both launch paths of the hair styles screen.
        imageCheckTask.owner.activity.startActivityForResult(intent, 71);
        // In the ad path, the progress dialog is dismissed only here, after the ad closes.
        EditOptionsActivity.getProgressDialog(imageCheckTask.owner.activity).dismiss();
    }
}
