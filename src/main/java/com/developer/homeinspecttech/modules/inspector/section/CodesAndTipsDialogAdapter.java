/*
 * Adapts two lists into a single flat RecyclerView: tips take positions 0 to tips size minus 1,
 * and code books follow. Tip rows show the title, an underlined "Show Description" link and a
 * horizontal media strip backed by a nested ItemTipsMediaAdapter. Code book rows show a "View
 * <title>" link and hide the strip. Tapping the link opens a help dialog with a tip's description,
 * or loads a code book's document through CustomWebViewUtil. The owning activity sets the listener
 * that reports taps on media.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.List;

public class CodesAndTipsDialogAdapter extends RecyclerView.Adapter<CodesAndTipsDialogAdapter.ContractorViewHolder> {


    private final Context context;

    private List<ReportItemTipsMediaViewModel> mDataSetTips;
    private List<Report_Item_Codebooks> mDataSetCodeBooks;

    /**
     * This is set by the activity after construction; the adapter itself is passed to each nested
     * ItemTipsMediaAdapter.
     */
    public OnCodesAndTipsDialogListener onCodesAndTipsDialogListener;

    /**
     * The total row count across both lists, as returned by getItemCount.
     */
    private int count;

    CodesAndTipsDialogAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's list references, not copies, then recomputes the count and redraws every
     * row.
     */
    public void doRefresh(List<ReportItemTipsMediaViewModel> mDataSetTips, List<Report_Item_Codebooks> mDataSetCodeBooks) {
        this.mDataSetTips = mDataSetTips;
        this.mDataSetCodeBooks = mDataSetCodeBooks;
        prepareCount();
        notifyDataSetChanged();
    }

    public void setOnCodesAndTipsDialogListener(OnCodesAndTipsDialogListener onCodesAndTipsDialogListener) {
        this.onCodesAndTipsDialogListener = onCodesAndTipsDialogListener;
    }

    /**
     * A null or empty list adds nothing; for example, starting from 0 with 2 tips and 3 code
     * books, count becomes 5.
     */
    private void prepareCount() {
        if (mDataSetTips != null && !mDataSetTips.isEmpty()) count = count + mDataSetTips.size();
        if (mDataSetCodeBooks != null && !mDataSetCodeBooks.isEmpty())
            count = count + mDataSetCodeBooks.size();
    }

    @Override
    public ContractorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.code_and_tip_item_layout, parent, false);
        return new ContractorViewHolder(viewHolder, this);
    }

    @Override
    public void onBindViewHolder(ContractorViewHolder holder, int position) {
        // Any exception while binding a row is printed and swallowed, so the row keeps whatever it
        // showed before.
        try {
            holder.setDataToView(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }


    /**
     * This is an inner class, so it reads the adapter's lists and context directly.
     */
    class ContractorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.tv_desc)
        AppCompatTextView tv_desc;
        @BindView(R.id.rv_item_tips_media)
        RecyclerView rvItemTipsMedia;


        private final CodesAndTipsDialogAdapter mAdapter;

        ContractorViewHolder(View itemView, CodesAndTipsDialogAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mAdapter.context) {

                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        }


        public void setDataToView(int position) {
            // Worked example with 2 tips: position 1 shows tip 1, and position 3 falls through to
            // code book 3 - 2 = 1.
            if (mDataSetTips != null && !mDataSetTips.isEmpty() && mDataSetTips.size() > position) {
                tv_title.setText(mDataSetTips.get(position).getReportItemTips().getTitle());
                tv_desc.setText("Show Description");
                tv_desc.setPaintFlags(tv_desc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                rvItemTipsMedia.setVisibility(View.VISIBLE);
                // The horizontal layout manager is set only the first time; a recycled holder
                // keeps its existing setup.
                if (rvItemTipsMedia.getAdapter() == null) {
                    rvItemTipsMedia.setHasFixedSize(false);
                    rvItemTipsMedia.setLayoutManager(new LinearLayoutManager(mAdapter.context, RecyclerView.HORIZONTAL, false));
                    rvItemTipsMedia.setFocusable(false);
                    rvItemTipsMedia.setNestedScrollingEnabled(false);
                }
                // A fresh media adapter is created on every bind, which replaces whatever the
                // recycled holder showed for an earlier tip.
                ItemTipsMediaAdapter adapter = new ItemTipsMediaAdapter(mAdapter.context, mAdapter);
                rvItemTipsMedia.setAdapter(adapter);
                adapter.doRefresh(mDataSetTips.get(position).getItemTipsMediaList());
            } else if (mDataSetCodeBooks != null && !mDataSetCodeBooks.isEmpty()) {
                if (!ValidationUtil.isNullOrEmpty(mDataSetTips))
                    position = (position - mDataSetTips.size());
                tv_title.setText(mDataSetCodeBooks.get(position).getTitle());
                tv_desc.setText("View " + mDataSetCodeBooks.get(position).getTitle());
                tv_desc.setPaintFlags(tv_desc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The code book branch explicitly marks the link as clickable.
                tv_desc.setClickable(true);
                rvItemTipsMedia.setVisibility(View.GONE);
            }

        }

        @OnClick(R.id.tv_desc)
        public void codeBooksLink() {
            // The position is read when the tap happens, so it reflects the row's current place in
            // the list.
            int position = getAdapterPosition();
            if (mDataSetTips != null && !mDataSetTips.isEmpty() && mDataSetTips.size() > position) {
                DataTypeUtil.getInstance().helpDialog(context, mDataSetTips.get(position).getReportItemTips().getTitle(), mDataSetTips.get(position).getReportItemTips().getDesc());
            } else if (mDataSetCodeBooks != null && !mDataSetCodeBooks.isEmpty()) {
                if (!ValidationUtil.isNullOrEmpty(mDataSetTips)) position = (position - mDataSetTips.size());
                //use the Google docs viewer to display the code book document
                String mUrl = "https://docs.google.com/gview?embedded=true&url=";
                // Uri.encode percent-encodes the book URL, so it travels as one query parameter
                // value.
                String url = mUrl + Uri.encode(mDataSetCodeBooks.get(position).getBook_url());
                CustomWebViewUtil.getInstance().init(context, url);
            }

        }

    }

    /**
     * Reports a tapped tip image: its index within the tip's media list, together with that list.
     */
    public interface OnCodesAndTipsDialogListener {
        void OnSelectedItemTipsMedia(int tipsMediaPosition, List<Item_Tips_Media> item_tips_mediaList);
    }


}
