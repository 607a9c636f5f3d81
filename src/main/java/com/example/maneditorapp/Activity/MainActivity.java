/*
 * Home screen of the editor. It lets the user take a photo or pick one from the gallery, decodes
 * the returned image, scales it to fit the screen and shows it in a crop overlay whose buttons are
 * handled by separate listener classes. onCreate must run before any result arrives, because it
 * finds cropLayout and cropImageView and wires the free-size, square, rotate and done buttons.
 * Camera and gallery launches are gated by storage-permission checks in openApps, and picUri
 * carries the camera target across recreation through the saved state. It also loads a native ad
 * and an interstitial manager, writes a temporary PNG with a MediaStore row in saveTempBitmap, and
 * frees bitmaps and the cache directory in onDestroy.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdChecker;
import app.ads.AdIds;
import app.ads.InterstitialManager;
import app.common.CommonUtils;
import app.listeners.AdLoadTask;
import app.listeners.CropSaveClickListener;
import app.listeners.MainActivityFreeSizeClickListener;
import app.listeners.MainActivitySquareClickListener;
import app.listeners.MainAdListener;
import app.listeners.MainNativeAdListener;
import app.listeners.RotateClickListener;
import app.paint.AssetBitmaps;

import b.d.b.a.g.a.Eda;
import b.d.b.a.g.a.aea;
import b.d.b.a.g.a.hea;
import b.d.b.a.g.a.me;
import b.d.b.a.g.a.sb;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate. openApps reads its loaded interstitial to choose between AdLoadTask and
     * opening MyCreationActivity directly, and treats null as no ad.
     */
    public InterstitialManager adManager;
    /**
     * Photo currently in the crop view, already fitted to the screen. It is replaced on every
     * accepted pick and recycled in onDestroy.
     */
    public Bitmap bitmap;
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    /**
     * Starts at 0 and changes only through the static setRotation; this class only stores it.
     */
    public int rotation;
    public int sdkVersion;
    /**
     * Request codes 1888 for the camera and 20 for the gallery decide which branch of
     * onActivityResult runs, so they must differ. The permission codes 51 and 1 go to
     * onRequestPermissionsResult instead.
     */
    public int cameraRequestCode;
    public int galleryRequestCode;
    /**
     * Camera output location set by openCamera and read in onActivityResult on API 20 and above.
     */
    public Uri picUri;
    /**
     * Cleared before each camera or gallery launch; otherwise it is read and set through the
     * static accessors.
     */
    public boolean resumeFromPick;

    /**
     * Captures the platform API level once; both the camera launch and the result handling branch
     * on it.
     */
    public MainActivity() {
        Boolean.parseBoolean(null);
        this.sdkVersion = Build.VERSION.SDK_INT;

        this.rotation = 0;
        this.cameraRequestCode = 1888;
        this.galleryRequestCode = 20;
        this.picUri = null;
        new Handler();
        this.resumeFromPick = false;
    }

    /**
     * These static accessors expose the crop view, rotation, pick flag and crop layout to code
     * that only holds a MainActivity reference.
     */
    public static CropImageView getCropImageView(MainActivity activity) {
        return activity.cropImageView;
    }

    public static int getRotation(MainActivity activity) {
        return activity.rotation;
    }

    public static boolean isResumeFromPick(MainActivity activity) {
        return activity.resumeFromPick;
    }

    public static RelativeLayout getCropLayout(MainActivity activity) {
        return activity.cropLayout;
    }

    /**
     * Starts the camera with no output extra, so on API 19 and below the result is read from the
     * returned intent's data URI rather than from picUri.
     */
    public void Camera(View view) {
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), this.cameraRequestCode);
    }

    /**
     * Camera and gallery results end the same way. The URI is opened and decoded, and the image is
     * fitted to the screen width and to the screen height minus 50dp. An image with a side of 10px
     * or less is rejected; otherwise the crop overlay is shown in free-size mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // These carry which button to highlight, and its colour, out of the camera branches; null
        // means no image was accepted and nothing is highlighted.
        View view3;
        int i5;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.cameraRequestCode && resultCode == RESULT_OK) {
            // API 19 and below come from Camera, which sends no output extra, so the image is
            // taken from the data URI in the result intent.
            if (this.sdkVersion <= Build.VERSION_CODES.KITKAT) {
                Uri data = intent.getData();
                if (data != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(data);
                    } catch (FileNotFoundException e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // If opening failed, the stream is still null here. decodeStream then gives no
                    // bitmap, and fitBitmap returns its input unchanged when it throws, so the
                    // size check below catches it.
                    this.bitmap = BitmapFactory.decodeStream(inputStream);
                    CommonUtils.closeQuietly(inputStream);
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    // The height limit leaves 50dp. At density 3 on a screen 2340px tall, it is
                    // 2340 - 150 = 2190.
                    this.bitmap = fitBitmap(this.bitmap, displayMetrics.widthPixels,
                            displayMetrics.heightPixels - ((int) (getResources().getDisplayMetrics().density * 50)));
                    Bitmap bitmap = this.bitmap;
                    if (bitmap == null || bitmap.getHeight() <= 10 || this.bitmap.getWidth() <= 10) {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        view3 = null;
                        i5 = 0;
                    } else {
                        this.cropLayout.setVisibility(View.VISIBLE);
                        // The crop view is sized to the fitted bitmap so the view and the image
                        // match in pixels.
                        this.cropImageView.getLayoutParams().width = this.bitmap.getWidth();
                        this.cropImageView.getLayoutParams().height = this.bitmap.getHeight();
                        System.out.println(new StringBuilder().append("###################").append(this.bitmap.getWidth()).append(" ### ").append(this.bitmap.getHeight()).toString());
                        this.cropImageView.setImageBitmap(this.bitmap);
                        // A 1:1 ratio is stored but not enforced, which is free-size cropping. The
                        // square button is reset and free_size highlighted to match.
                        this.cropImageView.setAspectRatio(5, 5);
                        this.cropImageView.setFixedAspectRatio(false);
                        findViewById(R.id.square).setBackgroundColor(getResources().getColor(R.color.button_default));
                        view3 = findViewById(R.id.free_size);
                        i5 = getResources().getColor(R.color.button_pressed);
                    }
                } else {
                    view3 = null;
                    i5 = 0;
                }
            } else if (this.sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH && requestCode == this.cameraRequestCode && resultCode == RESULT_OK && this.picUri != null) {
                InputStream inputStream2 = null;
                try {
                    inputStream2 = getContentResolver().openInputStream(this.picUri);
                } catch (FileNotFoundException e3) {
                    e3.printStackTrace();
                }
                this.bitmap = BitmapFactory.decodeStream(inputStream2);
                CommonUtils.closeQuietly(inputStream2);
                DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
                this.bitmap = fitBitmap(this.bitmap, displayMetrics2.widthPixels,
                        displayMetrics2.heightPixels - ((int) (getResources().getDisplayMetrics().density * 50)));
                Bitmap bitmap2 = this.bitmap;
                if (bitmap2 == null || bitmap2.getHeight() <= 10 || this.bitmap.getWidth() <= 10) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    view3 = null;
                    i5 = 0;
                } else {
                    this.cropLayout.setVisibility(View.VISIBLE);
                    this.cropImageView.getLayoutParams().width = this.bitmap.getWidth();
                    this.cropImageView.getLayoutParams().height = this.bitmap.getHeight();
                    System.out.println(new StringBuilder().append("###################").append(this.bitmap.getWidth()).append(" ### ").append(this.bitmap.getHeight()).toString());
                    this.cropImageView.setImageBitmap(this.bitmap);
                    this.cropImageView.setAspectRatio(5, 5);
                    this.cropImageView.setFixedAspectRatio(false);
                    findViewById(R.id.square).setBackgroundColor(getResources().getColor(R.color.button_default));
                    view3 = findViewById(R.id.free_size);
                    i5 = getResources().getColor(R.color.button_pressed);
                }
            } else {
                view3 = null;
                i5 = 0;
            }
            // Applied once after both camera branches, so each branch only has to choose the view
            // and the colour.
            if (view3 != null) {
                view3.setBackgroundColor(i5);
            }
        }
        // Gallery results are read from the intent's data URI. The steps mirror the camera path,
        // but it returns early instead of tracking a highlight.
        if (requestCode == this.galleryRequestCode && resultCode == RESULT_OK) {
            Uri data2 = intent.getData();
            System.out.println(new StringBuilder().append("@@@@ uri ").append(data2).toString());
            if (data2 != null) {
                InputStream inputStream3 = null;
                try {
                    inputStream3 = getContentResolver().openInputStream(data2);
                } catch (FileNotFoundException e4) {
                    try {
                        e4.printStackTrace();
                    } catch (Exception e5) {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                this.bitmap = BitmapFactory.decodeStream(inputStream3);
                CommonUtils.closeQuietly(inputStream3);
                DisplayMetrics displayMetrics3 = getResources().getDisplayMetrics();
                this.bitmap = fitBitmap(this.bitmap, displayMetrics3.widthPixels,
                        displayMetrics3.heightPixels - ((int) (getResources().getDisplayMetrics().density * 50)));
                Bitmap bitmap3 = this.bitmap;
                if (bitmap3 == null || bitmap3.getHeight() <= 10 || this.bitmap.getWidth() <= 10) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.cropLayout.setVisibility(View.VISIBLE);
                this.cropImageView.getLayoutParams().width = this.bitmap.getWidth();
                this.cropImageView.getLayoutParams().height = this.bitmap.getHeight();
                System.out.println(new StringBuilder().append("###################").append(this.bitmap.getWidth()).append(" ### ").append(this.bitmap.getHeight()).toString());
                this.cropImageView.setImageBitmap(this.bitmap);
                this.cropImageView.setAspectRatio(5, 5);
                this.cropImageView.setFixedAspectRatio(false);
                findViewById(R.id.square).setBackgroundColor(getResources().getColor(R.color.button_default));
                findViewById(R.id.free_size).setBackgroundColor(getResources().getColor(R.color.button_pressed));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open crop overlay; only when the overlay is already hidden does it
        // finish the activity.
        if (this.cropLayout.getVisibility() == View.VISIBLE) {
            this.cropLayout.setVisibility(View.INVISIBLE);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the app is launched from the home screen while its task already holds other
        // activities, this extra instance finishes at once and the existing task stays as it was.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float f = getResources().getDisplayMetrics().density;

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Build the native ad loader with its listeners and request an ad
        String adUnitId = AdIds.interstitialAdId;
        Objects.requireNonNull(this, "context cannot be null");
        hea builder = aea.a.c.a(this, adUnitId, new me());
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        // Each builder step has its own try. A RemoteException from one is logged and the next
        // step still runs; only a failed build leaves loader null and skips loadAd.
        try {
            builder.a(new sb(nativeAdListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        MainAdListener adListener = new MainAdListener(this);
        try {
            builder.b(new Eda(adListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        AdLoader loader;
        try {
            loader = new AdLoader(this, builder.ja());
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            loader = null;
        }
        if (loader != null) {
            loader.loadAd(new AdRequest.Builder().build());
        }

        this.adManager = new InterstitialManager(this, true, AdIds.bannerAdId);
        // Write is requested with code 51, the only code onRequestPermissionsResult reacts to.
        // Read uses code 1, whose result is not acted on.
        requestWriteStoragePermission(51);
        requestReadStoragePermission(1);
        this.cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        // The crop overlay starts hidden; onActivityResult shows it and onBackPressed hides it
        // again.
        this.cropLayout.setVisibility(View.INVISIBLE);
        this.cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        // free_size starts highlighted, matching the unfixed aspect ratio that onActivityResult
        // applies.
        findViewById(R.id.free_size).setBackgroundColor(getResources().getColor(R.color.button_pressed));
        findViewById(R.id.free_size).setOnClickListener(new MainActivityFreeSizeClickListener(this));
        findViewById(R.id.square).setOnClickListener(new MainActivitySquareClickListener(this));
        findViewById(R.id.rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.done).setOnClickListener(new CropSaveClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles both this screen's bitmap and the shared AssetBitmaps cache, and sets each to
        // null so later readers see null rather than a recycled bitmap.
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.bitmap = null;
        }
        if (AssetBitmaps.cachedBitmap != null) {
            AssetBitmaps.cachedBitmap.recycle();
            AssetBitmaps.cachedBitmap = null;
        }
        // Asks the runtime to finalize and collect right after the recycling; both calls are only
        // requests.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        try {
            // Deletes the whole cache directory, the directory itself included. Failures are
            // ignored because the activity is already going away.
            deleteRecursive(getCacheDir());
        } catch (Exception e2) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was cancelled.
        if (requestCode == 51 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Environment.getExternalStorageDirectory().canWrite();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the camera target written by onSaveInstanceState, so a result that arrives
        // after recreation can still be opened.
        this.picUri = (Uri) bundle.getParcelable("picUri");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("picUri", this.picUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&& onStop");
    }

    /**
     * One click handler for the camera, my-creation and gallery buttons, dispatching on the view
     * id; any other id does nothing.
     */
    public void openApps(View view) {
        int id = view.getId();
        if (id != R.id.camera) {
            if (id != R.id.mycreation) {
                try {
                    // Both permissions must already be granted. Otherwise a request is shown and
                    // this tap does nothing, and the user must tap again after granting. Because
                    // of &&, read is only asked for once write is granted.
                    if (id != R.id.gallery || !requestWriteStoragePermission(51) || !requestReadStoragePermission(1)) {
                        return;
                    }
                    this.resumeFromPick = false;
                } catch (Exception e) {
                    return;
                }
                openGallery(view);
            } else if (this.adManager == null || !AdChecker.isNetworkAvailable(this)) {
                startActivity(new Intent(this, MyCreationActivity.class));
            } else if (this.adManager.loader.interstitial.isLoaded()) {
                new AdLoadTask(this).execute(new Void[0]);
            } else {
                startActivity(new Intent(this, MyCreationActivity.class));
            }
        } else if (requestWriteStoragePermission(51) && requestReadStoragePermission(1)) {
            this.resumeFromPick = false;
            // API 19 and below use Camera, which sets no output file. Newer versions use
            // openCamera, which sets picUri first.
            if (this.sdkVersion <= Build.VERSION_CODES.KITKAT) {
                Camera(view);
            } else {
                openCamera(view);
            }
        }
    }

    /**
     * The capture goes to a file in the root of external storage named by the current time in
     * milliseconds plus .jpeg. picUri is set before the launch so onActivityResult knows where to
     * read.
     */
    public void openCamera(View view) {
        File externalStorageDirectory;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (Environment.getExternalStorageState().equals("mounted")) {
            File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
            externalStorageDirectory = new File(externalStorageDirectory2, "photoedit/Image/" + File.separator + format + ".jpeg");
        } else {
            File cacheDir = getCacheDir();
            externalStorageDirectory = new File(cacheDir, "photoedit/Image/" + File.separator + format + ".jpeg");
        }
        File externalStorageDirectory3 = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory3, System.currentTimeMillis() + ".jpeg");
        // "output" is the capture intent's output extra, so the camera writes the full image to
        // that file.
        intent.putExtra("output", Uri.fromFile(file));
        this.picUri = Uri.parse("file://" + Uri.fromFile(file));
        startActivityForResult(intent, this.cameraRequestCode);
    }

    public void openGallery(View view) {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(intent, this.galleryRequestCode);
    }

    /**
     * Returns the value it assigns.
     */
    public static int setRotation(MainActivity activity, int rotation) {
        activity.rotation = rotation;
        return rotation;
    }

    /**
     * Returns true at once below API 23, where storage permissions are granted at install, or when
     * the permission is already held. Otherwise it starts an asynchronous request with code i and
     * returns false, so callers must not proceed on false.
     */
    public boolean requestReadStoragePermission(int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, i);
        return false;
    }

    /**
     * Same contract as requestReadStoragePermission, for the write permission.
     */
    public boolean requestWriteStoragePermission(int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, i);
        return false;
    }

    /**
     * True only when the top activity of the first running task belongs to another package; an
     * empty list gives false.
     */
    public boolean isOtherAppOnTop(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
        return !runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Registers each asset view on the ad view, fills the ones the ad provides and hides the rest.
     * The icon uses GONE so its space collapses, while the others use INVISIBLE so the layout
     * keeps its place. setNativeAd runs last, once every asset view is registered.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Depth-first delete: children go first, and a directory is removed only once they are all
     * gone. It stops at the first child that fails and returns false, leaving the rest in place.
     * Null, or a path that is neither file nor directory, gives false. If dir lists a.txt and
     * sub/b.txt, the order is a.txt, b.txt, sub, then dir.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            int length = list.length;
            int i = 0;
            while (i < length) {
                if (deleteRecursive(new File(file, list[i]))) {
                    i++;
                } else {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * Scales to fit in maxWidth x maxHeight by the smaller of the two ratios, keeping aspect and
     * possibly upscaling. For example, 4000x3000 into 1080x2190 gives ratios 0.27 and 0.73. It
     * uses 0.27, giving 1080x810.
     */
    public Bitmap fitBitmap(Bitmap source, int maxWidth, int maxHeight) {
        float scale;
        Bitmap result = source;
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            float newWidth = maxWidth;
            float newHeight = maxHeight;
            // A source already exactly maxWidth by maxHeight skips the ratio math and is copied at
            // the same size.
            if (!(height == maxHeight && width == maxWidth)) {
                float xScale = newWidth / ((float) width);
                float yScale = newHeight / ((float) height);
                // The smaller ratio keeps both sides inside the box; the other side ends up below
                // its limit.
                if (xScale < yScale) {
                    scale = xScale;
                } else {
                    scale = yScale;
                }
                newWidth = ((float) width) * scale;
                newHeight = ((float) height) * scale;
            }
            // Sizes are truncated to whole pixels. Any exception, including one from a null source
            // or a zero size, leaves result as the source, so null comes back as null.
            result = Bitmap.createScaledBitmap(source, (int) newWidth, (int) newHeight, true);
        } catch (Exception e) {
        }
        return result;
    }

    public static void populateNativeAd(MainActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
    }

    /**
     * Empties Smarty/Temp first, even when the bitmap is null or recycled. Then it writes a single
     * temp_100.png and inserts a MediaStore row for it. Returns null, with no row, when the file
     * could not be written.
     */
    public Uri saveTempBitmap(Bitmap bitmap2) {
        String str = String.valueOf(Environment.getExternalStorageDirectory());
        File file = new File(str + "/Smarty/Temp");
        // Only entries directly inside Temp are removed, and deletion results are ignored.
        if (file.isDirectory()) {
            for (String str2 : file.list()) {
                new File(file, str2).delete();
            }
        }
        if (bitmap2 == null || bitmap2.isRecycled()) {
            return null;
        }
        String str3 = String.valueOf(Environment.getExternalStorageDirectory());
        File file2 = new File(str3 + "/Smarty/Temp");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(file2, String.format("%s_%d.png", new Object[]{"temp", 100}));
        // An existing temp_100.png is deleted and recreated empty. FileOutputStream truncates it
        // anyway.
        if (file3.exists() && file3.delete()) {
            try {
                file3.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file3);
            // A false from compress is turned into an exception, so every write failure goes
            // through the same catch, which closes the stream and returns null.
            if (!bitmap2.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
            outputStream.close();
        } catch (Exception e2) {
            CommonUtils.closeQuietly(outputStream);
            return null;
        }
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("mime_type", "image/png");
        contentValues.put("_data", file3.getAbsolutePath());
        Uri fromFile = Uri.fromFile(file3.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return fromFile;
    }

    // Stores the flag in resumeFromPick and returns it
    public static boolean setResumeFromPick(MainActivity activity, boolean flag) {
        activity.resumeFromPick = flag;
        return flag;
    }

    // Returns the given flag unchanged
    public static boolean passFlag(MainActivity activity, boolean flag) {
        return flag;
    }
}
