/*
 * Tints the accessories style overlay with a palette color when a palette button is clicked,
 * moving the highlight from the previously selected button to the clicked one.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;

import com.example.maneditorapp.Activity.Accessories;

import womantraditionaldress.girldresssuit.womendress6.R;

public class AccessoriesColorClickListener implements View.OnClickListener {
    public final Accessories accessories;
    public AccessoriesColorClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        // Set the clicked color to the image
        ImageButton clickedButton = (ImageButton) v;
        // Clearing the old button's background leaves only one button highlighted at a time.
        ImageButton previousButton = accessories.getEditButton();
        if (previousButton != null) {
            previousButton.setBackgroundResource(0); // 0 removes any background
        }
        accessories.setEditButton(clickedButton);
        accessories.getEditButton().setBackgroundResource(R.drawable.bg_button_shape);
        // The tag must be an Integer counting from 1: tag 1 reads colorHexList.get(0), and that
        // entry, stored without a leading '#', is parsed and multiplied into the overlay's pixels.
        int colorIndex = (int) clickedButton.getTag();
        accessories.imageView_Style.
                setColorFilter(Color.parseColor("#"+accessories.colorHexList.get(colorIndex -1)),
                        PorterDuff.Mode.MULTIPLY);
    }
}
