/*
 * Clears the eraser's addNewText flag and then dismisses the given dialog. The next confirm in
 * TextConfirmClickListener therefore restyles the existing text sticker instead of adding a new
 * one.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserDismissListener implements View.OnClickListener {

    public final BgEraser eraser;
    public final Dialog dialog;

    public BgEraserDismissListener(BgEraser eraser, Dialog dialog) {
        this.eraser = eraser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        eraser.addNewText = false;
        dialog.dismiss();
    }
}
