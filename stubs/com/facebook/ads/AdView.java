// Stand-in for Facebook Audience Network's banner AdView: an empty frame (so it takes no room);
// no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * The placement id and size are ignored here; the real view keeps them for its request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
