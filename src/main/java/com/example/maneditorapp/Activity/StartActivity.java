/*
 * Runs the home screen. onCreate starts a native ad load, creates an InterstitialManager and a
 * com.facebook.ads banner in banner_container, then on Android 6.0 and later hands off to
 * RequestPermissionsActivity if any permission is missing. The start, privacy, rate and share
 * buttons are wired only when no hand-off happens, and each listener receives this activity. Back
 * opens a yes/no exit dialog instead of closing, and bindNativeAd and populateAdView fill a
 * UnifiedNativeAdView from a loaded ad.
 */
package com.example.maneditorapp.Activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdIds;
import app.ads.InterstitialManager;
import app.listeners.ExitDialogClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.ShareAppClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.EmptyAdListener;
import app.listeners.StartClickListener;
import app.listeners.StartDialogClickListener;
import b.d.b.a.g.a.Eda;
import b.d.b.a.g.a.aea;
import b.d.b.a.g.a.hea;
import b.d.b.a.g.a.me;
import b.d.b.a.g.a.sb;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

import womantraditionaldress.girldresssuit.womendress6.R;

public class StartActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the permission check and destroyed in onDestroy.
     */
    public AdView bannerAd;
    public InterstitialManager adHelper;

    public ImageView startButton;
    public ImageView privacyButton;
    public ImageView rateButton;
    public ImageView shareButton;

    @Override
    public void onDestroy() {
        // bannerAd is assigned before any early return in onCreate, so it is set here even after a
        // permission redirect.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; what yes and no do is left to the two listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.exit_msg));
        builder.setPositiveButton(getResources().getString(R.string.yes), new ExitDialogClickListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new StartDialogClickListener(this));
        builder.create().show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        String adUnitId = AdIds.interstitialAdId;


        Objects.requireNonNull(this, "context cannot be null");
        // Same builder chain as the share screen. Each call catches RemoteException separately, so
        // one failure is logged and the rest still run.
        hea loaderBuilder = aea.a.c.a(this, adUnitId, new me());

        try {
            loaderBuilder.a(new sb(new NativeAdLoadedListener(this)));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }


        try {
            loaderBuilder.b(new Eda(new EmptyAdListener(this)));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }


        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, loaderBuilder.ja());
        } catch (RemoteException e3) {
            Log.e("Ads", "Failed to build AdLoader.", e3);
        }

        // adLoader is null when ja() threw, and loading is then skipped.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }


        adHelper = new InterstitialManager(this, true, AdIds.bannerAdId);


        // The banner is added and its load started before the permission check, so this happens
        // even when the screen then redirects.
        bannerAd = new AdView(this, AdIds.nativeAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(StartActivity.this.bannerAd);
        StartActivity.this.bannerAd.loadAd();


        boolean redirected = false;
        // Runtime permission requests exist only from API 23 (M). Below that, redirected stays
        // false and the screen is set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            redirected = RequestPermissionsActivity.redirectIfPermissionMissing(this);
        }

        // On redirect this activity is already finished, and RequestPermissionsActivity starts the
        // saved intent again once all permissions are granted, so the buttons are left unwired
        // here.
        if (redirected) {
            return;
        }

        startButton = (ImageView) findViewById(R.id.start);
        startButton.setOnClickListener(new StartClickListener(this));


        privacyButton = (ImageView) findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new PrivacyPolicyClickListener(this));

        rateButton = (ImageView) findViewById(R.id.rate);
        rateButton.setOnClickListener(new RateAppClickListener(this));

        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(new ShareAppClickListener(this));
    }

    /**
     * Static forwarder to populateAdView for code holding the activity and a loaded ad.
     */
    public static void bindNativeAd(StartActivity homeActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        homeActivity.populateAdView(nativeAd, unifiedNativeAdView);
    }

    /**
     * Registers seven asset views by id, then fills each one the ad provides. The media view is
     * only registered, and no content is set for it in this method. The ids must map to the types
     * cast below (TextView, Button, ImageView, RatingBar), or a ClassCastException follows.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // A missing body stays INVISIBLE so the layout keeps its height. Only the icon
            // uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // An ad without an advertiser keeps the label's slot but hides it.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
