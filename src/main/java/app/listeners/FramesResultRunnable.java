/*
 * Ends the Frames screen with the framed image as its result. Unless another app is on top, it
 * captures a screenshot, passes it to saveBitmapToTemp and returns the Uri string under
 * "erase_image" with RESULT_OK. On every path it clears the view highlight and dismisses the
 * progress dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.Frames;

public class FramesResultRunnable implements Runnable {
    public final View view;
    public final FramesProcessListener owner;

    public FramesResultRunnable(FramesProcessListener framesProcessListener, View view) {
        this.owner = framesProcessListener;
        this.view = view;
    }

    @Override
    public void run() {
        // When another app is on top, no capture is taken and the screen stays open.
        if (this.owner.frames.isOtherAppOnTop(this.owner.frames.getApplicationContext())) {
            this.owner.frames.highlightSelected(this.view, false);
            owner.frames.getProgressDialog().dismiss();
            return;
        }
        Uri uri = this.owner.frames.saveBitmapToTemp(this.owner.frames.captureScreenshot());
        // A null Uri means the save gave nothing back; the screen stays open and a toast reports
        // it.
        if (uri == null) {
            this.owner.frames.highlightSelected(this.view, false);
            owner.frames.getProgressDialog().dismiss();
            Toast.makeText(this.owner.frames, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("erase_image", uri.toString());
        this.owner.frames.setResult(Activity.RESULT_OK, intent);
        this.owner.frames.highlightSelected(this.view, false);
        owner.frames.getProgressDialog().dismiss();
        // finish follows setResult, so the caller receives RESULT_OK with the extra.
        this.owner.frames.finish();
    }
}
