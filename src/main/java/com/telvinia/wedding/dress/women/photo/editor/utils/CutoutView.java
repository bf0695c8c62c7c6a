/*
 * Keeps original as the base picture and result as a mutable copy on which every recorded stroke
 * is replayed through a clearing brush; result is what is drawn, through the fit matrix, and what
 * is exported. Touches are mapped through the inverse of fit, so strokes are stored in bitmap
 * pixels. Undo rebuilds result from original, redo replays one stroke, and applyCutout makes
 * result the new original. Until setImageBitmap supplies a picture, every edit does nothing.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The eraser: shows a bitmap fitted into the view and, in MODE 1 with erasing on, clears the
 * pixels under a round brush of {@code radius} view pixels drawn {@code offset} pixels above the
 * finger. Each stroke is kept, so undo and redo rebuild the cut-out from the picture. In MODE 0
 * touches pass on to the parent's touch listener (move and zoom).
 */
public class CutoutView extends View {
    /**
     * Public, and also set through setMODE. Only 1 lets touches edit; any other value returns them
     * to the parent.
     */
    public int MODE = 0;

    private boolean erasing = false;
    private int radius = 20;
    /**
     * Distance in view pixels from the finger up to the centre of the brush.
     */
    private int offset = 75;

    private Bitmap original;
    private Bitmap result;
    private Canvas resultCanvas;
    private final Matrix fit = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint brushPaint = new Paint();
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: undo fills it, and a new stroke, a new picture, reset or apply empties it.
     */
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private float touchX = -1f, touchY = -1f;

    /** One brush stroke, in bitmap pixels. */
    private static final class Stroke {
        final Path path = new Path();
        /**
         * The width is fixed when the stroke starts, so later setRadius calls or zoom changes
         * never alter a recorded stroke.
         */
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    public CutoutView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes every pixel the brush covers fully transparent, whatever the paint colour;
        // the round join and cap give the brush a round tip.
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Starts over on a copy of bitmap: the history is dropped. */
    public void setImageBitmap(Bitmap bitmap) {
        strokes.clear();
        undone.clear();
        // The bitmap is copied, so erasing never changes the caller's bitmap; null leaves the view
        // empty.
        original = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        rebuild();
        requestLayout();
        invalidate();
    }

    /** The cut-out: the picture with the erased pixels transparent. */
    public Bitmap getFinalBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Turns touch editing on or off; while off, touches pass on to the parent. */
    public void setErasing(boolean erasing) {
        this.erasing = erasing;
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        bitmapPaint.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    public void undo() {
        if (strokes.isEmpty()) return;
        // A cleared pixel cannot be restored from result, so result is rebuilt from original with
        // the strokes that remain.
        undone.add(strokes.remove(strokes.size() - 1));
        rebuild();
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        Stroke stroke = undone.remove(undone.size() - 1);
        strokes.add(stroke);
        // Erasing only ever clears pixels, so drawing the restored stroke on top gives the same
        // picture as a full rebuild.
        erase(stroke);
        invalidate();
    }

    /** Drops every stroke: the picture comes back whole. */
    public void resetCutout() {
        strokes.clear();
        undone.clear();
        rebuild();
        invalidate();
    }

    /** Keeps the strokes so far as the new picture; they can no longer be undone. */
    public void applyCutout() {
        if (result == null) return;
        // result already equals the new original, so no rebuild is needed. From here on, neither
        // resetCutout nor undo can bring erased pixels back.
        original = result.copy(Bitmap.Config.ARGB_8888, false);
        strokes.clear();
        undone.clear();
        invalidate();
    }

    public void zoomIn() {
        // Scales the view's drawing around its pivot. Touches still arrive in unscaled view
        // pixels, so fit stays valid. Starting from 1, two zoomIn calls give 1.5625, and a zoomOut
        // after that gives 1.25.
        setScaleX(getScaleX() * 1.25f);
        setScaleY(getScaleY() * 1.25f);
    }

    public void zoomOut() {
        setScaleX(getScaleX() / 1.25f);
        setScaleY(getScaleY() / 1.25f);
    }

    private void rebuild() {
        if (original == null) {
            result = null;
            resultCanvas = null;
            return;
        }
        result = original.copy(Bitmap.Config.ARGB_8888, true);
        // A JPEG's copy stays opaque: the erased pixels must read as transparent.
        result.setHasAlpha(true);
        resultCanvas = new Canvas(result);
        for (Stroke stroke : strokes) erase(stroke);
    }

    private void erase(Stroke stroke) {
        if (resultCanvas == null) return;
        brushPaint.setStrokeWidth(stroke.width);
        resultCanvas.drawPath(stroke.path, brushPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = original == null ? 0 : original.getWidth();
        int h = original == null ? 0 : original.getHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Fits the picture into the view, centred, and keeps the inverse for the touches. */
    private void updateFit() {
        fit.reset();
        if (original == null || getWidth() == 0 || getHeight() == 0) return;
        // Example: a 1000 by 800 view and a 2000 by 1000 picture give scale min(0.5, 0.8) = 0.5.
        // The picture is drawn at 1000 by 500 and shifted down by (800 - 500) / 2 = 150.
        float scale = Math.min(getWidth() / (float) original.getWidth(), getHeight() / (float) original.getHeight());
        fit.setScale(scale, scale);
        fit.postTranslate((getWidth() - original.getWidth() * scale) / 2f, (getHeight() - original.getHeight() * scale) / 2f);
        fit.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (result == null) return;
        updateFit();
        canvas.drawBitmap(result, fit, bitmapPaint);
        if (MODE == 1 && erasing && touchX >= 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(Color.RED);
            // Drawn in view pixels, offset above the finger. Its radius matches the brush of a
            // stroke started now.
            canvas.drawCircle(touchX, touchY - offset, radius, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent, as in MODE 0 or when there is no
        // picture.
        if (!erasing || MODE != 1 || result == null) return false;
        updateFit();
        touchX = event.getX();
        touchY = event.getY();
        float[] point = {touchX, touchY - offset};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mapRadius turns the view radius into bitmap pixels. With fit's scale at 0.5 the
                // inverse doubles it, so radius 20 gives a width of 80 bitmap pixels, which is the
                // 40 view pixels across the ring.
                current = new Stroke(2f * inverse.mapRadius(radius));
                current.path.moveTo(point[0], point[1]);
                // A zero-length segment with round caps, so a tap without moving still clears a
                // dot.
                current.path.lineTo(point[0], point[1]);
                strokes.add(current);
                undone.clear();
                erase(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    // The whole path is redrawn on each move; clearing is idempotent, so the
                    // overlap changes nothing.
                    erase(current);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                touchX = -1f;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
