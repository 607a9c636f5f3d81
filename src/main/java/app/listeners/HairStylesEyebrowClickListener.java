/*
 * Opens the eyebrow category of the hair-style screen. It loads "HairStyle/eyebrow" assets, hides
 * the header and clears the other four panel flags. It then gives toggleCategory the current
 * eyebrow flag, the category name and the tapped view, and keeps the result as the new eyebrow
 * flag.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesEyebrowClickListener implements View.OnClickListener {

    public final HairStylesActivity activity;

    public HairStylesEyebrowClickListener(HairStylesActivity hairStyles){
        this.activity=hairStyles;
    }

    @Override
    public void onClick(View view) {
        HairStylesActivity.setAssetFolder(activity,"HairStyle/eyebrow");
        HairStylesActivity.loadAssetFolder(activity, HairStylesActivity.getAssetFolder(activity));
        HairStylesActivity.getHeaderLayout(activity).setVisibility(View.GONE);
        HairStylesActivity.setHairPanelOpen(activity,false);
        HairStylesActivity.setMustachePanelOpen(activity,false);
        HairStylesActivity.setBeardPanelOpen(activity,false);
        HairStylesActivity.setEyePanelOpen(activity,false);
        // echoBooleanFlag gets false here, the same call the eye listener makes.
        HairStylesActivity.echoBooleanFlag(activity,false);
        HairStylesActivity.setSelectedCategory(activity,"eyebrow");
        HairStylesActivity.setEyebrowPanelOpen(activity,activity.toggleCategory(HairStylesActivity.getEyebrowPanelOpen(activity), HairStylesActivity.getSelectedCategory(activity), view));
    }
}
