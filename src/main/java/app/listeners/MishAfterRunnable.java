/*
 * Finishes the BlendMish processing step that MishProgressClickListener starts 500 ms earlier.
 * When the app is still in front, it saves a screenshot and returns it to the caller. On every
 * path it clears the button focus and dismisses the progress dialog, which must be set before this
 * runs.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.BlendMish;

public class MishAfterRunnable implements Runnable {
    public final MishProgressClickListener owner;
    public final View view;

    public MishAfterRunnable(MishProgressClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // Only when the app is not in the background is the screenshot saved and returned under
        // "erase_image_blendmish" with RESULT_OK.
        if (!this.owner.mish.isAppInBackground(this.owner.mish.getApplicationContext())) {
            Uri uri = this.owner.mish.saveBitmapToTemp(this.owner.mish.captureScreenshot());
            // A failed save keeps the activity open and reports the error. The early return skips
            // the shared cleanup below, because that cleanup is done here.
            if (uri == null) {
                this.owner.mish.onButtonFocusChanged(this.view, false);
                BlendMish.getProgressDialog(this.owner.mish).dismiss();
                Toast.makeText(this.owner.mish, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("erase_image_blendmish", uri.toString());
            this.owner.mish.setResult(Activity.RESULT_OK, intent);
            this.owner.mish.finish();
        }
        // This cleanup also runs after finish on the successful path.
        this.owner.mish.onButtonFocusChanged(this.view, false);
        BlendMish.getProgressDialog(this.owner.mish).dismiss();
    }
}
