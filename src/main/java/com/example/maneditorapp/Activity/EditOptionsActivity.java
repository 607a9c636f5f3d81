/*
 * Shows the image named by the launching intent, fitted to the screen, and acts as the hub from
 * which the editing tools are started. A tap on a category shows a progress dialog and posts a
 * launcher runnable, built with this activity, to the shared handler 500 ms later. When a tool
 * returns RESULT_OK, onActivityResult replaces imageUri and redraws the preview, so later tools
 * and saves work on the newest edit. Static accessors expose the view, handler, URI, dialog and
 * save routine to the listener objects that receive this activity. onDestroy frees the bitmaps and
 * empties the cache directory.
 */
package com.example.maneditorapp.Activity;

import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdIds;
import app.ads.InterstitialManager;
import app.common.CommonUtils;
import app.listeners.AccessoriesLauncher;
import app.listeners.BgEraserLauncher;
import app.listeners.BlurLauncher;
import app.listeners.EffectsLauncher;
import app.listeners.FramesLaunchRunnable;
import app.listeners.MakeOverLaunchRunnable;
import app.listeners.HairStylesLauncher;
import app.listeners.SuitsLauncher;
import app.listeners.EditOptionsBackgroundClickListener;
import app.listeners.EditOptionsShareClickListener;
import app.paint.AssetBitmaps;
import app.paint.SeasonDbConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import womantraditionaldress.girldresssuit.womendress6.R;

public class EditOptionsActivity extends AppCompatActivity implements ComponentCallbacks2 {
    /**
     * Name of the shared preferences file that setPreviousActivityFlag writes to.
     */
    public static String prefsName = "OnBackPressed";
    public InterstitialManager interstitialManager;
    public ImageView galleryImage;
    public int requestCodeSeventyThreeAlt = 73;
    public int requestCodeSeventySevenAlt = 77;
    /**
     * Screen size in pixels from the display metrics. onCreate uses it as the box that the first
     * image is fitted into.
     */
    public int screenHeight;
    public int screenWidth;
    public int requestCodeSeventySeven = 77;
    /**
     * onActivityResult compares against this field and requestCodeSeventySeven, alongside the
     * literal codes 71, 72, 74, 75 and 76.
     */
    public int requestCodeSeventyThree = 73;
    /**
     * Holds the last FileNotFoundException caught in onActivityResult, replaced on each failure.
     */
    public FileNotFoundException exception;
    /**
     * The bitmap currently shown in galleryImage. Each tool result replaces it, and onDestroy
     * recycles it.
     */
    public Bitmap bitmap;
    public Bitmap bitmap_save;
    public ImageButton back;
    public Uri imageUri;
    public ImageButton save;
    /**
     * Created during construction, so it posts to the thread that creates the activity, which is
     * the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Replaced by a new dialog on every category tap. Listeners reach the latest one through
     * getProgressDialog.
     */
    public ProgressDialog progressDialog;

    // Accessors used by the listener classes
    public static ImageButton getBack(EditOptionsActivity activity) {
        return activity.back;
    }

    public static Handler getHandler(EditOptionsActivity activity) {
        return activity.handler;
    }

    public static ImageView getGalleryImage(EditOptionsActivity activity) {
        return activity.galleryImage;
    }

    public static Uri getImageUri(EditOptionsActivity activity) {
        return activity.imageUri;
    }

    /**
     * Returns the written PNG file, or null when saveBitmapToStorage could not write it.
     */
    public static File saveBitmapToFile(EditOptionsActivity activity, Bitmap bitmap) {
        return activity.saveBitmapToStorage(bitmap);
    }

    public static ProgressDialog getProgressDialog(EditOptionsActivity activity) {
        return activity.progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_options);
        // Runs on every creation, so the flag reads "false" while this screen is alive.
        setPreviousActivityFlag("false");
        // The instance is not kept. Only the constructor's effects matter here.
        new SeasonDbConfig(this);
        this.interstitialManager = new InterstitialManager(this, true, AdIds.bannerAdId);
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.out_put_image);
        this.galleryImage = (ImageView) findViewById(R.id.gallery_image);
        this.back = (ImageButton) findViewById(R.id.back);
        this.save = (ImageButton) findViewById(R.id.save);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        this.screenWidth = displaymetrics.widthPixels;
        this.screenHeight = displaymetrics.heightPixels;
        // The launching intent must carry the image location as a string extra under "image_Uri".
        // onActivityResult replaces imageUri with each edited image an editor returns.
        this.imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(this.imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.bitmap = BitmapFactory.decodeStream(in);
        CommonUtils.closeQuietly(in);
        // scaleBitmap catches the exception a null bitmap raises and returns its argument, so a
        // failed decode still reaches the check as null.
        this.bitmap = scaleBitmap(this.bitmap, this.screenWidth, this.screenHeight);
        if (this.bitmap == null) {
            // finish() only schedules closing, so the statements after this block still run.
            super.finish();
        }
        this.galleryImage.setImageBitmap(this.bitmap);
        this.back.setOnClickListener(new EditOptionsBackgroundClickListener(this));
        this.save.setOnClickListener(new EditOptionsShareClickListener(this));
    }

    /**
     * Every known button id shows a modal dialog, then posts its launcher with a 500 ms delay, so
     * the launcher runs after this click returns. Any other id does nothing.
     */
    public void onClickCategories(View view) {
        switch (view.getId()) {
            case R.id.accessories:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new AccessoriesLauncher(this), 500);
                return;
            case R.id.background_changer:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new BgEraserLauncher(this), 500);
                return;
            case R.id.blur_activity:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new BlurLauncher(this), 500);
                return;
            case R.id.effects:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new EffectsLauncher(this), 500);
                return;
            case R.id.frames:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new FramesLaunchRunnable(this), 500);
                return;
            case R.id.makeover:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new MakeOverLaunchRunnable(this), 500);
                return;
            case R.id.man_styles:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new HairStylesLauncher(this), 500);
                return;
            case R.id.suits:
                this.progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
                this.handler.postDelayed(new SuitsLauncher(this), 500);
                return;
            default:
                return;
        }
    }

    /**
     * A RESULT_OK from a tool carries the edited image's URI in "erase_image". It becomes imageUri,
     * so the next tool and Save start from it, and it is shown here. Any other result keeps the
     * current image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputStream in = null;
        // Each branch reads the edited image's URI from the "erase_image" extra, and only request
        // code 71 checks that data is non-null first.
        if (requestCode == 71 && resultCode == RESULT_OK && data != null) {
            // Both log lines use Log.e with fixed tags and print the received URI and bitmap.
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            Log.e("sad", "onActivityResult: " + this.imageUri);
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                Log.e("sazd", "onActivityResult: " + this.bitmap);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == 72 && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == this.requestCodeSeventyThree && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == this.requestCodeSeventyThree && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == 74 && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == 75 && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == 76 && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == this.requestCodeSeventySeven && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        } else if (requestCode == this.requestCodeSeventySevenAlt && resultCode == RESULT_OK) {
            this.imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try {
                in = getContentResolver().openInputStream(this.imageUri);
            } catch (FileNotFoundException e) {
                this.exception = e;
                this.exception.printStackTrace();
                this.bitmap = BitmapFactory.decodeStream(null);
                this.galleryImage.setImageBitmap(this.bitmap);
            }
        }
        // Shows the image a branch above opened. Unlike in onCreate, the decoded bitmap is not
        // fitted to the screen here.
        if (in != null) {
            this.bitmap = BitmapFactory.decodeStream(in);
            CommonUtils.closeQuietly(in);
            this.galleryImage.setImageBitmap(this.bitmap);
        }
    }

    /**
     * Fits the bitmap inside the wanted box and keeps its aspect ratio by using the smaller axis
     * ratio for both sides. It can enlarge a small image as well as shrink a large one. Example:
     * 2000×1000 into 1080×1920 gives ratios 0.54 and 1.92, so 0.54 is used and the result is
     * 1080×540. Any exception, such as from a null bitmap or a zero target size, returns the input
     * unchanged.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            float xScale;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // An exact size match keeps the dimensions, and the bitmap is still passed through
            // createScaledBitmap.
            if (height == wantedHeight && width == wantedWidth) {
                xScale = 1.0f;
            } else {
                float xScale2 = ((float) wantedWidth) / ((float) width);
                float yScale = ((float) wantedHeight) / ((float) height);
                if (xScale2 < yScale) {
                    xScale = xScale2;
                } else {
                    xScale = yScale;
                }
                // The casts truncate. For example, 999 × 0.54 = 539.46 becomes 539, so a side can
                // come out one pixel short of the box.
                width = (int) (((float) width) * xScale);
                height = (int) (((float) height) * xScale);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG into a folder named after the app_name string on external storage,
     * creating the folder if needed. Returns null when the file could not be written.
     */
    public final File saveBitmapToStorage(Bitmap bitmap) {
        String sdCard = String.valueOf(Environment.getExternalStorageDirectory());
        // The folder name comes from an app_name string in another package's R class, not this
        // app's R.
        String appName = getResources().getString(com.zomato.photofilters.R.string.app_name);
        File imageDir = new File(sdCard + "/" + appName);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // The name uses a random int rather than a clock value, and it may be negative, as in
        // "Img-1234.png". The same number is stored in AssetBitmaps.savedImageNumber.
        long imageNumber = new Random().nextInt();
        File imgFile = new File(imageDir, "Img" + imageNumber + ".png");
        AssetBitmaps.savedImageNumber = imageNumber;
        // A file left by an earlier save that drew the same number is removed before writing.
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The stream is flushed and closed first. A false result then goes to the IOException
            // branch, so the caller gets null and no toast is shown.
            if (!written) throw new IOException("PNG not written");
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_msg), Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            // Reached when the folder or file cannot be opened for writing. Nothing is written,
            // and the method returns null.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imgFile;
    }

    /**
     * Stores the given string under isCommingfromPreviousActivity. apply() queues the write in the
     * background, and commit() then writes the same edit synchronously.
     */
    public void setPreviousActivityFlag(String value) {
        SharedPreferences.Editor loEditor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        loEditor.putString("isCommingfromPreviousActivity", value);
        loEditor.apply();
        loEditor.commit();
    }

    /**
     * Recycles both bitmaps and clears their fields. It then removes the views inside
     * editOption_layout, deletes the cache directory tree and asks the runtime to finalize and
     * collect. Errors during cache deletion are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        if (this.bitmap_save != null) {
            this.bitmap_save.recycle();
            this.bitmap_save = null;
        }
        ((RelativeLayout) findViewById(R.id.editOption_layout)).removeAllViewsInLayout();
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Deletes depth first: every entry of a directory is removed before the directory itself. The
     * first entry that fails stops the walk and returns false, and the remaining entries stay.
     * Example: for cache/a/b.txt it deletes b.txt, then a, then cache. A plain file is deleted
     * directly. null, or a path that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursively(File dir) {
        boolean z = true;
        if (dir != null && dir.isDirectory()) {
            String[] list = dir.list();
            int length = list.length;
            int i = 0;
            while (i < length) {
                if (deleteRecursively(new File(dir, list[i]))) {
                    i++;
                } else {
                    z = false;
                    return z;
                }
            }
            z = dir.delete();
        } else if (dir == null || !dir.isFile()) {
            z = false;
        } else {
            z = dir.delete();
        }
        return z;
    }

    @Override
    public void onBackPressed() {
        // Closes the screen at once, with no confirmation.
        finish();
    }
}
