/*
 * Puts the eraser screen into zoom mode: it marks the clicked mode, clears the auto-erase, erase
 * and repair flags, enables gestures, updates the paint colours and hides all three slider panels.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserZoomModeListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserZoomModeListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is marked as the selected mode.
        eraser.setModeSelected(v, true);
        eraser.eraserView.autoEraseMode = false;
        // Both erase flags are cleared, so touches can no longer erase.
        eraser.eraserView.eraseMode = false;
        // Unlike the numbered modes, this leaves the editor mode unchanged and only turns gestures
        // on. All three slider panels are hidden.
        eraser.eraserView.gestureEnabled = true;
        eraser.eraserView.repairMode = false;
        // Called after the flags are cleared, with both arguments false.
        eraser.eraserView.updatePaintColors(false, false);
        // The three panels belong to the erasing modes and are hidden here.
        eraser.thresholdLayout.setVisibility(View.INVISIBLE);
        eraser.brushOffsetLayout.setVisibility(View.INVISIBLE);
        eraser.smoothnessLayout.setVisibility(View.INVISIBLE);
    }
}
