/*
 * Toggles the zoom view between the display bitmap and a flipped copy, and swaps the flip button
 * icon to match. The unflipped flag records which of the two is shown.
 */
package app.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.example.maneditorapp.Activity.Frames;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * UI click listener for the Flip button in Frames activity.
 */
public class FramesFlipClickListener implements View.OnClickListener {

    public final Frames frames;

    public FramesFlipClickListener(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void onClick(View view) {
        // The drawable is cast to BitmapDrawable, so the click does nothing unless the view holds
        // a bitmap drawable with a bitmap.
        if (frames.getZoomImageView().getDrawable() != null
            && ((BitmapDrawable) frames.getZoomImageView().getDrawable()).getBitmap() != null) {
            if (frames.getUnflipped()) {
                // show the flipped bitmap
                frames.setUnflipped(false);
                // The flip always starts from getDisplayBitmap, not from what is on screen. Two
                // taps therefore restore the original and never stack flips.
                frames.getZoomImageView().setImageBitmap(Frames.flipBitmap(frames.getDisplayBitmap(), 2));
                frames.getFlipButton().setImageResource(R.drawable.flip_2);
            } else {
                // show the original bitmap
                frames.setUnflipped(true);
                frames.getZoomImageView().setImageBitmap(frames.getDisplayBitmap());
                frames.getFlipButton().setImageResource(R.drawable.flip);
            }
        }
    }

}
