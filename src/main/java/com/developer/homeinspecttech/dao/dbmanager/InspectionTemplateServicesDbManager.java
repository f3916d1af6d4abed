/*
 * Synchronizes stored inspection template services with a list of InspectionTemplateServicesModel
 * objects. Each row is identified by the pair of service_id and inspection_template_id. The bulk
 * method de-duplicates incoming models on that pair and loads stored rows whose service_id is in
 * the supplied id list. It then matches each model against them to build insert and update
 * batches. A caller-controlled flag decides whether bulkDelete runs before those batches are
 * written.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Inspection_Template_Services;
import com.developer.homeinspecttech.dao.db.Inspection_Template_ServicesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateServicesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

public class InspectionTemplateServicesDbManager {

    private InspectionTemplateServicesDbManager mInstance = null;
    private final DatabaseManager daoDatabaseManager;

    public InspectionTemplateServicesDbManager(DatabaseManager daoDatabaseManager) {
        this.daoDatabaseManager = daoDatabaseManager;
    }

    /**
     * On the first call, creates a second manager around the given DatabaseManager and stores it
     * in this object's mInstance field. Later calls on the same object return that stored manager
     * and ignore their argument.
     */
    public synchronized InspectionTemplateServicesDbManager getInstance(DatabaseManager callback) {
        if (mInstance == null) {
            mInstance = new InspectionTemplateServicesDbManager(callback);
        }
        return mInstance;
    }

    /**
     * A null autoId creates an entity for insertion; a stored key lets it address an existing row.
     */
    private Inspection_Template_Services setInspectionTemplateServices(InspectionTemplateServicesModel data, Long autoId) {
        return new Inspection_Template_Services(autoId, data.service_id, data.inspection_template_id, data.title, data.description);
    }

    /**
     * The ids are joined into a literal SQL IN clause on the service_id column. For example, ids 3
     * and 8 give "service_id IN ( 3,8 )". Any exception is printed and makes the result null.
     */
    public synchronized List<Inspection_Template_Services> getInspectionTemplateServicesByServiceId(List<Long> inspectionIdList) {
        List<Inspection_Template_Services> inspectionTemplateServices = null;
        try {
            daoDatabaseManager.openReadableDb();
            String values = "( " + TextUtils.join(",", inspectionIdList) + " )";
            inspectionTemplateServices = daoDatabaseManager.daoSession.getInspection_Template_ServicesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Inspection_Template_ServicesDao.Properties.Service_id.columnName + " IN " + values))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionTemplateServices;
    }

    /**
     * The id list is used both to load stored rows by service_id and, when isLinkedServiceCall is
     * true, as a bulkDelete argument.
     */
    public synchronized void bulkInsertOrUpdateInspectionTemplateService(List<InspectionTemplateServicesModel> summaryList, List<Long> inspectionTemplateIdList, boolean isLinkedServiceCall) {

        List<Inspection_Template_Services> insertData = new ArrayList<>();
        List<Inspection_Template_Services> updateData = new ArrayList<>();
        List<Long> predicated_id = new ArrayList<>();

        if (summaryList != null && !summaryList.isEmpty()) {
            List<InspectionTemplateServicesModel> filterInspectionTemplateArray = removeDuplicateRecord(summaryList);

            // A null result from the read is treated like an empty one, so every incoming model is
            // then inserted.
            List<Inspection_Template_Services> dbInspectionTemplateList = getInspectionTemplateServicesByServiceId(inspectionTemplateIdList);
            boolean isNotAvailable;
            for (InspectionTemplateServicesModel comment : filterInspectionTemplateArray) {
                isNotAvailable = true;
                if (dbInspectionTemplateList != null && !dbInspectionTemplateList.isEmpty()) {
                    for (Inspection_Template_Services dbComments : dbInspectionTemplateList) {
                        // A stored row matches only when both service_id and
                        // inspection_template_id are equal. The loop stops at the first match and
                        // reuses that row's key for the update.
                        if (comment.service_id == dbComments.getService_id().longValue()
                                && comment.inspection_template_id == dbComments.getInspection_template_id().longValue()) {
                            updateData.add(setInspectionTemplateServices(comment, dbComments.getId()));
                            isNotAvailable = false;
                            break;
                        }
                    }
                    if (isNotAvailable) {
                        insertData.add(setInspectionTemplateServices(comment, null));
                    }
                } else {
                    insertData.add(setInspectionTemplateServices(comment, null));
                }

                // The template id is recorded for every model, matched or not. A template shared
                // by several services is therefore added once per model.
                predicated_id.add(comment.inspection_template_id);
            }
        }

        // Unless isLinkedServiceCall is true, nothing is deleted and the call only inserts and
        // updates.
        if (isLinkedServiceCall)
            daoDatabaseManager.bulkDelete(Inspection_Template_Services.class, predicated_id, inspectionTemplateIdList, Inspection_Template_ServicesDao.Properties.Inspection_template_id,
                    Inspection_Template_ServicesDao.Properties.Service_id);

        if (!insertData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(insertData, Inspection_Template_Services.class, true);

        if (!updateData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(updateData, Inspection_Template_Services.class, false);

    }

    /**
     * Orders models by service_id, then by inspection_template_id, and keeps only the first model
     * for each pair. For example, (3,10), (3,10), (3,11), (2,10) become (2,10), (3,10), (3,11).
     */
    private synchronized List<InspectionTemplateServicesModel> removeDuplicateRecord(List<InspectionTemplateServicesModel> summaryList) {

        final Set<InspectionTemplateServicesModel> inspectionContactModelSet = new TreeSet<>((InspectionTemplate1, InspectionTemplate2) -> {
            int result = Long.compare(InspectionTemplate1.service_id, InspectionTemplate2.service_id);
            if (result != 0) {
                return result;
            }
            return Long.compare(InspectionTemplate1.inspection_template_id, InspectionTemplate2.inspection_template_id);
        });
        inspectionContactModelSet.addAll(summaryList);
        return new ArrayList<>(inspectionContactModelSet);
    }
}
