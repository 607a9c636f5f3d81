/*
 * Commits the current hair-style edit and resets the controls. A screen capture becomes the new
 * base image and the overlay is cleared and unflipped. The header and main buttons are shown,
 * while the sub-buttons and color list are hidden. All five panel flags are cleared and the fade
 * seek bar returns to 255.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

public class HairStylesRefreshClickListener implements View.OnClickListener {


    public final HairStylesActivity activity;
    public HairStylesRefreshClickListener(HairStylesActivity hairStyles){
        this.activity=hairStyles;
    }
    @Override
    public void onClick(View view) {
        // The capture runs before the overlay bitmap is set to null below. Reversing that order
        // would capture the screen after the overlay is gone.
        HairStylesActivity.setOverlayBitmap(activity,activity.captureScreen());
        HairStylesActivity.getHairStyleView(activity).setImageBitmap(HairStylesActivity.getOverlayBitmap(activity));
        activity.highlightButton(view, false);
        HairStylesActivity.getHeaderLayout(activity).setVisibility(View.VISIBLE);
        HairStylesActivity.getBottomSubButtons(activity).setVisibility(View.INVISIBLE);
        HairStylesActivity.getColorScroll(activity).setVisibility(View.INVISIBLE);
        HairStylesActivity.getBottomButtons(activity).setVisibility(View.VISIBLE);
        // After the clear, the flip listener ignores taps until a new overlay drawable is set.
        HairStylesActivity.getOverlayView(activity).setImageBitmap(null);
        HairStylesActivity.setUnflipped(activity,true);
        HairStylesActivity.getFlipButton(activity).setImageResource(R.drawable.flip);
        HairStylesActivity.setHairPanelOpen(activity,false);
        HairStylesActivity.setMustachePanelOpen(activity,false);
        HairStylesActivity.setBeardPanelOpen(activity,false);
        HairStylesActivity.setEyebrowPanelOpen(activity,false);
        HairStylesActivity.setEyePanelOpen(activity,false);
        HairStylesActivity.getFadeSeekBar(activity).setProgress(255);
    }
}
