/*
 * Moves the selection background from the previously chosen colour button to the clicked one. It
 * then tints the hair overlay with the colour the button's tag selects.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;

import app.common.CommonUtils;

import com.example.maneditorapp.Activity.HairStylesActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

public class HairStylesColorListener implements View.OnClickListener {
    public final HairStylesActivity activity;

    public HairStylesColorListener(HairStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageButton imageButton = (ImageButton) view;
        // Null before the first pick. Resource 0 removes the old button's background.
        if (HairStylesActivity.getSelectedStyleButton(activity) != null) {
            HairStylesActivity.getSelectedStyleButton(activity).setBackgroundResource(0);
        }
        HairStylesActivity.setSelectedStyleButton(activity, imageButton);
        HairStylesActivity.getSelectedStyleButton(activity).setBackgroundResource(R.drawable.bg_button_shape);
        // Tags are 1-based, so tag 1 reads index 0 of getColorList. The entry is prefixed with #
        // for Color.parseColor and applied with MULTIPLY over the overlay.
        int tag = (int) imageButton.getTag();
        HairStylesActivity.getOverlayView(activity).setColorFilter(Color.parseColor(CommonUtils.newBuilderOf("#").append(HairStylesActivity.getColorList(activity).get(tag - 1)).toString()), PorterDuff.Mode.MULTIPLY);
    }
}
