/*
 * Finishes the Accessories screen after the apply step, reaching the activity through its
 * AccessoriesApplyListener owner. The screen stays open when another app is in front or when
 * saving fails; otherwise the saved screenshot is returned and the screen closes. Every path
 * clears the button highlight and dismisses the progress dialog, so the dialog must already be set
 * when this runs.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesFinishRunnable implements Runnable {
    public final AccessoriesApplyListener owner;
    public final View view;

    public AccessoriesFinishRunnable(AccessoriesApplyListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // With another app in front, no capture is attempted, and only the highlight and the
        // dialog are cleared.
        if (this.owner.accessories.isOtherAppInForeground(this.owner.accessories)) {
            this.owner.accessories.highlightCategory(this.view, false);
            this.owner.accessories.getProgressDialog().dismiss();
            return;
        }
        // Otherwise the screenshot is saved; when it cannot be, the activity stays open. Its URI is returned under "erase_image" with
        // RESULT_OK before finishing.
        Uri saveTempImage = this.owner.accessories.saveTempImage(this.owner.accessories.captureScreenshot());
        if (saveTempImage == null) {
            this.owner.accessories.highlightCategory(this.view, false);
            this.owner.accessories.getProgressDialog().dismiss();
            Toast.makeText(this.owner.accessories, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("erase_image", saveTempImage.toString());
        this.owner.accessories.setResult(Activity.RESULT_OK, intent);
        this.owner.accessories.highlightCategory(this.view, false);
        this.owner.accessories.getProgressDialog().dismiss();
        this.owner.accessories.finish();
    }
}
