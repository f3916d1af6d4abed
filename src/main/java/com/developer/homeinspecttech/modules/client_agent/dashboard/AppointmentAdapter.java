/*
 * Shows a list of inspection appointments, one row per InspectionsModel, and turns taps on a row
 * into callbacks. doRefresh swaps in the list and redraws it. onBindViewHolder hands each item to
 * ViewHolder.setDataToView, which fills in the address, date, payment label, agreement state,
 * cancel overlay, permit button and a property image pager. Taps on a whole row go through
 * onItemHolderClick to the AdapterView.OnItemClickListener, while taps on the row's controls go
 * through onViewClicked to AppointmentActionListener. Both paths ignore cancelled appointments.
 * Rows share the adapter's context, login details and listeners because ViewHolder is an inner
 * class.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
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
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. It stays null until doRefresh runs, and getItemCount treats
     * null as an empty list.
     */
    private List<InspectionsModel> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final Context context;
    private final AppointmentActionListener listener;
    /**
     * Passed on to each row's PropertyImagesAgentClientAdapter, which handles taps on the property
     * images.
     */
    private final PropertyImagesAgentClientAdapter.ClickListener clickListener;
    /**
     * Its company flag decides whether the generate-permit-check action is offered on each row.
     */
    private final UserLoginDetail loginDetail;

    public AppointmentAdapter(Context context, UserLoginDetail loginDetail, AppointmentActionListener listener, PropertyImagesAgentClientAdapter.ClickListener clickListener) {
        this.context = context;
        this.loginDetail = loginDetail;
        this.clickListener = clickListener;
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row. Later changes to the passed list show only after
     * another refresh or notify call.
     */
    public void doRefresh(ArrayList<InspectionsModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public AppointmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.appointment_list_item, parent, false);

        return new AppointmentAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(AppointmentAdapter.ViewHolder holder, int position) {
        InspectionsModel appointmentDetail = mDataSet.get(position);
        // An error while filling one row is printed and swallowed so the rest of the list still
        // draws. That row may then keep values from its previous binding.
        try {
            holder.setDataToView(appointmentDetail);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * Forwards a whole-row tap only while the row still has an adapter position and its
     * appointment is not cancelled. The parent argument is null because there is no AdapterView
     * here.
     */
    private void onItemHolderClick(AppointmentAdapter.ViewHolder itemHolder) {
        if (mDataSet != null && itemHolder.getAdapterPosition() != RecyclerView.NO_POSITION && !DataTypeUtil.getInstance().intToBoolean(mDataSet.get(itemHolder.getAdapterPosition()).is_cancelled)) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Non-static, so it can read mDataSet, context, loginDetail and the listeners. Holders are
     * recycled, so setDataToView has to reset each view that an earlier item may have changed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.iv_place)
        AppCompatImageView ivPlace;
        @BindView(R.id.iv_menu)
        AppCompatImageView ivMenu;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_sign_agreement)
        AppCompatTextView tv_sign_agreement;
        @BindView(R.id.btn_pay_now)
        AppCompatButton btnPayNow;
        @BindView(R.id.ll_sign_agreement)
        LinearLayout ll_sign_agreement;
        @BindView(R.id.iv_check)
        AppCompatImageView iv_check;
        @BindView(R.id.iv_property_image)
        AppCompatImageView ivPropertyImage;
        @BindView(R.id.iv_cancel)
        AppCompatImageView iv_cancel;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.pageIndicatorView)
        PageIndicatorView pageIndicatorView;
        @BindView(R.id.vp_property_images)
        ViewPager vpPropertyImages;
        @BindView(R.id.fl_pager)
        FrameLayout flPager;
        @BindView(R.id.ll_property_address)
        LinearLayout llPropertyAddress;
        @BindView(R.id.tv_generate_permit_check)
        AppCompatTextView tvGeneratePermitCheck;
        @BindView(R.id.view_overlay)
        View fl_overlay;
        private final AppointmentAdapter mAdapter;

        /**
         * Created on the first bind that has a property, then reused for later items shown in this
         * holder.
         */
        PropertyImagesAgentClientAdapter PropertyImagesAgentClientAdapter;

        private List<PropertyImagesModel> propertyImagesList;

        ViewHolder(View itemView, AppointmentAdapter mAdapter) {
            super(itemView);
            // Binding has to come before the role check below, because that check uses
            // ll_sign_agreement.
            ButterKnife.bind(this, itemView);

            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);

            // The sign-agreement row is decided once per holder from the stored user's role, not
            // per item. Only clients see it.
            if (SharedPreference.getInstance().getUserDetails().data.role.role_id == EnumConstant.userRole.Client.getId()) {
                ll_sign_agreement.setVisibility(View.VISIBLE);
            } else {
                ll_sign_agreement.setVisibility(View.GONE);
            }
        }

        void setDataToView(InspectionsModel pDetails) {
            // The delete control is hidden on every bind in this list.
            ivDelete.setVisibility(View.GONE);
            if (pDetails != null) {
                // The date and start time are joined with one space into a single string for the
                // formatter.
                tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(pDetails.inspection_date + " " + pDetails.starttime));
                if (pDetails.property != null) {
                    tvAddress.setText(DataTypeUtil.getInstance().getAddressForAppointment(context, pDetails.property));
                    // The image list must be set before setPropertyImagesAdapter runs, because
                    // handleEmptyList inside it reads this field to choose between the pager and
                    // the single image.
                    propertyImagesList = pDetails.property.property_images;
                    loadProfileImage(pDetails.property.property_image);
                    setPropertyImagesAdapter();
                } else {
                    // Without a property, every property view is reset, because a recycled row
                    // could still show a previous address or pager.
                    tvAddress.setText("");
                    propertyImagesList = null;
                    loadProfileImage(null);
                    handleEmptyList();
                }
                // An insurance-carrier appointment is shown as paid whatever its invoice state.
                setPaymentStatus(pDetails.inspection_invoice, DataTypeUtil.getInstance().intToBoolean(pDetails.is_insurance_carrier));

                // The agreement counts as signed only when both lists are non-empty and there are
                // at least as many signatures as agreements. For example, 2 agreements with 1
                // signature show the sign prompt, while 2 agreements with 3 signatures show
                // signed.
                if (pDetails.inspection_agreements != null && !pDetails.inspection_agreements.isEmpty()
                        && pDetails.agreement_signatures != null && !pDetails.agreement_signatures.isEmpty()
                        && pDetails.agreement_signatures.size() >= pDetails.inspection_agreements.size()) {

                    tv_sign_agreement.setText(context.getString(R.string.text_signed));
                    iv_check.setVisibility(View.VISIBLE);
                } else {
                    tv_sign_agreement.setText(context.getString(R.string.text_sign_agreement));
                    iv_check.setVisibility(View.GONE);
                }

                // The cancel icon and overlay mark a cancelled appointment. Taps on such a row are
                // also ignored by onItemHolderClick and onViewClicked.
                if (DataTypeUtil.getInstance().intToBoolean(pDetails.is_cancelled)) {
                    iv_cancel.setVisibility(View.VISIBLE);
                    fl_overlay.setVisibility(View.VISIBLE);
                } else {
                    iv_cancel.setVisibility(View.GONE);
                    fl_overlay.setVisibility(View.GONE);
                }
                manageGeneratePermitCheckButton(pDetails.inspection_templates);
            } else {
                tvDate.setText("");
                tvAddress.setText("");
            }
        }

        /**
         * Maps the invoice state to a button label and text color. The checks run in this order:
         * paid (or insurance carrier), refunded, partial paid, prepaid, and otherwise pay now.
         * With a null invoice the button keeps its current text.
         */
        private void setPaymentStatus(InspectionInvoiceModel inspectionInvoiceModel, boolean is_insurance_carrier) {
            if (inspectionInvoiceModel != null) {
                long paid_status_id = inspectionInvoiceModel.is_paid;
                int color;
                String status;

                if (is_insurance_carrier || EnumConstant.InvoiceStatusIdEnum.paid.getId() == paid_status_id) {
                    color = ContextCompat.getColor(context, R.color.color_green_light);
                    status = context.getString(R.string.text_paid);
                } else if (EnumConstant.InvoiceStatusIdEnum.Refunded.getId() == paid_status_id) {
                    color = ContextCompat.getColor(context, R.color.white);
                    status = context.getString(R.string.text_refunded);
                } else if (EnumConstant.InvoiceStatusIdEnum.PartialPaid.getId() == paid_status_id) {
                    color = ContextCompat.getColor(context, R.color.white);
                    status = context.getString(R.string.text_partial_paid);
                } else if (EnumConstant.InvoiceStatusIdEnum.Prepaid.getId() == paid_status_id) {
                    color = ContextCompat.getColor(context, R.color.color_green_light);
                    status = context.getString(R.string.text_prepaid);
                } else {
                    color = ContextCompat.getColor(context, android.R.color.white);
                    status = context.getString(R.string.text_pay_now);
                }
                btnPayNow.setText(status);
                btnPayNow.setTextColor(color);
            }
        }

        /**
         * Glide shows the placeholder while loading and caches both the source and the resized
         * bitmap on disk.
         */
        private void loadProfileImage(String filePath) {
            GlideApp.with(context).asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .load(filePath)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPropertyImage);
        }

        /**
         * One pager adapter is kept per holder and set on the pager only the first time. Later
         * binds just give it the new list.
         */
        private void setPropertyImagesAdapter() {
            handleEmptyList();

            if (PropertyImagesAgentClientAdapter == null) {
                PropertyImagesAgentClientAdapter = new PropertyImagesAgentClientAdapter(context, this, clickListener, false);
            }

            // A missing list becomes an empty one, so doRefresh always receives a list.
            if (propertyImagesList == null) {
                propertyImagesList = new ArrayList<>();
            }

            if (vpPropertyImages.getAdapter() == null) {
                vpPropertyImages.setAdapter(PropertyImagesAgentClientAdapter);
            }

            PropertyImagesAgentClientAdapter.doRefresh(propertyImagesList);
            if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
                // Keeps every page except the visible one alive; for example, 4 images give a
                // limit of 3. With one image the value is 0, which ViewPager raises to its minimum
                // of 1.
                vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
                pageIndicatorView.setCount(propertyImagesList.size());
            }
        }

        /**
         * When there are images, the pager and indicator replace the single image view. Padding
         * values are raw pixels, with more bottom space while the indicator is shown.
         */
        private void handleEmptyList() {
            if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
                flPager.setVisibility(View.VISIBLE);
                pageIndicatorView.setVisibility(View.VISIBLE);
                ivPropertyImage.setVisibility(View.GONE);
                llPropertyAddress.setPadding(14, 6, 14, 30);
            } else {
                flPager.setVisibility(View.GONE);
                pageIndicatorView.setVisibility(View.GONE);
                ivPropertyImage.setVisibility(View.VISIBLE);
                llPropertyAddress.setPadding(14, 6, 14, 6);
            }
        }

        /**
         * The permit action shows only when the company has the flag enabled and no template is
         * already an external link with a non-empty link and a title matching the permits string,
         * ignoring case.
         */
        private void manageGeneratePermitCheckButton(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
            boolean isPDFPermitAdded = StreamSupport.stream(inspectionTemplatesModelList)
                    .filter(t -> t.is_external == 1 && t.external_link != null && !t.external_link.isEmpty() && t.title.equalsIgnoreCase(context.getString(R.string.text_permits)))
                    .findFirst()
                    .isPresent();

            if (DataTypeUtil.getInstance().intToBoolean(loginDetail.data.company.is_build_zoom_enable) && !isPDFPermitAdded) {
                tvGeneratePermitCheck.setVisibility(View.VISIBLE);
            } else {
                tvGeneratePermitCheck.setVisibility(View.GONE);
            }
        }

        /**
         * Keeps the dot indicator in step with the page the user swiped to.
         */
        @OnPageChange(value = R.id.vp_property_images, callback = OnPageChange.Callback.PAGE_SELECTED)
        void onPageSelected(int position) {
            vpPropertyImages.setCurrentItem(position);
            pageIndicatorView.setSelection(position);
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        /**
         * Every listed view routes here. The action runs only for a row that still has a position,
         * is not cancelled and has a listener set. It passes the adapter position so the caller
         * can look up the item.
         */
        @OnClick({R.id.iv_place, R.id.iv_menu, R.id.tv_go_to_report, R.id.btn_pay_now, R.id.ll_sign_agreement, R.id.tv_generate_permit_check})
        void onViewClicked(View view) {
            if (mDataSet != null && getAdapterPosition() != RecyclerView.NO_POSITION && !DataTypeUtil.getInstance().intToBoolean(mDataSet.get(getAdapterPosition()).is_cancelled) && listener != null) {
                switch (view.getId()) {
                    case R.id.iv_menu:
                        // ivMenu is passed along as the view that was tapped.
                        listener.onMenuClick(getAdapterPosition(), ivMenu);
                        break;
                    case R.id.tv_generate_permit_check:
                        listener.onGeneratePermitCheckClick(getAdapterPosition());
                        break;
                    case R.id.tv_go_to_report:
                        listener.onGoToReportClick(getAdapterPosition());
                        break;
                    case R.id.iv_place:
                        listener.onLocation(getAdapterPosition());
                        break;
                    case R.id.btn_pay_now:
                        listener.onPayNow(getAdapterPosition());
                        break;
                    case R.id.ll_sign_agreement:
                        listener.onSignAgreement(getAdapterPosition());
                        break;
                }
            }
        }
    }

    /**
     * Callbacks receive the adapter position, not the item; the position indexes mDataSet as it
     * was at the time of the tap.
     */
    public interface AppointmentActionListener {
        void onMenuClick(int position, View view);
        void onGeneratePermitCheckClick(int position);
        void onGoToReportClick(int position);
        void onLocation(int position);
        void onPayNow(int position);
        void onSignAgreement(int position);
    }
}
