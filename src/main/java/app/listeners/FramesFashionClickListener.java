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
        // The other category flags are cleared, then the fashion flag takes what toggleCategory
        // returns for this category.
        frames.setMachoPanelOpen(false);
        frames.setLovePanelOpen(false);
        frames.setBorderPanelOpen(false);
        frames.setSelectedName("fashionframe");
        frames.setFashionPanelOpen(frames.toggleCategory(frames.getFashionPanelOpen(), frames.getSelectedName(), view));
    }
}
