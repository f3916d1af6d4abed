/*
 * Syncs template headings for a set of inspection templates, and reads or deletes them by template
 * id. bulkInsertOrUpdateTemplateHeading first collapses incoming models that share an option_id
 * with removeDuplicateRecord. It then matches each model against the stored headings by option_id
 * to build insert and update batches, and calls DatabaseManager's delete, insert and update in
 * that order. deleteTemplateHeadingByInspectionTemplateId removes the headings of whole templates
 * in one call.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_HeadingDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateHeadingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class TemplateHeadingDbManager {
    private final DatabaseManager databaseManager;
    private TemplateHeadingDbManager mInstance = null;

    public TemplateHeadingDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * The first call on this object creates and keeps a manager. Later calls return it and ignore
     * their argument.
     */
    public synchronized TemplateHeadingDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateHeadingDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Pass null as id for a new heading, or the stored row's id so the entity targets that row in
     * the update batch.
     */
    public Template_Heading setTemplateHeading(TemplateHeadingModel data, Long id) {
        return new Template_Heading(
                id, Long.valueOf(data.option_id), Long.valueOf(data.inspection_template_id), data.title, data.icon_url, data.replacement_text
        );
    }

    /**
     * Returns headings whose inspection_template_id is in the list, or null if the query throws.
     */
    public synchronized List<Template_Heading> getTemplateHeadingByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getTemplate_HeadingDao()
                    .queryBuilder()
                    .where(
                            Template_HeadingDao.Properties.Inspection_template_id.in(inspectionTemplateIdList)
                    ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void bulkInsertOrUpdateTemplateHeading(List<TemplateHeadingModel> templateHeadingModelList, List<Long> inspectionTemplateId) {
        List<Template_Heading> updateRecords = new ArrayList<>();
        List<Template_Heading> insertRecords = new ArrayList<>();
        List<Long> deleteTemplateHeadingById = new ArrayList<>();

        if (templateHeadingModelList != null && !templateHeadingModelList.isEmpty()) {
            // Duplicates are removed before matching, so one option_id can never yield two
            // entities in the same batch.
            templateHeadingModelList = removeDuplicateRecord(templateHeadingModelList);
            List<Template_Heading> templateHeadings = getTemplateHeadingByInspectionTemplateId(inspectionTemplateId);
            for (TemplateHeadingModel templateHeadingModel : templateHeadingModelList) {
                Optional<Template_Heading> oldRecord = StreamSupport
                        .stream(templateHeadings)
                        .filter(r -> r.getOption_id() == templateHeadingModel.option_id)
                        .findFirst();
                if (oldRecord.isPresent()) {
                    updateRecords.add(setTemplateHeading(templateHeadingModel, oldRecord.get().getId()));
                } else {
                    insertRecords.add(setTemplateHeading(templateHeadingModel, null));
                }
                // Option ids of all kept models, inserted or updated, are collected. They go to
                // bulkDelete together with the whole inspectionTemplateId list.
                deleteTemplateHeadingById.add(Long.valueOf(templateHeadingModel.option_id));
            }
        }

        databaseManager.bulkDelete(Template_Heading.class, deleteTemplateHeadingById, inspectionTemplateId,
                Template_HeadingDao.Properties.Option_id, Template_HeadingDao.Properties.Inspection_template_id);

        //Insert new records
        if (!insertRecords.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertRecords, Template_Heading.class, true);
        }

        //Update old records
        if (!updateRecords.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateRecords, Template_Heading.class, false);
        }
    }

    private synchronized List<TemplateHeadingModel> removeDuplicateRecord(List<TemplateHeadingModel> values) {
        // Records with the same option_id collapse into one
        Set<TemplateHeadingModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.option_id, o2.option_id));
        // The TreeSet keeps the first model it sees for each option_id, because the comparator
        // treats later ones as equal and add does not replace them. For example, [A(5), B(3),
        // C(5)] becomes [B(3), A(5)], so the list also comes out sorted ascending by option_id.
        set.addAll(values);
        return new ArrayList<>(set);
    }

    /**
     * Hands the template id list and the Inspection_template_id property to bulkDeleteIn. Unlike
     * the delete in the sync method, no option ids are passed.
     */
    public void deleteTemplateHeadingByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        databaseManager.bulkDeleteIn(Template_Heading.class, inspectionTemplateIdList,
                Template_HeadingDao.Properties.Inspection_template_id);
    }
}
