/*
 * Synchronizes locally stored inspection question options with a list of
 * InspectionQuestionOptionsModel objects, and reads them back for one question of one inspection.
 * The bulk method first reduces the incoming models to one per option id and loads every stored
 * option for the given inspections. It then sorts each model into rows to insert (null key) or
 * rows to update (reusing the stored key). Finally it passes the received option ids and the scope
 * id lists to DatabaseManager.bulkDelete before writing inserts and updates through
 * bulkInsertOrUpdate. Reads open a readable database on the shared DatabaseManager and query
 * through its daoSession.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Question_OptionsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionOptionsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class InspectionQuestionOptionDbManager {

    private InspectionQuestionOptionDbManager mInstance = null;
    private final DatabaseManager daoDatabaseManager;

    public InspectionQuestionOptionDbManager(DatabaseManager daoDatabaseManager) {
        this.daoDatabaseManager = daoDatabaseManager;
    }

    /**
     * On the first call, creates a second manager around the given DatabaseManager and stores it
     * in this object's mInstance field. Later calls on the same object return that stored manager
     * and ignore their argument.
     */
    public synchronized InspectionQuestionOptionDbManager getInstance(DatabaseManager callback) {
        if (mInstance == null) {
            mInstance = new InspectionQuestionOptionDbManager(callback);
        }
        return mInstance;
    }

    /**
     * Returns the options stored for one question of one inspection, where both ids must match,
     * ordered by ascending sort_order. An SQLiteException is printed and turned into a null
     * result, so callers must handle null as well as an empty list.
     */
    public synchronized ArrayList<Inspection_Question_Options> getInspectionQuestionOptionByQuestionId(long inspection_question_id, long inspection_id) {
        try {
            daoDatabaseManager.openReadableDb();
            return (ArrayList<Inspection_Question_Options>) daoDatabaseManager.daoSession.getInspection_Question_OptionsDao().queryBuilder()
                    .where(Inspection_Question_OptionsDao.Properties.Inspection_id.eq(inspection_id),
                            Inspection_Question_OptionsDao.Properties.Inspection_question_id.eq(inspection_question_id))
                    .orderAsc(Inspection_Question_OptionsDao.Properties.Sort_order)
                    .list();
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            return null;
        }
    }


    /**
     * Builds a database entity from an API model. A null autoid marks a new row for insertion,
     * while passing a stored row's primary key lets the entity address that existing row.
     */
    private Inspection_Question_Options setInspectionQuestionOptionFromApi(InspectionQuestionOptionsModel data, Long autoid) {
        return new Inspection_Question_Options(autoid, data.inspection_question_option_id, data.inspection_id,
                data.inspection_question_id, data.master_type_id, data.option_text, data.fee, data.sort_order, data.is_set, data.selected);
    }

    /**
     * Loads every stored option whose inspection_id is in the given list. Any exception is printed
     * and yields null rather than an empty list.
     */
    private List<Inspection_Question_Options> getAllInspectionQuestionOptionsByInspectionIds(List<Long> inspectionIdList) {
        List<Inspection_Question_Options> inspectionQuestionOptionsList = null;
        try {
            daoDatabaseManager.openReadableDb();
            inspectionQuestionOptionsList = daoDatabaseManager.daoSession.getInspection_Question_OptionsDao()
                    .queryBuilder().where(Inspection_Question_OptionsDao.Properties.Inspection_id.in(inspectionIdList))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionQuestionOptionsList;
    }

    /**
     * The bulkDelete call runs at the end of every call that gets past the read, even when
     * summaryList is null or empty. In that case an empty option id list is passed along with the
     * question and inspection id lists.
     */
    public synchronized void bulkInsertOrUpdateInspectionQuestionOption(List<InspectionQuestionOptionsModel> summaryList, List<Long> inspectionQuestionIdList, List<Long> inspectionIdList) {

        List<Inspection_Question_Options> insertData = new ArrayList<>();
        List<Inspection_Question_Options> updateData = new ArrayList<>();
        List<Long> predicated_id = new ArrayList<>();

        if (summaryList != null && !summaryList.isEmpty()) {
            List<InspectionQuestionOptionsModel> filterInspectionQuestionOptionsArray = removeDuplicateRecord(summaryList);

            List<Inspection_Question_Options> dbInspectionQuestionOptionsList = getAllInspectionQuestionOptionsByInspectionIds(inspectionIdList);
            // A failed read aborts the whole sync, so neither bulkDelete nor any insert or update
            // runs.
            if (dbInspectionQuestionOptionsList == null)
                return;

            for (InspectionQuestionOptionsModel inspectionQuestionOptions : filterInspectionQuestionOptionsArray) {

                if (dbInspectionQuestionOptionsList != null && !dbInspectionQuestionOptionsList.isEmpty()) {
                    // Each incoming model gets a linear search of the stored rows by option id.
                    // Example: incoming ids 5, 7 and 5, with one stored row for id 7 under key 42,
                    // become 5 and 7 after de-duplication. Id 5 then goes to insertData with a
                    // null key, and id 7 goes to updateData with key 42.
                    Optional<Inspection_Question_Options> findInspectionQuestionOption = StreamSupport.stream(dbInspectionQuestionOptionsList)
                            .filter(inspectionQuestionOption -> inspectionQuestionOption.getInspection_question_option_id()
                                    .equals(inspectionQuestionOptions.inspection_question_option_id)).findFirst();
                    if (findInspectionQuestionOption.isPresent()) {
                        updateData.add(setInspectionQuestionOptionFromApi(inspectionQuestionOptions, findInspectionQuestionOption.get().getId()));
                    } else {
                        insertData.add(setInspectionQuestionOptionFromApi(inspectionQuestionOptions, null));
                    }
                } else {
                    insertData.add(setInspectionQuestionOptionFromApi(inspectionQuestionOptions, null));
                }
                // Each de-duplicated option id is recorded whether it was inserted or updated, so
                // predicated_id lists every option received in this call.
                predicated_id.add(inspectionQuestionOptions.inspection_question_option_id);
            }
        }

        // The delete is issued before any of the inserts or updates are written.
        daoDatabaseManager.bulkDelete(Inspection_Question_Options.class, predicated_id, inspectionQuestionIdList, inspectionIdList,
                Inspection_Question_OptionsDao.Properties.Inspection_question_option_id, Inspection_Question_OptionsDao.Properties.Inspection_question_id,
                Inspection_Question_OptionsDao.Properties.Inspection_id);

        // Inserts and updates go in separate batches, told apart by the boolean flag passed to
        // bulkInsertOrUpdate.
        if (!insertData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(insertData, Inspection_Question_Options.class, true);

        if (!updateData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(updateData, Inspection_Question_Options.class, false);
    }

    /**
     * Collapses models that share an inspection_question_option_id. The TreeSet keeps the first
     * model seen for each id and drops later ones, and the returned list is sorted by ascending
     * option id.
     */
    private synchronized List<InspectionQuestionOptionsModel> removeDuplicateRecord(List<InspectionQuestionOptionsModel> summaryList) {

        final Set<InspectionQuestionOptionsModel> inspectionQuestionOptionsModelSet = new TreeSet<>((inspectionQuestionOption1, inspectionQuestionOption2) ->
                Long.compare(inspectionQuestionOption1.inspection_question_option_id, inspectionQuestionOption2.inspection_question_option_id));
        inspectionQuestionOptionsModelSet.addAll(summaryList);
        return new ArrayList<>(inspectionQuestionOptionsModelSet);
    }
}
