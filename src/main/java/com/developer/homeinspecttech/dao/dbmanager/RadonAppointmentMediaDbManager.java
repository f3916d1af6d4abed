/*
 * Keeps the local greenDAO table of radon appointment media in step with both the server and
 * offline edits. Server data comes in through bulkInsertOrUpdate. It builds rows with
 * setRadonAppointmentMedia, which writes the modified flag as 0, and it leaves rows already
 * flagged as locally modified untouched. Offline edits come in through
 * updateRadonAppointmentMediaOffline. It inserts new rows through setData with the flag set to 1,
 * and it deletes or soft-deletes stored rows that are missing from the edit. The sync side reads
 * flagged rows through the getModified methods, and updateSyncedRadonAppointmentMedia later
 * rewrites them with the flag cleared.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_MediaDao;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class RadonAppointmentMediaDbManager {

    /**
     * Shared connection holder; every read and write here goes through its daoSession.
     */
    private final DatabaseManager databaseManager;
    private RadonAppointmentMediaDbManager mInstance = null;

    public RadonAppointmentMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager kept in this object's own field, creating it from the given
     * DatabaseManager on the first call; later calls ignore their argument.
     */
    public synchronized RadonAppointmentMediaDbManager getInstance(DatabaseManager databaseManager){
        if(mInstance == null){
            mInstance= new RadonAppointmentMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * The first argument is the local key: null lets greenDAO assign a new id on insert, and a
     * stored id makes the entity replace that row on update. Upload_required and is_modified are
     * both written as 0, in the positions where setData writes getUpload_required() and 1, so rows
     * built here are not picked up by the modified queries.
     */
    public Radon_Appointment_Media setRadonAppointmentMedia(RadonAppointmentMediaModel
                                                                    radonAppointmentMedia,
                                                            Long appRadonId){
        return new Radon_Appointment_Media(appRadonId,radonAppointmentMedia.radon_appointment_media_id,
                radonAppointmentMedia.media_type,radonAppointmentMedia.media_thumbnail_url,
                radonAppointmentMedia.media_url,radonAppointmentMedia.label,
                radonAppointmentMedia.location,radonAppointmentMedia.company_id,
                radonAppointmentMedia.radon_appointment_id,radonAppointmentMedia.sort_order,
                radonAppointmentMedia.is_deleted,radonAppointmentMedia.create_date,
                radonAppointmentMedia.created_by,radonAppointmentMedia.last_update_date,
                radonAppointmentMedia.last_updated_by,0,
                radonAppointmentMedia.app_unique_id,0);
    }

    /**
     * Loads every row whose appointment id is in the list, deleted or not; returns null if the
     * query throws.
     */
    public synchronized List<Radon_Appointment_Media> getRadonAppointmentMediaByRadonAppointmentId(List<Long> appointmentIdList) {
        List<Radon_Appointment_Media> radonAppointmentMediaList = null;
        try {
            databaseManager.openReadableDb();
            radonAppointmentMediaList=databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Radon_appointment_id.in(appointmentIdList))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return radonAppointmentMediaList;
    }

    /**
     * Non-deleted media of one appointment, in ascending sort_order; null on failure.
     */
    public synchronized List<Radon_Appointment_Media> getRadonAppointmentMediaByRadonAppointment(Radon_Appointments radonAppointments) {
        List<Radon_Appointment_Media> radonAppointmentMediaList = null;
        try {
            databaseManager.openReadableDb();
            radonAppointmentMediaList=databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Radon_appointment_id.eq(radonAppointments.getRadon_appointment_id()),
                            Radon_Appointment_MediaDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Radon_Appointment_MediaDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return radonAppointmentMediaList;
    }

    /**
     * Non-deleted rows of the appointment whose local id is not in mediaIdList; these are the rows
     * performDeleteOffline removes.
     */
    public synchronized List<Radon_Appointment_Media> getRadonAppointmentMediaByNotInMediaList(List<Long> mediaIdList,
                                                                                               Radon_Appointments radonAppointments) {
        List<Radon_Appointment_Media> radonAppointmentMediaList = null;
        try {
            databaseManager.openReadableDb();
            radonAppointmentMediaList=databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Radon_appointment_id.eq(radonAppointments.getRadon_appointment_id()),
                    Radon_Appointment_MediaDao.Properties.Id.notIn(mediaIdList),
                    Radon_Appointment_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return radonAppointmentMediaList;
    }

    /**
     * Returns at most five flagged rows per call, so a caller takes them in batches. With
     * isRadonAppId true it keeps only rows with upload_required 0, which leaves rows with
     * upload_required 1 to getModifiedAndIsUploadRequiredRadonAppointmentMedia. Returns null on
     * failure.
     */
    public List<Radon_Appointment_Media> getModifiedRadonAppointmentMedia(boolean isRadonAppId) {
        List<Radon_Appointment_Media> radonAppointmentMediaList;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Radon_Appointment_Media> where = databaseManager.daoSession.getRadon_Appointment_MediaDao()
                    .queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Is_modified.eq(1));

            if (isRadonAppId) {
                where.where(Radon_Appointment_MediaDao.Properties.Upload_required.eq(0));
            }

            radonAppointmentMediaList = where.limit(5).list();
        } catch (Exception e) {
            e.printStackTrace();
            radonAppointmentMediaList = null;
        }
        return radonAppointmentMediaList;
    }

    public synchronized void bulkInsertOrUpdate(List<RadonAppointmentMediaModel> appointmentMediaModels,
                                                List<Long> appointmentIdList) {
        // Stored rows for all given appointments are read once and matched in memory by server id
        // below.
        List<Radon_Appointment_Media> radonAppointmentMediaList=getRadonAppointmentMediaByRadonAppointmentId(appointmentIdList);

        List<Radon_Appointment_Media> insertList=new ArrayList<>();
        List<Radon_Appointment_Media> updateList=new ArrayList<>();
        List<Long> appointmentMediaIdList=new ArrayList<>();

        if(appointmentMediaModels!=null&&!appointmentMediaModels.isEmpty()){
            // Deduplicated first, so two copies of one server id do not both land in insertList.
            List<RadonAppointmentMediaModel> tempAppointmentMediaModels = removeDuplicateRecord(appointmentMediaModels);
            for (RadonAppointmentMediaModel appointmentMediaModel : tempAppointmentMediaModels) {
                Optional<Radon_Appointment_Media> optional = StreamSupport.stream(radonAppointmentMediaList)
                        .filter(p -> p.getRadon_appointment_media_id().equals(appointmentMediaModel.radon_appointment_media_id)).findFirst();
                if(optional.isPresent()) {
                    // A matched row still flagged as locally modified is neither updated nor
                    // inserted, so a pending offline edit survives a server refresh; its id is
                    // still added to the id list below.
                    if(optional.get().getIs_modified() == 0)
                    updateList.add(setRadonAppointmentMedia(appointmentMediaModel,optional.get().getId()));
                }else{
                    insertList.add(setRadonAppointmentMedia(appointmentMediaModel,null));
                }
                // Every model id, matched or not, goes into the id list passed to the delete step.
                appointmentMediaIdList.add(appointmentMediaModel.radon_appointment_media_id);
            }
        }
        // Runs before the writes, and also when no models came in; in that case the media id list
        // is empty.
        databaseManager.bulkDeleteNotINIsModify(Radon_Appointment_Media.class,
                appointmentMediaIdList,appointmentIdList,0,Radon_Appointment_MediaDao.Properties.Radon_appointment_media_id
                ,Radon_Appointment_MediaDao.Properties.Radon_appointment_id,Item_Comment_MediaDao.Properties.Is_modified);

        // insertInTx and updateInTx each write their whole list in one transaction.
        if (!insertList.isEmpty())
            databaseManager.daoSession.getRadon_Appointment_MediaDao().insertInTx(insertList);

        if (!updateList.isEmpty())
            databaseManager.daoSession.getRadon_Appointment_MediaDao().updateInTx(updateList);
    }

    /**
     * Drops a model whose id equals one already added. Kept models stay in input order.
     */
    private synchronized List<RadonAppointmentMediaModel> removeDuplicateRecord(List<RadonAppointmentMediaModel> radonAppointmentMediaList){
        List<RadonAppointmentMediaModel> result = new ArrayList<>();
        Set<Long> seenIds = new HashSet<>();
        for (RadonAppointmentMediaModel model : radonAppointmentMediaList) {
            if (seenIds.add(model.radon_appointment_media_id)) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Applies the media list of one appointment as edited offline. Worked case: stored rows with
     * local ids 4, 5 and 6, and incoming rows 4 (modified), 5 (unmodified) and one with a null id.
     * Row 4 is updated, row 5 is left as it is, the new row is inserted, and row 6, missing from
     * the list, goes to performDeleteOffline.
     */
    public synchronized void updateRadonAppointmentMediaOffline(List<Radon_Appointment_Media> appointmentImageList,
                                                         Radon_Appointments radonAppointments){
        List<Radon_Appointment_Media> radonAppointmentMediaList=getRadonAppointmentMediaByRadonAppointment(radonAppointments);

        List<Radon_Appointment_Media> insertList=new ArrayList<>();
        List<Radon_Appointment_Media> updateList=new ArrayList<>();
        List<Long> mediaIdList=new ArrayList<>();

        if(appointmentImageList!=null&&!appointmentImageList.isEmpty()){
            for (Radon_Appointment_Media appointmentImage: appointmentImageList) {
                boolean isInsert=true;
                if(radonAppointmentMediaList!=null&&!radonAppointmentMediaList.isEmpty()) {
                    for (Radon_Appointment_Media appointmentMedia : radonAppointmentMediaList) {
                        // Matching uses the local id only, so an incoming row with a null id never
                        // matches and is inserted as a new row.
                        if (appointmentImage.getId() != null && appointmentImage.getId().equals(appointmentMedia.getId())) {
                            isInsert = false;
                            if (appointmentImage.getIs_modified() == 1) {
                                // An incoming server id of 0 is refilled from the stored row, so
                                // the update keeps the row's link to its server record.
                                if (appointmentImage.getRadon_appointment_media_id() == 0)
                                    appointmentImage.setRadon_appointment_media_id(appointmentMedia.getRadon_appointment_media_id());
                                updateList.add(appointmentImage);
                            }
                            break;
                        }
                    }

                    if (isInsert) {
                        insertList.add(setData(appointmentImage,radonAppointments));
                    }
                }else{
                    insertList.add(setData(appointmentImage,radonAppointments));
                }

                if(appointmentImage.getId()!=null)
                    mediaIdList.add(appointmentImage.getId());
            }
        }

        // Deletion must run before the insert. mediaIdList holds only the incoming local ids, so
        // rows inserted first would look missing and be deleted again.
        performDeleteOffline(mediaIdList,radonAppointments);

        if (!insertList.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getRadon_Appointment_MediaDao().insertInTx(insertList);
            // Each write batch also calls updateEntity on EntityListDbManager for the
            // Radon_Appointment_Media entity.
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Radon_Appointment_Media);
        }

        if (!updateList.isEmpty()) {
            databaseManager.daoSession.getRadon_Appointment_MediaDao().updateInTx(updateList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Radon_Appointment_Media);
        }

    }

    /**
     * Builds a fresh row from an offline item. A null local id and a server id of 0L mark it as
     * never synced, is_modified 1 queues it, and a new UUID from DataTypeUtil becomes its app
     * unique id. Company and user come from the logged-in user details in SharedPreference, and
     * both date fields are written as empty strings.
     */
    private Radon_Appointment_Media setData(Radon_Appointment_Media appointmentImage,
                                            Radon_Appointments radonAppointments) {
        Long userId= SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId= SharedPreference.getInstance().getUserDetails().data.company.company_id;
        return new Radon_Appointment_Media(null,0L,appointmentImage.getMedia_type(),
                appointmentImage.getMedia_thumbnail_url(),appointmentImage.getMedia_url(),
                appointmentImage.getLabel(),appointmentImage.getLocation(),companyId,
                radonAppointments.getRadon_appointment_id(),appointmentImage.getSort_order(),0,
                "",userId,"",userId,
                appointmentImage.getUpload_required(), DataTypeUtil.getInstance().getUUID(),1);
    }

    private void performDeleteOffline(List<Long> mediaIdList,Radon_Appointments radonAppointments) {
        List<Radon_Appointment_Media> tempRadonAppointmentMediaList ;

        tempRadonAppointmentMediaList = getRadonAppointmentMediaByNotInMediaList(mediaIdList, radonAppointments);
        // A null result from a failed query deletes nothing.
        if(tempRadonAppointmentMediaList!=null&&!tempRadonAppointmentMediaList.isEmpty()){
            for (Radon_Appointment_Media appointmentMedia:tempRadonAppointmentMediaList) {
                manageDeleteRadonAppointmentMediaOffline(appointmentMedia);
            }
        }
    }

    /**
     * A server id of 0 means the row exists only locally (setData writes 0), so it is deleted
     * outright. Otherwise it is soft-deleted and flagged as modified, so the sync side can send
     * the deletion.
     */
    public void manageDeleteRadonAppointmentMediaOffline(Radon_Appointment_Media appointmentMedia) {
        databaseManager.openWritableDb();
        if(appointmentMedia.getRadon_appointment_media_id()==0) {
            databaseManager.daoSession.getRadon_Appointment_MediaDao().delete(appointmentMedia);
        }else {
            appointmentMedia.setIs_deleted(1);
            appointmentMedia.setIs_modified(1);
            databaseManager.daoSession.getRadon_Appointment_MediaDao().update(appointmentMedia);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Radon_Appointment_Media);
    }

    /**
     * Takes server replies after an upload. radon_appointment_media_app_id carries the local key,
     * so each rebuilt entity overwrites its own row with server values and is_modified 0, which
     * removes it from the modified queries. Null or empty input does nothing, and a failure is
     * only printed.
     */
    public void updateSyncedRadonAppointmentMedia(List<RadonAppointmentMediaModel> appointmentMediaModels) {
        List<Radon_Appointment_Media> radonAppointmentMediaList=new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if(appointmentMediaModels!=null&&!appointmentMediaModels.isEmpty()){
                for (RadonAppointmentMediaModel appointmentMediaModel : appointmentMediaModels) {
                    radonAppointmentMediaList.add(setRadonAppointmentMedia(appointmentMediaModel,Long.valueOf(appointmentMediaModel.radon_appointment_media_app_id)));
                }
                databaseManager.daoSession.getRadon_Appointment_MediaDao().updateInTx(radonAppointmentMediaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every flagged row, whatever its upload_required value; returns 0 if the query throws.
     */
    public synchronized long getModifiedRadonAppointmentMediaCount() {
        try {
            return databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts only the flagged rows with upload_required 1; 0 on failure.
     */
    public long getModifiedAndIsUploadRequiredRadonAppointmentMediaCount() {
        long count=0;
        try {
            databaseManager.openReadableDb();
            count= databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Is_modified.eq(1)
                            ,Radon_Appointment_MediaDao.Properties.Upload_required.eq(1))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Unbounded list of the same rows counted above; null on failure.
     */
    public List<Radon_Appointment_Media> getModifiedAndIsUploadRequiredRadonAppointmentMedia() {
        List<Radon_Appointment_Media> radonAppointmentMediaList = null;

        try {
            databaseManager.openReadableDb();
            radonAppointmentMediaList= databaseManager.daoSession.getRadon_Appointment_MediaDao().queryBuilder()
                    .where(Radon_Appointment_MediaDao.Properties.Is_modified.eq(1)
                            ,Radon_Appointment_MediaDao.Properties.Upload_required.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return radonAppointmentMediaList;
    }
}
