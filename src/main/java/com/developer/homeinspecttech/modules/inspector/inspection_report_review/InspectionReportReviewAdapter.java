/*
 * Shows one card per inspection report in a RecyclerView, using a list of
 * InspectionReportReviewViewModel items that doRefresh swaps in whole. onBindViewHolder passes
 * each item to its ViewHolder. The holder writes the inspection number and date, template title,
 * property address and details, and the joined service names. It also shows a single property
 * image or an image pager, then picks which report controls appear from the template's report sync
 * status. Button taps in a row go to the InspectionReportReviewActionListener with the row's
 * adapter position. A tap elsewhere on the row goes to the optional
 * AdapterView.OnItemClickListener.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionReportReviewViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.modules.inspector.inspections.PropertyImagesAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class InspectionReportReviewAdapter extends RecyclerView.Adapter<InspectionReportReviewAdapter.ViewHolder> {

    /**
     * Passed to each row's PropertyImagesAdapter to handle actions on single images.
     */
    private final PropertyImagesAdapter.PropertyImageAction propertyImageActionListener;
    private final Context context;
    /**
     * Null until doRefresh is first called; getItemCount treats null as an empty list.
     */
    private List<InspectionReportReviewViewModel> mDataSet;
    /**
     * Optional; while it is null, row taps outside the buttons do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    private final InspectionReportReviewActionListener mListener;

    public InspectionReportReviewAdapter(Context context, InspectionReportReviewActionListener mListener, PropertyImagesAdapter.PropertyImageAction propertyImageActionListener) {
        this.context = context;
        this.mListener = mListener;
        this.propertyImageActionListener = propertyImageActionListener;
    }

    /**
     * Stores the given list by reference, not a copy. notifyDataSetChanged then rebinds every
     * visible row from it.
     */
    void doRefresh(List<InspectionReportReviewViewModel> inspectionReportReviewViewModelList) {
        mDataSet = inspectionReportReviewViewModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_report_review_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so mDataSet is non-null and the
        // index is valid here.
        InspectionReportReviewViewModel mData = mDataSet.get(position);
        // Any exception while filling the row is printed and swallowed. The row then keeps
        // whatever its views already showed, and the rest of the list still binds.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, a null list gives 0, and a list of 5 items gives 5.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed, and
     * that value is passed through unchanged. The parent argument is always null.
     */
    private void onItemHolderClick(InspectionReportReviewAdapter.ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    /**
     * Implemented by the owner of the list. Each callback receives the adapter position of the row
     * whose button was tapped.
     */
    interface InspectionReportReviewActionListener {
        void onDownloadClick(int position);
        void onReviewReportClick(int position);
        void onUpdateFromServerClick(int position);
    }

    /**
     * An inner class, so it uses the adapter's context and listeners directly. mAdapter holds the
     * same adapter, passed in explicitly for the row-click path.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_inspection_report)
        LinearLayout llInspectionReport;
        @BindView(R.id.iv_property_image)
        AppCompatImageView ivPropertyImage;
        @BindView(R.id.vp_property_images)
        ViewPager vpPropertyImages;
        @BindView(R.id.pageIndicatorView)
        PageIndicatorView pageIndicatorView;
        @BindView(R.id.fl_pager)
        FrameLayout flPager;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;
        @BindView(R.id.tv_report_title)
        AppCompatTextView tvReportTitle;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_service_type)
        AppCompatTextView tvServiceType;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_build_year)
        AppCompatTextView tvBuildYear;
        @BindView(R.id.tv_square_foot)
        AppCompatTextView tvSquareFoot;
        /**
         * Bound to the download button. setReportDownloadStatus changes its text, background and
         * visibility to show report sync status.
         */
        @BindView(R.id.tv_download_report)
        AppCompatTextView tvReportSyncStatus;
        @BindView(R.id.pb_loading)
        ProgressBar pbLoading;
        @BindView(R.id.rl_property_details)
        RelativeLayout rlPropertyDetails;
        @BindView(R.id.ll_report_action)
        LinearLayout llReportAction;

        private final InspectionReportReviewAdapter mAdapter;
        private List<Property_Images> propertyImagesList;
        /**
         * Created on the first bind and reused by this holder on every later bind.
         */
        private PropertyImagesAdapter propertyImagesAdapter;

        public ViewHolder(View itemView, InspectionReportReviewAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * A null item returns without touching any view, so the holder keeps its previous content.
         */
        private void setDataToView(InspectionReportReviewViewModel mData) {
            if (mData != null) {
                // The delete icon is hidden on every bound row.
                ivDelete.setVisibility(View.GONE);
                Inspection inspection = mData.getInspection();
                if (inspection != null) {

                    StringBuilder sbInspectionNo = new StringBuilder();
                    // With inspection number 120 and external number X-9 the text is "120 (X-9)".
                    // With a null or empty external number it is just "120".
                    if (inspection.getExternal_inspection_no() == null || inspection.getExternal_inspection_no().isEmpty()) {
                        sbInspectionNo.append(inspection.getInspection_no());
                    } else {
                        sbInspectionNo.append(inspection.getInspection_no()).append(" (").append(inspection.getExternal_inspection_no()).append(")");
                    }
                    tvInspectionNo.setText(sbInspectionNo.toString());

                    // Date and start time are joined with a space, and the combined string is
                    // formatted once.
                    String inspectionDateTime = inspection.getInspection_date() + " " + mData.getInspection().getStarttime();
                    tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(inspectionDateTime));
                } else {
                    tvInspectionNo.setText("");
                    tvDate.setText("");
                }

                if (mData.getInspectionTemplates() != null) {
                    tvReportTitle.setText(mData.getInspectionTemplates().getTitle());
                } else {
                    tvReportTitle.setText("");
                }

                if (mData.getInspectionProperty() != null) {
                    tvAddress.setText(DataTypeUtil.getInstance().getAddress(context, mData.getInspectionProperty()));
                    tvBuildYear.setText(mData.getInspectionProperty().getYear_build());
                    tvSquareFoot.setText(mData.getInspectionProperty().getSquare_footage());
                    // Called on both branches (with null when there is no property), so a recycled
                    // holder does not keep the earlier item's image.
                    loadPropertyImage(mData.getInspectionProperty().getProperty_image());
                } else {
                    tvAddress.setText("");
                    tvBuildYear.setText("");
                    tvSquareFoot.setText("");
                    loadPropertyImage(null);
                }

                // Must be set before setPropertyImagesAdapter, which reads this field.
                propertyImagesList = mData.getPropertyImagesList();
                setPropertyImagesAdapter();

                // Services with a null, empty or blank short name are skipped. For example, short
                // names "A", null and "B" give "A, B".
                if (mData.getInspectionServiceAdapterModelList() != null && !mData.getInspectionServiceAdapterModelList().isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < mData.getInspectionServiceAdapterModelList().size(); i++) {
                        Services service = mData.getInspectionServiceAdapterModelList().get(i).getServices();
                        if (service != null &&
                                service.getService_shortname() != null &&
                                !service.getService_shortname().trim().isEmpty()) {
                            // The separator goes in only before the second and later names, so
                            // there is no leading comma.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(", ");
                                stringBuilder.append(service.getService_shortname());
                            } else {
                                stringBuilder.append(service.getService_shortname());
                            }
                        }
                    }
                    tvServiceType.setText(stringBuilder.toString());
                } else {
                    tvServiceType.setText("");
                }

                // Without a template, all three report controls are hidden. With a template, its
                // sync status decides which control shows.
                if (mData.getInspectionTemplates() != null)
                    setReportDownloadStatus(mData.getInspectionTemplates().getReport_sync_status());
                else {
                    pbLoading.setVisibility(View.GONE);
                    tvReportSyncStatus.setVisibility(View.GONE);
                    llReportAction.setVisibility(View.GONE);
                }

                // Assumes the row background is a GradientDrawable; the cast throws otherwise. It
                // draws a 3-pixel stroke in colorPrimaryDark.
                GradientDrawable gradientDrawable = (GradientDrawable) llInspectionReport.getBackground();
                gradientDrawable.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }
        }

        /**
         * fitCenter scales the whole image to fit the view. DiskCacheStrategy.ALL caches both the
         * original data and the resized result.
         */
        private void loadPropertyImage(String image_file) {
            GlideApp.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .load(image_file)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPropertyImage);
        }

        /**
         * Each known status shows at most one of the progress bar, download button or action row.
         * Downloading and Reload look the same. A status matching none of the four leaves the
         * visibilities from the previous bind.
         */
        private void setReportDownloadStatus(Integer report_sync_status) {
            if (report_sync_status == EnumConstant.ReportSyncStatusEnum.NotDownload.getId()) {
                pbLoading.setVisibility(View.GONE);
                tvReportSyncStatus.setVisibility(View.VISIBLE);
                llReportAction.setVisibility(View.GONE);
                // Not downloaded shows the download button in red with the download-from-server
                // text, and hides the progress bar and actions.
                tvReportSyncStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red));
                tvReportSyncStatus.setText(context.getString(R.string.text_download_form_server));
            } else if (report_sync_status == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
                pbLoading.setVisibility(View.VISIBLE);
                tvReportSyncStatus.setVisibility(View.GONE);
                llReportAction.setVisibility(View.GONE);
            } else if (report_sync_status == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {
                pbLoading.setVisibility(View.GONE);
                tvReportSyncStatus.setVisibility(View.GONE);
                llReportAction.setVisibility(View.VISIBLE);
            } else if (report_sync_status == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                pbLoading.setVisibility(View.VISIBLE);
                tvReportSyncStatus.setVisibility(View.GONE);
                llReportAction.setVisibility(View.GONE);
            }
        }

        /**
         * handleEmptyList runs first and sees the raw list, so a null list hides the pager before
         * it is replaced with an empty list.
         */
        public void setPropertyImagesAdapter() {
            handleEmptyList();

            if (propertyImagesAdapter == null)
                propertyImagesAdapter = new PropertyImagesAdapter(context, this, propertyImageActionListener);

            if (propertyImagesList == null)
                propertyImagesList = new ArrayList<>();

            // The adapter is attached only once. Later binds reuse it and just refresh its data.
            if (vpPropertyImages.getAdapter() == null)
                vpPropertyImages.setAdapter(propertyImagesAdapter);

            propertyImagesAdapter.doRefresh(propertyImagesList);

            if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
                // With 4 images the limit is 3, so every page stays loaded. With 1 image the limit
                // is 0, which ViewPager raises to its minimum of 1.
                vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
                pageIndicatorView.setCount(propertyImagesList.size());
            }
        }

        private void handleEmptyList() {
            // With no images, the single image view replaces the pager and indicator. The bottom
            // padding is smaller (6 instead of 30) because the indicator is not shown.
            if (propertyImagesList == null || propertyImagesList.isEmpty()) {
                flPager.setVisibility(View.GONE);
                pageIndicatorView.setVisibility(View.GONE);
                ivPropertyImage.setVisibility(View.VISIBLE);
                rlPropertyDetails.setPadding(14, 6, 14, 6);
            } else {
                flPager.setVisibility(View.VISIBLE);
                pageIndicatorView.setVisibility(View.VISIBLE);
                ivPropertyImage.setVisibility(View.GONE);
                rlPropertyDetails.setPadding(14, 6, 14, 30);
            }

        }

        @Override
        public void onClick(View v) {
            // Passes the whole holder so the adapter can read its current position and item id.
            mAdapter.onItemHolderClick(ViewHolder.this);
        }

        @OnPageChange(R.id.vp_property_images)
        void onPageSelected(int position) {
            // Keeps the pager and the dot indicator on the same page.
            vpPropertyImages.setCurrentItem(position);
            pageIndicatorView.setSelected(position);
        }

        @OnClick({R.id.tv_download_report, R.id.tv_report_review, R.id.tv_update_from_server})
        public void onViewClick(View view) {
            // Each case sends getAdapterPosition to the matching callback; the last case needs no
            // break because nothing follows it.
            switch (view.getId()) {
                case R.id.tv_download_report:
                    mListener.onDownloadClick(getAdapterPosition());
                    break;
                case R.id.tv_report_review:
                    mListener.onReviewReportClick(getAdapterPosition());
                    break;
                case R.id.tv_update_from_server:
                    mListener.onUpdateFromServerClick(getAdapterPosition());
            }
        }
    }
}
