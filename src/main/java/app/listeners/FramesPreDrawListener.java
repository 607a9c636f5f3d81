package app.listeners;

import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.Frames;

/**
 * UI listener for Frames activity to trigger on pre-draw.
 */
public class FramesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Frames frames;

    public FramesPreDrawListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the measuring and initTransform run only once, on the first pre-draw
        // after layout.
        Frames.getRootLayout(frames).getViewTreeObserver().removeOnPreDrawListener(this);

        // initialize width and height values
        Frames.setSelectedIndex(frames, Frames.getRootLayout(frames).getMeasuredHeight());
        // SelectedIndex holds the measured height and SuitIndex the width. initTransform below
        // takes width first, then height.
        Frames.setSuitIndex(frames, Frames.getRootLayout(frames).getMeasuredWidth());
        System.out.println("###### width " + Frames.getSuitIndex(frames) + " #### height" + Frames.getSelectedIndex(frames));
        System.out.println("###### root_relative.width " + Frames.getRootLayout(frames).getWidth() + " #### root_relative.height" + Frames.getRootLayout(frames).getHeight());
        System.out.println("###### imageViewzoom.width " + Frames.getZoomImageView(frames).getWidth() + " #### imageView.height" + Frames.getZoomImageView(frames).getHeight());
        System.out.println("###### imageview_frames.width " + Frames.getSuitImageView(frames).getWidth() + " #### imageview_frames.height" + Frames.getSuitImageView(frames).getHeight());

        // initialize with the measured width and height
        frames.initTransform(Frames.getSuitIndex(frames), Frames.getSelectedIndex(frames));

        // Returning true lets this frame draw as usual.
        return true;
    }
}
