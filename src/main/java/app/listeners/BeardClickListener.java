/*
 * Handles a tap on the beard category in HairStylesActivity. It points the activity at the beard
 * asset folder and loads it, hides the header, and closes the hair, mustache, eyebrow and eye
 * panels. It then flips the beard panel through the activity's toggleCategory. The selected
 * category must be set to "beard" before toggleCategory reads it back, so these steps keep their
 * order.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class BeardClickListener implements View.OnClickListener {
    public final HairStylesActivity activity;
    public BeardClickListener(HairStylesActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        HairStylesActivity.setAssetFolder(this.activity, "HairStyle/beard");
        // The folder is read back from the activity rather than passed as the literal, so the
        // loaded folder is always the one just stored.
        HairStylesActivity.loadAssetFolder(this.activity, HairStylesActivity.getAssetFolder(this.activity));
        HairStylesActivity.getHeaderLayout(this.activity).setVisibility(View.GONE);
        // beardPanelOpen is not reset here, because toggleCategory below reads its current value.
        HairStylesActivity.setHairPanelOpen(this.activity, false);
        HairStylesActivity.setMustachePanelOpen(this.activity, false);
        HairStylesActivity.setEyebrowPanelOpen(this.activity, false);
        HairStylesActivity.setEyePanelOpen(this.activity, false);
        HairStylesActivity.echoBooleanFlag(this.activity, false);
        HairStylesActivity.setSelectedCategory(this.activity, "beard");
        // The toggled result becomes the new beardPanelOpen.
        HairStylesActivity.setBeardPanelOpen(this.activity,
                this.activity.toggleCategory(HairStylesActivity.getBeardPanelOpen(this.activity),
                                              HairStylesActivity.getSelectedCategory(this.activity),
                                              v));
    }
}
