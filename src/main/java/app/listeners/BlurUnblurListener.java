/*
 * Switches the blur screen into un-blur mode: it highlights the button, hides the seek bar and
 * turns erase on and zoom off before building the shader.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurUnblurListener implements View.OnClickListener {
    public final Blur blur;
    public BlurUnblurListener(Blur blur){
        this.blur = blur;
    }
    @Override
    public void onClick(View v) {
        // The clicked view is marked as the focused tool.
        blur.onButtonFocusChanged(v, true);
        // The intensity panel is hidden because it does not apply in this mode.
        blur.seekbarLayout.setVisibility(View.INVISIBLE);
        blur.mDrawingView.setErase(true);
        // Zoom is turned off so touches erase rather than pan.
        blur.mDrawingView.zoomEnabled = false;
        // Builds the shader from the unblurred bitmap, with erase mode on and zoom off.
        blur.mDrawingView.initShader(blur.bitmap);
    }
}
