/*
 * Shows the splash layout while an interstitial ad loads and a SplashCountdownTimer runs for 5000
 * ms, ticking every 1000 ms. Both listeners are given this activity, and getAdManager exposes the
 * ad to them. onDestroy cancels the timer so it cannot fire after the screen is gone.
 */
package com.example.maneditorapp.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.ads.AdIds;
import app.listeners.SplashAdCallback;
import app.listeners.SplashCountdownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import womantraditionaldress.girldresssuit.womendress6.R;

public class SplashScreenActivity extends Activity {
    public InterstitialAd adManager;


    public CountDownTimer timer = null;


    public static InterstitialAd getAdManager(SplashScreenActivity activity) {
        return activity.adManager;
    }

    @Override
    public void onBackPressed() {

        finish();
        System.exit(0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        this.adManager = new InterstitialAd(this);
        this.adManager.setAdUnitId(AdIds.bannerAdId);
        this.adManager.setAdListener(new SplashAdCallback(this));
        this.adManager.loadAd(new AdRequest.Builder().build());

        startTimer();

    }

    public void startTimer() {
        timer = new SplashCountdownTimer(this, 5000L, 1000L);
        timer.start();
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();

    }


    /**
     * timer is null until startTimer runs. Any exception from cancel is swallowed so that
     * onDestroy still reaches super.
     */
    public void cancelTimer() {
        try {
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
        }
    }


}
