/*
 * Opens the image from the "image_Uri" extra, keeps its Uri in imageUri, decodes it, and fits it
 * with scaleBitmap within the screen width and the height less 120 dp. If the open, the decode or
 * the scale fails, the activity closes. parentLayout is then resized to the bitmap and centred,
 * and the bitmap is handed to the DrawingView with erase off and zoom on. Buttons and three seek
 * bars get listeners built with this activity. The static accessors expose the state those
 * listeners share: the drawing view, bitmap, seek bars, handler, progress dialog, brush size and
 * offset.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;

import app.listeners.BlurApplyListener;
import app.listeners.BlurUnblurListener;
import app.listeners.BlurToggleListener;
import app.listeners.BlurZoomListener;
import app.listeners.BlurBackClickListener;
import app.listeners.BlurApplyDelayedListener;
import app.listeners.BlurBrushListener;
import app.listeners.BlurOffsetListener;
import app.listeners.BlurIntensityListener;

import com.example.maneditorapp.Utils.DrawingView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import womantraditionaldress.girldresssuit.womendress6.R;

public class Blur extends AppCompatActivity {

    /**
     * Drawing surface from the layout; it receives the scaled bitmap in onCreate.
     */
    public DrawingView mDrawingView;
    /**
     * Uri parsed from the intent extra and kept for the activity's lifetime.
     */
    public Uri imageUri;
    public Bitmap bitmap;
    public RelativeLayout parentLayout;
    public ImageButton backButton, doneButton, brushButton, zoomBlurButton, blurButton, unBlurButton;
    public ProgressDialog progressDialog;
    /**
     * selectedLayout is the highlighted button container and starts as the zoom-blur one.
     * seekbarLayout starts invisible.
     */
    public RelativeLayout selectedLayout, seekbarLayout;
    public int screenWidth;
    public int screenHeight;
    public float density;
    public SeekBar intensitySeekBar;
    /**
     * Last values stored through setBrushSize and setOffset; both stay 0 until then.
     */
    public int brushSize, offset;
    /**
     * Created while the activity is constructed on the main thread, so it posts work to the main
     * looper.
     */
    public Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance; it names the SharedPreferences file for the
     * back-press flag.
     */
    public static String prefsName = "OnBackPressed";
    public SeekBar brushSeekBar, offsetSeekBar;

    @Override
    public void onBackPressed() {
        // The flag is written before finish, and no confirmation dialog is shown on this screen.
        saveBlurFlag("true");
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        density = getResources().getDisplayMetrics().density;

        blurButton = (ImageButton) findViewById(R.id.blur);
        unBlurButton = (ImageButton) findViewById(R.id.un_blur);
        brushButton = (ImageButton) findViewById(R.id.brush);
        zoomBlurButton = (ImageButton) findViewById(R.id.zoom_blur);
        backButton = (ImageButton) findViewById(R.id.back);
        doneButton = (ImageButton) findViewById(R.id.done);
        mDrawingView = (DrawingView) findViewById(R.id.drawing);
        parentLayout = (RelativeLayout) findViewById(R.id.parenrlayout);
        seekbarLayout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        // Hidden at start and exposed through getSeekbarLayout.
        seekbarLayout.setVisibility(View.INVISIBLE);


        intensitySeekBar = (SeekBar) findViewById(R.id.intensity_seekbar);
        brushSeekBar = (SeekBar) findViewById(R.id.seek_brush);
        offsetSeekBar = (SeekBar) findViewById(R.id.seek_offset);
        InputStream is = null;
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        try {
            is = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        // decodeStream returns null for a null stream or for undecodable data. scaleBitmap then
        // returns null too, and the check below catches it.
        bitmap = BitmapFactory.decodeStream(is);
        CommonUtils.closeQuietly(is);
        // Example: a 1080x2160 screen at density 3.0 gives a 1080x1800 box, and a 4000x3000 photo
        // scales by min(0.27, 0.6) = 0.27 to 1080x810.
        bitmap = scaleBitmap(bitmap, screenWidth, (int) (screenHeight - density * 120.0f));
        if (bitmap == null) {
            super.finish();
            return;
        }
        // parentLayout gets the bitmap's exact size and is centred in its parent, so the drawing
        // area matches the image. The new params replace any size or rules the layout had before.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.setLayoutParams(layoutParams);

        // Note the argument order: height comes before width.
        mDrawingView.setCanvasBitmap(bitmap, bitmap.getHeight(), bitmap.getWidth());
        // Starts with the zoom-blur container highlighted, so the first onButtonFocusChanged call
        // resets it to button_default.
        selectedLayout = (RelativeLayout) findViewById(R.id.zoom_blur).getParent();
        selectedLayout.setBackgroundResource(R.drawable.gradient_selected);
        // The drawing view starts with erase off and zoom on, set before any listener is attached.
        mDrawingView.setErase(false);
        mDrawingView.zoomEnabled = true;
        // Each listener receives this activity; the static accessors below expose the shared
        // fields by instance.
        blurButton.setOnClickListener(new BlurApplyListener(this));
        unBlurButton.setOnClickListener(new BlurUnblurListener(this));
        brushButton.setOnClickListener(new BlurToggleListener(this));
        zoomBlurButton.setOnClickListener(new BlurZoomListener(this));
        backButton.setOnClickListener(new BlurBackClickListener(this));
        doneButton.setOnClickListener(new BlurApplyDelayedListener(this));
        // The brush and offset bars are tinted with colorPrimary and the intensity bar with white.
        // SRC_IN keeps each drawable's shape and replaces its colour.
        brushSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        brushSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setOnSeekBarChangeListener(new BlurBrushListener(this));

        offsetSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        offsetSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        offsetSeekBar.setOnSeekBarChangeListener(new BlurOffsetListener(this));


        intensitySeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        intensitySeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        intensitySeekBar.setOnSeekBarChangeListener(new BlurIntensityListener(this));
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled after super.onDestroy, and then the root layout's children are
        // detached without a layout pass.
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.blur_layout);

        relativeLayout.removeAllViewsInLayout();
        try {
            // Deletes the cache directory itself and all of its contents; failures are ignored.
            deleteRecursive(getCacheDir());  //for deleting cache
        }catch(Exception e){

        }
        // Both calls are requests that the runtime may treat as hints.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

    }

    /**
     * Same depth-first delete as in BlendMish. For cache/a/b.txt it deletes b.txt, then a, then
     * cache. It stops with false at the first failure, and null or a missing path also gives
     * false.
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
     * When isOut is true, the previous container goes back to button_default and v's parent, which
     * must be a RelativeLayout, is highlighted. When it is false, the highlight is removed but
     * selectedLayout keeps its reference.
     */
    public void onButtonFocusChanged(View v, boolean isOut) {
        if (isOut) {
            if (selectedLayout != null) {
                selectedLayout.setBackgroundResource(R.color.button_default);
            }
            selectedLayout = (RelativeLayout) v.getParent();
            selectedLayout.setBackgroundResource(R.drawable.gradient_selected);
            return;
        }
        if (selectedLayout != null) {
            selectedLayout.setBackgroundResource(R.color.button_default);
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
        // Only the front task is requested, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        return !taskList.isEmpty()
                && !taskList.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Fits the bitmap inside the box while keeping its aspect ratio: the smaller of the width and
     * height ratios is applied to both sides, and the results are truncated to int. Example:
     * 600x800 in a 1080x1800 box has ratios 1.8 and 2.25, so it grows to 1080x1440. A null bitmap
     * or any failure returns the input unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float targetWidth = (float) wantedWidth;
            float targetHeight = (float) wantedHeight;
            // On an exact size match the factors are skipped, but createScaledBitmap is still
            // called at that size.
            if (h != wantedHeight || w != wantedWidth) {
                float hFactor = targetWidth / ((float) w);
                float vFactor = targetHeight / ((float) h);
                if (hFactor < vFactor)
                    vFactor = hFactor;
                targetWidth = ((float) w) * vFactor;
                targetHeight = ((float) h) * vFactor;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);

        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Static accessors over the public fields. setBrushSize and setOffset return the progress they
     * stored.
     */
    public static ProgressDialog setProgressDialog(Blur blur, ProgressDialog progressDialog) {
        blur.progressDialog = progressDialog;
        return progressDialog;
    }

    public static RelativeLayout getSeekbarLayout(Blur blur) {
        return blur.seekbarLayout;
    }

    public static DrawingView getDrawingView(Blur blur) {
        return blur.mDrawingView;
    }

    public static Bitmap getBitmap(Blur blur) {
        return blur.bitmap;
    }

    public static SeekBar getIntensitySeekBar(Blur blur) {
        return blur.intensitySeekBar;
    }

    public static ProgressDialog getProgressDialog(Blur blur) {
        return blur.progressDialog;
    }

    /**
     * The handler created with the activity, for posting work to the main thread.
     */
    public static Handler getHandler(Blur blur) {
        return blur.handler;
    }

    public static int getBrushSize(Blur blur) {
        return blur.brushSize;
    }

    /**
     * The assignment's value is returned, so a caller can store the progress and use it in one
     * expression.
     */
    public static int setBrushSize(Blur blur, int progress) {
       return blur.brushSize = progress;
    }

    public static int getOffset(Blur blur) {
        return blur.offset;
    }

    public static int setOffset(Blur blur, int progress) {
        return blur.offset = progress;
    }

    /**
     * Writes PNG data to the fixed file Smarty/Temp/temp_100.png, so each call overwrites the
     * last. Returns a file Uri, or null for a null or recycled bitmap or a failed write.
     */
    public Uri saveBitmapToTemp(Bitmap mBitmap) {

        // Same path as BlendMish.saveBitmapToTemp, so the two activities overwrite one file.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            String path = String.valueOf(Environment.getExternalStorageDirectory());
            File folder = new File(path + "/Smarty/Temp");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File imageFile = new File(folder, String.format("%s_%d.png", "temp", 100));
            // Delete and recreate leaves an empty file. If deletion fails, opening the stream
            // still truncates it.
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
                // A false from compress becomes an exception, so the catch closes the stream and
                // returns null. The quality value 100 has no effect on lossless PNG.
                if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
                outputStream.close();
            } catch (Exception e) {
                CommonUtils.closeQuietly(outputStream);
                return null;
            }

            // Registers the path with MediaStore under its "mime_type" and "_data" columns. The
            // content Uri that insert returns is discarded, and the file Uri is returned instead.
            ContentValues values = new ContentValues(3);
            values.put("mime_type", "image/png");
            values.put("_data", imageFile.getAbsolutePath());
            Uri uri = Uri.fromFile(imageFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri;
        } else {
            return null;
        }

    }


    /**
     * Stores value under "isCommingfromPreviousActivity" in the OnBackPressed file; onBackPressed
     * calls it with "true".
     */
    public void saveBlurFlag(String value) {
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("isCommingfromPreviousActivity", value);
        editor.apply();
        editor.commit();
    }



}
