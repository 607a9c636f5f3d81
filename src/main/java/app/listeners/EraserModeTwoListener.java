package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserModeTwoListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserModeTwoListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.setModeSelected(v, true);
        // Mode 2 turns auto-erase on, which shows the crosshair, and erase, gestures and repair
        // off. Of these modes, only it shows the threshold controls.
        eraser.eraserView.autoEraseMode = true;
        eraser.eraserView.eraseMode = false;
        eraser.eraserView.gestureEnabled = false;
        eraser.eraserView.repairMode = false;
        eraser.eraserView.setMode(2);
        eraser.eraserView.updatePaintColors(false, true);
        eraser.thresholdLayout.setVisibility(View.VISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
