package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

public class EraserDelayedApplyListener implements View.OnClickListener {
    public final Eraser eraser;
    public EraserDelayedApplyListener(Eraser eraser) {
        this.eraser = eraser;
    }
    @Override
    public void onClick(View v) {
        eraser.setButtonSelected(v, true);
        eraser.eraserView.redo();
        // Runs redo, then EraserRedoDeselectRunnable removes the tool highlight after 300 ms.
        Eraser.getHandler(eraser).postDelayed(new EraserRedoDeselectRunnable(this, v), 300); // Reset after 300ms
    }
}
