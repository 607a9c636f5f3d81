/*
 * Opens the eye category of the hair-style screen. It loads images from the "HairStyle/eye" asset
 * folder and hides the header. It closes the hair, mustache, beard and eyebrow panels, then passes
 * the eye flag to toggleCategory and stores the result.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesEyeClickListener implements View.OnClickListener {

    public final HairStylesActivity activity;
    public HairStylesEyeClickListener(HairStylesActivity hairStyles){
        this.activity=hairStyles;
    }
    @Override
    public void onClick(View view) {
        HairStylesActivity.setAssetFolder(activity,"HairStyle/eye");
        HairStylesActivity.loadAssetFolder(activity, HairStylesActivity.getAssetFolder(activity));
        HairStylesActivity.getHeaderLayout(activity).setVisibility(View.GONE);
        // These four flags are cleared before the toggle, so after this tap the eye flag is the
        // only one of the five panel flags that can be true.
        HairStylesActivity.setHairPanelOpen(activity,false);
        HairStylesActivity.setMustachePanelOpen(activity,false);
        HairStylesActivity.setBeardPanelOpen(activity,false);
        HairStylesActivity.setEyebrowPanelOpen(activity,false);
        HairStylesActivity.echoBooleanFlag(activity,false);
        HairStylesActivity.setSelectedCategory(activity,"eye");
        // The current eyePanelOpen flag goes in and the toggled result is stored back. Repeated taps
        // alternate it.
        HairStylesActivity.setEyePanelOpen(activity,activity.toggleCategory(HairStylesActivity.getEyePanelOpen(activity), HairStylesActivity.getSelectedCategory(activity), view));
    }
}
