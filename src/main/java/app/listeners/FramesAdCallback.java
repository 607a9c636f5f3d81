/*
 * Runs when the interstitial closes. It reaches the EditOptionsActivity through the owner of its
 * InterstitialLoadTask, opens Frames for a result with code 76 and the image_Uri extra set by
 * CommonUtils.putOptionsExtra, then dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.Frames;

public class FramesAdCallback implements AdCloseListener {
    public final InterstitialLoadTask launcher;

    public FramesAdCallback(InterstitialLoadTask launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(launcher.owner.activity, Frames.class);
        CommonUtils.putOptionsExtra(launcher.owner.activity, intent, "image_Uri");
        launcher.owner.activity.startActivityForResult(intent, 76);
        EditOptionsActivity.getProgressDialog(launcher.owner.activity).dismiss();
    }
}
