/*
 * Turns a list of NotesModel.Data into rows of notes_item_layout showing title, description,
 * relative creation time, creator role and name, and priority. The activity passes the list
 * through doRefresh and sets the click listener. A row tap goes from MyViewHolder.onClick to
 * onItemHolderClick, then to the listener with the row's position and a null AdapterView.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.note.NoteRecipientsModel;
import com.developer.homeinspecttech.model.note.NotesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {
    /**
     * doRefresh must set this before the RecyclerView asks for items, because getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<NotesModel.Data> notesList;
    private final Context context;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    private AdapterView.OnItemClickListener onItemClickListener;

    NotesAdapter(Context context) {
        this.context = context;
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.dateTimeUtil = DateTimeUtil.getInstance();
    }

    public void doRefresh(List<NotesModel.Data> notesList) {
        // The caller's list is kept by reference, so later appends to it appear after the next
        // notify.
        this.notesList = notesList;
        // Rebinds every row; when a page is appended, rows that are already shown are redrawn as
        // well.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_item_layout, parent, false);
        // The holder gets the adapter so that its click can reach onItemHolderClick.
        return new NotesAdapter.MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        NotesModel.Data mData = notesList.get(position);
        // An exception while filling one row only prints its stack trace; the row keeps whatever
        // was set before the throw.
        try {
            myViewHolder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemHolderClick(MyViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // The AdapterView argument is null because there is no AdapterView here; the activity
            // uses only the position.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;
        @BindView(R.id.tv_created_time)
        AppCompatTextView tvCreatedTime;
        @BindView(R.id.tv_created_by_role)
        AppCompatTextView tvCreatedByRole;
        @BindView(R.id.tv_created_by_name)
        AppCompatTextView tvCreatedByName;
        @BindView(R.id.tv_priority)
        AppCompatTextView tvPriority;
        final NotesAdapter mAdapter;

        public MyViewHolder(@NonNull View itemView, NotesAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            // The whole row is the click target, and this holder is its listener.
            itemView.setOnClickListener(this);
        }

        public void setDataToView(NotesModel.Data mData) {
            if (mData != null) {
                tvTitle.setText(mData.title);
                tvDescription.setText(mData.description);
                // create_date is turned into a time-span text by DateTimeUtil.
                tvCreatedTime.setText(dateTimeUtil.getTimeSpanInString(mData.create_date));
                // user_role_id is mapped to a role name, which is then passed through setRoleName
                // for display.
                tvCreatedByRole.setText(dataTypeUtil.setRoleName(dataTypeUtil.getRoleName(Long.valueOf(mData.user_role_id))));
                tvCreatedByName.setText(dataTypeUtil.concatName(mData.user_first_name, mData.user_last_name));
                setPriority(mData.priority);
            }
        }

        /**
         * Finds the first non-null recipient whose user_id equals createdById and shows that
         * recipient's role and name. With a null or empty list, or no match, both text views stay
         * unchanged.
         */
        private void setUpCreatedBy(List<NoteRecipientsModel> noteRecipientsModelList, long createdById) {
            if (noteRecipientsModelList != null && !noteRecipientsModelList.isEmpty()) {
                Optional<NoteRecipientsModel> optionalNoteRecipientsModel = StreamSupport.stream(noteRecipientsModelList).filter(model -> model != null && model.user_id == createdById).findFirst();
                if (optionalNoteRecipientsModel.isPresent()) {
                    final NoteRecipientsModel noteRecipientsModel = optionalNoteRecipientsModel.get();
                    tvCreatedByRole.setText(dataTypeUtil.setRoleName(dataTypeUtil.getRoleName(Long.valueOf(noteRecipientsModel.role_id))));
                    tvCreatedByName.setText(dataTypeUtil.concatName(noteRecipientsModel.contact_first_name, noteRecipientsModel.contact_last_name));
                }
            }
        }

        /**
         * Maps the priority id to a high, medium or low label. An id that matches none of the
         * three leaves tvPriority as it was.
         */
        private void setPriority(int isTicketPriority) {
            if (EnumConstant.PriorityEnum.high.getId() == isTicketPriority) {
                tvPriority.setText(context.getString(R.string.text_high));
            } else if (EnumConstant.PriorityEnum.medium.getId() == isTicketPriority) {
                tvPriority.setText(context.getString(R.string.text_medium));
            } else if (EnumConstant.PriorityEnum.low.getId() == isTicketPriority) {
                tvPriority.setText(context.getString(R.string.text_low));
            }
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }
    }
}
