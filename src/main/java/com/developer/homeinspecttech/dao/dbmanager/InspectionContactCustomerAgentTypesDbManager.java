/*
 * Syncs customer and agent type rows linked to inspection contacts between API models and the
 * local greenDAO database. The bulk method deduplicates models by
 * inspection_contact_customer_agent_type_id, loads stored rows for the given contact ids and
 * contact type, and splits the models into updates that reuse a stored primary key and inserts
 * with a null key. When fromFilter is true it first passes the received ids and the scoping ids to
 * DatabaseManager.bulkDelete; inserts are then written before updates. Other methods read the rows
 * of one contact and delete a given list of rows.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_TypesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class InspectionContactCustomerAgentTypesDbManager {

    private final DatabaseManager databaseManager;
    /**
     * An instance field, so the cache in getInstance belongs to this manager object only.
     */
    private InspectionContactCustomerAgentTypesDbManager mInstance=null;

    public InspectionContactCustomerAgentTypesDbManager(DatabaseManager databaseManager) {
        this.databaseManager=databaseManager;
    }

    /**
     * The argument matters only on the first call; later calls on the same object return the
     * cached manager.
     */
    public synchronized InspectionContactCustomerAgentTypesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance==null){
            mInstance=new InspectionContactCustomerAgentTypesDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null id builds an entity for insertion; a non-null id is the primary key of the stored row
     * it will update.
     */
    public Inspection_Contact_Customer_Agent_Types setInspectionContactCustomerAgentTypes(Long id,InspectionContactCustomerAgentTypesModel inspectionContactCustomerAgentTypesModel)
    {
        return new Inspection_Contact_Customer_Agent_Types(id,
                inspectionContactCustomerAgentTypesModel.inspection_contact_customer_agent_type_id,
                inspectionContactCustomerAgentTypesModel.inspection_id,
                inspectionContactCustomerAgentTypesModel.contact_type_id,
                inspectionContactCustomerAgentTypesModel.inspection_contact_id,
                inspectionContactCustomerAgentTypesModel.customer_agent_type_id,
                inspectionContactCustomerAgentTypesModel.customer_agent_type_name,
                inspectionContactCustomerAgentTypesModel.create_date,
                inspectionContactCustomerAgentTypesModel.created_by,
                inspectionContactCustomerAgentTypesModel.last_update_date,
                inspectionContactCustomerAgentTypesModel.last_updated_by,
                inspectionContactCustomerAgentTypesModel.is_deleted);
    }

    /**
     * Does not open the database itself; any exception gives an empty list, so a failed query
     * looks the same as a contact with no rows.
     */
    public synchronized List<Inspection_Contact_Customer_Agent_Types> getAllInspectionContactCustomerAgentTypesByInspectionContactId(Long inspectionContactId){
        try
        {
            return databaseManager.daoSession.getInspection_Contact_Customer_Agent_TypesDao().queryBuilder().where(Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_id.eq(inspectionContactId)).list();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Builds the IN clause as raw SQL by joining the ids with commas, for example [4, 9] gives
     * "inspection_contact_id IN (4,9)", combined with the contact type filter.
     */
    private synchronized List<Inspection_Contact_Customer_Agent_Types> getAllInspectionContactCustomerAgentTypesByInspectionContactIdsAndContactTypeId( int contactTypeId,List<Long> inspectionContactId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_Contact_Customer_Agent_TypesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_id.columnName + " IN (" + TextUtils.join(",", inspectionContactId) + ")"),
                            Inspection_Contact_Customer_Agent_TypesDao.Properties.Contact_type_id.eq(contactTypeId))
                    .list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null on failure; the bulk caller then treats every model as new and inserts it.
        return null;
    }

    /**
     * inspectionContactId and contactTypeId scope both the lookup of stored rows and, with
     * inspectionId, the delete step.
     */
    public synchronized void bulkInsertOrUpdateInspectionContactCustomerAgentTypes(int contactTypeId,List<InspectionContactCustomerAgentTypesModel> inspectionContactCustomerAgentTypesModelList,List<Long> inspectionContactId,List<Long> inspectionId,boolean fromFilter){
        List<Inspection_Contact_Customer_Agent_Types> recordToInsert=new ArrayList<>();
        List<Inspection_Contact_Customer_Agent_Types> recordsToUpdate=new ArrayList<>();
        List<Long> inspectionContactCustomerAgentTypesId=new ArrayList<>();
        if (inspectionContactCustomerAgentTypesModelList!=null && !inspectionContactCustomerAgentTypesModelList.isEmpty()) {
            List<InspectionContactCustomerAgentTypesModel> uniqueRecord = removeDuplicateRecord(inspectionContactCustomerAgentTypesModelList);
            List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList = getAllInspectionContactCustomerAgentTypesByInspectionContactIdsAndContactTypeId(contactTypeId, inspectionContactId);
            for (InspectionContactCustomerAgentTypesModel eachCustomerTypes : uniqueRecord) {
                if (inspectionContactCustomerAgentTypesList != null && !inspectionContactCustomerAgentTypesList.isEmpty()) {
                    // Matches a stored row by inspection_contact_customer_agent_type_id; matched
                    // rows stay in the list, but deduplicated models cannot match the same id
                    // twice.
                    Optional<Inspection_Contact_Customer_Agent_Types> find = StreamSupport.stream(inspectionContactCustomerAgentTypesList).filter(getAllRecord ->
                            getAllRecord.getInspection_contact_customer_agent_type_id() == eachCustomerTypes.inspection_contact_customer_agent_type_id).findFirst();
                    if (find.isPresent())
                        recordsToUpdate.add(setInspectionContactCustomerAgentTypes(find.get().getId(), eachCustomerTypes));
                    else
                        recordToInsert.add(setInspectionContactCustomerAgentTypes(null, eachCustomerTypes));
                } else {
                    recordToInsert.add(setInspectionContactCustomerAgentTypes(null, eachCustomerTypes));
                }
               // Each received id is collected whether it is inserted or updated.
               inspectionContactCustomerAgentTypesId.add(eachCustomerTypes.inspection_contact_customer_agent_type_id);
            }
        }

        // Deletion runs only when fromFilter is true, and also when no models arrive, in which
        // case the id list is empty.
        if (fromFilter)
            databaseManager.bulkDelete(Inspection_Contact_Customer_Agent_Types.class, inspectionContactCustomerAgentTypesId,inspectionContactId,inspectionId,contactTypeId, Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_customer_agent_type_id, Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_id,Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_id,Inspection_Contact_Customer_Agent_TypesDao.Properties.Contact_type_id);

        if (!recordToInsert.isEmpty())
            databaseManager.bulkInsertOrUpdate(recordToInsert, Inspection_Contact_Customer_Agent_Types.class, true);

        if (!recordsToUpdate.isEmpty())
            databaseManager.bulkInsertOrUpdate(recordsToUpdate, Inspection_Contact_Customer_Agent_Types.class, false);

    }

    private synchronized List<InspectionContactCustomerAgentTypesModel> removeDuplicateRecord(List<InspectionContactCustomerAgentTypesModel> value) {
        // Models with equal inspection_contact_customer_agent_type_id count as one, so the first
        // occurrence is kept and the output is sorted by that id.
        Set<InspectionContactCustomerAgentTypesModel> uniqueRecord = new TreeSet<>((o1, o2) -> Long.compare(o1.inspection_contact_customer_agent_type_id, o2.inspection_contact_customer_agent_type_id));
        uniqueRecord.addAll(value);
        return new ArrayList<>(uniqueRecord);
    }

    public synchronized void deleteInspectionContactCustomerAgentTypes(List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList){
        // A null or empty list leaves the database untouched and does not open it.
        if (inspectionContactCustomerAgentTypesList != null && !inspectionContactCustomerAgentTypesList.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.bulkDelete(inspectionContactCustomerAgentTypesList,Inspection_Contact_Customer_Agent_Types.class);
        }
    }

}
