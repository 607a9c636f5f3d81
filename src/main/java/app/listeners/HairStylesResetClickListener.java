/*
 * Discards the current hair-style overlay without touching the base image. It restores the header
 * and main button bar, hides the sub-buttons and color list, and clears and unflips the overlay.
 * It also resets the flip icon, closes all five category panels and sets the fade seek bar to 255.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

public class HairStylesResetClickListener implements View.OnClickListener {

    public final HairStylesActivity activity;
    public HairStylesResetClickListener(HairStylesActivity hairStyles){
        this.activity=hairStyles;
    }

    @Override
    public void onClick(View view) {
        // Unlike the refresh listener, nothing is captured first, so the overlay cleared below is
        // lost.
        activity.highlightButton(view, false);
        HairStylesActivity.getHeaderLayout(activity).setVisibility(View.VISIBLE);
        HairStylesActivity.getBottomSubButtons(activity).setVisibility(View.INVISIBLE);
        HairStylesActivity.getColorScroll(activity).setVisibility(View.INVISIBLE);
        HairStylesActivity.getBottomButtons(activity).setVisibility(View.VISIBLE);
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
