/*
 * Dialog button handler for StartActivity that keeps no reference to it; a button press runs no
 * code here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.maneditorapp.Activity.StartActivity;

public class StartDialogClickListener implements DialogInterface.OnClickListener {
    public StartDialogClickListener(StartActivity startActivity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
