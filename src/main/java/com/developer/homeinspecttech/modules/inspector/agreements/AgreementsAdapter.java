/*
 * Lists an inspection's agreements. Each row holds two nested lists: the agreement's clients, and,
 * when the agreement requires the inspector's signature, its inspectors. Each bind builds fresh
 * child adapters for those lists, passing the row position, the signed flags and a signature list
 * padded to the number of people. Sign and send callbacks from the children can then name both the
 * agreement and the person. Row-level taps (menu, view, delete, whole row) go straight to the
 * listener or the item click listener.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an inspection's agreements. Each row holds the agreement's clients and, when the agreement
 * needs the inspector's signature, its inspectors, each with its own sign action; positions are
 * reported as (agreement row, person row).
 */
public class AgreementsAdapter extends RecyclerView.Adapter<AgreementsAdapter.ViewHolder> {

    private final Context context;
    private final AgreementsActionListener listener;
    private List<AgreementListViewModel> mDataSet;
    /**
     * Optional; when null, whole-row taps are ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public AgreementsAdapter(Context context, AgreementsActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The whole list is replaced and every row is rebuilt, which also builds new child adapters.
     */
    public void doRefresh(List<AgreementListViewModel> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agreement_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any error while binding is only logged, leaving that row partly filled rather than
        // crashing the list.
        try {
            holder.setDataToView(mDataSet.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_agreement_title)
        AppCompatTextView tvAgreementTitle;
        @BindView(R.id.iv_menu)
        AppCompatImageView ivMenu;
        @BindView(R.id.ll_client_agreement)
        LinearLayout llClientAgreement;
        @BindView(R.id.rv_client_agreement)
        RecyclerView rvClientAgreement;
        @BindView(R.id.ll_inspector_agreement)
        LinearLayout llInspectorAgreement;
        @BindView(R.id.rv_inspector_agreement)
        RecyclerView rvInspectorAgreement;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Layout managers are set once per holder; each bind only swaps the adapters. Nested
            // scrolling is off so the inner lists do not scroll on their own inside the outer
            // list.
            rvClientAgreement.setLayoutManager(new LinearLayoutManager(context));
            rvClientAgreement.setNestedScrollingEnabled(false);
            rvInspectorAgreement.setLayoutManager(new LinearLayoutManager(context));
            rvInspectorAgreement.setNestedScrollingEnabled(false);
        }

        /**
         * position is the row's bind-time position, captured into the child adapters as the parent
         * index of their callbacks.
         */
        void setDataToView(AgreementListViewModel mData, int position) {
            Inspection_Agreement agreement = mData.getInspectionAgreement();
            tvAgreementTitle.setText(agreement != null ? agreement.getAgreement_title() : "");

            // The client section is shown only when there is at least one contact.
            if (mData.getContactList() != null && !mData.getContactList().isEmpty()) {
                llClientAgreement.setVisibility(View.VISIBLE);
                // The signature list is sized to the contacts, so each client index has an entry.
                rvClientAgreement.setAdapter(new SignClientAgreementAdapter(context, mData.isClientAgreementSigned(), mData.getContactList(),
                        getSignatures(mData.getClientAgreementSignatureList(), mData.getContactList().size()), listener, position));
            } else {
                llClientAgreement.setVisibility(View.GONE);
            }

            // The agreement needs an inspector signature only when the flag is exactly 1; a
            // missing agreement, a null flag or any other value hides the inspector section.
            boolean isInspectorSignRequired = agreement != null && agreement.getIs_inspector_sign_required() != null && agreement.getIs_inspector_sign_required() == 1;
            // Even when a signature is required, the section stays hidden if there are no
            // inspectors.
            if (isInspectorSignRequired && mData.getInspectorList() != null && !mData.getInspectorList().isEmpty()) {
                llInspectorAgreement.setVisibility(View.VISIBLE);
                rvInspectorAgreement.setAdapter(new SignInspectorAgreementAdapter(context, mData.isInspectorAgreementSigned(), mData.getInspectorList(),
                        getSignatures(mData.getInspectorAgreementSignatureList(), mData.getInspectorList().size()), listener, position));
            } else {
                llInspectorAgreement.setVisibility(View.GONE);
            }
        }

        /**
         * The child adapters read a signature at every person's index, so the list is padded with
         * nulls (not signed) up to the number of people.
         */
        private ArrayList<Agreement_Signature> getSignatures(ArrayList<Agreement_Signature> signatures, int size) {
            // The list is copied so the padding never changes the view model's list. Example: one
            // signature and three people give [signature, null, null]. A list already longer than
            // size is kept as is.
            ArrayList<Agreement_Signature> list = signatures != null ? new ArrayList<>(signatures) : new ArrayList<>();
            while (list.size() < size) {
                list.add(null);
            }
            return list;
        }

        @Override
        public void onClick(View view) {
            // Taps on the row outside its icons go to the item listener; the first argument is
            // null because there is no AdapterView.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }

        /**
         * The icons report only the agreement row; person-level actions come from the child
         * adapters.
         */
        @OnClick({R.id.iv_menu, R.id.tv_view_agreement, R.id.iv_delete})
        void onViewClicked(View view) {
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_menu:
                    // The menu icon is passed along so the listener has the tapped view to work
                    // from.
                    listener.onMenuClick(position, ivMenu);
                    break;
                case R.id.tv_view_agreement:
                    listener.onViewAgreement(position);
                    break;
                case R.id.iv_delete:
                    listener.onDeleteAgreement(position);
                    break;
            }
        }
    }

    /**
     * parentPosition is the agreement row; childPosition the client or inspector within it.
     */
    public interface AgreementsActionListener {
        /**
         * Only the sign and send callbacks carry a childPosition; the others act on the whole
         * agreement.
         */
        void onMenuClick(int position, View view);

        void onClientSignAgreement(int parentPosition, int childPosition);

        void onClientSendAgreement(int parentPosition, int childPosition);

        void onInspectorSignAgreement(int parentPosition, int childPosition);

        void onViewAgreement(int parentPosition);

        void onDeleteAgreement(int parentPosition);
    }
}
