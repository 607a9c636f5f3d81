/*
 * Runs after the blur apply delay to close the screen with the edited image. It captures the
 * drawing view's bitmap, saves it to a temporary file and returns that file's URI as the OK
 * result. Each exit path removes the button highlight and dismisses the progress dialog opened by
 * BlurApplyDelayedListener.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class BlurDelayedSaveRunnable implements Runnable {
    public final BlurApplyDelayedListener owner;
    public final View v;

    public BlurDelayedSaveRunnable(BlurApplyDelayedListener owner, View v) {
        this.owner = owner;
        this.v = v;
    }

    @Override
    public void run() {
        // If the app went to the background during the delay, nothing is saved and the screen
        // stays open.
        if (owner.blur.isAppInBackground(owner.blur.getApplicationContext())) {
            owner.blur.onButtonFocusChanged(v, false);
            owner.blur.progressDialog.dismiss();
            return;
        }

        Bitmap newBitmap = owner.blur.mDrawingView.captureBitmap();

        Uri newUri = owner.blur.saveBitmapToTemp(newBitmap);
        // A null URI means the save failed; the screen stays open and a toast tells the user.
        if (newUri == null) {
            owner.blur.onButtonFocusChanged(v, false);
            owner.blur.progressDialog.dismiss();
            Toast.makeText(owner.blur, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent resultIntent = new Intent();
        // The caller reads the URI string under "erase_image".
        resultIntent.putExtra("erase_image", newUri.toString());
        owner.blur.setResult(Activity.RESULT_OK, resultIntent);

        owner.blur.onButtonFocusChanged(v, false);
        owner.blur.progressDialog.dismiss();
        owner.blur.finish();
    }
}
