package app.listeners;

import com.example.maneditorapp.Activity.Frames;

public class FramesHideRunnable implements Runnable {
    public final Frames frames;

    public FramesHideRunnable(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE, which keeps the layout space, unlike GONE.
        this.frames.getDontClickButton().setVisibility(4);
    }
}
