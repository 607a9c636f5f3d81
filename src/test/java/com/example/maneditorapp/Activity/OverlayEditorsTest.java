/*
 * Robolectric tests that open each overlay editor on a 320 x 320 PNG photo written to the app's
 * files folder. They drive each editor by clicking buttons, picking grid items and sending
 * synthetic one- and two-finger gestures to its image views. While editing, the tests read the
 * views' drawables and image matrices. After done, they decode the file whose URI the activity
 * returned. setUp installs DeviceMediaStore, so lastInsert shows whether a save reached the media
 * store. The failure tests put a plain file where the Smarty folder must go. start and click idle
 * the main looper 700 ms, so delayed work finishes before any check.
 */
package com.example.maneditorapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.maneditorapp.Activity.BgEraserTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import womantraditionaldress.girldresssuit.womendress6.R;

/** Overlay editors (hair, accessories, makeover, blend, suits, frames), driven through their own views. */
@RunWith(RobolectricTestRunner.class)
public class OverlayEditorsTest {
    /**
     * ORANGE and BLUE differ by 170, 40 and 170 per channel, well beyond assertColor's 12-level
     * tolerance.
     */
    private static final int ORANGE = Color.rgb(200, 100, 50);
    private static final int BLUE = Color.rgb(30, 60, 220);
    /**
     * This is the application context from setUp, used for the files folder and for the intents.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DeviceMediaStore.install();
    }

    /** A 320x320 photo (the test screen's width), one colour, or orange left / blue right. */
    private Intent photo(Class<?> screen, boolean split) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ORANGE);
        if (split) {
            // Columns 160 to 319 turn blue, so the split runs down the middle of the 320 px width.
            for (int x = 160; x < 320; x++) for (int y = 0; y < 320; y++) bitmap.setPixel(x, y, BLUE);
        }
        // Every call overwrites the same photo.png.
        File file = new File(context.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(context, screen).putExtra("image_Uri", Uri.fromFile(file).toString());
    }

    private <T extends Activity> T start(Class<T> screen, boolean split) throws Exception {
        T activity = Robolectric.buildActivity(screen, photo(screen, split)).setup().get();
        // The screen is left to finish any posted loading work before the test looks at its views.
        idle(700);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so this also fails on a button
        // with no listener.
        assertTrue(a.findViewById(id).performClick());
        idle(700);
    }

    private static void pickItem(Activity a, int position) {
        GridView grid = a.findViewById(R.id.gridView);
        assertTrue(grid.getAdapter().getCount() >= 2);
        // The grid's item click listener gets a null view and the position as id. The count check
        // makes positions 0 and 1 valid.
        grid.performItemClick(null, position, position);
    }

    private static void drag(View v, float dx, float dy) {
        // The finger goes down at (100,100), moves halfway and then the full offset, and lifts.
        // For example, drag(v, 60, 40) ends at (160,140).
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2);
        touch(v, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(v, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    /** Two fingers on a horizontal line about (160,160), spread from 120 to 180 to 270 px. */
    private static void pinch(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 100, 160);
        // The action carries pointer index 1 in its index bits, so the second finger goes down at
        // (220,160).
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 160, 220, 160);
        touch(v, MotionEvent.ACTION_MOVE, 70, 160, 250, 160);
        // Spreading from 180 to 270 px is a factor of 1.5, as is 120 to 180. The tests expect 1.5
        // from the whole gesture, not 2.25.
        touch(v, MotionEvent.ACTION_MOVE, 25, 160, 295, 160);
        touch(v, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 160, 295, 160);
        touch(v, MotionEvent.ACTION_UP, 25, 160);
    }

    /** Two fingers 120 px apart about (160,160), turned clockwise by 30 degrees. */
    private static void twist(View v) {
        // c and s are the offsets of a 60 px radius at 30 degrees: c is about 51.96 and s is 30.
        float r = 60, c = (float) Math.cos(Math.toRadians(30)) * r, s = (float) Math.sin(Math.toRadians(30)) * r;
        touch(v, MotionEvent.ACTION_DOWN, 100, 160);
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 160, 220, 160);
        // The fingers move to about (108.04,130) and (211.96,190): still 120 px apart, so only the
        // angle changes. Their line is turned 30 degrees clockwise on screen, where y grows
        // downward.
        touch(v, MotionEvent.ACTION_MOVE, 160 - c, 160 - s, 160 + c, 160 + s);
        touch(v, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160 - c, 160 - s, 160 + c, 160 + s);
        touch(v, MotionEvent.ACTION_UP, 160 - c, 160 - s);
    }

    private static float scaleOf(ImageView v) {
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        // For scale k and angle t the matrix holds k cos t in MSCALE_X and k sin t in MSKEW_Y, so
        // their hypot is k whatever the rotation.
        return (float) Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]);
    }

    private static float degreesOf(ImageView v) {
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        // atan2(k sin t, k cos t) gives t. Positive degrees are clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    private static Bitmap shown(ImageView v) {
        // assertNull(shown(v)) can pass only when the view holds a BitmapDrawable whose bitmap is
        // null; a null drawable would throw here.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** The image the activity returned under the given extra, decoded from its file. */
    private static Bitmap result(Activity a, String extra) {
        ShadowActivity sa = shadowOf(a);
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        // A result is only accepted from a screen that set RESULT_OK and is finishing.
        assertTrue(a.isFinishing());
        String uri = sa.getResultIntent().getStringExtra(extra);
        assertNotNull(uri);
        return decode(uri);
    }

    private static Bitmap decode(String uri) {
        // The URI is read through its path as a local file. An IO error becomes an AssertionError,
        // so callers need no throws clause.
        try (FileInputStream in = new FileInputStream(Uri.parse(uri).getPath())) {
            Bitmap b = BitmapFactory.decodeStream(in);
            assertNotNull(b);
            return b;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by 12 levels, to absorb rounding from scaling, blending and
        // compression. Alpha is not compared.
        assertEquals("red", Color.red(expected), Color.red(actual), 12);
        assertEquals("green", Color.green(expected), Color.green(actual), 12);
        assertEquals("blue", Color.blue(expected), Color.blue(actual), 12);
    }

    // ---- 1. hair styles ----

    @Test
    public void hairStyles_placeMoveScaleTurnApplyAndReturn() throws Exception {
        HairStylesActivity a = start(HairStylesActivity.class, false);
        click(a, R.id.hair_styles);
        // The hair_styles button shows the category grid.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Category_layout).getVisibility());
        pickItem(a, 0);
        ImageView overlay = a.findViewById(R.id.imageview_addStyles);
        assertNotNull(overlay.getDrawable());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_sub_buttons).getVisibility());

        pinch(overlay);
        // The style is expected to start at scale 0.6. The pinch multiplies it by 1.5 to 0.9,
        // within 0.02.
        assertEquals(0.6f * 1.5f, scaleOf(overlay), 0.02);
        twist(overlay);
        // The twist keeps the scale and sets the rotation to 30 degrees.
        assertEquals(30, degreesOf(overlay), 0.5);
        // The overlay moves 60 px right and 40 px down.
        drag(overlay, 60, 40);

        // apply bakes the overlay into the photo, then done returns the photo
        click(a, R.id.done_style);
        // Apply empties the overlay's bitmap once it is drawn into the photo.
        assertNull(shown(overlay));
        click(a, R.id.done);
        Bitmap out = result(a, "erase_image");
        // The returned image keeps the photo's 320 px width.
        assertEquals(320, out.getWidth());
        // hair_1 is a dark brown square; its centre followed the fingers to (220,200)
        assertColor(0xFF3E2723, out.getPixel(220, 200));
        // (160,160), where the overlay sat before the drag, is orange again, so the overlay was
        // drawn only at its moved place.
        assertColor(ORANGE, out.getPixel(160, 160));
        assertColor(ORANGE, out.getPixel(5, 5));
    }

    @Test
    public void hairStyles_fadeColourFlipCancelAndBack() throws Exception {
        HairStylesActivity a = start(HairStylesActivity.class, false);
        ImageView photo = a.findViewById(R.id.hairstyle_imageview);
        Bitmap original = shown(photo);
        ImageView overlay = a.findViewById(R.id.imageview_addStyles);
        // Each category button opens a grid with two or more items and is clicked again before the
        // next one.
        for (int id : new int[]{R.id.mustache, R.id.beard, R.id.eye_browse, R.id.eye_ball}) {
            click(a, id);
            assertTrue(((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount() >= 2);
            click(a, id);
        }
        click(a, R.id.mustache);
        pickItem(a, 1);   // mustache_2: an 8x8 checker, which its mirror image does not match
        ((SeekBar) a.findViewById(R.id.fade_seek)).setProgress(0);
        // Fade progress 0 reads back as image alpha 125; the accessories test sees 175 at progress
        // 100.
        assertEquals(125, overlay.getImageAlpha());

        click(a, R.id.colour);
        HorizontalScrollView strip = a.findViewById(R.id.hair_color_scroll);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Each swatch shows its own colour.
        View swatch = ((LinearLayout) strip.getChildAt(0)).getChildAt(1);
        Bitmap drawn = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(drawn));
        // colorList entries are used without a leading '#', so one is prepended before parsing.
        assertColor(Color.parseColor("#" + a.colorList.get(1)), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        swatch.performClick();
        // Tapping a swatch sets a colour filter on the overlay.
        assertNotNull(overlay.getColorFilter());

        Bitmap before = shown(overlay);
        click(a, R.id.flip);
        Bitmap flipped = shown(overlay);
        // x 4 and x 59 are mirror positions in a 64 px row (63 - 4 = 59). The checker makes the
        // pixel at 59 differ from its unflipped value.
        assertEquals(before.getPixel(4, 4), flipped.getPixel(59, 4));
        assertNotEquals(before.getPixel(59, 4), flipped.getPixel(59, 4));

        click(a, R.id.cancel);
        // Cancel empties the overlay and puts the fade bar back to 255.
        assertNull(shown(overlay));
        assertEquals(255, ((SeekBar) a.findViewById(R.id.fade_seek)).getProgress());

        // a baked style is undone by back
        click(a, R.id.beard);
        pickItem(a, 0);
        click(a, R.id.done_style);
        // Apply changes the photo's shown bitmap; back must bring back one equal to the bitmap
        // read at start.
        assertNotEquals(original, shown(photo));
        click(a, R.id.back);
        assertEquals(original, shown(photo));
    }

    @Test
    public void hairStyles_tempFolderUnwritable_staysOpenWithoutResult() throws Exception {
        assertSaveFails(start(HairStylesActivity.class, false));
    }

    /** A plain file where the editors' Smarty/Temp folder must be created. */
    private static void blockTempFolder() throws Exception {
        File smarty = new File(Environment.getExternalStorageDirectory(), "Smarty");
        // mkdirs makes sure the storage folder exists. createNewFile returns false if anything
        // already sits at that path, so a leftover file also fails here.
        smarty.getParentFile().mkdirs();
        assertTrue(smarty.createNewFile());
    }

    /** A plain file where the temp folder must go: done keeps the screen open, with no result and no media row. */
    private static void assertSaveFails(Activity a) throws Exception {
        blockTempFolder();
        click(a, R.id.done);
        assertFalse(a.isFinishing());
        // RESULT_CANCELED is the code an activity reports when it never set a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(DeviceMediaStore.lastInsert);
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        // The latest dialog shown for the save must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- 2. accessories ----

    @Test
    public void accessories_placeFadeColourFlipApplyBackAndReturn() throws Exception {
        Accessories a = start(Accessories.class, false);
        ImageView photo = a.findViewById(R.id.hairstyle_imageview);
        ImageView overlay = a.findViewById(R.id.imageview_addStyles);
        Bitmap original = shown(photo);
        for (int id : new int[]{R.id.cap, R.id.chain, R.id.earrings, R.id.stoles, R.id.tie}) {
            click(a, id);
            assertEquals(View.VISIBLE, a.findViewById(R.id.Category_layout).getVisibility());
            click(a, id);
            // The second click hides the grid with INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.Category_layout).getVisibility());
        }
        // glass_1 faded, tinted, then cancelled (fade and tint stay on the overlay view)
        click(a, R.id.glass);
        pickItem(a, 0);
        ((SeekBar) a.findViewById(R.id.fade_seek)).setProgress(100);
        // Fade progress 100 reads back as image alpha 175.
        assertEquals(175, overlay.getImageAlpha());
        click(a, R.id.colour);
        ((LinearLayout) ((HorizontalScrollView) a.findViewById(R.id.hair_color_scroll)).getChildAt(0)).getChildAt(2).performClick();
        // The third swatch tints the overlay through a colour filter.
        assertNotNull(overlay.getColorFilter());
        click(a, R.id.cancel);
        assertNull(shown(overlay));

        // tie_2 (a checker) placed, mirrored and back by flip, applied, then undone by back
        click(a, R.id.tie);
        pickItem(a, 1);
        Bitmap tie = shown(overlay);
        click(a, R.id.flip);
        // The flip mirrors the tie bitmap itself: x 4 moves to x 59.
        assertEquals(tie.getPixel(4, 4), shown(overlay).getPixel(59, 4));
        assertNotEquals(tie.getPixel(59, 4), shown(overlay).getPixel(59, 4));
        click(a, R.id.flip);
        // A second flip gives back a bitmap equal to the one first placed.
        assertEquals(tie, shown(overlay));
        click(a, R.id.done_style);
        // Applying the tie changes the photo, and back restores the original.
        assertNotEquals(original, shown(photo));
        click(a, R.id.back);
        assertEquals(original, shown(photo));

        // cap_1 (red square) dragged and returned, at full opacity and a white (neutral) tint
        click(a, R.id.cap);
        pickItem(a, 0);
        ((SeekBar) a.findViewById(R.id.fade_seek)).setProgress(255);
        click(a, R.id.colour);
        ((LinearLayout) ((HorizontalScrollView) a.findViewById(R.id.hair_color_scroll)).getChildAt(0)).getChildAt(0).performClick();
        // This is a 60 px drag to the left, so the cap's centre moves from x 160 toward x 100.
        drag(overlay, -60, 0);
        click(a, R.id.done_style);
        click(a, R.id.done);
        Bitmap out = result(a, "erase_image");
        // (100,160) now shows the cap, while the old centre is orange.
        assertColor(0xFFD32F2F, out.getPixel(100, 160));
        assertColor(ORANGE, out.getPixel(160, 160));
    }

    @Test
    public void accessories_tempFolderUnwritable_staysOpenWithoutResult() throws Exception {
        assertSaveFails(start(Accessories.class, false));
    }

    // ---- 3. makeover ----

    @Test
    public void makeOver_tattooOverlay_andPimpleEraserResultBecomesPhoto() throws Exception {
        MakeOver a = start(MakeOver.class, false);
        click(a, R.id.tattoo);
        pickItem(a, 1);   // tattoos_2: a dark red ring
        ImageView overlay = a.findViewById(R.id.imageview_addStyles);
        Bitmap tattoo = shown(overlay);
        click(a, R.id.flip);
        // the tattoo itself is mirrored, not the classic_1 placeholder
        assertEquals(tattoo.getWidth(), shown(overlay).getWidth());
        assertEquals(tattoo.getPixel(12, 32), shown(overlay).getPixel(51, 32));
        click(a, R.id.flip);
        // The tattoo is applied, so the photo sent next includes it.
        click(a, R.id.done_style);

        // pimple eraser: the photo with the tattoo goes to BlendMish
        click(a, R.id.pimple_eraser);
        // This extra 500 ms idle follows the click's own 700 ms, before the started activity is
        // read.
        idle(500);
        // The screen is started for a result, so its intent is taken from the ShadowActivity
        // queue.
        Intent sent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BlendMish.class.getName(), sent.getComponent().getClassName());
        Bitmap sentPhoto = decode(sent.getStringExtra("image_Uri"));
        // The tattoo ring is checked 24 px above the photo's centre, in the photo sent to
        // BlendMish.
        assertColor(0xFFB71C1C, sentPhoto.getPixel(160, 160 - 24));

        // BlendMish's answer replaces the photo
        Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(BLUE);
        File file = new File(context.getFilesDir(), "blended.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands onActivityResult a RESULT_OK with the blended file's URI under
        // erase_image_blendmish.
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK,
                new Intent().putExtra("erase_image_blendmish", Uri.fromFile(file).toString()));
        // The 100 x 100 blue image is now shown in place of the photo.
        assertColor(BLUE, shown((ImageView) a.findViewById(R.id.hairstyle_imageview)).getPixel(50, 50));

        click(a, R.id.done);
        // Done returns the replaced photo, not the original.
        assertColor(BLUE, result(a, "erase_image").getPixel(100, 100));
    }

    @Test
    public void makeOver_pimpleEraserBeforeApply_sendsThePhotoNotTheRawTattoo() throws Exception {
        MakeOver a = start(MakeOver.class, false);
        click(a, R.id.tattoo);
        pickItem(a, 0);
        click(a, R.id.pimple_eraser);
        idle(500);
        Intent sent = shadowOf(a).getNextStartedActivityForResult().intent;
        // Without apply, the sent URI is the very string the screen was opened with.
        assertEquals(a.getIntent().getStringExtra("image_Uri"), sent.getStringExtra("image_Uri"));
    }

    @Test
    public void makeOver_unreadablePhoto_closesWithoutCrash() {
        Intent intent = new Intent(context, MakeOver.class).putExtra("image_Uri", "file:///no/such/photo.png");
        MakeOver a = Robolectric.buildActivity(MakeOver.class, intent).setup().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void makeOver_unwritableTempFolder_staysOpenAndSendsNothing() throws Exception {
        MakeOver a = start(MakeOver.class, false);
        // The folder is blocked only after start, so the photo loads but every later save fails.
        blockTempFolder();
        click(a, R.id.tattoo);
        pickItem(a, 1);
        click(a, R.id.done_style);
        click(a, R.id.pimple_eraser);
        idle(500);
        // No BlendMish is started when the photo cannot be saved.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        click(a, R.id.done);
        assertFalse(a.isFinishing());
        assertNull(DeviceMediaStore.lastInsert);
    }

    // ---- 4. blend mish ----

    @Test
    public void blendMish_tapPaintsDotOfTappedColour_backResets_doneReturns() throws Exception {
        BlendMish a = start(BlendMish.class, true);
        RelativeLayout layout = a.findViewById(R.id.paintlayout);
        // a tap at (160,250) samples (165,255): blue, painted as a soft dot reaching into the orange half
        View panel = layout.getChildAt(0);
        touch(panel, MotionEvent.ACTION_DOWN, 160, 250);
        touch(panel, MotionEvent.ACTION_UP, 160, 250);
        // x 155 lies in the orange half, 5 px left of the split at 160. A blue channel above 70
        // (orange's 50 plus 20) shows the dot reached it.
        assertTrue(Color.blue(((app.paint.DrawPanel) panel).bitmap.getPixel(155, 255)) > Color.blue(ORANGE) + 20);

        // back starts over on the untouched photo; the bar then sets a 25 px brush
        click(a, R.id.back);
        // Back puts in a new panel, so child 0 is fetched again.
        panel = layout.getChildAt(0);
        ((SeekBar) a.findViewById(R.id.seek_thresold)).setProgress(25);
        touch(panel, MotionEvent.ACTION_DOWN, 160, 100);
        touch(panel, MotionEvent.ACTION_UP, 160, 100);

        click(a, R.id.done);
        Bitmap out = result(a, "erase_image_blendmish");
        int blended = out.getPixel(148, 105);
        assertTrue("blue reached 17 px into the orange: " + Integer.toHexString(blended), Color.blue(blended) > Color.blue(ORANGE) + 20);
        // The first dot is gone after back: (155,255) is orange in the result.
        assertColor(ORANGE, out.getPixel(155, 255));
        // A corner far from both taps stays orange.
        assertColor(ORANGE, out.getPixel(20, 300));
    }

    @Test
    public void blendMish_backAsksBeforeLeaving() throws Exception {
        BlendMish a = start(BlendMish.class, false);
        a.onBackPressed();
        // The latest dialog is the exit confirmation, cast to reach its buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        // The positive button leaves the screen with RESULT_CANCELED.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void blendMish_unwritableTempFolder_staysOpenWithoutResult() throws Exception {
        assertSaveFails(start(BlendMish.class, false));
    }

    // ---- 5. suits ----

    @Test
    public void suits_chooseSuit_movePhotoUnderIt_flipAndReturn() throws Exception {
        Suits a = start(Suits.class, false);
        ImageView suit = a.findViewById(R.id.imageview_suit);
        ImageView photo = a.findViewById(R.id.imageview_zoom);
        for (int id : new int[]{R.id.blazer, R.id.traditional, R.id.jacket}) {
            click(a, id);
            assertTrue(((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount() >= 2);
            // Each suit category offers two or more items before the button is clicked again.
            click(a, id);
        }
        click(a, R.id.suits);
        pickItem(a, 1);   // suit_2: a slate 8x8 checker
        Bitmap chosen = shown(suit);
        click(a, R.id.flip);
        // the chosen suit is mirrored, not the default suits_1
        assertEquals(chosen.getPixel(6, 8), shown(suit).getPixel(89, 8));
        assertNotEquals(chosen.getPixel(89, 8), shown(suit).getPixel(89, 8));
        click(a, R.id.flip);
        // A second flip puts the pixel at x 89 back.
        assertEquals(chosen.getPixel(89, 8), shown(suit).getPixel(89, 8));

        // The pinch is measured against the photo's starting scale, whatever start() left.
        float before = scaleOf(photo);
        pinch(photo);
        assertEquals(before * 1.5f, scaleOf(photo), 0.02);
        twist(photo);
        assertEquals(30, degreesOf(photo), 0.5);
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        float tx = m[Matrix.MTRANS_X];
        drag(photo, 40, 0);
        photo.getImageMatrix().getValues(m);
        // The 40 px drag moves MTRANS_X by 40 even after the 30 degree twist, so moves follow the
        // screen axes.
        assertEquals(tx + 40, m[Matrix.MTRANS_X], 0.5);

        click(a, R.id.done);
        Bitmap out = result(a, "erase_image");
        // The output is as wide as the root layout.
        assertEquals(a.findViewById(R.id.root_relaytive).getWidth(), out.getWidth());
    }

    @Test
    public void suits_tempFolderUnwritable_staysOpenWithoutResult() throws Exception {
        assertSaveFails(start(Suits.class, false));
    }

    // ---- 6. frames ----

    @Test
    public void frames_tempFolderUnwritable_staysOpenWithoutResult() throws Exception {
        assertSaveFails(start(Frames.class, false));
    }

    @Test
    public void frames_chooseFrame_movePhoto_flipPhotoAndReturn() throws Exception {
        // The split photo makes a horizontal flip visible in the pixels.
        Frames a = start(Frames.class, true);
        ImageView frame = a.findViewById(R.id.imageview_suit);
        ImageView photo = a.findViewById(R.id.imageview_zoom);
        for (int id : new int[]{R.id.fashionframe, R.id.machoframe, R.id.loveframe}) {
            click(a, id);
            assertTrue(((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount() >= 2);
            click(a, id);
        }
        click(a, R.id.borderframe);
        pickItem(a, 1);   // border_2: a yellow frame
        Bitmap border = shown(frame);
        // The border colour sits at (2,2) of the chosen frame bitmap.
        assertColor(0xFFFFEB3B, border.getPixel(2, 2));

        Bitmap orig = shown(photo);
        click(a, R.id.flip);
        Bitmap flipped = shown(photo);
        // Flip mirrors the photo, not the frame: the pixel 3 px from the right edge moves to x 2.
        assertColor(orig.getPixel(orig.getWidth() - 3, 10), flipped.getPixel(2, 10));
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        float ty = m[Matrix.MTRANS_Y];
        drag(photo, 0, 20);
        photo.getImageMatrix().getValues(m);
        // A 20 px downward drag moves MTRANS_Y by 20.
        assertEquals(ty + 20, m[Matrix.MTRANS_Y], 0.5);

        click(a, R.id.done);
        Bitmap out = result(a, "erase_image");
        // The frame's size: 300 x 400, nearly the test screen's width.
        assertEquals(300, out.getWidth());
        assertEquals(400, out.getHeight());
        // The result still shows the frame's border at its corner.
        assertColor(0xFFFFEB3B, out.getPixel(2, 2));
    }
}
