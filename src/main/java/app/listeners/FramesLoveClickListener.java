package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

/**
 * UI click listener for the Love Frames button in Frames activity.
 */
public class FramesLoveClickListener implements View.OnClickListener {

    public final Frames frames;

    public FramesLoveClickListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The folder is set before loading because loadFolder reads it back through the getter.
        Frames.setCurrentFolder(frames, "Frames/Love");
        Frames.loadFolder(frames, Frames.getCurrentFolder(frames));
        // The other category flags are cleared, then the flip flag takes what toggleCategory
        // returns for this category.
        Frames.echoFlag(frames, false);
        Frames.setFrameFlag(frames, false);
        Frames.setSuitFlag(frames, false);
        Frames.setZoomFlag(frames, false);
        Frames.setSelectedName(frames, "loveframe");
        Frames.setFlipFlag(frames, frames.toggleCategory(Frames.getFlipFlag(frames), Frames.getSelectedName(frames), view));
    }
}
