package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

import app.utils.BlurUtils;

public class BlurApplyListener implements View.OnClickListener {
    public final Blur blur;
    public BlurApplyListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        blur.onButtonFocusChanged(v, true);
        blur.seekbarLayout.setVisibility(View.INVISIBLE);
        blur.mDrawingView.setErase(true);
        blur.mDrawingView.zoomEnabled = false;
        // Builds the shader from a blurred copy of blur.bitmap, using the intensity seekbar's
        // current progress. Zoom stays off until BlurZoomListener turns it back on.
        blur.mDrawingView.initShader(BlurUtils.blur(blur.bitmap, blur.intensitySeekBar.getProgress()));
    }
}
