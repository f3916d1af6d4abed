/*
 * Reads and writes section item status rows through the greenDAO session held by a shared
 * DatabaseManager, keyed mostly by template section item id. Server models arrive through
 * bulkInsertOrUpdate, which removes duplicates and matches them against the rows already stored
 * for the same template items. Rows still flagged as locally modified are skipped there, so local
 * edits survive a refresh. Locally edited rows are saved through updateSectionItemStatusOffline
 * and later found through the is_modified queries. After a sync, updateSyncedSectionItemStatus
 * overwrites them with the server's copy. Most methods are synchronized on this object, open the
 * database before querying, and print and swallow exceptions rather than throw.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class SectionItemStatusDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Per-object cache used only by getInstance; it is an instance field, so each manager keeps
     * its own cached copy.
     */
    private SectionItemStatusDbManager mInstance = null;

    public SectionItemStatusDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager on the first call and returns that same object on later calls on this
     * instance; the argument is ignored once the cache is filled.
     */
    public synchronized SectionItemStatusDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionItemStatusDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies every model field into a new entity, using the given value as the local row id: an
     * existing row's id makes the later write replace that row, and null marks a row to insert.
     * Three positions are filled with zero constants rather than taken from the model.
     */
    private Section_Item_Status setSectionItemStatus(SectionItemStatusesModel sectionItemStatusesModel, Long sectionItemStatusAppId) {

        return new Section_Item_Status(sectionItemStatusAppId, sectionItemStatusesModel.section_item_status_id, sectionItemStatusesModel.template_section_item_id,
                sectionItemStatusesModel.section_column_id, sectionItemStatusesModel.section_id, sectionItemStatusesModel.column_name,
                sectionItemStatusesModel.column_abbreviation, sectionItemStatusesModel.is_printable, sectionItemStatusesModel.company_id,
                sectionItemStatusesModel.create_date, sectionItemStatusesModel.created_by, sectionItemStatusesModel.last_update_date,
                sectionItemStatusesModel.last_updated_by, sectionItemStatusesModel.is_set, sectionItemStatusesModel.is_required_comment,
                sectionItemStatusesModel.is_multi_select, sectionItemStatusesModel.is_deleted, sectionItemStatusesModel.sort_order,
                sectionItemStatusesModel.is_main_column, sectionItemStatusesModel.associate_column, 0L, 0L, sectionItemStatusesModel.is_exclude_type_status,
                sectionItemStatusesModel.is_defect_type_status, sectionItemStatusesModel.is_not_inspect_present_type_status,
                sectionItemStatusesModel.color_code, sectionItemStatusesModel.parent_section_column_id, 0, sectionItemStatusesModel.is_inspected_type);
    }

    /**
     * Returns all rows, deleted ones included, for the given template item ids, sorted by sort
     * order. The IN list is built by joining the ids with commas. Any exception, such as a null
     * list, leaves the result null.
     */
    public synchronized List<Section_Item_Status> getSection_Item_StatusBySectionItemId(List<Long> sectionItemIds) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Template_section_item_id.columnName
                            + " IN (" + TextUtils.join(",", sectionItemIds) + ")"))
                    .orderAsc(Section_Item_StatusDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }


    /**
     * Like the previous lookup but skips deleted rows and the section's excluded columns. It
     * returns an empty list, not null, when the query fails.
     */
    public synchronized List<Section_Item_Status> getSectionItemStatusBySectionItemIdANDSectionColumnId(List<Long> templateSectionItemIds, Template_Section section) {
        List<Section_Item_Status> section_item_statuses = new ArrayList<>();
        try {
            databaseManager.openReadableDb();

            List<String> listString = new ArrayList<>();
            // The section's excluded-column text is split on commas, with spaces around each comma
            // removed. For example, "3, 7 ,9" gives ["3","7","9"]. A null section or blank text
            // leaves the exclusion list empty.
            if (section != null && section.getEx_section_columns() != null && !section.getEx_section_columns().isEmpty()) {
                listString = new ArrayList<>(Arrays.asList(section.getEx_section_columns().split("\\s*,\\s*")));
            }
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Template_section_item_id.columnName
                                    + " IN (" + TextUtils.join(",", templateSectionItemIds) + ")"),
                            Section_Item_StatusDao.Properties.Section_column_id.notIn(listString), Section_Item_StatusDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Section_Item_StatusDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * Non-deleted rows for a single template item, in no set order; null on failure.
     */
    public synchronized List<Section_Item_Status> getSectionItemStatusBySectionItemId(Long templateSectionItemId) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder()
                    .where(Section_Item_StatusDao.Properties.Template_section_item_id.eq(templateSectionItemId), Section_Item_StatusDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * Merges server models into local storage for the given template item ids. Incoming rows that
     * match a stored row by status id overwrite it under its local id. Matches whose stored row is
     * flagged modified are left untouched. Unmatched rows are queued for insert.
     */
    public synchronized void bulkInsertOrUpdate(List<SectionItemStatusesModel> sectionItemStatusesModels, List<Long> templateSectionItemId) {
        List<Section_Item_Status> statusList = new ArrayList<>();
        List<Section_Item_Status> statusList2 = new ArrayList<>();
        List<Long> section_item_status_List = new ArrayList<Long>();

        // With a null or empty model list, nothing is queued, but bulkDelete below still runs with
        // an empty status id list.
        if (sectionItemStatusesModels != null && !sectionItemStatusesModels.isEmpty()) {
            sectionItemStatusesModels = removeDuplicateRecord(sectionItemStatusesModels);
            // Loads every stored row for these template items, deleted ones included, so server
            // rows that were deleted locally are still matched rather than inserted again.
            List<Section_Item_Status> section_item_status_dbList = getSection_Item_StatusBySectionItemId(templateSectionItemId);
            for (SectionItemStatusesModel sectionItemStatusesModel : sectionItemStatusesModels) {
                Optional<Section_Item_Status> existingStatus = StreamSupport.stream(section_item_status_dbList)
                        .filter(x -> x.getSection_item_status_id() == sectionItemStatusesModel.section_item_status_id)
                        .findFirst();
                if (existingStatus.isPresent()) {
                    // An is_modified value of 0 means the row has no pending local edit, so the
                    // server copy may replace it.
                    if (existingStatus.get().getIs_modified() == 0) {
                        statusList.add(setSectionItemStatus(sectionItemStatusesModel, existingStatus.get().getId()));
                    }
                } else {
                    statusList2.add(setSectionItemStatus(sectionItemStatusesModel, null));
                }
                // Every incoming id is recorded here, including ones skipped for local edits, so
                // bulkDelete receives the full server id set.
                section_item_status_List.add(sectionItemStatusesModel.section_item_status_id);
            }
        }
        // Runs before the writes, so the insert and update calls below see whatever bulkDelete
        // leaves behind.
        databaseManager.bulkDelete(Section_Item_Status.class, section_item_status_List, templateSectionItemId, Section_Item_StatusDao.Properties.Section_item_status_id, Section_Item_StatusDao.Properties.Template_section_item_id);
        if (!statusList2.isEmpty())
            databaseManager.bulkInsertOrUpdate(statusList2, Section_Item_Status.class, true);
        if (!statusList.isEmpty())
            databaseManager.bulkInsertOrUpdate(statusList, Section_Item_Status.class, false);

    }

    /**
     * The comparator treats models with equal section_item_status_id as equal. TreeSet.addAll
     * therefore keeps the first model seen for each id and drops later ones. The returned list is
     * sorted by id ascending: ids [5, 2, 5] give [2, 5], where the 5 is the first one in the
     * input.
     */
    private synchronized List<SectionItemStatusesModel> removeDuplicateRecord(List<SectionItemStatusesModel> sectionItemStatusesModels) {
        // Keeps one model per section_item_status_id
        Set<SectionItemStatusesModel> set = new TreeSet<>((SectionItemStatusesModel competitor1, SectionItemStatusesModel competitor2) ->
                Long.compare(competitor1.section_item_status_id, competitor2.section_item_status_id));
        set.addAll(sectionItemStatusesModels);
        return new ArrayList<SectionItemStatusesModel>(set);
    }

    /**
     * Rows that are set, not deleted, and outside the section's excluded columns, for the given
     * template items. No ordering is applied, and the result is null on failure.
     */
    public synchronized List<Section_Item_Status> getSectionItemStatus(List<Long> templateSectionItemIds, Template_Section section) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            List<String> listString = new ArrayList<>();
            if (section != null && section.getEx_section_columns() != null && !section.getEx_section_columns().isEmpty()) {
                listString = new ArrayList<>(Arrays.asList(section.getEx_section_columns().split("\\s*,\\s*")));
            }
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(Section_Item_StatusDao.Properties.Template_section_item_id.in(templateSectionItemIds), Section_Item_StatusDao.Properties.Is_set.eq(1), Section_Item_StatusDao.Properties.Section_column_id.notIn(listString), Section_Item_StatusDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * True when at least one defect-type status is set on a non-deleted row in the given items,
     * outside excluded columns. False when there is none or the query throws.
     */
    public synchronized boolean isDefectTypeStatusSelected(List<Long> templateSectionItemIds, Template_Section section) {
        try {
            databaseManager.openReadableDb();
            List<String> listString = new ArrayList<>();
            if (section != null && section.getEx_section_columns() != null && !section.getEx_section_columns().isEmpty()) {
                listString = new ArrayList<>(Arrays.asList(section.getEx_section_columns().split("\\s*,\\s*")));
            }
            List<Section_Item_Status> section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(Section_Item_StatusDao.Properties.Template_section_item_id.in(templateSectionItemIds), Section_Item_StatusDao.Properties.Is_defect_type_status.eq(1), Section_Item_StatusDao.Properties.Is_set.eq(1), Section_Item_StatusDao.Properties.Section_column_id.notIn(listString), Section_Item_StatusDao.Properties.Is_deleted.eq(0)).list();
            if (section_item_statuses != null && !section_item_statuses.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Set rows that require a comment, for a list of template item ids. This query does not filter
     * on is_deleted, so deleted rows can appear. Null on failure.
     */
    public synchronized List<Section_Item_Status> getSectionItemStatusAndIsRequiredComment(List<Long> sectionItemIds) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Template_section_item_id.columnName
                                    + " IN (" + TextUtils.join(",", sectionItemIds) + ")"),
                            new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Is_set.columnName + " = " + 1),
                            new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Is_required_comment.columnName + " = " + 1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * The same set-and-requires-comment filter as the list overload, applied to one template item
     * id; deleted rows are not excluded.
     */
    public synchronized List<Section_Item_Status> getSectionItemStatusAndIsRequiredComment(Long templateSectionItemId) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder()
                    .where(Section_Item_StatusDao.Properties.Template_section_item_id.eq(templateSectionItemId),
                            Section_Item_StatusDao.Properties.Is_set.eq(1),
                            Section_Item_StatusDao.Properties.Is_required_comment.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * Saves locally edited rows in one transaction, then tells EntityListDbManager that the
     * Section_Item_Status entity changed. A null or empty list does nothing. This method has no
     * try block, so errors reach the caller.
     */
    public synchronized void updateSectionItemStatusOffline(List<Section_Item_Status> list) {
        if (list != null && !list.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getSection_Item_StatusDao().updateInTx(list);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Status);
        }
    }

    /**
     * Every row whose is_modified flag is 1, across all template items; null on failure.
     */
    public synchronized List<Section_Item_Status> getModifiedSectionItemStatus() {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(Section_Item_StatusDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;
    }

    /**
     * Writes server-returned models back over the local rows named by their
     * section_item_status_app_id. It uses update, so a model whose app id matches no row does not
     * create one. This method is not synchronized, unlike the others, and its errors are printed
     * and swallowed.
     */
    public void updateSyncedSectionItemStatus(List<SectionItemStatusesModel> sectionItemStatusesModels) {

        List<Section_Item_Status> section_item_statuses = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (sectionItemStatusesModels != null && !sectionItemStatusesModels.isEmpty()) {
                for (SectionItemStatusesModel sectionItemStatusesModel : sectionItemStatusesModels) {

                    section_item_statuses.add(setSectionItemStatus(sectionItemStatusesModel, sectionItemStatusesModel.section_item_status_app_id));
                }
                databaseManager.daoSession.getSection_Item_StatusDao().updateInTx(section_item_statuses);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Modified rows restricted to the given template item ids; null on failure.
     */
    public synchronized List<Section_Item_Status> getModifiedSectionItemStatusBySectionItemId(List<Long> templateSectionItemId) {
        List<Section_Item_Status> section_item_statuses = null;
        try {
            databaseManager.openReadableDb();
            section_item_statuses = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(Section_Item_StatusDao.Properties.Template_section_item_id.in(templateSectionItemId), Section_Item_StatusDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return section_item_statuses;

    }

    /**
     * Counts modified rows without calling openReadableDb first, so it relies on the session
     * having been opened by an earlier call. It returns 0 on failure.
     */
    public synchronized long getModifiedSectionItemStatusCount() {
        long count = 0;
        try {
            count = databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(Section_Item_StatusDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Set, non-deleted rows in one column for the given template items. This method is not
     * synchronized and opens no database before querying. It returns null on failure.
     */
    public List<Section_Item_Status> getSectionItemStatusByTemplateSectionItemIdsAndSectionColumnIdAndIsSet(List<Long> templateSectionItemIds, Long columnId) {
        try {
            return databaseManager.daoSession.getSection_Item_StatusDao().queryBuilder().where(new WhereCondition.StringCondition(Section_Item_StatusDao.Properties.Template_section_item_id.columnName
                            + " IN (" + TextUtils.join(",", templateSectionItemIds) + ")"),
                    Section_Item_StatusDao.Properties.Section_column_id.eq(columnId),
                    Section_Item_StatusDao.Properties.Is_set.eq(1),
                    Section_Item_StatusDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}
