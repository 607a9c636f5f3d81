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
        // Starts MainActivity instead of popping back like ShareBackClickListener. The flags are a
        // raw int passed as they stand.
        intent.addFlags(335577088);
        activity.startActivity(intent);
    }
}
