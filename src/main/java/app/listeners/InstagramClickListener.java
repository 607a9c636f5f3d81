/*
 * Hands an Instagram button tap to MoreClickListener.shareTo with the Instagram package name, so a
 * device without that app gets a toast instead of a crash.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for the Instagram button in ShareActivity: sends the shown image to Instagram.
 */
public class InstagramClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public InstagramClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MoreClickListener.shareTo(activity, "com.instagram.android", "Instagram");
    }
}
