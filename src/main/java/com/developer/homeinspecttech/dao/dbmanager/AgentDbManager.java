/*
 * Stores inspection agents from the API and reads them back by inspection. insertAgentFromApi
 * handles one agent: it inserts when no row has the same inspection_contact_id. Otherwise it
 * copies the agent, gives the copy the stored id and updates it through asyncSession.
 * bulkInsertOrUpdateAgent reconciles a batch for a set of inspections: it deduplicates, matches
 * stored agents by inspection_contact_id, can delete agents and their customer-agent-type rows,
 * runs the bulk insert and update, and hands the nested customer-agent-type models to
 * InspectionContactCustomerAgentTypesDbManager. The nested contact models are returned to the
 * caller.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.AgentDao;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.ContactDao;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_TypesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class AgentDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Filled lazily by getInstance; later calls on the same object return this first instance and
     * ignore their argument.
     */
    private AgentDbManager mInstance = null;

    public AgentDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized AgentDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new AgentDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Insert the Agent Details come from API Response
     */

    public void insertAgentFromApi(AgentModel agent) {
        // The id is null here because insertOrUpdateAgent chooses insert or update by
        // inspection_contact_id, not by this id.
        Agent insertAgent = new Agent(null, agent.inspection_contact_id,
                agent.contact_type_id,
                agent.inspection_id,
                agent.buyer_seller_type,
                agent.contact_id,
                agent.customer_agent_type_id,
                agent.customer_agent_type_name,
                agent.is_deleted,
                agent.is_system,
                agent.allow_report);
        insertOrUpdateAgent(insertAgent);
    }

    private synchronized void insertOrUpdateAgent(Agent agent) {
        if (agent != null) {
            try {
                databaseManager.openWritableDb();
                AgentDao agentDao = databaseManager.daoSession.getAgentDao();
                // Any exception in this block is printed and swallowed, so the agent is not stored
                // and the caller is not told.
                List<Agent> list = agentDao.queryBuilder().where(AgentDao.Properties.Inspection_contact_id.eq(agent.getInspection_contact_id())).list();
                // When checkForNewRecord does not report a new record, the first matching row
                // supplies the id for the update.
                if (DataTypeUtil.getInstance().checkForNewRecord(list)) {
                    agentDao.insert(agent);
                } else {
                    prepareDataForUpdate(agent, list.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareDataForUpdate(Agent agent, Agent agentFromDb) {
        Gson gson = new Gson();
        // The Gson round trip builds a separate Agent with the same field values, so setting the
        // id changes the copy, not the caller's object.
        Agent agent1 = gson.fromJson(gson.toJson(agent), Agent.class);
        agent1.setId(agentFromDb.getId());
        updateAgent(agent1);
    }

    private synchronized void updateAgent(Agent agent) {
        if (agent != null) {
            try {
                databaseManager.openWritableDb();
                // Updates go through asyncSession, while inserts in insertOrUpdateAgent use the
                // DAO directly.
                databaseManager.asyncSession.update(agent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized ArrayList<Contact> getAgentContactByInspectionId(long inspectionID) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Contact> queryBuilder = databaseManager.daoSession.getContactDao().queryBuilder();
            // Joins Contact rows to Agent rows on contact_id and keeps the contacts whose agent
            // belongs to the given inspection.
            queryBuilder.join(AgentDao.Properties.Contact_id, Agent.class, ContactDao.Properties.Contact_id)
                    .where(AgentDao.Properties.Inspection_id.eq(inspectionID));
            return (ArrayList<Contact>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null rather than an empty list on failure, so callers must null-check.
        return null;
    }

    public synchronized ArrayList<Agent> getAgentsByInspectionID(long inspectionID) {

        try {
            // Only SQLiteException is caught; other exceptions, such as a failed cast to
            // ArrayList, reach the caller.
            return (ArrayList<Agent>) databaseManager.daoSession.getAgentDao().queryBuilder().where(AgentDao.Properties.Inspection_id.eq(inspectionID)).list();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public synchronized void deleteAgent(Agent agent) {
        if (agent != null) {
            databaseManager.openWritableDb();
            // There is no try block, so delete failures reach the caller.
            databaseManager.daoSession.delete(agent);
        }
    }

    private Agent setAgentFromApi(AgentModel agent, Long ID) {
        return new Agent(ID, agent.inspection_contact_id,
                agent.contact_type_id,
                agent.inspection_id,
                agent.buyer_seller_type,
                agent.contact_id,
                agent.customer_agent_type_id,
                agent.customer_agent_type_name,
                agent.is_deleted,
                agent.is_system,
                agent.allow_report);
    }

    private synchronized List<Agent> getAllAgentsByInspectionIds(List<Long> inspectionIds) {
        try {
            // Loads the agents of every given inspection at once, so matching works on one
            // in-memory list.
            return databaseManager.daoSession.getAgentDao().queryBuilder().where(AgentDao.Properties.Inspection_id.in(inspectionIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    /**
     * Returns the non-null contact models of the deduplicated agents, in the order those agents
     * are processed.
     */
    public synchronized List<ContactModel> bulkInsertOrUpdateAgent(List<AgentModel> agentList, List<Long> inspectionIds, boolean isPerformDelete) {

        List<ContactModel> finalContact = new ArrayList<>();
        List<Agent> agentsUpdatedList = new ArrayList<>();
        List<Agent> agentsInsertList = new ArrayList<>();
        List<InspectionContactCustomerAgentTypesModel> agentCustomerList = new ArrayList<>();
        List<Long> listOfAgentsFromApi = new ArrayList<>();

        if (agentList != null && !agentList.isEmpty()) {
            // Example: if a stored agent for inspection_contact_id 9 has id 40, model 9 becomes an
            // update with id 40. Model 5 is an insert, and [5, 9] is the keep list for deletes and
            // for the customer-agent-type manager.
            List<AgentModel> agentsFromApiList = removeDuplicateRecord(agentList);
            List<Agent> agentsListFromDB = getAllAgentsByInspectionIds(inspectionIds);

            for (AgentModel agent : agentsFromApiList) {
                if (agentsListFromDB != null && !agentsListFromDB.isEmpty()) {
                    Optional<Agent> optional = StreamSupport.stream(agentsListFromDB)
                            .filter(a -> a.getInspection_contact_id() == agent.inspection_contact_id)
                            .findFirst();
                    if (optional.isPresent()) {
                        Agent existingAgent = optional.get();
                        Long agentID = existingAgent.getId();

                        agentsUpdatedList.add(setAgentFromApi(agent, agentID));
                        // Removing the matched row pairs each stored agent with at most one model
                        // and shrinks later searches.
                        agentsListFromDB.remove(optional.get());
                    } else {
                        agentsInsertList.add(setAgentFromApi(agent, null));
                    }
                } else {
                    agentsInsertList.add(setAgentFromApi(agent, null));
                }
                // Added for inserts and updates alike, so the keep list holds every
                // inspection_contact_id the API sent.
                listOfAgentsFromApi.add(agent.inspection_contact_id);

                if (agent.contact != null) {
                    finalContact.add(agent.contact);
                }
                // Nested lists from all agents are merged into one list and handled in a single
                // call once the agents are written.
                if (agent.inspection_contact_customer_agent_types != null && !agent.inspection_contact_customer_agent_types.isEmpty()) {
                    agentCustomerList.addAll(agent.inspection_contact_customer_agent_types);
                }
            }
        }
        //Handle Delete operation
        if (isPerformDelete) {
            // The first call is scoped to inspectionIds by Inspection_id. The second targets
            // customer-agent-type rows of the agent contact type, with the same keep list.
            databaseManager.bulkDelete(Agent.class, listOfAgentsFromApi, inspectionIds, AgentDao.Properties.Inspection_contact_id, AgentDao.Properties.Inspection_id);
            databaseManager.bulkDeleteNotINIsModify(Inspection_Contact_Customer_Agent_Types.class, listOfAgentsFromApi, inspectionIds, EnumConstant.chooseContactEnum.agent.getId(), Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_id, Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_id, Inspection_Contact_Customer_Agent_TypesDao.Properties.Contact_type_id);
        }

        //Handle Insert operation
        if (!agentsInsertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(agentsInsertList, Agent.class, true);
        }

        //Handle Update operation
        if (!agentsUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(agentsUpdatedList, Agent.class, false);
        }

        // A new manager is built on each call with the same DatabaseManager. It also receives
        // isPerformDelete and runs even when agentList is null or empty.
        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(databaseManager);
        inspectionContactCustomerAgentTypesDbManager.bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.chooseContactEnum.agent.getId(), agentCustomerList, listOfAgentsFromApi, inspectionIds, isPerformDelete);

        return finalContact;
    }


    /***
     * This method is used to filter the records if inspection_contact_id matches
     */
    private synchronized List<AgentModel> removeDuplicateRecord(List<AgentModel> values) {
        // Keeps the first entry for each inspection_contact_id, in arrival order.
        Set<Long> seenIds = new HashSet<>();
        List<AgentModel> uniqueContact = new ArrayList<>();
        // Example: ids 5, 9, 5 give [5, 9], because HashSet.add returns false for the repeated 5.
        for (AgentModel value : values) {
            if (seenIds.add(value.inspection_contact_id)) {
                uniqueContact.add(value);
            }
        }
        return uniqueContact;
    }
}
