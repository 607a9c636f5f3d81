/*
 * Back button handler that delegates to the activity's onBackPressed, so the button behaves the
 * same as the system back key.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MyCreationActivity;

/**
 * UI click listener for the Back button in MyCreationActivity.
 */
public class MyCreationBackClickListener implements View.OnClickListener {

    public final MyCreationActivity activity;

    public MyCreationBackClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
