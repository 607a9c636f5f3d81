/*
 * Runs after a delay to save the eraser's edited bitmap and return it to the caller. It reads the
 * bitmap from eraserView, has saveTempBitmap write it, and, when the activity's imageUri is
 * non-null afterwards, sets that URI as the OK result and finishes. The progress dialog is
 * dismissed on every path.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.Eraser;

public class EraserDelayedSaveRunnable implements Runnable {
    public final EraserProcessListener owner;
    public final View view;

    public EraserDelayedSaveRunnable(EraserProcessListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // If the app is in the background, the save is skipped, the mode highlight is cleared and
        // the dialog closes.
        if (owner.eraser.isInBackground(owner.eraser.getApplicationContext())) {
            owner.eraser.setModeSelected(view, false);
            owner.eraser.progressDialog.dismiss();
            return;
        }

        Eraser eraser = owner.eraser;
        eraser.bitmap = eraser.eraserView.getBitmap();
        // When getBitmap returns null or the file cannot be written, the screen stays open with
        // the dialog dismissed.
        if (eraser.bitmap != null) {
            eraser.saveTempBitmap(eraser.bitmap);
            // imageUri is checked after the save; null means no file could be used, so the screen
            // stays open with a toast.
            if (owner.eraser.imageUri == null) {
                owner.eraser.setModeSelected(view, false);
                owner.eraser.progressDialog.dismiss();
                Toast.makeText(owner.eraser, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent returnIntent;
            // isComingFrom must be non-null here; both branches build the same empty intent.
            if (owner.eraser.isComingFrom.equals("CricketEditor")) {
                returnIntent = new Intent();
            } else {
                returnIntent = new Intent();
            }
            // The result carries imageUri under "erase_image". It is not a value returned by
            // saveTempBitmap.
            returnIntent.putExtra("erase_image", owner.eraser.imageUri.toString());
            owner.eraser.setResult(Activity.RESULT_OK, returnIntent);
            // finish only schedules the close, so the dismissal and highlight calls after it still
            // run.
            owner.eraser.finish();
            owner.eraser.progressDialog.dismiss();
            owner.eraser.setModeSelected(view, true);
        } else {
            owner.eraser.setModeSelected(view, false);
            owner.eraser.progressDialog.dismiss();
        }
    }


}
