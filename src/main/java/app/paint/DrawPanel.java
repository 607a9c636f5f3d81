/*
 * A view that shows an editable copy of a bitmap and lets a short tap paint a soft dot in the
 * colour already under the finger. The constructor copies the given image into its own ARGB_8888
 * bitmap, which the panel's canvas draws into and onDraw shows at the view's origin. onTouchEvent
 * records the press time on down. On a quick release it samples the copy and draws the dot, with
 * brushRadius setting both its size and its blur.
 */
package app.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class DrawPanel extends View {
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;


    public int pixX = 0;
    public int pixY = 0;
    public long touchDownTime;
    public float scale;


    public DrawPanel(Context context, Bitmap mbitmap) {
        super(context);
        PositionReceiver positionReceiver = new PositionReceiver(this);
        this.scale = 1.0F;
        Log.v("Panel", ">>>>>>");
        this.setFocusable(true);
        this.paint = new Paint();
        this.paint.setAlpha(0);
        this.paint.setAntiAlias(true);
        this.getContext().getResources();
        // Copying into a new mutable bitmap lets the canvas draw on it even when the source is
        // immutable, and the caller's bitmap is never drawn on.
        this.bitmap = Bitmap.createBitmap(mbitmap.getWidth(), mbitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas();
        this.canvas.setBitmap(this.bitmap);
        this.canvas.drawBitmap(mbitmap, 0.0F, 0.0F, null);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new PanelScaleListener());
    }

    public int brushRadius = 10;

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
        super.onDraw(canvas);
    }

    private class PanelScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private PanelScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            DrawPanel.this.scale *= detector.getScaleFactor();
            // Keeps the zoom factor between 0.1 and 5.
            DrawPanel.this.scale = Math.max(0.1F, Math.min(DrawPanel.this.scale, 5.0F));
            DrawPanel.this.invalidate();
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Touch coordinates are shifted 5 pixels right and down before sampling and drawing,
            // so a tap at (10, 20) reads and paints at (15, 25).
            this.pixX = ((int) event.getX()) + 5;
            this.pixY = ((int) event.getY()) + 5;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // A short tap paints a blurred dot in the touched color
                    if (Calendar.getInstance().getTimeInMillis() - touchDownTime < 200L
                            && (this.pixY > 0 || this.pixX > 0)) {
                        // getPixel throws IllegalArgumentException for a point outside the bitmap;
                        // the catch below absorbs it, so such a tap paints nothing but the view
                        // still redraws.
                        int touchedColor = this.bitmap.getPixel(this.pixX, this.pixY);
                        if (touchedColor == 0) {
                            Toast.makeText(getContext(), "TRANSPARENT area touched", Toast.LENGTH_SHORT).show();

                        } else {
                            // Rebuilding the colour with Color.rgb drops the sampled alpha and
                            // makes the dot fully opaque, replacing the alpha of 0 set in the
                            // constructor.
                            this.paint.setColor(Color.rgb(Color.red(touchedColor), Color.green(touchedColor), Color.blue(touchedColor)));
                            this.paint.setMaskFilter(new BlurMaskFilter(this.brushRadius, BlurMaskFilter.Blur.NORMAL));

                            this.canvas.drawCircle(this.pixX, this.pixY, this.brushRadius, this.paint);
                        }
                    }
                    break;

            }
        } catch (IllegalArgumentException e) {

        }
        this.invalidate();
        return true;
    }



}
