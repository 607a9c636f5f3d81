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
        // The other category flags are cleared, then the macho flag takes what toggleCategory
        // returns for this category.
        frames.setFashionPanelOpen(false);
        frames.setLovePanelOpen(false);
        frames.setBorderPanelOpen(false);
        frames.setSelectedName("machoframe");
        frames.setMachoPanelOpen(frames.toggleCategory(frames.getMachoPanelOpen(), frames.getSelectedName(), view));
    }
}
