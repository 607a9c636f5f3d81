/*
 * Toggles the hair style picker in HairStylesActivity. Each tap loads the hair asset folder, shows
 * the blocker, highlights the tapped button, calls echoBooleanFlag with true, and closes the
 * mustache, beard, eyebrow and eye panels. hairPanelOpen then picks the branch. A first tap with
 * the panel closed shows the category layout, makes the header invisible, selects "spike" and sets
 * the flag true. A second tap hides the category layout, shows the header, removes the highlight
 * and sets the flag false.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStyleCategoryClickListener implements View.OnClickListener {
    public final HairStylesActivity activity;
    public HairStyleCategoryClickListener(HairStylesActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        HairStylesActivity.setAssetFolder(this.activity, "HairStyle/hair");
        HairStylesActivity.loadAssetFolder(this.activity, HairStylesActivity.getAssetFolder(this.activity));
        // The blocker is shown on every tap, whether the picker opens or closes.
        this.activity.showBlocker();
        StringBuilder sb = new StringBuilder("^^^^^^^^^^^^^^^ FF ");
        sb.append("hairB");
        sb.append(" ");
        sb.append("cat");
        sb.append(" ");
        sb.append(HairStylesActivity.getHairPanelOpen(this.activity));
        // The printed lines log the panel state to standard output and do not change it.
        System.out.println(sb.toString());
        // The highlight is set before the branch and removed only when closing, so after an
        // opening tap the button stays highlighted.
        this.activity.highlightButton(v, true);
        HairStylesActivity.echoBooleanFlag(this.activity, true);
        HairStylesActivity.setMustachePanelOpen(this.activity, false);
        HairStylesActivity.setBeardPanelOpen(this.activity, false);
        HairStylesActivity.setEyebrowPanelOpen(this.activity, false);
        HairStylesActivity.setEyePanelOpen(this.activity, false);
        // hairPanelOpen records whether the picker is open; each branch flips it.
        if (!HairStylesActivity.getHairPanelOpen(this.activity)) {
            StringBuilder sb2 = new StringBuilder("^^^^^^^^^^^^^^^ ");
            sb2.append("==");
            sb2.append(" ");
            sb2.append("false");
            sb2.append(" ");
            sb2.append("hairB");
            sb2.append(" ");
            sb2.append("cat");
            sb2.append(" ");
            sb2.append(HairStylesActivity.getHairPanelOpen(this.activity));
            System.out.println(sb2.toString());
            // Picker shown and header hidden.
            HairStylesActivity.getCategoryLayout(this.activity).setVisibility(View.VISIBLE);
            HairStylesActivity.getHeaderLayout(this.activity).setVisibility(View.INVISIBLE);
            // Opening selects "spike" as the category, while the closing branch leaves the
            // selected category as it was.
            HairStylesActivity.setSelectedCategory(this.activity, "spike");
            HairStylesActivity.setHairPanelOpen(this.activity, true);
            // The early return keeps the closing steps below from undoing what was just set.
            return;
        }
        StringBuilder sb3 = new StringBuilder("^^^^^^^^^^^^^^^ ");
        sb3.append("hairB");
        sb3.append(" ");
        sb3.append("==");
        sb3.append(" ");
        sb3.append("else");
        sb3.append(" ");
        sb3.append("cat");
        sb3.append(" ");
        sb3.append(HairStylesActivity.getHairPanelOpen(this.activity));
        System.out.println(sb3.toString());
        // These layouts switch between INVISIBLE and VISIBLE, so they keep their layout space; the
        // beard and mustache listeners hide the header with GONE instead.
        HairStylesActivity.getCategoryLayout(this.activity).setVisibility(View.INVISIBLE);
        HairStylesActivity.getHeaderLayout(this.activity).setVisibility(View.VISIBLE);
        this.activity.highlightButton(v, false);
        HairStylesActivity.setHairPanelOpen(this.activity, false);
    }
}
