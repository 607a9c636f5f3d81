package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

/**
 * UI click listener for the Border Frames button in Frames activity.
 */
public class FramesBorderClickListener implements View.OnClickListener {

    public final Frames frames;

    public FramesBorderClickListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The folder is set before loading because loadFolder reads it back through the getter.
        Frames.setCurrentFolder(frames, "Frames/Border");
        Frames.loadFolder(frames, Frames.getCurrentFolder(frames));
        // The other category flags are cleared, then the zoom flag takes what toggleCategory
        // returns for this category.
        Frames.echoFlag(frames, false);
        Frames.setFrameFlag(frames, false);
        Frames.setSuitFlag(frames, false);
        Frames.setFlipFlag(frames, false);
        Frames.setSelectedName(frames, "borderframe");
        Frames.setZoomFlag(frames, frames.toggleCategory(Frames.getZoomFlag(frames), Frames.getSelectedName(frames), view));
    }
}
