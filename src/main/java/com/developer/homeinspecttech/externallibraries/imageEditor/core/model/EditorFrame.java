package com.developer.homeinspecttech.externallibraries.imageEditor.core.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.developer.homeinspecttech.externallibraries.imageEditor.utils.SizeUtil;

/**
 * The frame drawn around the selected sticker or text, with three round handles: delete at the
 * top left corner, transparency at the top right and rotate/scale at the bottom right. Sizes are
 * in screen pixels; the caller passes the scale from image to screen so they stay the same on
 * screen whatever the image size.
 */
public class EditorFrame {

    public static final int HANDLE_NONE = 0;
    public static final int HANDLE_DELETE = 1;
    public static final int HANDLE_TRANSPARENCY = 2;
    public static final int HANDLE_ROTATE_SCALE = 3;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;

    public EditorFrame() {
        mHandleRadius = SizeUtil.dp2px(12);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mMarkPaint.setColor(Color.WHITE);
        mMarkPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws the frame of rect, turned by angle degrees about its center. displayScale is image
     * pixels to screen pixels, e.g. 0.5 when a 2000 px wide image shows 1000 px wide.
     */
    public void draw(Canvas canvas, RectF rect, float angle, float displayScale) {
        final float unit = 1f / displayScale;
        final float radius = mHandleRadius * unit;
        mFramePaint.setStrokeWidth(SizeUtil.dp2px(1.5f) * unit);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{SizeUtil.dp2px(6) * unit, SizeUtil.dp2px(4) * unit}, 0));
        mMarkPaint.setStrokeWidth(SizeUtil.dp2px(2) * unit);

        canvas.save();
        canvas.rotate(angle, rect.centerX(), rect.centerY());
        canvas.drawRect(rect, mFramePaint);

        // Delete: a red handle with a cross.
        mHandlePaint.setColor(Color.RED);
        canvas.drawCircle(rect.left, rect.top, radius, mHandlePaint);
        final float half = radius / 2;
        canvas.drawLine(rect.left - half, rect.top - half, rect.left + half, rect.top + half, mMarkPaint);
        canvas.drawLine(rect.left - half, rect.top + half, rect.left + half, rect.top - half, mMarkPaint);

        // Transparency: a grey handle with a ring.
        mHandlePaint.setColor(Color.DKGRAY);
        canvas.drawCircle(rect.right, rect.top, radius, mHandlePaint);
        canvas.drawCircle(rect.right, rect.top, half, mMarkPaint);

        // Rotate and scale: a blue handle with a dot.
        mHandlePaint.setColor(Color.BLUE);
        canvas.drawCircle(rect.right, rect.bottom, radius, mHandlePaint);
        canvas.drawCircle(rect.right, rect.bottom, half / 2, mMarkPaint);
        canvas.restore();
    }

    /**
     * Which handle of the frame (rect turned by angle) lies under the image point x, y, or
     * HANDLE_NONE.
     */
    public int getHandleAt(RectF rect, float angle, float displayScale, float x, float y) {
        // Turns the point back by the frame's angle, so it can be tested against the plain rect.
        final PointF point = EditorItem.unrotate(x, y, rect.centerX(), rect.centerY(), angle);
        final float radius = mHandleRadius / displayScale;
        if (isNear(point, rect.left, rect.top, radius)) {
            return HANDLE_DELETE;
        } else if (isNear(point, rect.right, rect.top, radius)) {
            return HANDLE_TRANSPARENCY;
        } else if (isNear(point, rect.right, rect.bottom, radius)) {
            return HANDLE_ROTATE_SCALE;
        }
        return HANDLE_NONE;
    }

    private static boolean isNear(PointF point, float x, float y, float radius) {
        final float dx = point.x - x;
        final float dy = point.y - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
