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
        Frames.setCurrentFolder(frames, "Frames/Macho");
        Frames.loadFolder(frames, Frames.getCurrentFolder(frames));
        // The other category flags are cleared, then the suit flag takes what toggleCategory
        // returns for this category.
        Frames.echoFlag(frames, false);
        Frames.setFrameFlag(frames, false);
        Frames.setFlipFlag(frames, false);
        Frames.setZoomFlag(frames, false);
        Frames.setSelectedName(frames, "machoframe");
        Frames.setSuitFlag(frames, frames.toggleCategory(Frames.getSuitFlag(frames), Frames.getSelectedName(frames), view));
    }
}
