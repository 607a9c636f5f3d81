/*
 * When a unified native ad loads, it inflates the ad_unified_second layout, lets
 * StartActivity.bindNativeAd fill it with the ad, and places it in the nativead frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.example.maneditorapp.Activity.StartActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import womantraditionaldress.girldresssuit.womendress6.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final StartActivity activity;
    public NativeAdLoadedListener(StartActivity a) { this.activity = a; }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        FrameLayout frame = (FrameLayout) activity.findViewById(R.id.nativead);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_second, null);
        StartActivity.bindNativeAd(activity, ad, adView);
        // Clearing the frame first means a later load replaces the earlier ad view rather than
        // stacking a second one beside it.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
