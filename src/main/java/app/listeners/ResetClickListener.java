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
        Accessories.setSelectedBitmap(accessories, accessories.captureScreenshot());
        Accessories.getHairStyleImageView(accessories).setImageBitmap(Accessories.getSelectedBitmap(accessories));
        this.accessories.highlightCategory(v, false);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. Header and bottom buttons show, while
        // sub-buttons and the colour scroll hide.
        Accessories.getHeaderButtonsLayout(accessories).setVisibility(0);
        Accessories.getBottomSubButtonsLayout(accessories).setVisibility(4);
        Accessories.getColorScroll(accessories).setVisibility(4);
        Accessories.getBottomButtonsLayout(accessories).setVisibility(0);
        Accessories.getMainImageView(accessories).setImageBitmap(null);
        Accessories.setShowBottomButtons(accessories, Boolean.valueOf(true));
        Accessories.getFlipButton(accessories).setImageResource(R.drawable.flip);
        // All six panel flags are set to false, closing every panel.
        Accessories.setShowColorPanel(accessories, false_bool);
        Accessories.setShowStylePanel(accessories, false_bool);
        Accessories.setShowSunglassesPanel(accessories, false_bool);
        Accessories.setShowCapPanel(accessories, false_bool);
        Accessories.setShowStolePanel(accessories, false_bool);
        Accessories.setShowTiePanel(accessories, false_bool);
    }
}
