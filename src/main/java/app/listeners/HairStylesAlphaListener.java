/*
 * Maps the SeekBar position to the hair overlay's alpha and applies it on every change. The start
 * and stop tracking callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import app.common.CommonUtils;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final HairStylesActivity activity;


    public HairStylesAlphaListener(HairStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving, then an offset of 125. Progress 0 gives 125, 100 gives 175, and 255
        // gives 127+125 = 252.
        activity.alpha = ((progress / 2) + 125);
        HairStylesActivity.getOverlayView(activity).setAlpha(activity.alpha);
        System.out.println(CommonUtils.newBuilderWith(".....333.......", progress, " alpha ").append(activity.alpha).toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
