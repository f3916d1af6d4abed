/*
 * Renders inspection services as swipeable rows for ServiceActivity and forwards edit and delete
 * taps back to it by adapter position through ServiceActionListener. The activity supplies the
 * list through doRefresh. Each row shows the service name and, when the service requires a
 * quantity, its current quantity. The swipe library's item manager tracks which row is open, and a
 * read-only flag fixed at construction hides the edit and delete controls on every row.
 */
package com.developer.homeinspecttech.modules.inspector.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerSwipeAdapter<ServiceAdapter.ViewHolder> {

    private final Context mContext;
    private final boolean isFromReportReviewDetail;
    private final ServiceAdapter.ServiceActionListener mListener;
    /**
     * Held by reference, not copied, so it is the same list that the activity indexes by position.
     */
    private ArrayList<InspectionServiceAdapterModel> mDataSet;

    public void doRefresh(ArrayList<InspectionServiceAdapterModel> list) {
        mDataSet = list;
        // Rebinds every row; no per-item changes are reported.
        notifyDataSetChanged();
    }

    ServiceAdapter(Context context, boolean isFromReportReviewDetail, ServiceActionListener listener) {

        this.mContext = context;
        this.isFromReportReviewDetail = isFromReportReviewDetail;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InspectionServiceAdapterModel model = mDataSet.get(position);
        try {
            // A binding exception is printed and swallowed so that one bad row does not stop the
            // list; the item manager still binds that row.
            holder.setDataToView(model, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Lets the swipe manager keep each row's open or closed state correct as views are
        // recycled.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return ((mDataSet == null || mDataSet.isEmpty()) ? 0 : mDataSet.size());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the item manager which view inside each row is the SwipeLayout.
        return R.id.swipe;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.ll_service)
        LinearLayout llService;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.ll_quantity)
        LinearLayout llQuantity;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.tv_edit)
        AppCompatTextView tvEdit;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Tapping the row body closes its swipe panel.
            itemView.setOnClickListener(this);

            // Visibility is set once per holder because the flag cannot change after the adapter
            // is built.
            if (isFromReportReviewDetail) {
                tvEdit.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
            }
        }

        void setDataToView(InspectionServiceAdapterModel mData, int position) {
            if (mData != null) {
                swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                // Text
                tv_title.setText(mData.getServices().getService_name());

                // Visibility
                if (mData.getServices().getIs_quantity_required() == 1) {
                    // Shown only when is_quantity_required equals 1; for a quantity of 2 the text
                    // is the quantity label followed by " : 2".
                    llQuantity.setVisibility(View.VISIBLE);
                    String quantity = mContext.getString(R.string.text_quantity) + " : " + mData.getInspectionServices().getQuantity();
                    tvQuantity.setText(quantity);
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            swipeLayout.close(true);
        }

        @OnClick(R.id.tv_edit)
        public void onEditClick() {
            // Reports the row's current adapter position, which the activity uses to index its
            // list.
            if (mListener != null)
                mListener.onEditClick(getAdapterPosition());
        }

        @OnClick(R.id.ll_delete)
        public void clickOnDelete() {
            if (mListener != null) {
                // The panel closes before the activity shows its delete confirmation.
                swipeLayout.close(true);
                mListener.onDeleteClick(getAdapterPosition());
            }
        }

    }

    /**
     * Implemented by ServiceActivity, which resolves each position against its own copy of the
     * same list.
     */
    interface ServiceActionListener {

        void onEditClick(int position);

        void onDeleteClick(int position);
    }

}
