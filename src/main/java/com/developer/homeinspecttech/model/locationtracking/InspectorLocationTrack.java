/*
 * Gson fills these classes from a JSON response through the keys in the SerializedName
 * annotations: a result string, a message and a list of location tracks. Each track holds its ids,
 * distances, UTC times and a list of LocationTrackDetails points, and the classes hold no logic.
 */
package com.developer.homeinspecttech.model.locationtracking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectorLocationTrack implements Serializable
{

	@SerializedName( "res" )
	public String res;

	@SerializedName( "msg" )
	public String msg;

	@SerializedName( "data" )
	public List<Data> data;

	public static class Data implements Serializable
	{
		/**
		 * Primitive fields such as this id and the two distances stay 0 when their key is missing,
		 * while the boxed Long ids stay null.
		 */
		@SerializedName( "location_track_id" )
		public long location_track_id;

		@SerializedName( "inspection_id" )
		public Long inspection_id;

		@SerializedName( "inspector_user_id" )
		public Long inspector_user_id;

		@SerializedName( "total_estimated_distance" )
		public double total_estimated_distance;

		@SerializedName( "total_actual_distance" )
		public double total_actual_distance;

		@SerializedName( "track_starttime_utc" )
		public String track_starttime_utc;

		@SerializedName( "track_endtime_utc" )
		public String track_endtime_utc;

		@SerializedName( "create_date" )
		public String create_date;

		@SerializedName( "created_by" )
		public Long created_by;

		@SerializedName( "company_id" )
		public Long company_id;

		@SerializedName( "location_track_details" )
		public List<LocationTrackDetails> location_track_details;
	}
}
