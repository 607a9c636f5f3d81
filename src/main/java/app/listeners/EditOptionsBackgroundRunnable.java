package app.listeners;

import android.widget.RelativeLayout;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Restores the default background on the back button's parent. That parent must be a
 * RelativeLayout, or the cast throws.
 */
public class EditOptionsBackgroundRunnable implements Runnable {
    public final EditOptionsBackgroundClickListener owner;

    public EditOptionsBackgroundRunnable(EditOptionsBackgroundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RelativeLayout) owner.activity.getBackButton().getParent()).setBackgroundResource(R.color.button_default);
    }
}
