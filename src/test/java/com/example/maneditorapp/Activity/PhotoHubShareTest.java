/*
 * Drives the photo screen, the edit hub and the share screen through their own buttons under
 * Robolectric. It checks the intents they start, the bitmaps they show and the files they write.
 * Before every test a device media store is installed and storage permissions are granted. Each
 * test then writes red, blue or green PNGs to external storage with png() and feeds them in as
 * picked, captured or edited images. Results from other apps come back through receiveResult, and
 * idle() advances the main looper past the screens' posted delays. The helpers pickedImage, hubOn
 * and shareOfSaved put one screen into a known state for the tests that follow.
 */
package com.example.maneditorapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;



import app.paint.AssetBitmaps;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import womantraditionaldress.girldresssuit.womendress6.R;

/** Photo screen (pick, camera, crop), edit hub and share screen, driven from their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class PhotoHubShareTest {
    /**
     * Fully opaque colors, so a pixel read back from a lossless PNG compares equal with no alpha
     * change.
     */
    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;
    private static final int GREEN = Color.GREEN;

    @Before
    public void grantStorage() throws Exception {
        // The media store is installed before any screen is built. The two storage grants let the
        // screens read and write the files the tests create on external storage.
        DeviceMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** PNG whose left half is `left` and right half `right`. */
    static File png(File file, int w, int h, int left, int right) throws Exception {
        // Fills the whole bitmap with left, then clips to the right half so the second fill covers
        // only columns w/2 to w-1; for w = 640 that is columns 320 to 639.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(left);
        c.clipRect(w / 2, 0, w, h);
        c.drawColor(right);
        // Parent folders such as Smarty/Temp are created first, because the output stream cannot
        // open a file in a folder that does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and pixels decode back exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task posted within
        // that time, which is how tests reach delayed clicks and countdowns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int bgColor(Activity a, int id) {
        // The button background must be a plain ColorDrawable, or the cast throws
        // ClassCastException.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** Photo screen with a 640x210 red|blue image picked from the gallery. */
    private MainActivity pickedImage() throws Exception {
        // Repeats the gallery round trip from the first test.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File f = png(new File(Environment.getExternalStorageDirectory(), "pick.png"), 640, 210, RED, BLUE);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Started activities are cleared so later getNextStartedActivity calls see only what the
        // calling test triggers.
        shadowOf(a).clearNextStartedActivities();
        idle(100);
        return a;
    }

    @Test
    public void galleryPickShowsImageFittedInCropOverlay() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery button opens a pick intent for any image type with request code 20, and the
        // result is matched back by that code.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(20, pick.requestCode);

        File f = png(new File(Environment.getExternalStorageDirectory(), "pick.png"), 640, 210, RED, BLUE);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));

        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        // Fits the image into the screen width and into the height minus 50 dp. On a 320x470
        // screen at density 1 this is min(0.5, 420/210 = 2.0) = 0.5, so the view becomes 320x105.
        float scale = Math.min(dm.widthPixels / 640f, (dm.heightPixels - (int) (dm.density * 50)) / 210f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.Crop_Activity).getVisibility());
        CropImageView crop = a.findViewById(R.id.CropImageView);
        // The layout size is the image size times the scale, truncated by the int cast.
        assertEquals((int) (640 * scale), crop.getLayoutParams().width);
        assertEquals((int) (210 * scale), crop.getLayoutParams().height);
        // With the starting free-size window the crop covers the whole image, so its width equals
        // the view width and the red and blue halves sit at opposite edges.
        Bitmap shown = crop.getCroppedImage();
        assertEquals(crop.getLayoutParams().width, shown.getWidth());
        assertEquals(RED, shown.getPixel(2, 2));
        assertEquals(BLUE, shown.getPixel(shown.getWidth() - 3, 2));
        // Free size starts in the pressed color.
        assertEquals(a.getResources().getColor(R.color.button_pressed), bgColor(a, R.id.free_size));
    }

    @Test
    public void pickedImageTooThinOrMissingIsIncompatible() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // 2000x8 fits to the screen width with a height far below 10 px.
        File thin = png(new File(Environment.getExternalStorageDirectory(), "thin.png"), 2000, 8, RED, RED);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(thin)));
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Crop_Activity).getVisibility());

        // The toast is reset so the second check cannot pass on the first message.
        ShadowToast.reset();
        a.findViewById(R.id.gallery).performClick();
        pick = shadowOf(a).getNextStartedActivityForResult();
        // This file is never written, so decoding fails and must give the same message.
        File none = new File(Environment.getExternalStorageDirectory(), "gone.png");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(none)));
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Crop_Activity).getVisibility());
    }

    @Test
    public void cameraPhotoWrittenToOutputFileShowsInCropOverlay() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera uses request code 1888 and is handed a file Uri in EXTRA_OUTPUT.
        assertEquals(1888, shot.requestCode);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera app writes the photo to the given file.
        png(new File(output.getPath()), 300, 200, GREEN, GREEN);
        // The result data is null, so the screen has to read the photo from the output file
        // instead.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);

        assertEquals(View.VISIBLE, a.findViewById(R.id.Crop_Activity).getVisibility());
        CropImageView crop = a.findViewById(R.id.CropImageView);
        assertEquals(GREEN, crop.getCroppedImage().getPixel(5, 5));
    }

    @Test
    public void squareFreeSizeAndRotateChangeTheCropWindow() throws Exception {
        MainActivity a = pickedImage();
        CropImageView crop = a.findViewById(R.id.CropImageView);
        int w = crop.getLayoutParams().width;
        int h = crop.getLayoutParams().height;
        int pressed = a.getResources().getColor(R.color.button_pressed);
        int normal = a.getResources().getColor(R.color.button_default);

        a.findViewById(R.id.square).performClick();
        Bitmap square = crop.getCroppedImage();
        // The 640x210 image is wider than tall, so the square window takes the height h for both
        // sides.
        assertEquals(h, square.getWidth());
        assertEquals(h, square.getHeight());
        assertEquals(pressed, bgColor(a, R.id.square));
        assertEquals(normal, bgColor(a, R.id.free_size));

        a.findViewById(R.id.free_size).performClick();
        // Free size restores the full-width window and swaps the pressed color back.
        assertEquals(w, crop.getCroppedImage().getWidth());
        assertEquals(normal, bgColor(a, R.id.square));
        assertEquals(pressed, bgColor(a, R.id.free_size));

        // A quarter turn clockwise: the red left half comes on top, and each tap turns again.
        a.findViewById(R.id.rotate).performClick();
        Bitmap turned = crop.getCroppedImage();
        // After a quarter turn width and height swap. Column h/2 is the middle, y = 3 lies near
        // the top (red) and y = w-3 lies near the bottom (blue).
        assertEquals(h, turned.getWidth());
        assertEquals(w, turned.getHeight());
        assertEquals(RED, turned.getPixel(h / 2, 3));
        assertEquals(BLUE, turned.getPixel(h / 2, w - 3));
        a.findViewById(R.id.rotate).performClick();
        Bitmap upsideDown = crop.getCroppedImage();
        assertEquals(w, upsideDown.getWidth());
        // Two quarter turns make a half turn, so the blue half is now on the left.
        assertEquals(BLUE, upsideDown.getPixel(3, h / 2));
    }

    @Test
    public void doneSavesTheCropWindowAndOpensTheHub() throws Exception {
        MainActivity a = pickedImage();
        CropImageView crop = a.findViewById(R.id.CropImageView);
        // getWidth is the drawn size, so the view must already be laid out, which the assertion
        // below confirms.
        int w = crop.getWidth();
        int h = crop.getHeight();
        assertTrue(w > 0 && h > 0);
        // Drag the crop window's top-left corner to the middle of the image.
        long t = SystemClock.uptimeMillis();
        // The down event at (1,1) grabs the top-left handle. The move and up events pull it to the
        // centre, leaving the lower-right quarter in the window.
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 4f, h / 4f, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w / 2f, h / 2f, 0));

        a.findViewById(R.id.done).performClick();
        Intent hub = shadowOf(a).getNextStartedActivity();
        assertEquals(EditOptionsActivity.class.getName(), hub.getComponent().getClassName());
        // Done writes the crop to this fixed temp file and passes its file Uri string as
        // image_Uri.
        File temp = new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png");
        assertEquals(Uri.fromFile(temp).toString(), hub.getStringExtra("image_Uri"));
        Bitmap saved = BitmapFactory.decodeFile(temp.getPath());
        // For w = 320 the window is 320 - 160 = 160 wide; the delta of 1 allows for rounding of
        // the dragged position.
        assertEquals(w - w / 2, saved.getWidth(), 1);
        assertEquals(h - h / 2, saved.getHeight(), 1);
        // Only the right half of the image, which is blue, is left in the window.
        assertEquals(BLUE, saved.getPixel(1, 1));
        // The crop overlay is hidden again once done.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Crop_Activity).getVisibility());
    }

    private EditOptionsActivity hubOn(File image) {
        // Starts the hub directly from the intent the done button would send, skipping the crop
        // step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOptionsActivity.class)
                .putExtra("image_Uri", Uri.fromFile(image).toString());
        return Robolectric.buildActivity(EditOptionsActivity.class, intent).setup().get();
    }

    private static Bitmap shown(EditOptionsActivity hub) {
        // Reads back the bitmap held by the hub's image view; this fails if the drawable is not a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) hub.findViewById(R.id.gallery_image)).getDrawable()).getBitmap();
    }

    private static ShadowActivity.IntentForResult openTool(EditOptionsActivity hub, int id) {
        hub.findViewById(id).performClick();
        // The tool is started only after a posted delay, so the looper is advanced 600 ms before
        // reading the started intent.
        idle(600);
        return shadowOf(hub).getNextStartedActivityForResult();
    }

    @Test
    public void eachToolButtonOpensItsEditorWithTheImage() throws Exception {
        File img = png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 200, 200, RED, RED);
        EditOptionsActivity hub = hubOn(img);
        assertEquals(RED, shown(hub).getPixel(10, 10));
        // Each row holds a button id, the expected editor class and its request code; makeover and
        // suits both expect 73. One hub serves all rows, so every tool must receive the unchanged
        // image Uri.
        Object[][] tools = {
                {R.id.man_styles, HairStylesActivity.class, 71}, {R.id.accessories, Accessories.class, 72},
                {R.id.makeover, MakeOver.class, 73}, {R.id.suits, Suits.class, 73},
                {R.id.background_changer, BgEraser.class, 74}, {R.id.effects, EffectsActivity.class, 75},
                {R.id.frames, Frames.class, 76}, {R.id.blur_activity, Blur.class, 77}};
        for (Object[] tool : tools) {
            ShadowActivity.IntentForResult started = openTool(hub, (Integer) tool[0]);
            assertEquals(((Class<?>) tool[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(Uri.fromFile(img).toString(), started.intent.getStringExtra("image_Uri"));
            assertEquals(tool[2], started.requestCode);
        }
    }

    @Test
    public void adThatFailsToShowStillOpensTheToolAndClosesTheDialog() throws Exception {
        EditOptionsActivity hub = hubOn(png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 100, 100, RED, RED));
        // The ad reports ready, then fails when it is shown.
        hub.interstitialManager.loader.interstitial = new com.google.android.gms.ads.InterstitialAd(hub) {
            boolean asked;
            @Override public boolean isLoaded() {
                if (asked) throw new IllegalStateException("ad failed");
                return asked = true;
            }
        };
        // AsyncTask work runs inline on the calling thread, so the ad flow completes inside
        // openTool. The reset in finally restores the default executor for other tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            ShadowActivity.IntentForResult blur = openTool(hub, R.id.blur_activity);
            assertEquals(Blur.class.getName(), blur.intent.getComponent().getClassName());
            // The failure must still leave the hub's progress dialog closed.
            assertFalse(hub.progressDialog.isShowing());
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void editorResultIsShownAndUsedByNextToolAndSave() throws Exception {
        File img = png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 200, 200, RED, RED);
        File edited = png(new File(Environment.getExternalStorageDirectory(), "edited.png"), 200, 200, GREEN, GREEN);
        EditOptionsActivity hub = hubOn(img);

        ShadowActivity.IntentForResult frames = openTool(hub, R.id.frames);
        // A cancelled editor leaves the image as it was.
        shadowOf(hub).receiveResult(frames.intent, Activity.RESULT_CANCELED, null);
        assertEquals(RED, shown(hub).getPixel(10, 10));
        frames = openTool(hub, R.id.frames);
        // An OK result carries the edited image's Uri string under erase_image. The hub shows that
        // image and keeps its Uri.
        shadowOf(hub).receiveResult(frames.intent, Activity.RESULT_OK,
                new Intent().putExtra("erase_image", Uri.fromFile(edited).toString()));
        assertEquals(GREEN, shown(hub).getPixel(10, 10));

        ShadowActivity.IntentForResult next = openTool(hub, R.id.effects);
        // The next tool receives the edited image, not the one the hub started with.
        assertEquals(Uri.fromFile(edited).toString(), next.intent.getStringExtra("image_Uri"));

        hub.findViewById(R.id.save).performClick();
        // savedImageNumber is read after the click, so the path follows whatever number the save
        // just used.
        File saved = new File(Environment.getExternalStorageDirectory(),
                hub.getString(R.string.app_name) + "/Img" + AssetBitmaps.savedImageNumber + ".png");
        assertEquals(GREEN, BitmapFactory.decodeFile(saved.getPath()).getPixel(10, 10));
    }

    @Test
    public void saveWritesImgPngShowsMessageAndOpensShare() throws Exception {
        File img = png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 120, 80, RED, BLUE);
        EditOptionsActivity hub = hubOn(img);
        hub.findViewById(R.id.save).performClick();

        File saved = new File(Environment.getExternalStorageDirectory(),
                hub.getString(R.string.app_name) + "/Img" + AssetBitmaps.savedImageNumber + ".png");
        Bitmap b = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG has the shown bitmap's full width, with red and blue at the two edges.
        assertEquals(shown(hub).getWidth(), b.getWidth());
        assertEquals(RED, b.getPixel(2, 2));
        assertEquals(BLUE, b.getPixel(b.getWidth() - 3, 2));
        assertEquals(hub.getString(R.string.save_msg), ShadowToast.getTextOfLatestToast());
        // A successful save goes straight on to the share screen.
        Intent share = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteStaysOnTheHub() throws Exception {
        File img = png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 120, 80, RED, BLUE);
        EditOptionsActivity hub = hubOn(img);
        // A plain file where the app's folder must be created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), hub.getString(R.string.app_name)).createNewFile());
        hub.findViewById(R.id.save).performClick();
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        // When the folder cannot be made, no share screen opens.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void hubBackButtonFlashesThenGoesBack() throws Exception {
        File img = png(new File(Environment.getExternalStorageDirectory(), "Smarty/Temp/temp_100.png"), 100, 100, RED, RED);
        EditOptionsActivity hub = hubOn(img);
        hub.findViewById(R.id.back).performClick();
        // The click does not finish the hub at once; it finishes only after the 300 ms delay has
        // run.
        assertTrue(!hub.isFinishing());
        idle(300);
        assertTrue(hub.isFinishing());
    }

    private ShareActivity shareOfSaved(int color) throws Exception {
        // Sets the static counter so the share screen loads Img42.png, the file written next in
        // the app's folder.
        AssetBitmaps.savedImageNumber = 42;
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        png(new File(Environment.getExternalStorageDirectory(), app + "/Img42.png"), 90, 60, color, color);
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private static int sentColor(Intent send) throws Exception {
        // The intent must be a plain send whose stream is a content Uri under the app's own
        // provider authority.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.maneditorapp.provider", stream.getAuthority());
        // The stream is opened through the content resolver the way a receiving app would, and one
        // pixel is returned so callers can compare colors.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in).getPixel(5, 5);
        }
    }

    @Test
    public void shareScreenShowsSavedImageAndSendsIt() throws Exception {
        ShareActivity share = shareOfSaved(GREEN);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.saveImgview)).getDrawable()).getBitmap();
        assertEquals(GREEN, shown.getPixel(5, 5));

        share.findViewById(R.id.more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner send intent of the chooser names no package, so any app may take it.
        assertNull(send.getPackage());
        assertEquals(GREEN, sentColor(send));

        int[] ids = {R.id.whatsapp, R.id.facebook, R.id.instagram};
        // Each direct button must aim its send intent at one fixed package, in the same order as
        // ids.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < ids.length; i++) {
            share.findViewById(ids[i]).performClick();
            Intent direct = shadowOf(share).getNextStartedActivity();
            assertEquals(packages[i], direct.getPackage());
            assertEquals(GREEN, sentColor(direct));
        }
    }

    @Test
    public void shareHomeClearsTaskToPhotoScreenAndBackFinishes() throws Exception {
        ShareActivity share = shareOfSaved(RED);
        share.findViewById(R.id.imgHome).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set while ignoring any others.
        assertEquals(flags, home.getFlags() & flags);

        share.findViewById(R.id.routBack).performClick();
        // The back arrow just finishes the share screen.
        assertTrue(share.isFinishing());
    }
}
