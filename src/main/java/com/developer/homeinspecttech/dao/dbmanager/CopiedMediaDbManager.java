package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Copied_MediaDao;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class CopiedMediaDbManager {
    private final DatabaseManager databaseManager;

    public CopiedMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    private CopiedMediaDbManager mInstance = null;

    /**
     * Creates the cached manager on the first call only; later calls return it and ignore the
     * databaseManager passed in.
     */
    public synchronized CopiedMediaDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new CopiedMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * This method is used to set the copied_media obj
     *
     * @param inspection_template_id this is the inspection template id to store
     * @param copied_media_app_id    Id of media
     * @param copied_from_type       Type of screen
     * @param uid                    db uid
     * @param operationType          page tab
     * @return copied_media obj
     */
    private Copied_Media setCopiedMedia(long inspection_template_id, long copied_media_app_id, int copied_from_type, Long uid, int operationType) {
        // A null uid makes a new row; an existing id makes the object update that row.
        return new Copied_Media(uid, inspection_template_id, copied_media_app_id, copied_from_type, operationType);
    }

    /**
     * This method is used to get the single copied media object
     *
     * @param inspectionTemplateId inspectionTemplateId to searching
     * @return Copied_Media single
     */
    public Copied_Media getCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        // Returns only the first row for the template, or null when there is none.
        List<Copied_Media> list = databaseManager.daoSession.getCopied_MediaDao().queryBuilder().where(Copied_MediaDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * This method is used to get the multiple copied media object by inspection template id
     *
     * @param inspectionTemplateId inspectionTemplateId to searching
     * @return Copied_Media list, empty if none found
     */
    public List<Copied_Media> getMultipleCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        // Never returns null, so callers can iterate the result without a check.
        List<Copied_Media> list = databaseManager.daoSession.getCopied_MediaDao().queryBuilder().where(Copied_MediaDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * This method is used to get the single media as per the source type and copied_media_app_id
     *
     * @param copied_media_app_id  id of media
     * @param mediaTypeEnumFromApi source type
     * @return Copied_Media single
     */
    public Copied_Media getCopiedMediaByInspectionTemplateIdAndCopiedMediaAppId(long copied_media_app_id, int mediaTypeEnumFromApi) {
        // The filter is on copied_from_type and copied_media_app_id only; the inspection template
        // is not part of the query.
        databaseManager.openReadableDb();
        List<Copied_Media> list = databaseManager.daoSession.getCopied_MediaDao().queryBuilder()
                .where(Copied_MediaDao.Properties.Copied_from_type.eq(mediaTypeEnumFromApi))
                .where(Copied_MediaDao.Properties.Copied_media_app_id.eq(copied_media_app_id))
                .list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * This method is used to insert or update as per data
     *
     * @param inspection_template_id this is the inspection template id to store
     * @param copied_media_app_id    Id of media
     * @param copied_from_type       Type of screen
     * @param operationType          page tab
     */
    public void insertOrUpdateCopiedMedia(long inspection_template_id, long copied_media_app_id, int copied_from_type, int operationType) {
        List<Copied_Media> insertList = new ArrayList<>(), updateList = new ArrayList<>();
        List<Copied_Media> dbCopiedMediaList = this.getMultipleCopiedMediaByInspectionTemplateId(inspection_template_id);

        if (dbCopiedMediaList != null && !dbCopiedMediaList.isEmpty()) {
            // A template can hold several copied media rows. The match is on copied_media_app_id,
            // and only the first such row is updated.
            Optional<Copied_Media> copiedMediaOptional = StreamSupport.stream(dbCopiedMediaList).filter(copied_media -> copied_media.getCopied_media_app_id().equals(copied_media_app_id)).findFirst();
            if (copiedMediaOptional.isPresent()) {
                updateList.add(setCopiedMedia(inspection_template_id, copied_media_app_id, copied_from_type, copiedMediaOptional.get().getId(), operationType));
            } else {
                insertList.add(setCopiedMedia(inspection_template_id, copied_media_app_id, copied_from_type, null, operationType));
            }
        } else {
            insertList.add(setCopiedMedia(inspection_template_id, copied_media_app_id, copied_from_type, null, operationType));
        }
        // Runs on both branches, before the insert or update, with a one-element id list for this
        // template.
        this.databaseManager.bulkDelete(Copied_Media.class, Collections.singletonList(copied_media_app_id),
                inspection_template_id, Copied_MediaDao.Properties.Copied_media_app_id,
                Copied_MediaDao.Properties.Inspection_template_id);
        if (!insertList.isEmpty()) {
            // Here each list holds at most one row, but the transactional DAO calls mirror the
            // multi-row method.
            this.databaseManager.daoSession.getCopied_MediaDao().insertInTx(insertList);
        }
        if (!updateList.isEmpty()) {
            this.databaseManager.daoSession.getCopied_MediaDao().updateInTx(updateList);
        }
    }

    /**
     * This method is used to delete the copied media as per the copied_media_app_id and source type
     *
     * @param copied_media_app_id  id of the media
     * @param mediaTypeEnumFromApi source type
     */
    public void deleteCopiedMedia(long copied_media_app_id, int mediaTypeEnumFromApi) {
        Copied_MediaDao copied_mediaDao = this.databaseManager.daoSession.getCopied_MediaDao();
        Copied_Media dbCopiedMedia = this.getCopiedMediaByInspectionTemplateIdAndCopiedMediaAppId(copied_media_app_id, mediaTypeEnumFromApi);
        if (dbCopiedMedia != null) {
            // Deletes only the first row with this app id and type, and does nothing when none
            // exists.
            copied_mediaDao.delete(dbCopiedMedia);
        }
    }

    /**
     * This method is used to delete the copied media by inspectionTemplate id
     *
     * @param inspectionTemplateId this is the inspection template id of copied media
     */
    public void deleteCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        List<Copied_Media> dbCopiedMedia = this.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplateId);
        if (dbCopiedMedia != null && !dbCopiedMedia.isEmpty()) {
            // Skipped when the template has no copied media, so bulkDelete never gets an empty
            // list here.
            this.databaseManager.bulkDelete(dbCopiedMedia, Copied_Media.class);
        }
    }

    /**
     * This method is used to insert or update multiple selected copied media of an inspection template
     *
     * @param inspectionTemplateId this is the inspection template id of copied media
     */
    public void insertOrUpdateMultipleSectionCopiedMedia(Long inspectionTemplateId, int copiedFromType, EnumConstant.CommentOperationTypeEnum operationType, List<Section_Media> selectedCopiedMediaList) {
        List<Copied_Media> insertList = new ArrayList<>(), updateList = new ArrayList<>();
        List<Copied_Media> dbCopiedMediaList = this.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplateId);
        List<Long> copiedMediaAppIdList = new ArrayList<>();
        // When the selection is null or empty, no rows are built, and bulkDelete below still runs
        // with an empty id list.
        if (selectedCopiedMediaList != null && !selectedCopiedMediaList.isEmpty()) {
            for (Section_Media selectedCopiedMedia : selectedCopiedMediaList) {
                if (dbCopiedMediaList != null && !dbCopiedMediaList.isEmpty()) {
                    // The Section_Media id is stored as copied_media_app_id, so a re-selected
                    // media item updates its row instead of gaining a second one.
                    Optional<Copied_Media> copiedMediaOptional = StreamSupport.stream(dbCopiedMediaList).filter(copied_media -> copied_media.getCopied_media_app_id().equals(selectedCopiedMedia.getId())).findFirst();
                    if (copiedMediaOptional.isPresent()) {
                        updateList.add(setCopiedMedia(inspectionTemplateId, selectedCopiedMedia.getId(), copiedFromType, copiedMediaOptional.get().getId(), operationType.getId()));
                    } else {
                        insertList.add(setCopiedMedia(inspectionTemplateId, selectedCopiedMedia.getId(), copiedFromType, null, operationType.getId()));
                    }
                } else {
                    insertList.add(setCopiedMedia(inspectionTemplateId, selectedCopiedMedia.getId(), copiedFromType, null, operationType.getId()));
                }
                // Collects every selected id. For example, 3 selected items with 1 already stored
                // give 1 update, 2 inserts and 3 ids.
                copiedMediaAppIdList.add(selectedCopiedMedia.getId());
            }
        }
        // Runs before the inserts and updates. operationType must be non-null whenever the
        // selection is non-empty, since getId() is called per item.
        this.databaseManager.bulkDelete(Copied_Media.class, copiedMediaAppIdList,
                inspectionTemplateId, Copied_MediaDao.Properties.Copied_media_app_id,
                Copied_MediaDao.Properties.Inspection_template_id);
        if (!insertList.isEmpty()) {
            this.databaseManager.daoSession.getCopied_MediaDao().insertInTx(insertList);
        }
        if (!updateList.isEmpty()) {
            this.databaseManager.daoSession.getCopied_MediaDao().updateInTx(updateList);
        }
    }

}
