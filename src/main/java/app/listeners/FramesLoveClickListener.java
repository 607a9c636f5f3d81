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
        // The other category flags are cleared, then the love flag takes what toggleCategory
        // returns for this category.
        frames.setFashionPanelOpen(false);
        frames.setMachoPanelOpen(false);
        frames.setBorderPanelOpen(false);
        frames.setSelectedName("loveframe");
        frames.setLovePanelOpen(frames.toggleCategory(frames.getLovePanelOpen(), frames.getSelectedName(), view));
    }
}
