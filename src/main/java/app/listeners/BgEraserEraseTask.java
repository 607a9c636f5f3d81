/*
 * Opens the Eraser activity for a result with the current image. If another app is on top, it only
 * clears the tab highlight and dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;
import com.example.maneditorapp.Activity.Eraser;

public class BgEraserEraseTask implements Runnable {

    public final BgEraser eraser;
    public final View view;

    public BgEraserEraseTask(BgEraser eraser, View view) {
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
        Intent intent = new Intent(eraser, Eraser.class);
        // The URI goes as a string under image_Uri, and the literal BgEraser goes under
        // isComingFrom. The result returns under eraseRequestCode.
        intent.putExtra("image_Uri", eraser.imageUri.toString());
        intent.putExtra("isComingFrom", "BgEraser");
        eraser.startActivityForResult(intent, eraser.eraseRequestCode);
        eraser.setSelectedTab(view, false);
        BgEraser.getProgressDialog(eraser).dismiss();
        // stickerBitmaps is emptied only on the launch path, not when another app is on top.
        eraser.stickerBitmaps.clear();
    }
}
