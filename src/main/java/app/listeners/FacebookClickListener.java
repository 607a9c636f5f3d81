/*
 * Hands a Facebook button tap to MoreClickListener.shareTo with the Facebook package name, so a
 * device without that app gets a toast instead of a crash.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for the Facebook button in ShareActivity: sends the shown image to Facebook.
 */
public class FacebookClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public FacebookClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MoreClickListener.shareTo(activity, "com.facebook.katana", "Facebook");
    }
}
