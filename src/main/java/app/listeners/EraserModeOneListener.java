package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserModeOneListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserModeOneListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.setModeSelected(v, true);
        // Mode 1 turns colour picking on and the crosshair, auto-erase and gestures off. Only the
        // offset slider stays visible.
        eraser.eraserView.showCrosshair = false;
        eraser.eraserView.autoEraseEnabled = false;
        eraser.eraserView.gestureEnabled = false;
        eraser.eraserView.colorPickMode = true;
        eraser.eraserView.setMode(1);
        eraser.eraserView.updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
