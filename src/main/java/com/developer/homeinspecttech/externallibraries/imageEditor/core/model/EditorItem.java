package com.developer.homeinspecttech.externallibraries.imageEditor.core.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.developer.homeinspecttech.externallibraries.imageEditor.utils.RectUtil;

/**
 * Something placed on the image that can still be moved, scaled, turned, recolored and faded
 * until the changes are applied: a sticker or a text. Its box is in image pixels and is turned by
 * mAngle degrees about its own center.
 */
public abstract class EditorItem {

    final RectF mRect = new RectF();
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    float mAngle;

    abstract EditorFrame getEditorFrame();

    /**
     * Draws the content into mRect, unturned; the canvas is already turned.
     */
    abstract void drawContent(Canvas canvas);

    public abstract void setColor(int color);

    public void draw(Canvas canvas, boolean selected, float displayScale) {
        canvas.save();
        canvas.rotate(mAngle, mRect.centerX(), mRect.centerY());
        drawContent(canvas);
        canvas.restore();
        if (selected) {
            getEditorFrame().draw(canvas, mRect, mAngle, displayScale);
        }
    }

    public int getHandleAt(float x, float y, float displayScale) {
        return getEditorFrame().getHandleAt(mRect, mAngle, displayScale, x, y);
    }

    public boolean contains(float x, float y) {
        final PointF point = unrotate(x, y, mRect.centerX(), mRect.centerY(), mAngle);
        return mRect.contains(point.x, point.y);
    }

    public void translate(float dx, float dy) {
        mRect.offset(dx, dy);
    }

    /**
     * Scales about the center; a box smaller than 8 px wide is not shrunk further.
     */
    public void scale(float scale) {
        if (scale < 1 && mRect.width() * scale < 8) {
            return;
        }
        RectUtil.scaleRect(mRect, scale);
    }

    public void rotate(float degrees) {
        mAngle += degrees;
    }

    public float getCenterX() {
        return mRect.centerX();
    }

    public float getCenterY() {
        return mRect.centerY();
    }

    /**
     * The position of the rotate/scale handle (the bottom right corner, turned), in image pixels.
     */
    public PointF getRotateHandlePoint() {
        final RectF corner = new RectF(mRect.right, mRect.bottom, mRect.right, mRect.bottom);
        RectUtil.rotateRect(corner, mRect.centerX(), mRect.centerY(), mAngle);
        return new PointF(corner.centerX(), corner.centerY());
    }

    /**
     * The paint the content is drawn with; its alpha is the item's transparency.
     */
    public Paint getPaint() {
        return mPaint;
    }

    /**
     * Turns the point x, y by -angle degrees about px, py.
     */
    static PointF unrotate(float x, float y, float px, float py, float angle) {
        final RectF point = new RectF(x, y, x, y);
        RectUtil.rotateRect(point, px, py, -angle);
        return new PointF(point.centerX(), point.centerY());
    }
}
