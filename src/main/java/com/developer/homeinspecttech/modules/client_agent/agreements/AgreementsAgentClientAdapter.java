/*
 * Shows a list of agreements, each row with a title, a description and a nested list of the
 * contacts who can sign it. doRefresh swaps in the list and redraws. Binding a row fills its text,
 * works out whether any contact has already signed, and hands the contacts to a fresh
 * SignClientAgreementAgentClientAdapter. Menu and view-agreement clicks reach the
 * AgreementsActionListener with the row position, and whole-row taps reach the optional item click
 * listener. Sign requests from nested rows reach the same AgreementsActionListener with both
 * positions.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.agent_client.AgreementContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;

import java.util.List;

public class AgreementsAgentClientAdapter extends RecyclerView.Adapter<AgreementsAgentClientAdapter.MyViewHolder> {

    private final Context context;
    private final AgreementsActionListener listener;
    /**
     * This is set only by doRefresh, and getItemCount and onBindViewHolder read it directly. A
     * list has to be supplied before the RecyclerView asks for rows.
     */
    private List<InspectionAgreementsModel> mInspectionAgreements;
    private AdapterView.OnItemClickListener onItemClickListener;

    AgreementsAgentClientAdapter(Context pContext,
                                 AgreementsActionListener pListener) {
        context = pContext;
        listener = pListener;
    }


    /**
     * Replaces the agreements shown by this adapter and redraws the list.
     */
    void doRefresh(List<InspectionAgreementsModel> dataSet) {
        mInspectionAgreements = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agreement_list_item_layout, parent, false);
        return new MyViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(AgreementsAgentClientAdapter.MyViewHolder holder,
                                 int position) {
        InspectionAgreementsModel pDetails = mInspectionAgreements.get(position);
        // Any exception while filling one row is printed and swallowed. That row may keep stale or
        // partial content while the rest of the list still binds.
        try {
            holder.setDateToView(pDetails, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mInspectionAgreements.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Adapts a RecyclerView row tap to the AdapterView.OnItemClickListener signature. There is no
     * AdapterView, so the parent argument is null, and the listener gets the row view, its current
     * adapter position and the holder's item id.
     */
    private void onItemHolderClick(MyViewHolder itemHolder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, itemHolder.itemView,
                    itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Holds the views of one agreement row for {@link AgreementsAgentClientAdapter}
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_agreement_title)
        AppCompatTextView tvAgreementTitle;
        @BindView(R.id.tv_agreement_desc)
        AppCompatTextView tvAgreementDesc;
        @BindView(R.id.iv_menu)
        AppCompatImageView ivMenu;
        @BindView(R.id.rv_client_agreements)
        RecyclerView rv_client_agreements;

        private final AgreementsAgentClientAdapter mAdapter;

        MyViewHolder(View itemView, AgreementsAgentClientAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        /**
         * A null entry leaves the row's views as they were. A null or empty contact list clears
         * the nested list.
         */
        void setDateToView(InspectionAgreementsModel pDetails, int position) {
            if (pDetails == null) {
                return;
            }
            tvAgreementTitle.setText(pDetails.agreement_title);
            tvAgreementDesc.setText(pDetails.description);
            if (pDetails.agreement_contact != null
                    && !pDetails.agreement_contact.isEmpty()) {
                // The scan stops at the first contact with a non-null agreement_sign. For contacts
                // [unsigned, signed, unsigned] the flag becomes true on the second, and the third
                // is never checked. A true value makes every sign button in the nested list
                // inactive.
                boolean isAgreementSigned = false;
                for (AgreementContactModel model : pDetails.agreement_contact) {
                    if (model.agreement_sign != null) {
                        isAgreementSigned = true;
                        break;
                    }
                }
                initChildLayoutManager(pDetails, isAgreementSigned);
            } else {
                // Clearing the adapter also means the next bind with contacts redoes the one-time
                // setup in initChildLayoutManager, because that setup runs only while the adapter
                // is null.
                rv_client_agreements.setAdapter(null);
            }


        }


        void initChildLayoutManager(InspectionAgreementsModel pDetails,
                                    boolean isAgreementSigned) {
            // configure the nested client list the first time it is bound
            if (rv_client_agreements.getAdapter() == null) {
                rv_client_agreements.setHasFixedSize(false);
                rv_client_agreements.setLayoutManager(new LinearLayoutManager(context));
                rv_client_agreements.setAdapter(mAdapter);
                rv_client_agreements.setFocusable(false);
                rv_client_agreements.setNestedScrollingEnabled(false);
            }
            // A new child adapter is built on every bind. It carries this row's current adapter
            // position, so a sign request from a nested row can name both the agreement and the
            // contact.
            SignClientAgreementAgentClientAdapter adapter =
                    new SignClientAgreementAgentClientAdapter(context, isAgreementSigned,
                            pDetails.agreement_contact, listener, getAdapterPosition());
            rv_client_agreements.setAdapter(adapter);
        }


        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(MyViewHolder.this);
        }

        /**
         * The menu icon and the view-agreement text both route here, and the view id picks the
         * callback. Nothing happens when no listener is set or the row is no longer bound.
         */
        @OnClick({R.id.iv_menu, R.id.tv_view_agreement})
        void onMenuClicked(View view) {
            // The position check drops clicks that arrive after the row has been removed or while
            // adapter changes are pending, when getAdapterPosition returns NO_POSITION.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                switch (view.getId()) {

                    case R.id.iv_menu:
                        listener.onMenuClick(getAdapterPosition(), ivMenu);
                        break;
                    case R.id.tv_view_agreement:
                        listener.onViewAgreement(getAdapterPosition());
                        break;
                }
            }
        }

    }

    /**
     * Callbacks from both list levels. The two row actions carry the agreement row position, and
     * onClientSignAgreement carries the agreement row position followed by the contact's position
     * in the nested list.
     */
    interface AgreementsActionListener {
        void onViewAgreement(int position);

        void onMenuClick(int position, View view);

        void onClientSignAgreement(int position, int clientPosition);
    }
}
