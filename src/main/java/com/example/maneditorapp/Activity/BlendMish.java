/*
 * Opens the image from the "image_Uri" extra, decodes it, and fits it with scaleBitmap within the
 * screen width and the screen height less 100 dp. If the open, the decode or the scale fails, the
 * activity closes. The scaled bitmap is wrapped in a DrawPanel, and paintLayout is resized to it.
 * captureScreenshot later renders that layout back into a bitmap, which saveBitmapToTemp can write
 * as a PNG. Whether the help button shows depends on the "isWatchedHelpScreen" preference, and
 * onDestroy recycles the bitmaps, strips the root layout and empties the cache directory.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.listeners.MishClickListener;
import app.listeners.MishProgressClickListener;
import app.listeners.MishYesListener;
import app.listeners.MishSeekListener;
import app.listeners.BlendMishCloseListener;
import app.paint.DrawPanel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Screen that loads the image named by the "image_Uri" string extra, fits it to the screen and
 * shows it in a DrawPanel with a brush size seek bar.
 */
public class BlendMish extends AppCompatActivity {

    /**
     * Decoded image after scaling to the screen; the DrawPanel is built on it and onDestroy
     * recycles it.
     */
    public Bitmap bitmap;
    public Bitmap backupBitmap;
    /**
     * Created in onCreate and replaceable through setBlendView.
     */
    public DrawPanel blendView;
    public ImageButton backButton, doneButton,helpButton;
    /**
     * Not created here; it is assigned only through setProgressDialog and read through
     * getProgressDialog.
     */
    public ProgressDialog progressDialog;
    /**
     * paintLayout holds the DrawPanel and is sized to the bitmap. selectedLayout is the button
     * container last highlighted by onButtonFocusChanged, and is null until the first highlight.
     */
    public RelativeLayout paintLayout, selectedLayout;
    public int screenHeight, screenWidth;
    /**
     * Display density in pixels per dp, used to subtract 100 dp from the height the image may
     * take.
     */
    public float density;
    /**
     * Name of the SharedPreferences file that holds the help-screen flag.
     */
    public String prefsName = "FirstTimeOnly";
    public SeekBar brushSeekBar;



    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blend_mish);
        paintLayout = findViewById(R.id.paintlayout);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        brushSeekBar = findViewById(R.id.seek_thresold);

        helpButton = findViewById(R.id.help);
        TextView backText = findViewById(R.id.back_text);
        TextView doneText = findViewById(R.id.done_text);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        this.screenWidth = displaymetrics.widthPixels;
        this.screenHeight = displaymetrics.heightPixels;
        density = getResources().getDisplayMetrics().density;
        // Stays null if the content resolver cannot open the Uri; BitmapFactory.decodeStream then
        // returns null.
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        bitmap = BitmapFactory.decodeStream(is);
        CommonUtils.closeQuietly(is);
        // Example: a 1080x1920 screen at density 2.0 gives a 1080x1720 box, and a 2000x1000 image
        // scales by min(0.54, 1.72) = 0.54 to 1080x540. A null bitmap makes scaleBitmap return
        // null through its swallowed exception.
        bitmap = scaleBitmap(bitmap,screenWidth,(int) (screenHeight - this.density * 100.0f));
        // Null here means the open, the decode or the scale failed, so the activity closes before
        // any view uses the bitmap.
        if (this.bitmap == null) {
            super.finish();
            return;
        }
        blendView = new DrawPanel(this, this.bitmap);
        paintLayout.addView(this.blendView);
        // The layout takes the bitmap's exact pixel size, so the panel area and a later
        // captureScreenshot match the scaled image.
        paintLayout.getLayoutParams().width =  bitmap.getWidth();
        paintLayout.getLayoutParams().height = bitmap.getHeight();

        // Each listener is built with this activity; the static accessors below expose its fields
        // by instance.
        this.backButton.setOnClickListener(new MishClickListener(this));
        this.doneButton.setOnClickListener(new MishProgressClickListener(this));
        try {
            // readWatchedHelpScreen returns null until saveWatchedHelpScreen has run. equals on
            // null throws, and the empty catch then leaves the help button visible.
            if (readWatchedHelpScreen().equals("yes")) {
                helpButton.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){}
        helpButton.setOnClickListener(new MishYesListener(this));
        // Track and thumb are tinted white with SRC_IN, which keeps each drawable's shape and
        // replaces its colour.
        brushSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        brushSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        brushSeekBar.setProgress(10);
        brushSeekBar.setMax(25);
        brushSeekBar.setOnSeekBarChangeListener(new MishSeekListener(this));


    }
    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled by back or by an outside touch, so the user must choose.
        // "No" has no listener and only dismisses, and "Yes" goes to a BlendMishCloseListener
        // built with this activity. The back press itself does not finish the activity.
        new AlertDialog.Builder(this).setMessage("    Do you want to exit ? ").setCancelable(false).setPositiveButton("Yes", new BlendMishCloseListener(this)).setNegativeButton("No", null).show();
    }

    /**
     * Fits the bitmap inside wantedWidth x wantedHeight while keeping its aspect ratio: the
     * smaller of the two ratios scales both sides, and the results are truncated to int. Example:
     * a 1000x3000 image in a 1080x1700 box has ratios 1.08 and 0.567, so it becomes 566x1700.
     * Smaller images are enlarged the same way, and any exception, including one from a null
     * bitmap, returns the input unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scaledWidth = wantedWidth;
            float scaledHeight = wantedHeight;
            // When the size already matches, the factors are skipped, but createScaledBitmap still
            // runs at the same size.
            if (h != wantedHeight || w != wantedWidth) {
                float hFactor = scaledWidth / w;
                float vFactor = scaledHeight / h;
                if (hFactor < vFactor)
                    vFactor = hFactor;//this will scale as per parent width
                scaledWidth = w * vFactor;
                scaledHeight = h * vFactor;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);

        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG to the fixed file Smarty/Temp/temp_100.png under external storage,
     * so each call overwrites the previous one. It inserts the path into MediaStore and returns a
     * file Uri. Returns null for a null or recycled bitmap, or when the file cannot be written.
     */
    public Uri saveBitmapToTemp(Bitmap mBitmap) {

        if (mBitmap != null && !mBitmap.isRecycled()) {
            String path = String.valueOf(Environment.getExternalStorageDirectory());
            File folder = new File(path + "/Smarty/Temp");
            if (!folder.exists()) {
                // The mkdirs result is not checked; a failure shows up as the FileOutputStream
                // exception below, which returns null.
                folder.mkdirs();
            }
            File imageFile = new File(folder, String.format("%s_%d.png", "temp", 100));
            // The old file is deleted and recreated empty. If deletion fails, opening the stream
            // below still truncates it.
            if (imageFile.exists() && imageFile.delete()) {
                try {
                    imageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imageFile);
                // A false from compress becomes an exception, so the same catch closes the stream
                // and returns null. The quality value 100 has no effect on lossless PNG.
                if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
                outputStream.close();
            } catch (Exception e) {
                CommonUtils.closeQuietly(outputStream);
                return null;
            }

            // "mime_type" and "_data" are the MediaStore column names for the MIME type and the
            // file path; the 3 is only an initial size.
            ContentValues values = new ContentValues(3);
            values.put("mime_type", "image/png");
            values.put("_data", imageFile.getAbsolutePath());
            Uri uri = Uri.fromFile(imageFile.getAbsoluteFile());
            // The content Uri returned by insert is discarded, and callers get the file Uri built
            // above.
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("imageFile" + imageFile);
            return uri;
        } else {
            return null;
        }

    }


    @Override
    public void onDestroy() {
        // Bitmaps are recycled after super.onDestroy, so nothing may draw them after this point.
        super.onDestroy();

        if (backupBitmap != null) {
            backupBitmap.recycle();
            backupBitmap = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // removeAllViewsInLayout detaches the root layout's children without requesting a new
        // layout pass.
        RelativeLayout relativeLayout = findViewById(R.id.blendmish_layout);

        relativeLayout.removeAllViewsInLayout();
        try {
            // Deletes the whole cache directory, including the directory itself; any failure is
            // ignored.
            deleteRecursive(getCacheDir());  //for deleting cache
        }catch(Exception e){

        }
        // Requests finalization and a garbage collection, both of which the runtime may treat as
        // hints.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

    }

    /**
     * Deletes depth first, so a directory's children go before the directory itself. It stops with
     * false at the first child that cannot be deleted and leaves the rest in place. It also
     * returns false for null or for a path that is neither a file nor a directory, such as one
     * that does not exist.
     */
    public static boolean deleteRecursive(File f) {
        if (f != null && f.isDirectory()) {
            for (String child : f.list()) {
                if (!deleteRecursive(new File(f,child))) {
                    return false;
                }
            }
            return f.delete();
        } else if (f != null && f.isFile()) {
            return f.delete();
        } else {
            return false;
        }
    }



    /**
     * At most one button container is highlighted at a time. When highlight is true, the previous one
     * is reset and v's parent, which must be a RelativeLayout, becomes the highlighted one. When
     * highlight is false, the highlight is cleared but the reference is kept.
     */
    public void onButtonFocusChanged(View v, boolean highlight) {
        if (highlight) {
            if (this.selectedLayout != null) {
                this.selectedLayout.setBackgroundResource(R.color.button_default);
            }
            // The cast requires v's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            this.selectedLayout = (RelativeLayout) v.getParent();
            this.selectedLayout.setBackgroundResource(R.drawable.gradient_selected);
            return;
        }
        // The reference is kept, so the next highlight resets this same container again.
        if (this.selectedLayout != null) {
            this.selectedLayout.setBackgroundResource(R.color.button_default);
        }
    }

    /**
     * Returns true when the topmost task belongs to another package.
     *
     * @param context
     * @return
     */
    public boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is requested, and an empty list yields false, so the app then counts
        // as in the foreground.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        return !taskList.isEmpty()
                && !taskList.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Stores value under "isWatchedHelpScreen" in the FirstTimeOnly file; onCreate hides the help
     * button only for the exact string "yes".
     */
    public void saveWatchedHelpScreen(String value) {
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("isWatchedHelpScreen", value);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    public String readWatchedHelpScreen() {
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String checkFirst = sharedPreferences.getString("isWatchedHelpScreen", null);
        System.out.println("!!!!!!!!!!!!! checkFirst " + checkFirst);
        return checkFirst;
    }

    /**
     * The static accessors take the activity explicitly, so code holding a BlendMish reference
     * reads and writes its fields through them. Each setter returns the value it stored.
     */
    public static RelativeLayout getPaintLayout(BlendMish blendMish) {
        return blendMish.paintLayout;
    }

    public static DrawPanel getBlendView(BlendMish blendMish) {
        return blendMish.blendView;
    }

    public static Bitmap getBitmap(BlendMish blendMish) {
        return blendMish.bitmap;
    }

    public static ProgressDialog getProgressDialog(BlendMish blendMish) {
        return blendMish.progressDialog;
    }

    public static ImageButton getHelpButton(BlendMish blendMish) {
        return blendMish.helpButton;
    }

    public static DrawPanel setBlendView(BlendMish blendMish, DrawPanel blendView) {
        blendMish.blendView = blendView;
        return blendView;
    }

    public static ProgressDialog setProgressDialog(BlendMish blendMish, ProgressDialog progressDialog) {
        blendMish.progressDialog = progressDialog;
        return progressDialog;
    }



    /**
     * Renders paintLayout and its children into a new ARGB_8888 bitmap of the layout's measured
     * size, so areas the children leave undrawn stay transparent.
     */
    public Bitmap captureScreenshot()  {
        Bitmap bitmap = null;
        try {
            RelativeLayout relativeLayout = findViewById(R.id.paintlayout);
            // The background is set transparent first and stays that way after the capture.
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            // Before the layout has been measured its size is 0, so createBitmap throws; the
            // exception is logged and null is returned.
            bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            relativeLayout.draw(c);
            return bitmap;

        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }



}
