/*
 * Syncs inspector location track rows from the API into the local table, matching records on
 * location_track_id. A single record is looked up and either inserted directly, or copied, given
 * the stored primary key and queued as an async update. The bulk path dedupes by track id and
 * matches against every stored track of the given inspections. It then calls bulkDelete scoped to
 * those inspections and writes insert and update batches. Finally it passes the collected track
 * details with the track ids to LocationTrackDetailDbManager. Queries return null when they throw.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Inspector_Location_TrackDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.QueryBuilder;

public class InspectorLocationTrackDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Set by getInstance; it is an instance field, so each manager object caches its own instance.
     */
    private InspectorLocationTrackDbManager mInstance = null;

    public InspectorLocationTrackDbManager(final DatabaseManager manager) {
        databaseManager = manager;
    }

    /**
     * Builds the cached manager on the first call and returns the same one after that; later
     * arguments are ignored.
     */
    public synchronized InspectorLocationTrackDbManager getInstance(DatabaseManager manager) {
        if (mInstance == null) {
            mInstance = new InspectorLocationTrackDbManager(manager);
        }
        return mInstance;
    }


    /*
     * ----------------------------------------------------------------------------------------------------------
     *
     *                                     DATABASE MANAGER FOR INSPECTOR LOCATION TRACK
     *
     * ----------------------------------------------------------------------------------------------------------
     * */

    /*
     * Insert single row in Inspector Location Track table
     * */

    public void insertInspectorLocationTrackFromApi(InspectorLocationTrack.Data inspectorLocationTrack) {
        // Wraps the record with a null primary key and lets insertOrUpdateInspectorLocationTrack
        // choose between insert and update; track details are not written on this path.
        insertOrUpdateInspectorLocationTrack(setInspectorLocationTrackFromApi(inspectorLocationTrack,null));
    }

    /**
     * Copies the API fields in constructor order; id is the stored primary key when updating, or
     * null when inserting.
     */
    private Inspector_Location_Track setInspectorLocationTrackFromApi(InspectorLocationTrack.Data inspectorLocationTrack, Long id) {
        return new Inspector_Location_Track(id,
                inspectorLocationTrack.location_track_id,
                inspectorLocationTrack.inspection_id,
                inspectorLocationTrack.company_id,
                inspectorLocationTrack.inspector_user_id,
                inspectorLocationTrack.track_starttime_utc,
                inspectorLocationTrack.track_endtime_utc,
                inspectorLocationTrack.total_estimated_distance,
                inspectorLocationTrack.total_actual_distance);
    }

    /**
     * Null input is ignored; only SQLiteException is caught, so other failures reach the caller.
     */
    private synchronized void insertOrUpdateInspectorLocationTrack(Inspector_Location_Track inspector_location_track) {
        if (inspector_location_track != null) {
            try {
                databaseManager.openWritableDb();
                Inspector_Location_TrackDao inspector_location_trackDao = databaseManager.daoSession.getInspector_Location_TrackDao();
                List<Inspector_Location_Track> mList = inspector_location_trackDao.queryBuilder()
                        .where(Inspector_Location_TrackDao.Properties.Location_track_id.eq(inspector_location_track.getLocation_track_id()))
                        .list();
                // DataTypeUtil judges from the lookup whether the record is new; otherwise the
                // first matching row supplies the primary key.
                if (DataTypeUtil.getInstance().checkForNewRecord(mList)) {
                    inspector_location_trackDao.insert(inspector_location_track);
                } else {
                    prepareDataForUpdate(inspector_location_track, mList.get(0));
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Gson round trip makes a separate copy, so the stored id is set on the copy and not on
     * the caller's entity; that id makes the update target the existing row.
     */
    private void prepareDataForUpdate(Inspector_Location_Track inspectorLocationTrack, Inspector_Location_Track inspector_location_track) {
        Gson gson = new Gson();
        String json = gson.toJson(inspectorLocationTrack);
        Inspector_Location_Track responseData = gson.fromJson(json, Inspector_Location_Track.class);
        responseData.setId(inspector_location_track.getId());
        updateInspectorLocationTrack(responseData);

    }

    private synchronized void updateInspectorLocationTrack(Inspector_Location_Track inspector_location_track) {
        if (inspector_location_track != null) {
            try {
                databaseManager.openWritableDb();
                // The async session queues the update, so it may land after this returns, while
                // the insert branch writes synchronously.
                databaseManager.asyncSession.update(inspector_location_track);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Fetching records of Inspector location track for an inspection, inspector and company
     * */

    public synchronized ArrayList<Inspector_Location_Track> getInspectorLocationTrack(Long inspectionId, Long inspector_user_id, Long company_id) {
        // All three filters must match. A failed query returns null, and the cast assumes an
        // ArrayList result.
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspector_Location_Track> queryBuilder = databaseManager.daoSession.getInspector_Location_TrackDao().queryBuilder();
            queryBuilder.where(Inspector_Location_TrackDao.Properties.Inspection_id.eq(inspectionId),
                    Inspector_Location_TrackDao.Properties.Inspector_user_id.eq(inspector_user_id),
                    Inspector_Location_TrackDao.Properties.Company_id.eq(company_id));
            return (ArrayList<Inspector_Location_Track>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every track whose inspection_id is in the list, with no company or user filter;
     * returns null on failure.
     */
    public synchronized ArrayList<Inspector_Location_Track> getAllInspectorLocationTrackByInspectionId(List<Long> inspectionId) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspector_Location_Track> queryBuilder = databaseManager.daoSession.getInspector_Location_TrackDao().queryBuilder();
            queryBuilder.where(Inspector_Location_TrackDao.Properties.Inspection_id.in(inspectionId));
            return (ArrayList<Inspector_Location_Track>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * BULK INSERT/UPDATE Inspector Location Track
     * */

    public synchronized void bulkInsertOrUpdateInspectorLocationTrack(List<InspectorLocationTrack.Data> inspectorLocationTrack,List<Long> inspectionId) {
        // Stored tracks are looked up only for the given inspection ids, so an incoming track
        // belonging to any other inspection finds no match and is queued for insert with a null
        // key.
        List<Inspector_Location_Track> updatableInspectorLocationTrack = new ArrayList<>();
        List<Inspector_Location_Track> insertableInspectorLocationTrack = new ArrayList<>();
        List<Long> location_track_id = new ArrayList<>();
        List<LocationTrackDetails> listLocationTrackDetail = new ArrayList<>();
        // For null or empty input, matching is skipped, but bulkDelete and the detail step still
        // run with an empty track id list.
        if (inspectorLocationTrack != null && !inspectorLocationTrack.isEmpty()) {
            // Example: incoming track ids 5, 2, 5 with a stored track 2 whose key is 30 reduce to
            // 2 and 5. Then 2 is queued for update with key 30, 5 is queued for insert with a null
            // key, and location_track_id ends as [2, 5].
            List<InspectorLocationTrack.Data> filterList = removeDuplicateRecord(inspectorLocationTrack);
            List<Inspector_Location_Track> listTrack= getAllInspectorLocationTrackByInspectionId(inspectionId);
            for (InspectorLocationTrack.Data ele : filterList) {
                boolean isUpdate = false;
                if (listTrack!= null && !listTrack.isEmpty()) {
                    // Linear scan of the stored tracks for each incoming one; the first match
                    // supplies the primary key.
                    for (Inspector_Location_Track i : listTrack) {
                        if (ele.location_track_id == (i.getLocation_track_id())) {
                            updatableInspectorLocationTrack.add(setInspectorLocationTrackFromApi(ele, i.getId()));
                            isUpdate = true;
                            break;
                        }
                    }
                    if (!isUpdate) {
                        insertableInspectorLocationTrack.add(setInspectorLocationTrackFromApi(ele, null));
                    }
                } else {
                    insertableInspectorLocationTrack.add(setInspectorLocationTrackFromApi(ele, null));
                }
                location_track_id.add(ele.location_track_id);
                // The details of every kept track are pooled into one list for the detail manager.
                if(ele.location_track_details!=null && !ele.location_track_details.isEmpty())
                    listLocationTrackDetail.addAll(ele.location_track_details);
            }
        }
        // Runs before the writes, scoped by the collected track ids and the given inspection ids.
        databaseManager.bulkDelete(Inspector_Location_Track.class, location_track_id, inspectionId, Inspector_Location_TrackDao.Properties.Location_track_id,Inspector_Location_TrackDao.Properties.Inspection_id);
        if (!insertableInspectorLocationTrack.isEmpty()) {
            // The flag is true for the batch with null keys and false for the batch carrying
            // stored keys.
            databaseManager.bulkInsertOrUpdate(insertableInspectorLocationTrack, Inspector_Location_Track.class, true);
        }
        if (!updatableInspectorLocationTrack.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updatableInspectorLocationTrack, Inspector_Location_Track.class, false);
        }
        // Details are handled last, after the track batches are submitted, and scoped to this
        // batch's track ids.
        LocationTrackDetailDbManager locationTrackDetailDbManager = new LocationTrackDetailDbManager(databaseManager);
        locationTrackDetailDbManager.bulkInsertOrUpdateLocationTrackDetails(listLocationTrackDetail,location_track_id);
    }

    /**
     * A TreeSet ordered by location_track_id keeps the first record per id and drops later
     * duplicates, returning the survivors sorted ascending instead of in input order.
     */
    private synchronized List<InspectorLocationTrack.Data> removeDuplicateRecord(List<InspectorLocationTrack.Data> inspectorLocationTrack) {
        Set<InspectorLocationTrack.Data> set = new TreeSet<>(new Comparator<InspectorLocationTrack.Data>() {
            @Override
            public int compare(InspectorLocationTrack.Data o1, InspectorLocationTrack.Data o2) {
                return Long.compare(o1.location_track_id, o2.location_track_id);
            }
        });
        set.addAll(inspectorLocationTrack);
        return new ArrayList<>(set);
    }
}
