/*
 * Replaces the BlendMish paint area with a new DrawPanel drawn over the activity's bitmap, and
 * briefly highlights the tapped button.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import app.paint.DrawPanel;
import com.example.maneditorapp.Activity.BlendMish;

public class MishClickListener implements View.OnClickListener {
    public final BlendMish mish;

    public MishClickListener(BlendMish mish) {
        this.mish = mish;
    }

    @Override
    public void onClick(View v) {
        // Emptying the layout first leaves only the new panel, so repeated taps do not stack
        // panels. The stored blend view is replaced at the same time.
        BlendMish.getPaintLayout(this.mish).removeAllViews();
        this.mish.onButtonFocusChanged(v, true);
        BlendMish.setBlendView(this.mish, new DrawPanel(this.mish, BlendMish.getBitmap(this.mish)));
        BlendMish.getPaintLayout(this.mish).addView(BlendMish.getBlendView(this.mish));
        // MishClearHighlightRunnable clears the button focus 300 ms later.
        new Handler().postDelayed(new MishClearHighlightRunnable(this, v), 300L);
    }
}
