/*
 * Flips the hair-style overlay on each tap. It switches between a flipped copy of the styled
 * bitmap and the styled bitmap itself, and swaps the flip button's icon to match.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

public class HairStylesFlipClickListener implements View.OnClickListener {

    public final HairStylesActivity activity;

    public HairStylesFlipClickListener(HairStylesActivity hairStyles){
        this.activity=hairStyles;
    }
    @Override
    public void onClick(View view) {
        // With no drawable on the overlay there is nothing to flip, so the tap is ignored and the
        // unflipped flag stays as it is.
        if (HairStylesActivity.getOverlayView(activity).getDrawable() != null) {
            if (HairStylesActivity.getUnflipped(activity)) {
                HairStylesActivity.setUnflipped(activity,false);
                // The flipped image is always built from the stored styled bitmap rather than the
                // overlay's current image.
                HairStylesActivity.getOverlayView(activity).setImageBitmap(HairStylesActivity.flipBitmap(HairStylesActivity.getStyledBitmap(activity), 2));
                HairStylesActivity.getFlipButton(activity).setImageResource(R.drawable.flip_2);
                return;
            }
            HairStylesActivity.setUnflipped(activity,true);
            HairStylesActivity.getOverlayView(activity).setImageBitmap(HairStylesActivity.getStyledBitmap(activity));
            HairStylesActivity.getFlipButton(activity).setImageResource(R.drawable.flip);
        }
    }
}
