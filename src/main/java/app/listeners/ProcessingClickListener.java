/*
 * Starts Suits processing: shows a "Please Wait" dialog, highlights the tapped button, and posts
 * ProcessDoneRunnable to the Suits UI handler 500 ms later, where the dialog is dismissed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.Suits;

public class ProcessingClickListener implements View.OnClickListener {
    public final Suits suits;

    public ProcessingClickListener(Suits suits) {
        this.suits = suits;
    }

    @Override
    public void onClick(View v) {
        Suits.setProgressDialog(suits, ProgressDialog.show(suits, "Please Wait", "Image is processing"));
        suits.highlightCategory(v, true);
        Suits.getUiHandler(suits).postDelayed(new ProcessDoneRunnable(this, v), 500L);
    }
}
