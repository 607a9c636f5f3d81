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
        // onPreDraw fires before every frame. Removing the listener first makes this setup run
        // only once, after the first layout.
        makeOver.root_relative.getViewTreeObserver().removeOnPreDrawListener(this);
        // The view is now ready
        makeOver.selectedIndex = makeOver.root_relative.getMeasuredHeight();
        makeOver.selectedPosition = makeOver.root_relative.getMeasuredWidth();

        // Now you can safely get the measured width and height
        int width_image = makeOver.selectedPosition;
        int height_image = makeOver.selectedIndex;
        System.out.println("###### width "+width_image+" #### height"+height_image);

        // Both image views are sized to the hair bitmap, so they overlay each other pixel for
        // pixel.
        makeOver.imageView.getLayoutParams().width = makeOver.hairBitmap.getWidth();
        makeOver.imageView.getLayoutParams().height = makeOver.hairBitmap.getHeight();
        makeOver.imageview_addStyles.getLayoutParams().width = makeOver.hairBitmap.getWidth();
        makeOver.imageview_addStyles.getLayoutParams().height = makeOver.hairBitmap.getHeight();

        System.out.println("###### root_relative.width "+makeOver.root_relative.getWidth()+" #### root_relative.height"+makeOver.root_relative.getHeight());
        System.out.println("###### imageView.width "+makeOver.imageView.getWidth()+" #### imageView.height"+makeOver.imageView.getHeight());
        System.out.println("###### imageview_addStyles.width "+makeOver.imageview_addStyles.getWidth()+" #### imageview_addStyles.height"+makeOver.imageview_addStyles.getHeight());


        makeOver.initTransform(makeOver.selectedPosition, makeOver.selectedIndex);
        // Clears the style overlay's image. Returning true lets the pending draw go ahead.
        makeOver.imageview_addStyles.setImageResource(0);
        return true;
    }
}
