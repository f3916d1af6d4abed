/*
 * Maps a paged list of calendar events, each with its times, description, assigned inspectors, a
 * recurrence flag and two recurrence references. Gson builds the nested EventInspectorsModel and
 * RecurrenceAppointmentModel objects from their own keys, each with a nested EmployeeModel.
 * Missing keys leave lists, objects and strings null and numbers at 0, so recurrence data may be
 * null even when is_recurrence_event is set.
 */
package com.developer.homeinspecttech.model.event;

import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {

        @SerializedName("event_id")
        public long event_id;

        @SerializedName("title")
        public String title;

        @SerializedName("start_datetime")
        public String start_datetime;

        @SerializedName("end_datetime")
        public String end_datetime;

        @SerializedName("description")
        public String description;

        /**
         * Each inspector entry keeps its own event_id, read separately from the parent event's
         * event_id, so nothing here keeps the two equal.
         */
        @SerializedName("event_inspectors")
        public List<EventInspectorsModel> event_inspectors;

        @SerializedName("company_id")
        public long company_id;

        @SerializedName("is_deleted")
        public int is_deleted;

        /**
         * An int flag; the recurrence objects below are filled only from their own keys, not from
         * this value.
         */
        @SerializedName("is_recurrence_event")
        public int is_recurrence_event;

        /**
         * Two fields share the RecurrenceAppointmentModel type but come from the different keys
         * recurrence and recurrence_appointment, so either, both or neither may be filled.
         */
        @SerializedName("recurrence")
        public RecurrenceAppointmentModel recurrence;

        @SerializedName("last_update_date")
        public String last_update_date;

        @SerializedName("recurrence_appointment")
        public RecurrenceAppointmentModel recurrence_appointment;

        /**
         * Reads 0 when the JSON has no parent_event_id.
         */
        @SerializedName("parent_event_id")
        public long parent_event_id;

        /**
         * A string, unlike the long event_id, so it holds whatever text the response sends.
         */
        @SerializedName("calendar_event_id")
        public String calendar_event_id;

    }

    /**
     * Links one event to one inspector by id and also carries that inspector's EmployeeModel when
     * the JSON includes it.
     */
    public static class EventInspectorsModel implements Serializable {

        @SerializedName("event_inspector_id")
        public long event_inspector_id;

        @SerializedName("event_id")
        public long event_id;

        @SerializedName("inspector_id")
        public long inspector_id;

        @SerializedName("employee")
        public EmployeeModel employee;

    }

    /**
     * Carries only the recurrence id; any other keys in that JSON object are ignored by Gson.
     */
    public static class RecurrenceAppointmentModel implements Serializable {

        @SerializedName("recurrence_appointment_id")
        public long recurrence_appointment_id;

    }

}
