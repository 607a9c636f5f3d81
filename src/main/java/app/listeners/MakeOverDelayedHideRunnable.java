package app.listeners;

import android.view.View;

public class MakeOverDelayedHideRunnable implements Runnable {
    public final MakeOverTattooToggleListener makeOverTattooToggleListener;
    public final View v;
    public MakeOverDelayedHideRunnable(MakeOverTattooToggleListener makeOverTattooToggleListener, View v) {
        this.makeOverTattooToggleListener = makeOverTattooToggleListener;
        this.v = v;
    }

    @Override
    public void run() {
        // Runs 500 ms after MakeOverTattooToggleListener and dismisses the progress dialog that
        // listener showed. progressDialog must still be set.
        makeOverTattooToggleListener.makeOver.highlightButton(v, false);
        makeOverTattooToggleListener.makeOver.openBlendMishDelayed();
        makeOverTattooToggleListener.makeOver.progressDialog.dismiss();
    }
}
