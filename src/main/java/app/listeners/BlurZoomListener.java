/*
 * Switches the blur screen into zoom mode: it highlights the button, leaves erase mode and hides
 * the seek bar.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurZoomListener implements View.OnClickListener {
    public final Blur blur;
    public BlurZoomListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is marked as the focused tool.
        blur.onButtonFocusChanged(v, true);
        // Leaves erase mode and re-enables zoom, which the other blur tools switch off.
        blur.mDrawingView.setErase(false);
        // The intensity panel is hidden, as in the un-blur tool.
        blur.seekbarLayout.setVisibility(View.INVISIBLE);
        // The check only avoids a needless write; afterwards zoom is on either way.
        if(!blur.mDrawingView.zoomEnabled)
        blur.mDrawingView.zoomEnabled = true;
    }
}
