/*
 * Dialog button handler that takes no action when clicked.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.maneditorapp.Activity.Eraser;

public class EraserCancelListener implements DialogInterface.OnClickListener {
   public EraserCancelListener(Eraser eraser){
   }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
