package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class SecondaryToggleListener implements View.OnClickListener {
    public final EffectsActivity effectsActivity;

    public SecondaryToggleListener(EffectsActivity effectsActivity) {
        this.effectsActivity = effectsActivity;
    }

    @Override
    public void onClick(View v) {
        // Both effect scroll views are hidden first, so the seek bar panel is the only one that
        // can show.
        EffectsActivity.getEffectScrollView(effectsActivity).setVisibility(4);
        EffectsActivity.getEffectScrollViewSecond(effectsActivity).setVisibility(4);
        // Visibility 4 is INVISIBLE and 0 is VISIBLE. Each click flips the panel and its highlight
        // together.
        if (EffectsActivity.getSeekBarLayout(effectsActivity).getVisibility() == 4) {
            EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(0);
            effectsActivity.highlightSelected(v, true);
            return;
        }
        EffectsActivity.getSeekBarLayout(effectsActivity).setVisibility(4);
        effectsActivity.highlightSelected(v, false);
    }
}
