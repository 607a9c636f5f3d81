/*
 * Runs a photo-framing screen that shows a picture, opened from a content URI, underneath a frame
 * image, and lets the user pinch, rotate and drag the picture into place. onCreate decodes the
 * default frame and the picture, shrinks the picture to fit inside the frame, sizes the layouts to
 * the frame, and hands the activity to separate listener objects for the frame-category, flip,
 * back and done buttons. Three gesture listeners accumulate scale, rotation and focus point in
 * shared fields, and onTouch rebuilds the image matrix from those fields on every event. The four
 * panel flags, the asset-name array and the grid are shared with the listener classes through
 * getters and setters. Helpers mirror bitmaps, capture the framed area as a bitmap, and write a
 * bitmap to a temporary PNG.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailListAdapter;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;
import app.listeners.FramesBackListener;
import app.listeners.FramesBorderClickListener;
import app.listeners.FramesFashionClickListener;
import app.listeners.FramesFlipClickListener;
import app.listeners.FramesHideRunnable;
import app.listeners.FramesLoveClickListener;
import app.listeners.FramesMachoClickListener;
import app.listeners.FramesPreDrawListener;
import app.listeners.FramesProcessListener;
import app.paint.AssetBitmaps;
import app.paint.BoysDbHelper;
import com.squareup.picasso.Picasso;
import womantraditionaldress.girldresssuit.womendress6.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Frames extends AppCompatActivity
        implements View.OnTouchListener {

    /**
     * Transform for the zoom ImageView. onTouch resets it and rebuilds it on every event, while
     * initTransform posts onto whatever it already holds.
     */
    public Matrix mMatrix = new Matrix();
    /**
     * Item source for SuitAdapter, which reads its count and bitmaps from here. Cleared in
     * onDestroy together with paths and imagepath.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> paths = new ArrayList<>();
    public Handler handler = new Handler();
    public ArrayList<String> imagepath = new ArrayList<>();
    /**
     * mBitmap is the user's picture after fitting to the frame, and displayBitmap points at the
     * same object after onCreate. mframeBitmap is the overlay frame. Every non-null one, plus
     * cache and temp, is recycled in onDestroy.
     */
    public Bitmap mBitmap, displayBitmap, cache, mframeBitmap;
    public Bitmap temp;
    public ProgressDialog pd;
    public Uri mImageCaptureUri;
    public ImageView imageview, suitImg;
    public float mRotationDegrees = 0.f;
    /**
     * mScaleFactor starts at 1.1 and is multiplied by each pinch step. MIN_FACTOR is checked only
     * once, in initTransform. mFocusX and mFocusY are the point where the image centre is placed.
     */
    public float mScaleFactor = 1.1f, MIN_FACTOR = 0.3f, mFocusX = 0.f, mFocusY = 0.f;
    public ScaleGestureDetector mScaleDetector;
    public RotateGestureDetector mRotateDetector;
    public MoveGestureDetector mMoveDetector;
    public DragDetector mDragDetector;
    /**
     * Passed to ImageView.setAlpha(int) on every touch. 255 leaves the picture fully opaque.
     */
    public int mImageWidth, mImageHeight, itemWidth, itemHeight, alpha = 255;
    /**
     * Name of the private SharedPreferences file that saveComingFromFlag writes to.
     */
    public static String preferencesName = "OnBackPressed";
    private final String TAG = HairStylesActivity.class.getSimpleName();
    public int screenWidth, screenHeight;
    public float density;
    public RelativeLayout rootLayout, categoryLayout, headerButtonsLayout;
    public LinearLayout bottomButtonsLayout;
    public GridView grid;

    /**
     * Records which frame category panel is open. The listener classes read and write these flags
     * through the accessors, and onBackPressed clears all four.
     */
    public Boolean fashionPanelOpen = false;
    public Boolean machoPanelOpen = false;
    public Boolean lovePanelOpen = false;
    public Boolean borderPanelOpen = false;
    public ImageButton hideButton, backBtn, donebtn;
    public ImageButton fashionFrameBtn, machoFrameBtn, loveFrameBtn, borderFrameBtn, flipBtn;
    public RelativeLayout selectedLayout;
    public int rootHeight;
    public String selectedName, currentFolder;


    /**
     * Read by MoveListener for the current width and height of the framed area.
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public Boolean getBorderPanelOpen() {
        return borderPanelOpen;
    }

    /**
     * The setters in this class return the value just stored, so a caller can assign and use the
     * new state in one expression.
     */
    public Boolean setBorderPanelOpen(Boolean val) {
        this.borderPanelOpen = val;
        return this.borderPanelOpen;
    }

    public Boolean getFashionPanelOpen() {
        return fashionPanelOpen;
    }

    public Boolean setFashionPanelOpen(Boolean val) {
        this.fashionPanelOpen = val;
        return this.fashionPanelOpen;
    }

    public Boolean getUnflipped() {
        return unflipped;
    }

    public Boolean setUnflipped(Boolean val) {
        this.unflipped = val;
        return this.unflipped;
    }

    public Boolean getMachoPanelOpen() {
        return machoPanelOpen;
    }

    public Boolean setMachoPanelOpen(Boolean val) {
        this.machoPanelOpen = val;
        return this.machoPanelOpen;
    }

    public Bitmap getDisplayBitmap() {
        return displayBitmap;
    }

    /**
     * Flip state, starting as true. It is reached only through getUnflipped and setUnflipped.
     */
    public Boolean unflipped = true;

    public ImageButton getFlipButton() {
        return flipBtn;
    }

    public Boolean getLovePanelOpen() {
        return lovePanelOpen;
    }

    public Boolean setLovePanelOpen(Boolean val) {
        this.lovePanelOpen = val;
        return this.lovePanelOpen;
    }

    public ProgressDialog getProgressDialog() {
        return pd;
    }

    public ProgressDialog setProgressDialog(ProgressDialog val) {
        this.pd = val;
        return this.pd;
    }


    public Handler getHandler() {
        return this.handler;
    }

    public String[] getAssetNames() {
        return assetNames;
    }

    /**
     * File names in the current asset folder. onCreate fills it for "Frames/Attitude", and
     * loadFolder replaces it. SuitItemClickListener indexes it by grid position, so it must list
     * the same items, in the same order, as the grid's adapter. If listing throws, it stays null.
     */
    public String[] assetNames;

    public RelativeLayout getCategoryLayout() {
        return categoryLayout;
    }

    public int getRootWidth() {
        return rootWidth;
    }

    public int setRootWidth(int val) {
        this.rootWidth = val;
        return this.rootWidth;
    }

    /**
     * Cover button that showDontClickButton makes visible for a short time.
     */
    public ImageButton dontButton;
    public int rootWidth;

    public ArrayList getPathList() {
        return paths;
    }


    /**
     * Compounds each pinch step into the running factor. For example, 1.1 followed by a step of
     * 1.5 gives 1.65. There is no lower or upper clamp here.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.RotateListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Subtracts each step's delta, so the stored angle is the negative of the summed
            // detector deltas. onTouch rotates by this value about the scaled image centre.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public ArrayList getBitmapList() {
        return bitmaps;
    }

    public ImageButton getDontClickButton() {
        return dontButton;
    }

    public ImageView getZoomImageView() {
        return imageview;
    }

    public ImageView getSuitImageView() {
        return suitImg;
    }

    public String getCurrentFolder() {
        return currentFolder;
    }

    public String setCurrentFolder(String val) {
        this.currentFolder = val;
        return this.currentFolder;
    }

    private class MoveListener extends MoveGestureDetector.MoveListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // Adds the finger movement since the last event to the focus point. onTouch then
            // translates the image so its scaled centre lands on that point.
            PointF d = detector.focusDelta;
            mFocusX += d.x;
            mFocusY += d.y;

            if (mFocusX <= 0) {
            } else if (mFocusY <= 0) {
            } else if (mFocusX > getRootLayout().getWidth()) {
                int right = getRootLayout().getWidth();
            } else if (mFocusY > getRootLayout().getHeight()) {
                int bottom = getRootLayout().getHeight();
            }
            return true;
        }
    }

    /**
     * Reports every drag as handled but changes no transform field. Position, scale and rotation
     * come only from the other three detectors.
     */
    private class DragListener extends DragDetector.DragListener {
        @Override
        public boolean onDrag(DragDetector detector) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open category panel, restores both button bars, clears
        // the highlight and resets all four panel flags. Only a back press with the panel hidden
        // leaves the screen.
        if (categoryLayout.getVisibility() == View.VISIBLE) {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            if (selectedLayout != null) {
                selectedLayout.setBackgroundResource(R.color.button_default);
            }
            this.fashionPanelOpen = false;
            this.machoPanelOpen = false;
            this.lovePanelOpen = false;
            this.borderPanelOpen = false;
        } else {
            // Stores "true" in preferences before finishing, so the value is written even though
            // the activity is closing.
            saveComingFromFlag("true");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frames);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = getResources().getDisplayMetrics().density;
        // Grid cells are a quarter of the screen minus a 16dp margin. For example, 1080x1920 at
        // density 3 gives a margin of 48 and cells of 222x432.
        int margin = (int) (16 * density);
        int img_width = screenWidth / 4 - margin;
        int img_height = screenHeight / 4 - margin;
        this.itemWidth = img_width;
        this.itemHeight = img_height;
        System.out.println("@@@@@ img_width " + img_width + " img_height " + img_height);

        this.imageview = (ImageView) findViewById(R.id.imageview_zoom);

        this.suitImg = (ImageView) findViewById(R.id.imageview_suit);
        this.rootLayout = findViewById(R.id.root_relaytive);
        this.categoryLayout = findViewById(R.id.Category_layout);
        this.headerButtonsLayout = findViewById(R.id.Header_buttons_layout);
        this.bottomButtonsLayout = (LinearLayout) findViewById(R.id.bottom_buttons);
        this.grid = (GridView) findViewById(R.id.gridView);
        categoryLayout.setVisibility(View.INVISIBLE);
        hideButton = (ImageButton) findViewById(R.id.hide_buttons);
        hideButton.setVisibility(View.GONE);

        backBtn = (ImageButton) findViewById(R.id.back);
        donebtn = (ImageButton) findViewById(R.id.done);
        fashionFrameBtn = (ImageButton) this.findViewById(R.id.fashionframe);
        machoFrameBtn = (ImageButton) this.findViewById(R.id.machoframe);
        loveFrameBtn = (ImageButton) this.findViewById(R.id.loveframe);
        borderFrameBtn = (ImageButton) this.findViewById(R.id.borderframe);
        this.flipBtn = (ImageButton) this.findViewById(R.id.flip);
        dontButton = (ImageButton) findViewById(R.id.dont_click_buttons);
        dontButton.setVisibility(View.INVISIBLE);

        // The pixel size of the default frame defines the size of the whole editing area. The
        // picture, both image views and the root layout are all sized from it.
        this.mframeBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.attitudeframe_1);
        this.suitImg.setImageBitmap(mframeBitmap);

        this.currentFolder = "Frames/Attitude";
        try {
            this.assetNames = getAssets().list(currentFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The picture is expected as a URI string under the extra "image_Uri". If opening it
        // fails, the stream stays null and only a stack trace is printed.
        this.mImageCaptureUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(this.mImageCaptureUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.mBitmap = BitmapFactory.decodeStream(is);
        CommonUtils.closeQuietly(is);
        // Fits the picture inside the frame while keeping its aspect ratio. For example, a
        // 3000x2000 photo and a 720x1080 frame give min(720/3000, 1080/2000) = 0.24, so the result
        // is 720x480. A null decode also comes back as null, because scaleBitmapToFit catches the
        // failure and returns its input.
        this.mBitmap = this.scaleBitmapToFit(this.mBitmap, mframeBitmap.getWidth(), mframeBitmap.getHeight());
        if (this.mBitmap == null) {
            // Leaves immediately when no picture could be decoded. Without this, the size reads
            // below would fail on a null bitmap.
            super.finish();
            return;
        }
        this.imageview.setImageBitmap(mBitmap);
        this.displayBitmap = mBitmap;
        this.mImageWidth = mBitmap.getWidth();
        this.mImageHeight = mBitmap.getHeight();
        // The root layout and both image views get the frame's exact pixel size. The picture and
        // overlay therefore share one coordinate space, and captureScreenshot covers exactly the
        // frame.
        this.rootLayout.getLayoutParams().width = mframeBitmap.getWidth();
        this.rootLayout.getLayoutParams().height = mframeBitmap.getHeight();
        this.imageview.getLayoutParams().width = mframeBitmap.getWidth();
        this.imageview.getLayoutParams().height = mframeBitmap.getHeight();
        this.suitImg.getLayoutParams().width = mframeBitmap.getWidth();
        this.suitImg.getLayoutParams().height = mframeBitmap.getHeight();
        System.out.println("###### Original_image width " + mBitmap.getWidth() + " #### Original_image height" + mBitmap.getHeight());

        // The listener is registered before the first draw, when layout sizes are known. No touch
        // handling exists yet at this point: initTransform is the only place that attaches this
        // activity as the touch listener and creates the detectors.
        this.rootLayout.getViewTreeObserver().addOnPreDrawListener(new FramesPreDrawListener(this));
        this.fashionFrameBtn.setOnClickListener(new FramesFashionClickListener(this));
        this.machoFrameBtn.setOnClickListener(new FramesMachoClickListener(this));
        this.loveFrameBtn.setOnClickListener(new FramesLoveClickListener(this));
        this.borderFrameBtn.setOnClickListener(new FramesBorderClickListener(this));
        this.flipBtn.setOnClickListener(new FramesFlipClickListener(this));
        backBtn.setOnClickListener(new FramesBackListener(this));
        donebtn.setOnClickListener(new FramesProcessListener(this));

        new PathAdapter(this);

        new SuitAdapter(this);

        new BoysDbHelper(null);

    }

    /**
     * Releases the decoded bitmaps and lists, empties the frames layout and deletes the app cache
     * directory. A failure while deleting is swallowed so teardown still completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.mBitmap != null) {
            this.mBitmap.recycle();
            this.mBitmap = null;
        }

        if (this.displayBitmap != null) {
            this.displayBitmap.recycle();
            this.displayBitmap = null;
        }

        if (this.mframeBitmap != null) {
            this.mframeBitmap.recycle();
            this.mframeBitmap = null;
        }

        if (this.cache != null) {
            this.cache.recycle();
            this.cache = null;
        }

        if (this.temp != null) {
            this.temp.recycle();
            this.temp = null;
        }

        bitmaps.clear();
        paths.clear();
        imagepath.clear();

        // Assumes R.id.frames_layout is present in the inflated layout and is a RelativeLayout.
        RelativeLayout frames_layout__ = (RelativeLayout) this.findViewById(R.id.frames_layout);
        frames_layout__.removeAllViewsInLayout();

        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        // Asks the runtime to finalize and collect right after the large bitmaps have been
        // dropped.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mDragDetector.onTouchEvent(event);
        // px and py are half the scaled image size, which is the image centre after scaling. For
        // example, a 720x480 image at 1.1 gives (396, 264). With a focus of (360, 540), the
        // translation is (-36, 276).
        float px = mImageWidth * mScaleFactor / 2;
        float py = mImageHeight * mScaleFactor / 2;
        // The matrix is rebuilt from the accumulated fields rather than adding steps onto the old
        // matrix. Its order is scale, then rotate about the scaled centre, then move that centre
        // to the focus point.
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, px, py);
        mMatrix.postTranslate(mFocusX - px, mFocusY - py);

        ImageView view1 = (ImageView) v;
        view1.setImageMatrix(mMatrix);
        view1.setAlpha(alpha);
        return true;
    }

    /**
     * Places the image centre at the middle of the given layout size and applies the starting
     * scale. It must run before any touch, because it is the only code that creates the detectors
     * onTouch dereferences, and it attaches the touch listener itself. For example, a 720x1080
     * layout puts the focus at (360, 540).
     */
    public void initTransform(final int layoutWidth, final int layoutHeight) {
        this.mFocusX = layoutWidth / 2f;
        this.mFocusY = layoutHeight / 2f;
        System.out.println(" mFocusX : ++++ " + mFocusX + " mFocusY : ++++ " + mFocusY);
        this.imageview.setOnTouchListener(this);
        // px and py are taken from the scale factor before the MIN_FACTOR check below. With the
        // starting factor of 1.1 that check is skipped.
        final float px = this.mImageWidth * mScaleFactor / 2;
        final float py = this.mImageHeight * mScaleFactor / 2;
        this.mMatrix.postScale(mScaleFactor, mScaleFactor);
        if (this.mScaleFactor <= this.MIN_FACTOR) {
            this.mScaleFactor = 0.3f;
            this.mMatrix.postScale(mScaleFactor, mScaleFactor);
        }
        this.mMatrix.postTranslate(mFocusX - px, mFocusY - py);
        this.imageview.setImageMatrix(this.mMatrix);
        System.out.println("MFocus x:" + mFocusX + "MFocus y:" + mFocusY + "Nex x" + (mFocusX - px) + "New Y:" + (mFocusY - py));
        // The detectors use the application context and the inner listeners. Those listeners write
        // straight into the fields that onTouch reads.
        this.mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());

        this.mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());

        this.mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        this.mDragDetector = new DragDetector(getApplicationContext(), new DragListener());
    }

    /**
     * Deletes depth-first, and a directory is deleted itself after its children. It stops at the
     * first child that fails and returns false, which leaves the remaining entries in place. It
     * returns false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Type 1 mirrors top to bottom by negating y, and type 2 mirrors left to right by negating x.
     * Any other type returns null. The result is a new bitmap and src is left unchanged.
     */
    public static Bitmap flipBitmap(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix,
                true);

    }

    /**
     * currentState is whether this category's panel is already open. A closed panel is shown, the
     * tapped button's parent is highlighted and newFolder is remembered. An open panel is hidden
     * and the header restored. Returns the new open state, and both paths briefly show the cover
     * button.
     */
    public boolean toggleCategory(boolean currentState, String newFolder, View view) {
        boolean opened = true;
        if (!currentState) {
            highlightSelected(view, true);
            categoryLayout.setVisibility(View.VISIBLE);
            selectedName = newFolder;
        } else {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerButtonsLayout.setVisibility(View.VISIBLE);
            highlightSelected(view, false);
            opened = false;
        }
        showDontClickButton();
        return opened;
    }

    /**
     * Loads the asset at folder plus "/" plus the name at the tapped position and shows it as the
     * overlay. It relies on loadFolder having set assetNames and the adapter from the same folder.
     */
    class SuitItemClickListener implements AdapterView.OnItemClickListener {

        private final String folder;

        public SuitItemClickListener(Frames frames, String folder) {
            this.folder = folder;
        }

        @Override
        public void onItemClick(AdapterView<?> parent,
                                View v,
                                int position,
                                long id) {
            Bitmap bitmap = AssetBitmaps.loadAssetBitmap(getApplicationContext(), folder + "/" + getAssetNames()[position]);
            getSuitImageView().setImageBitmap(bitmap);
            getCategoryLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter over the bitmaps list. getItem returns the position rather than the bitmap.
     */
    public class SuitAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater = null;

        public SuitAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            System.out.println("====================== " + getBitmapList().size());
            return getBitmapList().size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            RelativeLayout shape;
            ImageView thumbnail;

            // A new row is inflated only when no recycled view is offered. Otherwise the old row
            // is reused and its image replaced.
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.grid_for_suits
                        , null);
            }
            shape = (RelativeLayout) convertView.findViewById(R.id.layout_shape);
            thumbnail = (ImageView) convertView.findViewById(R.id.imageView1);
            thumbnail.getLayoutParams().width = getItemWidth();
            thumbnail.getLayoutParams().height = getItemHeight();

            Bitmap bitmap = (Bitmap) getBitmapList().get(position);
            // Creates a new fitted copy of the bitmap each time a row is bound.
            thumbnail.setImageBitmap(scaleBitmapToFit(bitmap, getItemWidth(), getItemHeight()));
            System.out.println("Image set to pos : " + position);
            return convertView;
        }

    }

    /**
     * Grid adapter over the path strings, using the same row layout as SuitAdapter. Picasso loads
     * each path resized to the cell size, and centerInside keeps the aspect ratio.
     */
    public class PathAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater = null;

        public PathAdapter(Context context) {
            this.context = context;

        }

        @Override
        public int getCount() {
            return getPathList().size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            RelativeLayout shape;
            ImageView thumbnail;

            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.grid_for_suits
                        , null);
            }
            shape = (RelativeLayout) convertView.findViewById(R.id.layout_shape);
            thumbnail = (ImageView) convertView.findViewById(R.id.imageView1);
            thumbnail.getLayoutParams().width = getItemWidth();
            thumbnail.getLayoutParams().height = getItemHeight();

            Picasso.get().load((String) getPathList().get(position))
                    .resize(getItemWidth(), getItemHeight())
                    .centerInside()
                    .into(thumbnail, null);
            return convertView;
        }

    }

    public void showDontClickButton() {
        dontButton.setVisibility(View.VISIBLE);
        // Each call posts another hide runnable on the main-thread handler, 600 ms later. Rapid
        // repeated calls therefore queue several hides.
        handler.postDelayed(new FramesHideRunnable(this), 600);
    }

    /**
     * Looks only at the single most recent task. It returns true when that task's top activity
     * belongs to another package, and false when it is this package or the list is empty.
     */
    public boolean isOtherAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Picks the smaller of the width and height ratios, so the result fits inside the target and
     * keeps its shape. For example, 400x800 into 222x432 gives min(0.555, 0.54) = 0.54, which is
     * 216x432. Any exception, such as a null bitmap, returns the input as it was.
     */
    public Bitmap scaleBitmapToFit(Bitmap bitmap, int newWidth, int newHeight) {

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float targetWidth = newWidth;
            float targetHeight = newHeight;
            if (height != newHeight || width != newWidth) {
                float scaleFactor = targetHeight / height;
                float widthScale = targetWidth / width;

                // Keep the aspect ratio and fit inside the target size
                if (widthScale < scaleFactor) {
                    scaleFactor = widthScale;
                }

                targetWidth = width * scaleFactor;
                targetHeight = height * scaleFactor;
            }
            return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Always writes the same file, temp_100.png in Smarty/Temp under external storage, replacing
     * any earlier one. It returns the file URI, or null when the image is null, recycled or cannot
     * be written.
     */
    public Uri saveBitmapToTemp(Bitmap image) {
        if (image != null && !image.isRecycled()) {
            String root = String.valueOf(Environment.getExternalStorageDirectory());
            File myDir = new File(root + "/" + "Smarty" + "/" + "Temp");
            if (!myDir.exists())
                myDir.mkdirs();
            int fileNameCnt = 100;
            File pictureFile = new File(myDir, String.format("%s_%d.png", "temp", fileNameCnt));
            // An existing file is deleted and recreated empty before writing. The output stream
            // below truncates it in any case.
            if (pictureFile.exists()) {
                if (pictureFile.delete())
                    try {
                        pictureFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(pictureFile);
                // A false return from compress is turned into an exception, so the caller gets
                // null instead of a URI to an empty file.
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
                out.close();
            } catch (Exception e) {
                CommonUtils.closeQuietly(out);
                return null;
            }

            // Registers the PNG with the media store by MIME type and absolute path. The URI
            // handed back is the file URI, not the inserted content URI.
            ContentValues image_ = new ContentValues(3);
            image_.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            image_.put(MediaStore.Images.ImageColumns.DATA, pictureFile.getAbsolutePath());
            Uri tmp = Uri.fromFile(pictureFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image_);
            return tmp;
        } else
            return null;
    }

    /**
     * Clears the root background to transparent, and this stays in effect afterwards. It then
     * draws the root layout at its measured size into an ARGB_8888 bitmap. It returns null if
     * drawing fails, for example when the layout has not been measured and a size is zero.
     */
    public Bitmap captureScreenshot() {
        Bitmap bmp = null;
        try {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_relaytive);
            layout.setBackgroundColor(Color.TRANSPARENT);
            bmp = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            layout.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bmp;
    }

    public int getRootHeight() {
        return rootHeight;
    }

    public int setRootHeight(int val) {
        this.rootHeight = val;
        return this.rootHeight;
    }

    /**
     * Replaces assetNames and the grid's adapter and click listener from one folder. This keeps
     * the position-to-name mapping the same for display and for selection.
     */
    public final void loadFolder(String folder) {
        try {
            this.assetNames = (getAssets().list(folder));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<String> list_subItems = new ArrayList<>(Arrays.asList(this.assetNames));
        ThumbnailListAdapter adapter = new ThumbnailListAdapter(this, list_subItems, folder);

        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new SuitItemClickListener(this, folder));
    }

    public String getSelectedName() {
        return selectedName;
    }

    public String setSelectedName(String val) {
        this.selectedName = val;
        return this.selectedName;
    }


    /**
     * With flag true, the previous selection's background is reset and the parent of v is
     * highlighted; that parent must be a RelativeLayout. With flag false, the background is reset
     * but selectedLayout is still remembered.
     */
    public void highlightSelected(View v, boolean flag) {
        if (flag) {
            if (selectedLayout != null) {
                selectedLayout.setBackgroundResource(R.color.button_default);
            }
            selectedLayout = (RelativeLayout) v.getParent();
            selectedLayout.setBackgroundResource(R.drawable.gradient_selected);
        } else {
            if (selectedLayout != null) {
                selectedLayout.setBackgroundResource(R.color.button_default);
            }
        }
    }

    /**
     * Stores the given string under "isCommingfromPreviousActivity" in the private "OnBackPressed"
     * preferences.
     */
    public void saveComingFromFlag(String comingFrom) {
        SharedPreferences sharedPref = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("isCommingfromPreviousActivity", comingFrom);
        editor.apply();
        editor.commit();
    }
}
