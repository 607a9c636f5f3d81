package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserApplyListener implements View.OnClickListener {
    public final Eraser eraser;
    public EraserApplyListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.setButtonSelected(v, true);
        // Runs undo, then schedules EraserUndoDeselectRunnable 300 ms later with this listener and
        // the clicked view.
        eraser.eraserView.undo();
        Eraser.getHandler(eraser).postDelayed(new EraserUndoDeselectRunnable(this, v), 300);
    }
}
