/*
 * A Runnable that chooses between two ways of opening the hair styles screen. With no interstitial
 * manager, no network or no loaded ad, it starts HairStylesActivity with the image URI extra and
 * closes EditOptionsActivity's progress dialog itself. Otherwise it hands off to HairStylesAdTask,
 * which waits and shows the ad first. Either way, the progress dialog must already exist when this
 * runs.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdChecker;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.HairStylesActivity;

/**
 * Opens the hair styles screen, showing an ad first when one can be shown.
 */
public class HairStylesLauncher implements Runnable {

    public final EditOptionsActivity activity;
    public HairStylesLauncher(EditOptionsActivity editOptionsActivity){
        this.activity=editOptionsActivity;
    }
    @Override
    public void run() {
        // Without a usable ad, open the hair styles screen right away
        if (this.activity.interstitialManager == null || !AdChecker.isNetworkAvailable(this.activity) || !this.activity.interstitialManager.isAdLoaded(this.activity)) {
            Intent intent = new Intent(this.activity, HairStylesActivity.class);
            CommonUtils.putOptionsExtra(this.activity, intent, "image_Uri");
            // The result comes back to EditOptionsActivity's onActivityResult under request code
            // 71.
            this.activity.startActivityForResult(intent, 71);
            // This path closes the progress dialog itself. The ad path closes it in
            // HairStylesLaunchListener.
            EditOptionsActivity.getProgressDialog(this.activity).dismiss();
            return;
        }
        // Handles the wait and the ad display off this call.
        new HairStylesAdTask(this).execute(new Void[0]);
    }

}
