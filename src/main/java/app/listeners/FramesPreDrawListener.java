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
        frames.getRootLayout().getViewTreeObserver().removeOnPreDrawListener(this);

        // initialize width and height values
        frames.setRootHeight(frames.getRootLayout().getMeasuredHeight());
        // rootHeight holds the measured height and rootWidth the width. initTransform below
        // takes width first, then height.
        frames.setRootWidth(frames.getRootLayout().getMeasuredWidth());
        System.out.println("###### width " + frames.getRootWidth() + " #### height" + frames.getRootHeight());
        System.out.println("###### root_relative.width " + frames.getRootLayout().getWidth() + " #### root_relative.height" + frames.getRootLayout().getHeight());
        System.out.println("###### imageViewzoom.width " + frames.getZoomImageView().getWidth() + " #### imageView.height" + frames.getZoomImageView().getHeight());
        System.out.println("###### imageview_frames.width " + frames.getSuitImageView().getWidth() + " #### imageview_frames.height" + frames.getSuitImageView().getHeight());

        // initialize with the measured width and height
        frames.initTransform(frames.getRootWidth(), frames.getRootHeight());

        // Returning true lets this frame draw as usual.
        return true;
    }
}
