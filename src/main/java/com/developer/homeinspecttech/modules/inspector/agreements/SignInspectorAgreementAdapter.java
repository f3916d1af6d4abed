/*
 * Shows the inspectors of one agreement as rows in a RecyclerView, each with a name, an inspector
 * tag and its signing state. Row i pairs entry i of the inspector list with entry i of the
 * signature list, and a null signature there means that inspector has not signed. Both lists must
 * line up index by index, and the signature list must be at least as long as the inspector list.
 * Tapping the sign button on an unsigned row sends the parent position set at construction, plus
 * the row position, to the listener. The listener is the one passed in, an
 * AgreementsAdapter.AgreementsActionListener.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

public class SignInspectorAgreementAdapter extends RecyclerView.Adapter<SignInspectorAgreementAdapter.ChildViewHolder> {
    private final Context context;
    private final AgreementsAdapter.AgreementsActionListener listener;
    private final ArrayList<InspectorInfoViewModel> inspectorInfoViewModelArrayList;
    private final ArrayList<Agreement_Signature> agreement_signatures;
    /**
     * When true, every row's sign button is dimmed and made unclickable, whatever that row's own
     * signature state is.
     */
    private final boolean isAgreementSigned;
    /**
     * Position of the owning agreement in the outer list; it is passed back unchanged with each
     * sign request.
     */
    private final int parentPosition;

    SignInspectorAgreementAdapter(Context context, boolean isAgreementSigned,
                                  ArrayList<InspectorInfoViewModel> inspectorInfoViewModelArrayList,
                                  ArrayList<Agreement_Signature> agreement_signatures,
                                  AgreementsAdapter.AgreementsActionListener listener,
                                  int parentPosition) {
        this.inspectorInfoViewModelArrayList = inspectorInfoViewModelArrayList;
        this.context = context;
        this.isAgreementSigned = isAgreementSigned;
        this.listener = listener;
        this.parentPosition = parentPosition;
        this.agreement_signatures = agreement_signatures;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.client_agreement_list_item_layout, viewGroup, false);

        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int i) {
        // Both lists are read at the same index before the try block, so a shorter signature list
        // throws IndexOutOfBoundsException here and is not caught.
        InspectorInfoViewModel inspectorInfoViewModel = inspectorInfoViewModelArrayList.get(i);
        Agreement_Signature agreementSignature = agreement_signatures.get(i);
        // Exceptions thrown while filling the row, such as a null employee inside the view model,
        // are printed and swallowed. The row is then left partly filled instead of stopping the
        // bind.
        try {
            holder.setDateToView(inspectorInfoViewModel, agreementSignature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the inspector list only, which is why the signature list must be at
        // least this long.
        return inspectorInfoViewModelArrayList.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_client_name)
        AppCompatTextView tvClientName;

        @BindView(R.id.tv_sign_agreement)
        AppCompatTextView btnSignAgreement;

        @BindView(R.id.iv_check)
        AppCompatImageView iv_check;

        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The user-type tag is always shown, because every row in this adapter is an
            // inspector.
            tvUserType.setVisibility(View.VISIBLE);
        }

        void setDateToView(InspectorInfoViewModel pDetails, Agreement_Signature agreementSignature) {
            if (pDetails != null) {
                tvClientName.setText(DataTypeUtil.getInstance().concatName(pDetails.getEmployee().getFirst_name(),
                                                                           pDetails.getEmployee().getLast_name()));
                // Wraps the localized label in parentheses; for a label "Inspector" the text
                // becomes "(Inspector)".
                tvUserType.setText("(" + context.getString(R.string.text_inspector) + ")");
            }

            // Both branches set clickability and alpha explicitly because holders are recycled;
            // otherwise a reused row could keep the previous row's state.
            if (isAgreementSigned) {
                btnSignAgreement.setClickable(false);
                btnSignAgreement.setAlpha(.5f);
            } else {
                btnSignAgreement.setClickable(true);
                btnSignAgreement.setAlpha(1.0f);
            }

            // A non-null signature shows the check icon and the signed label; a null one hides the
            // icon without keeping its space (GONE) and asks for a signature.
            if (agreementSignature != null) {
                iv_check.setVisibility(View.VISIBLE);
                btnSignAgreement.setText(context.getString(R.string.text_signed));
            } else {
                iv_check.setVisibility(View.GONE);
                btnSignAgreement.setText(context.getString(R.string.text_sign_agreement));
            }
        }

        @SuppressLint("NonConstantResourceId")
        @OnClick(R.id.tv_sign_agreement)
        void signAgreement() {
            if (listener != null) {
                // getAdapterPosition returns NO_POSITION while the row is being removed or the
                // data change has not yet been laid out, so that case is skipped.
                int position = getAdapterPosition();
                // Re-checks the signature at click time, so a row that is already signed never
                // sends a second request even while its button is clickable.
                if (position != RecyclerView.NO_POSITION && agreement_signatures.get(position) == null) {
                    listener.onInspectorSignAgreement(parentPosition, position);
                }
            }
        }
    }
}
