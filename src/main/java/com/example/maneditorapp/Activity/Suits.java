/*
 * Lets the user lay clothing images from the app's assets over a photo and then move, scale and
 * rotate that photo with touch gestures. onCreate reads the asset list for "Suits/Suit", loads the
 * photo named by the "image_Uri" intent extra, scales it to the screen, and gives each button a
 * listener object that holds this activity. Those listener classes reach the activity's fields
 * through the static accessors at the bottom. onTouch rebuilds transMatrix from scaleFactor,
 * mAngle and mFocusX/Y, which the gesture listeners update. setupZoom creates the detectors and
 * installs the touch listener, so touches arrive only after it has run. Category_layout's
 * visibility and the four panel flags decide whether back closes the panel or leaves the activity.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailMosaicAdapter;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;
import app.listeners.HideProgressRunnable;
import app.listeners.ProcessingClickListener;
import app.listeners.SuitsBackClickListener;
import app.listeners.SuitsBlazerClickListener;
import app.listeners.SuitsFlipClickListener;
import app.listeners.SuitsJacketClickListener;
import app.listeners.SuitsPreDrawListener;
import app.listeners.SuitsSuitClickListener;
import app.listeners.SuitsTraditionalClickListener;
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

public class Suits extends AppCompatActivity implements View.OnTouchListener {
   /**
    * Name of the SharedPreferences file that savePreviousActivityFlag writes to.
    */
   public static String prefsName = "OnBackPressed";
   /**
    * Asset path that onCreate lists into files; the static accessors can read and replace it.
    */
   public String assetFolder;

   /**
    * Created with the activity, so it posts to the thread that built it; showHiddenButtons
    * schedules its delayed hide through it.
    */
   public Handler uiHandler = new Handler();
   public Bitmap flipped_bitmap;
   public ImageButton flip_button,back_button,hide_buttons;
   public RelativeLayout Category_layout;
   public RelativeLayout Header_buttons_layout;
   public RelativeLayout root_relaytive;
   public LinearLayout bottom_buttons;
   public Bitmap selected_bitmap;
   public ImageView imageview_zoom,imageview_suit;
   /**
    * Boxed flags: unflipped starts true, and the four panel flags are all cleared together by
    * onBackPressed.
    */
   public Boolean unflipped=true,suitPanelOpen=false,blazerPanelOpen=false,traditionalPanelOpen=false,jacketPanelOpen=false;
   public Uri imageUri;
   public String ImageUri;
   public String selectedSuitPath;
   public RelativeLayout SelectedCategory_layout;
   public ProgressDialog progressDialog;

   public Bitmap before_flip_bitmaP;
   /**
    * Asset names of the current category; SuitItemClickListener indexes it by grid position, so it
    * must match the list the grid adapter was built from.
    */
   public String[] files;
   public int rootHeight;public int rootWidth;
   /**
    * Running product of every pinch gesture; minScale is the floor that setupZoom applies.
    */
   public float       scaleFactor     = 1.f;
   public float       minScale        = .3f;

   /**
    * Path strings that ThumbnailGridAdapter hands to Picasso; thumbnails feeds SuitsGridAdapter.
    * All three lists are cleared in onDestroy.
    */
   public ArrayList<String> category_names = new ArrayList<String>();
   public ArrayList<Bitmap> thumbnails     = new ArrayList<Bitmap>();
   public ArrayList<String> suitsContainer = new ArrayList<String>();

   public Matrix      transMatrix = new Matrix(); // matrix for moving the current image
   public int         img_width, img_height;      // size of the current image, before applying transMatrix
   /**
    * Set only at the end of setupZoom and read through isZoomReady.
    */
   public boolean     zoomSetupDone = false;

   public ScaleGestureDetector      scaleDetector;
   public RotateGestureDetector     rotateDetector;
   public MoveGestureDetector       panDetector;
   public DragDetector              tapDetector;

   /**
    * mAngle, mFocusX and mFocusY are applied in onTouch; the focus is where the centre of the
    * scaled image is placed in view coordinates.
    */
   public float       mAngle=0.f;     // rotation in degrees of the zoom image
   public float       mFocusX=0.f;
   public float       mFocusY=0.f;
   public int         alpha   = 255;

   public int screenWidth;
   public int screenHeight;
   public float density;

   /**
    * Thumbnail size in pixels, set once in onCreate and applied to every grid cell.
    */
   public int thumb_width;
   public int thumb_height;
   public ImageButton traditional_button;
   public ImageButton jacket_button;
   public ImageButton suits_button;
   public ImageButton blazer_button;
   public ImageButton done_button;
   public ImageButton dont_click_buttons;

   public GridView suits_gridview;
   /**
    * Bitmap whose width and height bound the pan focus in PanListener.
    */
   public Bitmap zoomBitmap;
   /**
    * Starts as the scaled photo and is replaced by the last asset picked in the grid.
    */
   public Bitmap displayedBitmap;

   public Suits() {
      HairStylesActivity.class.getSimpleName();
   }

   /**
    * Back works in two levels: an open category panel is closed first, and only a second press
    * records the flag and finishes.
    */
   @Override
   public void onBackPressed() {
      if (Category_layout.getVisibility() == View.VISIBLE) {
         Category_layout.setVisibility(View.INVISIBLE);
         Header_buttons_layout.setVisibility(View.VISIBLE);
         bottom_buttons.setVisibility(View.VISIBLE);

         // Unhighlights the selected category button, if one was ever selected.
         if (SelectedCategory_layout != null) {
            SelectedCategory_layout.setBackgroundResource(R.color.button_default);
         }

         suitPanelOpen=false;
         blazerPanelOpen=false;
         traditionalPanelOpen=false;
         jacketPanelOpen=false;
      }
      else{

         // Stores the string "true" so the screen returned to can read it from prefsName.
         savePreviousActivityFlag("true");
         finish();
      }
   }

   /**
    * Views are looked up before loadImage, which writes into imageview_zoom and root_relaytive,
    * and the screen size is set before it because the photo is scaled to that size.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);


      setContentView(R.layout.activity_suits);

      final DisplayMetrics dm = getResources().getDisplayMetrics();
      int width = dm.widthPixels;
      int height = dm.heightPixels;


      screenWidth = width;
      screenHeight = height;

      density = getResources().getDisplayMetrics().density;

      // One quarter of the screen minus 16dp; e.g. 1080x1920 at density 3 gives 270 - 48 = 222 by
      // 480 - 48 = 432.
      thumb_width = screenWidth/4 - (int)(16*density);
      thumb_height = screenHeight/4 - (int)(16*density);

      System.out.println("@@@@@ img_width "+thumb_width+" img_height "+thumb_height);

      imageview_zoom = (ImageView)findViewById(R.id.imageview_zoom);
      imageview_suit = (ImageView)findViewById(R.id.imageview_suit);
      root_relaytive = (RelativeLayout) findViewById(R.id.root_relaytive);
      Category_layout = (RelativeLayout) findViewById(R.id.Category_layout);
      Header_buttons_layout = (RelativeLayout) findViewById(R.id.Header_buttons_layout);
      bottom_buttons = (LinearLayout) findViewById(R.id.bottom_buttons);
      suits_gridview = (GridView) findViewById(R.id.gridView);

      // The category panel starts hidden, and dont_click_buttons stays hidden until
      // showHiddenButtons shows it.
      Category_layout.setVisibility(View.INVISIBLE);
      hide_buttons = (ImageButton) findViewById(R.id.hide_buttons);
      hide_buttons.setVisibility(View.GONE);
      done_button = (ImageButton) findViewById(R.id.done);

      blazer_button = (ImageButton) findViewById(R.id.blazer);

      traditional_button = (ImageButton) findViewById(R.id.traditional);

      jacket_button = (ImageButton) findViewById(R.id.jacket);

      suits_button = (ImageButton) findViewById(R.id.suits);

      flip_button = (ImageButton) findViewById(R.id.flip);

      dont_click_buttons = (ImageButton) findViewById(R.id.dont_click_buttons);

      dont_click_buttons.setVisibility(View.INVISIBLE);

      back_button = (ImageButton) findViewById(R.id.back);

      // Retrieve the file list from the assets/suits directory

      assetFolder = "Suits/Suit";
      // If listing fails, the stack trace is printed and files stays null.
      try {
         files = this.getAssets().list(assetFolder);
      } catch (IOException e1) {

         e1.printStackTrace();
      }

      // URI string of the photo to edit; loadImage parses it.
      ImageUri = getIntent().getStringExtra("image_Uri");

      loadImage();

      /* Setting Up All Click Listeners*/
      suits_button.setOnClickListener(new SuitsSuitClickListener(this));

      blazer_button.setOnClickListener(new SuitsBlazerClickListener(this));

      traditional_button.setOnClickListener(new SuitsTraditionalClickListener(this));

      jacket_button.setOnClickListener(new SuitsJacketClickListener(this));

      flip_button.setOnClickListener(new SuitsFlipClickListener(this));

      back_button.setOnClickListener(new SuitsBackClickListener(this));

      done_button.setOnClickListener(new ProcessingClickListener(this));

      new ThumbnailGridAdapter(this);
      new SuitsGridAdapter(this);

      // Creating a dbHelper object
      new BoysDbHelper(null);
   }

   /**
    * Releases every bitmap field and nulls it, empties the lists and layout, then deletes the
    * cache directory.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();

      if(this.selected_bitmap != null){
         this.selected_bitmap.recycle();this.selected_bitmap = null;
      }

      if(this.displayedBitmap != null){
         this.displayedBitmap.recycle(); this.displayedBitmap = null;
      }

      if(this.zoomBitmap != null){
         this.zoomBitmap.recycle(); this.zoomBitmap = null;
      }

      if(this.before_flip_bitmaP != null){
         this.before_flip_bitmaP.recycle(); this.before_flip_bitmaP = null;
      }

      if(this.flipped_bitmap != null){
         this.flipped_bitmap.recycle(); this.flipped_bitmap = null;
      }

      this.thumbnails.clear();
      this.category_names.clear();
      this.suitsContainer.clear();
      ((RelativeLayout) findViewById(R.id.suits_layout)).removeAllViewsInLayout();

      // Any exception from the cache deletion is ignored, and so is its boolean result.
      try{
         deleteRecursively(getCacheDir());}catch(Exception e){}

      Runtime.getRuntime().runFinalization();
      Runtime.getRuntime().gc();
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {

      // All four detectors see the event first, so their listeners update scaleFactor, mAngle and
      // the focus before the matrix is rebuilt below.
      scaleDetector.onTouchEvent(event);
      rotateDetector.onTouchEvent(event);
      panDetector.onTouchEvent(event);
      tapDetector.onTouchEvent(event);

      // below codes uses painters algorithm to move/translate the image
      // apply the scale, rotate and move in the scale point center of the image, and
      // then finally apply the translation
      float scaleFactor_width = (img_width*scaleFactor)/2;
      float scaleFactor_height = (img_height*scaleFactor)/2;

      // The matrix is rebuilt from scratch on every event: scale about the origin, rotate about
      // the centre of the scaled image, then translate that centre onto the focus. E.g. a 400x300
      // image at scale 2 has half-sizes 400 and 300, so a focus of (500,600) gives a translation
      // of (100,300).
      transMatrix.reset();
      transMatrix.postScale(scaleFactor, scaleFactor);
      transMatrix.postRotate(mAngle, scaleFactor_width, scaleFactor_height);
      transMatrix.postTranslate(mFocusX - scaleFactor_width , mFocusY - scaleFactor_height);

      ImageView view1 = (ImageView) view;
      view1.setImageMatrix(transMatrix);
      view1.setAlpha(alpha);

      // Returning true keeps the following events of the same gesture coming to this view.
      return true; // indicate event was handled
   }



   /**
    * There is no clamp here: two pinch steps of 1.1 take a factor of 1.0 to 1.21.
    */
   private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
         scaleFactor *= detector.getScaleFactor();
         return true;
      }
   }

   /**
    * Accumulates rotation by subtracting each delta the detector reports.
    */
   private class RotateListener extends RotateGestureDetector.RotateListener {
      @Override
      public boolean onRotate( RotateGestureDetector detector ) {
         mAngle -= detector.getRotationDegreesDelta();
         return true;
      }
   }

   /**
    * Consumes drag events and changes no state.
    */
   private class DragStartListener extends DragDetector.DragListener {

      @Override
      public boolean onDrag(DragDetector detector) {
         return true;
      }
   }

   private class PanListener extends MoveGestureDetector.MoveListener {
      @Override
      public boolean onMove( MoveGestureDetector detector ) {
         // Each coordinate is clamped on its own, so a diagonal move past a corner clamps both.
         // The upper bounds read zoomBitmap, so it must be set before a drag.
         PointF d = detector.focusDelta;
         mFocusX += d.x;
         mFocusY += d.y;
         // keep the focus point inside the zoom bitmap
         if( mFocusX<=0 )
            mFocusX = 0;
         if( mFocusY<=0 )
            mFocusY = 0;
         // E.g. with a zoomBitmap 720 pixels wide, a focus of 700 moved by 50 reaches 750 and is
         // clamped back to 720.
         if( mFocusX > zoomBitmap.getWidth() )
            mFocusX = zoomBitmap.getWidth();
         if( mFocusY > zoomBitmap.getHeight() )
            mFocusY = zoomBitmap.getHeight();
         return true;
      }


   }

   /**
    * Draws root_relaytive and all its children into a new ARGB_8888 bitmap of its measured size.
    * Returns null if anything throws, for example when the layout has not been measured and its
    * size is zero.
    */
   public Bitmap captureScreenshot() {
      Bitmap bb=null;
      try {

         RelativeLayout z = (RelativeLayout) findViewById(R.id.root_relaytive);
         // The root background is cleared before drawing, so areas not covered by
         // children come out transparent.
         z.setBackgroundColor(Color.TRANSPARENT);
         // create bitmap screen capture
         bb = Bitmap.createBitmap(z.getMeasuredWidth(),
                 z.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bb);
         z.draw(canvas);
      } catch (Exception e) {
         Log.d("ScreenShotActivity",
                 "Failed to capture screenshot because:" + e.getMessage());
      }
      return bb;
   }


   /**
    * Decodes the photo, fits it inside the area above the 120dp of controls, and makes it the
    * displayed, zoom and selected bitmap.
    */
   public void loadImage() {
      imageUri = Uri.parse(ImageUri);

      InputStream stream = null;
      // If the URI cannot be opened, stream stays null, decoding yields no bitmap, and the finish
      // branch below is taken.
      try {
         stream = getContentResolver().openInputStream(imageUri);
      } catch (FileNotFoundException e1) {
         e1.printStackTrace();
      }
      Bitmap b=BitmapFactory.decodeStream(stream);
      CommonUtils.closeQuietly(stream);


      selected_bitmap = b;

      selected_bitmap = scaleBitmapToFit(selected_bitmap, screenWidth,
              (int)(screenHeight - density * 120));
      // A null here means decoding failed, because scaleBitmapToFit returns its null input
      // unchanged. The early return keeps the lines below from reading a null bitmap.
      if(selected_bitmap == null){
         super.finish();
         return;
      }


      imageview_zoom.setImageBitmap(selected_bitmap);

      displayedBitmap = selected_bitmap;
      // The pan listener keeps the focus inside zoomBitmap, the photo shown in imageview_zoom.
      zoomBitmap = selected_bitmap;

      img_width = selected_bitmap.getWidth();
      img_height = selected_bitmap.getHeight();
      // The root layout gets the same width and height the photo was fitted into.
      root_relaytive.getLayoutParams().width = screenWidth;
      root_relaytive.getLayoutParams().height = (int)(screenHeight - density * 120);

      System.out.println("###### Original_image width "+selected_bitmap.getWidth()+" #### Original_image height"+selected_bitmap.getHeight());


      // Adds one more pre-draw listener each time loadImage runs.
      root_relaytive.getViewTreeObserver().addOnPreDrawListener( new SuitsPreDrawListener(this) );
   }



   /**
    * Places the photo's centre at half of x and y and builds the first matrix. Unlike onTouch, it
    * posts onto transMatrix without resetting it.
    */
   public void setupZoom(int x, int y) {

      mFocusX = x / 2f;
      mFocusY = y / 2f;
      System.out.println(" mFocusX : ++++ "+mFocusX+" mFocusY : ++++ "+mFocusY);
      // Touch events reach onTouch only after this point, and the detectors it uses are created
      // further down in this same call.
      imageview_zoom.setOnTouchListener(this);

      float scaleFactor_width = (img_width*scaleFactor)/2;
      float scaleFactor_height = (img_height*scaleFactor)/2;

      // With the default factor of 1 this scale changes nothing and the minScale branch is
      // skipped.
      transMatrix.postScale(scaleFactor, scaleFactor);
      if(scaleFactor <= minScale){
         scaleFactor = 0.3f;
         transMatrix.postScale(scaleFactor, scaleFactor);

      }
      // E.g. x=1080, y=1560 and a 1080x720 image: focus (540,780), half-sizes 540 and 360,
      // translation (0,420), so the image is centred vertically.
      transMatrix.postTranslate(mFocusX - scaleFactor_width, mFocusY - scaleFactor_height);
      imageview_zoom.setImageMatrix(transMatrix);

      System.out.println("MFocus x:"+mFocusX+"MFocus y:"+mFocusY+"Nex x"+ (mFocusX - scaleFactor_width)+"New Y:"+(mFocusY - scaleFactor_height));
      // Setup Gesture Detectors
      scaleDetector = new ScaleGestureDetector( getApplicationContext(), new ScaleListener() );
      rotateDetector = new RotateGestureDetector( getApplicationContext(), new RotateListener() );
      panDetector = new MoveGestureDetector( getApplicationContext(), new PanListener() );
      tapDetector = new DragDetector( getApplicationContext(), new DragStartListener() );


      zoomSetupDone = true;
   }


   /**
    * Shows dont_click_buttons at once and posts HideProgressRunnable to run 600 ms later.
    */
   public void showHiddenButtons()
   {
      dont_click_buttons.setVisibility(View.VISIBLE);
      uiHandler.postDelayed(new HideProgressRunnable(this), 600);
   }

   /**
    * Fits the bitmap inside width by height while keeping its aspect ratio, using the smaller of
    * the two ratios. E.g. 3000x2000 into 1080x1560: ratios 0.36 and 0.78, so the result is
    * 1080x720. Sizes are truncated to int.
    */
   public Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
      try
      {
         int bmpWidth = bitmap.getWidth();
         int bmpHeight = bitmap.getHeight();
         float scaledWidth = width;
         float scaledHeight = height;

         // A bitmap already exactly the target size keeps the target size.
         if (bmpHeight != height || bmpWidth != width) {
            float widthRatio = (float) width / (float) bmpWidth;
            float heightRatio = (float) height / (float) bmpHeight;
            float minRatio = (widthRatio < heightRatio) ? widthRatio : heightRatio;
            scaledWidth = bmpWidth * minRatio;
            scaledHeight = bmpHeight * minRatio;
         }
         bitmap = Bitmap.createScaledBitmap(bitmap,
                 (int) scaledWidth, (int) scaledHeight,
                 true);
      }
      catch( Exception ex ) {
      }
      return bitmap;
   }

   /**
    * flag is the panel's current open state, and the method returns the new one. Opening
    * highlights v's parent, shows the panel and records path. Closing hides the panel, shows the
    * header and clears the highlight. Both branches end in showHiddenButtons.
    */
   public boolean toggleCategory(boolean flag, String path, View v) {
      boolean opened = true;
      if (!flag) {
         this.highlightCategory(v, true);
         this.Category_layout.setVisibility(View.VISIBLE);
         this.selectedSuitPath = path;
      } else {
         this.Category_layout.setVisibility(View.INVISIBLE);
         this.Header_buttons_layout.setVisibility(View.VISIBLE);
         this.highlightCategory(v, false);
         opened = false;
      }

      showHiddenButtons();

      return opened;
   }

   /**
    * At most one category layout is highlighted at a time: the parent of the clicked view, which
    * must be a RelativeLayout.
    */
   public void highlightCategory(View v, boolean highlight) {
         // If a category is already selected, revert it's background to normal
         if (highlight) {
            if (this.SelectedCategory_layout != null) {
               this.SelectedCategory_layout.setBackgroundResource(R.color.button_default);
            }

            this.SelectedCategory_layout = (RelativeLayout) v.getParent();

            this.SelectedCategory_layout.setBackgroundResource(R.drawable.gradient_selected);
         } else {
            // Unhighlighting keeps the reference, so a later highlight resets the same layout
            // again before it switches.
            if (this.SelectedCategory_layout != null) {
               this.SelectedCategory_layout.setBackgroundResource(R.color.button_default);
            }
         }
   }

   /**
    * Builds asset paths as category + "/" + files[position], so files must hold that category's
    * listing when an item is clicked.
    */
   class SuitItemClickListener implements AdapterView.OnItemClickListener
   {
      public final String category;

      public SuitItemClickListener(final String category)
      {
         this.category = category;
      }

      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3)
      {
         // The same asset path is loaded twice, once for the overlay view and once for
         // displayedBitmap.
         imageview_suit.setImageBitmap(AssetBitmaps.loadAssetBitmap(getApplicationContext(),
                 category + "/" + files[arg2]));
         displayedBitmap = AssetBitmaps.loadAssetBitmap(getApplicationContext(),
                 category + "/"+ files[arg2]);
         // GONE is not VISIBLE, so the next back press takes onBackPressed's finish branch.
         Category_layout.setVisibility(View.GONE);
         Header_buttons_layout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Replaces files with the listing of category and shows it in the grid; on an IOException the
    * trace is printed and files keeps its previous value.
    */
   public final void loadSuitCategory(String category) {
      try {
         files = Suits.this.getAssets().list(category);
      } catch (IOException e1) {
         e1.printStackTrace();
      }


      // The adapter gets its own ArrayList built from files.
      suits_gridview.setAdapter(
              new ThumbnailMosaicAdapter(Suits.this, new ArrayList<String>(Arrays.asList(files)), category));



      suits_gridview.setOnItemClickListener(new SuitItemClickListener( category));
   }

   /**
    * Grid adapter over category_names; getItem and getItemId both return the position.
    */
   public class ThumbnailGridAdapter extends BaseAdapter
   {
      public LayoutInflater inflater =null;
      public Context context;
      public ThumbnailGridAdapter(Context ctx){
         context = ctx;
      }


      @Override
      public int getCount() {
         return Suits.this.category_names.size();
      }

      @Override
      public Object getItem(int arg0) {
         return arg0;
      }

      @Override
      public long getItemId(int arg0) {
         return arg0;
      }

      @Override
      public View getView(int position, View view, ViewGroup parent) {


         // Views are inflated only when the grid gives none to recycle; recycled cells are resized
         // and reloaded.
         if(view==null){
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_for_suits, null);
         }

         RelativeLayout layout_shape = (RelativeLayout) view.findViewById(R.id.layout_shape);
         ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);

         imageView1.getLayoutParams().width = thumb_width ;

         imageView1.getLayoutParams().height = thumb_height ;
         // Each name is given to Picasso as a path, resized to the thumbnail size and fitted
         // inside it.
         Picasso.get().load(Suits.this.category_names.get(position))
                 .resize(thumb_width,thumb_height)
                 .centerInside()
                 .into(imageView1,null);

         return view;
      }

   }

   /**
    * Grid adapter over the in-memory thumbnails bitmaps; a cell is reused as in
    * ThumbnailGridAdapter.
    */
   public class SuitsGridAdapter extends BaseAdapter
   {
      public LayoutInflater inflater =null;
      public Context context;
      public SuitsGridAdapter(Context ctx){
         context = ctx;
      }


      @Override
      public int getCount() {
         return Suits.this.thumbnails.size();
      }

      @Override
      public Object getItem(int arg0) {
         return arg0;
      }

      @Override
      public long getItemId(int arg0) {
         return arg0;
      }

      @Override
      public View getView(int position, View view, ViewGroup parent) {


         if(view==null){
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_for_suits, null);
         }

         ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);

         imageView1.getLayoutParams().width = thumb_width ;

         imageView1.getLayoutParams().height = thumb_height ;

         imageView1.setImageBitmap(Suits.this.thumbnails.get(position));


         System.out.println("Image set to pos : "+ position);
         return view;
      }

   }

   /** Returns true when another app's task is on top of the task stack. */
   public boolean isAppInBackground(Context context) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // Only the top task is requested.
      List<ActivityManager.RunningTaskInfo> l = am.getRunningTasks(1);
      // An empty task list counts as foreground.
      return !l.isEmpty()
              && !l.get(0).topActivity.getPackageName().equals(context.getPackageName());
   }

   /**
    * Returns a new mirrored bitmap of the same size and leaves the source as it is: type 1 mirrors
    * top to bottom, type 2 mirrors left to right, and any other type gives null.
    */
   public static Bitmap flipBitmap(Bitmap sourceBitmap1, int type)
   {
      Matrix matrix = new Matrix();
      switch (type)
      {
         case 1:
            matrix.preScale(1.0f, -1.0f);
            break; // Flipped vertical
         case 2:
            matrix.preScale(-1.0f, 1.0f);
            break; // Flipped horizontal
         default:
            return null; // Input not okay
      }

      return Bitmap.createBitmap(sourceBitmap1, 0, 0, sourceBitmap1.getWidth(), sourceBitmap1.getHeight(), matrix, true);
   }

   /**
    * Depth-first delete: a directory is removed only after all its children. The first failure
    * stops the walk and returns false. Null or a path that is neither a file nor a directory also
    * returns false.
    */
   public static boolean deleteRecursively(File file) {

      if (file != null && file.isDirectory()) {
         String[] directoryFiles = file.list();

         for (String fileName : directoryFiles) {
            if (!deleteRecursively(new File(file, fileName))) {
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
   /** Saves the given bitmap to a fixed temp file and registers it in the media store */
   public Uri saveBitmapToTemp(Bitmap bitmap) {

      Uri result = null;

      if ((bitmap != null) && (!bitmap.isRecycled())) {
         File dstFolder = new File(String.valueOf(Environment.getExternalStorageDirectory())
                 + "/Smarty/Temp");
         if (!dstFolder.exists()) {
            dstFolder.mkdirs();
         }

         File fileImage = new File(dstFolder, String.format("%s_%d.png",
                 "temp", 100));

         // An existing file is deleted and created again empty before it is written.
         if (fileImage.exists()) {
            if (fileImage.delete()) {
               try {
                  fileImage.createNewFile();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
         FileOutputStream out = null;
         try {
            out = new FileOutputStream(fileImage);

            // A false result from compress becomes an IOException, so the catch closes the stream
            // and returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
            out.close();
         }
         catch (Exception e) {
            CommonUtils.closeQuietly(out);
            return null;
         }

         // The media store row records the MIME type and absolute path. The returned value is a
         // file Uri built from that path, not the Uri the insert returns.
         ContentValues value = new ContentValues(3);
         value.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
         value.put(MediaStore.MediaColumns.DATA, fileImage.getAbsolutePath());
         result = Uri.fromFile(fileImage.getAbsoluteFile());
         getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                 value);
      }

      return result;
   }

   /**
    * Stores flagg under "isCommingfromPreviousActivity" in the prefsName preferences, first with
    * apply and then with commit.
    */
   public void savePreviousActivityFlag(String flagg)
   {
      SharedPreferences pref = getSharedPreferences(prefsName, MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();

      editor.putString("isCommingfromPreviousActivity", flagg);
      editor.apply();
      editor.commit();
   }

   /**
    * Static accessors through which the listener classes read and change this activity's fields;
    * each setter returns the value it stored.
    */
   public static String getAssetFolder(Suits suits) {
      return suits.assetFolder;
   }

   public static String setAssetFolder(Suits suits, String assetFolder) {
      suits.assetFolder = assetFolder;
      return assetFolder;
   }

   public static void loadCategory(Suits suits, String category) {
      suits.loadSuitCategory(category);
   }

   public static Bitmap getDisplayBitmap(Suits suits) {
      return suits.displayedBitmap;
   }

   public static Bitmap setDisplayBitmap(Suits suits, Bitmap displayed_bitmaP) {
      suits.displayedBitmap = displayed_bitmaP;
      return displayed_bitmaP;
   }

   public static ImageButton getFlipButton(Suits suits) {
      return suits.flip_button;
   }

   public static ProgressDialog getProgressDialog(Suits suits) {
      return suits.progressDialog;
   }

   public static ProgressDialog setProgressDialog(Suits suits, ProgressDialog progressDialog1) {
      suits.progressDialog = progressDialog1;
      return progressDialog1;
   }

   public static Handler getUiHandler(Suits suits) {
      return suits.uiHandler;
   }

   public static String[] getAssetFileNames(Suits suits) {
      return suits.files;
   }

   public static ImageView getSuitImageView(Suits suits) {
      return suits.imageview_suit;
   }

   public static RelativeLayout getCategoryLayout(Suits suits) {
      return suits.Category_layout;
   }

   public static ArrayList<String> getCategoryNames(Suits suits) {
      return suits.category_names;
   }

   public static int getThumbWidth(Suits suits) {
      return suits.thumb_width;
   }

   public static RelativeLayout getHeaderButtonsLayout(Suits suits) {
      return suits.Header_buttons_layout;
   }

   public static int getThumbHeight(Suits suits) {
      return suits.thumb_height;
   }

   public static ArrayList<Bitmap> getThumbnailBitmaps(Suits suits) {
      return suits.thumbnails;
   }

   public static Bitmap getZoomBitmap(Suits suits) {
      return suits.zoomBitmap;
   }

   public static Bitmap setZoomBitmap(Suits suits, Bitmap zoomBitmap) {
      suits.zoomBitmap = zoomBitmap;
      return zoomBitmap;
   }

   public static ImageButton getDontClickButtons(Suits suits) {
      return suits.dont_click_buttons;
   }

   public static RelativeLayout getRootLayout(Suits suits) {
      return suits.root_relaytive;
   }

   public static int getRootWidth(Suits suits) {
      return suits.rootWidth;
   }

   public static int setRootWidth(Suits suits, int rootWidth) {
      suits.rootWidth = rootWidth;
      return rootWidth;
   }

   public static int getRootHeight(Suits suits) {
      return suits.rootHeight;
   }

   public static int setRootHeight(Suits suits, int rootHeight) {
      suits.rootHeight = rootHeight;
      return rootHeight;
   }

   /**
    * Becomes true only after setupZoom has created the detectors and set the touch listener.
    */
   public static boolean isZoomReady(Suits suits) {
      return suits.zoomSetupDone;
   }

   public static String getSelectedSuitPath(Suits suits) {
      return suits.selectedSuitPath;
   }

   public static String setSelectedSuitPath(Suits suits, String selectedSuitPath) {
      suits.selectedSuitPath = selectedSuitPath;
      return selectedSuitPath;
   }

   public static ImageView getZoomImageView(Suits suits) {
      return suits.imageview_zoom;
   }

   public static Boolean getUnflipped(Suits suits) {
      return suits.unflipped;
   }

   public static Boolean setUnflipped(Suits suits, Boolean unflipped) {
      suits.unflipped = unflipped;
      return unflipped;
   }

   public static Boolean getSuitPanelOpen(Suits suits) {
      return suits.suitPanelOpen;
   }

   public static Boolean setSuitPanelOpen(Suits suits, Boolean suitPanelOpen) {
      suits.suitPanelOpen = suitPanelOpen;
      return suitPanelOpen;
   }

   public static Boolean getBlazerPanelOpen(Suits suits) {
      return suits.blazerPanelOpen;
   }

   public static Boolean setBlazerPanelOpen(Suits suits, Boolean blazerPanelOpen) {
      suits.blazerPanelOpen = blazerPanelOpen;
      return blazerPanelOpen;
   }

   public static Boolean getTraditionalPanelOpen(Suits suits) {
      return suits.traditionalPanelOpen;
   }

   public static Boolean setTraditionalPanelOpen(Suits suits, Boolean traditionalPanelOpen) {
      suits.traditionalPanelOpen = traditionalPanelOpen;
      return traditionalPanelOpen;
   }

   public static Boolean getJacketPanelOpen(Suits suits) {
      return suits.jacketPanelOpen;
   }

   public static Boolean setJacketPanelOpen(Suits suits, Boolean jacketPanelOpen) {
      suits.jacketPanelOpen = jacketPanelOpen;
      return jacketPanelOpen;
   }

   /**
    * Returns Flagm unchanged; the activity argument is not read.
    */
   public static Boolean echoFlagValue(Suits suits, Boolean Flagm) {

      return Flagm;
   }

}
