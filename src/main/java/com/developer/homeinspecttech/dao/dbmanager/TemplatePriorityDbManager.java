/*
 * Keeps the local greenDAO table of template priorities in step with the server and answers
 * lookups against it, all through one shared DatabaseManager. Server data enters through
 * bulkInsertOrUpdateTemplatePriority, which removes duplicate ids, inserts unseen priorities,
 * overwrites only stored rows whose is_modified is 0, optionally deletes stale rows, and then
 * passes the nested priority summaries to PrioritySummaryDbManager. Local creation and editing set
 * is_modified to 1 and notify EntityListDbManager. getModifiedTemplatePriority then collects those
 * rows for upload, and updateSyncedTemplatePriority writes the server's answer back and updates
 * item comments through ItemCommentDbManager. Single-record lookups match on the server id when it
 * is nonzero and on the local row id otherwise.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import androidx.core.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Priority_Summary;
import com.developer.homeinspecttech.dao.db.Priority_SummaryDao;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_PriorityDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.report.PrioritySummaryModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class TemplatePriorityDbManager {
    private final DatabaseManager databaseManager;

    /**
     * Held on the object rather than the class, so getInstance caches one manager per instance it
     * is called on; the first DatabaseManager passed is kept and later arguments are ignored.
     */
    private TemplatePriorityDbManager mInstance = null;

    public TemplatePriorityDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized TemplatePriorityDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplatePriorityDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server model onto an entity whose local primary key is priority_app_id; passing null
     * leaves the key for greenDAO to assign on insert. The two literal zeros fill the constructor
     * slots that addTemplatePriorityOffline sets to 1 for a row created on the device.
     */
    public Template_Priority setTemplatePriority(TemplatePriorityModel templatePriorityModel, Long priority_app_id) {
        return new Template_Priority(priority_app_id,
                templatePriorityModel.template_priority_id,
                templatePriorityModel.inspection_template_id,
                templatePriorityModel.company_id,
                templatePriorityModel.parent_id,
                templatePriorityModel.title,
                templatePriorityModel.description,
                templatePriorityModel.short_name,
                templatePriorityModel.color_code,
                templatePriorityModel.icon_url,
                templatePriorityModel.sort_order,
                templatePriorityModel.create_date,
                templatePriorityModel.created_by,
                templatePriorityModel.last_update_date,
                templatePriorityModel.last_updated_by,
                templatePriorityModel.is_deleted,
                0,
                0,
                templatePriorityModel.reinspect_main_template_priority_id,
                templatePriorityModel.priority_level);
    }

    /**
     * Matches any of the given templates and includes rows flagged deleted, so bulk sync can find
     * every stored server id. Like the other readers here, it prints an exception and returns
     * null.
     */
    public synchronized List<Template_Priority> getTemplatePriorityByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Inspection_template_id.in(inspectionTemplateIdList)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips deleted rows and sorts by sort_order ascending, so addTemplatePriorityOffline can take
     * the last element as the current highest sort order.
     */
    public synchronized List<Template_Priority> getTemplatePriorityByTemplateId(Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Template_PriorityDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_PriorityDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same filter as getTemplatePriorityByTemplateId but orders by priority_level
     * ascending, which makes the last element the highest level in use.
     */
    public synchronized List<Template_Priority> getTemplatePriorityByTemplateIdOrPriorityLevel(Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Template_PriorityDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_PriorityDao.Properties.Priority_level).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only rows with is_modified 0 are returned, so callers that delete through this list leave
     * pending local edits in place.
     */
    public synchronized List<Template_Priority> getTemplatePriorityListByTemplateIdAndIsModified(List<Long> inspectionTemplateIdList) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Inspection_template_id.in(inspectionTemplateIdList),
                    Template_PriorityDao.Properties.Is_modified.eq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Imposes no ordering, so when several rows share the parent and template, the one returned is
     * whichever the query yields first; null means no match or a failed query.
     */
    public synchronized Template_Priority getTemplatePrioritiesFromParentId(Long parentId, Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();

            List<Template_Priority> templatePriorityList = databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Parent_id.eq(parentId),
                    Template_PriorityDao.Properties.Inspection_template_id.eq(inspectionTemplateId)
            ).list();
            if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
                return templatePriorityList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * inspectionTemplateId scopes both the lookup of stored rows and the optional delete. When the
     * incoming list is null or empty, no rows are added or updated, and the delete and summary
     * steps still run with an empty id list.
     */
    public synchronized void bulkInsertOrUpdateTemplatePriority(List<TemplatePriorityModel> templatePriorityModelList, List<Long> inspectionTemplateId, boolean performDelete) {
        List<Template_Priority> templatePriorityListToUpdate = new ArrayList<>();
        List<Template_Priority> templatePriorityListToAdd = new ArrayList<>();
        List<PrioritySummaryModel> prioritySummaryModelList = new ArrayList<>();
        List<Long> templatePriorityIdList = new ArrayList<>();
        if (templatePriorityModelList != null && !templatePriorityModelList.isEmpty()) {
            // Duplicates are removed first so the same server id cannot be queued for insert twice
            // in one pass.
            templatePriorityModelList = removeDuplicateRecord(templatePriorityModelList);
            List<Template_Priority> templatePriorityList = getTemplatePriorityByInspectionTemplateId(inspectionTemplateId);
            for (TemplatePriorityModel templatePriorityModel : templatePriorityModelList) {
                Optional<Template_Priority> optionalTemplatePriority = StreamSupport.stream(templatePriorityList).filter(
                        p -> p.getTemplate_priority_id() == templatePriorityModel.template_priority_id
                ).findFirst();
                if (optionalTemplatePriority.isPresent()) {
                    // A stored row changed locally (is_modified 1) is left as it is, so server
                    // data does not overwrite an edit that has not been uploaded. Otherwise the
                    // stored local Id is reused so the write replaces that row.
                    if (optionalTemplatePriority.get().getIs_modified() == 0)
                        templatePriorityListToUpdate.add(setTemplatePriority(templatePriorityModel, optionalTemplatePriority.get().getId()));
                } else {
                    templatePriorityListToAdd.add(setTemplatePriority(templatePriorityModel, null));
                }
                // Every incoming id is recorded, including ones skipped above, so the delete and
                // summary steps treat those priorities as still present on the server.
                templatePriorityIdList.add(templatePriorityModel.template_priority_id);
                if (templatePriorityModel.priority_summaries != null && !templatePriorityModel.priority_summaries.isEmpty())
                    prioritySummaryModelList.addAll(templatePriorityModel.priority_summaries);
            }
        }

        // Deletes run before the inserts, so rows added in this call are never removed by them.
        if (performDelete) {
            databaseManager.bulkDeleteNotINIsModify(Template_Priority.class, templatePriorityIdList, inspectionTemplateId, 0, Template_PriorityDao.Properties.Template_priority_id, Template_PriorityDao.Properties.Inspection_template_id, Template_PriorityDao.Properties.Is_modified);
            databaseManager.bulkDelete(Priority_Summary.class, templatePriorityIdList, inspectionTemplateId, Priority_SummaryDao.Properties.Template_priority_id, Priority_SummaryDao.Properties.Inspection_template_id);
        }
        if (!templatePriorityListToAdd.isEmpty()) {
            // New entities carry a null Id and updated ones carry the existing Id, which is what
            // separates the two batches.
            databaseManager.bulkInsertOrUpdate(templatePriorityListToAdd, Template_Priority.class, true);
        }

        if (!templatePriorityListToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(templatePriorityListToUpdate, Template_Priority.class, false);
        }
        PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(databaseManager);
        // Summaries from all incoming priorities are passed in one call, even when the list is
        // empty.
        prioritySummaryDbManager.bulkInsertOrUpdatePrioritySummary(prioritySummaryModelList, templatePriorityIdList);
    }

    private synchronized List<TemplatePriorityModel> removeDuplicateRecord(List<TemplatePriorityModel> templatePriorityModelList) {
        // Records with the same template_priority_id are treated as duplicates
        Set<TemplatePriorityModel> set = new TreeSet<TemplatePriorityModel>(new Comparator<TemplatePriorityModel>() {
            @Override
            public int compare(TemplatePriorityModel s1, TemplatePriorityModel s2) {
                return Long.compare(s1.template_priority_id, s2.template_priority_id);
            }
        });
        // TreeSet.add ignores an element that compares equal to one already held, so the first
        // model for each template_priority_id is the one kept.
        set.addAll(templatePriorityModelList);
        // The result is sorted by template_priority_id ascending, not kept in input order; for
        // example, ids 5, 3, 5 become 3, 5, with the first 5 kept.
        return new ArrayList<>(set);
    }

    /**
     * Removes only rows with is_modified 0 for the given templates, so local changes still waiting
     * for upload survive.
     */
    void deleteTemplatePriority(List<Long> InspectionTemplateIds) {
        List<Template_Priority> templatePriorityList = getTemplatePriorityListByTemplateIdAndIsModified(InspectionTemplateIds);
        if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
            databaseManager.bulkDelete(templatePriorityList, Template_Priority.class);
        }
    }

    /**
     * Server id and parent id are stored as 0, so later lookups for this row fall back to its
     * local Id in getKeyToMatchRecord. Only the title, description, short name, colour, icon and
     * template are taken from the argument.
     */
    public synchronized void addTemplatePriorityOffline(Template_Priority template_priority) {
        // The creator, updater and company come from the stored login details, not from the
        // argument.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Template_Priority> templatePriorityList = getTemplatePriorityByTemplateId(template_priority.getInspection_template_id());
        int lastSortOrder = 0;
        // The next sort order is one past the last non-deleted row, or 0 when there are none; for
        // example, stored sort orders 0, 1 and 4 give 5.
        if (templatePriorityList != null && !templatePriorityList.isEmpty())
            lastSortOrder = templatePriorityList.get(templatePriorityList.size() - 1).getSort_order() + 1;

        List<Template_Priority> templatePriorityListByLevel = getTemplatePriorityByTemplateIdOrPriorityLevel(template_priority.getInspection_template_id());
        int latestPriorityLevel = 1;
        // The next level is one past the highest non-deleted level, or 1 for a template with no
        // priorities; levels 1 and 2 give 3.
        if (templatePriorityListByLevel != null && !templatePriorityListByLevel.isEmpty())
            latestPriorityLevel = templatePriorityListByLevel.get(templatePriorityListByLevel.size() - 1).getPriority_level() + 1;

        Template_Priority templatePriority = new Template_Priority(null,
                0L,
                template_priority.getInspection_template_id(),
                companyId,
                0L,
                template_priority.getTitle(),
                template_priority.getDesc(),
                template_priority.getShort_name(),
                template_priority.getColor_code(),
                template_priority.getIcon_url(),
                lastSortOrder,
                "",
                userId,
                "",
                userId,
                0,
                1,
                1,
                0L,
                latestPriorityLevel);
        databaseManager.openWritableDb();
        databaseManager.daoSession.getTemplate_PriorityDao().insert(templatePriority);

        // The entity list is told that Template_Priority changed only after the insert has been
        // issued.
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Priority);
    }

    public synchronized void updateTemplatePriority(Template_Priority template_priority) {
        if (template_priority != null) {
            databaseManager.openWritableDb();
            // Setting the flag before the write makes the row appear in
            // getModifiedTemplatePriority and stops bulk sync from overwriting it. A null argument
            // does nothing.
            template_priority.setIs_modified(1);
            databaseManager.daoSession.getTemplate_PriorityDao().update(template_priority);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Priority);
        }
    }

    public synchronized Template_Priority getTemplatePriorityByTemplatePriority(Template_Priority templatePriority) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> propertyLongPair = getKeyToMatchRecord(templatePriority);
            List<Template_Priority> templatePriorityList = null;
            // getKeyToMatchRecord always supplies a property, so the query runs whenever no
            // exception occurs; deleted rows are excluded.
            if (propertyLongPair.first != null) {
                templatePriorityList = databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                        propertyLongPair.first.eq(propertyLongPair.second),
                        Template_PriorityDao.Properties.Is_deleted.eq(0)
                ).list();
            }
            if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
                return templatePriorityList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A priority not yet synced has server id 0 and is found by its local key. For example, server
     * id 0 and Id 12 match Id = 12, while server id 40 matches Template_priority_id = 40.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Template_Priority template_priority) {
        if (template_priority.getTemplate_priority_id() == 0) {
            return new Pair<>(Template_PriorityDao.Properties.Id, template_priority.getId());
        } else {
            return new Pair<>(Template_PriorityDao.Properties.Template_priority_id, template_priority.getTemplate_priority_id());
        }
    }

    public synchronized Template_Priority getTemplatePriorityByItemComment(Item_Comment item_comment) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> propertyLongPair = getKeyToMatchRecord(item_comment);
            List<Template_Priority> templatePriorityList = null;
            if (propertyLongPair.first != null) {
                templatePriorityList = databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                        propertyLongPair.first.eq(propertyLongPair.second),
                        Template_PriorityDao.Properties.Is_deleted.eq(0)
                ).list();
            }
            if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
                return templatePriorityList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An item comment stores the local key of its priority in template_priority_app_id, which is
     * used while the comment's server priority id is still 0.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment item_comment) {
        if (item_comment.getTemplate_priority_id() == 0) {
            return new Pair<>(Template_PriorityDao.Properties.Id, item_comment.getTemplate_priority_app_id());
        } else {
            return new Pair<>(Template_PriorityDao.Properties.Template_priority_id, item_comment.getTemplate_priority_id());
        }
    }

    /**
     * Runs no query and only filters the list it is given. The filtered list holds at most one
     * priority: the first in list order that matches the comment's server id or local app id, or,
     * for an OldItemComment, whose reinspect_main_template_priority_id equals the comment's server
     * priority id. The full list is passed on as well.
     */
    public SectionItemCommentPriorityViewModel getItemCommentPriorityForInspectionItem(int itemCommentIndex, boolean isLastItemComment, Template_Section_Item sectionItemLatest, Item_Comment itemComment, ArrayList<Template_Priority> templatePrioritiesList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        List<Template_Priority> templatePriorityFilteredList = new ArrayList<>();
        // When the comment has neither a nonzero server id nor a nonzero app id, the filtered list
        // stays empty.
        if (itemComment != null && ((itemComment.getTemplate_priority_id() != null && itemComment.getTemplate_priority_id() != 0) || itemComment.getTemplate_priority_app_id() != null && itemComment.getTemplate_priority_app_id() != 0)) {
            Optional<Template_Priority> optionalTemplatePriority = StreamSupport.stream(templatePrioritiesList).filter(
                    p -> (itemComment.getTemplate_priority_id() != null && itemComment.getTemplate_priority_id() != 0 && p.getTemplate_priority_id().equals(itemComment.getTemplate_priority_id())) ||
                            (itemComment.getTemplate_priority_app_id() != null && itemComment.getTemplate_priority_app_id() != 0 && p.getId().equals(itemComment.getTemplate_priority_app_id())) ||
                            (itemCommentTypeEnum.equals(EnumConstant.ItemCommentTypeEnum.OldItemComment) && (itemComment.getTemplate_priority_id() != null && itemComment.getTemplate_priority_id() != 0) &&
                                    p.getReinspect_main_template_priority_id().equals(itemComment.getTemplate_priority_id()))
            ).findFirst();
            if (optionalTemplatePriority.isPresent())
                templatePriorityFilteredList.add(optionalTemplatePriority.get());

        }
        return new SectionItemCommentPriorityViewModel(itemCommentIndex, isLastItemComment, SectionItemViewModel.cellType.commentPriority, sectionItemLatest, itemComment, templatePrioritiesList, templatePriorityFilteredList, itemCommentTypeEnum);
    }

    public synchronized List<Template_Priority> getModifiedTemplatePriority(boolean withoutUploadRequired) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Priority> query = databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder();
            query.where(
                    Template_PriorityDao.Properties.Is_modified.eq(1)
            );
            if (withoutUploadRequired) {
                // A second where call is ANDed with the first in greenDAO, so this narrows the
                // result to modified rows that also have upload_required 0.
                query.where(
                        Template_PriorityDao.Properties.Upload_required.eq(0)
                );
            }
            return query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateSyncedTemplatePriority(List<TemplatePriorityModel> templatePriorityModels) {
        List<Template_Priority> templatePriorityList = new ArrayList<>();
        try {
            databaseManager.openWritableDb();
            if (templatePriorityModels != null && !templatePriorityModels.isEmpty()) {
                for (TemplatePriorityModel model : templatePriorityModels) {
                    // template_priority_app_id is the local Id sent up with the change, so the
                    // rebuilt entity replaces that same row with the server's values and gets the
                    // same zero flags as a row from a server download.
                    Template_Priority templatePriority = setTemplatePriority(model, model.template_priority_app_id);
                    templatePriorityList.add(templatePriority);

                    ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
                    // Each priority is passed to ItemCommentDbManager before the batch update, so
                    // comments that point at it can take the server id it now has.
                    itemCommentDbManager.updateTemplatePriorityId(templatePriority);
                }
                // updateInTx writes the whole batch in one transaction.
                databaseManager.daoSession.getTemplate_PriorityDao().updateInTx(templatePriorityList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with is_modified 1 without loading them, and returns 0 if the query throws.
     */
    public long getModifiedTemplatePriorityCount() {
        try {
            return databaseManager.daoSession.getTemplate_PriorityDao().queryBuilder().where(
                    Template_PriorityDao.Properties.Is_modified.eq(1)
            ).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Unlike deleteTemplatePriority, this removes every row of the given templates, whatever its
     * is_modified value.
     */
    public void deleteTemplatePriorityByInspectionTemplateId(List<Long> templateIdList) {
        databaseManager.bulkDeleteIn(
                Template_Priority.class, templateIdList,
                Template_PriorityDao.Properties.Inspection_template_id
        );
    }
}
