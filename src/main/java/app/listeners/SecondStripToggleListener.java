/*
 * Toggle button for the second effect strip in EffectsActivity. A click hides the seek bar and the
 * first effect strip. It then flips the second strip between visible and invisible and sets the
 * button highlight to match.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class SecondStripToggleListener implements View.OnClickListener {
    public final EffectsActivity effectsActivity;

    public SecondStripToggleListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onClick(View v) {
        // The other two panels are hidden first, so only one panel shows at a time.
        EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(View.INVISIBLE);
        EffectsActivity.getEffectScrollView(effectsActivity).setVisibility(View.INVISIBLE);
        // Each click flips the second scroll view and the button highlight together.
        if (EffectsActivity.getEffectScrollViewSecond(effectsActivity).getVisibility() == View.INVISIBLE) {
            EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(View.VISIBLE);
            effectsActivity.highlightSelected(v, true);
            return;
        }
        EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(View.INVISIBLE);
        effectsActivity.highlightSelected(v, false);
    }
}
