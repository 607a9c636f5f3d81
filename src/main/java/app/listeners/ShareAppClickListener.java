/*
 * Shares a text message containing a store link to this app through a system chooser titled "Share
 * App".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.maneditorapp.Activity.StartActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public ShareAppClickListener(StartActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/*");
        StringBuilder msg = new StringBuilder("Download the best men beauty app. So Download now  https://play.google.com/store/apps/details?id=");
        // The package name is appended right after "id=", so the link points at this app's own
        // listing.
        msg.append(this.activity.getPackageName());
        String shareText = msg.toString();
        intent.putExtra("android.intent.extra.TEXT", shareText);
        this.activity.startActivity(Intent.createChooser(intent, "Share App"));
    }
}
