/*
 * Runs before the hair style screen draws. It records the root layout's measured height and width
 * on the activity and sizes the style view and overlay view to the source bitmap's pixel size. It
 * then calls initTransform with the root width and height and clears the overlay's image. The root
 * size must be stored before initTransform is called, because it is read back from the activity as
 * the call's arguments.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HairStylesActivity activity;
    public HairStylesPreDrawListener(HairStylesActivity activity) { this.activity = activity; }
    @Override
    public boolean onPreDraw() {
        // Removing the listener first stops this from running on later draws, which would call
        // initTransform again each time.
        HairStylesActivity.getRootLayout(this.activity).getViewTreeObserver().removeOnPreDrawListener(this);
        // The root layout's measured height and width are stored on the activity.
        // initTransform below receives (width, height) in that order.
        HairStylesActivity.setRootHeight(this.activity, HairStylesActivity.getRootLayout(this.activity).getMeasuredHeight());
        HairStylesActivity.setRootWidth(this.activity, HairStylesActivity.getRootLayout(this.activity).getMeasuredWidth());
        StringBuilder sb = new StringBuilder("###### ");
        sb.append("width ");
        sb.append(HairStylesActivity.getRootWidth(this.activity));
        sb.append(" #### ");
        sb.append("height");
        sb.append(HairStylesActivity.getRootHeight(this.activity));
        System.out.println(sb.toString());
        // The views take the bitmap's size, not the root's: a 1080 by 1920 bitmap makes both views
        // 1080 by 1920 pixels whatever the root measures.
        HairStylesActivity.getHairStyleView(this.activity).getLayoutParams().width = HairStylesActivity.getSourceBitmap(this.activity).getWidth();
        HairStylesActivity.getHairStyleView(this.activity).getLayoutParams().height = HairStylesActivity.getSourceBitmap(this.activity).getHeight();
        HairStylesActivity.getOverlayView(this.activity).getLayoutParams().width = HairStylesActivity.getSourceBitmap(this.activity).getWidth();
        HairStylesActivity.getOverlayView(this.activity).getLayoutParams().height = HairStylesActivity.getSourceBitmap(this.activity).getHeight();
        this.activity.initTransform(HairStylesActivity.getRootWidth(this.activity), HairStylesActivity.getRootHeight(this.activity));
        // Resource id 0 names no drawable, so this leaves the overlay without an image.
        HairStylesActivity.getOverlayView(this.activity).setImageResource(0);
        // Returning true lets the current draw continue.
        return true;
    }
}
