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
        frames.setCurrentFolder("Frames/Border");
        frames.loadFolder(frames.getCurrentFolder());
        // The other category flags are cleared, then the border flag takes what toggleCategory
        // returns for this category.
        frames.setFashionPanelOpen(false);
        frames.setMachoPanelOpen(false);
        frames.setLovePanelOpen(false);
        frames.setSelectedName("borderframe");
        frames.setBorderPanelOpen(frames.toggleCategory(frames.getBorderPanelOpen(), frames.getSelectedName(), view));
    }
}
