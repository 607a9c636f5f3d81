package com.example.maneditorapp.Activity;

import androidx.multidex.MultiDexApplication;

import b.f.Ra;

import com.facebook.ads.AdSettings;
import com.facebook.ads.BuildConfig;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // This BuildConfig belongs to the ad SDK, not this app.
        if (BuildConfig.DEBUG) {
            AdSettings.setTestMode(true);
        }

        Ra.b_2 config = Ra.e(this);
        config.a(Ra.j.Notification);
        config.a(true);
        config.a();

    }
}
