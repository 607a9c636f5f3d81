/*
 * Opens PrivacyPolicyActivity from StartActivity. With no network it first shows a short toast,
 * but it opens the page in both cases.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.AdChecker;

import com.example.maneditorapp.Activity.PrivacyPolicyActivity;
import com.example.maneditorapp.Activity.StartActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public PrivacyPolicyClickListener(StartActivity a) { this.activity = a; }
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        boolean connected = AdChecker.isNetworkAvailable(this.activity);
        if (!connected) Toast.makeText(this.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        Activity act = this.activity;
        // The intent is built on the application context but started by the activity, so the new
        // screen opens in the activity's task.
        act.startActivity(new Intent(act.getApplicationContext(), PrivacyPolicyActivity.class));
    }
}
