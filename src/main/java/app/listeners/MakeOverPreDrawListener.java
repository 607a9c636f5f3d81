package app.listeners;

import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MakeOver makeOver;
    public MakeOverPreDrawListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }
    @Override
    public boolean onPreDraw() {
        // Runs before rootLayout draws, when its measured size is known. It records that size on
        // the activity, sizes the photo and preview image views to the photo bitmap, passes the
        // root size to initTransform and clears the preview's image. Removing itself first makes
        // it run only once; left registered, it would repeat before every frame.
        makeOver.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // The view is now ready
        makeOver.rootHeight = makeOver.rootLayout.getMeasuredHeight();
        makeOver.rootWidth = makeOver.rootLayout.getMeasuredWidth();

        // Now you can safely get the measured width and height
        int width_image = makeOver.rootWidth;
        int height_image = makeOver.rootHeight;
        System.out.println("###### width "+width_image+" #### height"+height_image);

        // Both image views are sized to the photo bitmap, so they overlay each other pixel for
        // pixel.
        makeOver.photoImageView.getLayoutParams().width = makeOver.photoBitmap.getWidth();
        makeOver.photoImageView.getLayoutParams().height = makeOver.photoBitmap.getHeight();
        // New layout params apply at the next layout pass, so the getWidth and getHeight prints
        // below can still show the earlier sizes.
        makeOver.previewImageView.getLayoutParams().width = makeOver.photoBitmap.getWidth();
        makeOver.previewImageView.getLayoutParams().height = makeOver.photoBitmap.getHeight();

        System.out.println("###### root_relative.width "+makeOver.rootLayout.getWidth()+" #### root_relative.height"+makeOver.rootLayout.getHeight());
        System.out.println("###### imageView.width "+makeOver.photoImageView.getWidth()+" #### imageView.height"+makeOver.photoImageView.getHeight());
        System.out.println("###### imageview_addStyles.width "+makeOver.previewImageView.getWidth()+" #### imageview_addStyles.height"+makeOver.previewImageView.getHeight());


        // The root size measured above is passed to initTransform.
        makeOver.initTransform(makeOver.rootWidth, makeOver.rootHeight);
        // Resource id 0 leaves the preview image view empty.
        makeOver.previewImageView.setImageResource(0);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
