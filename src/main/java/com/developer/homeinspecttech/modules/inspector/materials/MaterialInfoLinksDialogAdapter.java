/*
 * Displays material info links as numbered, underlined rows and opens the tapped link through
 * CustomWebViewUtil using the context given at construction. doRefresh replaces the whole list and
 * redraws every row. Each row holder is an inner class, so it reads the adapter's context and
 * current list directly. A click uses the holder's live adapter position to pick the link, so it
 * follows the list currently held rather than the one present when the row was bound.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;

import java.util.List;

public class MaterialInfoLinksDialogAdapter extends RecyclerView.Adapter<MaterialInfoLinksDialogAdapter.ContractorViewHolder> {
    /**
     * Null until doRefresh runs; getItemCount then reports 0, so no row is bound from a null list.
     */
    private List<Material_Info_Links> mDataSet;
    private final Context context;

    MaterialInfoLinksDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows, with no per-item change tracking.
     */
    void doRefresh(List<Material_Info_Links> ItemCommentContractorList) {
        mDataSet = ItemCommentContractorList;
        notifyDataSetChanged();
    }

    @Override
    public ContractorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_info_link_dialog_item_layout, parent, false);
        return new ContractorViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ContractorViewHolder holder, int position) {
        Material_Info_Links ItemCommentContractor = mDataSet.get(position);

        // A failure while filling one row is printed and swallowed, so the list keeps drawing and
        // that row may show partial or stale content.
        try {
            holder.setDataToView(ItemCommentContractor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if (mDataSet != null && !mDataSet.isEmpty()) {
            return mDataSet.size();
        }
        return 0;
    }

    /**
     * Non-static so each holder can reach the adapter's context and mDataSet.
     */
    class ContractorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_index)
        AppCompatTextView tv_index;

        @BindView(R.id.tv_info_link)
        AppCompatTextView tv_info_link;

        ContractorViewHolder(View itemView, MaterialInfoLinksDialogAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // OR-ing in the underline flag keeps the text view's existing paint flags.
            tv_info_link.setPaintFlags(tv_info_link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        public void setDataToView(Material_Info_Links pDetails) {
            if (pDetails != null) {
                // The adapter position is zero-based, so position 0 shows "1." and position 4
                // shows "5.".
                String index = getAdapterPosition() + 1 + ".";
                tv_index.setText(index);
                tv_info_link.setText(pDetails.getInfo_link());
            }
        }

        @OnClick(R.id.tv_info_link)
        void clickLink() {
            int position = getAdapterPosition();
            // NO_POSITION is reported when the holder is no longer tied to a data position, for
            // example during a data refresh; the click is ignored instead of indexing the list
            // with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The link is read from the adapter's current list at click time, not taken from the
            // item bound earlier.
            CustomWebViewUtil.getInstance().init(context, mDataSet.get(position).getInfo_link());
        }
    }
}
