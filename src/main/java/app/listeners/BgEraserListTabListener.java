/*
 * Switches the text tools to the list tab: it hides the font and colour panels, shows the button
 * row, tints the underline and shadow icons by their current flags, marks the list icon as the
 * active tab and refreshes the font adapter. The tints are set on every click, so they match the
 * current state even if the flags were changed elsewhere.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Shows the list tab of the text tools. Each icon tint is refreshed to match the current state.
 */
public class BgEraserListTabListener implements View.OnClickListener {
    public final BgEraser eraser;

    public BgEraserListTabListener(BgEraser bgEraser){
        this.eraser=bgEraser;
    }

    @Override
    public void onClick(View view) {

        // Both other panels are hidden, so only the button row stays open.
        BgEraser.getFontRecycler(eraser).setVisibility(View.GONE);
        // Hiding the colour panel here also hides the opacity seek bar that the colour tab set up.
        BgEraser.getColorOpacityLayout(eraser).setVisibility(View.GONE);

        // Accent tint means underline is on; primary tint means it is off.
        if (eraser.textUnderline) {
            BgEraser.getTxtUnderlineIcon(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        } else {
            // Without this branch, an icon tinted while the option was on would keep the accent
            // tint after it is switched off.
            BgEraser.getTxtUnderlineIcon(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        }

        // Same rule for shadow: accent when on, primary when off.
        if (eraser.textShadow) {
            BgEraser.getTxtShadowIcon(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        } else {
            BgEraser.getTxtShadowIcon(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        }

        // The button row is shown only after the other two panels are hidden.
        BgEraser.getButtonLayout(eraser).setVisibility(View.VISIBLE);
        // Only the list icon gets the accent tint, marking it as the active tab.
        BgEraser.getImgList(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorAccent));
        // The other two tab icons are reset to primary, whichever tab was active before.
        BgEraser.getImgFontStyle(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));
        BgEraser.getImgFontColor(eraser).setColorFilter(ContextCompat.getColor(eraser, R.color.colorPrimary));

        // Rebinds the font list so its items reflect the current state.
        BgEraser.getFontAdapter(eraser).notifyDataSetChanged();
        
    }
}
