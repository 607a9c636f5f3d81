/*
 * Puts the eraser view into repair mode 1 and shows only the brush-offset slider. The other mode
 * flags are cleared so that only repair stays on.
 */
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
        // Mode 1 turns repair on and auto-erase, erase and gestures off. Only the offset slider
        // stays visible.
        eraser.eraserView.autoEraseMode = false;
        eraser.eraserView.eraseMode = false;
        eraser.eraserView.gestureEnabled = false;
        eraser.eraserView.repairMode = true;
        eraser.eraserView.setMode(1);
        // This passes (true, false), the same pair as mode 0, while mode 2 passes (false, true).
        eraser.eraserView.updatePaintColors(true, false);
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.VISIBLE);
        eraser.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
