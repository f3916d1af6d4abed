// Stand-in for the PageIndicatorView library (not served by any registry): a row of dots, one per
// page, the selected one filled; it can follow a ViewPager.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mSelection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // attrs goes only to View here, so piv_ attributes in a layout (count, colors, radius, a
        // linked pager) have no effect, unlike the library, which reads them.
        super(context, attrs);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        if (mSelection >= mCount)
            mSelection = Math.max(0, mCount - 1);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= mCount)
            return;
        mSelection = position;
        invalidate();
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Takes the page count from the pager's adapter and selects each page the pager shows.
     */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() != null)
            setCount(pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = mRadius * 4;
        float startX = (getWidth() - mCount * step) / 2f + step / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * step, y, mRadius, mPaint);
        }
    }
}
