/*
 * Flips the suit image on each tap. It switches between a flipped copy of the display bitmap and
 * the display bitmap itself, and swaps the flip button's icon to match.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Suits;

import womantraditionaldress.girldresssuit.womendress6.R;

public class SuitsFlipClickListener implements View.OnClickListener {

    public final Suits suits;
    public SuitsFlipClickListener(Suits suit){
        this.suits=suit;
    }

    @Override
    public void onClick(View view) {
        // An empty image view means nothing is shown, so the tap does nothing and the unflipped
        // flag is kept.
        if (Suits.getSuitImageView(suits).getDrawable() != null) {
            if (Suits.getUnflipped(suits)) {
                Suits.setUnflipped(suits,false);
                Suits.getSuitImageView(suits).setImageBitmap(Suits.flipBitmap(Suits.getDisplayBitmap(suits), 2));
                Suits.getFlipButton(suits).setImageResource(R.drawable.flip_2);
                return;
            }
            Suits.setUnflipped(suits,true);
            Suits.getSuitImageView(suits).setImageBitmap(Suits.getDisplayBitmap(suits));
            Suits.getFlipButton(suits).setImageResource(R.drawable.flip);
        }
    }
}
