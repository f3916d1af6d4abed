package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;

/**
 * Draws a section header (the section title; the icon URL is passed along for the icon view)
 * above every row the callback marks as the start of a section, leaving headerOffset pixels of
 * room for it. With sticky set, the header of the topmost visible row stays pinned at the top.
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private final boolean isShowIcon;
    private final Context context;

    private View headerView;
    private AppCompatTextView tvHeader;
    private AppCompatImageView ivHeader;

    public SectionHeaderDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback, boolean isShowIcon, Context context) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
        this.isShowIcon = isShowIcon;
        this.context = context;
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
            headerView = LayoutInflater.from(context).inflate(R.layout.section_header_decoration_layout, parent, false);
            tvHeader = (AppCompatTextView) headerView.findViewById(R.id.tv_section_header);
            ivHeader = (AppCompatImageView) headerView.findViewById(R.id.iv_section_icon);
        }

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
                bindHeader(parent, sectionCallback.getSectionHeader(position));
                drawHeader(c, child.getTop() - headerView.getHeight());
            }
        }
        if (sticky && topChild != null) {
            int position = parent.getChildAdapterPosition(topChild);
            bindHeader(parent, sectionCallback.getSectionHeader(position));
            drawHeader(c, 0);
        }
    }

    /**
     * first is the section icon URL, second the header text. The header is drawn on the canvas,
     * so the icon view only shows when an icon is wanted and a URL is present.
     */
    private void bindHeader(RecyclerView parent, Pair<String, String> header) {
        tvHeader.setText(header != null ? header.second : "");
        if (ivHeader != null) {
            ivHeader.setVisibility(isShowIcon && header != null && header.first != null && !header.first.isEmpty() ? View.VISIBLE : View.GONE);
        }
        layoutHeader(parent);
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

        Pair<String, String> getSectionHeader(int position);
    }
}
