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
        // Each click adds 90 to the stored rotation, so 180 becomes 270. nextRotation is computed
        // before the reset below runs.
        int currentRotation = MainActivity.getRotation(activity);
        int nextRotation = currentRotation + 90;
        // A full turn resets the stored value
        if (currentRotation == 360) {
            MainActivity.setRotation(activity, 0);
        }
        MainActivity.getCropImageView(activity).rotateImage(nextRotation);
    }
}
