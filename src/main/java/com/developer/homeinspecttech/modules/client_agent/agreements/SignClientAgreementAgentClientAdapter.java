/*
 * Lists the contacts of one agreement, each row with a name and a sign button. Every row shows
 * whether that contact has signed. When the parent row found any signature, the buttons across the
 * whole list are dimmed and made unclickable. Tapping the button of an unsigned contact asks the
 * shared AgreementsActionListener to start signing. It passes the agreement row position fixed at
 * construction and the contact's position.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.agent_client.AgreementContactModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class SignClientAgreementAgentClientAdapter extends
        RecyclerView.Adapter<SignClientAgreementAgentClientAdapter.ChildViewHolder> {

    private final Context context;
    private final boolean isAgreementSigned;
    private final List<AgreementContactModel> customerContacts;
    private final AgreementsAgentClientAdapter.AgreementsActionListener listener;
    /**
     * Captured once, since the field is final, and sent as the first argument of
     * onClientSignAgreement.
     */
    private final int parentPosition;

    SignClientAgreementAgentClientAdapter(Context pContext, boolean isAgreementSigned,
                                          List<AgreementContactModel> customerContacts,
                                          AgreementsAgentClientAdapter.AgreementsActionListener listener,
                                          int parentPosition) {
        this.customerContacts = customerContacts;
        context = pContext;
        this.isAgreementSigned = isAgreementSigned;
        this.listener = listener;
        this.parentPosition = parentPosition;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.client_agreement_list_item_layout, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SignClientAgreementAgentClientAdapter.ChildViewHolder holder,
                                 int position) {
        AgreementContactModel pDetails = customerContacts.get(position);
        try {
            // An exception in one row is printed and swallowed, so the remaining rows still bind.
            holder.setDateToView(pDetails);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return customerContacts.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_client_name)
        AppCompatTextView tvClientName;

        @BindView(R.id.tv_sign_agreement)
        AppCompatTextView btnSignAgreement;
        @BindView(R.id.iv_check)
        AppCompatImageView iv_check;


        ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDateToView(AgreementContactModel pDetails) {
            if (pDetails == null) {
                return;
            }
            tvClientName.setText(DataTypeUtil.getInstance()
                    .concatName(pDetails.first_name, pDetails.last_name));
            // The signed flag covers the whole agreement. Once any contact has signed, every
            // button here is disabled at half opacity, including those of unsigned contacts. Both
            // branches set clickable and alpha because recycled holders keep earlier values.
            if (isAgreementSigned) {
                btnSignAgreement.setClickable(false);
                btnSignAgreement.setAlpha(0.5f);
            } else {
                btnSignAgreement.setClickable(true);
                btnSignAgreement.setAlpha(1);
            }
            // The contact's own state then picks the label and the check icon. A non-null
            // agreement_sign shows the check and the signed text.
            if (pDetails.agreement_sign != null) {
                iv_check.setVisibility(View.VISIBLE);
                btnSignAgreement.setText(context.getString(R.string.text_signed));
            } else {
                iv_check.setVisibility(View.GONE);
                btnSignAgreement.setText(context.getString(R.string.text_sign_agreement));
            }
        }

        @OnClick(R.id.tv_sign_agreement)
        void signAgreement() {
            // A contact that already holds a signature is ignored here even if its button receives
            // a click.
            if (listener != null) {
                AgreementContactModel contactModel = customerContacts.get(getAdapterPosition());
                if (contactModel.agreement_sign == null) {
                    listener.onClientSignAgreement(parentPosition, getAdapterPosition());
                }
            }
        }


    }
}
