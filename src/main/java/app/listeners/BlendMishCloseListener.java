/*
 * Dialog button handler that finishes the BlendMish screen whichever button index it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.maneditorapp.Activity.BlendMish;

public class BlendMishCloseListener implements DialogInterface.OnClickListener {
    public final BlendMish blendMish;
    public BlendMishCloseListener(BlendMish blendMish) {
        this.blendMish = blendMish;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        blendMish.finish();
    }
}
