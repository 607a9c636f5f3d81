package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesHideRunnable implements Runnable {
    public final HairStylesActivity activity;
    public HairStylesHideRunnable(HairStylesActivity a) { this.activity = a; }
    @Override
    public void run() {
        // INVISIBLE: the button is hidden but keeps its layout space.
        HairStylesActivity.getBlockerButton(this.activity).setVisibility(View.INVISIBLE);
    }
}
