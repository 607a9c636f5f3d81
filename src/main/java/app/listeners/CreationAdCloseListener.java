/*
 * Opens MyCreationActivity from the AdLoadTask's activity once the interstitial that AdLoadTask
 * showed is closed, so the creations screen follows the ad.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import com.example.maneditorapp.Activity.MyCreationActivity;

public class CreationAdCloseListener implements AdCloseListener {
    public final AdLoadTask owner;

    public CreationAdCloseListener(AdLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.startActivity(new Intent(this.owner.activity, MyCreationActivity.class));
    }
}
