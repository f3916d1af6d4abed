/*
 * Lists events in a RecyclerView. doRefresh replaces the list and redraws every row. Each row is
 * inflated from one layout. Its holder shows the inspector names, title, description and start–end
 * time, and outlines the action area. Taps on the edit or delete icon are reported to the
 * EventListener with the row's adapter position. The caller then looks up the event in its own
 * list.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {
    private final Context context;
    /**
     * May be null; onViewClick then ignores taps.
     */
    private final EventListener mListener;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    /**
     * Null until the first doRefresh; getItemCount treats null as zero rows.
     */
    private List<EventModel.Data> eventList;

    public EventsAdapter(Context context, EventListener eventListener) {
        this.context = context;
        mListener = eventListener;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes the caller makes to it show on
     * the next bind. notifyDataSetChanged redraws all rows, not just changed ones.
     */
    public void doRefresh(List<EventModel.Data> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_time_off_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        EventModel.Data eventData = eventList.get(position);
        // Any exception while filling a row is printed and dropped. The row is then left partly
        // filled instead of crashing the list. For example, a non-GradientDrawable background
        // fails only after the texts are set.
        try {
            holder.setDataToView(eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    /**
     * position comes from getAdapterPosition. It can be RecyclerView.NO_POSITION (-1) while a row
     * is being removed, so implementers should check it before indexing.
     */
    public interface EventListener {
        void onEditClick(View v, int position);

        void onDeleteClick(View v, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_action)
        LinearLayout llAction;
        @BindView(R.id.tv_employee_name)
        AppCompatTextView tvEmployeeName;
        @BindView(R.id.iv_edit)
        AppCompatImageView ivEdit;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view and attaches the icon click
            // handlers.
            ButterKnife.bind(this, itemView);
        }

        //Set data to item view.
        public void setDataToView(EventModel.Data mData) {
            if (mData != null) {
                StringBuilder employeeName = new StringBuilder();
                // Names come from concatName and are joined with ", ". Inspectors whose employee
                // is null are skipped. The comma is added only when text already exists, so two
                // named inspectors give "A, B", never ", A, B".
                if (mData.event_inspectors != null && !mData.event_inspectors.isEmpty()) {
                    for (EventModel.EventInspectorsModel event_inspector : mData.event_inspectors) {
                        if (event_inspector.employee != null) {
                            if (!employeeName.toString().isEmpty()) {
                                employeeName.append(", ");
                            }
                            employeeName.append(dataTypeUtil.concatName(event_inspector.employee.first_name,
                                    event_inspector.employee.last_name));
                        }
                    }
                }
                String fullName = dataTypeUtil.capitalizeWords(employeeName.toString().trim());
                // An empty result, with no inspectors or none having an employee, shows "-"
                // instead of a blank.
                if (fullName.isEmpty()) {
                    fullName = "-";
                }
                tvEmployeeName.setText(fullName);

                //Title Value.
                if (mData.title != null && !mData.title.isEmpty()) {
                    tvTitle.setText(mData.title);
                } else {
                    // Cleared explicitly because holders are reused, and a recycled row would
                    // otherwise keep the previous event's text.
                    tvTitle.setText("");
                }

                //Description Value.
                if (mData.description != null && !mData.description.isEmpty()) {
                    tvDescription.setText(mData.description);
                } else {
                    tvDescription.setText("");
                }

                //Date Value, Start date time - end date time.
                StringBuilder date = new StringBuilder();
                // The start is parsed and shown as "MM/dd/yyyy hh:mm a". The end and the " - "
                // separator are added only when a start exists. A start without an end shows just
                // the start, and a missing start shows nothing.
                if (mData.start_datetime != null && !mData.start_datetime.isEmpty()) {
                    date.append(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss",
                            "MM/dd/yyyy hh:mm a", mData.start_datetime));

                    //End date.
                    if (mData.end_datetime != null && !mData.end_datetime.isEmpty()) {
                        date.append(" - ");
                        date.append(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss",
                                "MM/dd/yyyy hh:mm a", mData.end_datetime));
                    }
                }
                tvDate.setText(date.toString().trim());

                //Set stroke to background drawable of action layout.
                GradientDrawable bgShape = (GradientDrawable) llAction.getBackground();
                // The cast needs the action layout's background to be a GradientDrawable. The
                // stroke width is 3 pixels.
                bgShape.setStroke(3,
                        ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }
        }

        @OnClick({R.id.iv_edit, R.id.iv_delete})
        public void onViewClick(View v) {
            if (mListener != null) {
                // Only the two icon ids are handled; any other view id is ignored.
                switch (v.getId()) {
                    case R.id.iv_edit:
                        mListener.onEditClick(v, getAdapterPosition());
                        break;
                    case R.id.iv_delete:
                        mListener.onDeleteClick(v, getAdapterPosition());
                        break;
                }
            }
        }
    }
}
