/*
 * Runs before root_relative draws, when its measured size is known. It records that size on the
 * activity, sizes both image views to the result bitmap's pixel dimensions, passes the root size
 * to initTransform and clears the style overlay's image.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Accessories accessories;
    public AccessoriesPreDrawListener(Accessories accessories) {
        this.accessories = accessories;
    }
    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot callback; left registered, it would run
        // before every frame and redo the sizing and transform setup.
        accessories.root_relative.getViewTreeObserver().removeOnPreDrawListener(this);
        // The view is now ready
        accessories.rootHeight = accessories.root_relative.getMeasuredHeight();
        accessories.rootWidth = accessories.root_relative.getMeasuredWidth();

        // Now you can safely get the measured width and height
        int width_image = accessories.rootWidth;
        int height_image = accessories.rootHeight;
        System.out.println("###### width "+width_image+" #### height"+height_image);

        // Both views take resultBmp's pixel size so they overlay each other exactly; new layout
        // params apply at the next layout pass, so the getWidth and getHeight prints below can
        // still show the earlier sizes.
        accessories.imageView.getLayoutParams().width = accessories.resultBmp.getWidth();
        accessories.imageView.getLayoutParams().height = accessories.resultBmp.getHeight();
        accessories.imageView_Style.getLayoutParams().width = accessories.resultBmp.getWidth();
        accessories.imageView_Style.getLayoutParams().height = accessories.resultBmp.getHeight();

        System.out.println("###### root_relative.width "+accessories.root_relative.getWidth()+" #### root_relative.height"+accessories.root_relative.getHeight());
        System.out.println("###### imageView.width "+accessories.imageView.getWidth()+" #### imageView.height"+accessories.imageView.getHeight());
        System.out.println("###### imageview_addStyles.width "+accessories.imageView_Style.getWidth()+" #### imageview_addStyles.height"+accessories.imageView_Style.getHeight());


        // The root size measured above is passed to initTransform.
        accessories.initTransform(accessories.rootWidth, accessories.rootHeight);
        // Resource id 0 leaves the style overlay with no image.
        accessories.imageView_Style.setImageResource(0);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
