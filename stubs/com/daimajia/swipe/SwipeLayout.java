// Stand-in for the AndroidSwipeLayout library (not served by any registry): a FrameLayout whose
// last child (the surface) slides left under the finger to reveal its first child (the actions,
// at the right edge); released past half way it stays open, else it closes.
package com.daimajia.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a leftward swipe to an action view at the right edge exists here, unlike
 * AndroidSwipeLayout, which can drag from any of four edges.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * PullOut: the actions slide in beside the surface. LayDown: they lie still under it.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * Only two callbacks are here, unlike the library's listener, which also reports the start of
     * an open or close, each offset update and the hand release.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX, mDownY;
    private int mDownOffset;
    private int mOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        applyOffset();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public boolean isOpen() {
        return mOpen;
    }

    /**
     * Moves at once; smooth is accepted for the callers and has no effect.
     */
    public void open(boolean smooth) {
        settle(true);
    }

    public void close(boolean smooth) {
        settle(false);
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int getDragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private void settle(boolean open) {
        mOffset = open ? getDragRange() : 0;
        applyOffset();
        if (mOpen != open) {
            mOpen = open;
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                if (open)
                    listener.onOpen(this);
                else
                    listener.onClose(this);
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface != null)
            surface.setTranslationX(-mOffset);
        if (bottom != null)
            bottom.setTranslationX(mShowMode == ShowMode.PullOut ? bottom.getMeasuredWidth() - mOffset : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            int childTop = bottomView.getTop();
            bottomView.layout(width - bottomView.getMeasuredWidth(), childTop, width, childTop + bottomView.getMeasuredHeight());
        }
        if (!mDragging)
            mOffset = mOpen ? getDragRange() : 0;
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                return mDragging;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && checkDragStart(ev)) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    mOffset = Math.max(0, Math.min(getDragRange(), (int) (mDownOffset + mDownX - ev.getX())));
                    applyOffset();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The surface jumps straight to rest here, unlike the library, which slides it
                    // there with an animation.
                    settle(mOffset > getDragRange() / 2);
                    return true;
                }
                break;
        }
        super.onTouchEvent(ev);
        return true;
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private boolean checkDragStart(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        if (!mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }
}
