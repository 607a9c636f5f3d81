/*
 * Builds one image share intent for ShareActivity and reuses it for every share button.
 * buildShareIntent wraps the file at ShareActivity.getPath in a content URI from the app's
 * FileProvider. shareTo pins that intent to one package for the app buttons and catches
 * ActivityNotFoundException. onClick wraps the intent in a system chooser instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.maneditorapp.Activity.ShareActivity;

import java.io.File;

/**
 * UI click listener for the More button in ShareActivity: sends the shown image to any app the
 * user picks.
 */
public class MoreClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public MoreClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * ACTION_SEND of the shown file through the FileProvider, with read access granted. The
     * app-specific buttons add their package to it.
     */
    public static Intent buildShareIntent(ShareActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority string must match the provider declared in the manifest. getUriForFile
        // throws IllegalArgumentException for a path outside that provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                "com.example.maneditorapp.provider", new File(ShareActivity.getPath(activity))));
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Sends the image to the given app; a toast tells the user when that app is not installed.
     */
    public static void shareTo(ShareActivity activity, String packageName, String appName) {
        Intent intent = buildShareIntent(activity);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(buildShareIntent(activity), "Share Image"));
    }
}
