/*
 * Highlights the tapped button on the effects screen before running the activity's own back-press
 * handling, so the highlight is set first.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

public class EffectsBackClickListener implements View.OnClickListener {

    public final EffectsActivity activity;

    public EffectsBackClickListener(EffectsActivity effects){
        this.activity=effects;
    }
    @Override
    public void onClick(View view) {
        activity.highlightSelected(view, true);
        activity.onBackPressed();
    }
}
