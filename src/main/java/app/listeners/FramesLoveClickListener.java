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
        frames.setCurrentFolder("Frames/Love");
        frames.loadFolder(frames.getCurrentFolder());
        // The other category flags are cleared, then the flip flag takes what toggleCategory
        // returns for this category.
        frames.setFrameFlag(false);
        frames.setSuitFlag(false);
        frames.setZoomFlag(false);
        frames.setSelectedName("loveframe");
        frames.setFlipFlag(frames.toggleCategory(frames.getFlipFlag(), frames.getSelectedName(), view));
    }
}
