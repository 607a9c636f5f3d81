package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Frames;

/**
 * UI click listener for the Fashion Frames button in Frames activity.
 */
public class FramesFashionClickListener implements View.OnClickListener {

    public final Frames frames;

    public FramesFashionClickListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The folder is set before loading because loadFolder reads it back through the getter.
        Frames.setCurrentFolder(frames, "Frames/Fashion");
        Frames.loadFolder(frames, Frames.getCurrentFolder(frames));
        // The other category flags are cleared, then the frame flag takes what toggleCategory
        // returns for this category.
        Frames.echoFlag(frames, false);
        Frames.setSuitFlag(frames, false);
        Frames.setFlipFlag(frames, false);
        Frames.setZoomFlag(frames, false);
        Frames.setSelectedName(frames, "fashionframe");
        Frames.setFrameFlag(frames, frames.toggleCategory(Frames.getFrameFlag(frames), Frames.getSelectedName(frames), view));
    }
}
