package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Blur;

public class BlurShowListener implements View.OnClickListener {
    public final Blur blur;
    public BlurShowListener(Blur blur){
        this.blur = blur;
    }
    @Override
    public void onClick(View v) {
        blur.onButtonFocusChanged(v, true);
        blur.seekbarLayout.setVisibility(View.INVISIBLE);
        blur.drawingView.setEraseMode(true);
        blur.drawingView.zoomEnabled = false;
        // Builds the shader from the unblurred bitmap, with erase mode on and zoom off.
        blur.drawingView.initShader(blur.bitmap);
    }
}
