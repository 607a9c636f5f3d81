/*
 * Runs the save step of the effects screen. It first checks that no other app is in front, then
 * captures the layout and saves it as a temporary image. On success it returns the image URI as
 * the result and finishes; on failure it shows a message and keeps the screen open. Every path
 * clears the button highlight and dismisses the progress dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.EffectsActivity;

/**
 * Saves the edited image and returns its URI to the caller. It aborts if another app is in front.
 */
public class EffectsSaveRunnable implements Runnable {

    /**
     * The activity is reached through the click listener that posted this runnable.
     */
    public final EffectsProcessClickListener owner;
    /**
     * The view whose highlight is cleared on every path.
     */
    public final View view;

    public EffectsSaveRunnable(EffectsProcessClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // Aborts without saving or finishing, but still clears the highlight and the progress
        // dialog.
        if (this.owner.activity.isAnotherAppOnTop(this.owner.activity.getApplicationContext())) {
            this.owner.activity.highlightSelected(view, false);
            EffectsActivity.getProgressDialog(this.owner.activity).dismiss();
            return;
        }
        EffectsActivity effectsActivity = this.owner.activity;
        // The layout is captured first and then written. A null URI means the save failed.
        Uri saved = effectsActivity.saveTempImage(effectsActivity.captureLayout());
        if (saved == null) {
            this.owner.activity.highlightSelected(view, false);
            EffectsActivity.getProgressDialog(this.owner.activity).dismiss();
            // The screen stays open, so the user can try again.
            Toast.makeText(effectsActivity, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent output = new Intent();
        // The caller receives the saved image as a URI string under "erase_image".
        output.putExtra("erase_image", saved.toString());
        // The result is set before finish, so the caller receives it.
        this.owner.activity.setResult(Activity.RESULT_OK, output);
        this.owner.activity.highlightSelected(view, false);
        // The dialog is dismissed before finish, in every path.
        EffectsActivity.getProgressDialog(this.owner.activity).dismiss();
        this.owner.activity.finish();
    }
}
