/*
 * Ad-close callback that MakeOverLoadTask hands to the interstitial manager. When the ad closes,
 * it opens MakeOver for a result with the activity's requestCodeSeventyThree, passes the image
 * under "image_Uri", and dismisses the progress dialog. It reaches EditOptionsActivity through the
 * task's owning MakeOverLaunchRunnable.
 */
package app.listeners;

import android.content.Intent;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.MakeOver;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

public class MakeOverLaunchCallback implements AdCloseListener {
    public final MakeOverLoadTask owner;
    public MakeOverLaunchCallback(MakeOverLoadTask owner) { this.owner = owner; }
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.owner.activity, MakeOver.class);
        CommonUtils.putOptionsExtra(owner.owner.activity, intent, "image_Uri");
        owner.owner.activity.startActivityForResult(intent, owner.owner.activity.requestCodeSeventyThree);
        EditOptionsActivity.getProgressDialog(owner.owner.activity).dismiss();
    }
}
