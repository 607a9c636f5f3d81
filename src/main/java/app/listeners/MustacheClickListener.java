/*
 * Handles a tap on the mustache category in HairStylesActivity. It loads the mustache asset
 * folder, hides the header, calls echoBooleanFlag with false, and closes the hair, beard, eyebrow
 * and eye panels. It then flips the mustache panel through toggleCategory. The steps follow the
 * beard listener's, except that echoBooleanFlag is called before the panels are closed.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class MustacheClickListener implements View.OnClickListener {
    public final HairStylesActivity activity;
    public MustacheClickListener(HairStylesActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        HairStylesActivity.setAssetFolder(this.activity, "HairStyle/mustache");
        // Loading reads the folder back from the activity, so what loads always matches what was
        // just stored.
        HairStylesActivity.loadAssetFolder(this.activity, HairStylesActivity.getAssetFolder(this.activity));
        HairStylesActivity.getHeaderLayout(this.activity).setVisibility(View.GONE);
        HairStylesActivity.echoBooleanFlag(this.activity, false);
        // mustachePanelOpen is not reset here, because toggleCategory below reads its current value.
        HairStylesActivity.setHairPanelOpen(this.activity, false);
        HairStylesActivity.setBeardPanelOpen(this.activity, false);
        HairStylesActivity.setEyebrowPanelOpen(this.activity, false);
        HairStylesActivity.setEyePanelOpen(this.activity, false);
        // Setting the category here makes the getter below pass "mustache" to toggleCategory.
        HairStylesActivity.setSelectedCategory(this.activity, "mustache");
        // The toggled result becomes the new mustachePanelOpen.
        HairStylesActivity.setMustachePanelOpen(this.activity,
                this.activity.toggleCategory(HairStylesActivity.getMustachePanelOpen(this.activity), 
                                              HairStylesActivity.getSelectedCategory(this.activity), 
                                              v));
    }
}
