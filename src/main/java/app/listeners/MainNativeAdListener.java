/*
 * Receives a loaded unified native ad for MainActivity. It fills a newly inflated
 * ad_unified_second view through MainActivity.populateNativeAd, then swaps that view into the
 * nativead frame on the main screen.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.example.maneditorapp.Activity.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each load inflates a fresh unified ad view and replaces whatever the nativead frame held, so
     * only the latest ad shows.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // findViewById returns null if the current layout lacks R.id.nativead.
        FrameLayout layout = (FrameLayout) activity.findViewById(R.id.nativead);
        // Inflated without a parent, so the view gets the frame's default layout params when it is
        // added below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_second, null);
        MainActivity.populateNativeAd(activity, nativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
