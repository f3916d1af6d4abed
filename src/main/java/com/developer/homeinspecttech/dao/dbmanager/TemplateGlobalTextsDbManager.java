/*
 * Syncs the global texts of one template from incoming models into local storage and reads them
 * back. bulkInsertOrUpdate loads the stored rows for the template through
 * getTemplateGlobalTextsByTemplateId. It sorts each incoming model into an insert or an update
 * batch by matching template_global_text_id, and converts each model with setTemplateGlobalTexts.
 * It then calls DatabaseManager's delete, insert and update in that order. The options nested in
 * each model are collected along the way and passed to TemplateGlobalTextOptionDbManager with the
 * same id list.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.db.Template_Global_TextsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class TemplateGlobalTextsDbManager {
    private final DatabaseManager databaseManager;
    private TemplateGlobalTextsDbManager mInstance = null;

    public TemplateGlobalTextsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * The first call on this object builds a manager from its argument and keeps it. Later calls
     * on the same object return that manager and ignore the DatabaseManager they are given.
     */
    public synchronized TemplateGlobalTextsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateGlobalTextsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null id gives an entity for the insert batch. An existing row's id makes the entity point
     * at that stored row for the update batch.
     */
    private Template_Global_Texts setTemplateGlobalTexts(TemplateGlobalTextModel data, Long id) {
        return new Template_Global_Texts(id, Long.valueOf(data.template_global_text_id), Long.valueOf(data.template_id),
                data.global_text, Long.valueOf(data.company_id), data.create_date, Long.valueOf(data.created_by),
                data.update_date, Long.valueOf(data.updated_by), Integer.valueOf(data.is_deleted), data.uuid);
    }

    /**
     * Returns the matching rows sorted ascending by template_global_text_id, or null if the query
     * throws.
     */
    public synchronized List<Template_Global_Texts> getTemplateGlobalTextByTemplateGlobalTextId(List<Long> templateGlobalTextId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession
                    .getTemplate_Global_TextsDao()
                    .queryBuilder()
                    .where(Template_Global_TextsDao.Properties.Template_global_text_id.in(templateGlobalTextId))
                    .orderAsc(Template_Global_TextsDao.Properties.Template_global_text_id)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every stored row for the template, unsorted, or null if opening the database or the
     * query throws.
     */
    public synchronized List<Template_Global_Texts> getTemplateGlobalTextsByTemplateId(Long templateId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession
                    .getTemplate_Global_TextsDao()
                    .queryBuilder()
                    .where(
                            Template_Global_TextsDao.Properties.Template_id.eq(templateId)
                    )
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null or empty input skips the matching loop. bulkDelete still runs with an empty id list,
     * and the options manager still gets two empty lists.
     */
    public synchronized void bulkInsertOrUpdate(List<TemplateGlobalTextModel> reportIntroList, Long templateId) {
        List<Template_Global_Texts> updateRecords = new ArrayList<>();
        List<Template_Global_Texts> insertRecords = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<TemplateGlobalTextOptionsModel> templateGlobalTextOptionsModels = new ArrayList<>();
        if (reportIntroList != null && !reportIntroList.isEmpty()) {
            // The stored rows are read once before the loop, so every incoming item is matched
            // against this one snapshot.
            List<Template_Global_Texts> mDbRecords = getTemplateGlobalTextsByTemplateId(templateId);

            for (TemplateGlobalTextModel item : reportIntroList) {
                // This is a linear search for each item, so n incoming items against m stored rows
                // take up to n×m checks. For example, 20 items against 20 rows means up to 400
                // comparisons.
                Optional<Template_Global_Texts> oldRecord = StreamSupport.stream(mDbRecords)
                        .filter(r -> r.getTemplate_global_text_id() == item.template_global_text_id)
                        .findFirst();
                if (oldRecord.isPresent()) {
                    updateRecords.add(setTemplateGlobalTexts(item, oldRecord.get().getId()));
                } else {
                    insertRecords.add(setTemplateGlobalTexts(item, null));
                }
                // Every incoming id is recorded whether it was inserted or updated. The list sent
                // to bulkDelete and to the options manager therefore covers all texts in this
                // sync.
                ids.add(Long.valueOf(item.template_global_text_id));
                if (item.template_global_text_options != null && !item.template_global_text_options.isEmpty()) {
                    templateGlobalTextOptionsModels.addAll(item.template_global_text_options);
                }
            }
        }
        // The incoming ids and the single template id are the filter values for the
        // Template_global_text_id and Template_id properties. This runs before the insert and
        // update batches.
        databaseManager.bulkDelete(Template_Global_Texts.class, ids, Collections.singletonList(templateId),
                Template_Global_TextsDao.Properties.Template_global_text_id, Template_Global_TextsDao.Properties.Template_id);

        //Insert new records
        if (!insertRecords.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertRecords, Template_Global_Texts.class, true);
        }

        //Update old records
        if (!updateRecords.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateRecords, Template_Global_Texts.class, false);
        }
        //Start bulk insert for Template Global Text options
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(databaseManager);
        // A new options manager is built on the same DatabaseManager. Options are written only
        // after the texts themselves have been deleted, inserted and updated.
        templateGlobalTextOptionDbManager.bulkInsertOrUpdate(templateGlobalTextOptionsModels, ids);
    }
}
