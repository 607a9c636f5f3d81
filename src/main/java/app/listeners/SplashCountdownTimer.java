/*
 * Counts down the splash screen. It starts StartActivity when time runs out. On any tick with
 * under 2500 ms left and a loaded ad, it shows the ad and cancels itself through the activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.example.maneditorapp.Activity.SplashScreenActivity;
import com.example.maneditorapp.Activity.StartActivity;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountdownTimer(SplashScreenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent().setClass(activity, StartActivity.class);
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With a 1000 ms interval, a tick at 2000 ms left qualifies. If the ad is not loaded yet,
        // later ticks check again until onFinish.
        if (millisUntilFinished < 2500 && SplashScreenActivity.getAdManager(activity).isLoaded()) {
            SplashScreenActivity.getAdManager(activity).show();
            activity.cancelTimer();
        }
    }
}
