package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.Suits;

/**
 * Runs 500 ms after ProcessingClickListener's click and dismisses the dialog that click opened.
 */
public class ProcessDoneRunnable implements Runnable {
    public final ProcessingClickListener owner;
    public final View view;

    public ProcessDoneRunnable(ProcessingClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // If another app is on top, only the highlight and the dialog are cleared, and the
        // activity stays open.
        if (owner.suits.isAppInBackground(owner.suits.getApplicationContext())) {
            owner.suits.highlightCategory(view, false);
            Suits.getProgressDialog(owner.suits).dismiss();
            return;
        }
        // Otherwise the screenshot is saved. Its URI is returned under "erase_image" with
        // RESULT_OK, and then the activity finishes.
        Uri uri = owner.suits.saveBitmapToTemp(owner.suits.captureScreenshot());
        if (uri == null) {
            owner.suits.highlightCategory(view, false);
            Suits.getProgressDialog(owner.suits).dismiss();
            Toast.makeText(owner.suits, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("erase_image", uri.toString());
        owner.suits.setResult(Activity.RESULT_OK, intent);
        owner.suits.highlightCategory(view, false);
        Suits.getProgressDialog(owner.suits).dismiss();
        owner.suits.finish();
    }
}
