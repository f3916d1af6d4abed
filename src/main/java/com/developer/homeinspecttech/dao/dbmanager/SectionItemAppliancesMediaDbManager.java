/*
 * Keeps the local greenDAO table of appliance media rows in step with two sources: server data
 * arriving as API models, and offline edits made in the UI. Server sync loads the existing rows
 * for a set of appliance ids, splits incoming models into inserts and updates, and leaves rows
 * flagged is_modified = 1 alone so pending local edits survive. UI methods write rows with
 * is_modified = 1 and then record the change through EntityListDbManager. Deletions remove
 * never-synced rows outright and soft-delete synced ones. Sync-side queries select rows by
 * is_modified and upload_required, and later calls write server ids back. Query methods open the
 * DatabaseManager before using its daoSession, and on an exception they print it and return null,
 * or 0 for counts.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_MediaDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class SectionItemAppliancesMediaDbManager {


    /**
     * Shared database access; its daoSession supplies the Section_Item_Appliances_Media DAO used
     * by every query and write here.
     */
    private final DatabaseManager databaseManager;
    private SectionItemAppliancesMediaDbManager mInstance = null;

    public SectionItemAppliancesMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Lazily creates one manager and caches it in mInstance on this object. The DatabaseManager
     * argument is used only on the first call; later calls return the cached manager whatever they
     * pass.
     */
    public synchronized SectionItemAppliancesMediaDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionItemAppliancesMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Turns a server model into an entity. A null primaryId lets greenDAO assign a new local key
     * on insert, while an existing local id makes updateInTx overwrite that row. The fourth
     * constructor argument, which the offline insert fills with the appliance's local id, is set
     * to 0 here.
     */
    private Section_Item_Appliances_Media setSectionItemAppliancesMedia(SectionItemAppliancesMediaModel data, Long primaryId) {

        Long section_item_appliances_media_id = data.section_item_appliances_media_id;
        Long section_item_appliances_id_id = data.section_item_appliances_id;
        Long section_item_appliances_id = 0L;
        Integer media_type = data.media_type;
        String media_thumbnail_url = data.media_thumbnail_url;
        String media_url = data.media_url;
        String label = data.label;
        String location = data.location;
        String create_date = data.create_date;
        Long created_by = data.created_by;
        String last_update_date = data.last_update_date;
        Long last_updated_by = data.last_updated_by;
        Integer is_deleted = data.is_deleted;
        // Both flags are 0 because the row now matches the server; bulk sync only overwrites rows
        // whose is_modified is still 0.
        Integer is_modified = 0;
        Integer upload_required = 0;

        return new Section_Item_Appliances_Media(primaryId, section_item_appliances_media_id, section_item_appliances_id_id, section_item_appliances_id, media_type, media_thumbnail_url, media_url, label, location, create_date, created_by, last_update_date, last_updated_by, is_deleted, is_modified, upload_required);

    }

    /**
     * Matches on the server appliance id column with an IN clause, so one query covers every
     * appliance in the batch; deleted rows are included.
     */
    public synchronized List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaByApplianceId(List<Long> sectionItemAppliancesId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_id.in(sectionItemAppliancesId)
            ).list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public synchronized List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaByAppliance(Section_Item_Appliances sectionItemAppliances) {
        try {
            databaseManager.openReadableDb();
            // The media column to match depends on whether the appliance has a server id yet; see
            // getKeyToMatchRecord.
            Pair<Property, Long> primaryIdPair = getKeyToMatchRecord(sectionItemAppliances);

            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(primaryIdPair.first.eq(primaryIdPair.second)
            ).list();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    public synchronized List<Section_Item_Appliances_Media> getNotDeletedSectionItemAppliancesMediaByAppliance(Section_Item_Appliances sectionItemAppliances) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> primaryIdPair = getKeyToMatchRecord(sectionItemAppliances);

            // Same key match as above, plus is_deleted = 0 so soft-deleted rows are left out.
            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(primaryIdPair.first.eq(primaryIdPair.second),
                    Section_Item_Appliances_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Section_Item_Appliances sectionItemAppliances) {
        // An appliance without a server id (0) is matched by the app id column against its local
        // primary key. Example: local id 12 and server id 0 gives Section_item_appliances_app_id =
        // 12; once the server assigns 345 the match becomes Section_item_appliances_id = 345.
        if (sectionItemAppliances.getSection_item_appliances_id() == 0L) {
            return new Pair(Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_app_id, sectionItemAppliances.getId());
        } else {
            return new Pair(Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_id, sectionItemAppliances.getSection_item_appliances_id());
        }
    }

    private Pair<Property, Long> getKeyToMatchRecordMedia(Section_Item_Appliances_Media itemCommentMedia) {
        // A media row not yet synced (server media id 0) can only be found by its local primary
        // key; a synced row is found by its server media id.
        if (itemCommentMedia.getSection_item_appliances_media_id() == 0L) {
            return new Pair(Section_Item_Appliances_MediaDao.Properties.Id, itemCommentMedia.getId());
        } else {
            return new Pair(Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_media_id, itemCommentMedia.getSection_item_appliances_media_id());
        }
    }

    /**
     * Returns the first non-deleted row matching the media key, or null when there is none or the
     * query fails.
     */
    public synchronized Section_Item_Appliances_Media getSectionItemAppliancesMediaBySectionItemAppliancesMedia(Section_Item_Appliances_Media itemCommentMedia) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> primaryIdPair = getKeyToMatchRecordMedia(itemCommentMedia);

            List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList = databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(primaryIdPair.first.eq(primaryIdPair.second),
                    Section_Item_Appliances_MediaDao.Properties.Is_deleted.eq(0)).list();
            if (sectionItemAppliancesMediaList != null && !sectionItemAppliancesMediaList.isEmpty()) {
                return sectionItemAppliancesMediaList.get(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    //region" API interaction"
    public synchronized void bulkInsertOrUpdateSectionItemAppliancesMedia(List<SectionItemAppliancesMediaModel> sectionItemAppliancesMediaModelList, List<Long> sectionItemAppliancesIds, boolean isToPerformDelete) {

        // Existing rows for all given appliances are loaded once and then matched in memory
        // against each incoming model by server media id.
        List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList = getSectionItemAppliancesMediaByApplianceId(sectionItemAppliancesIds);
        List<Section_Item_Appliances_Media> insertSectionItemAppliancesMediaList = new ArrayList<>();
        List<Section_Item_Appliances_Media> updateSectionItemAppliancesMediaList = new ArrayList<>();
        List<Long> existingRecordIdsList = new ArrayList<>();

        if (sectionItemAppliancesMediaModelList != null && !sectionItemAppliancesMediaModelList.isEmpty()) {
            // Duplicate server ids in the payload are collapsed before matching, so one id yields
            // at most one insert or update.
            List<SectionItemAppliancesMediaModel> listWithoutDupes = removeDuplicateRecord(sectionItemAppliancesMediaModelList);
            for (SectionItemAppliancesMediaModel data : listWithoutDupes) {
                Optional<Section_Item_Appliances_Media> matchedRecord = StreamSupport.stream(sectionItemAppliancesMediaList).filter(x -> x.getSection_item_appliances_media_id() == data.section_item_appliances_media_id).findFirst();

                if (matchedRecord.isPresent()) {

                    // A stored row with unsynced local edits (is_modified not 0) is skipped, so
                    // the server copy cannot overwrite the user's change.
                    if (matchedRecord.get().getIs_modified() == 0) {
                        // Reusing the stored local primary key makes updateInTx replace that exact
                        // row.
                        updateSectionItemAppliancesMediaList.add(setSectionItemAppliancesMedia(data, matchedRecord.get().getId()));
                    }

                } else {
                    insertSectionItemAppliancesMediaList.add(setSectionItemAppliancesMedia(data, null));
                }

                // Every incoming id is recorded, including skipped ones, so the delete step keeps
                // all rows the server still reports.
                existingRecordIdsList.add(Long.valueOf(data.section_item_appliances_media_id));

            }
        }


        // Passes the kept server ids, the appliance ids and the is_modified value 0 together with
        // the media id, appliance id and is_modified columns. With an empty payload the kept list
        // is empty.
        if (isToPerformDelete) {
            databaseManager.bulkDeleteNotINIsModify(Section_Item_Appliances_Media.class, existingRecordIdsList, sectionItemAppliancesIds, 0, Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_media_id, Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_id, Section_Item_Appliances_MediaDao.Properties.Is_modified);
        }

        if (!insertSectionItemAppliancesMediaList.isEmpty()) {
            // New rows get their local primary keys assigned by greenDAO during this batch insert.
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().insertInTx(insertSectionItemAppliancesMediaList);
        }

        if (!updateSectionItemAppliancesMediaList.isEmpty()) {
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().updateInTx(updateSectionItemAppliancesMediaList);
        }

    }

    private synchronized List<SectionItemAppliancesMediaModel> removeDuplicateRecord(List<SectionItemAppliancesMediaModel> list) {
        // The comparator looks only at the server media id, so models sharing an id count as equal
        // and addAll keeps the first one seen; the result is sorted by id. Example: ids 7, 3, 7
        // give 3, 7, holding the first 7.
        Set<SectionItemAppliancesMediaModel> set = new TreeSet<>((p1, p2) -> Long.compare(p1.section_item_appliances_media_id, p2.section_item_appliances_media_id));

        set.addAll(list);

        return new ArrayList<>(set);
    }
    //endregion


    //region" UI interaction  "
    public synchronized void addSectionItemApplianceMediaOffline(Section_Item_Appliances sectionItemAppliances, List<MediaModel> sectionItemAppliancesMediaList) {
        // The logged-in user's id, from stored login details, fills both the created_by and
        // last_updated_by fields.
        Long loginUserId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        List<Section_Item_Appliances_Media> sectionItemAppliancesMediaLists = new ArrayList<>();
        for (MediaModel data : sectionItemAppliancesMediaList) {
            // New rows get a null local id, assigned on insert, and server media id 0 to mark them
            // unsynced. Both the appliance's server id and local id are stored, so
            // getKeyToMatchRecord finds them before and after the appliance syncs. Dates are
            // empty, is_deleted 0, is_modified 1, and upload_required comes from the media's
            // uploaded flag.
            sectionItemAppliancesMediaLists.add(new Section_Item_Appliances_Media(null, 0L, sectionItemAppliances.getSection_item_appliances_id(), sectionItemAppliances.getId(), data.getMediaType(),
                    data.getMedia_thumbnail_url(), data.getMedia_url(), data.getLabel(), data.getLocation(), "", loginUserId, "", loginUserId, 0, 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(data.isUploaded())));
        }

        databaseManager.openWritableDb();
        databaseManager.daoSession.getSection_Item_Appliances_MediaDao().insertInTx(sectionItemAppliancesMediaLists);
        // Records through EntityListDbManager that this entity type has local changes.
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media);
    }

    /**
     * Copies the media content of a row not found among the appliance's stored rows into a fresh
     * unsynced row. The local id is null so insert assigns a new key, and both is_modified and
     * upload_required are 1.
     */
    private Section_Item_Appliances_Media setData(Section_Item_Appliances_Media childRecord, Section_Item_Appliances sectionItemAppliances) {
        Long loginUserId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        return new Section_Item_Appliances_Media(null, 0L, sectionItemAppliances.getSection_item_appliances_id(), sectionItemAppliances.getId(), childRecord.getMedia_type(),
                childRecord.getMedia_thumbnail_url(), childRecord.getMedia_url(), childRecord.getLabel(), childRecord.getLocation(), "", loginUserId, "", loginUserId, 0, 1, 1);
    }

    public synchronized void updateSectionItemApplianceMediaOffline(Section_Item_Appliances sectionItemAppliances, List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList) {
        // All stored rows of this appliance, soft-deleted ones included, are loaded so incoming
        // rows can be matched by local primary key.
        List<Section_Item_Appliances_Media> existingRecordList = getSectionItemAppliancesMediaByAppliance(sectionItemAppliances);
        List<Section_Item_Appliances_Media> insertSectionItemAppliancesList = new ArrayList<>();
        List<Section_Item_Appliances_Media> updateSectionItemAppliancesList = new ArrayList<>();
        List<Long> existingRecordIdsList = new ArrayList<>();

        if (sectionItemAppliancesMediaList != null && !sectionItemAppliancesMediaList.isEmpty()) {

            for (Section_Item_Appliances_Media data : sectionItemAppliancesMediaList) {
                // Matched by local primary key. An incoming row with a null id never equals a
                // stored id, so it falls through to the insert branch.
                Optional<Section_Item_Appliances_Media> matchedRecord = StreamSupport.stream(existingRecordList).filter(x -> x.getId().equals(data.getId())).findFirst();
                if (matchedRecord.isPresent()) {
                    // Only rows the UI flagged as modified are written. Zero server ids are filled
                    // from the stored row so the update does not wipe them; for example, stored
                    // media id 88 with incoming 0 ends as 88.
                    if (data.getIs_modified() == 1) {
                        if (data.getSection_item_appliances_media_id() == 0) {
                            data.setSection_item_appliances_media_id(matchedRecord.get().getSection_item_appliances_media_id());
                        }
                        if (data.getSection_item_appliances_id() == 0) {
                            data.setSection_item_appliances_id(matchedRecord.get().getSection_item_appliances_id());
                        }

                        updateSectionItemAppliancesList.add(data);
                    }
                } else {
                    insertSectionItemAppliancesList.add(setData(data, sectionItemAppliances));
                }
                // Only rows that already have a local id are kept from deletion; rows without one
                // are inserted below and do not exist yet.
                if (data.getId() != null) {
                    existingRecordIdsList.add(data.getId());
                }
            }

        }
        // Deletion runs before the inserts, so rows inserted in this call cannot be caught by its
        // NOT IN query.
        performDeleteOffline(existingRecordIdsList, sectionItemAppliances);
        databaseManager.openWritableDb();
        if (!insertSectionItemAppliancesList.isEmpty()) {
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().insertInTx(insertSectionItemAppliancesList);
        }

        if (!updateSectionItemAppliancesList.isEmpty()) {
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().updateInTx(updateSectionItemAppliancesList);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media);
    }

    private void performDeleteOffline(List<Long> existingRecordIdsList, Section_Item_Appliances sectionItemAppliances) {
        // Finds this appliance's non-deleted rows whose local ids the UI no longer lists, meaning
        // rows the user removed.
        List<Section_Item_Appliances_Media> existingRecordList = getSectionItemAppliancesMediaByNotInMediaList(existingRecordIdsList, sectionItemAppliances);
        if (existingRecordList != null && !existingRecordList.isEmpty()) {
            for (Section_Item_Appliances_Media sectionItemAppliancesMedia : existingRecordList) {
                deleteSectionItemAppliancesMedia(sectionItemAppliancesMedia);
            }
        }

    }

    public void deleteSectionItemAppliancesMedia(Section_Item_Appliances_Media sectionItemAppliancesMedia) {
        // A row the server has never seen is deleted outright. A synced row is kept with
        // is_deleted = 1 and is_modified = 1, so the modified-row queries still return it.
        if (sectionItemAppliancesMedia.getSection_item_appliances_media_id() == 0L) {
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().delete(sectionItemAppliancesMedia);
        } else {
            sectionItemAppliancesMedia.setIs_deleted(1);
            sectionItemAppliancesMedia.setIs_modified(1);
            databaseManager.daoSession.getSection_Item_Appliances_MediaDao().update(sectionItemAppliancesMedia);
        }
    }

    public void deleteSectionItemAppliancesMediaOfSectionItemAppliances(Section_Item_Appliances sectionItemAppliances) {
        // The key lookup ignores is_deleted, so rows already soft-deleted go through
        // deleteSectionItemAppliancesMedia again and get is_modified = 1.
        List<Section_Item_Appliances_Media> existingRecordList = getSectionItemAppliancesMediaByAppliance(sectionItemAppliances);

        if (existingRecordList != null && !existingRecordList.isEmpty()) {
            for (Section_Item_Appliances_Media sectionItemAppliancesMedia : existingRecordList) {
                deleteSectionItemAppliancesMedia(sectionItemAppliancesMedia);
            }
        }
        // The entity change is recorded even when the appliance had no media rows.
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media);

    }

    public synchronized List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaByNotInMediaList(List<Long> existingRecordIdsList, Section_Item_Appliances sectionItemAppliances) {
        try {
            databaseManager.openReadableDb();
            // The appliance key picks the column as in getKeyToMatchRecord; the exclusion below is
            // on the local Id column, not the server media id.
            Pair<Property, Long> primaryIdPair = getKeyToMatchRecord(sectionItemAppliances);

            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(primaryIdPair.first.eq(primaryIdPair.second),
                    Section_Item_Appliances_MediaDao.Properties.Id.notIn(existingRecordIdsList),
                    Section_Item_Appliances_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }
    //endregion


    //region Offline Data sync logic
    public List<Section_Item_Appliances_Media> getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(Section_Item_Appliances sectionItemAppliances) {
        // Modified rows with upload_required 0, optionally limited to one appliance. A null
        // sectionItemAppliances searches all appliances.
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> primaryIdPair = null;
            if (sectionItemAppliances != null) {
                primaryIdPair = getKeyToMatchRecord(sectionItemAppliances);
            }
            QueryBuilder<Section_Item_Appliances_Media> queryBuilderSectionItemAppliancesMedia = databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder();

            if (primaryIdPair != null) {
                queryBuilderSectionItemAppliancesMedia.where(primaryIdPair.first.eq(primaryIdPair.second));
            }
            // These conditions are ANDed with the optional appliance key condition added above.
            queryBuilderSectionItemAppliancesMedia.where(Section_Item_Appliances_MediaDao.Properties.Is_modified.eq(1),
                    Section_Item_Appliances_MediaDao.Properties.Upload_required.eq(0));

            return queryBuilderSectionItemAppliancesMedia.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same optional appliance filter as the previous query, but returns every modified row
     * whatever its upload_required value; a null argument searches all appliances.
     */
    public List<Section_Item_Appliances_Media> getModifiedSectionItemAppliancesMediaByAppliance(Section_Item_Appliances sectionItemAppliances) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> primaryIdPair = null;
            if (sectionItemAppliances != null) {
                primaryIdPair = getKeyToMatchRecord(sectionItemAppliances);
            }
            QueryBuilder<Section_Item_Appliances_Media> queryBuilderItemCommentMedia = databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder();
            if (primaryIdPair != null) {
                queryBuilderItemCommentMedia.where(primaryIdPair.first.eq(primaryIdPair.second));
            }
            queryBuilderItemCommentMedia.where(Section_Item_Appliances_MediaDao.Properties.Is_modified.eq(1));
            return queryBuilderItemCommentMedia.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Once an appliance has its server id, copies it into every media row linked by the
     * appliance's local id through the app id column. After that, lookups by the server appliance
     * id also find these rows.
     */
    public void updateSectionItemAppliancesId(Section_Item_Appliances sectionItemAppliances) {
        try {
            databaseManager.openWritableDb();
            // An IN clause with the single local id acts as an equality match.
            List<Section_Item_Appliances_Media> updateSectionItemAppliancesMediaList = databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_app_id.in(sectionItemAppliances.getId())).list();
            if (updateSectionItemAppliancesMediaList != null && !updateSectionItemAppliancesMediaList.isEmpty()) {
                for (Section_Item_Appliances_Media sectionItemAppliancesMedia : updateSectionItemAppliancesMediaList) {
                    sectionItemAppliancesMedia.setSection_item_appliances_id(sectionItemAppliances.getSection_item_appliances_id());
                }
                databaseManager.daoSession.getSection_Item_Appliances_MediaDao().updateInTx(updateSectionItemAppliancesMediaList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Writes server results back. Each model's section_item_appliances_media_app_id becomes the
     * local primary key, so updateInTx overwrites that row with the server values and clears
     * is_modified and upload_required.
     */
    public void updateSyncedSectionItemAppliancesMedia(List<SectionItemAppliancesMediaModel> itemCommentMediaModel) {
        List<Section_Item_Appliances_Media> insertItemCommentMediaList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentMediaModel != null && !itemCommentMediaModel.isEmpty()) {
                for (SectionItemAppliancesMediaModel data : itemCommentMediaModel) {
                    // Long.valueOf converts the model's app id into the Long key that greenDAO
                    // matches on during the update.
                    insertItemCommentMediaList.add(setSectionItemAppliancesMedia(data, Long.valueOf(data.section_item_appliances_media_app_id)));
                }

                databaseManager.daoSession.getSection_Item_Appliances_MediaDao().updateInTx(insertItemCommentMediaList);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Selects modified rows whose upload_required is 1, the set the earlier sync query excludes by
     * asking for 0.
     */
    public List<Section_Item_Appliances_Media> getModifiedAndUploadRequiredAppliancesMedia() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(Section_Item_Appliances_MediaDao.Properties.Is_modified.eq(1),
                    Section_Item_Appliances_MediaDao.Properties.Upload_required.eq(1)).list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Counts the same is_modified = 1 and upload_required = 1 rows that
     * getModifiedAndUploadRequiredAppliancesMedia returns, and returns 0 if the query throws.
     */
    public long getModifiedAndUploadRequiredRequiredAppliancesMediaCount() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(Section_Item_Appliances_MediaDao.Properties.Is_modified.eq(1),
                    Section_Item_Appliances_MediaDao.Properties.Upload_required.eq(1)).count();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts all modified rows whatever their upload state. Unlike the other queries it calls no
     * open method first, so the daoSession must already be usable.
     */
    public long getModifiedSectionItemAppliancesMediaCount() {
        try {
            return databaseManager.daoSession.getSection_Item_Appliances_MediaDao().queryBuilder().where(Section_Item_Appliances_MediaDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    //endregion

}
