/*
 * Dialog button handler that finishes the eraser screen on any button, without setting a result
 * here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.maneditorapp.Activity.Eraser;

public class EraserCloseListener implements DialogInterface.OnClickListener {
    public final Eraser eraser;

    public EraserCloseListener(Eraser eraser) {
        this.eraser = eraser;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
            eraser.finish();
    }
}
