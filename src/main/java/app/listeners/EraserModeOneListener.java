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
        eraser.setZoomSelection(v, true);
        // Mode 1 turns colour picking on and the crosshair, auto-erase and gestures off. Only the
        // offset slider stays visible.
        eraser.getEditorView().showCrosshair = false;
        eraser.getEditorView().autoEraseEnabled = false;
        eraser.getEditorView().gestureEnabled = false;
        eraser.getEditorView().colorPickMode = true;
        eraser.getEditorView().setMode(1);
        eraser.getEditorView().updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
