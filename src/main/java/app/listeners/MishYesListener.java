/*
 * Hides the BlendMish help button and records the help screen as seen by saving "yes" through
 * saveWatchedHelpScreen.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BlendMish;

public class MishYesListener implements View.OnClickListener {
    public final BlendMish mish;

    public MishYesListener(BlendMish mish) {
        this.mish = mish;
    }

    @Override
    public void onClick(View v) {
        BlendMish.getHelpButton(this.mish).setVisibility(View.INVISIBLE);
        this.mish.saveWatchedHelpScreen("yes");
    }
}
