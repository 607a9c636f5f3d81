/*
 * Sets the DrawPanel's brushRadius from the int extra "pos" of each broadcast it receives, using 0
 * when the extra is missing.
 */
package app.paint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PositionReceiver extends BroadcastReceiver {

    public final DrawPanel panel;

    public PositionReceiver(DrawPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.panel.brushRadius = Integer.parseInt(intent.getIntExtra("pos", 0)+"");
    }


}
