/*
 * Toggles the colour scroll between VISIBLE and INVISIBLE. The button stays highlighted only while
 * the scroll is shown.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesToggleListener implements View.OnClickListener {
    public final HairStylesActivity activity;

    public HairStylesToggleListener(HairStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // True only for INVISIBLE. A VISIBLE or GONE scroll becomes INVISIBLE.
        boolean isVisible = HairStylesActivity.getColorScroll(activity).getVisibility() == View.INVISIBLE;
        HairStylesActivity.getColorScroll(activity).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        activity.highlightButton(view, isVisible);
    }


}
