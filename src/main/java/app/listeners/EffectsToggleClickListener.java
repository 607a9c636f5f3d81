/*
 * Shows or hides the effects scroll list on the effects screen. Every tap first hides the seek bar
 * and progress layouts.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class EffectsToggleClickListener implements View.OnClickListener {

    public final EffectsActivity activity;

    public EffectsToggleClickListener(EffectsActivity effects){
        this.activity=effects;
    }
    @Override
    public void onClick(View view) {
        EffectsActivity.getSeekBarLayout(activity).setVisibility(View.INVISIBLE);
        EffectsActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as hidden. An INVISIBLE list is shown and highlighted; any other
        // state, VISIBLE or GONE, hides it and clears the highlight.
        if (EffectsActivity.getEffectScrollView(activity).getVisibility() == View.INVISIBLE) {
            activity.highlightSelected(view, true);
            EffectsActivity.getEffectScrollView(activity).setVisibility(View.VISIBLE);
            return;
        }
        EffectsActivity.getEffectScrollView(activity).setVisibility(View.INVISIBLE);
        activity.highlightSelected(view, false);
    }
}
