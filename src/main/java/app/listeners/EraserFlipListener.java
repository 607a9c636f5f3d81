/*
 * Switches the eraser preview between the stored bitmap and a flipped copy each time the flip
 * button is clicked, and does nothing while the image view has no drawable. touchEnabled holds the
 * toggle state: it is false while the flipped copy shows and true while the original shows. The
 * button icon changes to match the state.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.BgEraser;

import womantraditionaldress.girldresssuit.womendress6.R;

public class EraserFlipListener implements View.OnClickListener {
    public final BgEraser eraser;

    public EraserFlipListener(BgEraser bgEraser) {
        this.eraser = bgEraser;
    }

    @Override
    public void onClick(View view) {
        if (BgEraser.getEraseImageView(this.eraser).getDrawable() != null) {
            if (this.eraser.touchEnabled) {
                this.eraser.touchEnabled = false;
                BgEraser.getEraseImageView(this.eraser).setImageBitmap(
                        BgEraser.flipBitmap(BgEraser.getEraseBitmap(this.eraser), 2)
                );
                BgEraser.getFlipButton(this.eraser).setImageResource(R.drawable.flip_2);
                return;
            }
            this.eraser.touchEnabled = true;
            BgEraser.getEraseImageView(this.eraser).setImageBitmap(BgEraser.getEraseBitmap(this.eraser));
            BgEraser.getFlipButton(this.eraser).setImageResource(R.drawable.flip);
        }
    }
}
