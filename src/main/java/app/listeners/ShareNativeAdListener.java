/*
 * Places a loaded native ad into the Share screen's banner_container. It inflates the unified
 * native ad layout and passes the ad and view to ShareActivity.bindNativeAd. It then clears the
 * container before adding the view, so each newly loaded ad replaces the one shown before.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.example.maneditorapp.Activity.ShareActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import womantraditionaldress.girldresssuit.womendress6.R;

public class ShareNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ShareActivity activity;

    public ShareNativeAdListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        LinearLayout adContainer = this.activity.findViewById(R.id.banner_container);
        // With a null parent, the layout's root params are not applied until addView attaches it.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_native, null);
        ShareActivity.bindNativeAd(this.activity, nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
