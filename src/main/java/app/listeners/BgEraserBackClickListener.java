/*
 * Sends a tap on the eraser screen's back control to BgEraser.onBackPressed, the same method the
 * system back button calls.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserBackClickListener implements View.OnClickListener {
    public final BgEraser eraser;
    public BgEraserBackClickListener(BgEraser eraser) { this.eraser = eraser; }
    @Override
    public void onClick(View v) {
        eraser.onBackPressed();
    }
}
