package app.listeners;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.Suits;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Waits for the first layout pass, so the container's measured size is known before the suit image
 * is sized and scaled.
 */
public class SuitsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Suits suits;

    public SuitsPreDrawListener(Suits suits) {
        this.suits = suits;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so this runs only once. Returning true lets the current
        // frame draw.
        Suits.getContainerLayout(suits).getViewTreeObserver().removeOnPreDrawListener(this);
        Suits.setViewHeight(suits, Suits.getContainerLayout(suits).getMeasuredHeight());
        Suits.setViewWidth(suits, Suits.getContainerLayout(suits).getMeasuredWidth());
        System.out.println("###### width " + Suits.getScreenWidth(suits) + " #### height" + Suits.getScreenHeight(suits));
        Suits.getZoomView(suits).getLayoutParams().width = Suits.getScreenWidth(suits);
        Suits.getZoomView(suits).getLayoutParams().height = Suits.getScreenHeight(suits);
        Suits.getSuitImageView(suits).getLayoutParams().width = Suits.getScreenWidth(suits);
        Suits.getSuitImageView(suits).getLayoutParams().height = Suits.getScreenHeight(suits);
        // The resource is decoded at full size, then replaced by a copy scaled to the screen width
        // and height.
        Suits.setSourceBitmap(suits, BitmapFactory.decodeResource(suits.getResources(), R.drawable.suits_1));
        Suits.setSourceBitmap(suits, suits.scaleBitmapToFit(Suits.getSourceBitmap(suits), Suits.getScreenWidth(suits), Suits.getScreenHeight(suits)));
        Suits.getSuitImageView(suits).setImageBitmap(Suits.getSourceBitmap(suits));
        // Zoom is set up only while the initial flag is false.
        if (!Suits.isInitialFlag(suits)) {
            suits.setupZoom(Suits.getScreenWidth(suits), Suits.getScreenHeight(suits));
        }
        return true;
    }
}
