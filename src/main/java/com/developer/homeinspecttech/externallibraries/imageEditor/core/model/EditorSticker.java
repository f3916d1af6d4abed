package com.developer.homeinspecttech.externallibraries.imageEditor.core.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import javax.inject.Inject;

/**
 * A bitmap sticker placed on the image, e.g. the arrow. Its color tints the opaque pixels of the
 * bitmap and keeps their alpha, so a shape keeps its outline.
 */
public class EditorSticker extends EditorItem {

    @Inject
    EditorFrame mEditorFrame;

    private final Bitmap mBitmap;

    /**
     * Centers the sticker on centerX, centerY (image pixels), width px wide, keeping the bitmap's
     * aspect ratio. The app component must exist, since it supplies the frame.
     */
    public EditorSticker(Bitmap bitmap, float centerX, float centerY, float width, int color) {
        EditorActivity.getAppComponent().inject(this);
        mBitmap = bitmap;
        final float height = width * bitmap.getHeight() / bitmap.getWidth();
        mRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        setColor(color);
    }

    @Override
    EditorFrame getEditorFrame() {
        return mEditorFrame;
    }

    @Override
    void drawContent(Canvas canvas) {
        canvas.drawBitmap(mBitmap, null, mRect, mPaint);
    }

    @Override
    public void setColor(int color) {
        mPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }
}
