package app.listeners;

import android.view.View;

public class MakeOverPimpleEraserRunnable implements Runnable {
    public final MakeOverPimpleEraserListener makeOverTattooToggleListener;
    public final View v;
    public MakeOverPimpleEraserRunnable(MakeOverPimpleEraserListener makeOverTattooToggleListener, View v) {
        this.makeOverTattooToggleListener = makeOverTattooToggleListener;
        this.v = v;
    }

    @Override
    public void run() {
        // Runs 500 ms after MakeOverPimpleEraserListener and dismisses the progress dialog that
        // listener showed. progressDialog must still be set.
        makeOverTattooToggleListener.makeOver.highlightButton(v, false);
        makeOverTattooToggleListener.makeOver.openBlendMishDelayed();
        makeOverTattooToggleListener.makeOver.progressDialog.dismiss();
    }
}
