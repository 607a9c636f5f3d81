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
        // With no preview there is nothing to flip. Any drawable set here must be a
        // BitmapDrawable, or the cast throws.
        if (makeOver.getPreviewImageView().getDrawable() == null ||
                ((BitmapDrawable) makeOver.getPreviewImageView().getDrawable()).getBitmap() == null) return;
        // The first-load flag also holds the flip state: true means the unflipped base bitmap is
        // showing.
        if (makeOver.getFirstLoadFlag()) {
            makeOver.setFirstLoadFlag(false);
            // Every flip starts from the base bitmap, so repeated clicks alternate between two
            // images.
            makeOver.getPreviewImageView().setImageBitmap(MakeOver.flipBitmap(makeOver.getBaseBitmap(), 2));
            makeOver.getFlipButton().setImageResource(R.drawable.flip_2);
        } else {
            makeOver.setFirstLoadFlag(true);
            makeOver.getPreviewImageView().setImageBitmap(makeOver.getBaseBitmap());
            makeOver.getFlipButton().setImageResource(R.drawable.flip);
        }
    }
}
