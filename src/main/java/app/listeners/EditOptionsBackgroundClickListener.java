/*
 * Click handler that highlights the back option's container and, after 300 ms on the activity's
 * handler, runs EditOptionsBackgroundRunnable with this listener.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.example.maneditorapp.Activity.EditOptionsActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Highlights the selected option and runs the follow-up action after a short delay.
 */
public class EditOptionsBackgroundClickListener implements View.OnClickListener {

    public final EditOptionsActivity activity;

    public EditOptionsBackgroundClickListener(EditOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The back view's parent is cast to RelativeLayout, so that view must sit inside a
        // RelativeLayout.
        RelativeLayout layout = (RelativeLayout) EditOptionsActivity.getBack(activity).getParent();
        layout.setBackgroundResource(R.drawable.gradient_selected);
        // The delay lets the selected background show before the follow-up runs. The runnable
        // reaches the activity through this listener.
        EditOptionsActivity.getHandler(activity).postDelayed(
            new EditOptionsBackgroundRunnable(this),
            300L
        );
    }
}
