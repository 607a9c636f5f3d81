/*
 * Tints the make-over preview image with a palette color when a palette button is clicked, moving
 * the highlight from the previously selected button to the clicked one.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;

import com.example.maneditorapp.Activity.MakeOver;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MakeOverColorClickListener implements View.OnClickListener {
    public final MakeOver makeOver;
    public MakeOverColorClickListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        // The cast requires this listener to be set only on ImageButtons.
        ImageButton clickedButton = (ImageButton) v;
        // Reset previously selected button background
        ImageButton previousSelectedButton = makeOver.selectedButton;
        if (previousSelectedButton != null) {
            previousSelectedButton.setBackgroundResource(0);
        }

        // Highlight the clicked button
        makeOver.selectedButton = clickedButton;
        makeOver.selectedButton.setBackgroundResource(R.drawable.bg_button_shape);

        // Apply the color filter based on the button's tag
        int index = (int) clickedButton.getTag();
        makeOver.previewImageView.setColorFilter(
                Color.parseColor("#" + makeOver.colorHexList.get(index - 1)),
                PorterDuff.Mode.MULTIPLY);
    }
}
