// Stand-in for the SimpleCropView library (not served by any registry): an ImageView with a crop
// frame, of the crop mode's ratio, that the finger moves (inside) or resizes (by a corner), and
// that gives the framed part of its bitmap.
package com.isseiaoki.simplecropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * The frame's width:height; FIT_IMAGE takes the image's, FREE any, CUSTOM setCustomRatio's.
     */
    public enum CropMode {
        /**
         * Has no circle modes, which SimpleCropView also offers.
         */
        FIT_IMAGE(0, 0), FREE(0, 0), SQUARE(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4),
        RATIO_16_9(16, 9), RATIO_9_16(9, 16), CUSTOM(0, 0);

        final float ratioX, ratioY;

        CropMode(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final RectF mFrame = new RectF();
    private final float mCornerTouch;
    private CropMode mCropMode = CropMode.FREE;
    private float mCustomX = 1, mCustomY = 1;
    private boolean mResizing;
    private float mLastX, mLastY, mAnchorX, mAnchorY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mShadePaint.setColor(0x88000000);
        mCornerTouch = 24 * context.getResources().getDisplayMetrics().density;
        resetFrame();
    }

    public CropMode getCropMode() {
        return mCropMode;
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(float ratioX, float ratioY) {
        mCustomX = ratioX;
        mCustomY = ratioY;
        mCropMode = CropMode.CUSTOM;
        resetFrame();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the super constructor too, before the fields exist.
        if (mFramePaint != null)
            resetFrame();
    }

    /**
     * The part of the bitmap inside the frame, or null when no bitmap is shown.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap source = getBitmap();
        if (source == null)
            return null;
        Rect rect = new Rect();
        mFrame.round(rect);
        if (!rect.intersect(0, 0, source.getWidth(), source.getHeight()))
            return null;
        return Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * 0 for a free frame, else width / height.
     */
    private float ratio() {
        Bitmap bitmap = getBitmap();
        switch (mCropMode) {
            case FREE:
                return 0;
            case CUSTOM:
                return mCustomX / mCustomY;
            case FIT_IMAGE:
                return bitmap == null ? 0 : (float) bitmap.getWidth() / bitmap.getHeight();
            default:
                return mCropMode.ratioX / mCropMode.ratioY;
        }
    }

    /**
     * The largest frame of the ratio, centred on the image (in bitmap pixels).
     */
    private void resetFrame() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            mFrame.setEmpty();
        } else {
            float width = bitmap.getWidth(), height = bitmap.getHeight(), ratio = ratio();
            if (ratio > 0) {
                if (width / height > ratio)
                    width = height * ratio;
                else
                    height = width / ratio;
            }
            float left = (bitmap.getWidth() - width) / 2f, top = (bitmap.getHeight() - height) / 2f;
            mFrame.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty())
            return;
        RectF frame = new RectF();
        imageToView().mapRect(frame, mFrame);
        canvas.drawRect(0, 0, getWidth(), frame.top, mShadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mShadePaint);
        canvas.drawRect(frame, mFramePaint);
    }

    private Matrix imageToView() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || mFrame.isEmpty())
            return false;
        Matrix viewToImage = new Matrix();
        imageToView().invert(viewToImage);
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touch = viewToImage.mapRadius(mCornerTouch);
                mResizing = false;
                for (float cx : new float[]{mFrame.left, mFrame.right}) {
                    for (float cy : new float[]{mFrame.top, mFrame.bottom}) {
                        if (Math.abs(x - cx) < touch && Math.abs(y - cy) < touch) {
                            mResizing = true;
                            // The opposite corner stays put.
                            mAnchorX = cx == mFrame.left ? mFrame.right : mFrame.left;
                            mAnchorY = cy == mFrame.top ? mFrame.bottom : mFrame.top;
                        }
                    }
                }
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mResizing)
                    resizeTo(bitmap, x, y);
                else
                    moveBy(bitmap, x - mLastX, y - mLastY);
                invalidate();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void moveBy(Bitmap bitmap, float dx, float dy) {
        dx = Math.max(-mFrame.left, Math.min(bitmap.getWidth() - mFrame.right, dx));
        dy = Math.max(-mFrame.top, Math.min(bitmap.getHeight() - mFrame.bottom, dy));
        mFrame.offset(dx, dy);
    }

    private void resizeTo(Bitmap bitmap, float x, float y) {
        x = Math.max(0, Math.min(bitmap.getWidth(), x));
        y = Math.max(0, Math.min(bitmap.getHeight(), y));
        // Here a frame can shrink down to one bitmap pixel, while SimpleCropView keeps a minimum
        // frame size.
        float width = Math.max(1, Math.abs(x - mAnchorX)), height = Math.max(1, Math.abs(y - mAnchorY));
        float ratio = ratio();
        if (ratio > 0) {
            if (width / height > ratio)
                width = height * ratio;
            else
                height = width / ratio;
        }
        float left = x < mAnchorX ? mAnchorX - width : mAnchorX;
        float top = y < mAnchorY ? mAnchorY - height : mAnchorY;
        mFrame.set(left, top, left + width, top + height);
    }
}
