/*
 * Handles a tap on an Accessories button. It highlights the button and queues
 * AccessoriesHideRunnable to clear that highlight 300 ms later, then shows the edited bitmap in
 * the hair style view.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesClickListener implements View.OnClickListener {
    public final Accessories accessories;

    public AccessoriesClickListener(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void onClick(View v) {
        this.accessories.highlightCategory(v, true);
        this.accessories.getHandler().postDelayed(new AccessoriesHideRunnable(this, v), 300L);
        this.accessories.getHairStyleImageView().setImageBitmap(this.accessories.getEditedBitmap());
    }
}
