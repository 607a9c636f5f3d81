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
        frames.setCurrentFolder("Frames/Fashion");
        frames.loadFolder(frames.getCurrentFolder());
        // The other category flags are cleared, then the frame flag takes what toggleCategory
        // returns for this category.
        frames.setSuitFlag(false);
        frames.setFlipFlag(false);
        frames.setZoomFlag(false);
        frames.setSelectedName("fashionframe");
        frames.setFrameFlag(frames.toggleCategory(frames.getFrameFlag(), frames.getSelectedName(), view));
    }
}
