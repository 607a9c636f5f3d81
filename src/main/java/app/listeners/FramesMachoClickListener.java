package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

/**
 * UI click listener for the Macho Frames button in Frames activity.
 */
public class FramesMachoClickListener implements View.OnClickListener {

    public final Frames frames;

    public FramesMachoClickListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The folder is set before loading because loadFolder reads it back through the getter.
        frames.setCurrentFolder("Frames/Macho");
        frames.loadFolder(frames.getCurrentFolder());
        // The other category flags are cleared, then the suit flag takes what toggleCategory
        // returns for this category.
        frames.setFrameFlag(false);
        frames.setFlipFlag(false);
        frames.setZoomFlag(false);
        frames.setSelectedName("machoframe");
        frames.setSuitFlag(frames.toggleCategory(frames.getSuitFlag(), frames.getSelectedName(), view));
    }
}
