/*
 * Puts the source bitmap back on the hair style view when clicked. It highlights the clicked
 * button and clears the highlight 300 ms later through HairStylesDelayedHideTask.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.maneditorapp.Activity.HairStylesActivity;

public class HairStylesApplyListener implements View.OnClickListener {
    public final HairStylesActivity activity;

    public HairStylesApplyListener(HairStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.highlightButton(view, true);
        // Posted on the activity's handler, so the highlight lasts about 300 ms while the bitmap
        // is swapped at once.
        HairStylesActivity.getHandler(activity).postDelayed(new HairStylesDelayedHideTask(this, view), 300);
        HairStylesActivity.getHairStyleView(activity).setImageBitmap(HairStylesActivity.getSourceBitmap(activity));
        Log.e("aaa", "onClick: "+ HairStylesActivity.getSourceBitmap(activity));
        Log.e("zsdfsaf", "onClick: "+HairStylesActivity.getHairStyleView(activity) );
    }
}
