package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MainActivity;

public class RotateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RotateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click adds 90 to the stored mode, so 180 becomes 270. nextMode is computed before
        // the reset below runs.
        int currentMode = MainActivity.getCropMode(activity);
        int nextMode = currentMode + 90;
        // A full turn resets the stored value
        if (currentMode == 360) {
            MainActivity.setCropMode(activity, 0);
        }
        MainActivity.getCropImageView(activity).rotateImage(nextMode);
    }
}
