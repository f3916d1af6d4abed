/*
 * Keeps the tip rows of a template section item in step with a list of models from the caller, and
 * removes tips together with their media rows. bulkInsertOrUpdate dedupes models by item_tip_id,
 * reads the section item's stored tips, splits models into updates and inserts by matching
 * item_tip_id, and pools each tip's media. It then selects the stored tips of that section item
 * whose item_tip_id is not in the incoming set and passes them to deleteData, which removes their
 * media before the tips. Inserts and updates follow, and the pooled media go last to
 * ItemTipsMediaDBManager with the kept tip ids.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Item_Tips_MediaDao;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips;
import com.developer.homeinspecttech.dao.db.Report_Item_TipsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemTipsMediaModel;
import com.developer.homeinspecttech.model.report.ReportItemTipsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

/***
 * This Class Will Used for Do Database CRUD Operation for ReportItemTips
 */
public class ReportItemTipsDbManager {

    private ReportItemTipsDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ReportItemTipsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, creating it from the given DatabaseManager on the
     * first call; later calls ignore their argument.
     */
    public synchronized ReportItemTipsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ReportItemTipsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a model to an entity. The local key is null for a new tip or the stored row's id for a
     * matched one. The section item id is supplied by the caller rather than read from the model.
     */
    private Report_Item_Tips setReportItemTips(ReportItemTipsModel reportItemTipsItem, Long item_tips_id, Long sectionItemId) {
        return new Report_Item_Tips(
                item_tips_id,
                reportItemTipsItem.item_tip_id,
                reportItemTipsItem.company_id,
                sectionItemId,
                reportItemTipsItem.title,
                reportItemTipsItem.description,
                reportItemTipsItem.create_date,
                reportItemTipsItem.created_by,
                reportItemTipsItem.is_deleted,
                reportItemTipsItem.last_update_date,
                reportItemTipsItem.last_updated_by
        );
    }

    /**
     * Returns all tips of one section item, including ones flagged deleted. It returns null if
     * opening or querying throws.
     */
    public synchronized List<Report_Item_Tips> getReportItemTipsBySectionItemId(Long template_section_item_id) {
        List<Report_Item_Tips> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_TipsDao().queryBuilder()
                    .where(Report_Item_TipsDao.Properties.Template_section_item_id.eq(template_section_item_id))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    /**
     * Adds is_deleted = 0 to the section item filter, combined with AND; it returns null on
     * failure.
     */
    public synchronized List<Report_Item_Tips> getReportItemTipsBySectionItemIdAndIsDeleted(Long template_section_item_id) {
        List<Report_Item_Tips> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_TipsDao().queryBuilder()
                    .where(Report_Item_TipsDao.Properties.Template_section_item_id.eq(template_section_item_id),
                            Report_Item_TipsDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    /**
     * Overload for many section items: the ids are joined into a raw IN clause, for example [10,
     * 12] gives IN (10,12). deleteReportItemTipsData relies on it, and it returns null if the
     * query throws.
     */
    public synchronized List<Report_Item_Tips> getReportItemTipsBySectionItemId(List<Long> template_section_item_idList) {
        List<Report_Item_Tips> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_TipsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Report_Item_TipsDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", template_section_item_idList) + ")"))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    /**
     * Sync entry point for one section item. A null or empty model list leaves itemTipsIds empty,
     * but the delete step still runs and then selects every stored tip of the section item.
     */
    public synchronized void bulkInsertOrUpdate(List<ReportItemTipsModel> reportItemTipsList, Long sectionItemId) {
        List<Report_Item_Tips> insertList = new ArrayList<>();
        List<Report_Item_Tips> updateList = new ArrayList<>();
        List<Long> itemTipsIds = new ArrayList<>();
        List<ItemTipsMediaModel> itemTipMediaList = new ArrayList<>();
        if (reportItemTipsList != null && !reportItemTipsList.isEmpty()) {
            List<ReportItemTipsModel> noDuplicateList = removeDuplicateRecord(reportItemTipsList);
            // Read before any write, so matches and deletions are judged against rows stored
            // before this call.
            List<Report_Item_Tips> existsReportItemTipsItems = getReportItemTipsBySectionItemId(sectionItemId);
            for (ReportItemTipsModel reportItemTipsItem : noDuplicateList) {
                // Takes the first stored tip with the same item_tip_id. Example: a stored tip 7
                // with id 3, and incoming 7 and 8, give one update with key 3 and one insert with
                // key null.
                Optional<Report_Item_Tips> existingItemTips = StreamSupport.stream(existsReportItemTipsItems)
                        .filter(rit -> rit.getItem_tip_id() == (reportItemTipsItem.item_tip_id))
                        .findFirst();
                if (existingItemTips.isPresent()) {
                    updateList.add(setReportItemTips(reportItemTipsItem, existingItemTips.get().getId(), sectionItemId));
                } else {
                    insertList.add(setReportItemTips(reportItemTipsItem, null, sectionItemId));
                }
                itemTipsIds.add(reportItemTipsItem.item_tip_id);
                // Media from every tip, new or matched, are pooled into one list; a tip with null
                // or empty media adds nothing.
                if (reportItemTipsItem.item_tips_media != null && !reportItemTipsItem.item_tips_media.isEmpty()) {
                    itemTipMediaList.addAll(reportItemTipsItem.item_tips_media);
                }
            }
        }
        // Runs before the inserts, so the NOT IN query sees only rows stored before this call.
        // With ids [2, 7] and section item 10, tips of item 10 whose item_tip_id is neither 2 nor
        // 7 are removed together with their media. An empty id list yields NOT IN (), which SQLite
        // treats as true, so every tip of the section item is removed.
        deleteData(getItemTipsNotInItemTipsId(itemTipsIds, Collections.singletonList(sectionItemId)));
        if (!insertList.isEmpty()) {
            // New tips are written with flag true, and tips matched to a stored row are written
            // with flag false.
            databaseManager.bulkInsertOrUpdate(insertList, Report_Item_Tips.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Report_Item_Tips.class, false);
        }
        // Runs after the tip rows are written; it receives the pooled media of all tips and every
        // kept tip id.
        new ItemTipsMediaDBManager(databaseManager).bulkInsertOrUpdate(itemTipMediaList, itemTipsIds);
    }

    /**
     * Removes every tip of the given section items, including ones flagged deleted, plus their
     * media. This method is not synchronized itself, though the read it calls is. If that read
     * fails it returns null, and deleteData then does nothing.
     */
    public void deleteReportItemTipsData(List<Long> sectionItemIdList) {
        List<Report_Item_Tips> reportItemTips = getReportItemTipsBySectionItemId(sectionItemIdList);
        deleteData(reportItemTips);
    }

    /**
     * Dedupes by item_tip_id through a TreeSet sorted on that id; the first model seen for an id
     * is kept, so [8, 2, 8] gives [2, 8].
     */
    private synchronized List<ReportItemTipsModel> removeDuplicateRecord(List<ReportItemTipsModel> reportItemTipsList) {
        Set<ReportItemTipsModel> set = new TreeSet<>((obj1, obj2) -> Long.compare(obj1.item_tip_id, obj2.item_tip_id));
        set.addAll(reportItemTipsList);
        return new ArrayList<>(set);
    }

    /**
     * Builds two raw conditions joined by AND: item_tip_id NOT IN the first list, and
     * template_section_item_id IN the second. For example ([2, 7], [10]) gives NOT IN (2,7) and IN
     * (10). It returns null if the query throws.
     */
    public synchronized List<Report_Item_Tips> getItemTipsNotInItemTipsId(List<Long> itemTipsIds, List<Long> sectionItemIds) {
        List<Report_Item_Tips> query = null;
        try {
            databaseManager.openReadableDb();
            query = databaseManager.daoSession.getReport_Item_TipsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Report_Item_TipsDao.Properties.Item_tip_id.columnName + " NOT IN (" + TextUtils.join(",", itemTipsIds) + ")"),
                            new WhereCondition.StringCondition(Report_Item_TipsDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", sectionItemIds) + ")"))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return query;
    }

    /**
     * Deletes the media rows whose item_tip_id belongs to the given tips, then the tips
     * themselves, so no media row is left naming a removed tip. A null or empty list does nothing.
     */
    private void deleteData(List<Report_Item_Tips> itemTipsList) {
        if (itemTipsList != null && !itemTipsList.isEmpty()) {
            List<Long> itemTipIds = StreamSupport.stream(itemTipsList).map(Report_Item_Tips::getItem_tip_id).collect(Collectors.toList());
            if (itemTipIds != null && !itemTipIds.isEmpty()) {
                databaseManager.bulkDeleteIn(Item_Tips_Media.class, itemTipIds, Item_Tips_MediaDao.Properties.Item_tip_id);
                databaseManager.bulkDelete(itemTipsList, Report_Item_Tips.class);
            }
        }
    }
}
