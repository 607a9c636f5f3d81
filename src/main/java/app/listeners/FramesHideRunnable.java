/*
 * Runnable that hides the Frames screen's don't-click button; it changes a view, so it must run on
 * the UI thread.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

public class FramesHideRunnable implements Runnable {
    public final Frames frames;

    public FramesHideRunnable(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the layout space, unlike GONE.
        this.frames.getDontClickButton().setVisibility(View.INVISIBLE);
    }
}
