/*
 * Toggles the accessory preview between its base bitmap and a flipped copy, swapping the flip icon
 * to match. The unflipped flag on Accessories carries the state between clicks, and
 * AccessoriesResetListener sets it back to true.
 */
package app.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

import womantraditionaldress.girldresssuit.womendress6.R;

public class AccessoriesFlipListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesFlipListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        // Returns early when the preview has no bitmap. A drawable that is not a BitmapDrawable
        // makes this cast throw.
        if (accessories.getMainImageView().getDrawable() == null ||
                ((BitmapDrawable) accessories.getMainImageView().getDrawable()).getBitmap() == null) return;
        // The unflipped flag holds the flip state: true means the unflipped base bitmap
        // is showing.
        if (accessories.getUnflipped()) {
            accessories.setUnflipped(false);
            // The flip is built from the base bitmap, not the shown one, so flips never stack.
            accessories.getMainImageView().setImageBitmap(Accessories.flipBitmap(accessories.getBaseBitmap(), 2));
            accessories.getFlipButton().setImageResource(R.drawable.flip_2);
        } else {
            accessories.setUnflipped(true);
            accessories.getMainImageView().setImageBitmap(accessories.getBaseBitmap());
            accessories.getFlipButton().setImageResource(R.drawable.flip);
        }
    }
}
