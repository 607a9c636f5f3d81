package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Blur;

public class BlurBrushListener implements SeekBar.OnSeekBarChangeListener {
    public final Blur blur;

    public BlurBrushListener(Blur blur) {
        this.blur = blur;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Intensity is stored first because the next line reads the brush size back from it.
        Blur.setIntensity(blur, progress);

        // Brush size follows the slider directly, with no offset or scaling.
        Blur.getDrawingView(blur).setBrushSize(Blur.getIntensity(blur));

        System.out.println(".....333......." + progress);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
