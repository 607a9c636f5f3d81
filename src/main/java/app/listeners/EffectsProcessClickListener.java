package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.example.maneditorapp.Activity.EffectsActivity;

/**
 * Shows a progress dialog, then saves the image after a 500 ms delay.
 */
public class EffectsProcessClickListener implements View.OnClickListener {

    public final EffectsActivity activity;

    public EffectsProcessClickListener(EffectsActivity effects){
        this.activity=effects;
    }
    @Override
    public void onClick(View view) {
        // The dialog is stored on the activity, so EffectsSaveRunnable can dismiss it on every
        // path.
        EffectsActivity.setProgressDialog(activity,ProgressDialog.show(activity, "Please Wait", "Image is processing"));
        activity.highlightSelected(view, true);
        // Posted with a delay, so the dialog is up before the save work starts.
        EffectsActivity.getHandler(activity).postDelayed(new EffectsSaveRunnable(this, view), 500);
    }
}
