/*
 * Robolectric tests that open the Eraser screen on a red/blue photo and drive it with button
 * clicks, seek bars and synthetic touches. They check the result by reading alphas straight from
 * EraserView's static workingBitmap. open() runs AsyncTasks inline, installs DeviceMediaStore and
 * builds the activity. frame() idles the main looper and draws the view once, so posted work and
 * drawing-time effects land before each assertion. The undo tests swap the executor for a list,
 * which holds snapshot tasks back and releases them later, to check how strokes and snapshots
 * interleave. Other tests cover zoom and pinch, brush settings, repair, auto erase, the background
 * toggle, saving and the back dialog.
 */
package com.example.maneditorapp.Activity;

import static com.example.maneditorapp.Activity.BgEraserTest.drag;
import static com.example.maneditorapp.Activity.BgEraserTest.touch;
import static com.example.maneditorapp.Activity.BgEraserTest.writePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;

import app.paint.EraserView;
import womantraditionaldress.girldresssuit.womendress6.R;

/** The eraser screen. The 200 x 100 photo (red left, blue right) is shown at 320 x 160. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /**
     * Both fields are set again by open() before every test; view is the activity's own
     * eraserView.
     */
    private Eraser activity;
    private EraserView view;

    @Before
    public void open() throws Exception {
        // The undo snapshots are taken by AsyncTasks: run them at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This runs before the activity exists, so its saves go to this provider and lastInsert
        // starts out null.
        DeviceMediaStore.install();
        Intent intent = new Intent().putExtra("image_Uri", writePhoto("photo.png", Color.RED, Color.BLUE).toString())
                .putExtra("isComingFrom", "BgEraser");
        // setup() runs create, start, resume and makes the activity visible, so the view has its
        // laid-out size when frame() first draws it.
        activity = Robolectric.buildActivity(Eraser.class, intent).setup().get();
        view = activity.eraserView;
        frame();
    }

    /** Draws one frame of the view, as the screen would. */
    private void frame() {
        // Idling first lets posted work run, including results of the inline snapshot tasks.
        // Drawing into an off-screen bitmap of the view's size then runs the view's own drawing.
        shadowOf(Looper.getMainLooper()).idle();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void click(int id) {
        // Each click is followed by a frame, so the tests see what the click changed after the
        // view has drawn.
        activity.findViewById(id).performClick();
        frame();
    }

    private static int alpha(int x, int y) {
        // Pixels are read at the same numbers the touches use: a drag along y 140 is checked with
        // alpha(x, 140).
        return Color.alpha(EraserView.workingBitmap.getPixel(x, y));
    }

    @Test
    public void zoomPansAndPinchZooms() {
        // In zoom mode the drag below moves the view instead of erasing, as the final alpha check
        // confirms.
        click(R.id.zoom);
        // Sent through the parent, so the view gets them relative to where it has moved to.
        drag(activity.rootLayout, 100, 100, 140, 120);
        // The drag goes from (100,100) to (140,120), a move of 40 right and 20 down, checked to
        // within 1 px.
        assertEquals(40, view.getTranslationX(), 1);
        assertEquals(20, view.getTranslationY(), 1);
        // At step i both fingers sit on a diagonal through (160,150). Each is offset by d on both
        // axes, so they are 2 * (90 + 15i) px apart: 180 px at step 0, and 30 px more at each
        // step.
        BgEraserTest.twoFingers(activity.rootLayout, i -> {
            float d = (90 + 15 * i) * 0.7071f;
            return new float[]{160 - d, 150 - d, 160 + d, 150 + d};
        });
        // The growing spread must raise zoom above 1.2 and leave it no higher than 5.
        assertTrue("zoom " + view.zoom, view.zoom > 1.2f && view.zoom <= 5f);
        // Neither the pan nor the pinch clears any pixel.
        assertEquals(255, alpha(100, 40));
    }

    @Test
    public void eraserClearsAboveTheFingerByTheOffsetWithTheBarsSettings() {
        ((SeekBar) activity.findViewById(R.id.seek_brush)).setProgress(12);
        ((SeekBar) activity.findViewById(R.id.seek_offset)).setProgress(60);
        ((SeekBar) activity.findViewById(R.id.seek_smoothness)).setProgress(0);
        // The bars are set before eraser mode is chosen. Smoothness progress 0 reads back below as
        // view.smoothness 2.
        click(R.id.eraser);
        // This is a horizontal drag along y 140 from x 60 to x 260.
        drag(view, 60, 140, 260, 140);
        frame();
        // Stroke 20 px wide, 60 px above the finger: y 80 is cleared, the finger's row and y 40 stay.
        assertTrue(alpha(160, 80) < 40);
        assertEquals(255, alpha(160, 140));
        assertEquals(255, alpha(160, 40));
        // y 100 lies 20 px below the cleared row at 80, outside the 10 px half-width of a 20 px
        // stroke. y 40 is likewise 40 px above it.
        assertEquals(255, alpha(160, 100));
        assertEquals(2, view.smoothness);
    }

    @Test
    public void brushOutlineIsFivePixelsWide() {
        click(R.id.eraser);
        // A down with no move or up leaves the brush at the touch point, so touchX and touchY hold
        // where the outline is drawn.
        touch(view, MotionEvent.ACTION_DOWN, 100, 140);
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // One pixel outside the circle lies inside a 5 px outline, but outside a hairline.
        assertEquals(Color.BLUE, screen.getPixel(view.touchX + view.paintWidth / 2 + 1, view.touchY));
    }

    @Test
    public void repairPaintsTheOriginalBack() {
        click(R.id.eraser);
        // With the default bar settings, a drag along y 140 clears row 40 at x 100, 100 px above
        // the finger.
        drag(view, 60, 140, 140, 140);
        frame();
        assertTrue(alpha(100, 40) < 40);
        // The same path in repair mode must bring back the photo's exact red at full alpha.
        click(R.id.repair);
        drag(view, 60, 140, 140, 140);
        frame();
        assertEquals(Color.RED, EraserView.workingBitmap.getPixel(100, 40));
    }

    @Test
    public void autoEraseClearsTheTouchedColourWithinTheThreshold() {
        // A soft stroke on the blue half keeps its alphas when the red is cleared.
        click(R.id.eraser);
        // This short stroke runs from x 170 to 190 in the blue half; its soft edge gives partial
        // alphas in column 180.
        drag(view, 170, 140, 190, 140);
        frame();
        // The column is saved so it can be compared after the auto erase.
        int[] soft = column(180);
        // A near-red patch 15 off the red: kept at threshold 10, cleared at the default 20.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) EraserView.workingBitmap.setPixel(x, y, Color.rgb(240, 0, 0));
        ((SeekBar) activity.findViewById(R.id.seek_threshold)).setProgress(10);
        // The threshold bar is set to 10 before auto-erase mode is chosen.
        click(R.id.auto_eraser);
        // A down and up at the same point with no move makes a tap on the red half.
        touch(view, MotionEvent.ACTION_DOWN, 100, 140);
        touch(view, MotionEvent.ACTION_UP, 100, 140);
        assertEquals(0, alpha(100, 40));
        // (150,150) is far from the tap but still red, and it is cleared as well.
        assertEquals(0, alpha(150, 150));
        assertEquals(Color.rgb(240, 0, 0), EraserView.workingBitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, EraserView.workingBitmap.getPixel(250, 40));
        assertArrayEquals(soft, column(180));
        // The snapshot taken for the auto erase holds the erased picture.
        click(R.id.undo);
        // Undo goes back to the picture from before the auto erase, with red at full alpha again.
        assertEquals(255, alpha(100, 40));
        click(R.id.redo);
        assertEquals(0, alpha(100, 40));
    }

    /** The alphas of one column of the picture. */
    private static int[] column(int x) {
        // There is one entry per row of the working bitmap, top to bottom.
        int[] alphas = new int[EraserView.workingBitmap.getHeight()];
        for (int y = 0; y < alphas.length; y++) alphas[y] = alpha(x, y);
        return alphas;
    }

    @Test
    public void undoAndRedoStepThroughTheStrokes() {
        click(R.id.eraser);
        // One soft stroke, then a second one elsewhere: undo brings back the first one's pixels as they were.
        drag(view, 20, 140, 60, 140);
        frame();
        int[] soft = column(30);
        // At least one alpha strictly between 0 and 255 shows the stroke edge is soft, so the
        // exact array comparisons below test more than fully cleared pixels.
        assertTrue(Arrays.stream(soft).anyMatch(a -> a > 0 && a < 255));
        drag(view, 60, 140, 140, 140);
        frame();
        // Column 30 is recorded after the second stroke, so the redo can be compared against it.
        int[] both = column(30);
        click(R.id.undo);
        // Undo must restore column 30 exactly as the first stroke alone left it.
        assertArrayEquals(soft, column(30));
        click(R.id.redo);
        assertArrayEquals(both, column(30));
        // This undo takes the second stroke back again, so (100,40) is opaque.
        click(R.id.undo);
        assertEquals(255, alpha(100, 40));
        // A touch in zoom mode between the undo and the redo must not spoil the redo.
        click(R.id.zoom);
        // A zero-length drag in zoom mode is a touch that must not count as a stroke.
        drag(activity.rootLayout, 10, 10, 10, 10);
        // Redo must still reapply the second stroke after that touch.
        click(R.id.redo);
        assertTrue(alpha(100, 40) < 40);
        assertEquals(Color.BLUE, EraserView.workingBitmap.getPixel(250, 40));
        // This runs main-looper messages due within 400 ms before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void undoAfterTwoQuickStrokesTakesBackOnlyTheSecond() {
        click(R.id.eraser);
        // Both strokes end before either snapshot is taken.
        java.util.List<Runnable> snapshots = new java.util.ArrayList<>();
        // From here the executor only queues snapshot tasks; both strokes finish before any task
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(snapshots::add);
        drag(view, 60, 140, 140, 140);
        drag(view, 180, 140, 260, 140);
        // The queued tasks run in the order the strokes queued them.
        snapshots.forEach(Runnable::run);
        frame();
        click(R.id.undo);
        // Only the second stroke (x 180 to 260) is taken back: x 220 is opaque again while x 100
        // stays cleared.
        assertTrue(alpha(100, 40) < 40);
        assertEquals(255, alpha(220, 40));
    }

    @Test
    public void undoWaitsForTheLastStrokesSnapshot() {
        click(R.id.eraser);
        drag(view, 60, 140, 140, 140);
        frame();
        java.util.List<Runnable> snapshots = new java.util.ArrayList<>();
        // The first stroke's snapshot already ran inline; only tasks queued from now on are held.
        ShadowPausedAsyncTask.overrideExecutor(snapshots::add);
        drag(view, 180, 140, 260, 140);
        // The second stroke's snapshot is still being taken: undo takes back nothing yet.
        click(R.id.undo);
        assertTrue(alpha(100, 40) < 40);
        snapshots.forEach(Runnable::run);
        frame();
        // With the second snapshot in place, the second stroke is the one undone.
        click(R.id.undo);
        assertTrue(alpha(100, 40) < 40);
        assertEquals(255, alpha(220, 40));
    }

    @Test
    public void aNewStrokeAfterUndoLeavesNothingToRedo() {
        click(R.id.eraser);
        drag(view, 60, 140, 140, 140);
        frame();
        click(R.id.undo);
        drag(view, 180, 140, 260, 140);
        frame();
        // Redo finds nothing: the undone first stroke stays undone and the new stroke stays.
        click(R.id.redo);
        assertEquals(255, alpha(100, 40));
        assertTrue(alpha(220, 40) < 40);
    }

    @Test
    public void slowDragFollowsTheFinger() {
        click(R.id.eraser);
        // Moves of 2 pixels, right and then down: the stroke turns the corner.
        touch(view, MotionEvent.ACTION_DOWN, 60, 140);
        // There are 40 moves of 2 px to the right, then 20 moves of 2 px down.
        for (int x = 62; x <= 140; x += 2) touch(view, MotionEvent.ACTION_MOVE, x, 140);
        for (int y = 142; y <= 180; y += 2) touch(view, MotionEvent.ACTION_MOVE, 140, y);
        touch(view, MotionEvent.ACTION_UP, 140, 180);
        frame();
        // x 130 on row 40 lies on the horizontal leg, which must be cleared even though the finger
        // then turned down.
        assertTrue(alpha(130, 40) < 40);
    }

    @Test
    public void backgroundToggleSwapsTheCheckerboard() {
        // Each click swaps both the layout background and the button icon. After two clicks it is
        // back on transparent_1.
        click(R.id.bg_color);
        assertEquals(R.drawable.transparent_2, shadowOf(activity.mainLayout.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.trans_icon1, shadowOf(activity.bgColorButton.getDrawable()).getCreatedFromResId());
        click(R.id.bg_color);
        assertEquals(R.drawable.transparent_1, shadowOf(activity.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void doneReturnsTheErasedImage() throws Exception {
        click(R.id.eraser);
        drag(view, 60, 140, 140, 140);
        // The save finishes on the main looper; the 600 ms idle lets any delayed steps run before
        // the checks.
        click(R.id.done_eraser);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra is a URI string, and its path is opened directly as a file.
        Uri uri = Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("erase_image"));
        Bitmap result = BitmapFactory.decodeStream(new FileInputStream(uri.getPath()));
        assertNotNull(result);
        // The saved file keeps the erased alpha as well as the untouched blue.
        assertTrue(Color.alpha(result.getPixel(100, 40)) < 40);
        assertEquals(Color.BLUE, result.getPixel(250, 40));
    }

    @Test
    public void doneStaysOnTheScreenWhenTheImageCannotBeSaved() throws Exception {
        // A plain file where the temp folder must be created.
        new File(Environment.getExternalStorageDirectory(), "Smarty").createNewFile();
        click(R.id.done_eraser);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.isFinishing());
        // The progress dialog must be closed again after the failed save.
        assertFalse(activity.progressDialog.isShowing());
        // No media row was inserted, since install() reset lastInsert.
        assertNull(DeviceMediaStore.lastInsert);
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is compared with its leading and trailing spaces as shown.
        assertEquals("    Do you want to exit ? ", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the screen open; the positive one below finishes it with
        // RESULT_CANCELED.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void undecodableImageClosesTheScreen() {
        Intent intent = new Intent().putExtra("image_Uri", "file:///nowhere/missing.png");
        // This calls create() only, not setup(): the screen must already be finishing after
        // onCreate when the image cannot be decoded.
        Eraser closed = Robolectric.buildActivity(Eraser.class, intent).create().get();
        assertTrue(closed.isFinishing());
    }
}
