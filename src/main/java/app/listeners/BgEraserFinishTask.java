/*
 * Finishes BgEraser with its edited image. It makes the erase view background transparent,
 * captures the screen, saves the capture as a temporary image and returns that URI as erase_image
 * with RESULT_OK. If another app is on top or the save fails, the activity stays open and only the
 * tab highlight and progress dialog are cleared.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserFinishTask implements Runnable {

    public final BgEraser eraser;
    public final View view;

    public BgEraserFinishTask(BgEraser eraser, View view) {
        this.eraser = eraser;
        this.view = view;
    }

    @Override
    public void run() {
        if (eraser.isOtherAppOnTop(eraser.getApplicationContext())) {

            eraser.setSelectedTab(view, false);
            BgEraser.getProgressDialog(eraser).dismiss();
            return;
        }
        // #00ffffff has alpha 00, so the background is fully transparent when captureScreenshot
        // runs just after.
        BgEraser.getEraseImageView(eraser).setBackgroundColor(Color.parseColor("#00ffffff"));
        Uri captureScreenShotUri = eraser.saveTempBitmap(eraser.captureScreenshot());
        // A null URI means the save failed, so a toast is shown and finish is not called.
        if (captureScreenShotUri == null) {
            eraser.setSelectedTab(view, false);
            BgEraser.getProgressDialog(eraser).dismiss();
            Toast.makeText(eraser, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("erase_image", captureScreenShotUri.toString());
        eraser.setResult(Activity.RESULT_OK, intent);
        eraser.setSelectedTab(view, false);
        BgEraser.getProgressDialog(eraser).dismiss();
        eraser.finish();
    }
}
