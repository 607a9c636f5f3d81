/*
 * Runs when the share interstitial closes. It saves the gallery view's bitmap to a file through
 * EditOptionsActivity, asks the media scanner to index it as a PNG and opens ShareActivity with a
 * fade. It reaches the activity through task.owner.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

import app.ads.AdCloseListener;
import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.ShareActivity;

/**
 * Callback that saves the edited image and opens ShareActivity.
 */
public class ShareImageCallback implements AdCloseListener {

    public final ShareAdDelayTask task;

    public ShareImageCallback(ShareAdDelayTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        // save image
        EditOptionsActivity.getGalleryImage(task.owner.activity).invalidate();
        // This cast requires the gallery view's drawable to be a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) EditOptionsActivity.getGalleryImage(task.owner.activity).getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        // A null path means the save failed. The user gets a toast, and neither the scan nor
        // ShareActivity runs.
        File filepath = EditOptionsActivity.saveBitmapToFile(task.owner.activity, bitmap);
        if (filepath == null) {
            Toast.makeText(task.owner.activity, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan is asked for with no completion callback, so ShareActivity opens without
        // waiting for indexing.
        MediaScannerConnection.scanFile(
            task.owner.activity,
            new String[]{String.valueOf(filepath.getAbsolutePath())},
            new String[]{"image/png"},
            null
        );
        // start ShareActivity
        task.owner.activity.startActivity(new Intent(task.owner.activity, ShareActivity.class));
        // The fade animations must be set right after startActivity to apply to this transition.
        task.owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
