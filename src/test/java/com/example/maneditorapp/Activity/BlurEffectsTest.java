/*
 * Drives the blur brush screen and the effects screen through Robolectric as a user would. Each
 * test writes a 320x320 PNG and launches a screen with that file's URI. It then clicks buttons,
 * moves seek bars and dispatches touch events. Finally it reads pixels back from the drawing view,
 * the effect image view or the saved result file. Setup swaps the AsyncTask executor so background
 * filter work runs inline while onPostExecute still waits for the main looper, and tearDown resets
 * the executor so one test's override never carries into the next.
 */
package com.example.maneditorapp.Activity;

import static com.example.maneditorapp.Activity.PhotoHubShareTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import com.example.maneditorapp.Utils.DrawingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import womantraditionaldress.girldresssuit.womendress6.R;

/** Blur brush screen and effects screen, driven through their own buttons and bars. */
@RunWith(RobolectricTestRunner.class)
public class BlurEffectsTest {
    /**
     * Solid colour for the effects tests, with every channel well inside 0..255: a brightness
     * shift of +30 stays unclipped (200 becomes 230), while +75 clips red at 255.
     */
    private static final int ORANGE = Color.rgb(200, 100, 50);
    /**
     * Application context, used to reach the files directory and to build the screen intents.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DeviceMediaStore.install();
        // FilterTask's background step runs on the calling thread; onPostExecute waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Undoes both the inline executor from setUp and the queueing executor one test installs.
        ShadowPausedAsyncTask.reset();
    }

    /** A 320x320 image (the default test screen width): 4 px black/white stripes, or one colour. */
    private Intent imageIntent(Class<?> screen, boolean stripes) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 320; y++) {
                // Stripe parity decides the colour: x=162 gives 162/4=40, even, so black; x=166
                // gives 41, odd, so white. The tests probe these two columns on either side of a
                // stripe edge to see whether they were mixed.
                bitmap.setPixel(x, y, stripes ? ((x / 4) % 2 == 0 ? Color.BLACK : Color.WHITE) : ORANGE);
            }
        }
        // Every call overwrites the same file, so a test that builds two screens from one intent
        // gives both the same image.
        File file = new File(context.getFilesDir(), "input.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the screen decodes exactly the pixel values set above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both screens read their source image from the image_Uri extra as a file URI string.
        return new Intent(context, screen).putExtra("image_Uri", Uri.fromFile(file).toString());
    }

    private static Bitmap decode(Uri file) throws Exception {
        // Opens the file at the URI's path, since the result URIs the screens return here point at
        // plain files.
        try (FileInputStream in = new FileInputStream(file.getPath())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A finger stroke from (x1,y) to (x2,y); the brush lands the cursor offset above it. */
    private static void stroke(View view, float x1, float x2, float y) {
        // All four events share one down time and step 10 ms apart, so the view sees one gesture.
        // The middle MOVE gives the brush an intermediate point between x1 and x2.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y, 0));
    }

    private static int red(DrawingView view, int x, int y) {
        // Only the red channel is read: on black and white stripes it is 0 or 255, and any value
        // between means neighbouring stripes were mixed.
        return Color.red(view.bitmap.getPixel(x, y));
    }

    private static boolean isGrey(int value) {
        // A channel counts as mixed only when it is more than 50 away from both black and white;
        // untouched stripes are checked separately as below 10 or above 245.
        return value > 50 && value < 205;
    }

    private static Blur startBlur(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the drawing
        // view has its size before the first draw below.
        Blur blur = Robolectric.buildActivity(Blur.class, intent).setup().get();
        DrawingView view = blur.findViewById(R.id.drawing);
        // onTouchEvent waits for the clip bounds of a first draw.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return blur;
    }

    @Test
    public void blurBrushBlursAndUnblurBrushRestores() throws Exception {
        Blur blur = startBlur(imageIntent(Blur.class, true));
        DrawingView view = blur.findViewById(R.id.drawing);
        // Blur mode is chosen before stroking, so the stroke paints from the blurred source.
        blur.findViewById(R.id.blur).performClick();
        // Finger at y=200, cursor 100 px above: the stroke runs along y=100.
        stroke(view, 100, 220, 200);
        // Columns 162 (black) and 166 (white) lie inside the 100..220 stroke, so both come out
        // grey on the stroke line.
        assertTrue(isGrey(red(view, 162, 100)) && isGrey(red(view, 166, 100)));
        // Row 250 is far from the stroke line at y=100, so the stripes there stay pure black and
        // white.
        assertTrue(red(view, 162, 250) < 10 && red(view, 166, 250) > 245);

        // The same stroke in unblur mode brings the two columns back near black (below 40) and
        // near white (above 215).
        blur.findViewById(R.id.un_blur).performClick();
        stroke(view, 100, 220, 200);
        assertTrue(red(view, 162, 100) < 40 && red(view, 166, 100) > 215);
    }

    @Test
    public void intensityBrushAndOffsetBarsSetTheStroke() throws Exception {
        Blur blur = startBlur(imageIntent(Blur.class, true));
        DrawingView view = blur.findViewById(R.id.drawing);
        blur.findViewById(R.id.blur).performClick();
        // Intensity 0: the brush source is an unblurred copy, so a stroke changes nothing.
        ((SeekBar) blur.findViewById(R.id.intensity_seekbar)).setProgress(0);
        stroke(view, 100, 220, 200);
        // Both columns still read as pure black and white on the stroke line.
        assertTrue(red(view, 162, 100) < 10 && red(view, 166, 100) > 245);

        ((SeekBar) blur.findViewById(R.id.intensity_seekbar)).setProgress(20);
        // Offset bar 0 puts the cursor 50 px above the finger; brush bar 100 makes the stroke 100 px wide.
        ((SeekBar) blur.findViewById(R.id.seek_offset)).setProgress(0);
        ((SeekBar) blur.findViewById(R.id.seek_brush)).setProgress(100);
        // With the 50 px offset, a finger at y=250 puts the stroke line at y=200.
        stroke(view, 100, 220, 250);
        assertTrue(isGrey(red(view, 162, 200)) && isGrey(red(view, 166, 200)));
        // A 100 px stroke centred on y=200 spans roughly 150..250, so rows 165 and 235 near its
        // edges turn grey too.
        assertTrue(isGrey(red(view, 162, 165)) && isGrey(red(view, 166, 235)));
        // Row 300 lies outside that band and keeps its stripes.
        assertTrue(red(view, 162, 300) < 10 && red(view, 166, 300) > 245);
    }

    @Test
    public void zoomModePansAndPinchZoomsWithoutPainting() throws Exception {
        Blur blur = startBlur(imageIntent(Blur.class, true));
        DrawingView view = blur.findViewById(R.id.drawing);
        blur.findViewById(R.id.blur).performClick();
        // Zoom mode turns single-finger moves into panning instead of brush strokes.
        blur.findViewById(R.id.zoom_blur).performClick();
        // The copy is taken before the gesture, so sameAs can show that no pixel was painted.
        Bitmap before = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(view, 100, 130, 200);
        // The finger's 30 px move from x=100 to x=130 becomes a 30 px horizontal pan.
        assertEquals(30f, view.offsetX, 0.5f);
        assertTrue(before.sameAs(view.bitmap));

        long t = SystemClock.uptimeMillis();
        // Pointer ids 0 and 1 let the view follow each finger across the multi-touch events.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The first finger goes down alone at (60,160) before the second joins.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 160, 0));
        // The detector begins once the span (at least 170 px here) moves by more than 32 px; the
        // span then doubles from 240 to 480.
        float[][] spans = {{60, 260}, {40, 280}, {-80, 400}};
        for (int i = 0; i < spans.length; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = spans[i][0];
            coords[0].y = 160;
            coords[1].x = spans[i][1];
            coords[1].y = 160;
            // The first step packs pointer index 1 into the action bits, so the view sees the
            // second finger join; the step spans are 200, 240 and 480 px.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Each event comes 10 ms after the last and keeps both pointers at y=160, so only the
            // span changes.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (i + 1), action, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertEquals(2f, view.scaleFactor, 0.05f);

        // Done's capture holds the whole image unzoomed and leaves the zoom as it was.
        Bitmap capture = view.captureBitmap();
        // Pixels 1 and 5 fall in stripes 0 (black) and 1 (white), so exact colours there show the
        // capture is at image scale and offset, not the zoomed and panned view.
        assertEquals(Color.BLACK, capture.getPixel(1, 160));
        assertEquals(Color.WHITE, capture.getPixel(5, 160));
        assertEquals(2f, view.scaleFactor, 0.05f);
    }

    @Test
    public void aSecondFingerDownAndUpDoNotJumpTheOneFingerPan() throws Exception {
        Blur blur = startBlur(imageIntent(Blur.class, true));
        DrawingView view = blur.findViewById(R.id.drawing);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 60;
        coords[0].y = 160;
        coords[1].x = 260;
        coords[1].y = 160;
        // The first finger goes down at (60,160); the second joins at (260,160), giving a 200 px
        // span.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 160, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Both fingers move 10 px down: the span stays, so this pans.
        coords[0].y = 170;
        coords[1].y = 170;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(10f, view.offsetY, 0.5f);
        // The first finger lifts; the other pans on by 10 px.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_POINTER_UP, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        coords[1].y = 180;
        // This move lists only the remaining pointer, id 1. offsetY going from 10 to 20, rather
        // than jumping, shows the lift did not reset the pan to a new origin.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[]{ids[1]},
                new MotionEvent.PointerCoords[]{coords[1]}, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(20f, view.offsetY, 0.5f);
    }

    @Test
    public void brushBarSurvivesTheScreenBeingRecreated() throws Exception {
        // Built without startBlur: this test never touches the view, so it needs no first draw.
        ActivityController<Blur> controller = Robolectric.buildActivity(Blur.class, imageIntent(Blur.class, true)).setup();
        ((SeekBar) controller.get().findViewById(R.id.seek_brush)).setProgress(60);
        // The restored bar reports its progress before the new screen is laid out.
        controller.recreate();
        // The recreated screen's drawing view takes the restored bar value of 60 as its brush
        // size.
        assertEquals(60f, controller.get().mDrawingView.brushSize, 0f);
    }

    @Test
    public void blurDoneReturnsSavedImageAndBackLeaves() throws Exception {
        // One intent serves both screens below, so both open the same striped image.
        Intent intent = imageIntent(Blur.class, true);
        Blur blur = startBlur(intent);
        // No stroke has been made, so the saved image is expected to equal the input stripes.
        blur.findViewById(R.id.done).performClick();
        idle(600);
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        // The result carries the saved file's URI string under erase_image.
        Uri saved = Uri.parse(shadowOf(blur).getResultIntent().getStringExtra("erase_image"));
        Bitmap result = decode(saved);
        // lastInsert holds the values of the last media insert, and its _data column must name the
        // same file.
        assertEquals(saved.getPath(), DeviceMediaStore.lastInsert.getAsString("_data"));
        // Width 320 and exact stripe colours show the image was saved at its own size, not taken
        // from the on-screen view.
        assertEquals(320, result.getWidth());
        assertEquals(Color.BLACK, result.getPixel(1, 160));
        assertEquals(Color.WHITE, result.getPixel(5, 160));

        Blur other = startBlur(intent);
        // Back leaves with RESULT_CANCELED and stores true under isCommingfromPreviousActivity in
        // the OnBackPressed preferences.
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertEquals("true", other.getSharedPreferences("OnBackPressed", 0).getString("isCommingfromPreviousActivity", null));
    }

    private static Bitmap shown(EffectsActivity activity) {
        // Draws whatever drawable the effect view holds into a 320x320 bitmap at the image's size,
        // so pixels can be compared whatever the drawable type.
        Drawable drawable = ((ImageView) activity.findViewById(R.id.effect_imageview)).getDrawable();
        Bitmap out = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 320, 320);
        drawable.draw(new Canvas(out));
        return out;
    }

    @Test
    public void everyFirstStripButtonAppliesItsFilter() throws Exception {
        // A plain orange image, so any filter that alters colours alters every pixel.
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, imageIntent(EffectsActivity.class, false)).setup().get();
        activity.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_scrollView).getVisibility());
        // Copied so later checks compare against the image as it was before any filter.
        Bitmap original = activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        for (int i = 1; i <= 20; i++) {
            // Buttons filter1 to filter20 are looked up by name through getIdentifier, so every id
            // in that range must exist.
            activity.findViewById(activity.getResources().getIdentifier("filter" + i, "id", activity.getPackageName())).performClick();
            assertFalse("filter" + i, shown(activity).sameAs(original));
        }
        // filter5 is brightness +30.
        activity.findViewById(R.id.filter5).performClick();
        // 200, 100 and 50 plus 30 each give 230, 130 and 80.
        assertEquals(Color.rgb(230, 130, 80), shown(activity).getPixel(160, 160));
        // Filters render from originalBitmap without writing into it.
        assertTrue(activity.originalBitmap.sameAs(original));
        // filter0 shows the unfiltered image again.
        activity.findViewById(R.id.filter0).performClick();
        assertTrue(shown(activity).sameAs(original));
    }

    @Test
    public void everySecondStripButtonAppliesItsEffectBehindTheLoader() throws Exception {
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, imageIntent(EffectsActivity.class, false)).setup().get();
        // effect_two opens the second strip of effects.
        activity.findViewById(R.id.effect_two).performClick();
        Bitmap original = activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        View loader = activity.findViewById(R.id.progress_layout);
        for (int i = 1; i <= 20; i++) {
            activity.findViewById(activity.getResources().getIdentifier("filter2_" + i, "id", activity.getPackageName())).performClick();
            // The loader is visible right after the click, because onPostExecute, which hides it,
            // waits for the main looper.
            assertEquals(View.VISIBLE, loader.getVisibility());
            // Running the looper delivers onPostExecute, which hides the loader and shows the
            // result.
            idle(10);
            assertEquals(View.INVISIBLE, loader.getVisibility());
            assertFalse("filter2_" + i, shown(activity).sameAs(original));
        }
        // filter2_13 is k.a's colour filter with red.
        activity.findViewById(R.id.filter2_13).performClick();
        idle(10);
        // The red filter keeps the red channel at 200 and zeroes green and blue.
        assertEquals(Color.rgb(200, 0, 0), shown(activity).getPixel(160, 160));
        assertTrue(activity.originalBitmap.sameAs(original));
    }

    @Test
    public void leavingWhileASecondStripEffectRunsLetsItFinishAndThenReleasesTheImage() throws Exception {
        // Background steps are queued in this list instead of run, so the test decides when the
        // task's work happens.
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<EffectsActivity> controller = Robolectric.buildActivity(EffectsActivity.class, imageIntent(EffectsActivity.class, false)).setup();
        EffectsActivity activity = controller.get();
        // Starts a second-strip effect whose background step now waits in the list.
        activity.findViewById(R.id.filter2_2).performClick();
        // The screen is destroyed while that step is still pending.
        controller.pause().stop().destroy();
        // Running the queued step and then the looper lets the task complete after the screen is
        // gone; only then is originalBitmap expected to be recycled.
        background.get(0).run();
        idle(10);
        assertTrue(activity.originalBitmap.isRecycled());
    }

    @Test
    public void brightnessContrastAndSaturationBarsAdjustTheImage() throws Exception {
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, imageIntent(EffectsActivity.class, false)).setup().get();
        // adjust shows the brightness, contrast and saturation bars.
        activity.findViewById(R.id.adjust).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ColorEffect_seekBar_layout).getVisibility());
        SeekBar saturation = activity.findViewById(R.id.saturationseek);
        // The image starts at saturation 1.0, which is the bar's end.
        assertEquals(256, saturation.getProgress());

        ((SeekBar) activity.findViewById(R.id.brightseek)).setProgress(150);
        // Brightness 150 lifts orange by 75 per channel: green 100 becomes 175 and blue 50 becomes
        // 125, while red 275 is clamped to 255.
        assertEquals(Color.rgb(255, 175, 125), shown(activity).getPixel(160, 160));
        ((SeekBar) activity.findViewById(R.id.contrastseek)).setProgress(50);
        // Contrast 50 brings the pixel to roughly half of each orange channel.
        assertEquals(Color.rgb(101, 51, 26), shown(activity).getPixel(160, 160));
        saturation.setProgress(0);
        int grey = shown(activity).getPixel(160, 160);
        // Saturation 0 removes colour, so the three channels come out equal.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    @Test
    public void effectsDoneReturnsSavedImageAndBackLeaves() throws Exception {
        // The same intent serves both screens, so both open the orange image.
        Intent intent = imageIntent(EffectsActivity.class, false);
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        // Brightness +30 is applied first, so the saved file must carry 230, 130, 80 rather than
        // the original orange.
        activity.findViewById(R.id.filter5).performClick();
        activity.findViewById(R.id.done).performClick();
        idle(600);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("erase_image"));
        Bitmap result = decode(saved);
        assertNotNull(result);
        assertEquals(Color.rgb(230, 130, 80), result.getPixel(160, 160));

        EffectsActivity other = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        // Back on a fresh screen leaves with RESULT_CANCELED and sets the OnBackPressed flag, as
        // on the blur screen.
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertEquals("true", other.getSharedPreferences("OnBackPressed", 0).getString("isCommingfromPreviousActivity", null));
    }
}
