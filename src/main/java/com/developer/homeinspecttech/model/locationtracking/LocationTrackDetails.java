/*
 * Gson maps one recorded point of a track from JSON, and location_track_id ties the point to its
 * parent InspectorLocationTrack.Data.
 */
package com.developer.homeinspecttech.model.locationtracking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationTrackDetails implements Serializable
{

	@SerializedName( "location_track_detail_id" )
	public Long location_track_detail_id;

	@SerializedName( "location_track_id" )
	public Long location_track_id;

	@SerializedName( "latitude" )
	public double latitude;

	@SerializedName( "longitude" )
	public double longitude;

	@SerializedName( "track_timestamp_utc" )
	public String track_timestamp_utc;

	/**
	 * Speed is held as text; nothing here turns it into a number.
	 */
	@SerializedName( "speed" )
	public String speed;

	@SerializedName( "distance_from_last_latlong" )
	public double distance_from_last_latlong;

	@SerializedName( "create_date" )
	public String create_date;

	@SerializedName( "created_by" )
	public Long created_by;

	@SerializedName( "company_id" )
	public Long company_id;

	
}
