/*
 * Stores and reads codebook rows attached to template section items through greenDAO, using the
 * shared DatabaseManager to open the database and to run bulk writes and deletes. Reads filter by
 * one section item id, by one id plus is_deleted = 0, or by a list of ids in a raw IN clause.
 * bulkInsertOrUpdate is the sync path. It dedupes the incoming models by item_codebook_id and
 * reads the section item's stored rows. It sorts each model into an update or insert list by
 * matching that id, calls bulkDelete, and only then writes the two lists. getInstance, the reads
 * and the sync are all synchronized on the manager object.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Report_Item_CodebooksDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ReportItemCodebooksModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

/***
 * This Class Will Used for Do Database CRUD Operation for ReportItemCodebooks
 */
public class ReportItemCodebooksDbManager {

    private ReportItemCodebooksDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ReportItemCodebooksDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, building it from the given DatabaseManager on the
     * first call; later calls ignore their argument and return that same object.
     */
    public synchronized ReportItemCodebooksDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ReportItemCodebooksDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a model to a greenDAO entity. The local key is passed apart from the model's
     * item_codebook_id: it is null for a row not yet stored, or the id of the stored row with the
     * same item_codebook_id so the write targets that row. The section item id comes from the
     * caller, not from the model.
     */
    private Report_Item_Codebooks setReportItemCodebooks(ReportItemCodebooksModel reportItemCodebooksItem, Long reportItemCodebooksId, Long sectionItemID) {
        return new Report_Item_Codebooks(
                reportItemCodebooksId,
                reportItemCodebooksItem.item_codebook_id,
                reportItemCodebooksItem.company_id,
                sectionItemID,
                reportItemCodebooksItem.title,
                reportItemCodebooksItem.book_url,
                reportItemCodebooksItem.create_date,
                reportItemCodebooksItem.created_by,
                reportItemCodebooksItem.is_deleted,
                reportItemCodebooksItem.last_update_date,
                reportItemCodebooksItem.last_updated_by);
    }

    /**
     * Returns every row of one section item, including rows flagged deleted. It returns null if
     * opening or querying throws, so callers must check for null, as bulkInsertOrUpdate does.
     */
    public synchronized List<Report_Item_Codebooks> getReportItemCodebooksBySectionItemId(Long template_section_item_idList) {
        List<Report_Item_Codebooks> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_CodebooksDao().queryBuilder()
                    .where(Report_Item_CodebooksDao.Properties.Template_section_item_id.eq(template_section_item_idList))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    /**
     * Same lookup as above, but adds is_deleted = 0 as a second condition, which greenDAO joins
     * with AND. It returns null on failure.
     */
    public synchronized List<Report_Item_Codebooks> getReportItemCodebooksBySectionItemIdAndIsDeleted(Long template_section_item_id) {
        List<Report_Item_Codebooks> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_CodebooksDao().queryBuilder()
                    .where(Report_Item_CodebooksDao.Properties.Template_section_item_id.eq(template_section_item_id),
                            Report_Item_CodebooksDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    public synchronized List<Report_Item_Codebooks> getReportItemCodeBooksBySectionItemId(List<Long> sectionItemIDList) {
        List<Report_Item_Codebooks> itemCodeBooks = null;
        try {
            databaseManager.openReadableDb();
            // Joins the ids with commas into a raw SQL IN clause, for example [4, 9] gives the
            // section item column followed by IN (4,9). It returns null if the query throws.
            itemCodeBooks = databaseManager.daoSession.getReport_Item_CodebooksDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Report_Item_CodebooksDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", sectionItemIDList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCodeBooks;
    }

    /**
     * Sync entry point for one section item. A null or empty model list skips matching and leaves
     * all three lists empty, yet the delete call below still runs with an empty id list.
     */
    public synchronized void bulkInsertOrUpdate(List<ReportItemCodebooksModel> reportItemCodebooksList, Long template_section_item_id) {
        List<Report_Item_Codebooks> insertList = new ArrayList<>();
        List<Report_Item_Codebooks> updateList = new ArrayList<>();
        List<Long> itemCodeBooksIds = new ArrayList<>();
        if (reportItemCodebooksList != null && !reportItemCodebooksList.isEmpty()) {
            List<ReportItemCodebooksModel> noDuplicateList = removeDuplicateRecord(reportItemCodebooksList);
            // Read before any write, so matching only sees rows stored before this call.
            List<Report_Item_Codebooks> existsReportItemCodebooksItems = getReportItemCodebooksBySectionItemId(template_section_item_id);
            // Example: stored rows with item_codebook_id 11 (id 1) and 12 (id 2), and incoming 12
            // and 13. Model 12 goes to updateList with key 2, and 13 goes to insertList with key
            // null.
            for (ReportItemCodebooksModel reportItemCodebooksItem : noDuplicateList) {
                boolean isMatched = false;
                if (existsReportItemCodebooksItems != null && !existsReportItemCodebooksItems.isEmpty()) {
                    for (Report_Item_Codebooks existsItem : existsReportItemCodebooksItems) {
                        if (reportItemCodebooksItem.item_codebook_id == (existsItem.getItem_codebook_id())) {
                            isMatched = true;
                            updateList.add(setReportItemCodebooks(reportItemCodebooksItem, existsItem.getId(), template_section_item_id));
                            break;
                        }
                    }
                }
                if (!isMatched) {
                    insertList.add(setReportItemCodebooks(reportItemCodebooksItem, null, template_section_item_id));
                }
                // Every incoming id, matched or new, is collected; this list goes to bulkDelete
                // together with the section item id.
                itemCodeBooksIds.add(reportItemCodebooksItem.item_codebook_id);
            }
        }

        /*START -  Delete Report Item Codebooks */
        databaseManager.bulkDelete(Report_Item_Codebooks.class, itemCodeBooksIds, Collections.singletonList(template_section_item_id),
                Report_Item_CodebooksDao.Properties.Item_codebook_id,
                Report_Item_CodebooksDao.Properties.Template_section_item_id);
        /*END -  Delete Report Item Codebooks */

        if (!insertList.isEmpty()) {
            // The writes come after the delete call, so the delete only acts on rows stored before
            // this sync. New rows are passed with flag true, and matched rows with flag false.
            databaseManager.bulkInsertOrUpdate(insertList, Report_Item_Codebooks.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Report_Item_Codebooks.class, false);
        }
    }

    /**
     * Dedupes by item_codebook_id with a TreeSet ordered by that id. TreeSet.add keeps the first
     * element for an id and rejects later ones, and the result is sorted ascending: ids [5, 3, 5]
     * give [3, 5] with the first 5 kept.
     */
    private synchronized List<ReportItemCodebooksModel> removeDuplicateRecord(List<ReportItemCodebooksModel> reportItemCodebooksList) {
        Set<ReportItemCodebooksModel> set = new TreeSet<>((obj1, obj2) -> Long.compare(obj1.item_codebook_id, obj2.item_codebook_id));
        set.addAll(reportItemCodebooksList);
        return new ArrayList<>(set);
    }
}
