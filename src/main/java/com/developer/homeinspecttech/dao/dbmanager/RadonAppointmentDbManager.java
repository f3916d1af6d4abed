/*
 * Keeps the local greenDAO table of radon appointments in step with appointment models, turning
 * each RadonAppointmentModel into a Radon_Appointments entity through setRadonAppointment and
 * reading or writing it via the shared DatabaseManager's daoSession. Sync enters through
 * bulkInsertOrUpdate: it dedupes incoming models, matches them against stored rows for the given
 * inspections, inserts new rows and updates only rows with Is_modified 0, then removes rows absent
 * from the batch and passes the attached media to RadonAppointmentMediaDbManager. Local edits set
 * Is_modified to 1, which makes later syncs skip the row and makes it count in
 * getModifiedRadonAppointment and getModifiedRadonAppointmentCount. Most public methods are
 * synchronized on this instance, and most catch exceptions and print them rather than rethrow.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class RadonAppointmentDbManager {
    /**
     * Supplies both the daoSession used for queries and the bulk insert and delete helpers; every
     * method here depends on it.
     */
    private final DatabaseManager databaseManager;
    /**
     * Filled lazily by getInstance and cached on this object, so each RadonAppointmentDbManager
     * hands out at most one such manager.
     */
    private ReinspectItemCommentDbManager mInstance = null;

    public RadonAppointmentDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Builds the cached manager on the first call only; later calls return the same object and
     * ignore the argument passed in.
     */
    public synchronized ReinspectItemCommentDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ReinspectItemCommentDbManager(databaseManager);
        }

        return mInstance;
    }

    /**
     * Copies every model field into a new entity; a null id makes greenDAO insert a new row, while
     * an existing row id makes update target that row. The literal 0 fills the slot before
     * radon_complete_note, so that value never comes from the model; callers that must keep a
     * local flag, as updateRadonAppointment does with Is_modified, set it again on the returned
     * entity.
     */
    private Radon_Appointments setRadonAppointment(RadonAppointmentModel radonAppointmentModel, Long id) {
        return new Radon_Appointments(id,
                radonAppointmentModel.radon_appointment_id,
                radonAppointmentModel.inspection_id,
                radonAppointmentModel.company_id,
                radonAppointmentModel.radon_type,
                radonAppointmentModel.radon_equipments_id,
                radonAppointmentModel.equipment_name,
                radonAppointmentModel.radon_date,
                radonAppointmentModel.radon_time,
                radonAppointmentModel.radon_end_date,
                radonAppointmentModel.radon_end_time,
                radonAppointmentModel.complete_date,
                radonAppointmentModel.complete_time,
                radonAppointmentModel.created_by,
                radonAppointmentModel.created_date,
                radonAppointmentModel.is_deleted,
                radonAppointmentModel.is_cancel,
                radonAppointmentModel.cancel_reason,
                radonAppointmentModel.is_complete,
                radonAppointmentModel.last_update_date,
                radonAppointmentModel.last_updated_by,
                radonAppointmentModel.notes,
                0,
                radonAppointmentModel.radon_complete_note);
    }

    /**
     * Returns the first row whose server appointment id matches, or null when there is none or the
     * query throws, so callers must null-check.
     */
    public synchronized Radon_Appointments getRadonAppointmentByRadonAppointmentId(Long radon_appointment_id) {
        Radon_Appointments radonAppointments = null;
        try {
            databaseManager.openReadableDb();
            List<Radon_Appointments> radonAppointments_list = databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder()
                    .where(Radon_AppointmentsDao.Properties.Radon_appointment_id.in(radon_appointment_id))
                    .list();

            if (radonAppointments_list != null && !radonAppointments_list.isEmpty()) {
                radonAppointments = radonAppointments_list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return radonAppointments;
    }

    /**
     * Filters by both inspection ids and company; an exception leaves the empty list, so callers
     * cannot tell failure from no rows.
     */
    public synchronized List<Radon_Appointments> getRadonAppointmentByInspectionId(List<Long> inspectionIds, long companyId) {
        List<Radon_Appointments> radon_appointments = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            radon_appointments = databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder()
                    .where(Radon_AppointmentsDao.Properties.Inspection_id.in(inspectionIds), Radon_AppointmentsDao.Properties.Company_id.eq(companyId))
                    .list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return radon_appointments;
    }

    /**
     * Builds raw SQL from the joined id lists, so a row survives the filter only when both its
     * appointment id and its inspection id are outside the given lists and it belongs to the
     * company. Example: ids [5,7], inspections [12] gives "NOT IN (5,7) AND ... NOT IN (12) AND
     * company = X".
     */
    public synchronized List<Radon_Appointments> getRadonAppointmentByNotInRadonAppointmentIdAndInspectionIds(List<Long> radon_appointment_id, List<Long> inspectionIds, long companyId) {
        List<Radon_Appointments> radon_appointments = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            radon_appointments = databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Radon_AppointmentsDao.Properties.Radon_appointment_id.columnName + " NOT IN (" + TextUtils.join(",", radon_appointment_id) + ") AND " +
                            Radon_AppointmentsDao.Properties.Inspection_id.columnName + " NOT IN (" + TextUtils.join(",", inspectionIds) + ") AND " +
                            Radon_AppointmentsDao.Properties.Company_id.columnName + " = " + companyId))
                    .list();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return radon_appointments;
    }

    /**
     * Range bounds are inclusive and compare the stored Radon_date strings, so both bounds must
     * use the same format as that column; deleted rows are dropped and results are sorted by date,
     * then time.
     */
    public synchronized List<Radon_Appointments> getRadonAppointmentByDate(String startDate, String endDate, long companyId) {
        List<Radon_Appointments> radonAppointments = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            radonAppointments = databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder()
                    .where(Radon_AppointmentsDao.Properties.Radon_date.between(startDate, endDate), Radon_AppointmentsDao.Properties.Company_id.eq(companyId), Radon_AppointmentsDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Radon_AppointmentsDao.Properties.Radon_date, Radon_AppointmentsDao.Properties.Radon_time)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return radonAppointments;
    }

    /**
     * The company comes from the logged-in user's saved details rather than a parameter. Unlike
     * the other queries this returns null on failure.
     */
    public synchronized List<Radon_Appointments> getAllRadonAppointmentNotInInspectionIdBetweenDate(List<Long> inspectionIdList, boolean isCustomRange, String startDate, String endDate) {
        try {
            databaseManager.openReadableDb();
            Radon_AppointmentsDao radon_appointmentsDao = databaseManager.daoSession.getRadon_AppointmentsDao();
            DateTimeUtil dateTimeUtil = DateTimeUtil.getInstance();
            String currentDate = dateTimeUtil.getCurrentDate();
            Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;

            QueryBuilder<Radon_Appointments> queryBuilder = radon_appointmentsDao.queryBuilder();
            queryBuilder.where(Radon_AppointmentsDao.Properties.Inspection_id.notIn(inspectionIdList), Radon_AppointmentsDao.Properties.Company_id.eq(company_id));
            // A custom range is applied only when both bounds are non-empty; otherwise, for
            // example isCustomRange true with an empty endDate, it falls back to rows dated
            // strictly before today.
            if (isCustomRange && startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
                queryBuilder.where(Radon_AppointmentsDao.Properties.Radon_date.between(startDate, endDate));
            } else {
                queryBuilder.where(Radon_AppointmentsDao.Properties.Radon_date.lt(currentDate));
            }

            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows flagged Is_modified 1 hold local edits; returns null if the query fails.
     */
    public synchronized List<Radon_Appointments> getModifiedRadonAppointment() {
        List<Radon_Appointments> radon_appointments = null;
        try {
            databaseManager.openReadableDb();
            radon_appointments = databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder()
                    .where(Radon_AppointmentsDao.Properties.Is_modified.eq(1))
                    .list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return radon_appointments;
    }

    /**
     * Sync entry point; the model list may be null or empty, in which case nothing is inserted or
     * updated but the delete and media steps below still run with empty id lists.
     */
    public synchronized void bulkInsertOrUpdate(List<RadonAppointmentModel> radonAppointmentModelList, List<Long> inspectionIdList, boolean isFromRadonAppointment, boolean isCustomRange) {
        List<Radon_Appointments> radonAppointmentsListToUpdate = new ArrayList<>();
        List<Radon_Appointments> radonAppointmentsListToInsert = new ArrayList<>();
        List<RadonAppointmentMediaModel> radonAppointmentMediaModelList = new ArrayList<>();
        List<Long> radon_appointment_id_list = new ArrayList<>();

        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;


        if (radonAppointmentModelList != null && !radonAppointmentModelList.isEmpty()) {
            // Dedupes before matching so a repeated id cannot be queued twice for insert or
            // update.
            radonAppointmentModelList = removeDuplicateRecord(radonAppointmentModelList);

            // Loaded once outside the loop, so matching each model is an in-memory scan of this
            // list, not a query per model.
            List<Radon_Appointments> radon_appointments = getRadonAppointmentByInspectionId(inspectionIdList, company_id);
            for (RadonAppointmentModel model : radonAppointmentModelList) {
                Optional<Radon_Appointments> appointments = StreamSupport.stream(radon_appointments)
                        .filter(appointment -> appointment.getRadon_appointment_id() == model.radon_appointment_id).findFirst();

                if (appointments.isPresent()) {
                    // Locally modified appointments are not overwritten
                    if (appointments.get().getIs_modified() == 0) {
                        radonAppointmentsListToUpdate.add(setRadonAppointment(model, appointments.get().getId()));
                    }
                } else {
                    radonAppointmentsListToInsert.add(setRadonAppointment(model, null));
                }
                // Ids are collected even for skipped modified rows, so those rows count as present
                // and are not treated as stale in the delete step.
                radon_appointment_id_list.add(model.radon_appointment_id);

                if (model.radon_appointment_media != null && !model.radon_appointment_media.isEmpty())
                    radonAppointmentMediaModelList.addAll(model.radon_appointment_media);
            }
        }

        // The delete step needs the complete id list. For the plain radon-appointment sync it
        // removes the company's rows whose appointment id and inspection id are both outside this
        // batch; otherwise it passes the ids and inspection ids to DatabaseManager.bulkDelete.
        if (isFromRadonAppointment && !isCustomRange) {
            List<Radon_Appointments> radon_appointmentsList = getRadonAppointmentByNotInRadonAppointmentIdAndInspectionIds(radon_appointment_id_list, inspectionIdList, company_id);
            deleteData(radon_appointmentsList);
        } else {
            databaseManager.bulkDelete(Radon_Appointments.class, radon_appointment_id_list, inspectionIdList, Radon_AppointmentsDao.Properties.Radon_appointment_id, Radon_AppointmentsDao.Properties.Inspection_id);
        }

        if (!radonAppointmentsListToInsert.isEmpty()) {
            // The boolean passed to DatabaseManager.bulkInsertOrUpdate separates this new-row
            // batch (true) from the update batch below (false).
            databaseManager.bulkInsertOrUpdate(radonAppointmentsListToInsert, Radon_Appointments.class, true);
        }

        if (!radonAppointmentsListToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(radonAppointmentsListToUpdate, Radon_Appointments.class, false);
        }

        // Media for every model in the batch, including those whose row was skipped, is handed
        // over together with the same id list.
        RadonAppointmentMediaDbManager radonAppointmentMediaDbManager = new RadonAppointmentMediaDbManager(databaseManager);
        radonAppointmentMediaDbManager.bulkInsertOrUpdate(radonAppointmentMediaModelList, radon_appointment_id_list);
    }

    /**
     * TreeSet ordered by appointment id keeps the first model seen for each id and ignores later
     * ones; the result is sorted by id ascending. Example: ids [9,3,9] become [3,9], keeping the
     * first 9.
     */
    private synchronized List<RadonAppointmentModel> removeDuplicateRecord(List<RadonAppointmentModel> list) {
        Set<RadonAppointmentModel> set = new TreeSet<RadonAppointmentModel>((o1, o2) ->
                Long.compare(o1.radon_appointment_id, o2.radon_appointment_id));

        set.addAll(list);
        return new ArrayList<>(set);
    }

    /**
     * Always inserts a new row without checking whether the appointment id already exists; a null
     * model is ignored.
     */
    public synchronized void addRadonAppointment(RadonAppointmentModel radonAppointmentModel) {
        try {
            databaseManager.openWritableDb();
            if (radonAppointmentModel != null) {
                Radon_Appointments radon_appointments = setRadonAppointment(radonAppointmentModel, null);

                databaseManager.daoSession.getRadon_AppointmentsDao().insert(radon_appointments);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only updates an existing row found by server appointment id; when none is found the model is
     * dropped rather than inserted.
     */
    public synchronized void updateRadonAppointment(RadonAppointmentModel radonAppointmentModel) {
        if (radonAppointmentModel != null) {
            try {
                databaseManager.openWritableDb();

                Radon_Appointments radon_appointments_model = getRadonAppointmentByRadonAppointmentId(radonAppointmentModel.radon_appointment_id);
                if (radon_appointments_model != null) {
                    Radon_Appointments radon_appointments_update = setRadonAppointment(radonAppointmentModel, radon_appointments_model.getId());

                    //Check for notes
                    if (radon_appointments_model.getIs_modified() == 1) {
                        radon_appointments_update.setIs_modified(1);
                        radon_appointments_update.setNotes(radon_appointments_model.getNotes());
                    }

                    databaseManager.daoSession.getRadon_AppointmentsDao().update(radon_appointments_update);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Package-private; deletes the company's rows outside the given inspections, limited to the
     * custom range or to dates before today. A null query result is handled by deleteData.
     */
    void deleteRadonAppointmentByInspectionIds(List<Long> inspectionIdList, boolean isCustomRange, String startDate, String endDate) {
        List<Radon_Appointments> radon_appointments = getAllRadonAppointmentNotInInspectionIdBetweenDate(inspectionIdList, isCustomRange, startDate, endDate);
        deleteData(radon_appointments);
    }

    /**
     * Null and empty lists are skipped so bulkDelete is never called with nothing to do. This
     * method is not synchronized.
     */
    public void deleteData(List<Radon_Appointments> radon_appointmentsList) {
        if (radon_appointmentsList != null && !radon_appointmentsList.isEmpty()) {
            databaseManager.bulkDelete(radon_appointmentsList, Radon_Appointments.class);
        }
    }

    /**
     * Saves the entity as given and flags it modified, which shields it from bulkInsertOrUpdate
     * overwrites. It then calls updateEntity with the Radon_Appointments enum value. No try/catch
     * here, so failures reach the caller.
     */
    public synchronized void updateRadonAppointmentNotes(Radon_Appointments radonAppointments) {
        if (radonAppointments != null) {
            databaseManager.openWritableDb();
            radonAppointments.setIs_modified(1);
            databaseManager.daoSession.getRadon_AppointmentsDao().update(radonAppointments);

            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Radon_Appointments);
        }
    }

    /**
     * Writes back models returned by the server onto matching local rows, so the stored values
     * become those of the models; models with no local row are skipped.
     */
    public void updateSyncedRadonAppointment(List<RadonAppointmentModel> radonAppointmentModelList) {
        List<Radon_Appointments> radonAppointmentsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (radonAppointmentModelList != null && !radonAppointmentModelList.isEmpty()) {
                for (RadonAppointmentModel radonAppointmentModel : radonAppointmentModelList) {
                    Radon_Appointments appointments = getRadonAppointmentByRadonAppointmentId(radonAppointmentModel.radon_appointment_id);
                    if (appointments != null) {
                        Radon_Appointments updatedAppointments = setRadonAppointment(radonAppointmentModel, appointments.getId());
                        radonAppointmentsList.add(updatedAppointments);
                    }
                }

                // One transaction for all collected rows; runs even when no model matched and the
                // list is empty.
                databaseManager.daoSession.getRadon_AppointmentsDao().updateInTx(radonAppointmentsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with local edits without opening the database first, so it relies on daoSession
     * being ready; returns 0 on any exception.
     */
    public synchronized long getModifiedRadonAppointmentCount() {
        try {
            return databaseManager.daoSession.getRadon_AppointmentsDao().queryBuilder().where(Radon_AppointmentsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
