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
        eraser.setZoomSelection(v, true);
        // Mode 0 turns auto-erase on and the crosshair, gestures and colour picking off. It shows
        // the smoothness and offset sliders and hides threshold.
        eraser.getEditorView().showCrosshair = false;
        eraser.getEditorView().autoEraseEnabled = true;
        eraser.getEditorView().gestureEnabled = false;
        eraser.getEditorView().colorPickMode = false;
        eraser.getEditorView().setMode(0);
        eraser.getEditorView().updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.VISIBLE);
    }
}
