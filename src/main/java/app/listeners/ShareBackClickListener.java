package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for the Back button in ShareActivity.
 */
public class ShareBackClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareBackClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns to the previous screen, unlike ShareBackToMainClickListener, which starts
        // MainActivity.
        activity.onBackPressed();
    }
}
