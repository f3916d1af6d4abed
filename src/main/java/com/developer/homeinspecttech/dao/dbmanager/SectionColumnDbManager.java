/*
 * Syncs section column rows for a set of inspection templates and passes their summary links on to
 * SectionColumnsSummaryDbManager. bulkInsertOrUpdateTemplateSection dedupes models by
 * section_column_id and reads the stored columns of the given templates, sorted by sort_order. It
 * splits models into updates and inserts by matching that id, and pools every column's summaries.
 * It calls bulkDelete first for summaries and then for columns, each with the collected column ids
 * and the template ids, then writes the columns. It finally syncs the pooled summaries against the
 * collected column ids.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Section_Column;
import com.developer.homeinspecttech.dao.db.Section_ColumnDao;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Columns_SummaryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionColumnsModel;
import com.developer.homeinspecttech.model.report.SectionColumnsSummaryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

public class SectionColumnDbManager {

    private SectionColumnDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public SectionColumnDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, building it on the first call; later calls ignore
     * their argument.
     */
    public synchronized SectionColumnDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionColumnDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a model to an entity. Unlike the codebook and tip managers, section_id and
     * inspection_template_id come from the model. Only the local key is supplied: null for a new
     * row, or the matched stored row's id.
     */
    private Section_Column setSectionColumn(SectionColumnsModel sectionColumnsModel, Long id) {
        return new Section_Column(id, sectionColumnsModel.section_column_id,
                sectionColumnsModel.section_id,
                sectionColumnsModel.column_name,
                sectionColumnsModel.column_abbreviation,
                sectionColumnsModel.is_printable,
                sectionColumnsModel.company_id,
                sectionColumnsModel.create_date,
                sectionColumnsModel.created_by,
                sectionColumnsModel.last_update_date,
                sectionColumnsModel.last_updated_by,
                sectionColumnsModel.is_deleted,
                sectionColumnsModel.sort_order,
                sectionColumnsModel.inspection_template_id);
    }

    /**
     * Starts from an empty list, so a failing query returns an empty list rather than null. It
     * joins the template ids into an IN clause, for example [1, 2] gives IN (1,2), and orders rows
     * by sort_order ascending.
     */
    public synchronized List<Section_Column> getSectionColumnByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        List<Section_Column> list = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getSection_ColumnDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_ColumnDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")"))
                    .orderAsc(Section_ColumnDao.Properties.Sort_order)
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return list;
    }

    /**
     * A null or empty model list leaves ids empty, yet both bulkDelete calls and the summary sync
     * still run.
     */
    public synchronized void bulkInsertOrUpdateTemplateSection(List<SectionColumnsModel> sectionColumnsModelList, List<Long> inspection_template_id) {
        List<Section_Column> insertList = new ArrayList<>();
        List<Section_Column> updateList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<SectionColumnsSummaryModel> sectionColumns = new ArrayList<>();
        if (sectionColumnsModelList != null && !sectionColumnsModelList.isEmpty()) {
            List<SectionColumnsModel> noDuplicateList = removeDuplicateRecord(sectionColumnsModelList);
            // Stored columns of all listed templates are read before any write. A model matches a
            // stored row from any of those templates by section_column_id.
            List<Section_Column> existSectionColumnList = getSectionColumnByInspectionTemplateId(inspection_template_id);

            for (SectionColumnsModel sectionColumnsModel : noDuplicateList) {
                boolean isMatched = false;
                if (existSectionColumnList != null && !existSectionColumnList.isEmpty()) {
                    for (Section_Column existItem : existSectionColumnList) {
                        // Example: a stored column 40 with local id 6, and incoming 40 and 41.
                        // Column 40 is updated under key 6, and 41 is inserted with key null.
                        if (sectionColumnsModel.section_column_id == (existItem.getSection_column_id())) {
                            isMatched = true;
                            updateList.add(setSectionColumn(sectionColumnsModel, existItem.getId()));
                            break;
                        }
                    }
                }

                if (!isMatched) {
                    insertList.add(setSectionColumn(sectionColumnsModel, null));
                }
                ids.add(sectionColumnsModel.section_column_id);
                // Summaries from all columns go into one list, so the summary manager dedupes them
                // across columns by section_column_summary_id.
                if (sectionColumnsModel.section_columns_summaries != null && !sectionColumnsModel.section_columns_summaries.isEmpty()) {
                    sectionColumns.addAll(sectionColumnsModel.section_columns_summaries);
                }
            }
        }
        /* Delete Section Column Summary For inspection Template */
        databaseManager.bulkDelete(Section_Columns_Summary.class, ids, inspection_template_id,
                Section_Columns_SummaryDao.Properties.Section_column_id,
                Section_Columns_SummaryDao.Properties.Inspection_template_id);

        /* START - Delete old Column*/
        databaseManager.bulkDelete(Section_Column.class, ids, inspection_template_id,
                Section_ColumnDao.Properties.Section_column_id,
                Section_ColumnDao.Properties.Inspection_template_id);
        /* END - Delete old Column */

        if (!insertList.isEmpty()) {
            // Column writes follow both delete calls, so those deletes only see rows stored before
            // this sync. Flag true is used for new rows and false for matched rows.
            databaseManager.bulkInsertOrUpdate(insertList, Section_Column.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Section_Column.class, false);
        }

        // Called last, once the column rows are written. It matches the pooled summaries against
        // the stored summaries of the collected column ids.
        new SectionColumnsSummaryDbManager(databaseManager).bulkInsertOrUpdateSectionColumnSummary(sectionColumns, ids);
    }

    /**
     * Dedupes by section_column_id with a TreeSet; the first model per id survives, and the result
     * is ordered by that id ascending.
     */
    private synchronized List<SectionColumnsModel> removeDuplicateRecord(List<SectionColumnsModel> sectionColumnsList) {
        Set<SectionColumnsModel> set = new TreeSet<>((obj1, obj2) -> Long.compare(obj1.section_column_id, obj2.section_column_id));
        set.addAll(sectionColumnsList);
        return new ArrayList<>(set);
    }
}
