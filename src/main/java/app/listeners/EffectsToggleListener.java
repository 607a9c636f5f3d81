package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class EffectsToggleListener implements View.OnClickListener {
    public final EffectsActivity effectsActivity;

    public EffectsToggleListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. The other two panels are hidden
        // first, so only one panel shows at a time.
        EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(4);
        EffectsActivity.getEffectScrollView(effectsActivity).setVisibility(4);
        // Each click flips the second scroll view and the button highlight together.
        if (EffectsActivity.getEffectScrollViewSecond(effectsActivity).getVisibility() == 4) {
            EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(0);
            effectsActivity.highlightSelected(v, true);
            return;
        }
        EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(4);
        effectsActivity.highlightSelected(v, false);
    }
}
