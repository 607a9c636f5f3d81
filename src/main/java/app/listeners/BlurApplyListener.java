package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

import app.utils.ImageBlurUtil;

public class BlurApplyListener implements View.OnClickListener {
    public final Blur blur;
    public BlurApplyListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onClick(View v) {
        blur.onButtonFocusChanged(v, true);
        blur.seekbarLayout.setVisibility(View.INVISIBLE);
        blur.drawingView.setEraseMode(true);
        blur.drawingView.zoomEnabled = false;
        // Builds the shader from a blurred copy of blur.bitmap, using the intensity seekbar's
        // current progress. Zoom stays off until BlurHideListener turns it back on.
        blur.drawingView.initShader(ImageBlurUtil.fastBlur(blur.bitmap, blur.intensitySeekBar.getProgress()));
    }
}
