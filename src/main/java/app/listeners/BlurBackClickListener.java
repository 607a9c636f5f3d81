/*
 * Back button handler for the blur screen: highlights the clicked view, then runs the activity's
 * back-press handling.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurBackClickListener implements View.OnClickListener {
    public final Blur blur;
    public BlurBackClickListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        blur.onButtonFocusChanged(v, true);
        blur.onBackPressed();
    }
}
