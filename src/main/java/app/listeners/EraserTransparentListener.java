/*
 * Switches the editor background between two checkerboard drawables on each click. It swaps the
 * button icon to match and highlights the button briefly.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class EraserTransparentListener implements View.OnClickListener {
    public final Eraser eraser;

    public EraserTransparentListener(Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        eraser.setButtonSelected(v, true);
        // The highlight is cleared 300 ms later by EraserBgToggleDeselectRunnable.
        Eraser.getHandler(eraser).postDelayed(new EraserBgToggleDeselectRunnable(this, v), 300);
        // True means transparent_2 is showing. Each click switches to the other one.
        if (Eraser.getSecondCheckerboardShown(eraser)) {
            // Icon and background numbers are crossed: trans_icon2 goes with transparent_1, and
            // trans_icon1 goes with transparent_2.
            Eraser.getBgColorButton(eraser).setImageResource(R.drawable.trans_icon2);
            eraser.mainLayout.setBackgroundResource(R.drawable.transparent_1);
            Eraser.setSecondCheckerboardShown(eraser, false);
        } else {
            Eraser.getBgColorButton(eraser).setImageResource(R.drawable.trans_icon1);
            eraser.mainLayout.setBackgroundResource(R.drawable.transparent_2);
            Eraser.setSecondCheckerboardShown(eraser, true);
        }
    }
}
