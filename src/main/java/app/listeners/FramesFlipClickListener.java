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
        // Does nothing unless the zoom view holds a bitmap. A drawable that is not a
        // BitmapDrawable throws ClassCastException.
        if (Frames.getZoomImageView(frames).getDrawable() != null
            && ((BitmapDrawable) Frames.getZoomImageView(frames).getDrawable()).getBitmap() != null) {
            // True means the original is showing. Each tap switches between the original and the
            // flipped image.
            if (Frames.getMainFlag(frames)) {
                // show the flipped bitmap
                Frames.setMainFlag(frames, false);
                // Flips from the stored display bitmap, not the view's current image, so alternate
                // taps never stack flips.
                Frames.getZoomImageView(frames).setImageBitmap(Frames.flipBitmap(Frames.getDisplayBitmap(frames), 2));
                Frames.getFlipButton(frames).setImageResource(R.drawable.flip_2);
            } else {
                // show the original bitmap
                Frames.setMainFlag(frames, true);
                // Restores the stored display bitmap, which the flip branch leaves untouched.
                Frames.getZoomImageView(frames).setImageBitmap(Frames.getDisplayBitmap(frames));
                Frames.getFlipButton(frames).setImageResource(R.drawable.flip);
            }
        }
    }

}
