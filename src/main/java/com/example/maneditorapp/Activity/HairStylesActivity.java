/*
 * Hosts a photo editor that lays a style image over a user photo and lets the user move, scale,
 * rotate, fade, tint and flip it. onCreate decodes the photo named by the "image_Uri" extra,
 * shrinks it to fit the screen above a 120dp band, shows it under an overlay view, and wires the
 * panel buttons to listener classes. Listing an asset folder fills the style grid, and tapping a
 * cell loads that asset into the overlay. initTransform must run before any touch reaches onTouch,
 * because it creates the four gesture detectors. Those detectors update the shared scale, rotation
 * and focus fields, and onTouch rebuilds the overlay matrix from them on every event.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailCarouselAdapter;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;
import app.listeners.HairStyleCategoryClickListener;
import app.listeners.HairStylesAlphaListener;
import app.listeners.HairStylesApplyListener;
import app.listeners.HairStylesColorListener;
import app.listeners.HairStylesEyeClickListener;
import app.listeners.HairStylesEyebrowClickListener;
import app.listeners.HairStylesFlipClickListener;
import app.listeners.HairStylesHideRunnable;
import app.listeners.HairStylesPreDrawListener;
import app.listeners.HairStylesProcessListener;
import app.listeners.HairStylesRefreshClickListener;
import app.listeners.HairStylesResetClickListener;
import app.listeners.HairStylesToggleListener;
import app.listeners.BeardClickListener;
import app.listeners.MustacheClickListener;
import app.paint.AssetBitmaps;
import app.paint.BoysDbHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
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
 * Also serves as the overlay's touch listener, which initTransform registers. Its public fields
 * are the shared state that the external listener classes read and write through the static
 * accessors below.
 */
public class HairStylesActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * True while the overlay has not been mirrored; only changed through setUnflipped.
     */
    public Boolean unflipped = true;
    public int rootWidth;
    public ImageButton flipButton;
    public RelativeLayout categoryLayout;
    public RelativeLayout headerLayout;
    public LinearLayout selectedButtonLayout;
    /**
     * Name of the category that toggleCategory last opened.
     */
    public String selectedCategory;
    public HorizontalScrollView colorScroll;
    public LinearLayout bottomButtons;
    public LinearLayout bottomSubButtons;
    public Boolean hairPanelOpen = false;
    /**
     * Asset path listed in onCreate; setAssetFolder replaces it when another category is chosen.
     */
    public String assetFolder;
    /**
     * File names in the current asset folder. The style grid's positions index into this array.
     */
    public String[] assetNames;
    public int rootHeight;
    public Boolean mustachePanelOpen = false;
    public Boolean beardPanelOpen = false;
    public Boolean eyebrowPanelOpen = false;
    public Boolean eyePanelOpen = false;

    public GridView styleGrid;
    public RelativeLayout rootLayout;
    public ImageButton hideButtons;
    public SeekBar fadeSeekBar;
    public ImageButton blockerButton;
    public ImageButton backButton;
    public ImageButton doneButton;
    public ImageButton hairStylesButton;
    public ImageButton mustacheButton;
    public ImageButton beardButton;
    public ImageButton eyeBrowButton;
    public ImageButton eyeBallButton;
    public ImageButton cancelButton;
    public ImageButton doneStyleButton;
    public ImageButton colourButton;
    public ImageButton selectedStyleButton;
    public ImageButton[] colorButtons;
    /**
     * The user's photo after scaleBitmap has fitted it to the screen. Its size also sets the root
     * layout's size and the bounds tested in TranslateListener.
     */
    public Bitmap sourceBitmap;
    /**
     * Second copy of the tapped style asset, kept apart from the bitmap shown in overlayView.
     */
    public Bitmap styledBitmap;
    public Bitmap overlayBitmap;
    /**
     * Decoded from classic_1 and shown in the overlay until a style is tapped.
     */
    public Bitmap placeholderBitmap;
    /**
     * Like tempBitmap, this field is only recycled in onDestroy in this class.
     */
    public Bitmap previousBitmap;
    public Bitmap tempBitmap;
    /**
     * Shared by initTransform, which adds to it, and onTouch, which resets and rebuilds it.
     */
    public Matrix matrix = new Matrix();
    /**
     * Multiplier for the overlay's native size. It starts at 0.6 and ScaleListener changes it
     * without limits.
     */
    public float scale = 0.6F;
    /**
     * Only consulted in initTransform; gestures can still push scale below it.
     */
    public float minScale = 0.3F;
    /**
     * Rotation in degrees about the centre of the scaled overlay.
     */
    public float rotation = 0.0F;
    /**
     * View coordinates where the centre of the overlay is drawn; set first by initTransform and
     * moved by TranslateListener.
     */
    public float focusX = 0.0F;
    public float focusY = 0.0F;
    /**
     * Image alpha from 0 to 255, matching the fade seek bar's range, applied in onTouch.
     */
    public int alpha = 255;
    /**
     * Native size of the overlay image, taken from the placeholder. It sets the pivot for rotation
     * and the offset for translation.
     */
    public int imageWidth;
    public int imageHeight;
    public ImageView hairStyleView;
    public ImageView overlayView;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    public DragDetector tapDetector;
    public ProgressDialog progressDialog;
    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity.
     */
    public Handler handler = new Handler();
    /**
     * Six-digit RGB hex strings without a '#'; entry i-1 belongs to colour button i.
     */
    public ArrayList<String> colorList = new ArrayList<>();

    /**
     * Paths that PathImageAdapter gives to Picasso, one grid cell per entry.
     */
    public ArrayList<String> assetPathList = new ArrayList<>();
    /**
     * Bitmaps shown by BitmapGridAdapter, one grid cell per entry.
     */
    public ArrayList<Bitmap> bitmapList = new ArrayList<>();
    public ArrayList<String> pathList = new ArrayList<>();

    public Uri imageUri;

    public float density;
    public int screenWidth, screenHeight;
    /**
     * Size of each square grid cell, one quarter of the screen width.
     */
    public int itemWidth, itemHeight;

    public HairStylesActivity() {
        Boolean.valueOf(false);
        HairStylesActivity.class.getSimpleName();
    }

    /**
     * Static getters and setters that take the activity as an argument expose its fields. Each
     * setter returns the value it stored, so a call can be used inside an expression.
     */
    public static ImageButton getSelectedStyleButton(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.selectedStyleButton;
    }

    public static ArrayList getColorList(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.colorList;
    }

    public static ImageButton getBlockerButton(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.blockerButton;
    }

    public static Bitmap getSourceBitmap(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.sourceBitmap;
    }

    public static ImageView getOverlayView(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.overlayView;
    }

    public static String getAssetFolder(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.assetFolder;
    }

    public static Boolean getHairPanelOpen(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.hairPanelOpen;
    }

    public static RelativeLayout getRootLayout(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.rootLayout;
    }

    public static int getRootHeight(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.rootHeight;
    }

    public static Boolean getMustachePanelOpen(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.mustachePanelOpen;
    }

    public static Boolean getBeardPanelOpen(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.beardPanelOpen;
    }

    public static Boolean getEyebrowPanelOpen(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.eyebrowPanelOpen;
    }

    public static Boolean getEyePanelOpen(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.eyePanelOpen;
    }

    public static RelativeLayout getCategoryLayout(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.categoryLayout;
    }

    public static RelativeLayout getHeaderLayout(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.headerLayout;
    }

    public static String getSelectedCategory(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.selectedCategory;
    }

    public static Boolean getUnflipped(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.unflipped;
    }

    public static Bitmap getStyledBitmap(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.styledBitmap;
    }

    public static ImageButton getFlipButton(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.flipButton;
    }

    public static int getRootWidth(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.rootWidth;
    }

    public static LinearLayout getBottomSubButtons(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.bottomSubButtons;
    }

    public static HorizontalScrollView getColorScroll(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.colorScroll;
    }

    public static LinearLayout getBottomButtons(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.bottomButtons;
    }

    public static SeekBar getFadeSeekBar(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.fadeSeekBar;
    }

    public static Bitmap getOverlayBitmap(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.overlayBitmap;
    }

    public static Handler getHandler(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.handler;
    }

    public static ProgressDialog getProgressDialog(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.progressDialog;
    }

    public static String[] getAssetNames(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.assetNames;
    }

    public static ArrayList getAssetPathList(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.assetPathList;
    }

    public static ImageView getHairStyleView(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.hairStyleView;
    }

    public static int getItemWidth(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.itemWidth;
    }

    public static int getItemHeight(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.itemHeight;
    }

    public static ArrayList getBitmapList(HairStylesActivity hairStylesActivity) {
        return hairStylesActivity.bitmapList;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_hair_styles);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.density = getResources().getDisplayMetrics().density;
        // Four square cells span the screen width; for example, 1080 px gives 270 x 270 px cells.
        itemHeight = screenWidth / 4;
        itemWidth = itemHeight;
        this.hairStyleView = (ImageView) findViewById(R.id.hairstyle_imageview);
        this.overlayView = (ImageView) findViewById(R.id.imageview_addStyles);
        this.fadeSeekBar = (SeekBar) findViewById(R.id.fade_seek);
        this.rootLayout = (RelativeLayout) findViewById(R.id.root_relaytive);
        this.colorScroll = (HorizontalScrollView) findViewById(R.id.hair_color_scroll);
        this.categoryLayout = (RelativeLayout) findViewById(R.id.Category_layout);
        this.headerLayout = (RelativeLayout) findViewById(R.id.Header_buttons_layout);
        this.bottomButtons = (LinearLayout) findViewById(R.id.bottom_buttons);
        this.bottomSubButtons = (LinearLayout) findViewById(R.id.bottom_sub_buttons);
        this.styleGrid = (GridView) findViewById(R.id.gridView);
        this.hideButtons = (ImageButton) findViewById(R.id.hide_buttons);
        this.hideButtons.setVisibility(View.GONE);
        this.bottomSubButtons.setVisibility(View.INVISIBLE);
        this.colorScroll.setVisibility(View.INVISIBLE);
        this.categoryLayout.setVisibility(View.INVISIBLE);
        this.blockerButton = (ImageButton) findViewById(R.id.dont_click_buttons);
        this.blockerButton.setVisibility(View.INVISIBLE);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.doneButton = (ImageButton) findViewById(R.id.done);
        this.hairStylesButton = (ImageButton) findViewById(R.id.hair_styles);
        this.mustacheButton = (ImageButton) findViewById(R.id.mustache);
        this.beardButton = (ImageButton) findViewById(R.id.beard);
        this.eyeBrowButton = (ImageButton) findViewById(R.id.eye_browse);
        this.eyeBallButton = (ImageButton) findViewById(R.id.eye_ball);
        this.cancelButton = (ImageButton) findViewById(R.id.cancel);
        flipButton = (ImageButton) findViewById(R.id.flip);
        this.colourButton = (ImageButton) findViewById(R.id.colour);
        this.doneStyleButton = (ImageButton) findViewById(R.id.done_style);
        this.assetFolder = "HairStyle/hair";
        try {
            // If listing fails, assetNames stays null and the error is only printed.
            this.assetNames = getAssets().list(assetFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        populateColorList();
        // The extra must be present; Uri.parse is given its value directly.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream inputStream = null;
        try {
            // If opening fails, inputStream stays null and decoding it yields no bitmap, which the
            // null check below catches.
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.sourceBitmap = BitmapFactory.decodeStream(inputStream);
        CommonUtils.closeQuietly(inputStream);
        // Fits the photo inside the screen width and the screen height less 120dp. At density 3.0
        // on a 1080 x 1920 screen the box is 1080 x 1560. A null decode passes through scaleBitmap
        // as null.
        this.sourceBitmap = scaleBitmap(this.sourceBitmap, this.screenWidth, (int) (((float) this.screenHeight) - (this.density * 120.0f)));
        if (this.sourceBitmap == null) {
            super.finish();
            return;
        }
        // The overlay images share classic_1's size, which sets the pivot used in onTouch and
        // initTransform.
        this.placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.classic_1);
        this.imageWidth = this.placeholderBitmap.getWidth();
        this.imageHeight = this.placeholderBitmap.getHeight();
        this.hairStyleView.setImageBitmap(this.sourceBitmap);
        this.overlayView.setImageBitmap(this.placeholderBitmap);
        // The root layout is sized to the fitted photo, so the overlay's coordinates match the
        // photo's pixels.
        this.rootLayout.getLayoutParams().width = this.sourceBitmap.getWidth();
        this.rootLayout.getLayoutParams().height = this.sourceBitmap.getHeight();
        System.out.println("###### Original_image width " + this.sourceBitmap.getWidth() + " #### Original_image height" + this.sourceBitmap.getHeight());

        // Added here so the listener runs once the root layout has been measured.
        this.rootLayout.getViewTreeObserver().addOnPreDrawListener(new HairStylesPreDrawListener(this));
        this.hairStylesButton.setOnClickListener(new HairStyleCategoryClickListener(this));
        this.mustacheButton.setOnClickListener(new MustacheClickListener(this));
        this.beardButton.setOnClickListener(new BeardClickListener(this));
        this.eyeBrowButton.setOnClickListener(new HairStylesEyebrowClickListener(this));
        this.eyeBallButton.setOnClickListener(new HairStylesEyeClickListener(this));
        flipButton.setOnClickListener(new HairStylesFlipClickListener(this));
        this.cancelButton.setOnClickListener(new HairStylesResetClickListener(this));
        this.doneStyleButton.setOnClickListener(new HairStylesRefreshClickListener(this));
        this.colourButton.setOnClickListener(new HairStylesToggleListener(this));
        this.backButton.setOnClickListener(new HairStylesApplyListener(this));
        this.doneButton.setOnClickListener(new HairStylesProcessListener(this));
        // Must follow populateColorList, because it makes one button per colour entry.
        addColorButtons();
        new PathImageAdapter(this);
        new BitmapGridAdapter(this);
        new BoysDbHelper(null);
        // Range 0 to 255 matches alpha, which starts fully opaque.
        this.fadeSeekBar.setMax(255);
        this.fadeSeekBar.setProgress(255);
        this.fadeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        this.fadeSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        this.fadeSeekBar.setOnSeekBarChangeListener(new HairStylesAlphaListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is recycled only when non-null and then cleared, so a second pass cannot
        // recycle it again.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (styledBitmap != null) {
            styledBitmap.recycle();
            styledBitmap = null;
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
        if (placeholderBitmap != null) {
            placeholderBitmap.recycle();
            placeholderBitmap = null;
        }
        if (previousBitmap != null) {
            previousBitmap.recycle();
            previousBitmap = null;
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        bitmapList.clear();
        colorList.clear();
        assetPathList.clear();
        pathList.clear();
        ((RelativeLayout) findViewById(R.id.hair_styles_activity)).removeAllViewsInLayout();
        try {
            // Cached files are removed. A failure partway leaves the rest in place, and any
            // exception is ignored.
            deleteRecursive(getCacheDir());
        }catch (Exception e){

        }
        // Asks the runtime to run pending finalizers and then collect garbage, after the bitmaps
        // have been released.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event goes to all four detectors so that scale, rotation and move can update in
        // the same gesture. All four must exist, so initTransform has to run first.
        this.scaleDetector.onTouchEvent(motionEvent);
        this.rotateDetector.onTouchEvent(motionEvent);
        this.moveDetector.onTouchEvent(motionEvent);
        this.tapDetector.onTouchEvent(motionEvent);
        // Half the scaled overlay size. With imageWidth 400 and scale 0.6, f is 120, so the image
        // rotates about its own centre and then shifts so that centre lands on the focus point.
        float f = (((float) this.imageWidth) * this.scale) / 2.0f;
        float f2 = (((float) this.imageHeight) * this.scale) / 2.0f;
        // The matrix is rebuilt from the accumulated fields each time, so earlier events never
        // compound into it.
        this.matrix.reset();
        this.matrix.postScale(this.scale, this.scale);
        this.matrix.postRotate(this.rotation, f, f2);
        this.matrix.postTranslate(this.focusX - f, this.focusY - f2);
        ImageView imageView = (ImageView) view;
        imageView.setImageMatrix(this.matrix);
        imageView.setAlpha(this.alpha);
        return true;
    }

    /**
     * Consumes drag events without changing any transform state.
     */
    private class NoopDragListener extends DragDetector.DragListener {
        public NoopDragListener() {
        }

        @Override
        public boolean onDrag(DragDetector d) {
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener(HairStylesPreDrawListener hairStylesPreDrawListener) {
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Scale compounds across events. Two steps of factor 1.1 from 0.6 give about 0.726.
            HairStylesActivity.this.scale *= scaleGestureDetector.getScaleFactor();
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.RotateListener {
        public RotateListener(HairStylesPreDrawListener hairStylesPreDrawListener) {
        }

        @Override
        public boolean onRotate(RotateGestureDetector rotateGestureDetector) {
            // The detector's delta is subtracted, so the stored angle accumulates the negative of
            // each reported change.
            HairStylesActivity.this.rotation -= rotateGestureDetector.getRotationDegreesDelta();
            return true;
        }
    }

    private class TranslateListener extends MoveGestureDetector.MoveListener {
        public TranslateListener(HairStylesPreDrawListener hairStylesPreDrawListener) {
        }

        @Override
        public boolean onMove(MoveGestureDetector moveGestureDetector) {
            // Moves the overlay centre by the focus shift since the last event.
            PointF d = moveGestureDetector.focusDelta;
            HairStylesActivity.this.focusX += d.x;
            HairStylesActivity.this.focusY += d.y;
            // The bounds are checked, but the focus point is not clamped.
            if (HairStylesActivity.this.focusX <= 0.0f) {
                return true;
            } else if (HairStylesActivity.this.focusY <= 0.0f) {
                return true;
            } else {
                if (HairStylesActivity.this.focusX > HairStylesActivity.getSourceBitmap(HairStylesActivity.this).getWidth()) {
                    HairStylesActivity.getSourceBitmap(HairStylesActivity.this).getWidth();
                } else if (HairStylesActivity.this.focusY > HairStylesActivity.getSourceBitmap(HairStylesActivity.this).getHeight()) {
                    HairStylesActivity.getSourceBitmap(HairStylesActivity.this).getHeight();
                }
                return true;
            }
        }
    }

    public void populateColorList() {
        String str = null;
        ArrayList<String> arrayList = null;
        // Runs for i = 1 to 32. Each case sets one hex string and the line after the switch
        // appends it, so entry i-1 is case i.
        for (int i = 1; i < 33; i++) {
            switch (i) {
                case 1:
                    arrayList = this.colorList;
                    str = "FFFFFF";
                    break;
                case 2:
                    arrayList = this.colorList;
                    str = "FF8000";
                    break;
                case 3:
                    arrayList = this.colorList;
                    str = "F0E68C";
                    break;
                case 4:
                    arrayList = this.colorList;
                    str = "00EEEE";

                    break;
                case 5:
                    arrayList = this.colorList;
                    str = "FF83FA";
                    break;
                case 6:
                    arrayList = this.colorList;
                    str = "E6CEA8";
                    break;
                case 7:
                    arrayList = this.colorList;
                    str = "A56B46";
                    break;
                case 8:
                    arrayList = this.colorList;
                    str = "B55239";
                    break;
                case 9:
                    arrayList = this.colorList;
                    str = "FFAEB9";

                    break;
                case 10:
                    arrayList = this.colorList;
                    str = "8D4A43";

                    break;
                case 11:
                    arrayList = this.colorList;
                    str = "EEE9E9";

                    break;
                case 12:
                    arrayList = this.colorList;
                    str = "91553D";

                    break;
                case 13:
                    arrayList = this.colorList;
                    str = "EEE0E5";

                    break;
                case 14:
                    arrayList = this.colorList;
                    str = "FF4040";

                    break;
                case 15:
                    arrayList = this.colorList;
                    str = "D02090";

                    break;
                case 16:
                    arrayList = this.colorList;
                    str = "8E8E38";

                    break;
                case 17:
                    arrayList = this.colorList;
                    str = "71635A";

                    break;
                case 18:
                    arrayList = this.colorList;
                    str = "D8BFD8";

                    break;
                case 19:
                    arrayList = this.colorList;
                    str = "71C671";

                    break;
                case 20:
                    arrayList = this.colorList;
                    str = "977961";

                    break;
                case 21:
                    arrayList = this.colorList;
                    str = "7D9EC0";
                    break;
                case 22:
                    arrayList = this.colorList;
                    str = "AB82FF";

                    break;
                case 23:
                    arrayList = this.colorList;
                    str = "FFB90F";

                    break;
                case 24:
                    arrayList = this.colorList;
                    str = "FFF5E1";

                    break;
                case 25:
                    arrayList = this.colorList;
                    str = "4876FF";

                    break;
                case 26:
                    arrayList = this.colorList;
                    str = "FFA07A";
                    break;
                case 27:
                    arrayList = this.colorList;
                    str = "BCD2EE";

                    break;
                case 28:
                    arrayList = this.colorList;
                    str = "7171C6";

                    break;
                case 29:
                    arrayList = this.colorList;
                    str = "C1FFC1";

                    break;
                case 30:
                    arrayList = this.colorList;
                    str = "B7A69E";

                    break;
                case 31:
                    arrayList = this.colorList;
                    str = "BCEE68";

                    break;
                case 32:
                    arrayList = this.colorList;
                    str = "404040";

                    break;
            }
            arrayList.add(str);
        }
    }

    public void addColorButtons() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One 50dp square size, shared by the row container and every button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (this.density * 50.0f), (int) (50.0f * this.density));
        linearLayout.setLayoutParams(layoutParams);
        // Every button shows the same drawable and takes its colour from the MULTIPLY filter
        // below.
        int identifier = getResources().getIdentifier("hair_multiply", "drawable", getPackageName());
        // Sized one larger than the list because buttons use indexes 1 to n, leaving slot 0 empty.
        this.colorButtons = new ImageButton[(this.colorList.size() + 1)];
        for (int i = 1; i < this.colorList.size() + 1; i++) {
            this.colorButtons[i] = new ImageButton(getApplicationContext());
            this.colorButtons[i].setLayoutParams(layoutParams);
            this.colorButtons[i].setPadding(4, 4, 4, 4);
            this.colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.colorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            // The tag and id both equal i, and the colour shown is colorList.get(i - 1). Button 1
            // therefore shows the first entry.
            this.colorButtons[i].setTag(Integer.valueOf(i));
            this.colorButtons[i].setId(i);
            this.colorButtons[i].setImageResource(identifier);
            this.colorButtons[i].setColorFilter(Color.parseColor("#" + this.colorList.get(i - 1)), PorterDuff.Mode.MULTIPLY);
            System.out.println("********************* id  " + identifier);
            // colorClickListener is a field initializer, so it is already set when onCreate calls
            // this method.
            this.colorButtons[i].setOnClickListener(this.colorClickListener);
            linearLayout.addView(this.colorButtons[i]);
        }
        // All buttons sit in one horizontal row inside the colour scroll view.
        this.colorScroll.addView(linearLayout);
    }

    public void showBlocker() {
        this.blockerButton.setVisibility(View.VISIBLE);
        // Shows the blocker button and posts HairStylesHideRunnable to run 600 ms later.
        this.handler.postDelayed(new HairStylesHideRunnable(this), 600);
    }

    public Bitmap captureScreen() {
        Bitmap bitmap = null;
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root_relaytive);
            // Clearing the background leaves transparent pixels wherever no child view draws.
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            // Uses the measured size, so the layout must have been measured. A zero size makes
            // createBitmap throw, and the catch then returns null.
            bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            Log.d("ScreenShotActivity","Failed to capture screenshot because:" + e.getMessage());
            return bitmap;
        }
    }

    public class BitmapGridAdapter extends BaseAdapter {
        public Context context = null;
        public LayoutInflater inflater = null;

        public BitmapGridAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getCount() {
            // The cell count follows bitmapList as it stands when the grid asks.
            return HairStylesActivity.getBitmapList(HairStylesActivity.this).size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the bitmap.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = view;
            // Recycles a view when the grid offers one, inflating only when none is given.
            if (inflate == null) {
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflate = this.inflater.inflate(R.layout.gridimagelist2, null);
            }
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.layout_shape);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView1);
            imageView.getLayoutParams().width = HairStylesActivity.getItemWidth(HairStylesActivity.this);
            imageView.getLayoutParams().height = HairStylesActivity.getItemHeight(HairStylesActivity.this);
            // The bitmap is fitted to the cell on every bind, making a new scaled copy each time a
            // cell is shown.
            imageView.setImageBitmap(HairStylesActivity.this.scaleBitmap((Bitmap) HairStylesActivity.getBitmapList(HairStylesActivity.this).get(i), HairStylesActivity.getItemWidth(HairStylesActivity.this), HairStylesActivity.getItemHeight(HairStylesActivity.this)));
            System.out.println("Image set to pos : " + i);
            return inflate;
        }
    }

    public class PathImageAdapter extends BaseAdapter {
        public Context context = null;
        public LayoutInflater inflater = null;

        public PathImageAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getCount() {
            return HairStylesActivity.getAssetPathList(HairStylesActivity.this).size();
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = view;
            if (inflate == null) {
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflate = this.inflater.inflate(R.layout.gridimagelist2, null);
            }
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.layout_shape);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView1);
            imageView.getLayoutParams().width = HairStylesActivity.getItemWidth(HairStylesActivity.this);
            imageView.getLayoutParams().height = HairStylesActivity.getItemHeight(HairStylesActivity.this);
            // Picasso fetches each path asynchronously, resizes it to the cell, then keeps it
            // whole inside those bounds.
            RequestCreator request = Picasso.get().load((String) HairStylesActivity.getAssetPathList(HairStylesActivity.this).get(i));
            request.resize(HairStylesActivity.getItemWidth(HairStylesActivity.this), HairStylesActivity.getItemHeight(HairStylesActivity.this));
            request.centerInside();
            request.into(imageView, null);
            return inflate;
        }
    }

    public static int setRootHeight(HairStylesActivity hairStylesActivity, int height) {
        hairStylesActivity.rootHeight = height;
        return height;
    }

    public static boolean echoFlag(HairStylesActivity hairStylesActivity, boolean flag) {
        return flag;
    }

    public static int setRootWidth(HairStylesActivity hairStylesActivity, int width) {
        hairStylesActivity.rootWidth = width;
        return width;
    }

    public static Boolean echoBooleanFlag(HairStylesActivity hairStylesActivity, Boolean echoBoolean) {
        return echoBoolean;
    }

    public static Boolean setMustachePanelOpen(HairStylesActivity hairStylesActivity, Boolean mustachePanelOpen) {
        hairStylesActivity.mustachePanelOpen = mustachePanelOpen;
        return mustachePanelOpen;
    }

    public static Boolean setBeardPanelOpen(HairStylesActivity hairStylesActivity, Boolean boolean2) {
        hairStylesActivity.beardPanelOpen = boolean2;
        return boolean2;
    }

    public static Boolean setEyebrowPanelOpen(HairStylesActivity hairStylesActivity, Boolean boolean2) {
        hairStylesActivity.eyebrowPanelOpen = boolean2;
        return boolean2;
    }

    public static Boolean setEyePanelOpen(HairStylesActivity hairStylesActivity, Boolean eyePanelOpen) {
        hairStylesActivity.eyePanelOpen = eyePanelOpen;
        return eyePanelOpen;
    }

    public static Boolean setUnflipped(HairStylesActivity hairStylesActivity, Boolean boolean2) {
        hairStylesActivity.unflipped = boolean2;
        return boolean2;
    }

    public static Boolean setHairPanelOpen(HairStylesActivity hairStylesActivity, Boolean boolean2) {
        hairStylesActivity.hairPanelOpen = boolean2;
        return boolean2;
    }

    public static void loadAssetFolder(HairStylesActivity hairStylesActivity, String str) {
        hairStylesActivity.loadAssetList(str);
    }

    public static String setSelectedCategory(HairStylesActivity hairStylesActivity, String str) {
        hairStylesActivity.selectedCategory = str;
        return str;
    }

    public static Bitmap setOverlayBitmap(HairStylesActivity hairStylesActivity, Bitmap bitmap) {
        hairStylesActivity.overlayBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap setStyledBitmap(HairStylesActivity hairStylesActivity, Bitmap bitmap) {
        hairStylesActivity.styledBitmap = bitmap;
        return bitmap;
    }

    public static String setAssetFolder(HairStylesActivity hairStylesActivity, String str) {
        hairStylesActivity.assetFolder = str;
        return str;
    }

    public static ProgressDialog setProgressDialog(HairStylesActivity hairStylesActivity, ProgressDialog progressDialog2) {
        hairStylesActivity.progressDialog = progressDialog2;
        return progressDialog2;
    }

    public static ImageButton setSelectedStyleButton(HairStylesActivity hairStylesActivity, ImageButton imageButton) {
        hairStylesActivity.selectedStyleButton = imageButton;
        return imageButton;
    }

    /**
     * Lists the folder again, then replaces both the grid adapter and the click listener, so
     * positions and the folder name stay matched.
     */
    public final void loadAssetList(String str) {
        try {
            this.assetNames = getAssets().list(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If listing fails, assetNames keeps its previous value.
        this.styleGrid.setAdapter(new ThumbnailCarouselAdapter(this, new ArrayList<>(Arrays.asList(this.assetNames)), str));
        this.styleGrid.setOnItemClickListener(new HairStylesActivity.StyleItemClickListener(this, str));
    }

    class StyleItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Holds the activity whose assetNames the clicked position indexes, read at click time.
         */
        public final HairStylesActivity activity;

        public final String folder;

        public StyleItemClickListener(HairStylesActivity activity, String folder) {
            this.activity = activity;
            this.folder = folder;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Decodes the asset twice: one bitmap goes to the overlay view and the other is stored
            // as styledBitmap.
            HairStylesActivity.getOverlayView(HairStylesActivity.this).setImageBitmap(AssetBitmaps.loadAssetBitmap(HairStylesActivity.this.getApplicationContext(), this.folder + "/" + HairStylesActivity.getAssetNames(this.activity)[position]));
            HairStylesActivity.setStyledBitmap(HairStylesActivity.this, AssetBitmaps.loadAssetBitmap(HairStylesActivity.this.getApplicationContext(), this.folder + "/" + HairStylesActivity.getAssetNames(this.activity)[position]));
            // After a pick, the sub-button bar replaces the category grid and header.
            HairStylesActivity.getBottomSubButtons(HairStylesActivity.this).setVisibility(View.VISIBLE);
            HairStylesActivity.getCategoryLayout(HairStylesActivity.this).setVisibility(View.GONE);
            HairStylesActivity.getHeaderLayout(HairStylesActivity.this).setVisibility(View.GONE);
        }
    }

    public static boolean deleteRecursive(File file) {
        // A null path, or one that is neither a file nor a directory, returns false. A file is
        // deleted directly.
        if (file == null || !file.isDirectory()) {
            if (file == null || !file.isFile()) {
                return false;
            }
            return file.delete();
        }
        // Children are deleted first because a directory must be empty before it can be deleted.
        // The first failure stops the walk and returns false, leaving the rest.
        for (String str : file.list()) {
            if (!deleteRecursive(new File(file, str))) {
                return false;
            }
        }
        return file.delete();
    }

    /**
     * Centres the overlay in an area i by i2. A 1080 x 1560 area gives focus (540, 780). It also
     * registers the touch listener and creates the gesture detectors that onTouch needs.
     */
    public void initTransform(int i, int i2) {
        this.focusX = ((float) i) / 2.0f;
        this.focusY = ((float) i2) / 2.0f;
        System.out.println(" mFocusX : ++++ " + this.focusX + " mFocusY : ++++ " + this.focusY);
        this.overlayView.setOnTouchListener(this);
        float f = (((float) this.imageWidth) * this.scale) / 2.0f;
        float f2 = (((float) this.imageHeight) * this.scale) / 2.0f;
        // Added on top of whatever the matrix already holds. onTouch resets it later.
        this.matrix.postScale(this.scale, this.scale);
        // With the default scale of 0.6 this branch is skipped. If it runs, scale becomes 0.3 and
        // a second scale is added on top of the first.
        if (this.scale <= this.minScale) {
            this.scale = 0.3f;
            this.matrix.postScale(this.scale, this.scale);
        }
        // f and f2 were computed before any change to scale, so the offset uses the scale the
        // method started with.
        this.matrix.postTranslate(this.focusX - f, this.focusY - f2);
        this.overlayView.setImageMatrix(this.matrix);
        System.out.println("MFocus x:" + this.focusX + "MFocus y:" + this.focusY + "Nex x" + (this.focusX - f) + "New Y:" + (this.focusY - f2));
        // The listeners ignore the argument passed to their constructors, so null is accepted.
        this.scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener(null));
        this.rotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener(null));
        this.moveDetector = new MoveGestureDetector(getApplicationContext(), new TranslateListener(null));
        this.tapDetector = new DragDetector(getApplicationContext(), new NoopDragListener());
    }

    // 1 flips vertically, 2 flips horizontally; any other value gives null.
    public static Bitmap flipBitmap(Bitmap bitmap, int i) {
        Matrix matrix2 = new Matrix();
        if (i == 1) {
            matrix2.preScale(1.0f, -1.0f);
        } else if (i != 2) {
            return null;
        } else {
            // A negative x scale mirrors left to right. createBitmap then draws the whole source
            // through this matrix into a new bitmap.
            matrix2.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
    }

        /**
         * z is the current open state and the return value is the new one. Calling with false
         * highlights the button, shows the category panel, records str and returns true. Calling
         * with true hides the panel, shows the header, clears the highlight and returns false.
         * Both paths show the blocker.
         */
        public boolean toggleCategory(boolean z, String str, View view) {
            boolean selected = true;
            if (!z) {
                highlightButton(view, true);
                this.categoryLayout.setVisibility(View.VISIBLE);
                selectedCategory = str;
            } else {
                categoryLayout.setVisibility(View.INVISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                highlightButton(view, false);
                selected = false;
            }
            showBlocker();
            return selected;
        }

        /**
         * At most one button row is highlighted at a time. The previous row returns to the default
         * colour before the new one is marked, and view's parent must be a LinearLayout for the
         * cast to work.
         */
        public void highlightButton(View view, boolean z) {
            if (z) {
                LinearLayout linearLayout = this.selectedButtonLayout;
                if (linearLayout != null) {
                    linearLayout.setBackgroundResource(R.color.button_default);
                }
                this.selectedButtonLayout = (LinearLayout) view.getParent();
                this.selectedButtonLayout.setBackgroundResource(R.drawable.gradient_selected);
                return;
            }
            LinearLayout linearLayout2 = this.selectedButtonLayout;
            if (linearLayout2 != null) {
                linearLayout2.setBackgroundResource(R.color.button_default);
            }
        }

        public boolean isAppInBackground(Context context) {
            // Reads the single topmost task. An empty list gives false, as does a top activity
            // from this package.
            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }

        /**
         * Fits the bitmap inside i by i2 using the smaller ratio, keeping its aspect ratio;
         * smaller images are enlarged. For example, 2000 x 3000 into 1000 x 1200 gives ratios 0.5
         * and 0.4, so the result is 800 x 1200. Any exception, such as a null bitmap, returns the
         * input unchanged.
         */
        public Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // An exact size match keeps the dimensions, but createScaledBitmap below still
                // runs.
                if (height == i2 && width == i) {
                    i2 = height;
                    i = width;
                } else {
                    float f = ((float) i) / ((float) width);
                    float f2 = ((float) i2) / ((float) height);
                    if (f < f2) {
                        f2 = f;
                    }
                    i = (int) (((float) width) * f2);
                    i2 = (int) (((float) height) * f2);
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
            } catch (Exception unused) {
            }
            return bitmap;
        }

        /**
         * Null or recycled input, or a failed write, returns null. Every call writes to the same
         * file name, temp_100.png, replacing the previous image. The returned Uri is the file Uri,
         * not the one returned by the MediaStore insert.
         */
        public Uri saveTempImage(Bitmap bitmap) {
            Bitmap bitmap2 = bitmap;
            if (bitmap2 == null || bitmap2.isRecycled()) {
                return null;
            }
            String valueOf = String.valueOf(Environment.getExternalStorageDirectory());
            // The directory is created under external storage when missing. The result of mkdirs
            // is not checked, so a failure only shows up when the stream opens.
            File file = new File(valueOf + "/Smarty/Temp");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, String.format("%s_%d.png", new Object[]{"temp", 100}));
            // The old file is removed and recreated first. The stream below then writes the file
            // whether or not this step ran.
            if (file2.exists() && file2.delete()) {
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file2);
                // A false result from compress is treated like an I/O error: the stream is closed
                // and null is returned.
                if (!bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) throw new IOException("PNG not written");
                fileOutputStream.close();
            } catch (Exception unused) {
                CommonUtils.closeQuietly(fileOutputStream);
                return null;
            }
            ContentValues contentValues = new ContentValues(3);
            // These keys are the MediaStore MIME type and file path columns, so the new PNG is
            // registered with the media index; the returned row Uri is not used.
            contentValues.put("mime_type", "image/png");
            contentValues.put("_data", file2.getAbsolutePath());
            Uri fromFile = Uri.fromFile(file2.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            return fromFile;
        }

        /**
         * Attached to every colour button by addColorButtons. Being a field initializer, it is
         * created during construction, before onCreate runs.
         */
        public View.OnClickListener colorClickListener = new HairStylesColorListener(this);

    }
