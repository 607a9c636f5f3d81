/*
 * Click handler that marks the tapped view as selected, then runs the Frames screen's back-button
 * handling.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

public class FramesBackListener implements View.OnClickListener {
    public final Frames frames;

    public FramesBackListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        this.frames.highlightSelected(view, true);
        this.frames.onBackPressed();
    }
}
