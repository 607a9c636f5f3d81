/*
 * Toggles the MakeOver preview between baseBitmap and a flipped copy, swapping the flip icon to
 * match. The unflipped field carries the state between clicks, and both MakeOver reset listeners
 * set it back to true.
 */
package app.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MakeOverFlipListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverFlipListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        // Returns early when the preview has no bitmap. A drawable that is not a BitmapDrawable
        // makes this cast throw.
        if (makeOver.previewImageView.getDrawable() == null ||
                ((BitmapDrawable) makeOver.previewImageView.getDrawable()).getBitmap() == null) return;
        if (makeOver.unflipped) {
            makeOver.unflipped = false;
            makeOver.previewImageView.setImageBitmap(MakeOver.flipBitmap(makeOver.baseBitmap, 2));
            makeOver.flipButton.setImageResource(R.drawable.flip_2);
        } else {
            makeOver.unflipped = true;
            makeOver.previewImageView.setImageBitmap(makeOver.baseBitmap);
            makeOver.flipButton.setImageResource(R.drawable.flip);
        }
    }
}
