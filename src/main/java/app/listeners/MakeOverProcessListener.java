/*
 * Starts the MakeOver save: it shows a progress dialog, highlights the button and posts
 * MakeOverApplyRunnable to run 500 ms later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverProcessListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverProcessListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        makeOver.progressDialog = ProgressDialog.show(makeOver, "Please Wait", "Image is processing");
        makeOver.highlightButton(v, true);
        makeOver.handler.postDelayed(new MakeOverApplyRunnable(this, v), 500);
    }
}
