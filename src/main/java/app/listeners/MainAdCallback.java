/*
 * Starts MainActivity when the interstitial shown by StartAdTask closes. It uses the activity held
 * by the task's StartClickListener.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdCloseListener;

import com.example.maneditorapp.Activity.MainActivity;

public class MainAdCallback implements AdCloseListener {
    public final StartAdTask task;

    public MainAdCallback(StartAdTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        Activity activity = task.listener.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
