/*
 * Takes a photo URI from the intent, scales the photo to fit the screen above the button bars and
 * shows it under a separate overlay ImageView. Gesture detectors drive that overlay's matrix. The
 * category, color, flip, fade and done buttons are wired to listener classes in app.listeners.
 * Those classes reach this activity's state through its public fields and the getters and setters
 * at the end. A grid tap loads an asset into baseBitmap and the overlay, and onTouch rebuilds the
 * overlay matrix from scaleFactor, rotation and focus on every event. captureScreenshot and
 * saveTempImage turn the composed root layout into a PNG on external storage.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailStripAdapter;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;
import app.listeners.AccessoriesAlphaListener;
import app.listeners.AccessoriesApplyListener;
import app.listeners.AccessoriesBlockerHideRunnable;
import app.listeners.AccessoriesCapClickListener;
import app.listeners.AccessoriesChainListener;
import app.listeners.AccessoriesClickListener;
import app.listeners.AccessoriesColorClickListener;
import app.listeners.AccessoriesEarringListener;
import app.listeners.AccessoriesFlipListener;
import app.listeners.AccessoriesGlassClickListener;
import app.listeners.AccessoriesPreDrawListener;
import app.listeners.AccessoriesResetListener;
import app.listeners.AccessoriesStoleClickListener;
import app.listeners.AccessoriesTieListener;
import app.listeners.ResetClickListener;
import app.listeners.ToggleClickListener;
import app.paint.AssetBitmaps;
import womantraditionaldress.girldresssuit.womendress6.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cap, chain, earrings, glass, stoles and tie overlays on the photo. Same flow as MakeOver without
 * the pimple eraser: a grid item becomes the overlay, which is moved, turned, scaled, faded,
 * tinted and flipped, then baked into the photo (done_style) and returned as "erase_image" (done).
 */
public class Accessories extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Name of the SharedPreferences file. onBackPressed writes isCommingfromPreviousActivity into
     * it before finishing.
     */
    public static String prefsName = "OnBackPressed";
    /**
     * Overlay alpha in 0..255, applied to the touched view in onTouch. It starts opaque, matching
     * the fade bar's starting progress of 255.
     */
    public int alpha = 0xFF;
    public ImageView imageView_Style, imageView;
    public RelativeLayout root_relative, headerButtonsLayout, categoryLayout, selectedItemLayout;
    public LinearLayout bottomButtons, bottomSubButtons;
    public HorizontalScrollView colorScroll;
    public GridView styleGrid;
    public View dontClickbtn;
    public ImageButton flipButton, editButton;
    /**
     * resultBmp is the scaled photo, baseBitmap is the grid item tapped last, and selectedBitmap
     * is only set through setSelectedBitmap.
     */
    public Bitmap resultBmp, baseBitmap, selectedBitmap;
    public int rootHeight, rootWidth;
    /**
     * Hex codes without '#', which populateColorButtons adds. The list order is the swatch order
     * on screen.
     */
    public ArrayList<String> colorHexList = new ArrayList<>(Arrays.asList(
            "FFFFFF", "000000", "FF4040", "FF8000", "FFB90F", "F0E68C", "71C671", "00EEEE",
            "4876FF", "7171C6", "AB82FF", "D02090", "FFAEB9", "A56B46", "8D4A43", "404040"));
    public String assetFolder, currentCategory;
    public String[] assetNames;
    /**
     * Per-category open flags. onBackPressed clears them all when it closes the panel.
     */
    public boolean glassPanelOpen, capPanelOpen, stolePanelOpen, tiePanelOpen, chainPanelOpen, earringPanelOpen;
    /**
     * Flip state, read and written through getUnflipped and setUnflipped. It starts as not
     * flipped.
     */
    public boolean unflipped = true;
    public ProgressDialog progressDialog;
    /**
     * Created on the main thread with the activity, so posted runnables such as the 600 ms click
     * blocker run on the UI thread.
     */
    public Handler handler = new Handler();
    public int screenWidth, screenHeight, imageWidth, imageHeight;
    public float density;
    /**
     * Rebuilt from scratch on every onTouch call. initTransform only appends to it.
     */
    public Matrix matrix = new Matrix();
    /**
     * Gesture state: scaleFactor, rotation in degrees and the focus point that is the overlay's
     * centre in view pixels. onTouch turns it into the matrix. minScale is only checked in
     * initTransform.
     */
    public float scaleFactor = 1, minScale = 0.3f, rotation = 0, focusX = 0, focusY = 0;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    /**
     * Receives every touch event in onTouch, with the plain DragListener as its listener.
     */
    public DragDetector shoveDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories);
        // The overlay images share classic_1's size, which sets the pivot of the transform.
        Bitmap classic = BitmapFactory.decodeResource(getResources(), R.drawable.classic_1);
        imageWidth = classic.getWidth();
        imageHeight = classic.getHeight();
        // Screen size limits the photo fit, and density sizes the 120 dp bar reserve and the 50 dp
        // swatches.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        imageView = findViewById(R.id.hairstyle_imageview);
        imageView_Style = findViewById(R.id.imageview_addStyles);
        SeekBar fadeSeekBar = findViewById(R.id.fade_seek);
        root_relative = findViewById(R.id.root_relaytive);
        colorScroll = findViewById(R.id.hair_color_scroll);
        categoryLayout = findViewById(R.id.Category_layout);
        headerButtonsLayout = findViewById(R.id.Header_buttons_layout);
        bottomButtons = findViewById(R.id.bottom_buttons);
        bottomSubButtons = findViewById(R.id.bottom_sub_buttons);
        styleGrid = findViewById(R.id.gridView);
        dontClickbtn = findViewById(R.id.dont_click_buttons);
        flipButton = findViewById(R.id.flip);
        // hide_buttons is removed from layout entirely. The panels below start INVISIBLE, so they
        // keep their space.
        findViewById(R.id.hide_buttons).setVisibility(View.GONE);
        dontClickbtn.setVisibility(View.INVISIBLE);
        bottomSubButtons.setVisibility(View.INVISIBLE);
        colorScroll.setVisibility(View.INVISIBLE);
        categoryLayout.setVisibility(View.INVISIBLE);

        InputStream imageStream = null;
        try {
            // A missing image_Uri extra makes Uri.parse throw a NullPointerException, which this
            // catch does not cover. A URI that cannot be opened only leaves imageStream null.
            imageStream = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 120 dp of the screen height is left for the button bars.
        resultBmp = scaleBitmap(BitmapFactory.decodeStream(imageStream), screenWidth, (int) (screenHeight - density * 120.0f));
        CommonUtils.closeQuietly(imageStream);
        if (resultBmp == null) {
            finish();
            return;
        }
        imageView.setImageBitmap(resultBmp);
        // The root is sized exactly to the scaled photo, so the overlay and the screenshot share
        // the photo's pixel bounds.
        root_relative.getLayoutParams().width = resultBmp.getWidth();
        root_relative.getLayoutParams().height = resultBmp.getHeight();
        // The pre-draw listener runs before the root is first drawn, once its size has been
        // measured.
        root_relative.getViewTreeObserver().addOnPreDrawListener(new AccessoriesPreDrawListener(this));

        findViewById(R.id.cap).setOnClickListener(new AccessoriesCapClickListener(this));
        findViewById(R.id.chain).setOnClickListener(new AccessoriesChainListener(this));
        findViewById(R.id.earrings).setOnClickListener(new AccessoriesEarringListener(this));
        findViewById(R.id.glass).setOnClickListener(new AccessoriesGlassClickListener(this));
        findViewById(R.id.stoles).setOnClickListener(new AccessoriesStoleClickListener(this));
        findViewById(R.id.tie).setOnClickListener(new AccessoriesTieListener(this));
        flipButton.setOnClickListener(new AccessoriesFlipListener(this));
        findViewById(R.id.cancel).setOnClickListener(new AccessoriesResetListener(this));
        findViewById(R.id.done_style).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.colour).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.back).setOnClickListener(new AccessoriesClickListener(this));
        findViewById(R.id.done).setOnClickListener(new AccessoriesApplyListener(this));
        populateColorButtons();

        // The fade bar covers the full alpha range, 0 to 255.
        fadeSeekBar.setMax(255);
        fadeSeekBar.setProgress(255);
        // SRC_IN with white replaces the track's and thumb's colors while keeping their shapes.
        fadeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        fadeSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        fadeSeekBar.setOnSeekBarChangeListener(new AccessoriesAlphaListener(this));
    }

    @Override
    public void onBackPressed() {
        // The first press only closes an open category panel; a later one records the flag and
        // finishes.
        if (categoryLayout.getVisibility() == View.VISIBLE) {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            bottomSubButtons.setVisibility(View.INVISIBLE);
            colorScroll.setVisibility(View.INVISIBLE);
            bottomButtons.setVisibility(View.VISIBLE);
            // Passing null with false only resets the previous highlight. v is never read on that
            // path.
            highlightCategory(null, false);
            glassPanelOpen = capPanelOpen = stolePanelOpen = tiePanelOpen = chainPanelOpen = earringPanelOpen = false;
        } else {
            SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
            editor.putString("isCommingfromPreviousActivity", "true");
            // apply writes the preference asynchronously, so finish does not wait for the disk
            // write.
            editor.apply();
            finish();
        }
    }

    /** Swatch i (tag and id i, from 1) tints the overlay with colorHexList.get(i - 1). */
    public void populateColorButtons() {
        // Builds one horizontal row of 50 dp swatches as colorScroll's child. A
        // HorizontalScrollView takes only one child, so this must run once.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * 50), (int) (density * 50));
        View.OnClickListener colorClickListener = new AccessoriesColorClickListener(this);
        for (int i = 1; i < colorHexList.size() + 1; i++) {
            // One shared listener serves every swatch and tells them apart by tag or id.
            ImageButton button = new ImageButton(getApplicationContext());
            button.setLayoutParams(layoutParams);
            button.setPadding(4, 4, 4, 4);
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTag(i);
            button.setId(i);
            button.setImageResource(R.drawable.white_circle);
            // The swatch image is a white circle, and MULTIPLY on white yields exactly the listed
            // color.
            button.setColorFilter(Color.parseColor("#" + colorHexList.get(i - 1)), PorterDuff.Mode.MULTIPLY);
            button.setOnClickListener(colorClickListener);
            ll.addView(button);
        }
        colorScroll.addView(ll);
    }

    /** Lists the folder into the grid; a tapped item becomes the overlay and the flip source. */
    public void openAssetFolder(String folder) {
        // If listing fails, assetNames keeps its previous value, which is null on the first call,
        // and Arrays.asList below then throws.
        try {
            assetNames = getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        styleGrid.setAdapter(new ThumbnailStripAdapter(this, new ArrayList<>(Arrays.asList(assetNames)), folder));
        styleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // assetNames is read at tap time, so position indexes the array listed for this
                // grid. folder is captured from the call.
                baseBitmap = AssetBitmaps.loadAssetBitmap(getApplicationContext(), folder + "/" + assetNames[position]);
                imageView_Style.setImageBitmap(baseBitmap);
                // Shows the adjust buttons and hides the grid and header with GONE, unlike the
                // INVISIBLE used when the panel is closed.
                bottomSubButtons.setVisibility(View.VISIBLE);
                categoryLayout.setVisibility(View.GONE);
                headerButtonsLayout.setVisibility(View.GONE);
            }
        });
    }

    /** Returns the new open state of the category panel; blocks clicks for 600 ms either way. */
    public boolean toggleCategoryPanel(boolean open, String category, View view) {
        // open is the panel state before the click: false opens the panel and returns true, and
        // true closes it and returns false.
        boolean opened = true;
        if (!open) {
            highlightCategory(view, true);
            categoryLayout.setVisibility(View.VISIBLE);
            currentCategory = category;
        } else {
            // Closing leaves currentCategory as it was.
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            highlightCategory(view, false);
            opened = false;
        }
        dontClickbtn.setVisibility(View.VISIBLE);
        handler.postDelayed(new AccessoriesBlockerHideRunnable(this), 600);
        return opened;
    }

    /** The view's parent must be a RelativeLayout; one parent is highlighted at a time. */
    public void highlightCategory(View v, boolean highlight) {
        // The previous item is always reset first, so at most one parent carries the gradient.
        if (selectedItemLayout != null) {
            selectedItemLayout.setBackgroundResource(R.color.button_default);
        }
        if (highlight) {
            selectedItemLayout = (RelativeLayout) v.getParent();
            selectedItemLayout.setBackgroundResource(R.drawable.gradient_selected);
        }
    }

    /** True when another package's activity is on top (the save is then skipped). */
    public boolean isOtherAppInForeground(Context context) {
        // On recent Android releases getRunningTasks returns only the caller's own tasks, so this
        // usually yields false there.
        List<ActivityManager.RunningTaskInfo> task = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (task.isEmpty()) {
            return false;
        }
        return !task.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /** Fits inside the box keeping the aspect ratio; null in gives null out. */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            // The smaller ratio is used so both sides fit. The bitmap is scaled up as well as
            // down.
            float scale = Math.min(wantedWidth / (float) bitmap.getWidth(), wantedHeight / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        } catch (Exception ex) {
        }
        // Any exception in the try, including a null bitmap, returns the input unscaled.
        return bitmap;
    }

    /** Draws root_relaytive (photo + overlay) at its measured size; null before layout. */
    public Bitmap captureScreenshot() {
        Bitmap returnedBitmap = null;
        try {
            RelativeLayout relativeLayout = findViewById(R.id.root_relaytive);
            // The background is made transparent before drawing and is not restored afterwards.
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            returnedBitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(returnedBitmap));
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return returnedBitmap;
    }

    /**
     * Writes Smarty/Temp/temp_100.png on external storage and registers it with MediaStore. Returns
     * null, with no row, when the file cannot be written.
     */
    public Uri saveTempImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // If the folder cannot be created, opening the stream below fails and the method returns
        // null.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Smarty/Temp");
        if (!dir.exists())
            dir.mkdirs();
        // The name is always temp_100.png, so each save overwrites the previous temp image.
        File file = new File(dir, String.format("%s_%d.png", "temp", 100));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
        } catch (Exception e) {
            return null;
        }
        // mime_type and _data are the MediaStore columns for the type and file path. A new row is
        // inserted on every successful save.
        ContentValues values = new ContentValues(3);
        values.put("mime_type", "image/png");
        values.put("_data", file.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Returns a file URI for the PNG, not the URI of the inserted MediaStore row.
        return Uri.fromFile(file.getAbsoluteFile());
    }

    public static Bitmap flipBitmap(Bitmap original, int type) {
        // Delegates to MakeOver.flipBitmap, so both screens flip bitmaps the same way.
        return MakeOver.flipBitmap(original, type);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every detector sees every event. Each one changes only the fields its listener updates,
        // and the matrix below is rebuilt from those fields.
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        shoveDetector.onTouchEvent(event);
        // Scale, rotate about the scaled centre, then move that centre onto the focus point.
        float pivotX = imageWidth * scaleFactor / 2;
        float pivotY = imageHeight * scaleFactor / 2;
        // Resetting makes the matrix depend only on the current fields, not on how many events
        // came before.
        matrix.reset();
        matrix.postScale(scaleFactor, scaleFactor);
        matrix.postRotate(rotation, pivotX, pivotY);
        // Example: with imageWidth 400 and scale 0.5, pivotX is 100. With focusX 540 the
        // translation is 440, so the scaled overlay's centre lands on x 540.
        matrix.postTranslate(focusX - pivotX, focusY - pivotY);
        ((ImageView) v).setImageMatrix(matrix);
        ((ImageView) v).setAlpha(alpha);
        // Returning true consumes the gesture, so later move events keep arriving at this
        // listener.
        return true;
    }

    /** Centres the overlay in the width x height area and starts listening for gestures. */
    public void initTransform(int width, int height) {
        // The overlay's centre starts at the centre of the given area.
        focusX = width / 2.0f;
        focusY = height / 2.0f;
        imageView_Style.setOnTouchListener(this);
        float pivotX = imageWidth * scaleFactor / 2;
        float pivotY = imageHeight * scaleFactor / 2;
        // Appends to the existing matrix rather than resetting it. The first onTouch replaces it
        // anyway.
        matrix.postScale(scaleFactor, scaleFactor);
        // scaleFactor starts at 1, so this branch runs only if it was set to 0.3 or less before
        // the call. Example: 0.2 then 0.3 compounds the matrix scale to 0.06 while scaleFactor
        // becomes 0.3.
        if (scaleFactor <= minScale) {
            scaleFactor = 0.3f;
            matrix.postScale(scaleFactor, scaleFactor);
        }
        matrix.postTranslate(focusX - pivotX, focusY - pivotY);
        imageView_Style.setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale gestures multiply with no bound here. minScale is not checked again after
                // initTransform.
                scaleFactor *= detector.getScaleFactor();
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateGestureDetector.RotateListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                rotation -= detector.getRotationDegreesDelta();
                return true;
            }
        });
        moveDetector = new MoveGestureDetector(getApplicationContext(), new MoveGestureDetector.MoveListener() {
            @Override
            public boolean onMove(MoveGestureDetector detector) {
                PointF d = detector.focusDelta;
                // focusDelta is the change since the last event, so adding it makes the overlay
                // follow the finger.
                focusX += d.x;
                focusY += d.y;
                return true;
            }
        });
        shoveDetector = new DragDetector(getApplicationContext(), new DragDetector.DragListener());
    }

    /**
     * Accessors for the listener classes. They return the live fields themselves.
     */
    public void setProgressDialog(ProgressDialog dialog) { progressDialog = dialog; }
    public ProgressDialog getProgressDialog() { return progressDialog; }
    public Handler getHandler() { return handler; }
    public void setAssetFolder(String folder) { assetFolder = folder; }
    public String getAssetFolder() { return assetFolder; }
    public void setCurrentCategory(String category) { currentCategory = category; }
    public String getCurrentCategory() { return currentCategory; }
    public View getHeaderButtonsLayout() { return headerButtonsLayout; }
    public View getBottomSubButtonsLayout() { return bottomSubButtons; }
    public View getBottomButtonsLayout() { return bottomButtons; }
    public HorizontalScrollView getColorScroll() { return colorScroll; }
    /**
     * editButton is never assigned in this class except through setEditButton, so it is null until
     * a caller sets it.
     */
    public ImageButton getEditButton() { return editButton; }
    public void setEditButton(ImageButton button) { editButton = button; }
    /**
     * getMainImageView returns the overlay (imageView_Style), and getHairStyleImageView returns
     * the photo (imageView).
     */
    public ImageView getMainImageView() { return imageView_Style; }
    public ImageView getHairStyleImageView() { return imageView; }
    /**
     * Returns resultBmp, the scaled photo from onCreate unless something reassigns the public
     * field.
     */
    public Bitmap getEditedBitmap() { return resultBmp; }
    public Bitmap getBaseBitmap() { return baseBitmap; }
    public void setSelectedBitmap(Bitmap bitmap) { selectedBitmap = bitmap; }
    public Bitmap getSelectedBitmap() { return selectedBitmap; }
    public ImageButton getFlipButton() { return flipButton; }
    public boolean getUnflipped() { return unflipped; }
    public void setUnflipped(boolean value) { unflipped = value; }
    public void setGlassPanelOpen(boolean open) { glassPanelOpen = open; }
    public void setCapPanelOpen(boolean open) { capPanelOpen = open; }
    public void setStolePanelOpen(boolean open) { stolePanelOpen = open; }
    public void setTiePanelOpen(boolean open) { tiePanelOpen = open; }
    public boolean getTiePanelOpen() { return tiePanelOpen; }
    public void setChainPanelOpen(boolean open) { chainPanelOpen = open; }
    public boolean getChainPanelOpen() { return chainPanelOpen; }
    public void setEarringPanelOpen(boolean open) { earringPanelOpen = open; }
    public boolean getEarringPanelOpen() { return earringPanelOpen; }
}
