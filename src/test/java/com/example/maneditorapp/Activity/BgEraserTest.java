/*
 * Drives the BgEraser screen end to end under Robolectric. Each test opens it on a fresh 200 x 100
 * red and blue photo, then acts through real clicks, dialogs and synthetic touch events and checks
 * views, stickers, bitmaps and results. The static helpers build those events and advance the main
 * looper after each one, so posted work and gesture timing behave as on a device. The private
 * helpers wrap common steps such as adding a text sticker through its dialog or picking an asset
 * from the grid.
 */
package com.example.maneditorapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.editor.core.stickers.BitmapSticker;
import app.paint.AssetBitmaps;
import womantraditionaldress.girldresssuit.womendress6.R;

/** The background, sticker and text editor (BgEraser). */
@RunWith(RobolectricTestRunner.class)
public class BgEraserTest {

    private BgEraser activity;

    /** A 200 x 100 picture: left half one colour, right half another, so a mirror swaps them. */
    static Uri writePhoto(String name, int left, int right) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, 100, 100, paint);
        paint.setColor(right);
        canvas.drawRect(100, 0, 200, 100, paint);
        // Written as a lossless PNG in the app's files folder so pixel colours survive exactly;
        // the file URI is what tests hand to the screen.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void idle() {
        // Runs every task already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one event with the given pointers (x0, y0, x1, y1, ...) to the view. */
    static void touch(View view, int action, float... xy) {
        // Integer division, so an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow array order, so index 1 in a pointer action is the second finger.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // The remaining arguments are meta state, button state, x and y precision, device id, edge
        // flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Moving the clock 20 ms gives the next event a later time, as a gesture detector would
        // see from a real finger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Four even steps: moving from 0 to 40 sends moves at 10, 20, 30 and 40 before lifting at
        // 40.
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Two fingers go from (a, b) to the positions given by step(i, 4) for i = 1..4. */
    interface Fingers { float[] at(int i); }

    static void twoFingers(View view, Fingers fingers) {
        float[] start = fingers.at(0);
        // The down carries only the first finger; the pointer down with index 1 then adds the
        // second, and the ups retire them in reverse order.
        touch(view, MotionEvent.ACTION_DOWN, start[0], start[1]);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), start);
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, fingers.at(i));
        }
        float[] end = fingers.at(4);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), end);
        touch(view, MotionEvent.ACTION_UP, end[0], end[1]);
    }

    private float[] imageCentreOnScreen() {
        // The image centre and the middle of its right edge, in image pixels, are mapped to the
        // screen by the view's image matrix; p[0..1] is the centre and p[2..3] the edge point.
        float[] p = {activity.imageWidth / 2f, activity.imageHeight / 2f, activity.imageWidth, activity.imageHeight / 2f};
        activity.eraseImageView.getImageMatrix().mapPoints(p);
        return p;
    }

    private Bitmap shown(android.widget.ImageView view) {
        // Assumes the view shows a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Dialog confirmText(String text) {
        // The text entry dialog is the newest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.okay).performClick();
        idle();
        return dialog;
    }

    private TextSticker addText(String text) {
        click(R.id.text);
        confirmText(text);
        // New text stickers are appended, so the last entry is the one just made.
        return activity.textStickers.get(activity.textStickers.size() - 1);
    }

    private void pickGridItem(int tab, String file) {
        click(tab);
        GridView grid = activity.findViewById(R.id.gridView);
        // The grid position is the file's index in the activity's asset list; no item view is
        // needed for the click.
        grid.performItemClick(null, Arrays.asList(activity.assetFiles).indexOf(file), 0);
        idle();
    }

    @Before
    public void open() throws Exception {
        DeviceMediaStore.install();
        // The photo URI travels as a string extra under "image_Uri".
        Intent intent = new Intent().putExtra("image_Uri", writePhoto("photo.png", Color.RED, Color.BLUE).toString());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views are laid out.
        activity = Robolectric.buildActivity(BgEraser.class, intent).setup().get();
        idle();
    }

    @Test
    public void personImageDragsPinchesTurnsFadesAndFlips() {
        View screen = activity.stickerView;
        float[] c = imageCentreOnScreen();
        // Starting on the photo's centre moves the photo itself, and its centre must follow the
        // finger.
        drag(screen, c[0], c[1], c[0] + 40, c[1] + 20);
        float[] moved = imageCentreOnScreen();
        assertEquals(c[0] + 40, moved[0], 1);
        assertEquals(c[1] + 20, moved[1], 1);

        float before = activity.scaleFactor;
        // Fingers 180 px apart (above the detector's minimum span) spread to 300 px along a diagonal.
        twoFingers(screen, i -> {
            // 0.7071 is about 1/√2, so each finger sits (90 + 15 i) px from the centre along the
            // diagonal; the spread from 180 to 300 px is a ratio of 1.67, well above the 1.2 the
            // assertion needs.
            float d = (90 + 15 * i) * 0.7071f;
            return new float[]{moved[0] - d, moved[1] - d, moved[0] + d, moved[1] + d};
        });
        assertTrue("pinch apart scales up: " + activity.scaleFactor, activity.scaleFactor > before * 1.2f);

        twoFingers(screen, i -> {
            // The fingers stay 120 px apart while their line turns 22.5 degrees a step, reaching
            // 90 degrees at i = 4, so only the rotation changes.
            double a = Math.toRadians(22.5 * i);
            float r = 60;
            return new float[]{(float) (moved[0] - r * Math.cos(a)), (float) (moved[1] - r * Math.sin(a)),
                    (float) (moved[0] + r * Math.cos(a)), (float) (moved[1] + r * Math.sin(a))};
        });
        float[] p = imageCentreOnScreen();
        // After a quarter turn the image's horizontal axis stands upright.
        assertEquals(p[0], p[2], 2);

        ((SeekBar) activity.findViewById(R.id.fade_seekbar)).setProgress(100);
        assertEquals(175, activity.eraseImageView.getImageAlpha());

        click(R.id.flip);
        // (5, 50) lies in the left half: it is red before, blue after one mirror and red again
        // after a second.
        assertEquals(Color.BLUE, shown(activity.eraseImageView).getPixel(5, 50));
        click(R.id.flip);
        assertEquals(Color.RED, shown(activity.eraseImageView).getPixel(5, 50));
    }

    @Test
    public void backgroundsGridAndPickedColourFillTheBackground() {
        pickGridItem(R.id.backgrounds, "bg_1.png");
        // The test expects the asset's colour in the shown bitmap and the category panel hidden
        // once an item is picked.
        assertEquals(0xFF4FC3F7, shown(activity.bgImageView).getPixel(10, 10));
        assertEquals(View.GONE, activity.categoryLayout.getVisibility());

        click(R.id.bg_color);
        // The colour button starts ColorPic for a result; the reply carries the colour as hex text
        // without a # under "erase_image".
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ColorPic.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("erase_image", "FF00C853"));
        assertEquals(0xFF00C853, ((ColorDrawable) activity.bgImageView.getBackground()).getColor());
        // Drawing the view into a bitmap checks that the colour actually paints, not only that it
        // is set.
        Bitmap drawn = Bitmap.createBitmap(activity.bgImageView.getWidth(), activity.bgImageView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.bgImageView.draw(new Canvas(drawn));
        assertEquals(0xFF00C853, drawn.getPixel(5, 5));
    }

    @Test
    public void pictureStickersMoveScaleDeleteAndStopAtSix() {
        pickGridItem(R.id.sticker_category, "sticker_1.png");
        // rootLayout is static, and the picture sticker just added is its last child.
        BitmapSticker sticker = (BitmapSticker) BgEraser.rootLayout.getChildAt(BgEraser.rootLayout.getChildCount() - 1);
        assertTrue(sticker.inEdit);
        // Runs any work still queued before the centre is read.
        idle();
        float[] c = sticker.getCenter();
        drag(activity.stickerView, c[0], c[1], c[0] + 30, c[1] + 10);
        float[] moved = sticker.getCenter();
        assertEquals(c[0] + 30, moved[0], 1);
        assertEquals(c[1] + 10, moved[1], 1);

        float[] corners = sticker.getCorners();
        // half is the x distance from the centre to the handle at corners[4], corners[5]; dragging
        // that handle to twice the offset must double it, so 50 becomes 100.
        float half = corners[4] - moved[0];
        drag(activity.stickerView, corners[4], corners[5], moved[0] + 2 * half, moved[1] + 2 * half);
        corners = sticker.getCorners();
        assertEquals(2 * half, corners[4] - moved[0], 2);

        // A tap on the first corner handle is expected to take the sticker out of rootLayout.
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(activity.stickerView, MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertEquals(-1, BgEraser.rootLayout.indexOfChild(sticker));

        // The count never goes down: five more make six, the next one is refused.
        for (int i = 0; i < 5; i++) {
            pickGridItem(R.id.sticker_category, "sticker_2.png");
        }
        int children = BgEraser.rootLayout.getChildCount();
        pickGridItem(R.id.sticker_category, "sticker_2.png");
        assertEquals(children, BgEraser.rootLayout.getChildCount());
        // The toast text is matched exactly, trailing space included.
        assertEquals("Please remove stickers to add new stickers ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textButtonAddsTextStickerAndRefusesEmptyText() {
        click(R.id.text);
        // Whitespace-only text is refused: the field shows the error, the dialog stays open and no
        // sticker is added.
        Dialog dialog = confirmText("   ");
        assertEquals(activity.getString(R.string.et_error), ((EditText) dialog.findViewById(R.id.edittext)).getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(activity.stickerView.stickers.isEmpty());

        // The same dialog is reused, so confirming valid text closes it.
        confirmText("Hi");
        assertFalse(dialog.isShowing());
        TextSticker sticker = activity.textStickers.get(0);
        assertEquals(Arrays.asList(sticker), activity.stickerView.stickers);
        assertEquals("Hi", sticker.text);
        // A new text sticker takes the first font family.
        assertEquals(activity.fontFamilies[0], sticker.fontPath);
        assertEquals(View.VISIBLE, activity.textOperationLayout.getVisibility());
        // Width follows the characters and height the lines, and a restyle keeps that size.
        assertEquals(Arrays.asList(94, 80), Arrays.asList(sticker.width, sticker.height));
        click(R.id.listTab);
        click(R.id.txtBold);
        assertEquals(Arrays.asList(94, 80), Arrays.asList(sticker.width, sticker.height));
    }

    @Test
    public void draggedImageStaysInsideTheFrameOnBothAxes() {
        float[] c = imageCentreOnScreen();
        // The target lies left of the screen and far below the photo; the focus point must stop at
        // the left edge and at the bottom of the frame.
        drag(activity.stickerView, c[0], c[1], -100, c[1] + 420);
        assertEquals(0, activity.focusX, 0);
        assertEquals(activity.viewHeight, activity.focusY, 0);
    }

    @Test
    public void textPanelStylesTheCurrentSticker() {
        TextSticker sticker = addText("Hi");
        RecyclerView fonts = activity.findViewById(R.id.rvListandFont);
        // Picks the font at position 1 in the list by clicking its item's style view.
        fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textStyle).performClick();
        assertEquals(activity.fontFamilies[1], sticker.fontPath);

        click(R.id.listTab);
        click(R.id.txtBold);
        assertTrue(sticker.textPaint.getTypeface().isBold());
        assertEquals("Bold", sticker.fontStyle);
        click(R.id.txtItalic);
        assertTrue(sticker.textPaint.getTypeface().isItalic());
        // Each style button replaces the previous style rather than adding to it, so italic clears
        // bold.
        assertFalse(sticker.textPaint.getTypeface().isBold());
        click(R.id.txtBoldItalic);
        assertEquals(Arrays.asList(true, true), Arrays.asList(sticker.textPaint.getTypeface().isBold(), sticker.textPaint.getTypeface().isItalic()));
        click(R.id.txtNormal);
        // Style 0 is Typeface.NORMAL, and the chosen font path survives every style change.
        assertEquals(0, sticker.textPaint.getTypeface().getStyle());
        assertEquals(activity.fontFamilies[1], sticker.fontPath);
        click(R.id.txtUnderline);
        assertTrue(sticker.underlineEnabled && sticker.textPaint.isUnderlineText());
        click(R.id.txtShadow);
        assertTrue(sticker.shadowEnabled);
        assertEquals(5f, sticker.textPaint.getShadowLayerRadius(), 0);
        click(R.id.alignRight);
        // Right alignment maps to ALIGN_OPPOSITE and left alignment to ALIGN_NORMAL.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.alignment);
        click(R.id.alignLeft);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.alignment);

        click(R.id.colorTab);
        RecyclerView colours = activity.findViewById(R.id.textColorGridRecyclerview);
        colours.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.colorimg).performClick();
        // The palette entry at position 3 becomes the sticker's text colour, and the opacity bar
        // value is stored unchanged as the sticker's alpha.
        assertEquals(Color.parseColor(AssetBitmaps.colorPalette[3]), sticker.textColor);
        ((SeekBar) activity.findViewById(R.id.opacitySeekBar)).setProgress(90);
        assertEquals(90, sticker.alpha);
    }

    @Test
    public void textPanelEditsAddsAndRemovesTexts() {
        TextSticker first = addText("Hi");
        // The keyboard tab reopens the dialog with the current text, and confirming edits that
        // sticker instead of adding one.
        click(R.id.keyBoardTab);
        assertEquals("Hi", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).getText().toString());
        confirmText("Bye");
        assertEquals("Bye", first.text);
        assertEquals(1, activity.stickerView.stickers.size());

        click(R.id.addTextTab);
        confirmText("Two");
        assertEquals(2, activity.stickerView.stickers.size());
        TextSticker second = activity.textStickers.get(1);
        assertEquals("Two", second.text);

        click(R.id.doneTab);
        // After the done tab only the first sticker is left and the text panel is hidden.
        assertEquals(Arrays.asList(first), activity.stickerView.stickers);
        assertEquals(View.GONE, activity.textOperationLayout.getVisibility());
    }

    @Test
    public void tappingTextStickerLoadsItsSettingsIntoThePanel() {
        TextSticker first = addText("One");
        click(R.id.listTab);
        click(R.id.txtUnderline);
        click(R.id.alignRight);
        TextSticker second = addText("Two");
        // A new text does not carry the first sticker's underline or style index into the panel.
        assertEquals(2, activity.fontStyleIndex);
        assertFalse(activity.textUnderline);
        // Drag the second one away, then tap the first.
        float[] c = second.getMappedCorners();
        // Corners 0 and 4 are opposite (left-top and right-bottom), so their midpoint is the
        // sticker's centre.
        float x = (c[0] + c[4]) / 2, y = (c[1] + c[5]) / 2;
        drag(activity.stickerView, x, y, x, y - 80);
        // Both stickers were centred at the same spot; with the second moved 80 px up, a tap 10 px
        // below the old centre hits only the first.
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, x, y + 10);
        touch(activity.stickerView, MotionEvent.ACTION_UP, x, y + 10);
        // The tap loads the first sticker's font style, underline, alignment and text into the
        // panel and selects it.
        assertEquals(1, activity.fontStyleIndex);
        assertTrue(activity.textUnderline);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, activity.textAlignment);
        assertEquals("One", activity.defaultText);
        assertEquals(first, activity.stickerView.handlingSticker);
    }

    @Test
    public void doneSavesTheComposedPicture() throws Exception {
        pickGridItem(R.id.backgrounds, "bg_1.png");
        // Two picture stickers; the second is moved off the first, then the first is dragged onto the background.
        pickGridItem(R.id.sticker_category, "sticker_1.png");
        BitmapSticker first = (BitmapSticker) BgEraser.rootLayout.getChildAt(BgEraser.rootLayout.getChildCount() - 1);
        pickGridItem(R.id.sticker_category, "sticker_2.png");
        idle();
        float[] s = first.getCenter();
        // A drag from the shared centre moves the sticker on top, the second, 150 px down; the
        // next drag from the same point then takes the first to (80, 80).
        drag(activity.stickerView, s[0], s[1], s[0], s[1] + 150);
        drag(activity.stickerView, s[0], s[1], 80, 80);
        // The corner positions are recorded now, where the sticker's handles would be drawn.
        float[] handles = first.getCorners();
        addText("Hi");
        float[] c = activity.textStickers.get(0).getMappedCorners();
        click(R.id.done);
        // Advancing 600 ms gives the save time to finish and the activity time to set its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("erase_image"));
        Bitmap picture = BitmapFactory.decodeStream(new java.io.FileInputStream(saved.getPath()));
        assertNotNull(picture);
        // The saved picture matches the sticker view's width, so screen coordinates are used to
        // read its pixels.
        assertEquals(activity.stickerView.getWidth(), picture.getWidth());
        assertEquals(0xFF4FC3F7, picture.getPixel(2, 2));
        float[] photo = imageCentreOnScreen();
        // 80 px right of the photo's centre lies in its blue half.
        assertEquals(Color.BLUE, picture.getPixel((int) photo[0] + 80, (int) photo[1]));
        int black = 0;
        // Counts black pixels inside the text sticker's box, since the text is black by default.
        for (int x = (int) c[0]; x < c[4]; x++) {
            for (int y = (int) c[1]; y < c[5]; y++) {
                if (picture.getPixel(x, y) == Color.BLACK) black++;
            }
        }
        assertTrue("text drawn into the picture", black > 20);
        // Nothing stands between the text and the photo's red half, and no sticker keeps its handles.
        assertEquals(Color.RED, picture.getPixel((int) c[0] + 2, (int) c[1] + 2));
        assertEquals(0xFF4FC3F7, picture.getPixel((int) handles[0], (int) handles[1]));
        assertEquals(0xFF4FC3F7, picture.getPixel((int) handles[4], (int) handles[5]));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneStaysOnTheScreenWhenThePictureCannotBeSaved() throws Exception {
        // A plain file where the temp folder must be created.
        new File(Environment.getExternalStorageDirectory(), "Smarty").createNewFile();
        click(R.id.done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.isFinishing());
        // A failed save must close the progress dialog, record no media insert and keep the
        // activity open with a toast.
        assertFalse(BgEraser.getProgressDialog(activity).isShowing());
        assertNull(DeviceMediaStore.lastInsert);
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eraserButtonOpensEraserAndShowsItsResult() throws Exception {
        click(R.id.eraser);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Eraser.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(81, started.requestCode);
        // The eraser gets the current photo's URI as a string extra.
        assertEquals(activity.imageUri.toString(), started.intent.getStringExtra("image_Uri"));
        // An image that cannot be opened leaves the photo as it was.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("erase_image", "file:///nowhere/missing.png"));
        assertEquals(Color.RED, shown(activity.eraseImageView).getPixel(5, 5));
        // The failed result also leaves the stored image URI unchanged.
        assertEquals(started.intent.getStringExtra("image_Uri"), activity.imageUri.toString());
        // A successful result replaces the shown photo: green on the left and transparent on the
        // right.
        Uri erased = writePhoto("erased.png", Color.GREEN, Color.TRANSPARENT);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("erase_image", erased.toString()));
        Bitmap shown = shown(activity.eraseImageView);
        assertEquals(Color.GREEN, shown.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, shown.getPixel(shown.getWidth() - 5, 5));
    }
}
