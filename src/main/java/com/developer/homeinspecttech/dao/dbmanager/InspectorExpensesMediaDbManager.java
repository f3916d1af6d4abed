/*
 * Mirrors expense media from the API into the local media table, matching each incoming item to a
 * stored row by inspector_expenses_media_id. The bulk method loads the stored media of the given
 * expense ids. It sorts incoming items into an update batch carrying stored primary keys and an
 * insert batch with null keys. It then calls bulkDelete scoped to those expenses before writing
 * both batches. InspectorExpensesDbManager calls it after issuing the parent expense writes.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_MediaDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.expenses.ExpenseMediaModel;

import java.util.ArrayList;
import java.util.List;

public class InspectorExpensesMediaDbManager {

    private final DatabaseManager databaseManager;
    private InspectorExpensesMediaDbManager mInstance = null;

    public InspectorExpensesMediaDbManager(final DatabaseManager manager) {
        databaseManager=manager;
    }

    /**
     * Creates the cached manager on the first call and returns it afterwards; DatabaseManager
     * arguments on later calls are ignored.
     */
    public synchronized InspectorExpensesMediaDbManager getInstance(DatabaseManager manager) {
        if (mInstance == null) {
            mInstance = new InspectorExpensesMediaDbManager(manager);
        }
        return mInstance;
    }

    /**
     * Maps the API fields onto the entity in constructor order; id is the stored primary key for
     * an update, or null for an insert.
     */
    private Inspector_Expenses_Media setInspectorExpenseMediaFromApi(ExpenseMediaModel inspectorExpense, Long id) {
        return new Inspector_Expenses_Media(id,
                inspectorExpense.inspector_expenses_media_id,
                inspectorExpense.receipt_url,
                inspectorExpense.media_type,
                inspectorExpense.expense_id,
                inspectorExpense.is_deleted,
                inspectorExpense.created_by,
                inspectorExpense.created_date,
                inspectorExpense.last_updated_by,
                inspectorExpense.last_updated_date);
    }

    /**
     * Returns only the non-deleted media of one expense. It returns null if the query throws, and
     * the cast assumes an ArrayList result.
     */
    public ArrayList<Inspector_Expenses_Media> getInspectorExpenseMedia(long expense_id) {
        List list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspector_Expenses_MediaDao().queryBuilder()
                    .where(Inspector_Expenses_MediaDao.Properties.Expense_id.eq(expense_id),
                            Inspector_Expenses_MediaDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ArrayList) list;
    }

    /**
     * Includes deleted rows, so they are matched and updated instead of inserted again; returns
     * null on failure.
     */
    public List<Inspector_Expenses_Media> getAllInspectorExpenseMedia(List<Long> expense_id) {
        List list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspector_Expenses_MediaDao().queryBuilder()
                    .where(Inspector_Expenses_MediaDao.Properties.Expense_id.in(expense_id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /*
     * BULK INSERT/UPDATE Inspector Expense Media
     * */

    public synchronized void bulkInsertOrUpdateInspectorExpensesMedia(List<ExpenseMediaModel> inspectorExpenseMedia, List<Long> expense_ids) {
        List<Inspector_Expenses_Media> updatableInspectorExpenseMedia = new ArrayList<>();
        List<Inspector_Expenses_Media> insertableInspectorExpenseMedia = new ArrayList<>();
        // Collects the inspector_expenses_media_id of each incoming item, not expense ids;
        // bulkDelete pairs them with the expense id scope.
        List<Long> expense_id = new ArrayList<>();
        // An empty list skips the lookup, yet bulkDelete below still runs with no media ids for
        // the given expenses.
        if (!inspectorExpenseMedia.isEmpty()) {
            List<Inspector_Expenses_Media> listExpenseMedia = getAllInspectorExpenseMedia(expense_ids);
            for (ExpenseMediaModel ele : inspectorExpenseMedia) {
                boolean isUpdate = false;
                if (listExpenseMedia != null && !listExpenseMedia.isEmpty()) {
                    for (Inspector_Expenses_Media i : listExpenseMedia) {

                        // Example: stored media 40 with key 5 under expense 9, plus incoming media
                        // 40 and 41, give an update of 40 with key 5 and an insert of 41 with a
                        // null key.
                        if (ele.inspector_expenses_media_id == (i.getInspector_expenses_media_id())) {
                            updatableInspectorExpenseMedia.add(setInspectorExpenseMediaFromApi(ele, i.getId()));
                            isUpdate = true;
                            break;
                        }
                    }
                    if (!isUpdate) {
                        insertableInspectorExpenseMedia.add(setInspectorExpenseMediaFromApi(ele, null));
                    }
                } else {
                    insertableInspectorExpenseMedia.add(setInspectorExpenseMediaFromApi(ele, null));
                }
                expense_id.add(ele.inspector_expenses_media_id);
            }
        }
        databaseManager.bulkDelete(Inspector_Expenses_Media.class, expense_id, expense_ids, Inspector_Expenses_MediaDao.Properties.Inspector_expenses_media_id, Inspector_Expenses_MediaDao.Properties.Expense_id);
        // The flag is true for the batch with null keys and false for the batch carrying stored
        // keys.
        if (!insertableInspectorExpenseMedia.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertableInspectorExpenseMedia, Inspector_Expenses_Media.class, true);
        }
        if (!updatableInspectorExpenseMedia.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updatableInspectorExpenseMedia, Inspector_Expenses_Media.class, false);
        }

    }

}
