/*
 * Shows one saved image and offers ways to share it, with a native ad loaded alongside. onCreate
 * reads the "value" and "Subpath" extras to choose the image path, decodes that file into
 * saveImageView, and keeps the path in the path field, which the click listeners can reach because
 * each one is given this activity. It also scans the app's folder on external storage for .png
 * files into imageFiles. The ad loader is built with two listener objects that receive this
 * activity, and bindNativeAd and populateAdView fill a UnifiedNativeAdView from a loaded ad.
 */
package com.example.maneditorapp.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.AdIds;
import app.listeners.ShareBackClickListener;
import app.listeners.ShareBackToMainClickListener;
import app.listeners.MoreClickListener;
import app.listeners.WhatsappClickListener;
import app.listeners.FacebookClickListener;
import app.listeners.InstagramClickListener;
import app.listeners.ShareNativeAdListener;
import app.listeners.ShareAdCallback;
import app.paint.AssetBitmaps;
import b.d.b.a.g.a.Eda;
import b.d.b.a.g.a.aea;
import b.d.b.a.g.a.hea;
import b.d.b.a.g.a.me;
import b.d.b.a.g.a.sb;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import womantraditionaldress.girldresssuit.womendress6.R;

public class ShareActivity extends AppCompatActivity {

    /**
     * Absolute path of the image on screen, set in both branches of onCreate. It can still be null
     * when "value" is true and the "Subpath" extra is absent.
     */
    public String path;
    /**
     * Every .png found under <external storage>/<app_name> and its subfolders, in the order
     * listFiles returns them. It is empty when that folder is missing.
     */
    public List<File> imageFiles;
    public File storageDir;
    public String subPath;
    public RelativeLayout backLayout;
    public Bitmap bitmap;
    public ImageView whatsappButton;
    public ImageView instagramButton;
    public ImageView facebookButton;
    public ImageView saveImageView;
    public ImageView moreButton;
    public ImageView homeButton; //home

    /**
     * Static accessor so code holding only the activity reference can read the current image path.
     */
    public static String getPath(ShareActivity shareActivity) {
        return shareActivity.path;
    }

    @Override
    public void onBackPressed() {
        OnBackPressedDispatcher onBackPressedDispatcher=getOnBackPressedDispatcher();
        onBackPressedDispatcher.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);


        homeButton = (ImageView)findViewById(R.id.imgHome);
        backLayout = (RelativeLayout) findViewById(R.id.routBack);
        moreButton = (ImageView) findViewById(R.id.more);

        saveImageView = (ImageView) findViewById(R.id.saveImgview);

        whatsappButton = findViewById(R.id.whatsapp);
        instagramButton = findViewById(R.id.instagram);
        facebookButton = findViewById(R.id.facebook);


        // "value" picks the image source: true shows the file named by "Subpath", false shows the
        // last image built from AssetBitmaps.savedImageNumber.
        final boolean value = getIntent().getBooleanExtra("value", false);


        // Read in both cases but used as the path only when "value" is true.
        subPath = getIntent().getStringExtra("Subpath");
        Log.e("sdfsdf", "onCreate: "+subPath);





        String adUnitId = AdIds.interstitialAdId;


        Objects.requireNonNull(this, "context cannot be null");
        // The builder takes this activity and the interstitial ad id. Each call on it below
        // catches RemoteException on its own, so a failure is logged and the next step still runs.
        hea loaderBuilder = aea.a.c.a(this, adUnitId, new me());

        try {
            loaderBuilder.a(new sb(new ShareNativeAdListener(this)));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }


        try {
            loaderBuilder.b(new Eda(new ShareAdCallback(this)));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }


        // Stays null if ja() throws.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, loaderBuilder.ja());
        } catch (RemoteException e3) {
            Log.e("Ads", "Failed to build AdLoader.", e3);
        }

        adLoader.loadAd(new AdRequest.Builder().build());



        this.storageDir = Environment.getExternalStorageDirectory();
        // For example, an app_name of Editor gives <storage root>/Editor. This folder is used only
        // for the .png scan below.
        File direct = new File(storageDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));


        Log.e("Direct", "onCreate: "+direct);
        this.imageFiles = findPngFiles(direct);
        Log.e("Files", "onCreate: "+imageFiles );


        if (value) {
            path=subPath;
            bitmap= BitmapFactory.decodeFile(path);
            saveImageView.setImageBitmap(bitmap);


        } else {

            // Rebuilds the same folder as direct, starting from the storage root's string form.
            String dirPath = String.valueOf(Environment.getExternalStorageDirectory());
            String appName = getResources().getString(R.string.app_name);

            File imageDirectory = new File(dirPath + "/" + appName);

            // For example, number 1700 gives <external storage>/<app_name>/Img1700.png.
            String imageName = "Img" + AssetBitmaps.savedImageNumber + ".png";
             path = new File(imageDirectory, imageName).getAbsolutePath().toString();
             Log.e("sdsad", "onCreate: "+path);

             // decodeFile returns null when the file is missing or cannot be decoded, and the view
             // then shows no image.
             bitmap = BitmapFactory.decodeFile(path);
            Log.e("PATH", "onCreate: "+bitmap );



            // path comes from getAbsolutePath, so it is never null here and the bitmap is always
            // set, even when it is null.
            if (path != null) {
                saveImageView.setImageBitmap(bitmap);
            }
        }

        // Each listener gets this activity, which gives it access to public fields such as path
        // and bitmap.
        homeButton.setOnClickListener(new ShareBackToMainClickListener(this));
        backLayout.setOnClickListener(new ShareBackClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));

        CardView imageCardView = (CardView) findViewById(R.id.frame_rel);


        whatsappButton.setOnClickListener(new WhatsappClickListener(this));

        facebookButton.setOnClickListener(new FacebookClickListener(this));

        instagramButton.setOnClickListener(new InstagramClickListener(this));
    }

    /**
     * Walks the folder depth-first, searching subfolders by recursion and appending their results
     * where they occur in the listing. The suffix test is case-sensitive, so a.png is kept but
     * b.PNG and c.png.bak are skipped.
     */
    public final List<File> findPngFiles(File directory) {
        List<File> pngFiles = new ArrayList<>();
        File[] files = directory.listFiles();
        // listFiles() is null when the folder is missing or cannot be read
        if (files == null) {
            return pngFiles;
        }
        for (File file : files){
            if (file.isDirectory()){
                pngFiles.addAll(findPngFiles(file));
            } else {
                // If the file is not a directory, check its extension
                if (file.getName().endsWith(".png")){
                    // If the file has a ".png" extension, add it to the list
                    pngFiles.add(file);
                }
            }
        }
        return pngFiles;
    }


    /**
     * Static forwarder to populateAdView for code that holds the activity and a loaded ad.
     */
    public static void bindNativeAd(ShareActivity shareActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        shareActivity.populateAdView(nativeAd, unifiedNativeAdView);
    }

    /**
     * Binds the headline, call-to-action, icon and star-rating views by id, then fills each from
     * the ad. The layout must give those ids a TextView, Button, ImageView and RatingBar, or the
     * casts below throw ClassCastException.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the slot in the layout.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            // A missing icon is GONE, so it also frees its space. The other missing assets only hide.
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
        // Attaching the ad comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
