/*
 * Returns the Accessories screen to its starting layout. Header and bottom buttons are shown,
 * sub-buttons and the color strip are hidden, the preview is cleared, the flip state is reset, and
 * every category panel flag is set to false. Each category listener therefore next passes false to
 * toggleCategoryPanel.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

import womantraditionaldress.girldresssuit.womendress6.R;

public class AccessoriesResetListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesResetListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        accessories.getHeaderButtonsLayout().setVisibility(View.VISIBLE);
        accessories.getBottomSubButtonsLayout().setVisibility(View.INVISIBLE);
        accessories.getColorScroll().setVisibility(View.INVISIBLE);
        accessories.getBottomButtonsLayout().setVisibility(View.VISIBLE);
        // The highlight is cleared on the view passed in, which is the reset button itself.
        accessories.highlightCategory(v, false);
        accessories.getMainImageView().setImageBitmap(null);
        // This flag holds the flip state. Setting it to true together with the flip icon
        // means the next flip starts unflipped.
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
