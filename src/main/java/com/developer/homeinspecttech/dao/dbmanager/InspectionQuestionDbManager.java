/*
 * Synchronizes inspection questions from the API for a set of inspections, and then their options.
 * bulkInsertOrUpdateInspectionQuestion dedupes models by question id, reads the stored questions
 * for the given inspection ids and splits the models into updates and inserts. It calls
 * DatabaseManager.bulkDelete for options and then for questions with the incoming question ids,
 * and writes both batches. Finally it hands the options gathered from every model to
 * InspectionQuestionOptionDbManager. getInspectionQuestionByInspectionId reads one inspection's
 * questions in sort order.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Inspection_Questions;
import com.developer.homeinspecttech.dao.db.Inspection_QuestionsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionOptionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class InspectionQuestionDbManager {
    private final DatabaseManager databaseManager;
    private InspectionQuestionDbManager mInstance = null;

    public InspectionQuestionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager on the first call against this object and returns it afterwards; the
     * argument is only used on that first call.
     */
    public synchronized InspectionQuestionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionQuestionDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Sorted ascending by Sort_order. Only SQLiteException is caught, so other runtime exceptions
     * reach the caller; a caught exception yields null.
     */
    public synchronized List<Inspection_Questions> getInspectionQuestionByInspectionId(long inspectionId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_QuestionsDao().queryBuilder()
                    .where(Inspection_QuestionsDao.Properties.Inspection_id.eq(inspectionId))
                    .orderAsc(Inspection_QuestionsDao.Properties.Sort_order)
                    .list();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * id is the stored primary key for an update or null for an insert.
     */
    private Inspection_Questions setInspectionQuestionFromApi(InspectionQuestionsModel model, Long id) {
        return new Inspection_Questions(
                id,
                model.inspection_question_id,
                model.inspection_id,
                model.question_selection_format_id,
                model.type_id,
                model.global_type_id,
                model.question_text,
                model.sort_order,
                model.format_type,
                model.selected);
    }

    private synchronized List<Inspection_Questions> getAllInspectionQuestionByInspectionIds(List<Long> inspectionIds) {
        try {

            databaseManager.openReadableDb();
            // Uses the property's in() condition, so the ids are bound rather than joined into SQL
            // text. Returns null on failure.
            return (ArrayList<Inspection_Questions>) databaseManager.daoSession.getInspection_QuestionsDao().queryBuilder().where(Inspection_QuestionsDao.Properties.Inspection_id.in(inspectionIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void bulkInsertOrUpdateInspectionQuestion(List<InspectionQuestionsModel> inspectionQuestionsModels, List<Long> inspectionId) {
        List<Inspection_Questions> updateList = new ArrayList<>();
        List<Inspection_Questions> insertList = new ArrayList<>();
        List<Long> inspectionQuestionsIds = new ArrayList<>();
        List<InspectionQuestionOptionsModel> inspectionQuestionOptionsModelList = new ArrayList<>();
        // When the model list is null or empty this block is skipped, but the deletes and the
        // option call below still run with an empty question id list.
        if (inspectionQuestionsModels != null && !inspectionQuestionsModels.isEmpty()) {
            List<InspectionQuestionsModel> groups = removeDuplicateRecord(inspectionQuestionsModels);
            List<Inspection_Questions> dbList = getAllInspectionQuestionByInspectionIds(inspectionId);
            if (dbList == null) {
                // Stored questions could not be read; skip this sync rather than insert copies.
                return;
            }
            for (InspectionQuestionsModel model : groups) {
                if (dbList != null && !dbList.isEmpty()) {
                    // Each model is matched by a linear scan on inspection_question_id, and a
                    // match keeps its local primary key.
                    Optional<Inspection_Questions> existingMasterGroup = StreamSupport.stream(dbList).filter(album -> album.getInspection_question_id().longValue() == model.inspection_question_id).findFirst();
                    if (existingMasterGroup.isPresent()) {
                        updateList.add(setInspectionQuestionFromApi(model, existingMasterGroup.get().getId()));
                    } else {
                        insertList.add(setInspectionQuestionFromApi(model, null));
                    }
                } else {
                    insertList.add(setInspectionQuestionFromApi(model, null));
                }
                // Ids and options are collected for every model, matched or not.
                inspectionQuestionsIds.add(model.inspection_question_id);
                if (model.inspection_question_options != null && !model.inspection_question_options.isEmpty())
                    inspectionQuestionOptionsModelList.addAll(model.inspection_question_options);
            }
        }
        // Both deletes run before any write, options first, and each receives the same question
        // ids and inspection ids together with the matching columns of its own table.
        databaseManager.bulkDelete(Inspection_Question_Options.class, inspectionQuestionsIds, inspectionId,
                Inspection_Question_OptionsDao.Properties.Inspection_question_id, Inspection_Question_OptionsDao.Properties.Inspection_id);
        databaseManager.bulkDelete(Inspection_Questions.class, inspectionQuestionsIds, inspectionId,
                Inspection_QuestionsDao.Properties.Inspection_question_id, Inspection_QuestionsDao.Properties.Inspection_id);
        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Inspection_Questions.class, true);
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Inspection_Questions.class, false);
        // Runs last, after the questions are written, with all gathered options plus the question
        // and inspection ids.
        InspectionQuestionOptionDbManager inspectionQuestionOptionDbManager = new InspectionQuestionOptionDbManager(databaseManager);
        inspectionQuestionOptionDbManager.bulkInsertOrUpdateInspectionQuestionOption(inspectionQuestionOptionsModelList, inspectionQuestionsIds, inspectionId);
    }


    /**
     * Models with the same inspection_question_id collapse to the first one even if their
     * inspection ids differ, and the rest come back sorted by question id.
     */
    private synchronized List<InspectionQuestionsModel> removeDuplicateRecord(List<InspectionQuestionsModel> dataList) {
        Set<InspectionQuestionsModel> tempSet = new TreeSet<>((arg0, arg1) -> {
            return Long.compare(arg0.inspection_question_id, arg1.inspection_question_id);
        });
        tempSet.addAll(dataList);
        return new ArrayList<>(tempSet);
    }
}
