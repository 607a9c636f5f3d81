/*
 * Resets the Accessories editor. The current screen is captured as the new selected bitmap and the
 * main overlay image is cleared. The flip state returns to unflipped, with its icon to match, and
 * each of the six accessory panel flags is set to closed.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

import womantraditionaldress.girldresssuit.womendress6.R;

public class ResetClickListener implements View.OnClickListener {
    public final Accessories accessories;

    public ResetClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        // The capture runs before the main image is cleared below, so it is taken while that image
        // is still set.
        accessories.setSelectedBitmap(accessories.captureScreenshot());
        accessories.getHairStyleImageView().setImageBitmap(accessories.getSelectedBitmap());
        this.accessories.highlightCategory(v, false);
        // Header and bottom buttons show, while sub-buttons and the colour scroll hide.
        accessories.getHeaderButtonsLayout().setVisibility(View.VISIBLE);
        accessories.getBottomSubButtonsLayout().setVisibility(View.INVISIBLE);
        accessories.getColorScroll().setVisibility(View.INVISIBLE);
        accessories.getBottomButtonsLayout().setVisibility(View.VISIBLE);
        accessories.getMainImageView().setImageBitmap(null);
        // Unflipped is set true again, and the flip button shows the plain flip drawable to match.
        accessories.setUnflipped(true);
        accessories.getFlipButton().setImageResource(R.drawable.flip);
        accessories.setGlassPanelOpen(false);
        accessories.setCapPanelOpen(false);
        accessories.setStolePanelOpen(false);
        accessories.setTiePanelOpen(false);
        accessories.setChainPanelOpen(false);
        accessories.setEarringPanelOpen(false);
    }
}
