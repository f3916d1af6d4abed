/*
 * Keeps the local greenDAO table of time clock tasks in step with the server and with tasks the
 * user starts and stops offline. Server batches go through bulkInsertOrUpdateTimeClockTasks. It
 * removes duplicate server ids, updates local rows only when they are not marked modified, and
 * inserts the rest. Offline starts and stops write rows with the modified flag set to 1. Sync code
 * reads those rows through getModifiedTimeClockTask and its count, and updateSyncedTimeClockTasks
 * later writes the server's answer back over them by local Id. The current user and company are
 * read from SharedPreference.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.db.Time_Clock_TaskDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class TimeClockTaskDbManager {

    /**
     * Cached by getInstance; starts null.
     */
    private TimeClockTaskDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public TimeClockTaskDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager built on the first call and ignores the argument on later calls;
     * synchronized so two threads cannot both see null and build two.
     */
    public synchronized TimeClockTaskDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TimeClockTaskDbManager(databaseManager);
        }
        return mInstance;
    }


    /**
     * Maps a server model onto an entity row. Pass null as id for a row new to this device, or the
     * existing local Id to overwrite that row. The flag after is_deleted is fixed at 0 here, where
     * the offline insert passes 1 in that slot.
     */
    public Time_Clock_Task setTimeClockTaskFromApi(TimeClockTaskModel mData, Long id) {
        return new Time_Clock_Task(id, Long.valueOf(mData.time_clock_task_id), mData.time_clock_date, mData.start_date_time, mData.end_date_time, mData.description, Long.valueOf(mData.user_id), Long.valueOf(mData.company_id), mData.create_date, Long.valueOf(mData.created_by), mData.last_update_date, Long.valueOf(mData.last_updated_by), Integer.valueOf(mData.is_process), Integer.valueOf(mData.is_deleted), Integer.valueOf(0), Long.valueOf(mData.inspection_id), mData.inspection_no, Double.valueOf(mData.check_in_latitude),
                Double.valueOf(mData.check_in_longitude));
    }

    /**
     * Returns every row for the user and company, including deleted or modified ones, or an empty
     * list if the query throws.
     */
    public List<Time_Clock_Task> getTimeLClockTaskListByUserIdAndCompanyId(long user_id, long company_id) {
        List<Time_Clock_Task> list = new ArrayList<>();
        try {
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(Time_Clock_TaskDao.Properties.User_id.eq(user_id), Time_Clock_TaskDao.Properties.Company_id.eq(company_id)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads user and company from the stored login. If those details are missing, the dereference
     * throws inside the try and an empty list comes back. Rows with is_deleted set are left out.
     */
    public List<Time_Clock_Task> getTimeClockTaskByDate(String date) {
        List<Time_Clock_Task> list = new ArrayList<>();
        UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
        try {
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(Time_Clock_TaskDao.Properties.Time_clock_date.eq(date),
                    Time_Clock_TaskDao.Properties.User_id.eq(userDetails.data.user.user_id),

                    Time_Clock_TaskDao.Properties.Company_id.eq(userDetails.data.company.company_id), Time_Clock_TaskDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Finds tasks on the given date whose end is null or empty, meaning they are still running. It
     * does not filter by user or company; addTimeClockTaskOffline does that itself.
     */
    public List<Time_Clock_Task> getCurrentlyRunningTimeClockTask(String timeClockDate) {
        List<Time_Clock_Task> list = new ArrayList<>();
        try {
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(Time_Clock_TaskDao.Properties.Time_clock_date.eq(timeClockDate)).whereOr(Time_Clock_TaskDao.Properties.End_date_time.isNull(), Time_Clock_TaskDao.Properties.End_date_time.eq("")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the user's tasks on the date whose server id is not in the given list, built as a
     * raw NOT IN clause joined with commas; for example, ids [4, 9] give "NOT IN (4,9)" on that
     * column.
     */
    public synchronized List<Time_Clock_Task> getTimeClockTaskByNotInTimeClockTaskIdAndUserId(List<Long> timeClockTaskIdList, String date, Long companyId, Long userId) {
        List<Time_Clock_Task> list = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where
                    (new WhereCondition.StringCondition(Time_Clock_TaskDao.Properties.Time_clock_task_id.columnName + " NOT IN (" + TextUtils.join(",", timeClockTaskIdList) + ")")
                            , Time_Clock_TaskDao.Properties.Time_clock_date.eq(date), Time_Clock_TaskDao.Properties.Company_id.eq(companyId), Time_Clock_TaskDao.Properties.User_id.eq(userId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns rows with is_modified 1, which were changed on the device and not yet confirmed by
     * the server. Unlike the other readers it returns null, not an empty list, when the query
     * throws, so callers check for null.
     */
    public synchronized List<Time_Clock_Task> getModifiedTimeClockTask() {
        List<Time_Clock_Task> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(Time_Clock_TaskDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Looks the task up by server id, or by local Id when the server id is 0, and returns the
     * first match or null.
     */
    public Time_Clock_Task getTimeClockTaskByTimeClockTask(Time_Clock_Task timeClockTask) {
        List<Time_Clock_Task> list = new ArrayList<>();
        Pair<Property, Long> keyToMatchRecordTimeClockTask = getKeyToMatchRecordTimeClockTask(timeClockTask);
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(keyToMatchRecordTimeClockTask.first.eq(keyToMatchRecordTimeClockTask.second)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    /**
     * Counts the same rows that getModifiedTimeClockTask returns; it gives 0 both when there are
     * none and when the query throws.
     */
    public long getModifiedTimeClockTaskCount() {
        try {
            return databaseManager.daoSession.getTime_Clock_TaskDao().queryBuilder().where(Time_Clock_TaskDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Tasks without a server id are matched by their local id instead.
    private Pair<Property, Long> getKeyToMatchRecordTimeClockTask(Time_Clock_Task timeClockTask) {
        if (timeClockTask.getTime_clock_task_id() == 0) {
            return new Pair<>(Time_Clock_TaskDao.Properties.Id, timeClockTask.getId());
        } else {
            return new Pair<>(Time_Clock_TaskDao.Properties.Time_clock_task_id, timeClockTask.getTime_clock_task_id());
        }
    }


    /**
     * Merges a server batch into the table. A server id already present locally updates that row
     * only if its is_modified is 0, so an offline change still waiting for upload is not
     * overwritten. Unknown ids are inserted.
     */
    public void bulkInsertOrUpdateTimeClockTasks(List<TimeClockTaskModel> timeClockTaskModelList, boolean performDelete) {
        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        List<Time_Clock_Task> timeClockTaskInsertList = new ArrayList<>();
        List<Time_Clock_Task> timeClockTaskUpdateList = new ArrayList<>();
        List<Long> timeClockTaskIdList = new ArrayList<>();

        if (timeClockTaskModelList != null && !timeClockTaskModelList.isEmpty()) {
            // Loaded once, then searched for each model, so each lookup is a linear scan over this
            // user's rows.
            List<Time_Clock_Task> timeClockTaskList = getTimeLClockTaskListByUserIdAndCompanyId(user_id, company_id);
            List<TimeClockTaskModel> removeDuplicateTimeClockTaskModelList = removeDuplicateRecord(timeClockTaskModelList);
            for (TimeClockTaskModel timeClockTaskModel : removeDuplicateTimeClockTaskModelList) {
                Optional<Time_Clock_Task> optionalTimeClock = StreamSupport.stream(timeClockTaskList).filter(t -> t.getTime_clock_task_id().equals(timeClockTaskModel.time_clock_task_id)).findFirst();
                if (optionalTimeClock.isPresent()) {
                    if (optionalTimeClock.get().getIs_modified() == 0) {
                        timeClockTaskUpdateList.add(setTimeClockTaskFromApi(timeClockTaskModel, optionalTimeClock.get().getId()));
                    }
                } else {
                    timeClockTaskInsertList.add(setTimeClockTaskFromApi(timeClockTaskModel, null));
                }
                // Every server id in the batch is collected, including ones skipped because the
                // local row is modified, and handed to bulkDelete below.
                timeClockTaskIdList.add(Long.valueOf(timeClockTaskModel.time_clock_task_id));
            }
        }

        // Runs even when the batch was null or empty, in which case the id list passed is empty.
        // It runs before the inserts, so the new rows are not yet in the table when the delete
        // executes.
        if (performDelete) {
            databaseManager.bulkDelete(Time_Clock_Task.class, timeClockTaskIdList, Collections.singletonList(company_id), Collections.singletonList(user_id), 0, Time_Clock_TaskDao.Properties.Time_clock_task_id
                    , Time_Clock_TaskDao.Properties.Company_id, Time_Clock_TaskDao.Properties.User_id, Time_Clock_TaskDao.Properties.Is_modified);
        }

        // Inserts and updates go in separate calls: true for rows that have no local Id yet, false
        // for rows that do.
        if (!timeClockTaskInsertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(timeClockTaskInsertList, Time_Clock_Task.class, true);
        }

        if (!timeClockTaskUpdateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(timeClockTaskUpdateList, Time_Clock_Task.class, false);
        }
    }

    /**
     * Keeps one model per server id. TreeSet.addAll drops any later model whose id compares equal,
     * so the first occurrence wins and the result is sorted by id. For example, ids 7, 3, 7 give
     * [3, 7], holding the first 7.
     */
    private synchronized List<TimeClockTaskModel> removeDuplicateRecord(List<TimeClockTaskModel> timeClockTaskModelList) {
        Set<TimeClockTaskModel> TimeClockTaskListWithOutDuplicate = new TreeSet<>((o1, o2) -> Long.compare(o1.time_clock_task_id, o2.time_clock_task_id));
        TimeClockTaskListWithOutDuplicate.addAll(timeClockTaskModelList);
        return new ArrayList<>(TimeClockTaskListWithOutDuplicate);
    }

    /**
     * Starts a new task and stops every task of this user and company still running on that date
     * by setting its end to the new start time.
     */
    public void addTimeClockTaskOffline(String description, NotePropertyModel.Data selectedProperty, String timeClockDate, String startDateTime, String endDateTime, double checkInLat, double checkInLng) {
        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // Running tasks are fetched before the new one is inserted. Otherwise the new task, if its
        // end is empty, would be found too and ended at its own start.
        List<Time_Clock_Task> list = getCurrentlyRunningTimeClockTask(timeClockDate);
        if (list != null && !list.isEmpty()) {
            for (Time_Clock_Task runningTimeClock : list) {
                // The running-task query has no user or company filter, so rows of other accounts
                // on the same device are skipped here.
                if (runningTimeClock != null && Long.valueOf(user_id).equals(runningTimeClock.getUser_id())
                        && Long.valueOf(company_id).equals(runningTimeClock.getCompany_id())) {
                    // Ends the old task exactly when the new one starts and marks it modified for
                    // upload.
                    runningTimeClock.setEnd_date_time(startDateTime);
                    runningTimeClock.setIs_process(0);
                    runningTimeClock.setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(runningTimeClock, EnumConstant.dbOperation.update);
                }
            }
        }

        // Without a selected property, the task is stored with inspection id 0 and an empty
        // inspection number.
        long propertyId = 0;
        String inspectionNo = "";
        if (selectedProperty != null) {
            propertyId = selectedProperty.inspection_id;
            inspectionNo = selectedProperty.inspection_no;
        }
        // Server id 0 marks a row that exists only on the device, so later lookups match it by
        // local Id. The user id also fills created_by and last_updated_by, and both date stamps
        // are empty.
        Time_Clock_Task task = new Time_Clock_Task(null, Long.valueOf(0), timeClockDate, startDateTime, endDateTime, description, Long.valueOf(user_id), Long.valueOf(company_id), "", Long.valueOf(user_id), "", Long.valueOf(user_id), 1, 0, 1, Long.valueOf(propertyId), inspectionNo, Double.valueOf(checkInLat), Double.valueOf(checkInLng));
        databaseManager.daoSession.getTime_Clock_TaskDao().insert(task);
        // Runs after the insert, so the Time_Clock_Task entity is updated through
        // EntityListDbManager once the local change is written.
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Time_Clock_Task);
    }

    /**
     * Stops a task now. It looks up the stored row by server or local id, sets its end to the
     * current timestamp, clears is_process and marks it modified. The entity update runs even when
     * no stored row matched.
     */
    public void updateTimeCLockTaskOffline(Time_Clock_Task timeClockTask) {
        if (timeClockTask != null) {
            Time_Clock_Task timeClockTaskToUpdate = getTimeClockTaskByTimeClockTask(timeClockTask);
            if (timeClockTaskToUpdate != null) {
                timeClockTaskToUpdate.setEnd_date_time(DateTimeUtil.getInstance().getCurrentTimestamp());
                timeClockTaskToUpdate.setIs_process(0);
                timeClockTaskToUpdate.setIs_modified(1);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(timeClockTaskToUpdate, EnumConstant.dbOperation.update);

            }
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Time_Clock_Task);
        }
    }

    /**
     * Applies the server's answer after an upload. Each returned model carries
     * time_clock_task_app_id, the local Id it came from. Only rows still marked modified are
     * matched, and a match is overwritten with the server data under the same local Id. Returned
     * models with no such row are ignored, and any exception is printed and swallowed.
     */
    public void updateSyncedTimeClockTasks(List<TimeClockTaskModel> timeClockTaskModelList) {
        List<Time_Clock_Task> timeClockTaskUpdateList = new ArrayList<>();
        try {
            if (timeClockTaskModelList != null && !timeClockTaskModelList.isEmpty()) {
                List<Time_Clock_Task> modifiedTimeClockTasks = getModifiedTimeClockTask();
                for (TimeClockTaskModel timeClockTaskModel : timeClockTaskModelList) {
                    if (modifiedTimeClockTasks != null && !modifiedTimeClockTasks.isEmpty()) {
                        for (Time_Clock_Task task : modifiedTimeClockTasks) {
                            if (timeClockTaskModel.time_clock_task_app_id == task.getId().longValue()) {
                                timeClockTaskUpdateList.add(setTimeClockTaskFromApi(timeClockTaskModel, task.getId()));
                                // Stops at the first modified row with that Id.
                                break;
                            }
                        }
                    }
                }
            }

            databaseManager.openWritableDb();
            if (!timeClockTaskUpdateList.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(timeClockTaskUpdateList, Time_Clock_Task.class, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
