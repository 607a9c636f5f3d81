/*
 * Converts seekbar progress into an alpha for the accessories style overlay and applies it on
 * every progress change, user-driven or not; touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final Accessories accessories;
    public AccessoriesAlphaListener(Accessories accessories) {
        this.accessories = accessories;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving plus 125: progress 0 gives 125, 100 gives 175, and 101 also gives 175
        // because the half rounds down.
        accessories.alpha = progress/2 + 125;
        accessories.imageView_Style.setAlpha(accessories.alpha);
        System.out.println(".....333......."+progress+" alpha "+accessories.alpha);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
