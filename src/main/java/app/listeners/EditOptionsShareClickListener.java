package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.ads.AdChecker;
import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for Share button in EditOptionsActivity.
 */
public class EditOptionsShareClickListener implements View.OnClickListener {

    public final EditOptionsActivity activity;

    public EditOptionsShareClickListener(EditOptionsActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint warning is suppressed because ShareAdDelayTask holds this listener and, through it,
     * the activity.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // The delayed ad path runs only when interstitialManager exists, AdChecker allows it and the ad
        // is ready. Every other case saves and opens ShareActivity at once.
        if (activity.interstitialManager != null && AdChecker.isNetworkAvailable(activity)) {
            if (activity.interstitialManager.isAdLoaded(activity)) {
                // Saving happens later in ShareImageCallback, after the 500 ms wait and the ad
                // helper's callback.
                new ShareAdDelayTask(this).execute();
            } else {
                // Same steps as the else branch below and ShareImageCallback.onAdClosed, so all
                // three must change together.
                EditOptionsActivity.getGalleryImage(activity).invalidate();
                BitmapDrawable drawable = (BitmapDrawable) EditOptionsActivity.getGalleryImage(activity).getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                // The PNG scan below depends on this file path.
                File filepath = EditOptionsActivity.saveBitmapToFile(activity, bitmap);
                if (filepath == null) {
                    Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaScannerConnection.scanFile(
                    activity,
                    new String[]{String.valueOf(filepath.getAbsolutePath())},
                    new String[]{"image/png"},
                    null
                );
                activity.startActivity(new Intent(activity, ShareActivity.class));
                // The fade transition must follow startActivity to apply to this switch.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            EditOptionsActivity.getGalleryImage(activity).invalidate();
            BitmapDrawable drawable = (BitmapDrawable) EditOptionsActivity.getGalleryImage(activity).getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            File filepath = EditOptionsActivity.saveBitmapToFile(activity, bitmap);
            if (filepath == null) {
                Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(
                activity,
                new String[]{String.valueOf(filepath.getAbsolutePath())},
                new String[]{"image/png"},
                null
            );
            activity.startActivity(new Intent(activity, ShareActivity.class));
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
