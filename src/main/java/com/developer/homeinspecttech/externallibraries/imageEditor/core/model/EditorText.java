package com.developer.homeinspecttech.externallibraries.imageEditor.core.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Text;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import javax.inject.Inject;

/**
 * Text placed on the image. Each line of the text is drawn left aligned; scaling the box scales
 * the letters with it.
 */
public class EditorText extends EditorItem {

    @Inject
    EditorFrame mEditorFrame;

    private final String[] mLines;

    /**
     * Centers the text on centerX, centerY (image pixels) with letters textSize px high. The app
     * component must exist, since it supplies the frame.
     */
    public EditorText(Text text, float centerX, float centerY, float textSize) {
        EditorActivity.getAppComponent().inject(this);
        mLines = text.getText().split("\n");
        mPaint.setTypeface(text.getTypeface());
        mPaint.setTextSize(textSize);
        setColor(text.getColor());
        float width = 0;
        for (String line : mLines) {
            width = Math.max(width, mPaint.measureText(line));
        }
        final float height = lineHeight() * mLines.length;
        mRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }

    private float lineHeight() {
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    EditorFrame getEditorFrame() {
        return mEditorFrame;
    }

    @Override
    void drawContent(Canvas canvas) {
        // The text follows the box, so scaling the box scales the letters.
        final float lineHeight = lineHeight();
        final float scale = mRect.height() / (lineHeight * mLines.length);
        canvas.save();
        canvas.translate(mRect.left, mRect.top);
        canvas.scale(scale, scale);
        final float ascent = -mPaint.getFontMetrics().ascent;
        for (int i = 0; i < mLines.length; i++) {
            canvas.drawText(mLines[i], 0, ascent + i * lineHeight, mPaint);
        }
        canvas.restore();
    }

    @Override
    public void setColor(int color) {
        // Keeps the transparency chosen for the text.
        final int alpha = mPaint.getAlpha();
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
    }
}
