/*
 * Toggles the seek bar panel of the effects screen on each click and always hides both effect
 * scroll views, so at most one panel shows. The clicked view's highlight follows the panel's new
 * visibility.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class AdjustToggleListener implements View.OnClickListener {
    public final EffectsActivity effectsActivity;

    public AdjustToggleListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Both effect scroll views are hidden first, so the seek bar panel is the only one that
        // can show.
        EffectsActivity.getEffectScrollView(effectsActivity).setVisibility(View.INVISIBLE);
        // This is hidden whichever branch follows, so a click never leaves an effect list open.
        EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(View.INVISIBLE);
        // Each click flips the panel and its highlight together.
        if (EffectsActivity.getSeekBarLayout(effectsActivity).getVisibility() == View.INVISIBLE) {
            EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(View.VISIBLE);
            effectsActivity.highlightSelected(v, true);
            // The early return stops the hide branch from undoing the show.
            return;
        }
        EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(View.INVISIBLE);
        effectsActivity.highlightSelected(v, false);
    }
}
