/*
 * Keeps the local template-recommendation table in step with server data for a set of inspection
 * templates. It also finds single recommendations by server id, by local key, by parent, or from
 * an item comment recommendation that points at one. The bulk sync path dedupes incoming models by
 * server id, inserts new ones, updates stored ones not modified on the device, and can delete
 * unmodified rows the server no longer sends. It then passes every nested item comment
 * recommendation to ItemCommentRecommendationDbManager. deleteData, used by both the sync and
 * deleteTemplateRecommendations, removes the unmodified item comment recommendations of the rows
 * before removing the rows themselves.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import androidx.core.util.Pair;

import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_RecommendationDao;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_RecommendationDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.report.TemplateRecommendationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;

public class TemplateRecommendationDbManager {
    private final DatabaseManager databaseManager;
    /**
     * Held on each manager object rather than statically; filled by getInstance.
     */
    private TemplateRecommendationDbManager mInstance = null;

    public TemplateRecommendationDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call on this object; later calls return it and
     * ignore their argument.
     */
    synchronized public TemplateRecommendationDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateRecommendationDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies the model into an entity with the given local key (null for a new row), passing 0 for
     * the two arguments before the reinspect id.
     */
    public Template_Recommendation setTemplateRecommendation(TemplateRecommendationModel templateRecommendationModel, Long id) {
        return new Template_Recommendation(id, templateRecommendationModel.template_recommendation_id, templateRecommendationModel.title, templateRecommendationModel.desc, templateRecommendationModel.inspection_template_id, templateRecommendationModel.parent_id, templateRecommendationModel.company_id, templateRecommendationModel.icon_url, templateRecommendationModel.color_code, templateRecommendationModel.sort_order, templateRecommendationModel.create_date, templateRecommendationModel.created_by, templateRecommendationModel.last_update_date, templateRecommendationModel.last_updated_by, templateRecommendationModel.is_deleted, 0, 0, templateRecommendationModel.reinspect_main_template_recommendation_id);
    }

    synchronized public List<Template_Recommendation> getTemplateRecommendationsByTemplateId(List<Long> inspectionTemplateId) {
        // Starts as an empty list, so a failed query returns empty rather than null, which keeps
        // the sync path's stream over the result from failing.
        List<Template_Recommendation> templateRecommendationsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            // All rows of the templates, modified or not, ordered by sort order.
            templateRecommendationsList = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(Template_RecommendationDao.Properties.Inspection_template_id.in(inspectionTemplateId)).orderAsc(Template_RecommendationDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateRecommendationsList;
    }

    synchronized public List<Template_Recommendation> getTemplateRecommendationsByTemplateIdAndIsModified(List<Long> inspectionTemplateId) {
        List<Template_Recommendation> templateRecommendationsList = null;
        try {
            databaseManager.openReadableDb();
            // Only rows with is_modified 0; gives null on failure, unlike the method above.
            templateRecommendationsList = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(Template_RecommendationDao.Properties.Inspection_template_id.in(inspectionTemplateId), Template_RecommendationDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateRecommendationsList;
    }

    synchronized public List<Template_Recommendation> getTemplateRecommendationsNotInTemplateRecommendationId(List<Long> templateRecommendationIdList, List<Long> inspectionTemplateId) {
        List<Template_Recommendation> templateRecommendationsList = null;
        try {
            databaseManager.openReadableDb();
            // Stored, unmodified rows of these templates whose server id is absent from the list
            // just received, which are the rows the sync may delete.
            templateRecommendationsList = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(Template_RecommendationDao.Properties.Template_recommendation_id.notIn(templateRecommendationIdList), Template_RecommendationDao.Properties.Inspection_template_id.in(inspectionTemplateId), Template_RecommendationDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateRecommendationsList;
    }

    synchronized public void bulkInsertOrUpdateTemplateRecommendation(List<TemplateRecommendationModel> templateRecommendationModelList, List<Long> inspectionTemplateId, boolean performDelete) {
        List<Template_Recommendation> updateTemplateRecommendationList = new ArrayList<>();
        List<Template_Recommendation> insertTemplateRecommendationList = new ArrayList<>();
        List<Long> templateRecommendationIds = new ArrayList<>();
        List<ItemCommentRecommendationModel> itemCommentRecommendationModelList = new ArrayList<>();
        if (templateRecommendationModelList != null && !templateRecommendationModelList.isEmpty()) {
            // Keeps the first model for each server id, ordered by id.
            List<TemplateRecommendationModel> copyOfTemplateRecommendationModel = removeDuplicateRecord(templateRecommendationModelList);
            List<Template_Recommendation> templateRecommendations = getTemplateRecommendationsByTemplateId(inspectionTemplateId);
            for (TemplateRecommendationModel recommendationModel : copyOfTemplateRecommendationModel) {
                // Matched on server id among all stored rows of the templates, including rows
                // modified on the device.
                Optional<Template_Recommendation> optionalTemplateRecommendation = StreamSupport.stream(templateRecommendations).filter(f -> f.getTemplate_recommendation_id() == recommendationModel.template_recommendation_id).findFirst();
                Template_Recommendation templateRecommendation;
                if (optionalTemplateRecommendation.isPresent()) {
                    // A row modified on the device gets no update. Its id is still recorded below,
                    // so the delete step keeps it, and its nested item comment recommendations are
                    // still collected.
                    if (optionalTemplateRecommendation.get().getIs_modified() == 0) {
                        templateRecommendation = setTemplateRecommendation(recommendationModel, optionalTemplateRecommendation.get().getId());
                        updateTemplateRecommendationList.add(templateRecommendation);
                    }
                } else {
                    templateRecommendation = setTemplateRecommendation(recommendationModel, null);
                    insertTemplateRecommendationList.add(templateRecommendation);
                }
                templateRecommendationIds.add(recommendationModel.template_recommendation_id);
                // Children are gathered from every model kept after deduping, whether it was
                // queued for insert, queued for update or skipped.
                if (recommendationModel.item_comment_recommendation != null && !recommendationModel.item_comment_recommendation.isEmpty()) {
                    itemCommentRecommendationModelList.addAll(recommendationModel.item_comment_recommendation);
                }
            }
        }
        if (performDelete) {
            // Runs before the insert and update batches, against rows already stored; for example,
            // stored unmodified ids 1, 2 and 3 with received ids 2, 3 and 4 delete row 1.
            List<Template_Recommendation> templateRecommendationList = getTemplateRecommendationsNotInTemplateRecommendationId(templateRecommendationIds, inspectionTemplateId);
            deleteData(templateRecommendationList);
        }

        if (!insertTemplateRecommendationList.isEmpty()) {
            // The flag is true for inserts and false for updates.
            databaseManager.bulkInsertOrUpdate(insertTemplateRecommendationList, Template_Recommendation.class, true);
        }
        if (!updateTemplateRecommendationList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateTemplateRecommendationList, Template_Recommendation.class, false);
        }
        if (!itemCommentRecommendationModelList.isEmpty()) {
            // Called only when at least one child was collected, with every received
            // recommendation id and true; when no model has children, this step is skipped
            // entirely.
            new ItemCommentRecommendationDbManager(this.databaseManager).bulkInsertOrUpdate(itemCommentRecommendationModelList, templateRecommendationIds, true);
        }
    }

    synchronized private List<TemplateRecommendationModel> removeDuplicateRecord(List<TemplateRecommendationModel> templateRecommendationModelList) {
        // Entries with the same recommendation id compare as equal, so the set drops them
        Set<TemplateRecommendationModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.template_recommendation_id, o2.template_recommendation_id));

        // The first model for each id wins, so the nested item comment recommendations of a later
        // duplicate are dropped as well.
        set.addAll(templateRecommendationModelList);

        return new ArrayList<>(set);
    }

    /**
     * Removes the unmodified recommendations of the given templates, together with their
     * unmodified item comment recommendations.
     */
    void deleteTemplateRecommendations(List<Long> InspectionTemplateIds) {
        deleteData(getTemplateRecommendationsByTemplateIdAndIsModified(InspectionTemplateIds));
    }

    private void deleteData(List<Template_Recommendation> templateRecommendationList) {
        if (templateRecommendationList != null && !templateRecommendationList.isEmpty()) {
            // Server ids of the rows being removed, used to find their children.
            List<Long> deletedTemplateRecommendationIdList = StreamSupport.stream(templateRecommendationList).map(m -> m.getTemplate_recommendation_id()).collect(Collectors.toList());
            if (!deletedTemplateRecommendationIdList.isEmpty()) {
                // Children are deleted first: item comment recommendations pointing at these
                // server ids, passed with the value 0 and the is-modified column. The
                // recommendation rows themselves are deleted after them.
                databaseManager.bulkDeleteInIsModify(Item_Comment_Recommendation.class, deletedTemplateRecommendationIdList, 0, Item_Comment_RecommendationDao.Properties.Template_recommendation_id, Item_Comment_RecommendationDao.Properties.Is_modified);
                databaseManager.bulkDelete(templateRecommendationList, Template_Recommendation.class);
            }
        }
    }

    synchronized public Template_Recommendation getTemplateRecommendationsFromParentId(Long parentId, Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();
            // Returns the first row with this parent in this template, or null.
            List<Template_Recommendation> templateRecommendations = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(Template_RecommendationDao.Properties.Parent_id.eq(parentId), Template_RecommendationDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
            if (templateRecommendations != null && !templateRecommendations.isEmpty()) {
                return templateRecommendations.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment_Recommendation templateRecommendation) {
        // A recommendation server id of 0 means the item points at an unsynced recommendation, so
        // its template_recommendation_app_id is matched against the local key; for example, id 0
        // with app id 42 queries Id = 42.
        return templateRecommendation.getTemplate_recommendation_id() == 0 ? new Pair<>(Template_RecommendationDao.Properties.Id, templateRecommendation.getTemplate_recommendation_app_id()) : new Pair<>(Template_RecommendationDao.Properties.Template_recommendation_id, templateRecommendation.getTemplate_recommendation_id());
    }

    synchronized public Template_Recommendation getTemplateRecommendationByItemCommentRecommendation(Item_Comment_Recommendation itemCommentRecommendation) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemCommentRecommendation);
            List<Template_Recommendation> templateRecommendations = null;
            if (keyToMatchRecord.first != null) {
                // Also requires is_deleted 0, so rows with is_deleted set are never returned.
                templateRecommendations = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(keyToMatchRecord.first.eq(keyToMatchRecord.second), Template_RecommendationDao.Properties.Is_deleted.eq(0)).list();
            }
            if (templateRecommendations != null && !templateRecommendations.isEmpty()) {
                return templateRecommendations.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Template_Recommendation data) {
        // Same choice as the item-based overload, using this entity's own local key when its
        // server id is 0.
        return data.getTemplate_recommendation_id() == 0 ? new Pair<>(Template_RecommendationDao.Properties.Id, data.getId()) : new Pair<>(Template_RecommendationDao.Properties.Template_recommendation_id, data.getTemplate_recommendation_id());
    }

    synchronized public Template_Recommendation getTemplateRecommendationByTemplateRecommendation(Template_Recommendation data) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(data);
            // Returns the first matching row with is_deleted 0, or null; exceptions are printed.
            List<Template_Recommendation> templateRecommendations = databaseManager.daoSession.getTemplate_RecommendationDao().queryBuilder().where(keyToMatchRecord.first.eq(keyToMatchRecord.second), Template_RecommendationDao.Properties.Is_deleted.eq(0)).list();
            if (templateRecommendations != null && !templateRecommendations.isEmpty()) {
                return templateRecommendations.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteTemplateRecommendationByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        // Removes every row of the given templates in one call, with no is-modified filter; this
        // call itself does not touch item comment recommendations, unlike deleteData.
        databaseManager.bulkDeleteIn(Template_Recommendation.class, inspectionTemplateIdList, Template_RecommendationDao.Properties.Inspection_template_id);
    }
}
