/*
 * Shows a "Please Wait" dialog and focuses the tapped button. It then schedules MishAfterRunnable
 * 500 ms later on the calling thread's handler, where the image is saved and the dialog dismissed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.example.maneditorapp.Activity.BlendMish;

public class MishProgressClickListener implements View.OnClickListener {
    public final BlendMish mish;

    public MishProgressClickListener(BlendMish mish) {
        this.mish = mish;
    }

    @Override
    public void onClick(View v) {
        BlendMish.setProgressDialog(this.mish, ProgressDialog.show(this.mish, "Please Wait", "Image is processing"));
        this.mish.onButtonFocusChanged(v, true);
        new Handler().postDelayed(new MishAfterRunnable(this, v), 500L);
    }
}
