/*
 * Runs before the eraser screen draws. It sizes the background and erase image views to the
 * measured size of BgEraser's static rootLayout. If the screen is not yet ready, it then sets up
 * touch gestures with that width and height. It writes viewWidth and viewHeight on the instance
 * first, and the later steps read them back. The printed lines only log sizes to standard output.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.BgEraser;

public class BgEraserPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BgEraser eraser;
    public BgEraserPreDrawListener(BgEraser eraser) { this.eraser = eraser; }
    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the sizing runs on this draw pass only and not on
        // every later frame.
        BgEraser.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.eraser.viewWidth = BgEraser.rootLayout.getMeasuredWidth();
        this.eraser.viewHeight = BgEraser.rootLayout.getMeasuredHeight();
        StringBuilder sb1 = new StringBuilder("###### ");
        sb1.append("width ");
        sb1.append(BgEraser.getViewWidth(this.eraser));
        sb1.append(" #### ");
        sb1.append("height");
        sb1.append(BgEraser.getViewHeight(this.eraser));
        System.out.println(sb1.toString());
        // Both layers get the same width and height as the root, so they cover the same area.
        BgEraser.getBgImageView(this.eraser).getLayoutParams().width = BgEraser.getViewWidth(this.eraser);
        BgEraser.getBgImageView(this.eraser).getLayoutParams().height = BgEraser.getViewHeight(this.eraser);
        BgEraser.getEraseImageView(this.eraser).getLayoutParams().width = BgEraser.getViewWidth(this.eraser);
        BgEraser.getEraseImageView(this.eraser).getLayoutParams().height = BgEraser.getViewHeight(this.eraser);
        StringBuilder sb2 = new StringBuilder("###### ");
        sb2.append("root_relative.width ");
        // Before layout completes, getWidth and getHeight can still be 0, which is why they are
        // logged beside the measured values.
        sb2.append(BgEraser.rootLayout.getWidth());
        sb2.append(" #### ");
        sb2.append("root_relative.height");
        sb2.append(BgEraser.rootLayout.getHeight());
        System.out.println(sb2.toString());
        StringBuilder sb3 = new StringBuilder("###### ");
        sb3.append("imageView.width ");
        sb3.append(BgEraser.getBgImageView(this.eraser).getWidth());
        sb3.append(" #### ");
        sb3.append("imageView.height");
        sb3.append(BgEraser.getBgImageView(this.eraser).getHeight());
        System.out.println(sb3.toString());
        StringBuilder sb4 = new StringBuilder("###### ");
        sb4.append("imageview_addStyles.width ");
        sb4.append(BgEraser.getEraseImageView(this.eraser).getWidth());
        sb4.append(" #### ");
        sb4.append("imageview_addStyles.height");
        sb4.append(BgEraser.getEraseImageView(this.eraser).getHeight());
        System.out.println(sb4.toString());
        // The ready flag limits gesture setup to a screen that has not yet become ready.
        if (!this.eraser.ready) {
            this.eraser.initTouchGestures(BgEraser.getViewWidth(this.eraser), BgEraser.getViewHeight(this.eraser));
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
