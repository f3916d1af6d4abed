/*
 * Stores and reads section media rows through the greenDAO session held by the shared
 * DatabaseManager. Rows arrive two ways: server data merged in by bulkInsertOrUpdate and
 * setSectionMedia with the change flags cleared, or local adds, pastes, edits and deletes that set
 * is_modified to 1 and report a Section_Media change to EntityListDbManager. The sync side reads
 * those flagged rows with getModifiedSectionMedia and the count queries, then writes the server's
 * answer back through updateSyncedSectionMedia. A section_media_id of 0 marks a row the server has
 * never seen, and several methods switch between the local Id and the server id on that value.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Section_MediaDao;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SectionMediaDbManager {

    /**
     * Every query and write in this class goes through this manager's daoSession. Most methods
     * open the database first; a few use the session as it is, so that the database is already
     * open.
     */
    private final DatabaseManager databaseManager;

    private SectionMediaDbManager mInstance = null;

    public SectionMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Builds an instance on the first call on this object and returns that same instance
     * afterwards; the argument is ignored once one exists.
     */
    public synchronized SectionMediaDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Turns a server model into an entity. dbNewId becomes the local primary key: callers pass
     * null for rows to insert and the existing local id for rows to overwrite. is_modified and
     * upload_required are forced to 0, so the row counts as in step with the server and is not
     * picked up by the is_modified 1 queries below.
     */
    private Section_Media setSectionMedia(SectionMediaModel sectionMediaModel, Long dbNewId) {
        Long section_media_id = sectionMediaModel.section_media_id;
        Long template_section_id = sectionMediaModel.template_section_id;
        Long inspection_template_id = sectionMediaModel.inspection_template_id;
        Integer media_type = sectionMediaModel.media_type;
        String media_thumbnail_url = sectionMediaModel.media_thumbnail_url;
        String media_url = sectionMediaModel.media_url;
        String label = sectionMediaModel.label;
        Long company_id = sectionMediaModel.company_id;
        Integer used_count = sectionMediaModel.used_count;
        Integer is_deleted = sectionMediaModel.is_deleted;
        String create_date = sectionMediaModel.create_date;
        Long created_by = sectionMediaModel.created_by;
        String last_update_date = sectionMediaModel.last_update_date;
        Long last_updated_by = sectionMediaModel.last_updated_by;
        String location = sectionMediaModel.location;
        Integer is_modified = 0;
        Integer upload_required = 0;
        String app_unique_id = sectionMediaModel.app_unique_id;

        return new Section_Media(dbNewId, section_media_id, template_section_id, inspection_template_id, media_type, media_thumbnail_url, media_url, label, company_id, used_count, is_deleted, create_date, created_by, last_update_date, last_updated_by, location, is_modified, upload_required, app_unique_id);
    }

    /**
     * Builds a raw SQL IN condition by joining the ids with commas; for example, ids 3 and 7 give
     * "<column> IN (3,7)". Deleted rows are not filtered out, so bulkInsertOrUpdate also sees them
     * when it matches server ids. Any exception is printed and the method returns null.
     */
    public synchronized List<Section_Media> getSectionMediaByTemplateSectionIds(List<Long> templateSectionIds) {
        List<Section_Media> sectionMediaList = null;
        try {
            databaseManager.openReadableDb();
            sectionMediaList = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(new WhereCondition.StringCondition(Section_MediaDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", templateSectionIds) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Does not open the database itself and relies on the session already being open. Returns only
     * rows that are not deleted.
     */
    public synchronized List<Section_Media> getSectionMediaByTemplateSection(Template_Section templateSection) {
        List<Section_Media> sectionMediaList = null;
        try {
            Section_MediaDao mediaDao = databaseManager.daoSession.getSection_MediaDao();
            // detachAll clears the DAO's identity scope, so the query builds fresh entities from
            // the table instead of handing back cached objects that may hold unsaved changes.
            mediaDao.detachAll();
            sectionMediaList = mediaDao.queryBuilder().where(Section_MediaDao.Properties.Template_section_id.eq(templateSection.getTemplate_section_id()), Section_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Always drops deleted rows. isAnchor picks the filter: true matches one template section,
     * false matches every section media of the inspection template.
     */
    public synchronized List<Section_Media> getSectionMediaBySectionIdAndTemplateId(long templateSectionId, long templateId, boolean isAnchor) {
        List<Section_Media> mySectionMedia = null;
        try {
            databaseManager.openReadableDb();
            Section_MediaDao mediaDao = databaseManager.daoSession.getSection_MediaDao();
            mediaDao.detachAll();
            QueryBuilder<Section_Media> queryBuilder = mediaDao.queryBuilder();
            queryBuilder.where(Section_MediaDao.Properties.Is_deleted.eq(0));
            if (isAnchor)
                queryBuilder.where(Section_MediaDao.Properties.Template_section_id.eq(templateSectionId));
            else
                queryBuilder.where(Section_MediaDao.Properties.Inspection_template_id.eq(templateId));
            mySectionMedia = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mySectionMedia;
    }

    /**
     * Unused here means used_count is 0 or below.
     */
    public synchronized List<Section_Media> getUnusedSectionMediaByTemplateSection(Template_Section templateSection) {
        List<Section_Media> sectionMediaList = null;
        try {
            Section_MediaDao mediaDao = databaseManager.daoSession.getSection_MediaDao();
            mediaDao.detachAll();
            sectionMediaList = mediaDao.queryBuilder().where(Section_MediaDao.Properties.Template_section_id.
                    eq(templateSection.getTemplate_section_id()), Section_MediaDao.Properties.Used_count.le(0), Section_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Finds the stored, non-deleted row for an entity that may not have a server id yet. Returns
     * the first match, or null when nothing matches or the query throws.
     */
    public synchronized Section_Media getSectionMediaBySectionMedia(Section_Media sectionMedia) {
        Section_Media sectionMedia1 = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> match = getKeyToMatchRecordMedia(sectionMedia);
            List<Section_Media> sectionMediaList = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(match.first.eq(match.second), Section_MediaDao.Properties.Is_deleted.eq(0)).list();
            if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                sectionMedia1 = sectionMediaList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMedia1;
    }

    /**
     * A server id of 0 means the row was made offline, so only its local Id can identify it. For
     * example, local Id 12 with server id 0 matches on Id 12, while server id 55 matches on
     * Section_media_id 55.
     */
    private Pair<Property, Long> getKeyToMatchRecordMedia(Section_Media sectionMedia) {
        Pair<Property, Long> match;
        if (sectionMedia.getSection_media_id() == 0) {
            match = new Pair<>(Section_MediaDao.Properties.Id, sectionMedia.getId());
        } else {
            match = new Pair<>(Section_MediaDao.Properties.Section_media_id, sectionMedia.getSection_media_id());
        }
        return match;
    }

    public synchronized Section_Media getSectionMediaByItemCommentMedia(Item_Comment_Media item_comment_media) {
        Section_Media sectionMedia = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> match = getKeyToMatchRecordItemCommentMedia(item_comment_media);
            List<Section_Media> sectionMediaList = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(match.first.eq(match.second), Section_MediaDao.Properties.Is_deleted.eq(0)).list();
            if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                sectionMedia = sectionMediaList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMedia;
    }

    /**
     * Same choice as above, but the item comment media holds the section media's local id in
     * section_media_app_id and its server id in section_media_id.
     */
    private Pair<Property, Long> getKeyToMatchRecordItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        Pair<Property, Long> match;
        if (itemCommentMedia.getSection_media_id() == 0) {
            match = new Pair<>(Section_MediaDao.Properties.Id, itemCommentMedia.getSection_media_app_id());
        } else {
            match = new Pair<>(Section_MediaDao.Properties.Section_media_id, itemCommentMedia.getSection_media_id());
        }
        return match;
    }

    /**
     * Merges server data for a set of template sections into the table. Each incoming row matched
     * by server id overwrites the stored row and keeps that row's local id. A matched row with
     * local changes (is_modified not 0) is left as is, so unsent edits are not lost. Incoming rows
     * with no match are inserted.
     */
    public synchronized void bulkInsertOrUpdate(List<SectionMediaModel> mediaList, List<Long> templateSectionIds) {
        List<Section_Media> sectionMediaList = getSectionMediaByTemplateSectionIds(templateSectionIds);
        List<Section_Media> dbUpdateList = new ArrayList<>();
        List<Section_Media> dbInsertList = new ArrayList<>();
        List<Long> jsonListMedia = new ArrayList<>();
        if (mediaList != null && !mediaList.isEmpty()) {
            // Incoming rows are first reduced to one per section_media_id.
            List<SectionMediaModel> distinctMediaList = removeDuplicateRecord(mediaList);
            for (SectionMediaModel jsonMedia : distinctMediaList) {
                Optional<Section_Media> sectionMediaOptional = StreamSupport.stream(sectionMediaList)
                        .filter(media -> media.getSection_media_id() == jsonMedia.section_media_id).findFirst();
                if (sectionMediaOptional.isPresent()) {
                    if (sectionMediaOptional.get().getIs_modified() == 0) {
                        dbUpdateList.add(setSectionMedia(jsonMedia, sectionMediaOptional.get().getId()));
                    }
                } else {
                    dbInsertList.add(setSectionMedia(jsonMedia, null));
                }
                // Every incoming server id is collected, including those skipped for local
                // changes.
                jsonListMedia.add(jsonMedia.section_media_id);
            }
        }
        // Runs before the inserts and updates. It gets the collected server ids, the section ids
        // and the is_modified value 0, with the columns to compare them against.
        databaseManager.bulkDeleteNotINIsModify(Section_Media.class, jsonListMedia, templateSectionIds, 0, Section_MediaDao.Properties.Section_media_id, Section_MediaDao.Properties.Template_section_id, Section_MediaDao.Properties.Is_modified);
        if (!dbInsertList.isEmpty()) {
            databaseManager.daoSession.getSection_MediaDao().insertInTx(dbInsertList);
        }
        if (!dbUpdateList.isEmpty()) {
            databaseManager.daoSession.getSection_MediaDao().updateInTx(dbUpdateList);
        }
    }

    /**
     * The TreeSet treats rows with the same section_media_id as equal and does not replace an
     * element already held, so the first row for each id wins and the result is sorted by id. For
     * example, ids 9, 4, 9 give 4 and then the first 9.
     */
    private synchronized List<SectionMediaModel> removeDuplicateRecord(List<SectionMediaModel> mediaList) {
        Set<SectionMediaModel> distinctList = new TreeSet<>((o1, o2) -> Long.compare(o1.section_media_id, o2.section_media_id));
        distinctList.addAll(mediaList);
        return new ArrayList<>(distinctList);
    }

    /**
     * Each new row gets no local id and server id 0, so it is known as unsynced. It also gets the
     * current user as creator and updater, the user's company, empty date strings, is_modified 1,
     * upload_required 1 only when the file is not yet uploaded, and a fresh app unique id. All
     * rows go in one insert transaction before the entity change is reported.
     */
    public synchronized void addSectionMediaOffline(Template_Section templateSection, List<MediaModel> mediaModelList) {
        Long updatedBy = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long createdBy = updatedBy;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Section_Media> sectionMediaList = new ArrayList<>();
        for (MediaModel media : mediaModelList) {
            sectionMediaList.add(new Section_Media(null, 0L, templateSection.getTemplate_section_id(), templateSection.getInspection_template_id(), media.getMediaType(),
                    media.getMedia_thumbnail_url(), media.getMedia_url(), media.getLabel(), companyId,
                    0, 0, "", createdBy, "", updatedBy, media.getLocation(),
                    1, !media.isUploaded() ? 1 : 0, DataTypeUtil.getInstance().getUUID()));
        }
        databaseManager.openWritableDb();
        databaseManager.daoSession.getSection_MediaDao().insertInTx(sectionMediaList);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
    }

    /**
     * Single-row version of the method above. It returns the inserted entity, or null without
     * touching the database when media is null.
     */
    public synchronized Section_Media addSectionMediaOffline(Template_Section templateSection, MediaModel media) {
        if (media != null) {
            Long updatedBy = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long createdBy = updatedBy;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
            Section_Media sectionMedia = new Section_Media(null, 0L, templateSection.getTemplate_section_id(), templateSection.getInspection_template_id(), media.getMediaType(),
                    media.getMedia_thumbnail_url(), media.getMedia_url(), media.getLabel(), companyId,
                    0, 0, "", createdBy, "", updatedBy, media.getLocation(),
                    1, !media.isUploaded() ? 1 : 0, DataTypeUtil.getInstance().getUUID());
            databaseManager.openWritableDb();
            databaseManager.daoSession.getSection_MediaDao().insert(sectionMedia);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
            return sectionMedia;
        }
        return null;
    }

    /**
     * Pastes media into a section as new unsynced rows, built with the same field rules as
     * addSectionMediaOffline. Nothing is written and no change is reported when the list is null
     * or empty.
     */
    public synchronized void pasteMultipleSectionMedia(Template_Section templateSection, List<MediaModel> mediaModelList) {
        Long updatedBy = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long createdBy = updatedBy;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Section_Media> sectionMediaList = new ArrayList<>();
        if (mediaModelList != null && !mediaModelList.isEmpty()) {
            for (MediaModel media : mediaModelList) {
                //media not yet uploaded is copied to a new local file; uploaded media keeps its urls
                String mediaUrl;
                String media_thumbnail_url;
                if (!media.isUploaded()) {
                    try {
                        String fileSourcePath;
                        // Videos go to a .mp4 file under the video folder and everything else to a
                        // .jpg file under the image folder.
                        if (media.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                            fileSourcePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + "/Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                        } else {
                            fileSourcePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image" + "/Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                        }
                        // The copy gives the pasted row a file of its own. The file name uses the
                        // current time in milliseconds and a random UUID.
                        FileUtils.copyFile(media.getMedia_url(), fileSourcePath);
                        // The copy serves as both the media file and the thumbnail.
                        mediaUrl = fileSourcePath;
                        media_thumbnail_url = fileSourcePath;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the copy fails, the pasted row points at the source file instead.
                        media_thumbnail_url = media.getMedia_url();
                        mediaUrl = media.getMedia_url();
                    }
                } else {
                    media_thumbnail_url = media.getMedia_thumbnail_url();
                    mediaUrl = media.getMedia_url();
                }
                Section_Media sectionMedia = new Section_Media(null, 0L, templateSection.getTemplate_section_id(), templateSection.getInspection_template_id(), media.getMediaType(),
                        media_thumbnail_url, mediaUrl, media.getLabel(), companyId,
                        0, 0, "", createdBy, "", updatedBy, media.getLocation(),
                        1, !media.isUploaded() ? 1 : 0, DataTypeUtil.getInstance().getUUID());
                // The writable database is opened on each pass, ahead of the single batch insert
                // after the loop.
                databaseManager.openWritableDb();
                sectionMediaList.add(sectionMedia);
            }
            if (!sectionMediaList.isEmpty()) {
                databaseManager.daoSession.getSection_MediaDao().insertInTx(sectionMediaList);
            }
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
        }
    }

    /**
     * Writes the entities exactly as given. Unlike the single-row overload, it does not set
     * is_modified, so callers must set the flags they need.
     */
    public void updateSectionMediaOffline(List<Section_Media> sectionMedia) {
        if (sectionMedia != null && !sectionMedia.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getSection_MediaDao().updateInTx(sectionMedia);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
        }
    }

    public synchronized void updateSectionMediaOffline(Section_Media sectionMedia) {
        if (sectionMedia != null) {
            databaseManager.openWritableDb();
            // Flagging the row makes the sync queries pick it up.
            sectionMedia.setIs_modified(1);
            databaseManager.daoSession.getSection_MediaDao().update(sectionMedia);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
        }
    }

    /**
     * A row with server id 0 exists only on the device, so it is removed outright. A synced row is
     * kept with is_deleted and is_modified set to 1, so the deletion can be sent to the server.
     * Either way, copied-media entries made from this section media's local id are then removed.
     */
    public void manageDeleteSectionMediaOffline(Section_Media sectionMedia) {
        databaseManager.openWritableDb();
        if (sectionMedia.getSection_media_id() == 0) {
            databaseManager.daoSession.getSection_MediaDao().delete(sectionMedia);
        } else {
            sectionMedia.setIs_deleted(1);
            sectionMedia.setIs_modified(1);
            databaseManager.daoSession.getSection_MediaDao().update(sectionMedia);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
        CopiedMediaDbManager copiedMediaDbManager = new CopiedMediaDbManager(databaseManager);
        copiedMediaDbManager.deleteCopiedMedia(sectionMedia.getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromSection.getId());
    }

    /**
     * Returns at most 5 rows with is_modified 1 per call. When the flag is true, it keeps only
     * rows whose upload_required is 0. Returns null if the query throws.
     */
    public List<Section_Media> getModifiedSectionMedia(boolean isUploadRequired) {
        List<Section_Media> sectionMediaList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Section_Media> queryBuilder = databaseManager.daoSession.getSection_MediaDao().queryBuilder();
            queryBuilder.where(Section_MediaDao.Properties.Is_modified.eq(1));
            if (isUploadRequired) {
                queryBuilder.where(Section_MediaDao.Properties.Upload_required.eq(0));
            }
            sectionMediaList = queryBuilder.limit(5).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Writes the server's reply back over local rows. section_media_app_id carries the local id,
     * so setSectionMedia overwrites that row with server values and clears is_modified and
     * upload_required. An exception anywhere in the loop skips the final batch update, so none of
     * the rows are written.
     */
    public void updateSyncedSectionMedia(List<SectionMediaModel> list) {
        List<Section_Media> sectionMediaList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (list != null && !list.isEmpty()) {
                for (SectionMediaModel model : list) {
                    Section_Media sectionMedia = setSectionMedia(model, model.section_media_app_id);
                    sectionMediaList.add(sectionMedia);
                    //update section media in item comment media if only media not deleted
                    if (sectionMedia.getIs_deleted() == 0) {
                        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
                        itemCommentMediaDbManager.updateSectionMediaId(sectionMedia);
                    }
                }
                databaseManager.daoSession.getSection_MediaDao().updateInTx(sectionMediaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every row still waiting to be synced, with no limit. Returns 0 if the query throws.
     */
    public long getModifiedSectionMediaCount() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getSection_MediaDao().queryBuilder().where(Section_MediaDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Like getSectionMediaByTemplateSectionIds, but it keeps only rows flagged is_modified 1,
     * deleted ones included.
     */
    public synchronized List<Section_Media> getSectionMediaByTemplateSectionId(List<Long> anchorSectionIDList) {
        List<Section_Media> sectionMediaList = null;
        try {
            databaseManager.openReadableDb();
            sectionMediaList = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(new WhereCondition.StringCondition(Section_MediaDao.Properties.Template_section_id.
                    columnName + " IN (" + TextUtils.join(",", anchorSectionIDList) + ")"), Section_MediaDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Rows waiting for sync whose media file still has to be uploaded. Returns null if the query
     * throws.
     */
    public List<Section_Media> getModifiedAndUploadRequiredSectionMedia() {
        List<Section_Media> sectionMediaList = null;
        try {
            databaseManager.openReadableDb();
            sectionMediaList = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(Section_MediaDao.Properties.Is_modified.eq(1), Section_MediaDao.Properties.Upload_required.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMediaList != null ? sectionMediaList : null;
    }

    /**
     * Count of the same rows that getModifiedAndUploadRequiredSectionMedia returns, or 0 on error.
     */
    public long getModifiedAndUploadRequiredSectionMediaCount() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getSection_MediaDao().queryBuilder().where(Section_MediaDao.Properties.Is_modified.eq(1), Section_MediaDao.Properties.Upload_required.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Looks up by local primary key and returns null when no row has that id or the query throws.
     */
    public synchronized Section_Media getMediaFromSectionMediaById(Long mediaId) {
        databaseManager.openReadableDb();
        Section_Media sectionMedia = null;
        try {
            List<Section_Media> list = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(Section_MediaDao.Properties.Id.eq(mediaId)).list();
            if (list != null && !list.isEmpty()) {
                sectionMedia = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionMedia;
    }

    /**
     * Looks up many local ids at once without opening the database. Returns an empty list instead
     * of null if the query throws.
     */
    public List<Section_Media> getMediaFromSectionMediaById(List<Long> mediaId) {
        List<Section_Media> list;
        try {
            list = databaseManager.daoSession.
                    getSection_MediaDao().queryBuilder().where(Section_MediaDao.Properties.Id.in(mediaId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Removes the section media of whole inspection templates, deleted and modified rows alike,
     * through the manager's bulk delete.
     */
    public void deleteSectionMediaByInspectionTemplateId(List<Long> inspectionTemplatedIds) {
        databaseManager.bulkDeleteIn(Section_Media.class, inspectionTemplatedIds, Section_MediaDao.Properties.Inspection_template_id);
    }

    /**
     * Same as updateSectionMediaOffline for one row, but it does not open the writable database
     * first.
     */
    public void updateSectionMedia(Section_Media sectionMedia) {
        if (sectionMedia != null) {
            sectionMedia.setIs_modified(1);
            databaseManager.daoSession.getSection_MediaDao().update(sectionMedia);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Media);
        }
    }

    /**
     * Completes a cut. Each copied-media entry holds the local id of its source section media, and
     * those rows go through manageDeleteSectionMediaOffline. Unsynced sources are removed, synced
     * ones are marked deleted, and their copied-media entries are cleared.
     */
    public void deleteCutSectionMedia(List<Copied_Media> copiedMediaList) {
        if (copiedMediaList != null && !copiedMediaList.isEmpty()) {
            List<Long> mediaIdList = StreamSupport.stream(copiedMediaList).map(Copied_Media::getCopied_media_app_id).collect(Collectors.toList());
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                List<Section_Media> sectionMediaList = getMediaFromSectionMediaById(mediaIdList);
                if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                    for (Section_Media sectionMedia : sectionMediaList) {
                        manageDeleteSectionMediaOffline(sectionMedia);
                    }
                }
            }
        }
    }
}
