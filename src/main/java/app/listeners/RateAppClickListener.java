/*
 * Opens this app's store listing with a VIEW intent, building the link from the base URL plus
 * getPackageName. If no app handles the link directly, it retries through a system chooser. With
 * no network it only shows a toast and opens nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AdChecker;

import com.example.maneditorapp.Activity.StartActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public RateAppClickListener(StartActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        if (AdChecker.isNetworkAvailable(this.activity)) {
            try {
                // For a package named a.b.c, the link ends in details?id=a.b.c.
                StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
                url.append(this.activity.getPackageName());
                String urlText = url.toString();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlText));
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
                url.append(this.activity.getPackageName());
                String urlText = url.toString();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlText));
                // The system chooser opens even with no app for the link, and says so.
                this.activity.startActivity(Intent.createChooser(intent, null));
            }
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }
}
