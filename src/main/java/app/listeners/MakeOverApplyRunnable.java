package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class MakeOverApplyRunnable implements Runnable {
    public final MakeOverProcessListener owner;
    public final View view;

    public MakeOverApplyRunnable(MakeOverProcessListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // When the app is in the background, nothing is saved and only the highlight and dialog are
        // cleared. Otherwise the screenshot is saved and returned as erase_image.
        if (owner.makeOver.isAppInBackground(owner.makeOver.getApplicationContext())) {
            owner.makeOver.highlightButton(view, false);
            owner.makeOver.progressDialog.dismiss();
        } else {
            // saveTempBitmap returns null when nothing was written; the screen then stays open.
            Uri uri = owner.makeOver.saveTempBitmap(owner.makeOver.captureScreenshot());
            if (uri == null) {
                owner.makeOver.highlightButton(view, false);
                owner.makeOver.progressDialog.dismiss();
                Toast.makeText(owner.makeOver, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("erase_image", uri.toString());
            owner.makeOver.setResult(Activity.RESULT_OK, intent);
            owner.makeOver.highlightButton(view, false);
            // The dialog is dismissed before finish, so it is closed before the activity finishes.
            owner.makeOver.progressDialog.dismiss();
            owner.makeOver.finish();
        }
    }
}
