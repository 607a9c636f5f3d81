/*
 * Runs once per process before any activity. It switches the Facebook ad SDK into test mode for
 * debuggable builds, then initialises OneSignal push notifications.
 */
package com.example.maneditorapp.Activity;

import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.onesignal.OneSignal;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Ads run in test mode while this app is a debuggable build.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AdSettings.setTestMode(true);
        }

        // Notifications that arrive while the app is in front are shown as system notifications.
        // The device unsubscribes when the user turns notifications off.
        OneSignal.Builder config = OneSignal.startInit(this);
        config.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        config.unsubscribeWhenNotificationsAreDisabled(true);
        config.init();

    }
}
