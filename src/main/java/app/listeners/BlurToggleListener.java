/*
 * Toggles the blur tool panel: when the seekbar layout is invisible it shows it, highlights the
 * button and turns erase mode on; otherwise it hides the panel, removes the highlight and turns
 * erase off.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurToggleListener implements View.OnClickListener {
    public final Blur blur;
    public BlurToggleListener(Blur blur){
        this.blur = blur;
    }
    @Override
    public void onClick(View v) {
        // Zoom is turned off whichever branch runs.
        blur.mDrawingView.zoomEnabled = false;
        if (blur.seekbarLayout.getVisibility() == View.INVISIBLE) {
            // Show tools
            blur.seekbarLayout.setVisibility(View.VISIBLE);
            blur.onButtonFocusChanged(v, true);
            blur.mDrawingView.setErase(true);
        } else {
            // Hide tools
            blur.seekbarLayout.setVisibility(View.INVISIBLE);
            blur.onButtonFocusChanged(v, false);
            blur.mDrawingView.setErase(false);
        }
    }
}
