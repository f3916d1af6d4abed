// Stand-in for the ExpandableLayout library (not served by any registry): a FrameLayout that shows
// its child when expanded and takes no height when collapsed (its starting state).
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean mExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    /**
     * Changes the state at once; animate is accepted for the callers and has no effect.
     */
    public void setExpanded(boolean expand, boolean animate) {
        if (mExpanded == expand)
            return;
        mExpanded = expand;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mExpanded)
            setMeasuredDimension(getMeasuredWidth(), 0);
    }
}
