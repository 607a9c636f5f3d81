/*
 * Sets the BlendMish brush radius from this seek bar, using the DrawPanel stored by
 * BlendMish.setBlendView.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.BlendMish;

public class MishSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BlendMish mish;

    public MishSeekListener(BlendMish mish) {
        this.mish = mish;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values below 5 are ignored, so dragging to 3 leaves the last radius of 5 or more in
        // place.
        if (progress >= 5) {
            BlendMish.getBlendView(this.mish).brushRadius = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
