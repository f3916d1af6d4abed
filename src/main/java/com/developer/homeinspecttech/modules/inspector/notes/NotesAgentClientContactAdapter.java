/*
 * RecyclerView adapter that shows contacts as check box rows, each checked when its id appears in
 * the selected id list. doRefresh replaces both lists and redraws every row. A tap sends the row
 * position and new checked state to the listener. The adapter never changes the selected list
 * itself, so a tick survives rebinding only if the caller adds the id to that list.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * Clients or agents with a check box each. A row is shown checked when its contact id is in the
 * selected id list; taps are reported to the listener, which keeps that list.
 */
public class NotesAgentClientContactAdapter extends RecyclerView.Adapter<NotesAgentClientContactAdapter.ViewHolder> {

    /**
     * Stored as given, not copied; stays null until doRefresh runs, and a null list counts as zero
     * rows.
     */
    private List<ContactModel> contactList;
    /**
     * A null list leaves every row unchecked.
     */
    private List<Long> selectedContactIds;
    private OnItemCheckedListener listener;

    public void doRefresh(List<ContactModel> contactList, List<Long> selectedContactIds) {
        this.contactList = contactList;
        this.selectedContactIds = selectedContactIds;
        // Rebinds every row, so per-item change animations are not run.
        notifyDataSetChanged();
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModel contact = contactList.get(position);
        holder.cbItem.setText(DataTypeUtil.getInstance().concatName(contact.first_name, contact.last_name));
        // The checked state is set on every bind because holders are recycled; without this a
        // reused check box would keep the tick of whichever row it showed before.
        holder.cbItem.setChecked(selectedContactIds != null && selectedContactIds.contains(contact.contact_id));
    }

    @Override
    public int getItemCount() {
        return contactList == null ? 0 : contactList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        AppCompatCheckBox cbItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cb_item)
        void onCheckBoxClick() {
            // A click can arrive after the row is removed or before a pending layout settles, when
            // the position is NO_POSITION; that click is dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // By the time the click callback runs the check box has already toggled, so
                // isChecked is the new state.
                listener.onItemChecked(getAdapterPosition(), cbItem.isChecked());
            }
        }
    }

    public interface OnItemCheckedListener {
        /**
         * position indexes the contact list most recently passed to doRefresh.
         */
        void onItemChecked(int position, boolean isChecked);
    }
}
