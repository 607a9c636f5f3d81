package com.example.maneditorapp.Activity;

import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDexApplication;

import b.f.Ra;

import com.facebook.ads.AdSettings;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Ads run in test mode while this app is a debuggable build.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AdSettings.setTestMode(true);
        }

        Ra.b_2 config = Ra.e(this);
        config.a(Ra.j.Notification);
        config.a(true);
        config.a();

    }
}
