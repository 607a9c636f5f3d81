/*
 * Runs once before the first draw of the Suits root layout and sizes the views to the measured
 * root. It stores the root's width and height in Suits and sizes the zoom and suit image views to
 * match. It then loads the first suit drawable, scaled to those bounds, and sets up zoom if that
 * has not happened yet.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.example.maneditorapp.Activity.Suits;

import womantraditionaldress.girldresssuit.womendress6.R;

public class SuitsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Suits suits;

    public SuitsPreDrawListener(Suits suits) {
        this.suits = suits;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first stops this code from running on every later frame.
        Suits.getRootLayout(suits).getViewTreeObserver().removeOnPreDrawListener(this);
        Suits.setRootHeight(suits, Suits.getRootLayout(suits).getMeasuredHeight());
        Suits.setRootWidth(suits, Suits.getRootLayout(suits).getMeasuredWidth());
        System.out.println("###### width " + Suits.getRootWidth(suits) + " #### height" + Suits.getRootHeight(suits));
        Suits.getZoomImageView(suits).getLayoutParams().width = Suits.getRootWidth(suits);
        Suits.getZoomImageView(suits).getLayoutParams().height = Suits.getRootHeight(suits);
        Suits.getSuitImageView(suits).getLayoutParams().width = Suits.getRootWidth(suits);
        Suits.getSuitImageView(suits).getLayoutParams().height = Suits.getRootHeight(suits);
        Suits.setDisplayBitmap(suits, BitmapFactory.decodeResource(suits.getResources(), R.drawable.suits_1));
        // The decoded drawable is replaced by its scaled copy, for example one fitted to a root of
        // 1080 by 1600.
        Suits.setDisplayBitmap(suits, suits.scaleBitmapToFit(Suits.getDisplayBitmap(suits), Suits.getRootWidth(suits), Suits.getRootHeight(suits)));
        Suits.getSuitImageView(suits).setImageBitmap(Suits.getDisplayBitmap(suits));
        // Zoom is set up only once.
        if (!Suits.isZoomReady(suits)) {
            suits.setupZoom(Suits.getRootWidth(suits), Suits.getRootHeight(suits));
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
