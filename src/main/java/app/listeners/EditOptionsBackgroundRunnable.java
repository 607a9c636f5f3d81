package app.listeners;

import android.widget.RelativeLayout;

import com.example.maneditorapp.Activity.EditOptionsActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Restores the default background on the back button's parent, then leaves the screen like the
 * other screens' back buttons. That parent must be a RelativeLayout, or the cast throws.
 */
public class EditOptionsBackgroundRunnable implements Runnable {
    public final EditOptionsBackgroundClickListener owner;

    public EditOptionsBackgroundRunnable(EditOptionsBackgroundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RelativeLayout) EditOptionsActivity.getBack(owner.activity).getParent()).setBackgroundResource(R.color.button_default);
        owner.activity.onBackPressed();
    }
}
