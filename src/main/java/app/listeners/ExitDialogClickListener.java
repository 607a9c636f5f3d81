/*
 * Closes StartActivity when the dialog button it is attached to is pressed; it does not check
 * which button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.maneditorapp.Activity.StartActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;
    public ExitDialogClickListener(StartActivity a) { this.activity = a; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
