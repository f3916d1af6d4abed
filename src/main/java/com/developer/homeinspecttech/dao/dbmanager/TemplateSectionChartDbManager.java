/*
 * Keeps the local greenDAO table of template section charts in step with the server, reaching the
 * session through a shared DatabaseManager. Server data comes in through bulkInsertOrUpdate, which
 * maps each SectionChartModel to an entity, inserts new rows, updates rows with Is_modified 0 and
 * leaves rows with Is_modified 1 alone. Local changes (add, edit, delete) set Is_modified to 1 and
 * then call EntityListDbManager.updateEntity for this entity type. The sync side reads flagged
 * rows, at most five at a time, or counts them, and updateSyncedSectionChart writes the server's
 * copy back over the local row. Most methods are synchronized on the instance.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_ChartDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TemplateSectionChartDbManager {
    private final DatabaseManager databaseManager;
    private TemplateSectionChartDbManager mInstance = null;

    public TemplateSectionChartDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }
    /**
     * Returns the instance cached on this object, creating it with the given manager on the first
     * call; later calls ignore the argument.
     */
    public synchronized TemplateSectionChartDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new TemplateSectionChartDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Copies every model field into a new entity under the given local id (null lets greenDAO
     * assign one on insert); the two trailing constructor values are always 0.
     */
    private Template_Section_Chart setSectionChart(SectionChartModel dataModel, Long id) {

        Template_Section_Chart templateSectionChart = new Template_Section_Chart(id,
                dataModel.template_section_chart_id,
                dataModel.inspection_template_id,
                dataModel.company_id,
                dataModel.parent_id,
                dataModel.template_section_id,
                dataModel.label,
                dataModel.media_type,
                dataModel.media_url,
                dataModel.media_thumbnail_url,
                dataModel.sort_order,
                dataModel.is_deleted,
                dataModel.create_date,
                dataModel.created_by,
                dataModel.updated_date,
                dataModel.updated_by,
                0,
                0);

        return templateSectionChart;
    }

    /**
     * Builds a raw SQL IN clause by joining the ids with commas, so ids 4 and 7 give "<column> IN
     * (4,7)". Deleted rows are not filtered out. Returns null if the query throws.
     */
    public synchronized List<Template_Section_Chart> getTemplateSectionChartByTemplateSectionIds(
            List<Long> templateSectionIds) {

        List<Template_Section_Chart> entity = null;
        try {
            databaseManager.openReadableDb();
            entity = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Template_Section_ChartDao.Properties.Template_section_id.columnName + " IN ("
                            + TextUtils.join(",", templateSectionIds) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Returns only non-deleted charts of the given section, matched on its server section id; null
     * if the query throws.
     */
    public synchronized List<Template_Section_Chart> getTemplateSectionChartByTemplateSection(
            Template_Section templateSection) {

        List<Template_Section_Chart> entity = null;
        try {
            entity = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder()
                    .where(Template_Section_ChartDao.Properties.Template_section_id.eq(templateSection.getTemplate_section_id()),
                            Template_Section_ChartDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }


    /**
     * Example: stored chart ids 10 (Is_modified 0) and 11 (Is_modified 1), incoming 10, 11, 13.
     * Row 10 is queued for update under its stored local id, 11 is skipped, 13 is queued for
     * insert, and the key list becomes 10, 11, 13.
     */
    public synchronized void bulkInsertOrUpdate(List<SectionChartModel> sectionMediaModelList, List<Long> templateSectionIds) {

        // Loaded once before the loop; each incoming model is matched against this list by server
        // chart id.
        List<Template_Section_Chart> activeTemplateSectionChartList = getTemplateSectionChartByTemplateSectionIds(templateSectionIds);

        List<Template_Section_Chart> updateentityRecordList = new ArrayList<>();
        List<Template_Section_Chart> insertEntityList = new ArrayList<>();
        // Set list with latest active entity Ids
        List<Long> activeEntityUniqueKeyList = new ArrayList<>();

        if (sectionMediaModelList != null && !sectionMediaModelList.isEmpty()) {

            // remove duplicate Entity
            sectionMediaModelList = removeDuplicateRecord(sectionMediaModelList);


            for (SectionChartModel latestEntity : sectionMediaModelList) {
                Optional<Template_Section_Chart> activeEntityRecord = StreamSupport.stream(activeTemplateSectionChartList)
                        .filter(r -> r.getTemplate_section_chart_id().equals(latestEntity.template_section_chart_id)).findFirst();

                // entity already exist in db then check modifed or not
                // if modifed then not update
                if (activeEntityRecord.isPresent()) {

                    // A row edited locally keeps its local values until its changes have been
                    // synced.
                    if (activeEntityRecord.get().getIs_modified() == 0) {
                        Template_Section_Chart templateSectionChart = setSectionChart(latestEntity, activeEntityRecord.get().getId());
                        updateentityRecordList.add(templateSectionChart);
                    }
                } else // entity is not is db then insert
                {
                    Template_Section_Chart templateSectionChart = setSectionChart(latestEntity, null);
                    insertEntityList.add(templateSectionChart);
                }
                // Added even for skipped rows, so locally modified rows count as still active.
                activeEntityUniqueKeyList.add(latestEntity.template_section_chart_id);
            }
        }

        // Runs even when the incoming list is null or empty, with an empty key list. It runs
        // before the inserts, so rows inserted below are not yet in the table when it runs.
        databaseManager.bulkDeleteNotINIsModify(Template_Section_Chart.class, activeEntityUniqueKeyList, templateSectionIds, 0,
                Template_Section_ChartDao.Properties.Template_section_chart_id, Template_Section_ChartDao.Properties.Template_section_id,
                Template_Section_ChartDao.Properties.Is_modified);


        if (!insertEntityList.isEmpty()) {
            databaseManager.daoSession.getTemplate_Section_ChartDao().insertInTx(insertEntityList);
        }

        if (!updateentityRecordList.isEmpty()) {
            databaseManager.daoSession.getTemplate_Section_ChartDao().updateInTx(updateentityRecordList);
        }
    }

    /**
     * The comparator treats models with equal chart ids as equal, and TreeSet.add keeps an element
     * already present. The first occurrence of each id wins, and the result is sorted by id: [5a,
     * 3, 5b] gives [3, 5a].
     */
    private synchronized List<SectionChartModel> removeDuplicateRecord(List<SectionChartModel> globalMediaModels) {
        Set<SectionChartModel> entitySet = new TreeSet<>((o1, o2) ->
                Long.compare(o1.template_section_chart_id, o2.template_section_chart_id));
        entitySet.addAll(globalMediaModels);
        return new ArrayList<>(entitySet);
    }

    /**
     * Does nothing for null. Afterwards the sync entity list is flagged for this type in both
     * branches.
     */
    public void manageDeleteSectionChartOffline(Template_Section_Chart templateSectionChart) {

        if (templateSectionChart != null) {
            // A server chart id of 0 is what addSectionChartOffline assigns, so the row is removed
            // outright.
            if (templateSectionChart.getTemplate_section_chart_id() == 0) {
                databaseManager.daoSession.getTemplate_Section_ChartDao().delete(templateSectionChart);
            } else {
                // A row with a server id is soft-deleted and flagged as modified, so it stays in
                // the table with both flags set.
                templateSectionChart.setIs_deleted(1);
                templateSectionChart.setIs_modified(1);
                databaseManager.daoSession.getTemplate_Section_ChartDao().update(templateSectionChart);
            }
            // Update EntityList for Sync flow
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section_Chart);
        }

    }

    /**
     * Returns the first non-deleted row matching the key chosen by getKeyToMatchRecordMedia, or
     * null when nothing matches or the query throws.
     */
    public synchronized Template_Section_Chart getSectionChartBySectionChart(Template_Section_Chart updateTemplateSectionChart) {
        try {
            Pair<Property, Long> objectSelectQuery = getKeyToMatchRecordMedia(updateTemplateSectionChart);
            List<Template_Section_Chart> entity = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder()
                    .where(objectSelectQuery.first.eq(objectSelectQuery.second),
                            Template_Section_ChartDao.Properties.Is_deleted.eq(0))
                    .list();
            if (entity != null && !entity.isEmpty()) {
                return entity.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows with server chart id 0 are found by their local primary key; all others by their server
     * chart id.
     */
    private Pair<Property, Long> getKeyToMatchRecordMedia(Template_Section_Chart updateTemplateSectionChart) {

        if (updateTemplateSectionChart.getTemplate_section_chart_id() == 0) {
            return new Pair<>(Template_Section_ChartDao.Properties.Id, updateTemplateSectionChart.getId());
        } else {
            return new Pair<>(Template_Section_ChartDao.Properties.Template_section_chart_id, updateTemplateSectionChart.getTemplate_section_chart_id());
        }
    }

    /**
     * Sort orders continue past maxSortOrder: with maxSortOrder 4 and three media items, the rows
     * get 5, 6 and 7. The user and company ids come from the stored user details.
     */
    public synchronized void addSectionChartOffline(Template_Section templateSection, List<MediaModel> mediaModels, int maxSortOrder) {

        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        int maxSortOrderId = maxSortOrder;
        List<Template_Section_Chart> templateSectionChartList = new ArrayList<>();
        for (MediaModel item : mediaModels) {
            Template_Section_Chart templateSectionChart;
            maxSortOrderId = maxSortOrderId + 1;
            // Server chart id and parent id are 0L and both date strings are empty. The current
            // user is set as creator and updater. The second-last value is 0 for media already
            // uploaded and 1 otherwise, and the last is fixed at 1.
            templateSectionChart = new Template_Section_Chart(null, 0L, templateSection.getInspection_template_id(), companyId, 0L
                    , templateSection.getTemplate_section_id(), item.getLabel(), item.getMediaType()
                    , item.getMedia_url(), item.getMedia_thumbnail_url(), maxSortOrderId
                    , 0, "", userId
                    , "", userId
                    , item.isUploaded() ? 0 : 1, 1);
            templateSectionChartList.add(templateSectionChart);
        }
        // All rows go in one transaction, and the sync entity list is flagged after that.
        databaseManager.daoSession.getTemplate_Section_ChartDao().insertInTx(templateSectionChartList);

        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section_Chart);

    }

    /**
     * Returns at most five rows with Is_modified 1. When isUploadRequiredCheck is true, only rows
     * with Upload_required 0 are returned. Returns null if the query throws.
     */
    public List<Template_Section_Chart> getModifiedSectionChart(boolean isUploadRequiredCheck) {
        List<Template_Section_Chart> sectionChartList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section_Chart> templateSectionChartQueryBuilder = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder();
            templateSectionChartQueryBuilder.where(Template_Section_ChartDao.Properties.Is_modified.eq(1));

            if (isUploadRequiredCheck) {
                templateSectionChartQueryBuilder.where(Template_Section_ChartDao.Properties.Upload_required.eq(0));
            }
            sectionChartList = templateSectionChartQueryBuilder.limit(5).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionChartList;
    }

    /**
     * Each model's template_section_chart_app_id is used as the local primary key. The row that
     * produced the upload is overwritten with the server's values, and its two trailing values
     * become 0 through setSectionChart.
     */
    public void updateSyncedSectionChart(List<SectionChartModel> sectionChartModelList) {

        List<Template_Section_Chart> updateSyncedSectionChartList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (sectionChartModelList != null && !sectionChartModelList.isEmpty()) {

                for (SectionChartModel item : sectionChartModelList) {

                    Template_Section_Chart templateSectionChart = setSectionChart(item, item.template_section_chart_app_id);
                    updateSyncedSectionChartList.add(templateSectionChart);
                }

                // All updates run in one transaction. A null or empty list writes nothing, and
                // exceptions are printed and swallowed.
                databaseManager.daoSession.getTemplate_Section_ChartDao().updateInTx(updateSyncedSectionChartList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every row with Is_modified 1, whatever its Upload_required value; returns 0 if the
     * query throws.
     */
    public long getModifiedSectionChartCount() {
        long sectionChart = 0;
        try {
            databaseManager.openReadableDb();
            sectionChart = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder()
                    .where(Template_Section_ChartDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionChart;
    }

    /**
     * Forces Is_modified to 1 before writing, so the change is picked up by
     * getModifiedSectionChart. Does nothing for null.
     */
    public synchronized void updateTemplateSectionChart(Template_Section_Chart templateSectionChart) {
        if (templateSectionChart != null) {
            databaseManager.openWritableDb();
            templateSectionChart.setIs_modified(1);
            databaseManager.daoSession.getTemplate_Section_ChartDao().update(templateSectionChart);

            // Update EntityList for Sync flow
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section_Chart);

        }

    }

    public void deleteTemplateSectionChartByInspectionTemplateId(List<Long> inspectionTemplateId) {
        // Hands the ids, the entity class and the Inspection_template_id property to
        // DatabaseManager.bulkDeleteIn.
        databaseManager.bulkDeleteIn(Template_Section_Chart.class, inspectionTemplateId, Template_Section_ChartDao.Properties.Inspection_template_id);
    }

    /**
     * Counts rows with both Is_modified 1 and Upload_required 1; returns 0 if the query throws.
     */
    public long getModifiedAndIsUploadRequiredTemplateSectionChartCount() {
        long sectionChartModifiedCount = 0;

        try {
            databaseManager.openReadableDb();
            sectionChartModifiedCount = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder()
                    .where(Template_Section_ChartDao.Properties.Is_modified.eq(1),
                            Template_Section_ChartDao.Properties.Upload_required.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionChartModifiedCount;
    }

    /**
     * Same filter as the count above but returns the rows with no limit, unlike the five-row batch
     * of getModifiedSectionChart; null if the query throws.
     */
    public List<Template_Section_Chart> getModifiedAndIsUploadRequiredTemplateSectionChart() {
        List<Template_Section_Chart> template_section_chart = null;
        try {
            databaseManager.openReadableDb();
            template_section_chart = databaseManager.daoSession.getTemplate_Section_ChartDao().queryBuilder().
                    where(Template_Section_ChartDao.Properties.Is_modified.eq(1),
                            Template_Section_ChartDao.Properties.Upload_required.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return template_section_chart;
    }
}
