/*
 * Keeps the local expense table in step with expense data from the API. Each incoming record
 * becomes an Inspector_Expense entity whose primary key is null for a new row, or the stored row's
 * key when a row with the same expense_id exists. The single-record path looks the record up, then
 * either inserts it directly or queues an update on the async session. The bulk path dedupes the
 * input and matches it against every stored expense of the signed-in company and user. It then
 * calls bulkDelete and writes insert and update batches. Both paths hand the attached media to
 * InspectorExpensesMediaDbManager after the expense writes are issued, and reads return null when
 * the query throws.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_ExpenseDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.expenses.ExpenseMediaModel;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.QueryBuilder;

public class InspectorExpensesDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Set by getInspectorExpensesDbManager's getInstance; it is an instance field, not static, so
     * each manager object caches its own instance.
     */
    private InspectorExpensesDbManager mInstance = null;

    public InspectorExpensesDbManager(final DatabaseManager manager) {
        databaseManager=manager;
    }

    /**
     * Creates the cached manager on the first call and returns that same object afterwards; the
     * DatabaseManager passed on later calls is ignored.
     */
    public synchronized InspectorExpensesDbManager getInstance(DatabaseManager manager) {
        if (mInstance == null) {
            mInstance = new InspectorExpensesDbManager(manager);
        }
        return mInstance;
    }

    /**
     * Writes one expense, then its media scoped to that single expense id.
     * inspector_expenses_media must be non-null here, because copying a null list into an
     * ArrayList throws.
     */
    public void insertInspectorExpenseFromApi(InspectorExpenseModel.Data inspectorExpenseModel) {
        insertOrUpdateInspectorExpense(setInspectorExpenseFromApi(inspectorExpenseModel, null));
        List<ExpenseMediaModel> listExpenseMedia = new ArrayList<>(inspectorExpenseModel.inspector_expenses_media);
        InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(databaseManager);
        inspectorExpensesMediaDbManager.bulkInsertOrUpdateInspectorExpensesMedia(listExpenseMedia, Collections.singletonList(inspectorExpenseModel.expense_id));
    }

    /**
     * Null input is ignored. Only SQLiteException is caught, so any other runtime failure from the
     * DAO reaches the caller.
     */
    private synchronized void insertOrUpdateInspectorExpense(Inspector_Expense inspectorExpense) {
        if (inspectorExpense != null) {
            try {
                databaseManager.openWritableDb();
                Inspector_ExpenseDao inspector_expenseDao = databaseManager.daoSession.getInspector_ExpenseDao();
                List<Inspector_Expense> inspectorExpenseList = inspector_expenseDao.queryBuilder()
                        .where(Inspector_ExpenseDao.Properties.Expense_id.eq(inspectorExpense.getExpense_id()))
                        .list();
                // DataTypeUtil decides from the lookup result whether the record is new; otherwise
                // only the first matching row's primary key is reused for the update.
                if (DataTypeUtil.getInstance().checkForNewRecord(inspectorExpenseList)) {
                    inspector_expenseDao.insert(inspectorExpense);
                } else {
                    prepareDataForUpdate(inspectorExpense, inspectorExpenseList.get(0));
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Gson round trip builds a separate copy of the incoming entity, so setting the primary
     * key on it leaves the caller's object untouched; giving the copy the stored row's id makes
     * the update hit that existing row.
     */
    public void prepareDataForUpdate(Inspector_Expense inspectorExpense, Inspector_Expense inspector_expense) {
        Gson gson = new Gson();
        String json = gson.toJson(inspectorExpense);
        Inspector_Expense responseData = gson.fromJson(json, Inspector_Expense.class);
        responseData.setId(inspector_expense.getId());
        updateInspectorExpense(responseData);
    }

    private void updateInspectorExpense(Inspector_Expense inspector_expense) {
        if (inspector_expense != null) {
            try {
                databaseManager.openWritableDb();
                // The update is queued on greenDAO's async session, so it may not be in the
                // database when this returns, unlike the synchronous insert branch.
                databaseManager.asyncSession.update(inspector_expense);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the API fields into the entity in the constructor's column order; pass the stored
     * row's primary key to update, or null to insert.
     */
    private Inspector_Expense setInspectorExpenseFromApi(InspectorExpenseModel.Data inspectorExpense, Long id) {
        return new Inspector_Expense(id,
                inspectorExpense.expense_id,
                inspectorExpense.company_id,
                inspectorExpense.expense_description,
                inspectorExpense.amount,
                inspectorExpense.receipt_url,
                inspectorExpense.expense_timestamp_utc,
                inspectorExpense.is_deleted,
                inspectorExpense.inspector_user_id,
                inspectorExpense.create_date,
                inspectorExpense.created_by,
                inspectorExpense.expense_type,
                inspectorExpense.inspection_id,
                inspectorExpense.inspection_no);
    }

    /**
     * Includes rows marked deleted, newest expense_timestamp_utc first; the bulk sync uses it so
     * that deleted rows are still matched and updated rather than inserted again. Returns null if
     * the query throws.
     */
    public List<Inspector_Expense> getAllInspectorExpense(long company_id, long userId) {
        List list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspector_ExpenseDao().queryBuilder()
                    .where(Inspector_ExpenseDao.Properties.Company_id.eq(company_id),
                            Inspector_ExpenseDao.Properties.Inspector_user_id.eq(userId))
                    .orderDesc(Inspector_ExpenseDao.Properties.Expense_timestamp_utc)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same scope, but only rows whose is_deleted equals 0. The cast assumes greenDAO returns an
     * ArrayList, and a failed query is returned as null.
     */
    public ArrayList<Inspector_Expense> getInspectorExpense(long company_id, long userId) {
        List list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspector_ExpenseDao().queryBuilder()
                    .where(Inspector_ExpenseDao.Properties.Company_id.eq(company_id),
                            Inspector_ExpenseDao.Properties.Inspector_user_id.eq(userId),
                            Inspector_ExpenseDao.Properties.Is_deleted.eq(0))
                    .orderDesc(Inspector_ExpenseDao.Properties.Expense_timestamp_utc)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ArrayList) list;
    }

    /**
     * BETWEEN is inclusive at both ends: with from 1000 and to 2000, expenses stamped 1000, 1500
     * and 2000 are all kept. Returns null on any failure.
     */
    public ArrayList<Inspector_Expense> getInspectorExpenseByDate(Long from, Long to, long company_id, long userId) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Inspector_Expense> queryBuilder = databaseManager.daoSession.getInspector_ExpenseDao().queryBuilder();
            queryBuilder
                    .where(Inspector_ExpenseDao.Properties.Expense_timestamp_utc.between(from, to),
                            Inspector_ExpenseDao.Properties.Company_id.eq(company_id),
                            Inspector_ExpenseDao.Properties.Inspector_user_id.eq(userId),
                            Inspector_ExpenseDao.Properties.Is_deleted.eq(0))
                    .orderDesc(Inspector_ExpenseDao.Properties.Expense_timestamp_utc);
            QueryBuilder qb = queryBuilder;
            return (ArrayList) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no error handling here; the row is removed by the entity's primary key, and any
     * database exception reaches the caller.
     */
    public void deleteInspectorExpenseByExpense(Inspector_Expense deleteExpense) {
        databaseManager.openWritableDb();
        databaseManager.daoSession.getInspector_ExpenseDao().delete(deleteExpense);
    }

    /*
     * BULK INSERT/UPDATE Inspector Expense
     * */

    public synchronized void bulkInsertOrUpdateInspectorExpenses(List<InspectorExpenseModel.Data> inspectorExpense) {
        List<Inspector_Expense> updatableInspectorExpense = new ArrayList<>();
        List<Inspector_Expense> insertableInspectorExpense = new ArrayList<>();
        List<Long> expense_id = new ArrayList<>();
        List<ExpenseMediaModel> listExpenseMedia = new ArrayList<>();
        // The company and user scope come from the saved user details, which must already be
        // loaded or these lookups fail.
        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // A null or empty list skips matching, but bulkDelete below still runs with an empty
        // expense id list, and the media step runs with empty lists.
        if (inspectorExpense != null && !inspectorExpense.isEmpty()) {
            // Example: incoming ids 7, 3, 7 with a stored row for 3 whose primary key is 12 reduce
            // to 3 and 7. Then 3 is queued for update with key 12, 7 is queued for insert with a
            // null key, and expense_id ends as [3, 7].
            List<InspectorExpenseModel.Data> filterList = removeDuplicateRecord(inspectorExpense);
            List<Inspector_Expense> listExpense = getAllInspectorExpense(company_id, userId);
            for (InspectorExpenseModel.Data ele : filterList) {
                boolean isUpdate = false;
                if (listExpense != null && !listExpense.isEmpty()) {
                    for (Inspector_Expense i : listExpense) {
                        // Linear scan for each incoming record, so the cost grows with incoming
                        // count times stored count; the first match supplies the primary key.
                        if (ele.expense_id == (i.getExpense_id())) {
                            updatableInspectorExpense.add(setInspectorExpenseFromApi(ele, i.getId()));
                            isUpdate = true;
                            break;
                        }
                    }
                    if (!isUpdate) {
                        insertableInspectorExpense.add(setInspectorExpenseFromApi(ele, null));
                    }
                } else {
                    insertableInspectorExpense.add(setInspectorExpenseFromApi(ele, null));
                }
                expense_id.add(ele.expense_id);
                if(ele.inspector_expenses_media!=null && !ele.inspector_expenses_media.isEmpty())
                    listExpenseMedia.addAll(ele.inspector_expenses_media);
            }
        }
        // Runs before the inserts and updates, scoped by the collected expense ids plus the single
        // company id and user id.
        databaseManager.bulkDelete(Inspector_Expense.class,expense_id,Collections.singletonList(company_id),Collections.singletonList(userId), Inspector_ExpenseDao.Properties.Expense_id,Inspector_ExpenseDao.Properties.Company_id, Inspector_ExpenseDao.Properties.Inspector_user_id);
        if (!insertableInspectorExpense.isEmpty()) {
            // The flag is true for the batch with null keys and false for the batch carrying
            // stored keys.
            databaseManager.bulkInsertOrUpdate(insertableInspectorExpense, Inspector_Expense.class, true);
        }
        if (!updatableInspectorExpense.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updatableInspectorExpense, Inspector_Expense.class, false);
        }
        // Media is handled last, scoped to every expense id from this batch, so incoming media is
        // matched only against media stored for those expenses.
        InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(databaseManager);
        inspectorExpensesMediaDbManager.bulkInsertOrUpdateInspectorExpensesMedia(listExpenseMedia, expense_id);

    }

    /**
     * A TreeSet ordered by expense_id keeps the first record seen for each id and drops later
     * ones, returning the survivors sorted by ascending expense_id rather than in input order.
     */
    private synchronized List<InspectorExpenseModel.Data> removeDuplicateRecord(List<InspectorExpenseModel.Data> inspectorExpense) {
        Set<InspectorExpenseModel.Data> set = new TreeSet<>(new Comparator<InspectorExpenseModel.Data>() {

            @Override
            public int compare(InspectorExpenseModel.Data o1, InspectorExpenseModel.Data o2) {
                return Long.compare(o1.expense_id, o2.expense_id);
            }
        });

        set.addAll(inspectorExpense);
        return new ArrayList<>(set);
    }

}
