/*
 * Hosts an EraserView built from the image named by the launching intent. The image is fitted to
 * the screen width and to the screen height minus 120 dp. Zoom, auto-erase, erase and repair modes
 * are switched by listener objects that each receive this activity and reach its view, handler,
 * bitmap, dialog, URI and checkerboard flag through static getters and setters. setModeSelected
 * and setButtonSelected move a highlight between button parents, and updateOptionsVisibility shows
 * the option panels that match the view's mode flags. saveTempBitmap writes a PNG and points
 * imageUri at it. onDestroy frees the bitmap, clears the view's undo and redo stacks and empties
 * the cache directory.
 */
package com.example.maneditorapp.Activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtils;
import app.listeners.EraserOffsetSeekListener;
import app.listeners.EraserThresholdListener;
import app.listeners.EraserSmoothnessListener;
import app.listeners.EraserCancelListener;
import app.listeners.EraserCloseListener;
import app.listeners.EraserApplyListener;
import app.listeners.EraserDelayedApplyListener;
import app.listeners.EraserProcessListener;
import app.listeners.EraserModeTwoListener;
import app.listeners.EraserModeZeroListener;
import app.listeners.EraserModeOneListener;
import app.listeners.EraserZoomModeListener;
import app.listeners.EraserTransparentListener;
import app.listeners.EraserStrokeSeekListener;
import app.paint.EraserView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import womantraditionaldress.girldresssuit.womendress6.R;

public class Eraser extends AppCompatActivity {
    /**
     * Parent layout of the highlighted mode button. setModeSelected moves the highlight from it to
     * another parent.
     */
    public RelativeLayout selectedModeLayout;
    /**
     * Parent layout of the last highlighted action button, managed by setButtonSelected.
     */
    public RelativeLayout selectedButtonLayout;
    /**
     * Copied from the intent's isComingFrom extra and only exposed through getIsComingFrom in this
     * file.
     */
    public String isComingFrom;
    public LinearLayout brushOffsetLayout;
    public EraserView eraserView;
    public RelativeLayout mainLayout;
    public Bitmap bitmap;
    public ProgressDialog progressDialog;
    public ImageButton autoEraserButton;
    public RelativeLayout rootLayout;
    public ImageButton eraserButton;
    public SeekBar brushSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar smoothnessSeekBar;
    public SeekBar thresholdSeekBar;
    public RelativeLayout smoothnessLayout;
    public ImageButton zoomButton;
    public RelativeLayout thresholdLayout;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton doneButton;
    public ImageButton bgColorButton;
    public ImageButton repairButton;
    /**
     * Starts false. This file changes it only through setSecondCheckerboardShown.
     */
    public boolean secondCheckerboardShown = false;
    /**
     * First the intent's image. After saveTempBitmap it is the temp file's URI, or null if that
     * write failed.
     */
    public Uri imageUri = null;
    public Handler handler = new Handler();

    // Accessors used by the listener classes
    public static EraserView getEraserView(Eraser eraser) {
        return eraser.eraserView;
    }

    public static Handler getHandler(Eraser eraser) {
        return eraser.handler;
    }

    public static ProgressDialog getProgressDialog(Eraser eraser) {
        return eraser.progressDialog;
    }

    public static Bitmap getBitmap(Eraser eraser) {
        return eraser.bitmap;
    }

    public static String getIsComingFrom(Eraser eraser) {
        return eraser.isComingFrom;
    }

    public static Uri getImageUri(Eraser eraser) {
        return eraser.imageUri;
    }

    public static boolean getSecondCheckerboardShown(Eraser eraser) {
        return eraser.secondCheckerboardShown;
    }

    public static ImageButton getBgColorButton(Eraser eraser) {
        return eraser.bgColorButton;
    }

    @Override
    public void onBackPressed() {
        // setCancelable(false) means back or an outside touch does not dismiss the dialog, so the
        // user must answer Yes or No, and each answer goes to its own listener.
        new AlertDialog.Builder(this).setMessage("    Do you want to exit ? ").setCancelable(false)
                .setPositiveButton("Yes", new EraserCloseListener(this)).setNegativeButton("No", new EraserCancelListener(this)).show();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        this.autoEraserButton = (ImageButton) findViewById(R.id.auto_eraser);
        this.eraserButton = (ImageButton) findViewById(R.id.eraser);
        this.repairButton = (ImageButton) findViewById(R.id.repair);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom);
        this.bgColorButton = (ImageButton) findViewById(R.id.bg_color);
        this.undoButton = (ImageButton) findViewById(R.id.undo);
        this.redoButton = (ImageButton) findViewById(R.id.redo);
        this.doneButton = (ImageButton) findViewById(R.id.done_eraser);
        this.brushOffsetLayout = (LinearLayout) findViewById(R.id.brush_offset_layout);
        this.thresholdLayout = (RelativeLayout) findViewById(R.id.threshold_layout);
        this.smoothnessLayout = (RelativeLayout) findViewById(R.id.smoothness_layout);
        this.brushSeekBar = (SeekBar) findViewById(R.id.seek_brush);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.seek_offset);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.seek_threshold);
        this.smoothnessSeekBar = (SeekBar) findViewById(R.id.seek_smoothness);
        // The zoom button's parent starts highlighted as the selected mode, matching gestureEnabled
        // being the only mode turned on below. The undo button's parent is only recorded as the
        // current button layout and keeps the default background.
        this.selectedModeLayout = (RelativeLayout) findViewById(R.id.zoom).getParent();
        this.selectedModeLayout.setBackgroundResource(R.drawable.gradient_selected);
        this.selectedButtonLayout = (RelativeLayout) findViewById(R.id.undo).getParent();
        this.selectedButtonLayout.setBackgroundResource(R.color.button_default);
        String auto_erase_image = getIntent().getStringExtra("image_Uri");
        // Both values come from the launching intent, and neither is checked before use.
        this.isComingFrom = getIntent().getStringExtra("isComingFrom");
        this.imageUri = Uri.parse(auto_erase_image);
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(this.imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.bitmap = BitmapFactory.decodeStream(in);
        CommonUtils.closeQuietly(in);
        // finish() only schedules closing, so onCreate returns here when nothing was decoded.
        if (this.bitmap == null) {
            super.finish();
            return;
        }
        // Fits the image into the screen width by the height minus 120 dp. Example: a 1080×1920
        // screen at density 3 gives a 1080×1560 box. A 3000×4000 photo then has ratios 0.36 and
        // 0.39, so it is scaled by 0.36 to 1080×1440.
        this.bitmap = scaleBitmap(this.bitmap, getResources().getDisplayMetrics().widthPixels, (int) (((float) getResources().getDisplayMetrics().heightPixels) - (getResources().getDisplayMetrics().density * 120.0f)));
        // The view receives the scaled bitmap, and this.bitmap still refers to that same object,
        // which onDestroy recycles.
        this.eraserView = new EraserView(this, this.bitmap);
        this.rootLayout.addView(this.eraserView);
        // Zoom mode starts on while auto-erase, erase and repair modes start off. With no mode set,
        // updateOptionsVisibility(true) leaves the panels unchanged.
        this.eraserView.updatePaintColors(false, false);
        this.eraserView.autoEraseMode = false;
        this.eraserView.eraseMode = false;
        this.eraserView.gestureEnabled = true;
        this.eraserView.repairMode = false;
        this.undoButton.setOnClickListener(new EraserApplyListener(this));
        this.redoButton.setOnClickListener(new EraserDelayedApplyListener(this));
        this.doneButton.setOnClickListener(new EraserProcessListener(this));
        this.autoEraserButton.setOnClickListener(new EraserModeTwoListener(this));
        this.eraserButton.setOnClickListener(new EraserModeZeroListener(this));
        this.repairButton.setOnClickListener(new EraserModeOneListener(this));
        this.zoomButton.setOnClickListener(new EraserZoomModeListener(this));
        this.bgColorButton.setOnClickListener(new EraserTransparentListener(this));
        // Hidden panels keep their layout space.
        this.thresholdLayout.setVisibility(View.INVISIBLE);
        this.brushOffsetLayout.setVisibility(View.INVISIBLE);
        this.smoothnessLayout.setVisibility(View.INVISIBLE);
        // Seek bar ranges and start values: brush 0–100 at 30, offset 0–200 at 100, threshold 0–50
        // at 20, smoothness 0–40 at 15.
        this.brushSeekBar.setMax(100);
        this.brushSeekBar.setProgress(30);
        // SRC_IN keeps each drawable's shape and replaces its colour with colorPrimary, on both
        // the track and the thumb.
        this.brushSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.brushSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.brushSeekBar.setOnSeekBarChangeListener(new EraserStrokeSeekListener(this));
        this.offsetSeekBar.setMax(200);
        // 100 of 200 puts the offset thumb at the middle of its range.
        this.offsetSeekBar.setProgress(100);
        this.offsetSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.offsetSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.offsetSeekBar.setOnSeekBarChangeListener(new EraserOffsetSeekListener(this));
        this.thresholdSeekBar.setMax(50);
        this.thresholdSeekBar.setProgress(20);
        this.thresholdSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.thresholdSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraserThresholdListener(this));
        this.smoothnessSeekBar.setMax(40);
        this.smoothnessSeekBar.setProgress(15);
        this.smoothnessSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.smoothnessSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.smoothnessSeekBar.setOnSeekBarChangeListener(new EraserSmoothnessListener(this));
    }

    @Override
    public void onDestroy() {
        // Releases the bitmap and nulls the field. It then removes every view from the layout
        // found under rootRelative12, clears both of the view's history stacks, deletes the cache
        // tree and requests finalization and a collection. Errors from the cache deletion are
        // ignored.
        super.onDestroy();
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        // rootLayout is looked up again under rootRelative12, which is a different id from the
        // rootLayout found in onCreate.
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootRelative12);
        this.rootLayout.removeAllViews();
        this.eraserView.redoStack.clear();
        this.eraserView.undoStack.clear();
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Like the other static setters here, it returns the value it stored, so a listener can assign
     * and use it in one expression.
     */
    public static ProgressDialog setProgressDialog(Eraser eraser, ProgressDialog progressDialog) {
        eraser.progressDialog = progressDialog;
        return progressDialog;
    }

    /**
     * With true, the previous button parent goes back to button_default and v's parent becomes
     * highlighted and recorded. That parent must be a RelativeLayout, or the cast throws
     * ClassCastException. With false, the recorded parent is only un-highlighted and stays
     * recorded.
     */
    public void setButtonSelected(View v, boolean isSelected) {
        if (isSelected) {
            if (this.selectedButtonLayout != null) {
                this.selectedButtonLayout.setBackgroundResource(R.color.button_default);
            }
            this.selectedButtonLayout = (RelativeLayout) v.getParent();
            this.selectedButtonLayout.setBackgroundResource(R.drawable.gradient_selected);
            return;
        }
        if (this.selectedButtonLayout != null) {
            this.selectedButtonLayout.setBackgroundResource(R.color.button_default);
        }
    }

    public static Bitmap setBitmap(Eraser eraser, Bitmap bitmap) {
        eraser.bitmap = bitmap;
        return bitmap;
    }

    public static boolean setSecondCheckerboardShown(Eraser eraser, boolean secondCheckerboardShown) {
        eraser.secondCheckerboardShown = secondCheckerboardShown;
        return secondCheckerboardShown;
    }

    /**
     * Removes the children of a directory before the directory itself and returns false at the
     * first entry that cannot be deleted, leaving the remaining entries in place. Example:
     * cache/x/y.png removes y.png, then x, then cache. A plain file is deleted directly, and null
     * or a missing path gives false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] list = dir.list();
            int length = list.length;
            int i = 0;
            while (i < length) {
                if (deleteRecursively(new File(dir, list[i]))) {
                    i++;
                } else {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }

    // Shows the option panels that belong to the view's current mode
    public void updateOptionsVisibility(boolean switching) {
        // With false, all three panels end up hidden, because this branch falls through to the
        // last line, which hides smoothness.
        if (!switching) {
            this.thresholdLayout.setVisibility(View.INVISIBLE);
            this.brushOffsetLayout.setVisibility(View.INVISIBLE);
        } else if (this.eraserView.autoEraseMode) {
            this.thresholdLayout.setVisibility(View.VISIBLE);
            this.brushOffsetLayout.setVisibility(View.VISIBLE);
        } else if (this.eraserView.eraseMode) {
            // Only erase mode shows the smoothness panel. It returns early so the last line does
            // not hide the panel again.
            this.thresholdLayout.setVisibility(View.INVISIBLE);
            this.brushOffsetLayout.setVisibility(View.VISIBLE);
            this.smoothnessLayout.setVisibility(View.VISIBLE);
            return;
        } else if (this.eraserView.repairMode) {
            // Repair shows only the offset panel. The last line then hides smoothness.
            this.thresholdLayout.setVisibility(View.INVISIBLE);
            this.brushOffsetLayout.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        this.smoothnessLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Works like setButtonSelected, but tracks the mode highlight in selectedModeLayout.
     */
    public void setModeSelected(View v, boolean isSelected) {
        if (isSelected) {
            if (this.selectedModeLayout != null) {
                this.selectedModeLayout.setBackgroundResource(R.color.button_default);
            }
            this.selectedModeLayout = (RelativeLayout) v.getParent();
            this.selectedModeLayout.setBackgroundResource(R.drawable.gradient_selected);
            return;
        }
        if (this.selectedModeLayout != null) {
            this.selectedModeLayout.setBackgroundResource(R.color.button_default);
        }
    }

    // True when the top activity of the running task belongs to another package
    public boolean isInBackground(Context context) {
        // Since Android 5.0, getRunningTasks reports only the caller's own tasks, and an empty list
        // counts as foreground.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1);
        // The top entry's package is compared with this app's package, so only another app's
        // activity on top counts as background.
        return !runningTasks.isEmpty()
                && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Scales realImage by the smaller of the width and height ratios, so it fits the box and keeps
     * its shape. Example: 500×400 into 1080×1560 gives ratios 2.16 and 3.9, so the image is
     * enlarged to 1080×864. Any exception returns realImage unchanged.
     */
    public Bitmap scaleBitmap(Bitmap realImage, int maxImageSize, int maxImageHeight) {
        float ratio;
        Bitmap newBitmap;
        try {
            int width = realImage.getWidth();
            int height = realImage.getHeight();
            if (height == maxImageHeight && width == maxImageSize) {
                ratio = 1.0f;
            } else {
                float ratioX = ((float) maxImageSize) / ((float) width);
                float ratioY = ((float) maxImageHeight) / ((float) height);
                if (ratioX < ratioY) {
                    ratio = ratioX;
                } else {
                    ratio = ratioY;
                }
                width = (int) (((float) width) * ratio);
                height = (int) (((float) height) * ratio);
            }
            newBitmap = Bitmap.createScaledBitmap(realImage, width, height, true);
        } catch (Exception e) {
            newBitmap = realImage;
        }
        return newBitmap;
    }

    /**
     * Does nothing for a null or recycled bitmap. Otherwise it writes a PNG to Smarty/Temp on
     * external storage, points imageUri at that file and adds a MediaStore row for it. When the
     * file cannot be written, imageUri is set to null and no row is added.
     */
    public void saveTempBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            String sdCard = String.valueOf(Environment.getExternalStorageDirectory());
            File tempDir = new File(sdCard + "/Smarty/Temp");
            tempDir.mkdirs();
            new Random().nextInt(1000);
            // The file name is fixed as temp_100.png, so each call overwrites the same file.
            File tempFile = new File(tempDir, String.format("%s_%d.png", "temp", 100));
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tempFile);
                // A failed compress throws, so the catch closes the stream, clears imageUri and
                // returns before any MediaStore row is added.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) throw new IOException("PNG not written");
                outputStream.close();
            } catch (Exception e) {
                CommonUtils.closeQuietly(outputStream);
                this.imageUri = null;
                return;
            }
            // The row sets the MIME type and the absolute file path in the _data column. The URI
            // that insert returns is not kept.
            ContentValues values = new ContentValues(3);
            values.put("mime_type", "image/png");
            values.put("_data", tempFile.getAbsolutePath());
            // imageUri becomes a file URI built from the absolute path, not a content URI.
            this.imageUri = Uri.fromFile(tempFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }
}
