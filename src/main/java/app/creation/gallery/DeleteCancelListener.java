/*
 * Handles the No button of the delete dialog: it only dismisses the dialog and leaves files and
 * rows untouched.
 */
package app.creation.gallery;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DeleteClickListener deleteClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
