/*
 * Posted task that hides the make-over screen's dontClickButton when it runs.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverHideRunnable implements Runnable {
    public final MakeOver makeOver;
    public MakeOverHideRunnable(MakeOver makeOver) {
        this.makeOver = makeOver;
    }
    @Override
    public void run() {
        // INVISIBLE hides dontClickButton but keeps its layout space.
        makeOver.dontClickButton.setVisibility(View.INVISIBLE);
    }
}
