/*
 * Lets the user lay an image picked from app assets over a photo, position it by touch, and pass
 * the result on as a URI. onCreate decodes the photo from the image_Uri extra and scales it to fit
 * the screen width and the screen height less 120 dp. It also wires the header, bottom and color
 * controls to listener objects that receive this activity. Touches on the preview view feed four
 * gesture detectors whose listeners update the shared scaleFactor, rotation and focusX/focusY
 * fields, and onTouch rebuilds one Matrix from them on each event; initTransform must run first
 * because it creates the detectors and registers the touch listener. A picked asset becomes both
 * the preview and baseBitmap, openBlendMishDelayed writes appliedBitmap to a temp PNG before
 * handing a URI on, and onDestroy recycles the held bitmaps and empties the cache directory.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailStripAdapter;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;
import app.listeners.MakeOverAlphaListener;
import app.listeners.MakeOverBlendMishRunnable;
import app.listeners.MakeOverColorClickListener;
import app.listeners.MakeOverFlipListener;
import app.listeners.MakeOverHideRunnable;
import app.listeners.MakeOverPreDrawListener;
import app.listeners.MakeOverProcessListener;
import app.listeners.MakeOverResetListener;
import app.listeners.MakeOverRestoreListener;
import app.listeners.MakeOverShowListener;
import app.listeners.MakeOverTattooClickListener;
import app.listeners.MakeOverPimpleEraserListener;
import app.listeners.MakeOverToggleVisibilityListener;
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
 * Implements OnTouchListener itself, so initTransform can register the activity on
 * previewImageView and onTouch handles those events.
 */
public class MakeOver extends AppCompatActivity implements View.OnTouchListener{

    public int rootHeight;
    public Bitmap appliedBitmap;
    /**
     * Name of the SharedPreferences file that savePreviousActivityFlag writes to; static, so it
     * can be read without an instance.
     */
    public static String prefsName = "OnBackPressed";
    public String selectedCategory,assetPath;
    public String[] assetNames;
    public Uri imageUri;
    /**
     * Compared in onActivityResult; results with any other request code only reach the super call.
     */
    public int blendMishRequestCode = 61;
    public HorizontalScrollView colorScroll;
    public LinearLayout bottomButtons,bottomSubButtons;
    public RelativeLayout headerButtonsLayout,categoryLayout,selectedItemLayout,rootLayout;
    public GridView styleGrid;
    public ImageButton hideButtons,dontClickButton,colourButton,doneStyleButton,cancelButton,tattooButton,pimpleEraserButton;
    public ImageButton selectedButton;
    public ImageButton flipButton,doneButton,backButton;
    public ImageView previewImageView,photoImageView;
    /**
     * classicBitmap is decoded from a drawable in onCreate and is also baseBitmap's first value,
     * so both fields start as the same object.
     */
    public Bitmap tempBitmap,classicBitmap,baseBitmap,cachedBitmap,photoBitmap;
    public ProgressDialog progressDialog;
    public Boolean unflipped = true;
    public Boolean categoryOpen = false;
    public boolean keepFlagFirst, keepFlagSecond, keepFlagThird;
    /**
     * Sized colorHexList.size() + 1 by populateColorButtons; slot 0 stays null.
     */
    public ImageButton colorButtons[];
    public int screenWidth, screenHeight;
    public int rootWidth;
    public float density;
    /**
     * Both cell sides are set to a quarter of the screen width in onCreate, giving square grid
     * cells; e.g. a 1080 px wide screen gives 270 × 270.
     */
    public int cellWidth;
    public int cellHeight;
    /**
     * Size of classicBitmap, used by onTouch and initTransform as the unscaled overlay size when
     * computing the pivot.
     */
    public int imageWidth,imageHeight;
    /**
     * Overlay transform; onTouch resets it and rebuilds it from scaleFactor, rotation and
     * focusX/focusY, while initTransform appends to whatever it already holds.
     */
    public Matrix matrix = new Matrix();
    /**
     * Gesture state written by the listener classes and read by onTouch; focusX/focusY is where
     * the overlay's centre is placed, in view pixels.
     */
    public float scaleFactor = 1;
    public float minScale = 0.3f;
    public float rotation = 0.0f;
    public float focusX = 0.0f;
    public float focusY = 0.0f;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    public DragDetector shoveDetector;
    /**
     * Applied to the overlay view on each touch; 0xFF is opaque, the same as the fade seek bar's
     * 0–255 range and starting progress.
     */
    public int imageAlpha = 0xFF;
    public SeekBar fadeSeekBar;
    /**
     * Created with the activity on the main thread, so runnables posted through it run on that
     * thread.
     */
    public Handler handler = new Handler();
    String TAG = HairStylesActivity.class.getSimpleName();
    /**
     * Filled by loadSkinToneColors, which must run before populateColorButtons reads it.
     */
    public ArrayList<String> colorHexList = new ArrayList<>();
    public ArrayList<String> stylePaths = new ArrayList<>();
    public ArrayList<Bitmap> styleBitmaps = new ArrayList<>();
    public ArrayList<String> loadedPaths = new ArrayList<>();


    /**
     * Replaces the photo with the image returned for blendMishRequestCode and scales it the same
     * way onCreate does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The new image URI arrives as a string extra, not as the intent data.
        if (requestCode == blendMishRequestCode && resultCode == RESULT_OK) {
            imageUri = Uri.parse(data.getStringExtra("erase_image_blendmish"));
            InputStream imageStream = null;
            try {
                imageStream = getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            photoBitmap = BitmapFactory.decodeStream(imageStream);
            CommonUtils.closeQuietly(imageStream);
            // E.g. screenHeight 1920 at density 3 gives a height limit of 1920 − 360 = 1560 px.
            photoBitmap = scaleBitmap(photoBitmap, screenWidth, (int) (screenHeight - density * 120));
            photoImageView.setImageBitmap(this.photoBitmap);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // With the category panel open, back only closes it and restores the header and bottom
        // bars; only with the panel closed does back record the flag and finish.
        if (categoryLayout.getVisibility() == View.VISIBLE) {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            bottomSubButtons.setVisibility(View.INVISIBLE);
            colorScroll.setVisibility(View.INVISIBLE);
            bottomButtons.setVisibility(View.VISIBLE);
            if (selectedItemLayout != null) {
                selectedItemLayout.setBackgroundResource(R.color.button_default);
            }

            // Reset so the flag matches the panel that was just hidden.
            categoryOpen = false;
        }
        else {
            // Stored as the string "true" in the OnBackPressed preferences before the activity
            // closes.
            savePreviousActivityFlag("true");
            finish();
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeover);
        // Decoded before anything else so imageWidth/imageHeight exist when initTransform and
        // onTouch compute the pivot.
        classicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.classic_1);
        imageHeight = classicBitmap.getHeight();
        imageWidth = classicBitmap.getWidth();
        baseBitmap = classicBitmap;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = getResources().getDisplayMetrics().density;
        this.cellWidth = screenWidth / 4;
        this.cellHeight = screenWidth / 4;
        photoImageView = findViewById(R.id.hairstyle_imageview);
        previewImageView = findViewById(R.id.imageview_addStyles);
        fadeSeekBar = findViewById(R.id.fade_seek);
        rootLayout = findViewById(R.id.root_relaytive);
        colorScroll = findViewById(R.id.hair_color_scroll);
        categoryLayout = findViewById(R.id.Category_layout);
        headerButtonsLayout = findViewById(R.id.Header_buttons_layout);
        bottomButtons = findViewById(R.id.bottom_buttons);
        bottomSubButtons = findViewById(R.id.bottom_sub_buttons);
        styleGrid = findViewById(R.id.gridView);
        hideButtons = findViewById(R.id.hide_buttons);
        dontClickButton = findViewById(R.id.dont_click_buttons);
        // These panels start hidden; the click handlers below can reveal them.
        dontClickButton.setVisibility(View.INVISIBLE);
        hideButtons.setVisibility(View.GONE);
        bottomSubButtons.setVisibility(View.INVISIBLE);
        colorScroll.setVisibility(View.INVISIBLE);
        categoryLayout.setVisibility(View.INVISIBLE);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        pimpleEraserButton = findViewById(R.id.pimple_eraser);
        tattooButton = findViewById(R.id.tattoo);
        cancelButton = findViewById(R.id.cancel);
        flipButton  = findViewById(R.id.flip);
        colourButton =  findViewById(R.id.colour);
        doneStyleButton = findViewById(R.id.done_style);



        // Default asset folder, listed at start; loadAssetCategory later replaces assetNames with
        // another folder's listing. On IOException assetNames keeps its previous value.
        assetPath = "Makeover/SixPack";
        try {
            assetNames = getAssets().list(assetPath);
        }catch (IOException e){
            e.printStackTrace();
        }

        loadSkinToneColors();
        // The launching intent must carry the photo as the string extra image_Uri; Uri.parse
        // throws on null.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

        InputStream imageStream = null;
        try {
            imageStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        photoBitmap = BitmapFactory.decodeStream(imageStream);
        CommonUtils.closeQuietly(imageStream);

        // scaleBitmap returns its input when scaling throws, so a photo that failed to decode
        // stays null here and the activity finishes before any view uses it.
        photoBitmap = scaleBitmap(photoBitmap, screenWidth, (int) (screenHeight - density * 120.0f));
        if (photoBitmap == null) {
            finish();
            return;
        }

        photoImageView.setImageBitmap(this.photoBitmap);
        previewImageView.setImageBitmap(classicBitmap);

        // The root layout is sized to the scaled photo, so the overlay area and captureScreenshot
        // output match the photo's bounds.
        rootLayout.getLayoutParams().width = photoBitmap.getWidth();
        rootLayout.getLayoutParams().height = photoBitmap.getHeight();
        System.out.println("###### Original_image width "+photoBitmap.getWidth()+" #### Original_image height"+photoBitmap.getHeight());

        // Registered after the sizing above, so when the listener runs before drawing it sees the
        // photo-sized layout.
        rootLayout.getViewTreeObserver().addOnPreDrawListener(new MakeOverPreDrawListener(this));




        // Each control gets a listener object built with this activity, through which it can reach
        // the public fields and methods here.
        pimpleEraserButton.setOnClickListener(new MakeOverPimpleEraserListener(this));
        tattooButton.setOnClickListener(new MakeOverTattooClickListener(this));
        flipButton.setOnClickListener(new MakeOverFlipListener(this));
        cancelButton.setOnClickListener(new MakeOverResetListener(this));
        doneStyleButton.setOnClickListener(new MakeOverRestoreListener(this));
        colourButton.setOnClickListener(new MakeOverToggleVisibilityListener(this));
        backButton.setOnClickListener(new MakeOverShowListener(this));
        doneButton.setOnClickListener(new MakeOverProcessListener(this));



        populateColorButtons();
        new StylePathGridAdapter(this);
        new StyleGridAdapter(this);
        new BoysDbHelper(null);


        // The seek bar covers 0–255 and starts at 255, fully opaque.
        fadeSeekBar.setMax(255);
        fadeSeekBar.setProgress(255);
        fadeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        fadeSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        fadeSeekBar.setOnSeekBarChangeListener(new MakeOverAlphaListener(this));

    }
    @Override
    public void onDestroy() {
        // Each held bitmap is recycled and its field nulled. baseBitmap can be the same object as
        // classicBitmap, and Bitmap.recycle on an already recycled bitmap does nothing.
        super.onDestroy();
        if (photoBitmap != null) {
            photoBitmap.recycle();
            photoBitmap = null;
        }
        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (appliedBitmap != null) {
            appliedBitmap.recycle();
            appliedBitmap = null;
        }
        if (classicBitmap != null) {
            classicBitmap.recycle();
            classicBitmap = null;
        }
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        // The grid adapters read these lists directly, so after clearing they report zero items.
        styleBitmaps.clear();
        colorHexList.clear();
        stylePaths.clear();
        loadedPaths.clear();

        ((RelativeLayout) findViewById(R.id.makeover_layout)).removeAllViewsInLayout();
        try {
            // Any failure while emptying the cache directory is swallowed, so teardown continues.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        // Both calls only ask the runtime to run finalizers and collect now that the references
        // are dropped.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

    }
    /**
     * Multiplies scaleFactor by each step's ratio, so scales compound: two steps of 1.2 give 1.44.
     * minScale is checked only in initTransform.
     */
    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        private ScaleGestureListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            MakeOver.this.scaleFactor = (MakeOver.this.scaleFactor * detector.getScaleFactor());
            return true;
        }
    }

    /**
     * Consumes drag events without changing any state; overlay movement comes from
     * MoveGestureListener.
     */
    private class ShoveGestureListener extends DragDetector.DragListener
    {
        private ShoveGestureListener() {}

        @Override
        public boolean onDrag(DragDetector detector)
        {
            return true;
        }
    }


    /**
     * Subtracts the detector's per-step delta from rotation, and onTouch rotates the matrix by
     * that many degrees about the scaled centre.
     */
    private class RotateGestureListener extends RotateGestureDetector.RotateListener
    {
        private RotateGestureListener(){}

        @Override
        public boolean onRotate(RotateGestureDetector detector)
        {
            MakeOver.this.rotation += -detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveGestureListener extends MoveGestureDetector.MoveListener
    {
        private MoveGestureListener(){}

        @Override
        public boolean onMove(MoveGestureDetector detector)
        {
            // Each focus delta is added to the stored centre, so the overlay follows the fingers'
            // shared focus point.
            PointF d = detector.focusDelta;
            MakeOver.this.focusX += d.x;
            MakeOver.this.focusY += d.y;
            // The image bounds are only read here; the position is not clamped
            if (!(MakeOver.this.focusX <= 0.0F) && !(MakeOver.this.focusY <= 0.0F))
            {
                if (MakeOver.this.focusX > photoBitmap.getWidth()) {
                    photoBitmap.getWidth();
                }
                else if (MakeOver.this.focusY > photoBitmap.getHeight()) {
                    photoBitmap.getHeight();
                }
            }
            return true;
        }
    }
    /**
     * Fills colorHexList with 43 six-digit hex strings, so index i holds case i's value. Every
     * index 0–42 has a case, so no null is added. Color.parseColor later accepts both the upper-
     * and lower-case entries.
     */
    public void loadSkinToneColors() {
        for (int i = 0; i < 43; i++) {
            String color = null;
            switch (i) {
                case 0:
                    color = "FFDBAC";
                    break;
                case 1:
                    color = "DBB399";
                    break;
                case 2:
                    color = "F1C27D";
                    break;
                case 3:
                   color = "E0AC69";
                    break;
                case 4:
                    color = "E1AC88";
                    break;
                case 5:
                    color = "FFDFC4";
                    break;
                case 6:
                    color = "E5B08D";
                    break;
                case 7:
                    color = "F0D5BE";
                    break;
                case 8:
                    color = "FFC299";
                    break;
                case 9:
                    color = "EECEB3";
                    break;
                case 10:
                   color = "E1B899";
                    break;
                case 11:
                   color = "FFD3B5";
                    break;
                case 12:
                    color = "C1A692";
                    break;
                case 13:
                  color = "DBCCC1";
                    break;
                case 14:
                    color = "E5C298";
                    break;
                case 15:
                    color = "FFDCB2";
                    break;
                case 16:
                    color = "D7BFAE";
                    break;
                case 17:
                    color = "EFD2BD";
                    break;
                case 18:
                    color = "F4E1D4";
                    break;
                case 19:
                    color = "E5B887";
                    break;
                case 20:
                    color = "E7CEC9";
                    break;
                case 21:
                    color = "F6E4DD";
                    break;
                case 22:
                    color = "E7955A";
                    break;
                case 23:
                    color = "F0DDD0";
                    break;
                case 24:
                    color = "F0D0CA";
                    break;
                case 25:
                    color = "E1BFBF";
                    break;
                case 26:
                   color = "FCDDF2";
                    break;
                case 27:
                   color = "FFE0BD";
                    break;
                case 28:
                  color = "EAC086";
                    break;
                case 29:
                   color = "E0AB8B";
                    break;
                case 30:
                    color = "FFE39F";
                    break;
                case 31:
                    color = "A3866A";
                    break;
                case 32:
                   color = "efe0ce";
                    break;
                case 33:
                    color = "FFE6DE";
                    break;
                case 34:
                 color = "F0C8C9";
                    break;
                case 35:
                    color = "FEB6B7";
                    break;
                case 36:
                    color = "FCCABF";
                    break;
                case 37:
                    color = "FAFAFA";
                    break;
                case 38:
                    color = "F5F5F5";
                    break;
                case 39:
                  color = "BDBDBD";
                    break;
                case 40:
                  color = "E0E0E0";
                    break;
                case 41:
                  color = "444444";
                    break;
                case 42:
                    color = "212121";
                    break;
            }
            colorHexList.add(color);
        }
    }

    /**
     * Builds one round button per color in a horizontal row inside colorScroll. Each button is a
     * white circle drawable tinted with MULTIPLY, and white multiplied by a color gives that
     * color, so each button shows its hex value.
     */
    public void populateColorButtons() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // One 50 dp square params object is shared by the row and every button; at density 3 each
        // button is 150 × 150 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * 50), (int) (density * 50));
        ll.setLayoutParams(layoutParams);

        // Looked up by name at run time; getIdentifier returns 0 when no such drawable exists,
        // which leaves the buttons without an image.
        int circleDrawableId = getResources().getIdentifier("white_circle", "drawable", getPackageName());

        // index 0 stays unused, buttons start at 1
        colorButtons = new ImageButton[colorHexList.size() + 1];

        for (int row = 1; row < colorHexList.size() + 1; row++) {

            colorButtons[row] = new ImageButton(getApplicationContext());
            colorButtons[row].setLayoutParams(layoutParams);
            colorButtons[row].setPadding(4, 4, 4, 4);
            colorButtons[row].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            colorButtons[row].setBackgroundColor(Color.TRANSPARENT);
            // Tag and id are the 1-based row, so button 1 shows colorHexList[0], and the id minus
            // one gives the list index.
            colorButtons[row].setTag(row);
            colorButtons[row].setId(row);
            colorButtons[row].setImageResource(circleDrawableId);
            colorButtons[row].setColorFilter(Color.parseColor("#" + colorHexList.get(row - 1)), PorterDuff.Mode.MULTIPLY);
            System.out.println("********************* id  "+circleDrawableId);
            // All buttons share one listener. The field initializer creates it during
            // construction, before onCreate calls this method.
            colorButtons[row].setOnClickListener(colorClickListener);
            ll.addView(colorButtons[row]);

        }
        // The row is added to colorScroll on each call, so a second call would add a second row.
        colorScroll.addView(ll);
    }

  /**
   * Grid adapter over stylePaths. Each cell loads its path with Picasso into a cellWidth ×
   * cellHeight box, and centerInside keeps the whole image visible.
   */
  public class StylePathGridAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater = null;

        public StylePathGridAdapter(Context cont) {
            this.context = cont;
        }

        @Override
        public int getCount() {
            return stylePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is offered. On a reused view, the new Picasso
            // load into the same ImageView cancels any earlier request for it.
            if (convertView == null) {
                this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = this.inflater.inflate(R.layout.gridimagelist2, null);
            }

            RelativeLayout rl = convertView.findViewById(R.id.layout_shape);
            ImageView mImage = convertView.findViewById(R.id.imageView1);
            mImage.getLayoutParams().width = cellWidth;
            mImage.getLayoutParams().height = cellHeight;
            RequestCreator request = Picasso.get().load(stylePaths.get(position));
            request.resize(cellWidth, cellHeight);
            request.centerInside();
            request.into(mImage, null);
            return convertView;
        }


    }

    /**
     * Grid adapter over the in-memory styleBitmaps. Each getView makes a new scaled copy through
     * scaleBitmap, so every cell shown creates a fresh bitmap.
     */
    public class StyleGridAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public Context context;

        public StyleGridAdapter(Context cont) {
            this.context = cont;
        }

        @Override
        public int getCount() {
            return styleBitmaps.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View vi;
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.gridimagelist2, null);
            } else {
                vi = convertView;
            }
            RelativeLayout rl = vi.findViewById(R.id.layout_shape);
            ImageView mImage = vi.findViewById(R.id.imageView1);

            mImage.getLayoutParams().width = cellWidth;
            mImage.getLayoutParams().height = cellHeight;
            Bitmap bmp = styleBitmaps.get(position);
            // scaleBitmap keeps the aspect ratio: a 600 × 300 bitmap in a 270 × 270 cell becomes
            // 270 × 135.
            mImage.setImageBitmap(scaleBitmap(bmp, cellWidth, cellHeight));
            System.out.println("Image set to pos : " + position);
            return vi;
        }
    }

    /**
     * Shows dontClickButton and posts MakeOverHideRunnable to the main handler 600 ms later;
     * toggleCategory calls this on every open and close.
     */
    public void showDontClickDelayed(){
        dontClickButton.setVisibility(View.VISIBLE);
        handler.postDelayed(new MakeOverHideRunnable(this), 600);
    }

    /**
     * Switches the category panel based on the caller's open flag and returns the new state for
     * the caller to store. If closed, it opens the panel, highlights the view's parent, records
     * the category and returns true. If open, it hides the panel, shows the header, clears the
     * highlight and returns false.
     */
    public boolean toggleCategory(boolean categoryOpen, String category, View view) {
        boolean cateOpen = true;
        if (!categoryOpen) {
            highlightButton(view, true);
            categoryLayout.setVisibility(View.VISIBLE);
            selectedCategory = category;

        } else {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            highlightButton(view, false);
            cateOpen = false;
        }
        showDontClickDelayed();
        return cateOpen;
    }
    /**
     * The previous selectedItemLayout is set back to the default color before a new one gets the
     * gradient, so at most one parent set here is highlighted. v's parent must be a RelativeLayout
     * or the cast throws; unhighlighting leaves selectedItemLayout set.
     */
    public void highlightButton(View v, boolean highlight) {
        if (highlight) {
            if (selectedItemLayout != null) {
                selectedItemLayout.setBackgroundResource(R.color.button_default);
            }
            selectedItemLayout = (RelativeLayout) v.getParent();
            selectedItemLayout.setBackgroundResource(R.drawable.gradient_selected);
        } else {
            if (selectedItemLayout != null) {
                selectedItemLayout.setBackgroundResource(R.color.button_default);
            }
        }
    }

    /**
     * With appliedBitmap set, it is written to temp_101.png and that URI is passed on. Otherwise
     * the current photo URI goes to the runnable after 500 ms.
     */
    public void openBlendMishDelayed(){

        // The panel is hidden before the save, so it stays hidden even when saving fails and the
        // method returns early.
        categoryLayout.setVisibility(View.INVISIBLE);
            Uri imageUri2 = imageUri;

            if (appliedBitmap != null) {
                imageUri2 = saveTempBitmapCopy(appliedBitmap);
                if (imageUri2 == null) {
                    Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The runnable gets either the temp_101 file URI or the unchanged imageUri, and runs
            // 500 ms later on the main handler.
            handler.postDelayed(new MakeOverBlendMishRunnable(this, imageUri2), 500);
    }


    /**
     * Looks at the single top task and reports background when that task's top activity belongs to
     * another package; an empty task list counts as foreground.
     */
    public boolean isAppInBackground(Context context) {
        List<ActivityManager.RunningTaskInfo> task = ((ActivityManager) context.
                getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (task.isEmpty()) {
            return false;
        }
        return !task.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Fits the bitmap inside the wanted box using the smaller of the two ratios. E.g. 1000 × 2000
     * into 1080 × 1560: scaleX is 1.08, scaleY is 0.78, so 0.78 wins and the result is 780 × 1560.
     * Images are enlarged as well as shrunk. Any exception, such as null input or a size that
     * truncates to 0, returns the input unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaledWidth = wantedWidth;
            float scaledHeight = wantedHeight;

            // Fit inside the wanted size while keeping the aspect ratio
            if (height != wantedHeight || width != wantedWidth) {
                float scaleX = wantedWidth / (float) width;
                float scale = wantedHeight / (float) height;
                if (scaleX < scale) {
                    scale = scaleX;
                }
                scaledWidth = width * scale;
                scaledHeight = height * scale;
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
        } catch (Exception ex) {
        }

        return bitmap;
    }

    /**
     * Each event goes to all four detectors, whose listeners update the gesture fields; then the
     * matrix is rebuilt: scale, rotate about the scaled centre, and shift that centre to
     * focusX/focusY. E.g. with imageWidth 400 and scaleFactor 0.5, pivotX is 100; with focusX 540
     * the shift is 440, which puts the centre at 540. v must be an ImageView, and the detectors
     * exist only after initTransform.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        shoveDetector.onTouchEvent(event);


        float pivotX = (this.imageWidth*this.scaleFactor/ 2);
        float pivotY = (this.imageHeight*this.scaleFactor/ 2);

        this.matrix.reset();
        this.matrix.postScale(this.scaleFactor, this.scaleFactor);
        this.matrix.postRotate(this.rotation, pivotX, pivotY);
        this.matrix.postTranslate(this.focusX - pivotX, this.focusY - pivotY);
        ((ImageView)v).setImageMatrix(this.matrix);
        ((ImageView)v).setAlpha(this.imageAlpha);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Draws the root layout into a new ARGB bitmap at its measured size, after making its
     * background transparent, which it stays. Before measurement the size is 0, so createBitmap
     * throws and null is returned after logging.
     */
    public Bitmap captureScreenshot() {
        Bitmap returnedBitmap = null;
        try {
            RelativeLayout relativeLayout = findViewById(R.id.root_relaytive);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            returnedBitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(returnedBitmap));
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return returnedBitmap;
    }
    /**
     * Writes the bitmap as a PNG to Smarty/Temp/temp_100.png on external storage, replacing any
     * earlier file, and registers the path with MediaStore. It returns a file URI for the file,
     * not the URI returned by the insert. Null or recycled input, or a failed write, returns null.
     */
    public Uri saveTempBitmap(Bitmap bitmap) {
        String file_path;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        file_path = String.valueOf(Environment.getExternalStorageDirectory()) + "/Smarty/Temp";
        File dir = new File(file_path);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, String.format("%s_%d.png", "temp", 100));
        // The old file is deleted and recreated empty; FileOutputStream also truncates, so the new
        // PNG replaces it either way.
        if (file.exists()) {
            if (file.delete()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        FileOutputStream MyFileOutPutStream = null;
        try {
            MyFileOutPutStream = new FileOutputStream(file);
            // compress returning false is turned into an exception, so the catch closes the stream
            // and returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, MyFileOutPutStream)) throw new IOException("PNG not written");
            MyFileOutPutStream.close();
        } catch (Exception e) {
            CommonUtils.closeQuietly(MyFileOutPutStream);
            return null;
        }
        ContentValues MyContentValue = new ContentValues(3);
        MyContentValue.put("mime_type", "image/png");
        MyContentValue.put("_data", file.getAbsolutePath());
        Uri mUri = Uri.fromFile(file.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MyContentValue);
        return mUri;
    }

    // type 1 flips vertically, type 2 horizontally, anything else gives null
    public static Bitmap flipBitmap(Bitmap original, int type) {
        Matrix m = new Matrix();
        if (type == 1) {
            // Negative scales mirror the image, and createBitmap with the matrix shifts the result
            // back into bounds, so the output has the input's size.
            m.preScale(1, -1);
        } else if (type == 2) {
            m.preScale(-1, 1);
        } else {
            return null;
        }
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
    }


    /**
     * Lists the folder into the shared assetNames, shows it through ThumbnailStripAdapter and
     * installs a click listener for the same folder. Click positions index assetNames directly, so
     * they match only while the grid shows the list from the latest call.
     */
    public final void loadAssetCategory(String category) {
        try {
            assetNames = getAssets().list(category);
        }catch (IOException e){
            e.printStackTrace();
        }
        ArrayList<String> fileList = new ArrayList<>(Arrays.asList(assetNames));
        GridView gridView = styleGrid;
        ThumbnailStripAdapter stripAdapter = new ThumbnailStripAdapter(this,fileList,category);
        gridView.setAdapter(stripAdapter);
        gridView.setOnItemClickListener(new AssetItemClickListener(this, category));
    }

    /**
     * Builds each picked path as folder + "/" + assetNames[position], e.g. "Makeover/SixPack/"
     * followed by the clicked name.
     */
    class AssetItemClickListener implements AdapterView.OnItemClickListener {
        public final String assetFolder;

        public AssetItemClickListener(MakeOver screen, String folder) {
            assetFolder = folder;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The asset is decoded twice: once for the preview and once as the base bitmap the
                // flip listener mirrors.
                previewImageView.setImageBitmap(AssetBitmaps.loadAssetBitmap(getApplicationContext(),assetFolder+"/"+assetNames[position]));
                baseBitmap = AssetBitmaps.loadAssetBitmap(getApplicationContext(),assetFolder+"/"+assetNames[position]);
                // After a pick, the sub-button bar appears and both the category grid and the
                // header are set to GONE, which takes them out of the layout.
                bottomSubButtons.setVisibility(View.VISIBLE);
            categoryLayout.setVisibility(View.GONE);
            headerButtonsLayout.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener colorClickListener = new MakeOverColorClickListener(this);



    /**
     * Deletes children depth first and the directory last, e.g. for cache/a/b.png it deletes
     * b.png, then a, then cache. It stops and returns false at the first child that cannot be
     * deleted, leaving the rest. Null, or a path that is neither a file nor a directory, returns
     * false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();

            for (String child : children) {
                boolean deleted = deleteRecursively(new File(file, child));
                if (!deleted) {
                    return false;
                }
            }

            return file.delete();
        } else {
            return file != null && file.isFile() ? file.delete() : false;
        }
    }
    /**
     * Same steps as saveTempBitmap but writes temp_101.png, so the two methods write separate
     * files; openBlendMishDelayed uses this one.
     */
    public Uri saveTempBitmapCopy(Bitmap bitmap) {
        String file_path;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        file_path = String.valueOf(Environment.getExternalStorageDirectory()) + "/Smarty/Temp";
        File dir = new File(file_path);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, String.format("%s_%d.png", "temp", 101));
        if (file.exists()) {
            if (file.delete()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        FileOutputStream MyFileOutPutStream = null;
        try {
            MyFileOutPutStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, MyFileOutPutStream)) throw new IOException("PNG not written");
            MyFileOutPutStream.close();
        } catch (Exception e) {
            CommonUtils.closeQuietly(MyFileOutPutStream);
            return null;
        }
        ContentValues MyContentValue = new ContentValues(3);
        MyContentValue.put("mime_type", "image/png");
        MyContentValue.put("_data", file.getAbsolutePath());
        Uri mUri = Uri.fromFile(file.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MyContentValue);
        return mUri;
    }

    /**
     * Writes the value under isCommingfromPreviousActivity in the OnBackPressed preferences. apply
     * queues the write, and commit then writes synchronously, so the value is stored by the time
     * this returns.
     */
    public void savePreviousActivityFlag(String value) {
        SharedPreferences.Editor editor = this.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString("isCommingfromPreviousActivity", value);
        editor.apply();
        editor.commit();
    }


    /**
     * Centres the overlay in the given size, registers this activity as the preview's touch
     * listener and creates the detectors onTouch needs. E.g. 1080 × 1560 puts the focus at (540,
     * 780). The matrix is appended to, not reset, and the pivot is computed before the minScale
     * check.
     */
    public void initTransform(int width, int height) {

        this.focusX = ((float) width / 2.0F);
        this.focusY = ((float) height / 2.0F);
        System.out.println(" mFocusX : ++++ " + this.focusX + " mFocusY : ++++ " + this.focusY);
        previewImageView.setOnTouchListener(this);
        float pivotX = (this.imageWidth*this.scaleFactor/ 2);
        float pivotY = (this.imageHeight*this.scaleFactor/ 2);
        this.matrix.postScale(this.scaleFactor, this.scaleFactor);



        // At or below minScale, scaleFactor becomes 0.3 and a second postScale multiplies the
        // matrix again; the starting scaleFactor of 1 skips this.
        if (this.scaleFactor <= this.minScale) {
            this.scaleFactor = 0.3f;
            this.matrix.postScale(this.scaleFactor, this.scaleFactor);
        }

        this.matrix.postTranslate(this.focusX - pivotX, this.focusY - pivotY);
        previewImageView.setImageMatrix(this.matrix);
        System.out.println("MFocus fade_seek:" + this.focusX + "MFocus hairstyle_imageview:" + this.focusY + "Nex fade_seek" + (this.focusX - pivotX) + "New Y:" + (this.focusY - pivotY));

        // The detectors are created at the end of the method; touch events arrive on the main
        // thread only after it returns, so onTouch finds them set.
        this.scaleDetector = new ScaleGestureDetector(getApplicationContext(), new MakeOver.ScaleGestureListener());
        this.rotateDetector = new RotateGestureDetector(getApplicationContext(), new MakeOver.RotateGestureListener());
        this.moveDetector = new MoveGestureDetector(getApplicationContext(), new MakeOver.MoveGestureListener());
        this.shoveDetector = new DragDetector(getApplicationContext(), new MakeOver.ShoveGestureListener());

    }

}
