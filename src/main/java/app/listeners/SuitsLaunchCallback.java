/*
 * Runs when the interstitial ad closes. It builds an intent for the Suits screen, adds the options
 * extra under image_Uri, starts the screen for a result and dismisses the edit options progress
 * dialog.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.Suits;

public class SuitsLaunchCallback implements AdCloseListener {
    public final SuitsLaunchTask owner;

    public SuitsLaunchCallback(SuitsLaunchTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.owner.activity, Suits.class);
        CommonUtils.putOptionsExtra(owner.owner.activity, intent, "image_Uri");
        // The result comes back to the edit options screen under requestCodeSeventyThreeAlt.
        owner.owner.activity.startActivityForResult(intent, owner.owner.activity.requestCodeSeventyThreeAlt);
        EditOptionsActivity.getProgressDialog(owner.owner.activity).dismiss();
    }
}
