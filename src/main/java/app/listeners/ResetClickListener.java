package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Keeps the current screenshot as the hair style image and returns the accessories screen to its
 * main buttons.
 */
public class ResetClickListener implements View.OnClickListener {
    public final Accessories accessories;

    public ResetClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        Boolean false_bool = false;
        // The screenshot is taken before the main image is set to null below.
        accessories.setSelectedBitmap(accessories.captureScreenshot());
        accessories.getHairStyleImageView().setImageBitmap(accessories.getSelectedBitmap());
        this.accessories.highlightCategory(v, false);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. Header and bottom buttons show, while
        // sub-buttons and the colour scroll hide.
        accessories.getHeaderButtonsLayout().setVisibility(0);
        accessories.getBottomSubButtonsLayout().setVisibility(4);
        accessories.getColorScroll().setVisibility(4);
        accessories.getBottomButtonsLayout().setVisibility(0);
        accessories.getMainImageView().setImageBitmap(null);
        accessories.setShowBottomButtons(Boolean.valueOf(true));
        accessories.getFlipButton().setImageResource(R.drawable.flip);
        // All six panel flags are set to false, closing every panel.
        accessories.setShowColorPanel(false_bool);
        accessories.setShowStylePanel(false_bool);
        accessories.setShowSunglassesPanel(false_bool);
        accessories.setShowCapPanel(false_bool);
        accessories.setShowStolePanel(false_bool);
        accessories.setShowTiePanel(false_bool);
    }
}
