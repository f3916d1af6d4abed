package com.developer.homeinspecttech.modules.inspector.chat;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;

/**
 * Draws a section header (the day of the messages) above every row the callback marks as the
 * start of a section, leaving headerOffset pixels of room for it. With sticky set, the header of
 * the topmost visible row also stays pinned at the top of the list.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    private View headerView;
    private TextView tvHeader;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_section_header_layout, parent, false);
            tvHeader = headerView.findViewById(R.id.tv_section_header);
        }
        layoutHeader(parent);

        View topChild = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (topChild == null || child.getTop() < topChild.getTop()) {
                topChild = child;
            }
            if (sectionCallback.isSection(position)) {
                tvHeader.setText(sectionCallback.getSectionHeader(position));
                layoutHeader(parent);
                drawHeader(c, child.getTop() - headerView.getHeight());
            }
        }
        if (sticky && topChild != null) {
            int position = parent.getChildAdapterPosition(topChild);
            tvHeader.setText(sectionCallback.getSectionHeader(position));
            layoutHeader(parent);
            drawHeader(c, 0);
        }
    }

    private void drawHeader(Canvas c, int top) {
        c.save();
        c.translate(0, top);
        headerView.draw(c);
        c.restore();
    }

    /**
     * The header is never attached to a parent, so it is measured and laid out by hand at the
     * list's width and the header height.
     */
    private void layoutHeader(RecyclerView parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT);
        headerView.measure(childWidth, heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
