/*
 * Stores GPS track points received from the server, keyed by location_track_detail_id, and reads
 * them back per track or all at once. A single point is looked up by that id. On a miss it is
 * inserted; on a hit a copy of it gets the stored row's local id and an update is queued on
 * greenDAO's async session. The bulk path drops repeated ids and matches each point against every
 * stored point to split inserts from updates. It also runs a bulk delete, given the incoming ids
 * and the track ids, before writing. The Gson instance serves only that copy in the single-point
 * update path.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.db.Location_Track_DetailDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocationTrackDetailDbManager {

    private LocationTrackDetailDbManager mInstance = null;
    private final DatabaseManager databaseManager;
    private final Gson gson;

    public LocationTrackDetailDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
        this.gson = new Gson();
    }

    public synchronized LocationTrackDetailDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new LocationTrackDetailDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Converts with a null local id; the lookup that follows decides between insert and update.
     */
    public void insertLocationTrackDetailFromApi(LocationTrackDetails locationTrackDetails) {
        Location_Track_Detail locationTrackDetail = setLocationTrackDetailsFromApi(locationTrackDetails, null);
        insertOrUpdateLocationTrackDetail(locationTrackDetail);
    }

    /**
     * Speed arrives as text and is parsed here, so a null or non-numeric speed throws
     * NullPointerException or NumberFormatException out to the caller, outside any catch in this
     * class.
     */
    private Location_Track_Detail setLocationTrackDetailsFromApi(LocationTrackDetails locationTrackDetails, Long id) {
        return new Location_Track_Detail(
                id,
                locationTrackDetails.location_track_detail_id,
                locationTrackDetails.location_track_id,
                locationTrackDetails.track_timestamp_utc,
                locationTrackDetails.latitude,
                locationTrackDetails.longitude,
                Double.parseDouble(locationTrackDetails.speed),
                locationTrackDetails.distance_from_last_latlong
        );
    }

    /**
     * Only SQLiteException is caught; any other exception from the query or insert propagates.
     */
    private synchronized void insertOrUpdateLocationTrackDetail(Location_Track_Detail locationTrackDetail) {
        if (locationTrackDetail != null) {
            try {
                databaseManager.openWritableDb();
                Location_Track_DetailDao dao = databaseManager.daoSession.getLocation_Track_DetailDao();
                List<Location_Track_Detail> savedLocationTrackDetails = dao.queryBuilder()
                        .where(Location_Track_DetailDao.Properties.Location_track_detail_id
                                .eq(locationTrackDetail.getLocation_track_detail_id()))
                        .list();

                // DataTypeUtil decides from the query result whether the point is new; on the
                // update branch the first matching stored row supplies the local id.
                if (DataTypeUtil.getInstance().checkForNewRecord(savedLocationTrackDetails)) {
                    dao.insert(locationTrackDetail);

                } else {
                    prepareDataForUpdate(locationTrackDetail, savedLocationTrackDetails.get(0));
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

    }
    private void prepareDataForUpdate(Location_Track_Detail locationTrackDetail, Location_Track_Detail savedLocationTrackDetail) {
        // The Gson round trip builds a new object from the serialized fields, so setting its id
        // leaves the passed entity untouched.
        String json = gson.toJson(locationTrackDetail);
        Location_Track_Detail updateLocationTrackDetail = gson.fromJson(json, Location_Track_Detail.class);
        updateLocationTrackDetail.setId(savedLocationTrackDetail.getId());
        updateLocationTrackDetails(updateLocationTrackDetail);
    }

    private synchronized void updateLocationTrackDetails(Location_Track_Detail locationTrackDetail) {
        if (locationTrackDetail != null) {
            try {
                databaseManager.openWritableDb();
                // AsyncSession only queues the update, so this returns before the row is written,
                // and a failure of that write is not caught here.
                databaseManager.asyncSession.update(locationTrackDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Points of one track; null if the query throws.
     */
    public synchronized ArrayList<Location_Track_Detail> getLocationTrackDetailsByLocationTrackId(Long id) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Location_Track_Detail> qb = databaseManager.daoSession.getLocation_Track_DetailDao().queryBuilder();
            qb.where(Location_Track_DetailDao.Properties.Location_track_id.eq(id));

            return (ArrayList<Location_Track_Detail>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every stored point of every track; null on failure. The bulk sync matches against this, so
     * it scans the whole table.
     */
    public synchronized ArrayList<Location_Track_Detail> getAllLocationTrackDetails() {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Location_Track_Detail> qb = databaseManager.daoSession.getLocation_Track_DetailDao().queryBuilder();
            return (ArrayList<Location_Track_Detail>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Matching uses equals on location_track_detail_id against stored points of all tracks, so a
     * point already stored under another track is updated, taking the incoming track id. Example:
     * stored 100 and 101 with input 101, 102, 101 collapse to 101 and 102; 101 is updated under
     * its local id and 102 is inserted.
     */
    public synchronized void bulkInsertOrUpdateLocationTrackDetails(final List<LocationTrackDetails> locationTrackDetails, List<Long> locationTrackId) {
        List<Location_Track_Detail> dataForDBInsertOperation = new ArrayList<>();
        List<Location_Track_Detail> dataForDBUpdateOperation = new ArrayList<>();
        List<Long> locationTrackDetailsId = new ArrayList<>();

        if (locationTrackDetails != null && !locationTrackDetails.isEmpty()) {
            List<LocationTrackDetails> cleanDataSourceList = removeDuplicateRecord(locationTrackDetails);
            List<Location_Track_Detail> dbLocationTrackDetailsList = getAllLocationTrackDetails();

            for (LocationTrackDetails data : cleanDataSourceList) {
                boolean isRecordFound = false;

                if (dbLocationTrackDetailsList != null && !dbLocationTrackDetailsList.isEmpty()) {
                    for (Location_Track_Detail dbLocationTrackDetailsData : dbLocationTrackDetailsList) {
                        if (data.location_track_detail_id.equals(dbLocationTrackDetailsData.getLocation_track_detail_id())) {
                            Location_Track_Detail dataForUpdate = setLocationTrackDetailsFromApi(data, dbLocationTrackDetailsData.getId());
                            dataForDBUpdateOperation.add(dataForUpdate);
                            isRecordFound = true;
                            break;
                        }
                    }
                    if (!isRecordFound) {
                        Location_Track_Detail dataForInsert = setLocationTrackDetailsFromApi(data, null);
                        dataForDBInsertOperation.add(dataForInsert);
                    }
                } else {
                    Location_Track_Detail dataForInsert = setLocationTrackDetailsFromApi(data, null);
                    dataForDBInsertOperation.add(dataForInsert);
                }
                // Kept ids of inserts and updates alike go to the bulk delete; null or empty input
                // passes an empty list.
                locationTrackDetailsId.add(data.location_track_detail_id);
            }
        }
        // Runs before the writes, on the rows as they stood before this sync.
        databaseManager.bulkDelete(Location_Track_Detail.class, locationTrackDetailsId, locationTrackId,
                Location_Track_DetailDao.Properties.Location_track_detail_id, Location_Track_DetailDao.Properties.Location_track_id);

        if (!dataForDBInsertOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBInsertOperation, Location_Track_Detail.class, true);

        if (!dataForDBUpdateOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBUpdateOperation, Location_Track_Detail.class, false);
    }

    /**
     * A record whose id equals one already in the set is dropped, so the earlier one stays. The
     * kept records stay in input order.
     */
    private synchronized List<LocationTrackDetails> removeDuplicateRecord(List<LocationTrackDetails> values) {
        Set<LocationTrackDetails> set = new TreeSet<>((p1, p2) ->
                p1.location_track_detail_id.compareTo(p2.location_track_detail_id));
        final List<LocationTrackDetails> resultTrackDetails = new ArrayList<LocationTrackDetails>();
        for (LocationTrackDetails value : values) {
            // add returns false when the comparator finds an equal id already present, which skips
            // the repeat without reordering the output.
            if (set.add(value)) {
                resultTrackDetails.add(value);
            }
        }
        return resultTrackDetails;
    }
}
