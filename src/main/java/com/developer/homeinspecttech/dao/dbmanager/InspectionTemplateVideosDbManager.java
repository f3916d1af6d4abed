/*
 * Keeps the local greenDAO table of template videos in step with the server and with edits made on
 * the device. Server lists are merged by bulkInsertOrUpdateInspectionTemplateVideos, which matches
 * rows on inspection_template_videos_id and leaves rows with is_modified 1 untouched. Offline
 * video adds, edits, cover changes and deletes set is_modified to 1 and call
 * EntityListDbManager.updateEntity. The sync side reads flagged rows, and
 * updateSyncedInspectionTemplateVideo writes the server's reply back over the local row with both
 * flags cleared. A server id of 0 marks a row that exists only on the device.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Template_VideosDao;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateVideoModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class InspectionTemplateVideosDbManager {

    private final DatabaseManager databaseManager;
    private InspectionTemplateVideosDbManager mInstance = null;

    public InspectionTemplateVideosDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Instance method: on the first call it builds a second manager on the given databaseManager
     * and stores it in mInstance. Later calls return that same object and ignore their argument.
     */
    public synchronized InspectionTemplateVideosDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionTemplateVideosDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model, copying each server field and forcing is_modified and
     * upload_required to 0, so the row counts as in step with the server. Id is the local primary
     * key: null lets greenDAO assign one on insert, while a known id makes the entity overwrite
     * that row on update.
     */
    private Inspection_Template_Videos setInspectionTemplateVideosFromApi(InspectionTemplateVideoModel inspectionTemplateVideoModel,
                                                                          Long Id) {
        Long inspection_template_videos_id = inspectionTemplateVideoModel.inspection_template_videos_id;
        Long inspection_template_id = inspectionTemplateVideoModel.inspection_template_id;
        Long inspection_id = inspectionTemplateVideoModel.inspection_id;
        String video_url = inspectionTemplateVideoModel.video_url;
        String video_thumbnail_url = inspectionTemplateVideoModel.video_thumbnail_url;
        String video_label = inspectionTemplateVideoModel.video_label;
        Integer video_type = inspectionTemplateVideoModel.video_type;
        Integer is_deleted = inspectionTemplateVideoModel.is_deleted;
        String create_date = inspectionTemplateVideoModel.create_date;
        Integer is_main_video = inspectionTemplateVideoModel.is_main_video;
        Integer is_modified = 0;
        Integer upload_required = 0;
        return new Inspection_Template_Videos(Id, inspection_template_videos_id, inspection_template_id, inspection_id,
                video_url, video_thumbnail_url, video_label, video_type,
                is_deleted, create_date, is_main_video, is_modified, upload_required);
    }

    /**
     * Returns every row, deleted or not, for any of the given template ids by writing a raw IN
     * clause: ids [3, 8] give inspection_template_id IN (3,8). Returns null if the query throws.
     */
    public synchronized List<Inspection_Template_Videos> getInspectionTemplateVideosByTemplateIdList(List<Long> inspectionTemplateId) {
        List<Inspection_Template_Videos> inspection_template_videos_list = null;
        try {
            inspection_template_videos_list = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder().
                    where(new WhereCondition.StringCondition(Inspection_Template_VideosDao.Properties.Inspection_template_id.columnName +
                            " IN (" + TextUtils.join(",", inspectionTemplateId) + ")")).
                    list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inspection_template_videos_list;
    }

    /**
     * Same IN clause as above, narrowed to rows with is_modified 0, so rows holding unsent local
     * changes are left out. Returns null on failure.
     */
    public synchronized List<Inspection_Template_Videos> getInspectionTemplateVideosByInspectionTemplateIdsAndIsModified(List<Long> inspectionTemplateId) {
        List<Inspection_Template_Videos> inspection_template_videos_list = null;
        try {
            inspection_template_videos_list = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder().
                    where(new WhereCondition.StringCondition(Inspection_Template_VideosDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateId) + ")"),
                            Inspection_Template_VideosDao.Properties.Is_modified.eq(0)).
                    list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inspection_template_videos_list;
    }

    /**
     * Only rows of one template not marked deleted; null if the query throws.
     */
    public synchronized List<Inspection_Template_Videos> getInspectionTemplateVideosByInspectionTemplateId(long inspectionTemplateId) {
        List<Inspection_Template_Videos> inspection_template_videos_list = null;
        try {
            inspection_template_videos_list = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder().
                    where(Inspection_Template_VideosDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                            Inspection_Template_VideosDao.Properties.Is_deleted.eq(0)).
                    list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inspection_template_videos_list;
    }

    /**
     * Looks up the stored copy of the given entity by local id or server id, as chosen by
     * getKeyToMatchRecordMedia, skipping soft-deleted rows. Returns the first match, or null when
     * there is none or the query throws.
     */
    public synchronized Inspection_Template_Videos getInspectionTemplateVideosByInspectionTemplateVideos(Inspection_Template_Videos inspectionTemplateVideos) {
        Inspection_Template_Videos inspectionTemplateVideos1 = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> IdProperty = getKeyToMatchRecordMedia(inspectionTemplateVideos);
            List<Inspection_Template_Videos> inspection_template_videos = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder().
                    where(IdProperty.first.eq(IdProperty.second),
                            Inspection_Template_VideosDao.Properties.Is_deleted.eq(0)).
                    list();
            if ((inspection_template_videos != null) && (!inspection_template_videos.isEmpty())) {
                inspectionTemplateVideos1 = inspection_template_videos.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inspectionTemplateVideos1;
    }

    // Records without a server id yet are matched by their local id.
    private Pair<Property, Long> getKeyToMatchRecordMedia(Inspection_Template_Videos inspectionTemplateVideos) {
        // Example: a row added offline with Id 7 and server id 0 is matched on Id 7; a synced row
        // with server id 42 is matched on inspection_template_videos_id 42.
        if (inspectionTemplateVideos.getInspection_template_videos_id() == 0) {
            return new Pair<>(Inspection_Template_VideosDao.Properties.Id, inspectionTemplateVideos.getId());
        } else {
            return new Pair<>(Inspection_Template_VideosDao.Properties.Inspection_template_videos_id, inspectionTemplateVideos.getInspection_template_videos_id());
        }
    }

    /**
     * Merges a server list for the given templates. Incoming models are first cut to one per
     * server id, then compared with all stored rows of those templates. A stored row with the same
     * server id is overwritten under its local Id unless it has is_modified 1, and an unseen id
     * becomes a new row.
     */
    public synchronized void bulkInsertOrUpdateInspectionTemplateVideos(List<InspectionTemplateVideoModel> inspectionQuestionsModels, List<Long> templateId) {
        List<Inspection_Template_Videos> list_update = new ArrayList<>();
        List<Inspection_Template_Videos> list_insert = new ArrayList<>();
        List<Long> inspection_template_videos_ids = new ArrayList<>();

        if ((inspectionQuestionsModels != null) && (!inspectionQuestionsModels.isEmpty())) {
            List<InspectionTemplateVideoModel> inspectionTemplateVideoModels = removeDuplicateRecord(inspectionQuestionsModels);
            List<Inspection_Template_Videos> inspection_template_videos = getInspectionTemplateVideosByTemplateIdList(templateId);

            for (InspectionTemplateVideoModel inspectionTemplateVideoModel : inspectionTemplateVideoModels) {
                // Scans the stored rows once per incoming model, comparing server ids.
                Optional<Inspection_Template_Videos> optionalTemplateVedio = StreamSupport.stream(inspection_template_videos).filter(x ->
                        x.getInspection_template_videos_id() == inspectionTemplateVideoModel.inspection_template_videos_id).findFirst();
                if (optionalTemplateVedio.isPresent()) {
                    Inspection_Template_Videos inspection_template_videos1 = optionalTemplateVedio.get();
                    // Rows with is_modified 1 hold local edits not yet sent; skipping them keeps
                    // the server copy from overwriting those edits.
                    if (inspection_template_videos1.getIs_modified() == 0) {
                        list_update.add(setInspectionTemplateVideosFromApi(inspectionTemplateVideoModel, inspection_template_videos1.getId()));
                    }
                } else {
                    list_insert.add(setInspectionTemplateVideosFromApi(inspectionTemplateVideoModel, null));
                }
                // Every incoming id is recorded, including ids whose stored row was skipped for
                // local changes, so the delete step below receives the full server set.
                inspection_template_videos_ids.add(inspectionTemplateVideoModel.inspection_template_videos_id);
            }
        }
       // Runs even when the incoming list is null or empty, in which case the id list is empty. It
       // receives the server ids, the template ids, the value 0 and the three columns to compare.
       databaseManager.bulkDeleteNotINIsModify(Inspection_Template_Videos.class, inspection_template_videos_ids, templateId, 0,
                Inspection_Template_VideosDao.Properties.Inspection_template_videos_id,Inspection_Template_VideosDao.Properties.Inspection_template_id, 
                Inspection_Template_VideosDao.Properties.Is_modified);

        // New rows and existing rows are written in separate calls, with the flag true and false
        // respectively; an empty list skips its call.
        if (!list_insert.isEmpty())
            databaseManager.bulkInsertOrUpdate(list_insert, Inspection_Template_Videos.class, true);
        if (!list_update.isEmpty())
            databaseManager.bulkInsertOrUpdate(list_update, Inspection_Template_Videos.class, false);

    }

    // Keeps one model per inspection_template_videos_id.
    private synchronized List<InspectionTemplateVideoModel> removeDuplicateRecord(List<InspectionTemplateVideoModel> objects) {
        // The TreeSet compares only the server id, so addAll keeps the first model seen for each
        // id and drops later ones. The result comes back sorted by id: ids 9, 4, 9 give [4, 9],
        // holding the first 9.
        Set<InspectionTemplateVideoModel> set = new TreeSet<>((a, b) ->
                Long.compare(a.inspection_template_videos_id, b.inspection_template_videos_id));
        set.addAll(objects);
        return new ArrayList<>(set);
    }

    /**
     * Stores videos picked on the device as new rows: a null Id for a generated key, server id 0
     * to mark them local-only, and the normal video type. The trailing values set is_modified and
     * upload_required to 1, which puts the rows in the set read by
     * getModifiedAndUploadRequiredInspectionTemplateVideos.
     */
    public synchronized void addInspectionTemplateVideosOffline(Inspection_Templates inspectionTemplates, List<MediaModel> mediaModels) {

        List<Inspection_Template_Videos> videosList = new ArrayList<>();
        for (MediaModel mediaModel : mediaModels) {
            Inspection_Template_Videos inspectionTemplateVideos;
            videosList.add(inspectionTemplateVideos = new Inspection_Template_Videos(null, 0L,
                    inspectionTemplates.getInspection_template_id(), inspectionTemplates.getInspection_id(),
                    mediaModel.getMedia_url(), mediaModel.getMedia_thumbnail_url(), mediaModel.getLabel(),
                    EnumConstant.TemplateVideoTypeEnum.NormalVideo.getId(), 0, "", 0, 1, 1
            ));

        }
        databaseManager.openWritableDb();
        // All rows are inserted in one transaction; an empty mediaModels list adds no rows.
        databaseManager.daoSession.getInspection_Template_VideosDao().insertInTx(videosList);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Inspection_Template_Videos);
    }

    /**
     * Null input is ignored. Otherwise the row is flagged is_modified 1 before the update, so
     * getModifiedInspectionTemplateVideos picks up the change.
     */
    public synchronized void updateInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideos) {
        if (inspectionTemplateVideos != null) {
            databaseManager.openWritableDb();
            inspectionTemplateVideos.setIs_modified(1);
            databaseManager.daoSession.getInspection_Template_VideosDao().update(inspectionTemplateVideos);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Inspection_Template_Videos);
        }

    }

    /**
     * A row with server id 0 was never synced, so it is removed outright. Any other row is kept
     * with is_deleted and is_modified set to 1, so the modified-row queries pick it up while
     * queries filtering on is_deleted 0 stop returning it.
     */
    public void manageDeleteInspectionTemplateVideoOffline(Inspection_Template_Videos inspectionTemplateVideos) {
        databaseManager.openWritableDb();
        if (inspectionTemplateVideos.getInspection_template_videos_id() == 0) {
            databaseManager.daoSession.getInspection_Template_VideosDao().delete(inspectionTemplateVideos);
        } else {
            inspectionTemplateVideos.setIs_deleted(1);
            inspectionTemplateVideos.setIs_modified(1);
            databaseManager.daoSession.getInspection_Template_VideosDao().update(inspectionTemplateVideos);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Inspection_Template_Videos);

    }

    /**
     * Returns at most 5 rows flagged is_modified 1 as one sync batch. When isFirstEntity is true,
     * rows with upload_required 1 are left out. Returns null if the query throws.
     */
    public List<Inspection_Template_Videos> getModifiedInspectionTemplateVideos(boolean isFirstEntity) {
        List<Inspection_Template_Videos> list = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspection_Template_Videos> qb = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder();
            qb.where(Inspection_Template_VideosDao.Properties.Is_modified.eq(1));
            if (isFirstEntity)
                qb.where(Inspection_Template_VideosDao.Properties.Upload_required.eq(0));
            qb.limit(5);
            list = qb.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Writes the server's reply over local rows. Each model's inspection_template_videos_app_id is
     * used as the local Id, so the matching row receives the server id and fields.
     * setInspectionTemplateVideosFromApi resets is_modified and upload_required to 0, which takes
     * the row out of the sync queries. All rows are updated in one transaction, and null or empty
     * input does nothing.
     */
    public void updateSyncedInspectionTemplateVideo(List<InspectionTemplateVideoModel> inspectionTemplateVideoModelList) {
        List<Inspection_Template_Videos> inspection_template_videos = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if ((inspectionTemplateVideoModelList != null) && (!inspectionTemplateVideoModelList.isEmpty())) {
                for (InspectionTemplateVideoModel inspectionTemplateVideoModel : inspectionTemplateVideoModelList) {
                    inspection_template_videos.add(setInspectionTemplateVideosFromApi(inspectionTemplateVideoModel,
                            inspectionTemplateVideoModel.inspection_template_videos_app_id));
                }
                databaseManager.daoSession.getInspection_Template_VideosDao().updateInTx(inspection_template_videos);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts every row with is_modified 1, without the batch limit of 5 or the upload_required
     * filter; 0 if the query throws.
     */
    public long getModifiedInspectionTemplateVideoCount() {
        long modifiedTemplateVideosCount = 0;
        try {
            databaseManager.openReadableDb();
            modifiedTemplateVideosCount = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder().where(Inspection_Template_VideosDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modifiedTemplateVideosCount;
    }

    /**
     * Marks mediaModel as the cover (is_main_video 1) and each entity in videosList as not the
     * cover. Each row is re-read from the table first, so only stored values plus the two changed
     * flags are written. All changed rows are flagged modified and saved in one transaction.
     */
    public synchronized void setTemplateVideoAsCoverVideo(List<Inspection_Template_Videos> videosList, Inspection_Template_Videos mediaModel) {

        List<Inspection_Template_Videos> inspectionTemplateVideosList = new ArrayList<>();
        if (mediaModel != null) {
            Inspection_Template_Videos inspectionTemplateVideos = getInspectionTemplateVideosByInspectionTemplateVideos(mediaModel);
            inspectionTemplateVideos.setIs_main_video(1);
            inspectionTemplateVideos.setIs_modified(1);
            inspectionTemplateVideosList.add(inspectionTemplateVideos);
        }

        if ((videosList != null) && (!videosList.isEmpty())) {
            for (Inspection_Template_Videos inspectionTemplateVideos_other : videosList) {
                Inspection_Template_Videos inspectionTemplateVideos = getInspectionTemplateVideosByInspectionTemplateVideos(inspectionTemplateVideos_other);
                inspectionTemplateVideos.setIs_main_video(0);
                inspectionTemplateVideos.setIs_modified(1);
                inspectionTemplateVideosList.add(inspectionTemplateVideos);
            }

        }
        if (!inspectionTemplateVideosList.isEmpty()) {
            databaseManager.daoSession.getInspection_Template_VideosDao().updateInTx(inspectionTemplateVideosList);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Inspection_Template_Videos);

    }

    /**
     * All rows still waiting for a file upload, meaning is_modified 1 and upload_required 1, with
     * no batch limit; null on failure.
     */
    public List<Inspection_Template_Videos> getModifiedAndUploadRequiredInspectionTemplateVideos() {
        List<Inspection_Template_Videos> list = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspection_Template_Videos> qb = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder();
            qb.where(Inspection_Template_VideosDao.Properties.Is_modified.eq(1),
                    Inspection_Template_VideosDao.Properties.Upload_required.eq(1));
            list = qb.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Counts the same rows as the query above; 0 on failure.
     */
    public long getModifiedAndUploadRequiredInspectionTemplateVideosCount() {
        long modifiedTemplateVideosCount = 0;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspection_Template_Videos> qb = databaseManager.daoSession.getInspection_Template_VideosDao().queryBuilder();
            qb.where(Inspection_Template_VideosDao.Properties.Is_modified.eq(1),
                    Inspection_Template_VideosDao.Properties.Upload_required.eq(1));
            modifiedTemplateVideosCount = qb.count();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modifiedTemplateVideosCount;
    }

    /**
     * Removes the rows of the given templates that carry no local changes. Rows with is_modified 1
     * stay, so their pending edits remain.
     */
    void deleteInspectionTemplateVideos(List<Long> InspectionTemplateIds) {
        List<Inspection_Template_Videos> inspection_template_videosList = getInspectionTemplateVideosByInspectionTemplateIdsAndIsModified(InspectionTemplateIds);
        if (inspection_template_videosList != null && !inspection_template_videosList.isEmpty()) {
            databaseManager.bulkDelete(inspection_template_videosList, Inspection_Template_Videos.class);
        }
    }

    /**
     * Adds a video link for a template as a local-only row, with server id 0, an empty thumbnail
     * and create date, and the link video type. Errors are printed and swallowed.
     */
    public synchronized void addInspectionTemplateVideosLinkOffline(Inspection_Templates inspectionTemplates, String videoLink, String videoName) {
        try {
            // Same layout as the offline video rows, but typed as a link with no thumbnail and
            // upload_required 0, while is_modified is 1.
            Inspection_Template_Videos mediaModel = new Inspection_Template_Videos(null, 0L,
                    inspectionTemplates.getInspection_template_id(), inspectionTemplates.getInspection_id(),
                    videoLink, "", videoName,
                    EnumConstant.TemplateVideoTypeEnum.YouTubeVideoLink.getId(), 0, "", 0, 0, 1
            );
            // In the argument order used by setInspectionTemplateVideosFromApi, the last two
            // values give is_modified 0 and upload_required 1.
            databaseManager.openWritableDb();
            databaseManager.daoSession.getInspection_Template_VideosDao().insert(mediaModel);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Inspection_Template_Videos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
