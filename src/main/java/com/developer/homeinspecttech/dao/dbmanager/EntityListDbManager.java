/*
 * Keeps one Entity_List row per value of EnumConstant.entityPriorityEnum, each holding the value's
 * name, a priority and an is_modified flag. updateEntity sets the flag to 1 for a named entity,
 * and getModifiedEntityList returns the flagged rows in ascending priority. insertAllEntity seeds
 * the table from the enum, while insertUpdateEntity adds rows for enum values not yet stored. Each
 * method opens the writable database before using the DAO.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class EntityListDbManager {

    /**
     * Set by getInstance on this object only; it is not shared between instances.
     */
    private EntityListDbManager mInstance = null;

    public EntityListDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized EntityListDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new EntityListDbManager(databaseManager);
        }
        return mInstance;
    }

    // The Database Manager
    private final DatabaseManager databaseManager;

    public void insertAllEntity() {
        try {
            databaseManager.openWritableDb();
            List<Entity_List> mList = new ArrayList<>();
            for (EnumConstant.entityPriorityEnum entityPriorityEnum : EnumConstant.entityPriorityEnum.getValues()) {
                // Each row starts with no id, the enum constant's name, its priority from
                // getValue, and is_modified 0; all rows go in one transaction.
                mList.add(new Entity_List(null, entityPriorityEnum.name(), entityPriorityEnum.getValue(entityPriorityEnum), 0));
            }
            // Unlike insertUpdateEntity, this does not look at stored rows before inserting.
            databaseManager.daoSession.getEntity_ListDao().insertInTx(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateEntity(EnumConstant.entityPriorityEnum entityPriorityEnum) {
        databaseManager.openWritableDb();
        Entity_ListDao entity_listDao = databaseManager.daoSession.getEntity_ListDao();
        // Looks up by enum name and flags only the first matching row; an unknown name changes
        // nothing. There is no try, so database errors reach the caller.
        List<Entity_List> entity_list = entity_listDao.queryBuilder().where(Entity_ListDao.Properties.Entity_name.eq(entityPriorityEnum.name())).list();
        if (entity_list != null && !entity_list.isEmpty()) {
            Entity_List list = entity_list.get(0);
            list.setIs_modified(1);
            entity_listDao.update(list);
        }
    }

    public List<Entity_List> getModifiedEntityList() {
        try {
            databaseManager.openWritableDb();
            // Returns the flagged rows with the lowest priority value first; on an exception it
            // prints the error and returns null rather than an empty list.
            return databaseManager.daoSession.getEntity_ListDao().queryBuilder()
                    .where(Entity_ListDao.Properties.Is_modified.eq(1))
                    .orderAsc(Entity_ListDao.Properties.Priority)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insertUpdateEntity() {
        try {
            databaseManager.openWritableDb();
            List<Entity_List> insertEntity = new ArrayList<>();
            List<Entity_List> updateEntity = new ArrayList<>();
            List<EnumConstant.entityPriorityEnum> entityPriorityEnums = EnumConstant.entityPriorityEnum.getValues();
            List<Entity_List> entityList = databaseManager.daoSession.getEntity_ListDao().queryBuilder().list();
            for (EnumConstant.entityPriorityEnum entityPriorityEnum : entityPriorityEnums) {
                if (entityList != null && !entityList.isEmpty()) {
                    // A stored row matches only when both its name and its priority equal the
                    // enum's, so for a row whose priority differs a new row is inserted under the
                    // same name.
                    Optional<Entity_List> result = StreamSupport.stream(entityList).filter(list -> list.getEntity_name().equals(entityPriorityEnum.name())).filter(list -> list.getPriority() == entityPriorityEnum.getValue(entityPriorityEnum)).findFirst();
                    if (result.isPresent()) {
                        Entity_List entity = result.get();
                        // A matched row is rebuilt with its stored id and values, keeping its
                        // is_modified flag.
                        updateEntity.add(new Entity_List(entity.getEntity_id(), entity.getEntity_name(), entity.getPriority(), entity.getIs_modified()));
                    } else {
                        insertEntity.add(new Entity_List(null, entityPriorityEnum.name(), entityPriorityEnum.getValue(entityPriorityEnum), 0));
                    }
                } else {
                    insertEntity.add(new Entity_List(null, entityPriorityEnum.name(), entityPriorityEnum.getValue(entityPriorityEnum), 0));
                }
            }
            // Inserts and updates each run as one transaction and are skipped when their list is
            // empty.
            if (!insertEntity.isEmpty()) {
                databaseManager.daoSession.getEntity_ListDao().insertInTx(insertEntity);
            }
            if (!updateEntity.isEmpty()) {
                databaseManager.daoSession.getEntity_ListDao().updateInTx(updateEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
