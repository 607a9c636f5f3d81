/*
 * Listens to the splash interstitial. When the ad closes it finishes the splash activity and
 * starts StartActivity, the same exit SplashCountdownTimer takes when it runs out.
 */
package app.listeners;

import android.content.Intent;

import com.example.maneditorapp.Activity.SplashScreenActivity;
import com.example.maneditorapp.Activity.StartActivity;

import com.google.android.gms.ads.AdListener;

public class SplashAdCallback extends AdListener {
    public final SplashScreenActivity activity;

    public SplashAdCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent().setClass(activity, StartActivity.class);
        activity.finish();
        activity.startActivity(intent);
    }
}
