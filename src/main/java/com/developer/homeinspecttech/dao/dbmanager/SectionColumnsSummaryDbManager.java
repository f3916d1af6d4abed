/*
 * Stores summary link rows that tie a section column to a template summary and an inspection
 * template. bulkInsertOrUpdateSectionColumnSummary is the sync step called by
 * SectionColumnDbManager. It dedupes models by section_column_summary_id, reads the stored rows of
 * the given section column ids, and matches on that id to split updates from inserts. It then
 * calls bulkDelete with the collected summary ids scoped to those column ids, and writes
 * afterwards. deleteSectionColumnSummaryByInspectionTemplateId clears rows by template id through
 * bulkDeleteIn.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Columns_SummaryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionColumnsSummaryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

public class SectionColumnsSummaryDbManager {

    private SectionColumnsSummaryDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public SectionColumnsSummaryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, creating it from the given DatabaseManager on the
     * first call; later calls ignore their argument.
     */
    public synchronized SectionColumnsSummaryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionColumnsSummaryDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * All linked ids come from the model. Only the local key is supplied: null for a new row, or
     * the stored row's id when section_column_summary_id matched.
     */
    private Section_Columns_Summary setSectionColumnsSummary(SectionColumnsSummaryModel mData, Long sectionColumnsSummaryId) {
        return new Section_Columns_Summary(
                sectionColumnsSummaryId,
                mData.section_column_summary_id,
                mData.section_column_id,
                mData.template_summary_id,
                mData.inspection_template_id,
                mData.created_by,
                mData.created_date,
                mData.updated_by,
                mData.updated_date,
                mData.is_deleted
        );
    }

    /**
     * Returns an empty list if the query throws. The column ids are joined into a raw IN clause,
     * for example [40, 41] gives IN (40,41).
     */
    public synchronized List<Section_Columns_Summary> getSectionColumnSummaryBySectionColumnIds(List<Long> sectionColumnIds) {
        List<Section_Columns_Summary> list = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getSection_Columns_SummaryDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Columns_SummaryDao.Properties.Section_column_id.columnName + " IN (" + TextUtils.join(",", sectionColumnIds) + ")"))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return list;
    }

    /**
     * section_column_id holds a list of column ids. A null or empty model list leaves ids empty,
     * but bulkDelete still runs with the column ids.
     */
    public synchronized void bulkInsertOrUpdateSectionColumnSummary(List<SectionColumnsSummaryModel> sectionColumnsSummaryList, List<Long> section_column_id) {
        List<Section_Columns_Summary> insertList = new ArrayList<>();
        List<Section_Columns_Summary> updateList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        if (sectionColumnsSummaryList != null && !sectionColumnsSummaryList.isEmpty()) {
            List<SectionColumnsSummaryModel> noDuplicateList = removeDuplicateRecord(sectionColumnsSummaryList);
            // Read before the delete and the writes, so matching uses only rows stored before this
            // call.
            List<Section_Columns_Summary> existingSectionColumnSummary = getSectionColumnSummaryBySectionColumnIds(section_column_id);
            for (SectionColumnsSummaryModel sectionColumnsSummaryModel : noDuplicateList) {
                boolean isMatched = false;
                if (existingSectionColumnSummary != null && !existingSectionColumnSummary.isEmpty()) {
                    for (Section_Columns_Summary existItem : existingSectionColumnSummary) {
                        // Example: a stored summary 300 under local id 9, and incoming 300 and
                        // 301. Summary 300 is updated with key 9, and 301 is inserted with key
                        // null.
                        if (sectionColumnsSummaryModel.section_column_summary_id == (existItem.getSection_column_summary_id())) {
                            isMatched = true;
                            updateList.add(setSectionColumnsSummary(sectionColumnsSummaryModel, existItem.getId()));
                            break;
                        }
                    }
                }
                if (!isMatched) {
                    insertList.add(setSectionColumnsSummary(sectionColumnsSummaryModel, null));
                }
                ids.add(sectionColumnsSummaryModel.section_column_summary_id);
            }
        }
        // Runs after matching and before the writes, so it sees only previously stored rows. It
        // receives the summary ids paired with Section_column_summary_id and the column ids paired
        // with Section_column_id.
        databaseManager.bulkDelete(Section_Columns_Summary.class, ids, section_column_id,
                Section_Columns_SummaryDao.Properties.Section_column_summary_id,
                Section_Columns_SummaryDao.Properties.Section_column_id
                );
        // New summaries are written with flag true, and matched ones with flag false.
        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Section_Columns_Summary.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Section_Columns_Summary.class, false);
        }
    }

    /**
     * Dedupes by section_column_summary_id through a TreeSet; the first model per id is kept, and
     * the output is sorted by that id.
     */
    private synchronized List<SectionColumnsSummaryModel> removeDuplicateRecord(List<SectionColumnsSummaryModel> sectionColumnsSummaryList) {
        Set<SectionColumnsSummaryModel> set = new TreeSet<>((obj1, obj2) -> Long.compare(obj1.section_column_summary_id, obj2.section_column_summary_id));
        set.addAll(sectionColumnsSummaryList);
        return new ArrayList<>(set);
    }

    /**
     * This method is not synchronized. It passes the template ids and the inspection_template_id
     * column to bulkDeleteIn, the same call the tips manager uses to drop media by tip id.
     */
    public void deleteSectionColumnSummaryByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        databaseManager.bulkDeleteIn(Section_Columns_Summary.class,inspectionTemplateIdList,Section_Columns_SummaryDao.Properties.Inspection_template_id);
    }
}
