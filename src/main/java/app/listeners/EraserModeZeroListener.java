package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserModeZeroListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserModeZeroListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.setModeSelected(v, true);
        // Mode 0 turns auto-erase on and the crosshair, gestures and colour picking off. It shows
        // the smoothness and offset sliders and hides threshold.
        eraser.eraserView.showCrosshair = false;
        eraser.eraserView.autoEraseEnabled = true;
        eraser.eraserView.gestureEnabled = false;
        eraser.eraserView.colorPickMode = false;
        eraser.eraserView.setMode(0);
        eraser.eraserView.updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.VISIBLE);
    }
}
