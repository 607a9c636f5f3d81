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
        // Mode 0 turns erase on and auto-erase, gestures and repair off. It shows the smoothness
        // and offset sliders and hides threshold.
        eraser.eraserView.autoEraseMode = false;
        eraser.eraserView.eraseMode = true;
        eraser.eraserView.gestureEnabled = false;
        eraser.eraserView.repairMode = false;
        eraser.eraserView.setMode(0);
        eraser.eraserView.updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.VISIBLE);
    }
}
