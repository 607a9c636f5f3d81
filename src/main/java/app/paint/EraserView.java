/*
 * Removes the background from an image in three ways: a brush that clears pixels, a brush that
 * paints the source image back, and a tap that clears every pixel near the tapped colour. Edits
 * are drawn into workingBitmap, which resetWorkingBitmap rebuilds from originalBitmap and onDraw
 * shows over sourceBitmap. Each finished edit queues a SaveStateTask that stores a Base64 PNG of
 * workingBitmap on undoStack; undo and redo decode one back into originalBitmap. With gestures
 * enabled, a pinch sets zoom and a finger drags the view. The context must be an Eraser activity,
 * whose options are hidden during a touch.
 */
package app.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.example.maneditorapp.Activity.Eraser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class EraserView extends View implements View.OnTouchListener {
    public float downX, downY;
    public int lastX, lastY;
    public int[] pixels;
    /**
     * The three bitmaps are static, so they are shared by every EraserView and outlive it.
     */
    public static Bitmap workingBitmap;
    /**
     * Base image that resetWorkingBitmap copies into workingBitmap; undo, redo and the colour
     * erase replace it.
     */
    public static Bitmap originalBitmap;
    /**
     * Untouched input image, drawn beneath workingBitmap and used as the repair brush's shader.
     */
    public static Bitmap sourceBitmap;
    public ScaleGestureDetector scaleDetector;
    /**
     * 0 erases, 1 repairs, 2 only hides the background; setMode applies it to the paints on every
     * touch.
     */
    public int mode;
    /**
     * Canvas scale in onDraw, kept between 1 and 5 by the scale listener; brush width, blur and
     * offset are divided by it.
     */
    public float zoom = 1.0f;
    public float translateX, translateY;
    /**
     * Visible area in bitmap coordinates, read from the transformed canvas in onDraw; touches are
     * ignored until it is set.
     */
    public Rect clipBounds;
    public int paintWidth=30;
    public Canvas drawCanvas;
    public Paint erasePaint,strokePaint,overlayPaint = new Paint(),backgroundPaint = new Paint();
    public Path strokePath;
    /**
     * touchX and touchY are the brush centre in bitmap coordinates, placed scaledOffset above the
     * finger position cursorX, cursorY so the finger does not hide it.
     */
    public int touchY=100;
    public int cursorY=200;
    public int touchX=100;
    public Eraser eraserActivity;
    public int bitmapWidth, bitmapHeight;
    public ArrayList<String>redoStack=new ArrayList<>();
    public ArrayList<String>undoStack=new ArrayList<>();
    /** Snapshots queued and not yet on undoStack; undo waits for them. */
    public int pendingSnapshots;
    public int scaledWidth,scaledHeight;
    public int cursorX=100;
    /**
     * baseOffset is the offset as set, in screen pixels; scaledOffset is that value divided by
     * zoom.
     */
    public int scaledOffset=100;
    public int baseOffset=100;
    public int basePaintWidth=30;
    public int smoothness=15;
    public boolean eraseMode=false;
    public boolean autoEraseMode=false;
    public int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;
    public boolean repairMode = false;
    public int threshold = 20;
    public Paint dotPaint,outlinePaint,crosshairPaint;
    public float circleRadius = 5;
    public boolean gestureEnabled=false;
    public int activePointerId = -1;


    public void setBrushOffset(int brushOffset) {
        this.scaledOffset = brushOffset;

        this.baseOffset = brushOffset;
        touchX = cursorX;
        touchY = cursorY-scaledOffset;
        // touchY was just computed with the unscaled offset; recalcOffset divides the offset by
        // zoom and moves touchY again.
        recalcOffset();
        invalidate();
    }

    public EraserView(Context context, Bitmap source) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        sourceBitmap = source;
        originalBitmap = source;
        drawCanvas = new Canvas();
        eraserActivity = (Eraser) context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // erasePaint must exist before resetWorkingBitmap draws originalBitmap with it; a fresh
        // paint has no transfer mode, so the copy is exact.
        initErasePaint();
        resetWorkingBitmap();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(null);
        strokePaint.setAntiAlias(true);
        strokePath = new Path();
        scaleDetector = new ScaleGestureDetector(context, new EraserScaleListener());
        // Queues the first snapshot, the baseline that undo never removes.
        new SaveStateTask().execute();
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.RED);
        dotPaint.setStrokeWidth(5);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLUE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);

        crosshairPaint = new Paint();
        crosshairPaint.setColor(Color.RED);
        crosshairPaint.setAntiAlias(true);
        crosshairPaint.setStrokeWidth(2);
        crosshairPaint.setStyle(Paint.Style.STROKE);
        crosshairPaint.setStrokeJoin(Paint.Join.ROUND);
        crosshairPaint.setStrokeCap(Paint.Cap.ROUND);
        invalidate();
    }

    public Bitmap decodeBase64Bitmap(String intList) {
        // Gives null when the string is not valid Base64 (through the catch) or when the bytes are
        // not an image BitmapFactory can decode.
        try {
            // Decode the Base64 string to get the byte array
            byte[] decodedImage = Base64.decode(intList, Base64.DEFAULT);

            // Convert the byte array to Bitmap
            return BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Copies the pixels into a new ARGB_8888 bitmap, so a snapshot does not change when
     * workingBitmap is drawn on later. Overwrites the pixels and size fields each time.
     */
    public Bitmap getBitmap() {
        bitmapWidth = workingBitmap.getWidth();
        bitmapHeight = workingBitmap.getHeight();
        pixels = new int[bitmapWidth * bitmapHeight];
        workingBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    public void recalcOffset() {
        scaledOffset = baseOffset;
        // With baseOffset 100 and zoom 2 the offset is 50 bitmap units, which the canvas scale
        // turns back into 100 screen pixels, so the brush stays the same distance above the finger
        // at any zoom.
        scaledOffset = (int) (scaledOffset / zoom);
        touchY=(cursorY-scaledOffset);

        invalidate();
    }

    public void resetWorkingBitmap() {
        // Decoded bitmaps and bitmaps built from pixel arrays are immutable, so a fresh mutable
        // ARGB_8888 bitmap is made for drawCanvas to draw on.
        workingBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas.setBitmap(workingBitmap);
        drawCanvas.drawBitmap(originalBitmap, 0, 0, erasePaint);
        invalidate();
    }

    public void initErasePaint() {
        // Builds a new paint, dropping any transfer mode, shader and blur that setMode set;
        // onTouch calls setMode again on the next event.
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setColor below sets alpha back to 255, so the paint ends opaque white.
        erasePaint.setAlpha(0);
        erasePaint.setColor(Color.WHITE);
        erasePaint.setStrokeWidth(paintWidth);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setAntiAlias(true);
    }


    public void redo()
    {
        System.out.println("%%%%%% AutoErase_redo.size() "+redoStack.size());
        if(redoStack.size()>0)
        {
            // The most recently undone state goes back on top of undoStack and is shown.
            String pathString=redoStack.remove(redoStack.size()-1);
            System.out.println("%%%%%% AutoErase_redo.size()-1  ==  "+redoStack.size());
            undoStack.add(pathString);
            System.out.println("%%%%%% AutoErase_redo.size()-1 show ==  "+(redoStack.size()-1));
            Bitmap bitmap = decodeBase64Bitmap(pathString);
            originalBitmap=bitmap;
            // As in undo, the CLEAR transfer mode of mode 0 is dropped so the snapshot is copied.
            erasePaint.setXfermode(null);
            resetWorkingBitmap();
            overlayPaint.setAlpha(255);
            invalidate();
        }

    }
    public void updateBrushSize() {
        circleRadius = 10.0f / zoom;
        paintWidth = basePaintWidth;
        // With basePaintWidth 30 and zoom 2 the stroke is 15 bitmap units, still 30 screen pixels;
        // the dot radius 10/zoom likewise stays 10 pixels on screen.
        paintWidth=(int) (paintWidth / zoom);
        erasePaint.setStrokeWidth(paintWidth);
        invalidate();
    }

    /**
     * Needs at least two entries and no snapshot still being taken. The top goes to redoStack and
     * the one below becomes the shown state, so the baseline is never popped.
     */
    public void undo()
    {
        System.out.println("%%%%%% AutoErase_undo.size() "+undoStack.size());

        // With [A, B, C], C moves to redoStack and B is shown; with only [A], nothing happens.
        if(undoStack.size()>1 && pendingSnapshots == 0)
        {
            String pathString=undoStack.remove(undoStack.size()-1);
            System.out.println("%%%%%% AutoErase_undo.size()-1  ==  "+undoStack.size());
            redoStack.add(pathString);

            if(undoStack.size()>0)
            {
                // The entry now on top is the state before the removed one; it is decoded and
                // becomes originalBitmap.
                pathString=undoStack.get(undoStack.size()-1);
                System.out.println("%%%%%% AutoErase_undo.size()-1 show  ==  "+(undoStack.size()-1));
                Bitmap bitmap = decodeBase64Bitmap(pathString);
                originalBitmap=bitmap;
                erasePaint.setXfermode(null);
                resetWorkingBitmap();
                overlayPaint.setAlpha(255);
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes are scaled to the canvas density, and their centre is the pivot for the zoom.
        scaledWidth = workingBitmap.getScaledWidth(canvas);
        scaledHeight = workingBitmap.getScaledHeight(canvas);
        // Apply zoom and translation to the canvas
        canvas.scale(zoom, zoom, scaledWidth / 2, scaledHeight / 2);
        canvas.translate(translateX, translateY);
        // Draw the background
        canvas.drawBitmap(sourceBitmap, 0, 0, backgroundPaint);
        // Draw the working bitmap (with erased areas)
        canvas.drawBitmap(workingBitmap, 0, 0, overlayPaint);
        // Taken after the transform, so its left and top are the bitmap coordinates at the view's
        // top-left corner; onTouch maps touches with them.
        clipBounds = canvas.getClipBounds();
        // The stroke in progress is previewed with erasePaint on the view's canvas; it reaches
        // workingBitmap only on ACTION_UP.
        canvas.drawPath(strokePath, erasePaint);
        if (autoEraseMode) {
            outlinePaint.setColor(Color.TRANSPARENT);
            // Four crosshair arms run from 2 units off the brush centre out to its edge, leaving a
            // 4-unit gap in the middle; with paintWidth 30 each arm spans 2 to 15.
            canvas.drawLine(touchX - paintWidth / 2, touchY, touchX - 2, touchY, crosshairPaint);
            canvas.drawLine(touchX + 2, touchY, touchX + paintWidth / 2, touchY, crosshairPaint);
            canvas.drawLine(touchX, touchY - paintWidth / 2, touchX, touchY - 2, crosshairPaint);
            canvas.drawLine(touchX, touchY + 2, touchX, touchY + paintWidth / 2, crosshairPaint);
            canvas.drawCircle(touchX,touchY, paintWidth / 2, crosshairPaint);

        }
        // The red dot marks the finger; the outline circle marks where the brush acts,
        // scaledOffset above it.
        canvas.drawCircle(cursorX, cursorY, circleRadius, dotPaint);
        canvas.drawCircle(touchX, touchY, paintWidth / 2, outlinePaint);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // clipBounds is set by the first onDraw, so events that arrive before the first draw are
        // not handled.
        if (clipBounds == null) {
            return false;
        }
        // Reapplying the mode on every event restores, in modes 0 and 1, the paint settings that
        // initErasePaint drops, and updates the blur for the current zoom.
        setMode(mode);

        // Screen position divided by zoom plus the visible origin gives bitmap coordinates: with
        // zoom 2, left 50 and x 200, cursorX is 150.
        cursorX = (int) (event.getX() / zoom + clipBounds.left);
        cursorY = (int) (event.getY() / zoom + clipBounds.top);
        touchX = cursorX;
        touchY = cursorY-scaledOffset;
        updateBrushSize();

        recalcOffset();
        if (eraseMode|| repairMode) {
            erasePaint.setStrokeWidth((float) paintWidth);
            outlinePaint.setColor(Color.BLUE);
            dotPaint.setColor(Color.RED);
            crosshairPaint.setColor(Color.TRANSPARENT);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Start a new stroke
                    eraserActivity.updateOptionsVisibility(false);
                    strokePath.reset();
                    strokePath.moveTo(touchX, touchY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves under 4 pixels on both axes add no segment and keep lastX and lastY, so
                    // slow moves add up until they reach 4 pixels.
                    float dx = Math.abs(touchX - lastX);
                    float dy = Math.abs(touchY - lastY);
                    // The previous point is the control and the midpoint is the end, so with last
                    // (0, 0) and touch (10, 6) the curve ends at (5, 3).
                    if (dx >= 4 || dy >= 4) {
                        // Use a quadratic Bezier curve for smooth stroke
                        strokePath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                    } else {
                        invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // In mode 0 the committed stroke clears pixels with the blurred CLEAR brush;
                    // in mode 1 the paint's shader draws sourceBitmap's pixels back along the
                    // path.
                    eraserActivity.updateOptionsVisibility(true);
                    // Finish the stroke
                    strokePath.lineTo(touchX, touchY);
                    // Commits the stroke, then resets the paint and queues a snapshot of the
                    // result, encoded later on the background thread.
                    drawCanvas.drawPath(strokePath, erasePaint);
                    initErasePaint();
                    strokePath.reset();
                    new SaveStateTask().execute();
                    break;
                default:
                    return false;
            }
            // Recorded only when the stroke starts, gains a segment or ends, so the 4-pixel test
            // measures from the last drawn point.
            lastX = touchX;
            lastY = touchY;
            // Draw the current path
            drawCanvas.drawPath(strokePath, strokePaint);
        }
       else if(autoEraseMode){
            outlinePaint.setColor(Color.TRANSPARENT);
            dotPaint.setColor(Color.RED);
            crosshairPaint.setColor(Color.RED);
            if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                       eraserActivity.updateOptionsVisibility(false);
            }
            // On release, samples the pixel under the brush centre and clears every pixel within
            // threshold of it on each channel.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(touchY>workingBitmap.getHeight())
                {
                    System.out.println("     ");
                }
                try {
                    // getPixel throws when touchX or touchY is outside the bitmap; the catch then
                    // leaves the image unchanged and shows the panel again.
                    int checkbmpPixel = workingBitmap.getPixel(touchX, touchY);
                    int r = Color.red(checkbmpPixel);
                    int g = Color.green(checkbmpPixel);
                    int b = Color.blue(checkbmpPixel);
                    System.out.println("### r g b "+r+" "+g+" "+b);
                    // With threshold 20 and a sampled red of 120, red matches 100 to 140; a bound
                    // past 0 or 255 just leaves that side open.
                    minRed = r - threshold;
                    maxRed = r + threshold;
                    minGreen = g - threshold;
                    maxGreen = g + threshold;
                    minBlue = b - threshold;
                    maxBlue = b + threshold;
                    // A sample whose channels are all 0, which includes a fully transparent pixel,
                    // erases nothing, so tapping an already cleared area does nothing.
                    if (r != 0 || g != 0 || b != 0) {
                           // replaceColorRange reads workingBitmap and returns a new bitmap, which
                           // becomes the base that resetWorkingBitmap copies back into
                           // workingBitmap.
                           originalBitmap = replaceColorRange(workingBitmap, minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue, 0x00000000);
                        erasePaint.setXfermode(null);
                        resetWorkingBitmap();
                        overlayPaint.setAlpha(255);
                        // The snapshot is queued once workingBitmap holds the erased pixels.
                        new SaveStateTask().execute();
                        invalidate();
                    }
                    eraserActivity.updateOptionsVisibility(true);
                }catch (Exception exception){
                    eraserActivity.updateOptionsVisibility(true);
                }
            }
        }
       else if (gestureEnabled) {
            // The scale detector only sees events in this branch, so zoom changes only while
            // gestures are enabled.
            scaleDetector.onTouchEvent(event);
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = event.getX();
                    final float y = event.getY();
                    new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    // Save the ID of this pointer
                    downX = x;
                    downY = y;
                    activePointerId = event.getPointerId(0);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    // Event coordinates are local to the view, so once the view has moved by the
                    // delta the finger is back at downX, downY relative to it, and each move adds
                    // only new movement.
                    if (pointerIndex != -1) {
                        final float x = event.getX(pointerIndex);
                        final float y = event.getY(pointerIndex);

                        // Only move if the ScaleGestureDetector isn't processing a gesture.
                        if (!scaleDetector.isInProgress()) {
                            // Map the movement through the view's matrix
                            float[] dst = {x - downX, y - downY};
                            v.getMatrix().mapVectors(dst);
                            // Translate the view by the mapped movement
                            v.setTranslationX(v.getTranslationX() + dst[0]);
                            v.setTranslationY(v.getTranslationY() + dst[1]);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Extracts which pointer went up from the packed action; with two fingers,
                    // lifting index 0 makes index 1 active, and lifting any other makes index 0
                    // active.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // Get a new active pointer
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        downX = event.getX(newPointerIndex);
                        downY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    activePointerId = -1;
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    activePointerId = -1;
                    break;
                }
            }
        }
        invalidate();
        invalidate();

        return true;
    }

    public void setMode(int i) {
        mode = i;
        // Mode 0 erases: the CLEAR transfer mode makes strokes remove pixels, and the blur radius
        // is smoothness divided by zoom, so smoothness 15 at zoom 3 gives 5.
        if (mode == 0) {
            backgroundPaint.setAlpha(0);
            erasePaint.setColor(Color.WHITE);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setMaskFilter(new BlurMaskFilter(smoothness/(float)zoom, BlurMaskFilter.Blur.NORMAL));
            strokePaint.setAlpha(0);
            strokePaint.setColor(Color.TRANSPARENT);
        } else if (mode == 1) {
            // Mode 1 repairs: a BitmapShader over sourceBitmap makes strokes draw the matching
            // source pixels, and the background shows at alpha 100 as a guide.
            backgroundPaint.setAlpha(100);
            erasePaint.setXfermode(null);
            erasePaint.setMaskFilter(null);
            strokePaint.setAlpha(0);
            erasePaint.setColor(Color.WHITE);
            erasePaint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            // Mode 2 hides the background and leaves the brush paints as they are; it and any
            // other value return before invalidate.
            if (mode == 2) {
                backgroundPaint.setAlpha(0);
            }
            return;
        }
        invalidate();
    }

    public void setPaintStrokeWidth(int i) {
        paintWidth = i;
        // The base width is what updateBrushSize divides by zoom, so the width set here is kept in
        // screen pixels.
        basePaintWidth = i;
        updateBrushSize();
        erasePaint.setStrokeWidth(paintWidth);
        invalidate();
    }

    public void setSmoothness(int i) {
        smoothness = i;
        // Uses the same smoothness/zoom radius as mode 0; the next touch's setMode replaces this
        // filter in modes 0 and 1.
        erasePaint.setMaskFilter(new BlurMaskFilter(smoothness/(float)zoom, BlurMaskFilter.Blur.NORMAL));
        invalidate();
    }

    private class EraserScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Update the zoom level.
            zoom *= detector.getScaleFactor();
            // Zoom stays between 1 and 5, so the view never shrinks the image below its normal
            // size.
            zoom = Math.max(1f, Math.min(zoom, 5.0f));
            invalidate();

            return true;
        }
    }

    public void setThreshold(int size) {
      // Takes effect on the next colour erase; nothing is recomputed now.
      threshold=size;
      invalidate();

    }

    public void updatePaintColors(boolean showStrokePaint, boolean showClearPanel) {

        // The stroke panel shows the outline and dot, the clear panel shows only the dot, and
        // otherwise both are hidden. The crosshair ends transparent in every case until the next
        // auto-mode touch sets it red.
        if(showStrokePaint)
        {
            outlinePaint.setColor(Color.BLUE);
            dotPaint.setColor(Color.RED);

        }
       else if(showClearPanel)
        {
            outlinePaint.setColor(Color.TRANSPARENT);
            dotPaint.setColor(Color.RED);
            crosshairPaint.setColor(Color.RED);
            invalidate();
        }
        else {
            outlinePaint.setColor(Color.TRANSPARENT);
            dotPaint.setColor(Color.TRANSPARENT);
            }
        crosshairPaint.setColor(Color.TRANSPARENT);
        invalidate();
    }

    /**
     * execute() runs tasks one at a time on a single background thread, so snapshots join
     * undoStack in the order they were queued. The picture is copied and the lists are changed on
     * the main thread; only the encoding runs in the background.
     */
    public class SaveStateTask extends AsyncTask<Void, Void, String> {
        private Bitmap snapshot;

        @Override
        public void onPreExecute() {
            // A new edit drops the undone states.
            redoStack.clear();
            // Counted before the copy, so undo refuses to run until onPostExecute has added this
            // snapshot.
            pendingSnapshots++;
            snapshot = getBitmap();
        }

        @Override
        public String doInBackground(Void... voids) {
            return encodeBitmap(snapshot);
        }

        @Override
        public void onPostExecute(String encodedBitmap) {
            undoStack.add(encodedBitmap);
            pendingSnapshots--;
            System.out.println("%%%%%% AutoErase_undo.size "+undoStack.size());

        }

    }

    public String encodeBitmap(Bitmap bitmap) {
        try {
            // PNG is lossless and ignores the quality of 100, so undo restores exact pixels; any
            // failure gives null.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Compress the bitmap into a PNG format and write it into the byte array
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            // Convert the byte array to a Base64 string
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public Bitmap replaceColorRange(Bitmap originalBitmap, int minRed, int maxRed, int minGreen, int maxGreen, int minBlue, int maxBlue, int fillColor) {
        // The parameter hides the static originalBitmap field; only the bitmap passed in is read.
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixels = new int[width * height];

        // Get all pixels at once
        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Only colour channels are compared, inclusively; alpha is ignored, and matching pixels
        // become fillColor. The input is left unchanged and a new bitmap is returned.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int color = pixels[index];

                // Check if the color is within the specified range
                if (Color.red(color) >= minRed && Color.red(color) <= maxRed &&
                        Color.green(color) >= minGreen && Color.green(color) <= maxGreen &&
                        Color.blue(color) >= minBlue && Color.blue(color) <= maxBlue) {
                    pixels[index] = fillColor;
                }
            }
        }

        // Create a new bitmap with the modified pixels
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

}
