/*
 * Hides the eraser's dontClickButton. INVISIBLE keeps the button's layout space, unlike GONE.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserHideRunnable implements Runnable {

    public final BgEraser eraser;

    public BgEraserHideRunnable(BgEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void run() {
        eraser.dontClickButton.setVisibility(View.INVISIBLE);
    }
}
