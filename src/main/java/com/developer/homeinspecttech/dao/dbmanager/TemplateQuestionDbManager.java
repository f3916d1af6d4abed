/*
 * Keeps the local Template_Questions table in step with server template questions and local edits,
 * using greenDAO queries on the DAO session of the shared DatabaseManager. Server lists flow
 * through bulkInsertOrUpdateTemplateQuestion: it removes duplicates, matches stored rows by
 * template question id, updates unmodified rows, inserts new ones, deletes unmodified rows missing
 * from the response, and hands the collected options to TemplateQuestionOptionDbManager. An
 * is_modified value of 1, set by updateTemplateQuestion, marks a local edit. Such rows are left
 * alone by that merge and by deleteTemplateQuestion, and are listed and counted for upload. Every
 * public method except deleteTemplateQuestionsByInspectionTemplateId is synchronized on this
 * instance, and the list queries return null when they catch an exception.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_QuestionsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

@SuppressWarnings("WeakerAccess")
public class TemplateQuestionDbManager {

    /**
     * Cache for getInstance; it lives on each instance, so it is filled only when getInstance is
     * called on that instance.
     */
    private TemplateQuestionDbManager mInstance = null;
    /**
     * Source of the DAO session and of the bulk insert, update and delete helpers used by every
     * method here.
     */
    private final DatabaseManager databaseManager;

    public TemplateQuestionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager cached in mInstance, creating it on the first call; the argument is
     * ignored on later calls.
     */
    public synchronized TemplateQuestionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateQuestionDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from the server model, with the skip flags passed in rather than taken from
     * the model. Updates pass the stored row's id and skip flags, so the user's skip choices
     * survive a refresh. New rows pass a null id and zero flags.
     */
    private Template_Questions setTemplateQuestionFromApi(TemplateQuestionsModel templateQuestionsModel, Long primaryId, Integer isSkipped, Integer isOptionSkipped) {
        return new Template_Questions(primaryId,
                templateQuestionsModel.template_questions_id, templateQuestionsModel.inspection_template_id,
                templateQuestionsModel.parent_template_questions_id, templateQuestionsModel.company_id,
                templateQuestionsModel.question_selection_format_id, templateQuestionsModel.question_text,
                templateQuestionsModel.sort_order, templateQuestionsModel.create_date,
                templateQuestionsModel.created_by, templateQuestionsModel.last_update_date,
                templateQuestionsModel.last_updated_by, templateQuestionsModel.is_checked,
                templateQuestionsModel.is_deleted, 0, isSkipped, isOptionSkipped,
                templateQuestionsModel.is_required_question);
    }

    //region database calls
    public synchronized List<Template_Questions> getTemplateQuestionsByTemplateIdList(List<Long> inspectionTemplateIdList, boolean isFromDoneAndPublish) {
        List<Template_Questions> templateQuestions = null;
        try {
            // detachAll clears the DAO's identity scope, so the query returns freshly loaded
            // entities rather than cached instances that may hold unsaved changes.
            Template_QuestionsDao templateQuestionsDao = databaseManager.daoSession.getTemplate_QuestionsDao();
            templateQuestionsDao.detachAll();
            // The IN list is built by joining the ids into raw SQL text, e.g. [3, 8] becomes
            // "inspection_template_id IN (3,8)".
            WhereCondition whereCondition = new WhereCondition.StringCondition(Template_QuestionsDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")");
            QueryBuilder<Template_Questions> questionsQueryBuilder = templateQuestionsDao
                    .queryBuilder().where(whereCondition)
                    .orderAsc(Template_QuestionsDao.Properties.Sort_order);

            // A second where call is ANDed with the first, so only questions of these templates
            // whose is_required_question equals 1 remain.
            if (isFromDoneAndPublish) {
                //Only Take Required Question
                questionsQueryBuilder.where(Template_QuestionsDao.Properties.Is_required_question.eq(1));
            }
            templateQuestions = questionsQueryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateQuestions;
    }

    /**
     * Returns only rows with is_modified 0, so deleteTemplateQuestion, its one caller here, never
     * removes questions holding local edits.
     */
    public synchronized List<Template_Questions> getTemplateQuestionsByTemplateIdsAndIsModified(List<Long> inspectionTemplateIdList) {
        List<Template_Questions> inspectionQuestions = null;
        try {
            WhereCondition whereCondition = new WhereCondition.StringCondition(Template_QuestionsDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")");
            inspectionQuestions = databaseManager.daoSession.getTemplate_QuestionsDao().queryBuilder()
                    .where(whereCondition, Template_QuestionsDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionQuestions;
    }

    public synchronized List<Template_Questions> getTemplateQuestionNotInTemplateQuestionId(List<Long> templateQuestionsIdList, Long inspectionTemplateId) {
        List<Template_Questions> templateQuestions = null;
        try {
            databaseManager.openReadableDb();
            // Finds rows of one template that the latest server response no longer contains;
            // modified rows are excluded so local edits are not deleted.
            WhereCondition whereCondition = new WhereCondition.StringCondition(Template_QuestionsDao.Properties.Template_questions_id.columnName + " NOT IN (" + TextUtils.join(",", templateQuestionsIdList) + ")");
            templateQuestions = databaseManager.daoSession.getTemplate_QuestionsDao().queryBuilder()
                    .where(whereCondition, Template_QuestionsDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                            Template_QuestionsDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateQuestions;
    }
    //endregion

    //region bulk insert or update data
    public synchronized void bulkInsertOrUpdateTemplateQuestion(List<TemplateQuestionsModel> templateQuestionsModelList, Long inspectionTemplateId) {
        // The two lists keep apart rows that already have a primary key (update) from rows that
        // need one (insert), so each gets its own bulk call.
        List<Template_Questions> inspectionTemplateQuestionsListToUpdate = new ArrayList<>();
        List<Template_Questions> inspectionTemplateQuestionsListToInsert = new ArrayList<>();
        // Holds every server question id, including ones skipped because the stored row is
        // modified; it drives both the stale-row delete and the option sync.
        List<Long> templateQuestionIds = new ArrayList<>();
        List<TemplateQuestionOptionsModel> templateQuestionOptionsModelList = new ArrayList<>();
        if (templateQuestionsModelList != null && !templateQuestionsModelList.isEmpty()) {
            templateQuestionsModelList = removeDuplicateRecord(templateQuestionsModelList);
            // Loads all stored questions of this template once; each server record is then matched
            // against this list in memory.
            List<Template_Questions> templateQuestionsListFromDb = getTemplateQuestionsByTemplateIdList(Collections.singletonList(inspectionTemplateId), false);

            for (TemplateQuestionsModel currentFromServer : templateQuestionsModelList) {
                Optional<Template_Questions> item = StreamSupport.stream(templateQuestionsListFromDb).filter(responseData -> responseData.getTemplate_questions_id() == currentFromServer.template_questions_id).findFirst();
                if (item.isPresent()) {
                    Template_Questions currentInDatabase = item.get();
                    // A locally modified row is not overwritten by server data. Its id is still
                    // recorded below, so it is not treated as stale.
                    if (currentInDatabase.getIs_modified() == 0) {
                        inspectionTemplateQuestionsListToUpdate.add(setTemplateQuestionFromApi(currentFromServer,
                                currentInDatabase.getId(), currentInDatabase.getIs_skipped(), currentInDatabase.getIs_option_skipped()));
                    }
                } else {
                    inspectionTemplateQuestionsListToInsert.add(setTemplateQuestionFromApi(currentFromServer, null,
                            0, 0));
                }

                // Example: the server sends ids 5, 7, 7 and the database holds 5 and 9, both
                // unmodified. Duplicate removal leaves 5 and 7. Row 5 is updated, 7 is inserted,
                // and 9 is deleted with its options.
                templateQuestionIds.add(currentFromServer.template_questions_id);

                //region adding options
                if (currentFromServer.template_question_options != null && !currentFromServer.template_question_options.isEmpty()) {
                    templateQuestionOptionsModelList.addAll(currentFromServer.template_question_options);
                }
                //endregion
            }
        }

        //region delete non modified template questions which not in response
        List<Template_Questions> extraTemplateQuestions = getTemplateQuestionNotInTemplateQuestionId(templateQuestionIds, inspectionTemplateId);
        // Stale rows are deleted before the inserts, so the NOT IN query sees only rows that
        // existed before this call.
        deleteData(extraTemplateQuestions);
        //endregion

        //region insert or update new data in data base
        if (!inspectionTemplateQuestionsListToInsert.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(inspectionTemplateQuestionsListToInsert, Template_Questions.class, true);
        }

        if (!inspectionTemplateQuestionsListToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(inspectionTemplateQuestionsListToUpdate, Template_Questions.class, false);
        }
        //endregion

        TemplateQuestionOptionDbManager inspectionQuestionOptionDbManager = new TemplateQuestionOptionDbManager(databaseManager);
        // Options are synced after the questions are written, using the options gathered from
        // every server question and the full server id list.
        inspectionQuestionOptionDbManager.bulkInsertOrUpdateTemplateQuestionOption(templateQuestionOptionsModelList, templateQuestionIds, true);
    }

    private synchronized List<TemplateQuestionsModel> removeDuplicateRecord(List<TemplateQuestionsModel> inspectionQuestionsModels) {
        // Keeps the first record of each template question id, in the original order
        List<TemplateQuestionsModel> uniqueList = new ArrayList<>();
        Set<Long> seenIds = new HashSet<>();
        for (TemplateQuestionsModel model : inspectionQuestionsModels) {
            // Set.add returns false for an id already seen, so later duplicates are dropped while
            // the first one keeps its position.
            if (seenIds.add(model.template_questions_id)) {
                uniqueList.add(model);
            }
        }
        return uniqueList;
    }
    //endregion

    //region delete tables data

    void deleteTemplateQuestion(List<Long> templateIds) {
        // Removes the unmodified questions of the given templates and their options; rows with
        // is_modified 1 stay.
        deleteData(getTemplateQuestionsByTemplateIdsAndIsModified(templateIds));
    }

    /**
     * A null or empty list is ignored. Otherwise options are removed first, because their lookup
     * needs the ids of the questions about to be deleted.
     */
    private void deleteData(List<Template_Questions> templateQuestions) {
        if (templateQuestions != null && !templateQuestions.isEmpty()) {
            //Delete all options of extra template question first
            List<Long> questionIds = StreamSupport.stream(templateQuestions)
                    .map(Template_Questions::getTemplate_questions_id).collect(Collectors.toList());
            if (questionIds != null && !questionIds.isEmpty()) {
                // Deletes options keyed by these question ids, passing 0 against the options'
                // is_modified column.
                databaseManager.bulkDeleteInIsModify(Template_Question_Options.class, questionIds, 0,
                        Template_Question_OptionsDao.Properties.Template_questions_id, Template_Question_OptionsDao.Properties.Is_modified);
            }

            //Delete all template questions
            databaseManager.bulkDelete(templateQuestions, Template_Questions.class);
        }
    }
    //endregion

    public synchronized void updateTemplateQuestion(Template_Questions templateQuestions) {
        if (templateQuestions != null) {
            databaseManager.openWritableDb();
            templateQuestions.setIs_modified(1);
            databaseManager.daoSession.getTemplate_QuestionsDao().update(templateQuestions);

            //Update Entity list
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            // Records a change against the Template_Questions entry of the entity list after the
            // row is saved.
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Questions);
        }
    }

    /**
     * Returns every locally edited question across all templates, or null if the query fails.
     */
    public synchronized List<Template_Questions> getModifiedTemplateQuestions() {
        List<Template_Questions> templateQuestions = null;
        try {
            databaseManager.openReadableDb();
            Template_QuestionsDao templateQuestionsDao = databaseManager.daoSession.getTemplate_QuestionsDao();
            templateQuestionsDao.detachAll();
            templateQuestions = templateQuestionsDao
                    .queryBuilder()
                    .where(Template_QuestionsDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateQuestions;
    }

    /**
     * Uses greenDAO's bound IN condition instead of joined SQL text; duplicate ids in the list do
     * not duplicate results.
     */
    public synchronized List<Template_Questions> getTemplateQuestionsByQuestionId(List<Long> questionIdList) {
        List<Template_Questions> templateQuestions = null;
        try {
            databaseManager.openReadableDb();
            Template_QuestionsDao templateQuestionsDao = databaseManager.daoSession.getTemplate_QuestionsDao();
            templateQuestionsDao.detachAll();
            templateQuestions = templateQuestionsDao
                    .queryBuilder()
                    .where(Template_QuestionsDao.Properties.Template_questions_id.in(questionIdList))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateQuestions;
    }

    /**
     * Looks a question up by its template question id rather than its primary key and returns the
     * first match. Returns null for null input, no match or an error.
     */
    public synchronized Template_Questions getTemplateQuestionsByTemplateQuestion(Template_Questions templateQuestions) {
        if (templateQuestions != null) {

            try {
                databaseManager.openReadableDb();
                Template_QuestionsDao templateQuestionsDao = databaseManager.daoSession.getTemplate_QuestionsDao();
                templateQuestionsDao.detachAll();
                List<Template_Questions> templateQuestionsList = templateQuestionsDao
                        .queryBuilder()
                        .where(Template_QuestionsDao.Properties.Template_questions_id.eq(templateQuestions.getTemplate_questions_id()))
                        .list();
                if (templateQuestionsList != null && !templateQuestionsList.isEmpty()) {
                    return templateQuestionsList.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Applies server data to questions that were just synced. Unlike the bulk merge, it updates
     * rows whatever their is_modified value, and it ignores server records with no stored row, so
     * it never inserts.
     */
    public synchronized void updateSyncedTemplateQuestion(List<TemplateQuestionsModel> templateQuestionsModelList) {
        List<Template_Questions> inspectionTemplateQuestionsListToUpdate = new ArrayList<>();
        if (templateQuestionsModelList != null && !templateQuestionsModelList.isEmpty()) {

            // Ids are collected before duplicate removal. Duplicates only repeat a value in the IN
            // lookup and do not change its result.
            List<Long> templateQuestionIds = StreamSupport.stream(templateQuestionsModelList).map(inspectionQuestionsModel ->
                    inspectionQuestionsModel.template_questions_id).collect(Collectors.toList());

            templateQuestionsModelList = removeDuplicateRecord(templateQuestionsModelList);
            List<Template_Questions> templateQuestionsListFromDb = getTemplateQuestionsByQuestionId(templateQuestionIds);

            for (TemplateQuestionsModel currentFromServer : templateQuestionsModelList) {
                Optional<Template_Questions> item = StreamSupport.stream(templateQuestionsListFromDb).filter(responseData -> responseData.getTemplate_questions_id() == currentFromServer.template_questions_id).findFirst();
                if (item.isPresent()) {
                    Template_Questions currentInDatabase = item.get();
                    inspectionTemplateQuestionsListToUpdate.add(setTemplateQuestionFromApi(currentFromServer,
                            currentInDatabase.getId(), currentInDatabase.getIs_skipped(), currentInDatabase.getIs_option_skipped()));
                }
            }
        }

        if (!inspectionTemplateQuestionsListToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(inspectionTemplateQuestionsListToUpdate, Template_Questions.class, false);
        }
    }

    /**
     * Counts rows with is_modified 1 without loading them, and returns 0 if the query fails.
     */
    public synchronized long getModifiedTemplateQuestionsCount() {
        long count = 0;
        try {
            Template_QuestionsDao templateQuestionsDao = databaseManager.daoSession.getTemplate_QuestionsDao();
            templateQuestionsDao.detachAll();
            count = templateQuestionsDao
                    .queryBuilder()
                    .where(Template_QuestionsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Removes every question of the given templates, modified or not, together with their options.
     * This method is not synchronized, though the query it calls is.
     */
    public void deleteTemplateQuestionsByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        List<Template_Questions> templateQuestionList = getTemplateQuestionsByTemplateIdList(inspectionTemplateIdList, false);
        if (templateQuestionList != null && !templateQuestionList.isEmpty()) {

            //Collect options of these template questions
            List<Long> questionIds = StreamSupport.stream(templateQuestionList)
                    .map(Template_Questions::getTemplate_questions_id).collect(Collectors.toList());

            TemplateQuestionOptionDbManager dbManager = new TemplateQuestionOptionDbManager(databaseManager);
            // Options are fetched before the questions are deleted, since the lookup is keyed by
            // the ids of those questions.
            List<Template_Question_Options> questionOptionsList = dbManager.getInspectionQuestionOptionByQuestionId(questionIds);

            //Delete all template questions, then their options
            databaseManager.bulkDelete(templateQuestionList, Template_Questions.class);
            if (questionOptionsList != null && !questionOptionsList.isEmpty()) {
                databaseManager.bulkDelete(questionOptionsList, Template_Question_Options.class);
            }
        }
    }

    /**
     * Copies only the two skip flags from the given object onto the stored row, so other fields
     * the caller changed are not saved.
     */
    public synchronized void updateTemplateQuestionInUnansweredFlow(Template_Questions templateQuestions) {
        if (templateQuestions != null) {
            Template_Questions question = getTemplateQuestionsByTemplateQuestion(templateQuestions);
            if (question != null) {
                question.setIs_skipped(templateQuestions.getIs_skipped());
                question.setIs_option_skipped(templateQuestions.getIs_option_skipped());
                // Unlike updateTemplateQuestion, this update does not set is_modified or touch the
                // entity list, so the row stays open to server merges.
                databaseManager.daoSession.getTemplate_QuestionsDao().update(question);
            }
        }
    }
}
