/*
 * On any touch of its view, clears the sticker selection and hides the text-editing panel with a
 * slide-down animation. It returns false, so the touch is not consumed and the view's own touch
 * handling still runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class EraserTouchListener implements View.OnTouchListener {
    public final BgEraser eraser;
    public EraserTouchListener(BgEraser eraser) { this.eraser = eraser; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        eraser.clearStickerSelection();
        BgEraser.getTextOperationLayout(eraser).setVisibility(View.GONE);
        BgEraser.getTextOperationLayout(eraser).startAnimation(BgEraser.getSlideDownAnimation(eraser));
        eraser.hideTextOperation();
        return false;
    }
}
