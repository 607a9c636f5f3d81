package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.maneditorapp.Activity.MainActivity;
import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for the Back button in ShareActivity (back to main).
 */
public class ShareBackToMainClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareBackToMainClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Starts MainActivity instead of popping back like ShareBackClickListener.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
