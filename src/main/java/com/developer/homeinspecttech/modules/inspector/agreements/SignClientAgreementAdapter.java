package com.developer.homeinspecttech.modules.inspector.agreements;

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
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

/**
 * Adapter to populate child list items inside parent for list of Clients for each agreement
 */
public class SignClientAgreementAdapter extends RecyclerView.Adapter<SignClientAgreementAdapter.ChildViewHolder> {
	private final Context context;
	private final boolean isAgreementSigned;
	private final AgreementsAdapter.AgreementsActionListener listener;
	private final ArrayList<ContactListViewModel> customerContacts;
	private final int parentPosition;
	/**
	 * Indexed in parallel with customerContacts. It must be at least as long, with null at
	 * positions not yet signed.
	 */
	private final ArrayList<Agreement_Signature> agreement_signatures;

	@Override
	public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.client_agreement_list_item_layout, viewGroup, false);
		return new ChildViewHolder(view, SignClientAgreementAdapter.this);
	}

	@Override
	public void onBindViewHolder(ChildViewHolder holder, int i) {
		ContactListViewModel contactListViewModel = customerContacts.get(i);
		// Uses the same index as the contact, so the parallel-list rule above applies here.
		Agreement_Signature agreement_signature = agreement_signatures.get(i);
		// Binding errors are only printed, and the row keeps whatever an earlier bind set.
		try {
			holder.setDateToView(contactListViewModel, agreement_signature);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		// Row count follows the contacts only.
		return customerContacts.size();
	}

	/**
	 * Constructor
	 *
	 * @param context            is object of Context
	 * @param isAgreementSigned  for current selected agreement
	 * @param customerContacts   list of proposal customer contacts
	 * @param agreement_signatures which are received agreement signature details wrt customer contacts
	 * @param listener           object of AgreementsActionListener interface
	 * @param parentPosition     which gives current selected position in parent adapter
	 */
	SignClientAgreementAdapter(Context context, boolean isAgreementSigned,
	                           ArrayList<ContactListViewModel> customerContacts,
	                           ArrayList<Agreement_Signature> agreement_signatures,
	                           AgreementsAdapter.AgreementsActionListener listener,
	                           int parentPosition) {
		this.customerContacts = customerContacts;
		this.context = context;
		this.isAgreementSigned = isAgreementSigned;
		this.listener = listener;
		this.parentPosition = parentPosition;
		this.agreement_signatures = agreement_signatures;
	}


	class ChildViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_user_type)
		AppCompatTextView tvUserType;
		@BindView(R.id.tv_client_name)
		AppCompatTextView tvClientName;
		@BindView(R.id.tv_sign_agreement)
		AppCompatTextView tvSignAgreement;
		@BindView(R.id.iv_check)
		AppCompatImageView iv_check;
		@BindView(R.id.tv_send_agreement)
		AppCompatTextView tvSendAgreement;

		/**
		 * Constructor
		 *
		 * @param itemView view of general
		 * @param mAdapter object of the class SignClientAgreementAdapter
		 */
		ChildViewHolder(View itemView, SignClientAgreementAdapter mAdapter) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Always visible, but its text is set only when the contact is non-null.
			tvUserType.setVisibility(View.VISIBLE);
		}

		/**
		 * Method to set data received to fields and perform some action
		 *
		 * @param pDetails is object of ContactListViewModel
		 * @param agreement_signature is Agreement_Signature object
		 */
		void setDateToView(ContactListViewModel pDetails, Agreement_Signature agreement_signature) {
			if (pDetails != null) {
				tvClientName.setText(DataTypeUtil.getInstance().getName(pDetails.getContact()));
				tvUserType.setText("(" + context.getString(R.string.text_client) + ")");
			}
			// Both branches set every property because holders are recycled. A missing setter
			// would keep another row's state.
			if (isAgreementSigned) {
				tvSignAgreement.setClickable(false);
				// For a signed agreement the sign link is dimmed and unclickable and the send link
				// is hidden.
				tvSignAgreement.setAlpha(0.5f);
				tvSendAgreement.setVisibility(View.GONE);
			} else {
				tvSignAgreement.setClickable(true);
				tvSignAgreement.setAlpha(1.0f);
				tvSendAgreement.setVisibility(View.VISIBLE);
			}
			// A non-null signature at this index marks this client as signed.
			if (agreement_signature != null) {
				iv_check.setVisibility(View.VISIBLE);
				tvSignAgreement.setText(context.getString(R.string.text_signed));
			} else {
				iv_check.setVisibility(View.GONE);
				tvSignAgreement.setText(context.getString(R.string.text_sign_agreement));
			}

		}

		@OnClick({R.id.tv_sign_agreement, R.id.tv_send_agreement})
		void signAgreement(View view) {
			if (listener != null) {
				// Clicks on an already signed row are ignored before the view id is checked.
				if (getAdapterPosition() == RecyclerView.NO_POSITION)
					return;
				if (agreement_signatures.get(getAdapterPosition()) != null)
					return;
				switch (view.getId()) {
					// Handles the click event on tvSignAgreement by sending call back to implemented listener
					// passing parent and child position
					case R.id.tv_sign_agreement:
						// Both positions are passed so the listener can find the agreement in the
						// parent list and the client within it.
						listener.onClientSignAgreement(parentPosition, getAdapterPosition());
						break;
					case R.id.tv_send_agreement:
						listener.onClientSendAgreement(parentPosition, getAdapterPosition());
						break;
				}
			}
		}

	}

}
