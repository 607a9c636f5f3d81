/*
 * Opens MainActivity directly unless adHelper exists, the network check passes and an ad is
 * loaded. In that case StartAdTask shows the ad and MainAdCallback opens MainActivity after it
 * closes.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.ads.AdChecker;

import com.example.maneditorapp.Activity.MainActivity;
import com.example.maneditorapp.Activity.StartActivity;

public class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant", "StaticFieldLeak"})
    public void onClick(View view) {
        if (activity.adHelper != null && AdChecker.isNetworkAvailable(activity)) {
            if (activity.adHelper.isAdLoaded(activity)) {
                new StartAdTask(this).execute(new Void[0]);
                return;
            }
            // The ad is not ready yet, so MainActivity opens without it.
            activity.startActivity(new Intent(activity, MainActivity.class));
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
