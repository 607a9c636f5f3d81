/*
 * Shows a bitmap that the user can zoom between 1x and 2.3x and pan, and draws freehand strokes
 * into that bitmap at a point held a fixed screen distance above the finger. setCanvasBitmap must
 * run before layout and drawing, since onSizeChanged and onDraw read the bitmap. onDraw applies
 * zoom and pan and records the visible bitmap area in clipBounds, and onTouchEvent needs that area
 * to turn screen touches into bitmap coordinates. When zoomEnabled is set, touches move
 * offsetX/offsetY and the pivot; otherwise each finished stroke is painted into the bitmap with
 * strokePaint, which initShader loads with a blurred bitmap shader. captureBitmap renders the
 * image at zoom 1 without the cursor and writes it out as a PNG.
 */
package com.example.maneditorapp.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class DrawingView extends View {
    /**
     * Static, so every DrawingView shares one list; each call to initPaints or initShader replaces
     * it with a new list holding only the current path.
     */
    public static ArrayList<Path> paths;

    /**
     * Gap between finger and stroke point in bitmap units, set by updateCursor to offsetDistance
     * divided by scaleFactor so that on screen it stays offsetDistance pixels.
     */
    public int cursorOffset = 100;
    public float cursorRadius = 10;
    public Canvas tempCanvas = new Canvas();
    public int screenWidth;

    public int canvasWidth;
    public int canvasHeight;

    // only printed in captureBitmap, never assigned
    public int loggedWidth;
    public int loggedHeight;

    /**
     * Starts outside the view, so nothing is placed at the stroke point before the first touch.
     */
    public float cursorX = -100;
    public float cursorY = -100;

    public Paint cursorPaint;
    public Paint outlinePaint;

    /**
     * Finger position in bitmap coordinates; these starting values position the red dot before any
     * touch.
     */
    public float touchX = 100;
    public float touchY = 250;

    public float scaledBrushSize = 40; // Track scaled brush size

    public float brushSize = 30;
    public int offsetDistance = 100;
    public float lastTouchX;
    public float lastTouchY;

    // pan offsets and scale pivot
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;

    public Path currentPath = new Path();

    public Bitmap drawingBitmap;

    public Paint strokePaint;
    public Canvas bitmapCanvas;
    public Paint bitmapPaint;
    public Paint highlightPaint;
    /**
     * Android reads this int as ARGB with an alpha byte of 0, so strokes drawn before Blur or
     * Unblur gives the stroke paint its shader (initShader) leave the image as it is.
     */
    public int strokeColor = 0xffffff;
    public int paintAlpha = 255; // Opacity of Stroke Paint

    public BlurMaskFilter blurFilter;
    public Bitmap bitmap;
    public TextPaint textPaint = new TextPaint();
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;

    /**
     * Visible part of the bitmap in bitmap coordinates, taken in onDraw after zoom and pan; null
     * until the first draw.
     */
    public Rect clipBounds;
    public int screenHeight;


    /**
     * 1 while captureBitmap renders the export, 0 otherwise; onDraw checks it to draw the export
     * layout.
     */
    public int exportMode = 0;

    Paint tempPaths = new Paint();
    Paint tempCursor = new Paint();
    Path markedPath = new Path();

    /**
     * onScale keeps it within 1 to 2.3; updateScale sets it back to 1.
     */
    public float scaleFactor = 1.f; // [Zoom]
    /**
     * Only receives the path created by initPaints; strokes are not appended.
     */
    public LinkedList<Path> pathHistory = new LinkedList<>();
    public boolean zoomEnabled = true; // [ZOOM CONTROL]

    public ScaleGestureDetector scaleDetector;// [Scale]

    /**
     * Rescales the cursor so its on-screen size stays fixed; the visible cursor is drawn in onDraw
     * after invalidate.
     */
    public void updateCursor() {
        // Example: at scaleFactor 2 the radius is 5 bitmap units and an offsetDistance of 100
        // gives 50 units, both doubling back to 10 and 100 screen pixels.
        cursorRadius = 10 / scaleFactor;
        cursorOffset = (int) (offsetDistance / scaleFactor);
        cursorY = touchY - cursorOffset;
        System.out.println("########## x" + cursorX + "  Y  " + cursorY + " offsetDistance " + offsetDistance);
        tempCanvas.drawCircle(cursorX, cursorY, cursorOffset, outlinePaint);
        tempCanvas.drawCircle(touchX, touchY, cursorRadius, cursorPaint);
        invalidate();

    }

    /**
     * Needs setCanvasBitmap to have run; the cursor stays hidden afterwards until the next touch
     * sets its colours again.
     */
    public Bitmap captureBitmap() {
        exportMode = 1;
        cursorPaint.setColor(Color.TRANSPARENT);
        outlinePaint.setColor(Color.TRANSPARENT);
        // The capture is drawn unzoomed, so it holds the whole bitmap at its own size; the user's
        // zoom is put back afterwards.
        float zoom = scaleFactor;
        updateScale();
        // Fresh target sized like the bitmap given to setCanvasBitmap; saveSignature draws into it
        // and returns it.
        drawingBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        System.out.println("canvasWidth" + loggedWidth + "canvasHeight" + loggedHeight);
        Bitmap capture = saveSignature();
        scaleFactor = zoom;
        return capture;
    }

    /**
     * Resets only the zoom; offsetX and offsetY keep their values.
     */
    public void updateScale() {
        scaleFactor = 1f;
        System.out.println("##################### mScaleFactor " + scaleFactor);

        invalidate();
    }

    public void updateBrushSize() {
        cursorRadius = 10 / scaleFactor;
        // Example: brushSize 30 at scaleFactor 1.5 gives 20 bitmap units, which the zoom draws as
        // 30 screen pixels.
        scaledBrushSize = brushSize;
        scaledBrushSize = scaledBrushSize / scaleFactor;
        // The paints get the unscaled width here; onTouchEvent sets them to scaledBrushSize on the
        // next touch.
        strokePaint.setStrokeWidth(brushSize);
        highlightPaint.setStrokeWidth(brushSize);
        System.out.println("########## x" + cursorX + "  Y  " + cursorY + "  brushsize  " + brushSize);
        {

            tempCanvas.drawCircle(touchX, touchY, cursorRadius, cursorPaint);
            tempCanvas.drawCircle(cursorX, cursorY, scaledBrushSize, outlinePaint);
        }
        invalidate();

    }

    /**
     * Requires drawingBitmap to be set, as captureBitmap does; the bitmap is returned even if
     * writing the file fails.
     */
    public Bitmap saveSignature() {


        // Blocks the calling thread for one second before rendering.
        SystemClock.sleep(1000);
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        setDrawingCacheEnabled(false);

        Canvas canvas = new Canvas(drawingBitmap);
        // Runs onDraw synchronously on the capture canvas while exportMode is 1.
        draw(canvas);

        // Written to the root of external storage and overwritten on each capture; PNG is
        // lossless, so the quality argument does not change the pixels.
        File file = new File(Environment.getExternalStorageDirectory() + "/sign" + ".png"); // the File to save to
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            drawingBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut); // saving the Bitmap to a file as a PNG
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ends export mode so later screen draws go back to the normal layout.
        exportMode = 0;
        return drawingBitmap;



    }

    /**
     * Called by the constructors; also puts the new current path into pathHistory and the shared
     * paths list.
     */
    public final void initPaints() {

        setFocusable(true);                      //Allow events to be received by entire drawing view
        setFocusableInTouchMode(true);
        currentPath = new Path();
        strokePaint = new Paint();
        markedPath = new Path();
        highlightPaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(scaledBrushSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);   //Set round points for drawing
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        highlightPaint.setColor(Color.parseColor("#8140FF4A")); // highlighter for the path in progress
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(scaledBrushSize);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);   //Set round points for drawing
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint();
        // Each call adds another path, so the history grows by one per initialisation.
        pathHistory.add(currentPath);


        // region Text
        textPaint.setColor(Color.parseColor("#218c97"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setLinearText(true);
        // endregion Text

        // [Cursor setup] //////////////////////////////////////////////////////////////////////////
        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.RED); // create Cursor
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLUE); // create Outline
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        // endregion {Cursor setup}

        paths = new ArrayList<>();
        paths.add(currentPath);
    }

    public int getPaintAlpha() {
        // Maps 0..255 onto 0..40, e.g. 255 gives 40 and 128 gives round(20.08) = 20.
        return Math.round((float) paintAlpha / 255 * 40);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // While a pinch is under way the zoom centres on the live gesture focus; afterwards it
        // stays on the last focus stored in pivotX/pivotY.
        float focusX, focusY;
        if (scaleDetector.isInProgress()) {
            focusX = scaleDetector.getFocusX();
            focusY = scaleDetector.getFocusY();
        } else {
            focusX = pivotX;
            focusY = pivotY;
        }
        canvas.scale(scaleFactor, scaleFactor, focusX, focusY);


        // Keeps the pan within limits so part of the image stays reachable, using margins of 50
        // units.
        if (scaleFactor <= 2.3f) {

            // The int cast applies to the difference before halving; e.g. a 1080-wide bitmap at
            // scale 1 on a 1080-wide canvas gives 0, so offsetX is held between -50 and 1030.
            int hOffsectSpace = (int) (bitmap.getWidth() / scaleFactor - canvas.getWidth()) / 2;
            int vOffsectSpace = (int) (bitmap.getHeight() / scaleFactor - canvas.getHeight()) / 2;


            if (offsetX > canvas.getWidth() + hOffsectSpace - 50) {
                offsetX = canvas.getWidth() + hOffsectSpace - 50;
            }
            if (offsetX < hOffsectSpace - 50) {
                offsetX = hOffsectSpace - 50;
            }

            if (offsetY > canvas.getHeight() + vOffsectSpace - 50) {
                offsetY = canvas.getHeight() + vOffsectSpace - 50;
            }

            if (offsetY < 50 - bitmap.getHeight() - vOffsectSpace) {
                offsetY = 50 - bitmap.getHeight() - vOffsectSpace;
            }
            // Dividing by the zoom makes a pan of offsetX move the image by offsetX screen pixels,
            // because the later scale multiplies it back.
            canvas.translate(offsetX / scaleFactor, offsetY / scaleFactor);

        }

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        // onTouchEvent adds this rectangle's left and top to scaled touch positions, so both
        // methods depend on it being taken after the same transform.
        clipBounds = canvas.getClipBounds();
        if (exportMode == 1) {
            // export: hide the cursor and redraw the bitmap at the visible origin
            cursorPaint.setColor(Color.TRANSPARENT);
            outlinePaint.setColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // Undoes the pan for the export: e.g. with offsetX 200 and offsetY -50 on a capture
            // canvas at scale 1, the clip is at (-200, 50), so translating by it brings the bitmap
            // back to the capture's origin.
            canvas.translate(clipBounds.left, clipBounds.top);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }

         {
            // region Cursor
            canvas.drawCircle(touchX, touchY, cursorRadius, cursorPaint);
            // The outline marks where strokes land, cursorOffset above the finger, with the
            // brush's radius in bitmap units.
            canvas.drawCircle(touchX, touchY - cursorOffset, scaledBrushSize / 2, outlinePaint);
            // Preview of the stroke in progress; it is only painted into the bitmap on ACTION_UP.
            canvas.drawPath(currentPath, highlightPaint);
            // endregion {Cursor}
        }

        canvas.restore();

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("hiyt wid-----------", "" + screenWidth + "dsgvdfg robin u will be happy" + screenHeight);
        // Reads bitmap and the size from setCanvasBitmap, so that must run first; the result is
        // one pixel larger each way, e.g. 1080x1500 becomes 1081x1501.
        bitmap = Bitmap.createScaledBitmap(bitmap, this.canvasWidth + 1, this.canvasHeight + 1, true);
        Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight() + 1, Bitmap.Config.ARGB_8888);
        // Strokes are committed through this canvas, so they change the displayed bitmap directly.
        this.bitmapCanvas = new Canvas(bitmap);
        this.tempCanvas = new Canvas();

    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until onDraw has run once and set clipBounds.
        if (clipBounds == null) {
            return false;
        }
        if (scaleFactor == 1) {
            cursorX = (int) event.getX();
            cursorY = (int) event.getY();
            System.out.println("Path -------------- " + cursorX + "  " + cursorY);
        } else {
            cursorX = (int) (event.getX() / scaleFactor);
            cursorY = (int) (event.getY() / scaleFactor);
        }

        // Converts screen to bitmap coordinates: at scaleFactor 2 with clipBounds.left 100, a
        // touch at x 300 maps to 300 / 2 + 100 = 250.
        touchX = (int) (event.getX() / scaleFactor + clipBounds.left);
        touchY = (int) (event.getY() / scaleFactor + clipBounds.top);

        // Strokes follow this point, cursorOffset units above the finger, so the finger does not
        // cover them.
        cursorX = touchX;
        cursorY = touchY - cursorOffset;
        // Using the scaled width keeps strokes at brushSize screen pixels whatever the zoom.
        strokePaint.setStrokeWidth(scaledBrushSize);//Set dynamic stroke width for freehand
        highlightPaint.setStrokeWidth(scaledBrushSize);//Set dynamic stroke width for freehand
        cursorPaint.setColor(Color.RED);
        outlinePaint.setColor(Color.BLUE);
        if (zoomEnabled) {
            // pan and zoom: the cursor is hidden
            cursorPaint.setColor(Color.TRANSPARENT);
            outlinePaint.setColor(Color.TRANSPARENT);
            scaleDetector.onTouchEvent(event);
            int pointerIndex = 0;
            // The AND reduces to the masked action: a second finger going down reports 0x0105, and
            // the result is 5, ACTION_POINTER_DOWN.
            int action = event.getAction() & event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                if (!scaleDetector.isInProgress()) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
            } else {
                if (action != MotionEvent.ACTION_UP) {
                    float y = lastTouchY;
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            if (!scaleDetector.isInProgress()) {
                                final int moveIndex = event.findPointerIndex(activePointerId);
                                float x = event.getX(moveIndex);
                                y = event.getY(moveIndex);
                                // Pans by the finger's movement in screen pixels since the
                                // previous event; onDraw clamps the result.
                                offsetX += x - lastTouchX;
                                offsetY += y - lastTouchY;
                                invalidate();
                                lastTouchX = x;
                            } else {
                                float focusX = scaleDetector.getFocusX();
                                float focusY = scaleDetector.getFocusY();
                                invalidate();
                                // Stores the pinch centre so the zoom stays anchored there once
                                // the gesture ends.
                                pivotX = focusX;
                                pivotY = focusY;
                                System.out.println("move1:" + focusX + "move2:" + focusY);
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            if (scaleDetector.isInProgress()) {
                                pivotX = scaleDetector.getFocusX();
                                pivotY = scaleDetector.getFocusY();
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP: {
                            // Takes the index of the lifted pointer from bits 8 to 15, e.g. 0x0106
                            // gives 1.
                            final int upIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            final int pointerId = event.getPointerId(upIndex);
                            if (pointerId == activePointerId) {
                                // the active pointer went up: continue with the other one
                                if (upIndex == 0) {
                                    pointerIndex = 1;
                                }
                                lastTouchX = event.getX(pointerIndex);
                                y = event.getY(pointerIndex);
                            } else {
                                final int activeIndex = event.findPointerIndex(activePointerId);
                                lastTouchX = event.getX(activeIndex);
                                y = event.getY(activeIndex);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    lastTouchY = y;
                }
                activePointerId = -1;
            }
            // After every event the tracked pointer becomes the one at pointerIndex, which
            // ACTION_MOVE then looks up on the next event.
            activePointerId = event.getPointerId(pointerIndex);
        } else {
            cursorPaint.setColor(Color.RED);
            outlinePaint.setColor(Color.BLUE);
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Path points are in bitmap coordinates, so the stroke matches the image at
                    // any zoom or pan.
                    currentPath.moveTo(cursorX, cursorY);
                    break;
                case MotionEvent.ACTION_MOVE:

                    currentPath.lineTo(cursorX, cursorY);

                    break;
                case MotionEvent.ACTION_UP:
                    currentPath.lineTo(cursorX, cursorY);
                    // Paints the finished stroke into the bitmap, then clears the path so the
                    // highlight preview disappears.
                    bitmapCanvas.drawPath(currentPath, strokePaint);
                    currentPath.reset();
                    break;
            }

            invalidate();
        }

        System.out.println("############## mScaleDetector OnTouch " + scaleDetector + " mScaleFactor " + scaleFactor);
        return true;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;

        updateBrushSize();
    }

    /**
     * true shows the red dot and blue outline and false hides them; no paint mode is changed.
     */
    public void setErase(boolean isErase) {
        if (isErase) {
            cursorPaint.setColor(Color.RED);
            outlinePaint.setColor(Color.BLUE);
        } else {
            cursorPaint.setColor(Color.TRANSPARENT);
            outlinePaint.setColor(Color.TRANSPARENT);

        }
        invalidate();
    }

    public void setOffsetDistanceSize(int offsetDistance) {//change Cursor distance
        this.offsetDistance = offsetDistance;
        updateCursor();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    // zooming stays enabled; the flag is not changed here
    public void setZoomEnabled(boolean zoomEnabled) {}

    /**
     * Height comes before width in the parameters; the bitmap is scaled to width x height.
     */
    public void setCanvasBitmap(Bitmap bitmap, int height, int width) {


        this.bitmap = bitmap;

        this.canvasHeight = height;
        this.canvasWidth = width;
        System.out.println("Canvas canvasBitmap@@@@@@@@@@" + this.bitmap.getWidth() + "Canvas canvasBitmap" + this.bitmap.getHeight());
        // The copy is mutable, which a Canvas needs in order to draw into a bitmap.
        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, canvasWidth, canvasHeight, true).copy(Bitmap.Config.ARGB_8888, true);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            scaleFactor *= scaleGestureDetector.getScaleFactor();  // Starts at 1, but increases/decreases by inc/dec of scale
            // Example: at 2.0 a gesture factor of 1.3 gives 2.6, which is held at 2.3.
            scaleFactor = Math.max(1f, Math.min(scaleFactor, 2.3f));
            System.out.println("############# ScaleListener " + scaleFactor);
            // Recomputes the zoom-dependent brush and cursor sizes so they keep their screen size.
            updateBrushSize();
            updateCursor();

            invalidate();

            return true;    // Consume event
        }
    }


    /**
     * Through this constructor the detector and paints are set up twice, once in the delegated
     * constructor and once here; the second set replaces the first.
     */
    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        initPaints();
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        initPaints();
    }

    /**
     * Rebuilds the stroke and highlight paints at the current scaledBrushSize and starts a new
     * empty path, so a stroke in progress is dropped and the shared paths list restarts.
     */
    public void initShader(Bitmap shaderBitmap) {
        currentPath = new Path();
        strokePaint = new Paint();
        markedPath = new Path();
        highlightPaint = new Paint();
        setFocusable(true);                      //Allow events to be received by entire drawing view
        setFocusableInTouchMode(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(scaledBrushSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);   //Set round points for drawing
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        highlightPaint.setColor(Color.parseColor("#8140FF4A")); // highlighter for the path in progress
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(scaledBrushSize);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);   //Set round points for drawing
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint();
        paths = new ArrayList<>();
        paths.add(currentPath);
        // Blurs stroke edges over a radius of 20 units, so committed strokes fade into the
        // surrounding image.
        blurFilter = new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL);
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setColor(strokeColor);
        // With a shader set, the paint colour only contributes its alpha. White keeps strokes
        // opaque while the pixels come from shaderBitmap at the same coordinates, clamped at its edges.
        BitmapShader shaderPen = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setShader(shaderPen);
    }
}
