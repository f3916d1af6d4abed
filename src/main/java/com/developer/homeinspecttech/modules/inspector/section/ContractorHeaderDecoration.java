/*
 * Reserves headerOffset pixels above every row that SectionCallback.isSection marks, then paints a
 * header over the list in onDrawOver. One header view is inflated, measured and laid out on the
 * first draw and reused for every header, with its text reset before each draw. Among the visible
 * children a header is drawn for the first one with a non-empty title and wherever the title
 * changes or a section starts. With sticky set, a header's y is clamped at 0.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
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
 * Item decoration that draws a header (R.layout.contractor_header_layout, text in tv_header) above
 * each row that starts a group, as told by the SectionCallback. With sticky headers the current
 * group's header stays drawn at the top while its rows scroll under it.
 */
public class ContractorHeaderDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private final boolean isFromChooseComment;
    private final Context context;

    private View headerView;
    private TextView tvHeader;

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    public ContractorHeaderDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this(headerHeight, sticky, sectionCallback, false, null);
    }

    public ContractorHeaderDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback, boolean isFromChooseComment, Context context) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
        this.isFromChooseComment = isFromChooseComment;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && sectionCallback.isSection(pos)) {
            // The gap leaves room for the header that onDrawOver paints into it; rows that do not
            // start a section get no extra space.
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = inflateHeaderView(parent);
            tvHeader = (TextView) headerView.findViewById(R.id.tv_header);
            fixLayoutSize(headerView, parent);
        }
        // Starting from "" means the first visible child draws its group's header even when it
        // sits mid-group, which is what keeps a sticky header on top; a first child with an empty
        // title draws only if it starts a section.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            CharSequence title = sectionCallback.getSectionHeader(position);
            if (title == null) title = "";
            if (tvHeader != null) tvHeader.setText(title);
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        if (sticky) {
            // Example with a 60 px header: a child whose top is at -40 translates to max(0, -100)
            // = 0, so the header stays pinned; a child at 200 draws its header at 140, inside its
            // offset gap.
            c.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            c.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(c);
        c.restore();
    }

    private View inflateHeaderView(RecyclerView parent) {
        Context ctx = context != null ? context : parent.getContext();
        return LayoutInflater.from(ctx).inflate(R.layout.contractor_header_layout, parent, false);
    }

    private void fixLayoutSize(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        // getChildMeasureSpec turns the layout width into a size: with match_parent and 16 px
        // padding on each side of a 1080 px list the header is 1048 px wide. The height passed is
        // headerOffset itself, which that method turns into an exact size.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerOffset);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
