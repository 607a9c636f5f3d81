/*
 * Loads the image named by the intent extra, scales it to fit the screen above a fixed bottom
 * band, and lets the user restyle it in three ways. A first strip of effects runs on the UI
 * thread, using the filter library on a copy made by prepareSnapshot. A second strip runs on a
 * background FilterTask that reads originalBitmap and writes workingBitmap. Brightness, contrast
 * and saturation seek bars hand their work to listener classes, which reach this activity's fields
 * through public fields and static accessors. runningFilterTasks ties onDestroy to the tasks so
 * that no bitmap a task is still reading gets recycled under it.
 */
package com.example.maneditorapp.Activity;

import a.a.b.b.a.k;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;

import app.listeners.EffectsBackClickListener;
import app.listeners.EffectsProcessClickListener;
import app.listeners.EffectsToggleClickListener;
import app.listeners.SecondStripToggleListener;
import app.listeners.AdjustToggleListener;
import app.listeners.LottieProgressListener;
import app.listeners.SaturationSeekListener;
import app.listeners.BrightnessSeekListener;
import app.listeners.ContrastSeekListener;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Fields are public, and static accessors are provided, because click and seek listeners in
 * another package drive most of the screen's behaviour through this instance.
 */
public class EffectsActivity extends AppCompatActivity {
    public RelativeLayout rootLayout,seekBarLayout,progressLayout;
    public HorizontalScrollView effectScrollView, effectScrollViewSecond;
    public SeekBar brightnessSeek, contrastSeek, saturationSeek;
    public ImageButton backButton, doneButton, adjustButton, effectButton, effectTwoButton;
    public ImageButton selectedFilterButton, selectedSecondButton, selectedThirdButton;
    public TextView selectedFilterLabel,selectedSecondLabel,selectedThirdLabel;
    public RelativeLayout selectedItemLayout;
    public ImageView effectImageView;
    /**
     * Display size in physical pixels, read once in onCreate and used as the bound for scaling the
     * loaded image.
     */
    public int screenWidth,screenHeight;
    public Uri imageUri;
    public ProgressDialog progressDialog;
    /**
     * originalBitmap is the scaled source that every effect starts from. snapshotBitmap is the
     * first strip's input. workingBitmap holds the latest second-strip result. captureBitmap is
     * the last layout capture.
     */
    public Bitmap workingBitmap, captureBitmap, originalBitmap, snapshotBitmap;
    /**
     * Display density, used to turn the dp height reserved for the controls into pixels.
     */
    public float density;
    /** Second-strip tasks started and not yet ended; while any runs, it owns the bitmaps it reads. */
    public int runningFilterTasks;
    /**
     * Created during construction on the main thread, so anything posted to it runs on the UI
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Name of the private preferences file that saveFromPreviousActivity writes to.
     */
    public static String backPressedPrefs="OnBackPressed";

    /**
     * Stores the given string under a fixed key in the private preferences file named by
     * backPressedPrefs, so another screen can read it later.
     */
    public void saveFromPreviousActivity(String isCommingFromPreviousActivity){
        SharedPreferences.Editor editor = getSharedPreferences(EffectsActivity.backPressedPrefs, Context.MODE_PRIVATE).edit();
        editor.putString("isCommingfromPreviousActivity", isCommingFromPreviousActivity);
        editor.apply();
        editor.commit();
    }

    @Override
    public  void onBackPressed() {
        // Records "true" before closing; the screen closes through finish instead of the default
        // back handling.
        saveFromPreviousActivity("true");
        finish();
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        // All four bitmap fields are owned here and recycled once the view is destroyed. After
        // that point, nothing may draw them. originalBitmap and workingBitmap are read and written
        // by a running FilterTask, so while one runs the last one to end recycles them.
        if (originalBitmap != null && runningFilterTasks == 0) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        // The snapshot and capture bitmaps are never read by FilterTask, so they are recycled
        // whatever the task count.
        if (snapshotBitmap != null) {
            snapshotBitmap.recycle();
            snapshotBitmap = null;
        }
        if (workingBitmap != null && runningFilterTasks == 0) {
            workingBitmap.recycle();
            workingBitmap = null;
        }
        if (captureBitmap != null) {
            captureBitmap.recycle();
            captureBitmap = null;
        }
        // Drops the effect strips' child views so they no longer hold drawables or references
        // after the bitmaps are gone.
        effectScrollView.removeAllViews();
        effectScrollViewSecond.removeAllViews();
        ((RelativeLayout) findViewById(R.id.effect_layout)).removeAllViewsInLayout();
        // Clears this app's cache directory. A failure is ignored so the rest of the teardown
        // still runs.
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        // Asks the runtime to finalize and collect the freed bitmaps now; the runtime is free to
        // treat this only as a hint.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    public  void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_effects);
        // Screen size and density are read before the image is decoded, because scaleToFit needs
        // them as its bounds.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        density = getResources().getDisplayMetrics().density;
        effectImageView = (ImageView) findViewById(R.id.effect_imageview);
        rootLayout = (RelativeLayout) findViewById(R.id.root_effect_layout);
        effectScrollView = (HorizontalScrollView) findViewById(R.id.effect_scrollView);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        effectScrollViewSecond = (HorizontalScrollView) findViewById(R.id.effect_scrollView_second);
        seekBarLayout = (RelativeLayout) findViewById(R.id.ColorEffect_seekBar_layout);
        // All three panels start hidden; the toggle listeners show them on demand.
        seekBarLayout.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.INVISIBLE);
        effectScrollView.setVisibility(View.INVISIBLE);
        effectScrollViewSecond.setVisibility(View.INVISIBLE);
        backButton = (ImageButton) findViewById(R.id.back);
        doneButton = (ImageButton) findViewById(R.id.done);
        adjustButton = (ImageButton) findViewById(R.id.adjust);
        effectButton = (ImageButton) findViewById(R.id.effect);
        effectTwoButton = (ImageButton) findViewById(R.id.effect_two);
        saturationSeek = (SeekBar) findViewById(R.id.saturationseek);
        contrastSeek = (SeekBar) findViewById(R.id.contrastseek);
        brightnessSeek = (SeekBar) findViewById(R.id.brightseek);
        // The image to edit comes as a URI string in the "image_Uri" extra.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream inputStream = null;
        try {
            // If the URI can't be opened, the stream stays null and the decode below yields no
            // bitmap.
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // decodeStream returns null for a null stream or data it can't decode, so every load
        // failure ends up as a null bitmap.
        originalBitmap = BitmapFactory.decodeStream(inputStream);
        CommonUtils.closeQuietly(inputStream);
        // Leaves 120 dp at the bottom for the controls. At density 3 on a 1920 px tall screen, the
        // height bound is 1920 - 360 = 1560 px.
        originalBitmap = scaleToFit(originalBitmap, screenWidth, (int) (screenHeight - (density * 120)));
        // scaleToFit passes a null bitmap through unchanged, so a failed load closes the screen
        // here before any view uses the bitmap.
        if (originalBitmap == null) {
            super.finish();
            return;
        }

        effectImageView.setImageBitmap(originalBitmap);
        // The root layout is resized to the exact bitmap size, so captureLayout later grabs only
        // the image area.
        rootLayout.getLayoutParams().width = originalBitmap.getWidth();
        rootLayout.getLayoutParams().height = originalBitmap.getHeight();

        // Each listener receives this activity and works through its public fields and static
        // accessors.
        backButton.setOnClickListener(new EffectsBackClickListener(this));
        doneButton.setOnClickListener(new EffectsProcessClickListener(this));
        effectButton.setOnClickListener(new EffectsToggleClickListener(this));
        effectTwoButton.setOnClickListener(new SecondStripToggleListener(this));
        adjustButton.setOnClickListener(new AdjustToggleListener(this));

        // filter0, the unfiltered option, starts out marked as selected to match the original
        // image being shown.
        selectedFilterLabel = findViewById(R.id.filter0_text);
        selectedFilterLabel.setTextColor(getResources().getColor(R.color.effect_selected));
        selectedFilterButton = (ImageButton) findViewById(R.id.filter0);
        selectedFilterButton.setBackgroundResource(R.drawable.bg_button_shape);

        LottieAnimationView animation = (LottieAnimationView) findViewById(R.id.animation_view);
        // Runs from 0 to 1 over 10000 ms. LottieProgressListener receives each update together
        // with the animation view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(10000);
        valueAnimator.addUpdateListener(new LottieProgressListener(this, animation));
        valueAnimator.start();

        // Saturation runs from 0 to 256 and starts at its maximum.
        saturationSeek.setMax(256);
        this.saturationSeek.setProgress(256);
        saturationSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        saturationSeek.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this));

        // Brightness and contrast both run from 0 to 200 and start at 100, the middle of their
        // range.
        this.brightnessSeek.setMax(200);
        this.brightnessSeek.setProgress(100);
        brightnessSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        brightnessSeek.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        brightnessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        contrastSeek.setMax(200);
        this.contrastSeek.setProgress(100);
        contrastSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        contrastSeek.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));

    }



    /**
     * Click handler for the first effect strip. It moves the highlight to the tapped button,
     * clears the second and third strips' highlights, and then shows the chosen effect. Each
     * effect builds a fresh filter from CommonUtils.createFilter with one sub-filter and shows a
     * new processed bitmap.
     */
    public void applyFilter(View view) {
        if (selectedFilterButton != null) {
            selectedFilterButton.setBackgroundResource(0);
        }
        selectedFilterButton = (ImageButton) view;
        selectedFilterButton.setBackgroundResource(R.drawable.bg_button_shape);
        if (selectedFilterLabel != null) {
            selectedFilterLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // The button's label is taken to be the second child of the button's parent
        // RelativeLayout, so the item layout must keep that order.
        selectedFilterLabel = (TextView) ((RelativeLayout) selectedFilterButton.getParent()).getChildAt(1);
        selectedFilterLabel.setTextColor(getResources().getColor(R.color.effect_selected));

        // Only one effect across all strips stays highlighted, so the other strips' markers are
        // reset.
        if (selectedSecondButton != null) {
            selectedSecondButton.setBackgroundResource(0);
        }
        if (selectedSecondLabel != null) {
            selectedSecondLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (selectedThirdButton != null) {
            selectedThirdButton.setBackgroundResource(0);
        }
        if (selectedThirdLabel != null) {
            selectedThirdLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        Filter filter;
        switch (view.getId()) {
            // filter0 shows the untouched original; no filter runs.
            case R.id.filter0:
                effectImageView.setImageBitmap(originalBitmap);
                return;
            // All remaining cases read snapshotBitmap, so prepareSnapshot must have filled it
            // before the first of them is tapped.
            case R.id.filter1:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new SaturationSubFilter(2.3f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter10:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.8f, 0, 0.5f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter11:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 1.0f, 0.5f, 0.0f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter12:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0, 0, 1.0f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter13:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 1.0f, 0.5f, 0));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter14:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.3f, 0, 0.8f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter15:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new VignetteSubFilter(getApplicationContext(), 200));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter16:
                filter = CommonUtils.createFilter(this);
                // The curve passes through (100, 159), so an input level of 100 comes out near 159
                // and midtones get lighter; the null arguments leave the per-channel curves unset.
                filter.addSubFilter(new ToneCurveSubFilter(
                        new Point[]{new Point(0.0f, 0.0f), new Point(100.0f, 159.0f), new Point(255.0f, 255.0f)}, null,
                        null, null));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter17:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.8f, 0, 0));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter18:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0, 0.6f, 0));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter19:
                filter = CommonUtils.createFilter(this);
                // A steeper version of the curve above: level 100 maps to 200, so the brightening
                // is stronger.
                filter.addSubFilter(new ToneCurveSubFilter(
                        new Point[]{new Point(0.0f, 0.0f), new Point(100.0f, 200.0f), new Point(255.0f, 255.0f)}, null,
                        null, null));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter2:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.7f, 0, 1.0f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter20:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new SaturationSubFilter(4.3f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter3:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.2f, 0.2f, 0));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter4:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ContrastSubFilter(1.2f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter5:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new BrightnessSubFilter(30));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter6:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.0f, 0.4f, 1.0f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter7:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.5f, 0.5f, 0.5f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter8:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.1f, 1.0f, 0.8f));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            case R.id.filter9:
                filter = CommonUtils.createFilter(this);
                filter.addSubFilter(new ColorOverlaySubFilter(100, 0.3f, 0.5f, 0));
                effectImageView.setImageBitmap(filter.processFilter(snapshotBitmap));
                return;
            // Any id with no case, including ids from the other strips, changes only the
            // highlight.
            default:
                return;
        }
    }

    /**
     * Deletes a file, or a directory after all its contents, depth first. A directory can only be
     * deleted once it is empty, so the children go first. Returns false on the first child that
     * fails, which stops the walk and leaves the rest in place. Also returns false for null or for
     * a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child))) {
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
     * Resets the view to the original, then draws the view's drawable into a new ARGB_8888 bitmap.
     * The first strip therefore filters this separate copy and not originalBitmap itself.
     */
    public void prepareSnapshot() {
        effectImageView.setImageBitmap(originalBitmap);
        Drawable imageDrawable = effectImageView.getDrawable();
        // The size comes from the drawable's intrinsic dimensions, which follow the bitmap it
        // wraps.
        Bitmap bitmap = Bitmap.createBitmap(imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        imageDrawable.draw(new Canvas(bitmap));
        snapshotBitmap = bitmap;
    }

    /**
     * Renders the root layout, with the image and anything drawn over it, into a new bitmap and
     * keeps it in captureBitmap for onDestroy to recycle.
     */
    public Bitmap captureLayout() {
        View rootView = findViewById(R.id.root_effect_layout);
        rootView.setDrawingCacheEnabled(true);
        // The view must already be laid out; a zero width or height would make createBitmap throw.
        captureBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(captureBitmap));
        return captureBitmap;
    }

    /**
     * Click handler for the second effect strip. It starts a FilterTask for the tapped view, then
     * moves the highlight to that button and clears the other strips.
     */
    public void applyFilterSecond(View view) {
        // execute calls onPreExecute on this thread before it returns, so runningFilterTasks has
        // already been raised by the time the highlight code below runs.
        new FilterTask().execute(view);
        if (selectedSecondButton != null) {
            selectedSecondButton.setBackgroundResource(0);
        }
        selectedSecondButton = (ImageButton) view;
        selectedSecondButton.setBackgroundResource(R.drawable.bg_button_shape);
        if (selectedSecondLabel != null) {
            selectedSecondLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        selectedSecondLabel = (TextView) ((RelativeLayout) selectedSecondButton.getParent()).getChildAt(1);
        selectedSecondLabel.setTextColor(getResources().getColor(R.color.effect_selected));
        // The first strip's highlight is cleared so only this strip shows a selection.
        if (selectedFilterButton != null) {
            selectedFilterButton.setBackgroundResource(0);
        }
        if (selectedFilterLabel != null) {
            selectedFilterLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (selectedThirdButton != null) {
            selectedThirdButton.setBackgroundResource(0);
        }
        if (selectedThirdLabel != null) {
            selectedThirdLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Looks at the single most recent task from ActivityManager and reports whether its top
     * activity belongs to another package. With no tasks returned, it reports false.
     */
    public boolean isAnotherAppOnTop(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            // Compares package names only, so any activity of this app on top counts as "not
            // another app".
            return !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } else {
            return false;
        }
    }

    /**
     * Returns null for a null or recycled bitmap, or when the write fails. Otherwise it always
     * writes to the same file, so each call replaces the previous image.
     */
    public Uri saveTempImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Uses a fixed folder under external storage and creates it, with any missing parents, on
        // first use.
        File file = new File(Environment.getExternalStorageDirectory() + "/Smarty/Temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name formats to "temp_100.png" every time, which is why each save replaces the
        // previous image.
        File tempFile = new File(file, String.format("%s_%d.png", "temp", 100));
        // An existing file is removed and recreated empty before the write. A failed delete leaves
        // it in place, and the stream below overwrites it anyway.
        if (tempFile.exists() && tempFile.delete()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempFile);
            // A false return from compress is turned into an exception so that it follows the same
            // null-returning path as an I/O error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
            outputStream.close();
        } catch (Exception e) {
            CommonUtils.closeQuietly(outputStream);
            return null;
        }
        // Registers the file with the media store, using its MIME type and absolute path, so
        // gallery apps can list it.
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("mime_type", "image/png");
        contentValues.put("_data", tempFile.getAbsolutePath());
        // The caller receives a file URI built from the path, not the content URI returned by the
        // insert.
        Uri uri = Uri.fromFile(tempFile.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    /**
     * Scales a bitmap so it fits inside maxWidth by maxHeight with its aspect ratio kept, using
     * the smaller of the two ratios. Small images are scaled up as well as down.
     */
    public  Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        float targetWidth;
        float targetHeight;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // An exact fit is still passed through createScaledBitmap, with the target equal to
            // the bounds.
            if (height == maxHeight && width == maxWidth) {
                targetWidth = (float) maxWidth;
                targetHeight = (float) maxHeight;
            } else {
                // Example: 1080x1920 into 1080x1560 gives widthRatio 1.0 and heightRatio 0.8125.
                // The smaller ratio, 0.8125, is kept, so the result is 877x1560 after truncation.
                float widthRatio = ((float) maxWidth) / ((float) width);
                float heightRatio = ((float) maxHeight) / ((float) height);
                if (widthRatio < heightRatio) {
                    heightRatio = widthRatio;
                }
                targetWidth = ((float) width) * heightRatio;
                targetHeight = ((float) height) * heightRatio;
            }
            // Any exception, such as a null bitmap, skips the scaling, and the input is returned
            // as it was.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Marks an item's parent layout as selected with a gradient and restores the previous one to
     * the default color. With isSelected false, it only restores the current one. The reference is
     * kept, so a later selection still resets it.
     */
    public void highlightSelected(View view, boolean isSelected) {
        if (isSelected) {
            if (selectedItemLayout != null) {
                selectedItemLayout.setBackgroundResource(R.color.button_default);
            }
            selectedItemLayout = (RelativeLayout) view.getParent();
            selectedItemLayout.setBackgroundResource(R.drawable.gradient_selected);
            return;
        }
        if (selectedItemLayout != null) {
            selectedItemLayout.setBackgroundResource(R.color.button_default);
        }
    }

    /**
     * Builds a color matrix that multiplies the R, G and B channels by contrast and adds
     * brightness to each, leaving alpha alone. The source is drawn through it into a new bitmap.
     * Example: contrast 1.2 and brightness 10 turn a channel of 100 into 130; results outside 0 to
     * 255 are clamped.
     */
    public static Bitmap applyBrightnessContrast(Bitmap bitmap, float contrast, float brightness) {
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{contrast, 0, 0, 0, brightness, 0, contrast, 0, 0, brightness, 0, 0, contrast, 0, brightness, 0, 0, 0, 1, 0});
        // The output keeps the source's config, unlike applySaturation, which always makes
        // ARGB_8888.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source drawn through a saturation matrix. A value of 0
     * gives grayscale, 1 keeps the colors, and larger values strengthen them.
     */
    public Bitmap applySaturation(Bitmap bitmap, float saturation) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Static accessors over the public fields, used by the listeners in app.listeners.
     */
    public static ProgressDialog getProgressDialog(EffectsActivity activity) {
        return activity.progressDialog;
    }

    public static void setProgressDialog(EffectsActivity activity, ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
    }

    public static Handler getHandler(EffectsActivity activity) {
        return activity.handler;
    }

    public static RelativeLayout getSeekBarLayout(EffectsActivity activity) {
        return activity.seekBarLayout;
    }

    public static RelativeLayout getProgressLayout(EffectsActivity activity) {
        return activity.progressLayout;
    }

    public static HorizontalScrollView getEffectScrollView(EffectsActivity activity) {
        return activity.effectScrollView;
    }

    public static HorizontalScrollView getEffectScrollViewSecond(EffectsActivity activity) {
        return activity.effectScrollViewSecond;
    }

    public static ImageView getEffectImageView(EffectsActivity activity) {
        return activity.effectImageView;
    }

    public static Bitmap getOriginalBitmap(EffectsActivity activity) {
        return activity.originalBitmap;
    }

    public static SeekBar getBrightnessSeek(EffectsActivity activity) {
        return activity.brightnessSeek;
    }

    public static SeekBar getContrastSeek(EffectsActivity activity) {
        return activity.contrastSeek;
    }

    public static SeekBar getSaturationSeek(EffectsActivity activity) {
        return activity.saturationSeek;
    }

    /**
     * Background work for one second-strip tap. The counter is raised on the UI thread, the source
     * pixels are transformed off it, and the result is shown back on it. Tasks started with
     * execute run one at a time, in order. Each task reads originalBitmap and overwrites the
     * shared workingBitmap.
     */
    public class FilterTask extends AsyncTask<View, Void, Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it on the UI thread.
         */
        public ImageButton clickedButton = null;
        public Drawable filteredDrawable = null;

        FilterTask() {
        }

        @Override
        public void onPreExecute() {
            // Raised before the background work starts, so onDestroy sees the task as running and
            // leaves originalBitmap and workingBitmap alone.
            runningFilterTasks++;
            progressLayout.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }


        @Override
        public Bitmap doInBackground(View... views) {
            // The clicked view's id selects the effect, both here and in onPostExecute.
            clickedButton = (ImageButton) views[0];
            // Wraps the original for the tint cases, which are applied in onPostExecute as a
            // drawable color filter and not as new pixels.
            filteredDrawable = new BitmapDrawable(getResources(), originalBitmap);
            switch (clickedButton.getId()) {
                case R.id.filter2_0:
                    // No copy is made; the view is shown the original bitmap itself.
                    workingBitmap = originalBitmap;
                    break;
                case R.id.filter2_1:
                    // Rounds the corners: an opaque rounded rectangle is drawn first, and the
                    // image is then drawn only where that shape has pixels.
                    Bitmap roundSource = originalBitmap;
                    Bitmap rounded = Bitmap.createBitmap(roundSource.getWidth(), roundSource.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rounded);
                    canvas.drawARGB(0, 0, 0, 0);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.BLACK);
                    Rect rect = new Rect(0, 0, rounded.getWidth(), rounded.getHeight());
                    // The corner radius is 45 px regardless of image size, so the rounding looks
                    // larger on small images.
                    canvas.drawRoundRect(new RectF(rect), 45.0f, 45.0f, paint);
                    // SRC_IN keeps source pixels only where the destination is already opaque, so
                    // the corners outside the rectangle stay transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(roundSource, rect, rect, paint);
                    workingBitmap = rounded;
                    break;
                case R.id.filter2_2:
                    // Dark speckle: each pixel turns black when all three channels fall below a
                    // fresh random threshold, so darker pixels are blackened more often.
                    Bitmap darkNoiseSource = originalBitmap;
                    int width = darkNoiseSource.getWidth();
                    int height = darkNoiseSource.getHeight();
                    int[] pixels = new int[(width * height)];
                    darkNoiseSource.getPixels(pixels, 0, width, 0, 0, width, height);
                    Random random = new Random();
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            int index = (row * width) + col;
                            int red = Color.red(pixels[index]);
                            int green = Color.green(pixels[index]);
                            int blue = Color.blue(pixels[index]);
                            // The threshold is 0 to 254. For a pixel (50, 60, 40), blackening
                            // needs a threshold of 61 or more, which is 194 of 255 values, about
                            // 76 percent. A pixel with any channel of 254 or 255 never turns
                            // black.
                            int threshold = random.nextInt(255);
                            if (red < threshold && green < threshold && blue < threshold) {
                                pixels[index] = Color.rgb(0, 0, 0);
                            }
                        }
                    }
                    workingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    workingBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    break;
                case R.id.filter2_3:
                    // Light speckle: the mirror of the case above, turning a pixel white when all
                    // channels exceed the random threshold.
                    Bitmap lightNoiseSource = originalBitmap;
                    width = lightNoiseSource.getWidth();
                    height = lightNoiseSource.getHeight();
                    pixels = new int[(width * height)];
                    lightNoiseSource.getPixels(pixels, 0, width, 0, 0, width, height);
                    Random lightRandom = new Random();
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            int index = (row * width) + col;
                            int red = Color.red(pixels[index]);
                            int green = Color.green(pixels[index]);
                            int blue = Color.blue(pixels[index]);
                            int threshold = lightRandom.nextInt(255);
                            // For a pixel (200, 180, 220), whitening needs a threshold below 180,
                            // which is 180 of 255 values, about 71 percent. Pure black never turns
                            // white, since 0 can't exceed a threshold of 0 or more.
                            if (red > threshold && green > threshold && blue > threshold) {
                                pixels[index] = Color.rgb(255, 255, 255);
                            }
                        }
                    }
                    // RGB_565 stores no alpha and fewer bits per channel, so this result is opaque
                    // and coarser in color than the ARGB_8888 results of the other cases.
                    workingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    workingBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    break;
                case R.id.filter2_4:
                    // Hue rotation in integer arithmetic: each pixel is split into a luma value
                    // and color differences, and the red and blue differences are rotated by the
                    // fixed angle.
                    Bitmap hueSource = originalBitmap;
                    width = hueSource.getWidth();
                    height = hueSource.getHeight();
                    pixels = new int[(width * height)];
                    hueSource.getPixels(pixels, 0, width, 0, 0, width, height);
                    // hue rotation by 100 degrees, fixed point with a scale of 256
                    double degrees = 100;
                    // For 100 degrees, radians is about 1.745. sin times 256 truncates to 252 and
                    // cos times 256 to -44, and these are the fixed-point factors used below.
                    double radians = ((degrees * 3.14159d) / 180.0d);
                    int sin = (int) (Math.sin(radians) * 256.0d);
                    int cos = (int) (Math.cos(radians) * 256.0d);
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            int index = (row * width) + col;
                            int red = (pixels[index] >> 16) & 0xff;
                            int green = (pixels[index] >> 8) & 0xff;
                            int blue = pixels[index] & 0xff;
                            int green59 = green * 59;
                            int blue11 = blue * 11;
                            // With weights of 30, 59 and 11 percent, redDiff and blueDiff are each
                            // channel minus the luma. For a gray pixel (100, 100, 100) both are 0,
                            // so grays pass through unchanged.
                            int redDiff = (red * 70 - green59 - blue11) / 100;
                            int redNeg30 = red * -30;
                            int greenDiff = (green * 41 + redNeg30 - blue11) / 100;
                            int blueDiff = (blue * 89 + (redNeg30 - green59)) / 100;
                            int luma = (red * 30 + green59 + blue11) / 100;
                            // Rotates the red and blue differences and divides by 256 to undo the
                            // fixed-point scale. Integer division truncates toward zero.
                            int rotatedRedDiff = (cos * redDiff + sin * blueDiff) / 256;
                            int rotatedBlueDiff = (blueDiff * cos - redDiff * sin) / 256;
                            // Green's difference is not rotated but rebuilt from the rotated red
                            // and blue differences.
                            int rotatedGreenDiff = (rotatedRedDiff * -51 - rotatedBlueDiff * 19) / 100;
                            int newRed = rotatedRedDiff + luma;
                            // Each channel is clamped to 0 to 255. Example: pure red (255, 0, 0)
                            // gives luma 76, rotated differences -105, -162 and 84, and the final
                            // pixel is (0, 160, 0).
                            if (newRed < 0) {
                                newRed = 0;
                            } else if (newRed > 255) {
                                newRed = 255;
                            }
                            int newGreen = rotatedGreenDiff + luma;
                            if (newGreen < 0) {
                                newGreen = 0;
                            } else if (newGreen > 255) {
                                newGreen = 255;
                            }
                            int newBlue = rotatedBlueDiff + luma;
                            if (newBlue < 0) {
                                newBlue = 0;
                            } else if (newBlue > 255) {
                                newBlue = 255;
                            }
                            // Repacks the channels with alpha forced to fully opaque, so any
                            // transparency in the source is dropped.
                            pixels[index] = newBlue | 0xff000000 | newRed << 16 | newGreen << 8;
                        }
                    }
                    // The result uses the source's config, so it matches what originalBitmap was
                    // decoded as.
                    workingBitmap = Bitmap.createBitmap(width, height, hueSource.getConfig());
                    workingBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    break;
                case R.id.filter2_5:
                    Bitmap darkGraySource = originalBitmap;
                    // Cases filter2_5 to filter2_13 differ only in the color constant passed with
                    // originalBitmap; the returned bitmap becomes workingBitmap.
                    workingBitmap = k.a(darkGraySource, Color.DKGRAY);

                    break;
                case R.id.filter2_6:
                    workingBitmap = k.a(originalBitmap, Color.GREEN);

                    break;
                case R.id.filter2_7:
                    workingBitmap = k.a(originalBitmap, Color.CYAN);
                    break;
                case R.id.filter2_8:
                    workingBitmap = k.a(originalBitmap, Color.YELLOW);

                    break;
                case R.id.filter2_9:
                    workingBitmap = k.a(originalBitmap, Color.BLUE);

                    break;
                case R.id.filter2_10:
                    workingBitmap = k.a(originalBitmap, Color.LTGRAY);
                    break;
                case R.id.filter2_11:
                    Bitmap graySource = originalBitmap;
                    workingBitmap = k.a(graySource, Color.GRAY);

                    break;
                case R.id.filter2_12:
                    Bitmap magentaSource = originalBitmap;
                    workingBitmap = k.a(magentaSource, Color.MAGENTA);

                    break;
                case R.id.filter2_13:
                    Bitmap redSource = originalBitmap;
                    workingBitmap = k.a(redSource, Color.RED);

                    break;
            }
            // Ids with no case here, such as filter2_14 to filter2_20, return whatever
            // workingBitmap last held; their look comes from onPostExecute.
            return workingBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the UI thread. The count is lowered first, so the check sees whether this
            // was the last running task. If so and the activity is already destroyed, it recycles
            // the two bitmaps onDestroy skipped and returns before touching any view.
            if (--runningFilterTasks == 0 && isDestroyed()) {
                // onDestroy left these two to the last task, which was still reading them.
                originalBitmap.recycle();
                if (workingBitmap != null) {
                    workingBitmap.recycle();
                }
                return;
            }
            // Hides the progress layout that onPreExecute showed, then shows the result.
            progressLayout.setVisibility(View.INVISIBLE);
            effectImageView.setImageBitmap(result);
            // For the tint ids, the result just shown is replaced by the original tinted through
            // filteredDrawable.
            switch (clickedButton.getId()) {
                case R.id.filter2_14:
                    // MULTIPLY multiplies each pixel channel by the tint's channel, so the image
                    // is darkened toward the tint color while white areas take the tint's own
                    // color.
                    filteredDrawable.setColorFilter(Color.parseColor("#283593"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_15:
                    filteredDrawable.setColorFilter(Color.parseColor("#D500F9"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_16:
                    filteredDrawable.setColorFilter(Color.parseColor("#DD2C00"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_17:
                    filteredDrawable.setColorFilter(Color.parseColor("#004D40"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_18:
                    filteredDrawable.setColorFilter(Color.parseColor("#C0CA33"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_19:
                    filteredDrawable.setColorFilter(Color.parseColor("#E91E63"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                case R.id.filter2_20:
                    filteredDrawable.setColorFilter(Color.parseColor("#6200EA"), PorterDuff.Mode.MULTIPLY);
                    effectImageView.setImageDrawable(filteredDrawable);
                    break;
                // Every other id keeps the bitmap set above; the superclass call adds nothing to
                // the display.
                default:
                    super.onPostExecute(result);
                    break;
            }
        }
    }

}
