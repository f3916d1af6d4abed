/*
 * Maintains the local greenDAO table that links inspection template section items and item
 * comments to material categories and options. Rows arrive from the server through
 * bulkInsertOrUpdateMaterialItemCommentMaster, which matches them by server id. Local edits go
 * through the Offline methods, which create rows with server id 0, set is_modified to 1 on
 * inserted, soft-deleted or revived rows, and call EntityListDbManager.updateEntity. During sync,
 * the modified-row queries feed the upload, and updateSyncedMaterialItemCommentMaster,
 * updateItemCommentId and updateMaterialCategoryId write server ids back onto local rows. The
 * single-table list queries catch any exception, print it and return null rather than an empty
 * list.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionWithAssociateItemCommentViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MaterialItemCommentMasterDbManager {
    /**
     * Shared DatabaseManager whose daoSession backs every query here; most methods open it
     * readable or writable right before touching the DAO.
     */
    private final DatabaseManager databaseManager;

    public MaterialItemCommentMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Filled on the first getInstance call made on this object; later calls on the same object
     * return it and ignore the DatabaseManager they pass.
     */
    private MaterialItemCommentMasterDbManager mInstance = null;
    public synchronized MaterialItemCommentMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new MaterialItemCommentMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies a server model into an entity, using id as the local primary key. Null makes the row
     * new, so greenDAO assigns a key on insert; an existing key makes the row replace that local
     * row on update. The literal 0 sits in the slot where the offline creators below pass 1.
     */
    private Material_Item_Comment_Master setMaterialItemCommentMaster(MaterialItemCommentMasterModel materialItemCommentMasterModel, Long id){
        return new Material_Item_Comment_Master(
                id,
                materialItemCommentMasterModel.material_item_comment_id,
                materialItemCommentMasterModel.material_item_comment_parent_id,
                materialItemCommentMasterModel.inspection_template_id,
                materialItemCommentMasterModel.template_section_id,
                materialItemCommentMasterModel.template_section_item_id,
                materialItemCommentMasterModel.item_comment_id,
                materialItemCommentMasterModel.material_category_id,
                materialItemCommentMasterModel.material_option_id,
                materialItemCommentMasterModel.is_deleted,
                materialItemCommentMasterModel.created_by,
                materialItemCommentMasterModel.created_date,
                materialItemCommentMasterModel.last_updated_by,
                materialItemCommentMasterModel.last_update_date,
                materialItemCommentMasterModel.is_comment_or_item,
                materialItemCommentMasterModel.company_id,
                materialItemCommentMasterModel.item_comment_app_id,
                0,
                materialItemCommentMasterModel.material_category_app_id
        );
    }

    /**
     * Matches the given value against the inspection_template_id column and returns every row for
     * it: deleted and live, comment ('c') and item ('i') types alike.
     * bulkInsertOrUpdateMaterialItemCommentMaster uses this as the set of existing rows to match.
     */
    public List<Material_Item_Comment_Master> getMaterialItemCommentByInspectionTemplateId(Long inspectionTemplateAppId) {
        databaseManager.openReadableDb();
        List<Material_Item_Comment_Master> materialItemCommentMasters = null;
        try {
            materialItemCommentMasters = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Inspection_template_id.eq(inspectionTemplateAppId))
                    .list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return materialItemCommentMasters;
    }

    /**
     * Builds the IN clause as raw SQL by joining the ids with commas, so ids [5, 9] become
     * "<column> IN (5,9)". An empty list would produce "IN ()", so callers must pass at least one
     * id; getMaterialItemCommentsByMaterialOptions checks this. Only live comment-type rows are
     * returned.
     */
    public List<Material_Item_Comment_Master> getMaterialItemCommentMasterByParentMaterialOptionId(List<Long> parentMaterialOptionIds) {
        List<Material_Item_Comment_Master> material_item_comment_masterList = null;
        try {
            databaseManager.openReadableDb();
            material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Material_Item_Comment_MasterDao.Properties.Material_option_id.columnName + " IN (" + TextUtils.join(",", parentMaterialOptionIds) + ")"),
                            Material_Item_Comment_MasterDao.Properties.Is_comment_or_item.eq("c"),
                            Material_Item_Comment_MasterDao.Properties.Is_deleted.eq(0)
                    ).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return material_item_comment_masterList;
    }

    /**
     * Narrows to one option within one category and keeps only live comment-type rows.
     * deleteMaterialItemCommentMasterData relies on this when an option is unselected.
     */
    public List<Material_Item_Comment_Master> getMaterialItemCommentMasterByMaterialOptionId(Long parentMaterialOptionId, Long material_category_id) {
        List<Material_Item_Comment_Master> material_item_comment_masterList = null;
        try {
            databaseManager.openReadableDb();
            material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Material_option_id.eq(parentMaterialOptionId),
                            Material_Item_Comment_MasterDao.Properties.Material_category_id.eq(material_category_id),
                            Material_Item_Comment_MasterDao.Properties.Is_comment_or_item.eq("c"),
                            Material_Item_Comment_MasterDao.Properties.Is_deleted.eq(0)
                            ).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return material_item_comment_masterList;
    }

    /**
     * Unlike the option queries, the row type is chosen by the caller, so the same lookup serves
     * 'c' and 'i' rows. greenDAO's in() builds the id list itself.
     */
    public List<Material_Item_Comment_Master> getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(List<Long> parentTemplateSectionItemId, String isCommentOrItem) {
        List<Material_Item_Comment_Master> material_item_comment_masterList = null;
        try {
            databaseManager.openReadableDb();
            material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Template_section_item_id.in(parentTemplateSectionItemId),
                            Material_Item_Comment_MasterDao.Properties.Is_comment_or_item.eq(isCommentOrItem),
                            Material_Item_Comment_MasterDao.Properties.Is_deleted.eq(0)
                    ).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return material_item_comment_masterList;
    }


    /**
     * Returns only the live comment-type associations of one item comment, matched by server or
     * local id through getKeyToMatchRecord. A null item_comment throws inside the try, so the
     * result is null.
     */
    public synchronized List<Material_Item_Comment_Master> getMaterialItemCommentMasterByItemCommentAndIsDeleted(Item_Comment item_comment) {
        List<Material_Item_Comment_Master> materialItemCommentMasterList = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = getKeyToMatchRecord(item_comment);

            materialItemCommentMasterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(pair.first.eq(pair.second),
                            Material_Item_Comment_MasterDao.Properties.Is_comment_or_item.eq("c"),
                            Material_Item_Comment_MasterDao.Properties.Is_deleted.eq(0))
                    .list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return materialItemCommentMasterList;
    }

    /**
     * The update path needs soft-deleted rows too, so that a reselected option revives its old row
     * instead of gaining a duplicate.
     */
    public synchronized List<Material_Item_Comment_Master> getMaterialItemCommentMasterByItemComment(Item_Comment item_comment) { // returns all associations, including deleted ones
        List<Material_Item_Comment_Master> materialItemCommentMasterList = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = getKeyToMatchRecord(item_comment);

            materialItemCommentMasterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(pair.first.eq(pair.second),
                            Material_Item_Comment_MasterDao.Properties.Is_comment_or_item.eq("c"))
                    .list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return materialItemCommentMasterList;
    }

    // Unsynced comments (server id 0) are matched by their local app id
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment item_comment) {
        // For example, a comment with server id 0 and local id 42 is matched on
        // Item_comment_app_id = 42, while one with server id 310 is matched on Item_comment_id =
        // 310.
        if(item_comment.getItem_comment_id() == 0L){
            return new Pair<>(Material_Item_Comment_MasterDao.Properties.Item_comment_app_id, item_comment.getId());
        } else{
            return new Pair<>(Material_Item_Comment_MasterDao.Properties.Item_comment_id, item_comment.getItem_comment_id());
        }
    }

    /**
     * Reconciles one template's rows with a server list in three steps. First, each model is
     * matched to an existing local row by material_item_comment_id: a match is queued for update
     * under the old local key, and a miss is queued for insert. Next, the collected server ids and
     * the template id go to databaseManager.bulkDelete. Finally, the queued inserts and updates
     * are written. A null or empty list skips the matching but still calls bulkDelete, with an
     * empty id list.
     */
    public synchronized void bulkInsertOrUpdateMaterialItemCommentMaster(List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList, Long inspectionTemplateId) {
        List<Material_Item_Comment_Master> materialItemCommentMastersToInsert = new ArrayList<>();
        List<Material_Item_Comment_Master> materialItemCommentMastersToUpdate = new ArrayList<>();
        List<Long> materialItemCommentMasterIds = new ArrayList<>();

        if (materialItemCommentMasterModelList != null && !materialItemCommentMasterModelList.isEmpty())
        {
            List<Material_Item_Comment_Master> materialItemCommentMastersToSaveForDevice = getMaterialItemCommentByInspectionTemplateId(inspectionTemplateId);

            for (MaterialItemCommentMasterModel materialItemCommentMasterModel : materialItemCommentMasterModelList) {
                // Boxed Long equals compares values, so ids match whether or not they are the same
                // object.
                Optional<Material_Item_Comment_Master> optionalMaterial_item_comment_master = StreamSupport.stream(materialItemCommentMastersToSaveForDevice).filter(x -> x.getMaterial_item_comment_id().equals(materialItemCommentMasterModel.material_item_comment_id)).findFirst();
                if (optionalMaterial_item_comment_master.isPresent()) {
                    materialItemCommentMastersToUpdate.add(setMaterialItemCommentMaster(materialItemCommentMasterModel, optionalMaterial_item_comment_master.get().getId()));
                    // Removing the matched row means each local row is reused at most once. If the
                    // server sends the same id twice, the second copy finds no match and is queued
                    // for insert.
                    materialItemCommentMastersToSaveForDevice.remove(optionalMaterial_item_comment_master.get());
                } else {
                    materialItemCommentMastersToInsert.add(setMaterialItemCommentMaster(materialItemCommentMasterModel, null));
                }
                materialItemCommentMasterIds.add(materialItemCommentMasterModel.material_item_comment_id);
            }
        }

        // Runs before the insert and update calls, so bulkDelete is given the kept server ids
        // before the new or updated rows are written.
        databaseManager.bulkDelete(Material_Item_Comment_Master.class, materialItemCommentMasterIds, Collections.singletonList(inspectionTemplateId), Material_Item_Comment_MasterDao.Properties.Material_item_comment_id, Material_Item_Comment_MasterDao.Properties.Inspection_template_id);

        if (!materialItemCommentMastersToInsert.isEmpty()) {
            // Inserts pass true and updates pass false as the last bulkInsertOrUpdate argument;
            // the two lists are written in separate calls.
            databaseManager.bulkInsertOrUpdate(materialItemCommentMastersToInsert, Material_Item_Comment_Master.class, true);
        }

        if (!materialItemCommentMastersToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(materialItemCommentMastersToUpdate, Material_Item_Comment_Master.class, false);
        }

    }

    /**
     * Resolves the comments tied to the selected options. For each option whose local id is in
     * isSetMaterialOptionsIds, its parent_material_option_id is collected. Those ids select live
     * comment-type rows, and their item_comment_ids are loaded as Item_Comment_Master records.
     * Example: options id 3 (parent 100) and id 4 (parent 101) with isSet [4] give parent ids
     * [101], then the associations with option 101, then their comments. The result is an empty
     * list, never null, when either input is empty or nothing matches.
     */
    public List<Item_Comment_Master> getMaterialItemCommentsByMaterialOptions(List<Material_Options> materialOptionsList, List<Long> isSetMaterialOptionsIds) {
        List<Long> parentMaterialOptionIds = new ArrayList<>();
        List<Item_Comment_Master> associatedItemCommentsList = new ArrayList<>();

        if (materialOptionsList != null && !materialOptionsList.isEmpty() && isSetMaterialOptionsIds != null && !isSetMaterialOptionsIds.isEmpty()) {
            for (Material_Options materialOptions: materialOptionsList){
                if(materialOptions != null) {
                    if (isSetMaterialOptionsIds.contains(materialOptions.getId())) {
                        parentMaterialOptionIds.add(materialOptions.getParent_material_option_id());
                    }
                }
            }
        }

        // This guard keeps getMaterialItemCommentMasterByParentMaterialOptionId from building an
        // empty "IN ()" clause.
        if (!parentMaterialOptionIds.isEmpty()) {
            List<Material_Item_Comment_Master> material_item_comment_masterList = getMaterialItemCommentMasterByParentMaterialOptionId(parentMaterialOptionIds);
            if (material_item_comment_masterList != null && !material_item_comment_masterList.isEmpty()) {
                List<Long> itemCommentIds = StreamSupport.stream(material_item_comment_masterList)
                        .map(Material_Item_Comment_Master::getItem_comment_id)
                        .collect(Collectors.toList());

                if (itemCommentIds != null && !itemCommentIds.isEmpty())
                {
                    // A fresh ItemCommentMasterDbManager is built on the same DatabaseManager each
                    // time comments must be fetched.
                    ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(databaseManager);
                    associatedItemCommentsList = itemCommentMasterDbManager.getItemCommentsByItemCommentId(itemCommentIds);
                }
            }
        }

        return associatedItemCommentsList;

    }

    //Material option delete section

    public List<Template_Section_Item> deleteMaterialItemCommentMasterData(Material_Options materialOption, Inspection_Templates inspectionTemplate) {

        // Collects the section items whose comments were fully removed while unselecting an
        // option. An option whose material_option_id is 0 yields an empty list without touching
        // the table.
        List<Template_Section_Item> template_section_items = new ArrayList<>();
        if(materialOption.getMaterial_option_id() != 0) {
            List<Material_Item_Comment_Master> material_item_comment_masterList = getMaterialItemCommentMasterByMaterialOptionId(materialOption.getMaterial_option_id(), materialOption.getMaterial_category_id());
            if (material_item_comment_masterList != null && !material_item_comment_masterList.isEmpty()) {
                for (Material_Item_Comment_Master material_item_comment_master : material_item_comment_masterList) {

                    // Only when the template's delete-associated-comment setting is 1 can
                    // unselecting an option remove the comment itself. In every other case, just
                    // the association row is removed, through
                    // manageDeleteMaterialItemCommentMasterOffline.
                    if (inspectionTemplate != null && inspectionTemplate.getIs_delete_associated_comment_on_material_option_unselect() == 1) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
                        Item_Comment itemComment = itemCommentDbManager.getItemCommentByMaterialItemCommentMaster(material_item_comment_master);
                        List<Material_Item_Comment_Master> material_item_comment_masterListForItemComment = getMaterialItemCommentMasterByItemCommentAndIsDeleted(itemComment);
                        // The live-association query counts this row too, so size 1 means this
                        // option is the comment's last link. For example, a comment linked to
                        // options A and B returns size 2 when A is unselected, so only A's row is
                        // removed and the comment stays.
                        if (itemComment != null && material_item_comment_masterListForItemComment.size() == 1) {
                            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(databaseManager);
                            // The comment's parent_id is looked up as a template section item id,
                            // and that section item is returned to the caller.
                            Template_Section_Item template_section_item = templateSectionItemDbManager.getTemplateSectionItemByTemplateSectionItemId(itemComment.getParent_id());
                            if (template_section_item != null) {
                                template_section_items.add(template_section_item);
                            }
                            // In this branch the association row is not passed to
                            // manageDeleteMaterialItemCommentMasterOffline; the whole comment is
                            // handed to databaseManager.deleteItemCommentData with the template's
                            // server id.
                            databaseManager.deleteItemCommentData(itemComment, inspectionTemplate.getInspection_template_id());
                        } else {
                            manageDeleteMaterialItemCommentMasterOffline(material_item_comment_master);
                        }
                    } else {
                        manageDeleteMaterialItemCommentMasterOffline(material_item_comment_master);
                    }
                }
            }
        }
        return template_section_items;
    }

    /**
     * Removes an association locally. A row whose server id is 0 was never synced, so it is
     * deleted outright. Any other row is kept as a soft delete with is_deleted and is_modified set
     * to 1, so the modified-row queries pick it up for upload. Either way, updateEntity is then
     * called for this table.
     */
    public void manageDeleteMaterialItemCommentMasterOffline(Material_Item_Comment_Master material_item_comment_master) {
        databaseManager.openWritableDb();
        if(material_item_comment_master.getMaterial_item_comment_id() == 0) {
            databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().delete(material_item_comment_master);
        }
        else{
            material_item_comment_master.setIs_deleted(1);
            material_item_comment_master.setIs_modified(1);
            databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().update(material_item_comment_master);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Item_Comment_Master);
    }

    /**
     * Inserts one item-type ('i') row linking a section item to a material category, with no
     * comment or option (their ids are 0). The category's local id goes into the last slot as the
     * category app id, so updateMaterialCategoryId can fill in the server category id once the
     * category syncs. The user and company come from the stored user details, and the created and
     * updated dates are left as empty strings.
     */
    public synchronized void addMaterialItemCommentMasterOfflineByItemAndMaterialAssociation(Material_Categories materialCategory, Long inspectionTemplateID, Template_Section_Item template_section_item) {
        if(materialCategory != null){
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

            Material_Item_Comment_Master material_item_comment_master = new Material_Item_Comment_Master(null, 0L, 0L, inspectionTemplateID,template_section_item.getTemplate_section_id(),template_section_item.getTemplate_section_item_id(),
                    0L, materialCategory.getMaterial_category_id(), 0L,
                    0, userId, "", userId, "",
                    "i", companyId,0L,1,materialCategory.getId());

            databaseManager.openWritableDb();
            databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().insert(material_item_comment_master);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Item_Comment_Master);
        }
    }

    /**
     * Adds comment-type rows for options that have no live association with this comment yet.
     * Because soft-deleted rows are not returned by
     * getMaterialItemCommentMasterByItemCommentAndIsDeleted, reselecting an option whose row was
     * soft-deleted inserts a new row here. Each row stores both the comment's server id and its
     * local id, so getKeyToMatchRecord can find it before and after the comment syncs.
     */
    public synchronized void addMaterialItemCommentMasterOffline(List<MaterialOptionWithAssociateItemCommentViewModel> materialOptionsWithAssociateItemCommentList, Long inspectionTemplateId, Template_Section_Item template_section_item, Item_Comment item_comment) {
        if(materialOptionsWithAssociateItemCommentList != null && !materialOptionsWithAssociateItemCommentList.isEmpty()) {
            List<Material_Item_Comment_Master> existing_material_item_comment_masterList = getMaterialItemCommentMasterByItemCommentAndIsDeleted(item_comment);
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

            List<Material_Item_Comment_Master> material_item_comment_masterListToInsert = new ArrayList<>();
            for (MaterialOptionWithAssociateItemCommentViewModel materialOptionWithAssociateItemCommentViewModel : materialOptionsWithAssociateItemCommentList) {
                if(materialOptionWithAssociateItemCommentViewModel != null && materialOptionWithAssociateItemCommentViewModel.getMaterialOptions() != null){
                    Material_Options materialOptions = materialOptionWithAssociateItemCommentViewModel.getMaterialOptions();
                    // The check compares against rows already in the table, not against rows
                    // queued earlier in this loop.
                    if(materialOptions != null && !StreamSupport.stream(existing_material_item_comment_masterList).filter(x -> x.getMaterial_option_id().equals(materialOptions.getMaterial_option_id())).findFirst().isPresent()) {
                        Material_Item_Comment_Master material_item_comment_master = new Material_Item_Comment_Master(null, 0L, 0L, inspectionTemplateId,template_section_item.getTemplate_section_id(),template_section_item.getTemplate_section_item_id(),
                                item_comment.getItem_comment_id(), materialOptions.getMaterial_category_id(), materialOptions.getMaterial_option_id(),
                                0, userId, "", userId, "",
                                "c", companyId,item_comment.getId(),1,0L);
                        material_item_comment_masterListToInsert.add(material_item_comment_master);
                    }
                }
            }

            // All new rows go in one transaction, and updateEntity is called only when something
            // was inserted.
            if (!material_item_comment_masterListToInsert.isEmpty()) {
                databaseManager.openWritableDb();
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().insertInTx(material_item_comment_masterListToInsert);
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Item_Comment_Master);
            }
       }

    }

    /**
     * Unlike the add path, this matches against all of the comment's associations, including
     * soft-deleted ones. A listed option that already has a row gets that row revived (is_deleted
     * 0, is_modified 1); otherwise a new row is inserted. Rows for options absent from the list
     * are left unchanged here. updateEntity is called whenever the input list is non-empty, even
     * if nothing was written.
     */
    public synchronized void updateMaterialItemCommentMasterOffline(List<MaterialOptionWithAssociateItemCommentViewModel> materialOptionsWithAssociateItemCommentList, Long inspectionTemplateId, Template_Section_Item template_section_item, Item_Comment item_comment) {

        if(materialOptionsWithAssociateItemCommentList != null && !materialOptionsWithAssociateItemCommentList.isEmpty()) {
            List<Material_Item_Comment_Master> existing_material_item_comment_masterList = getMaterialItemCommentMasterByItemComment(item_comment);
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

            List<Material_Item_Comment_Master> material_item_comment_masterListToInsert = new ArrayList<>();
            List<Material_Item_Comment_Master> material_item_comment_masterListToUpdate = new ArrayList<>();
            for (MaterialOptionWithAssociateItemCommentViewModel materialOptionWithAssociateItemCommentViewModel : materialOptionsWithAssociateItemCommentList) {
                if (materialOptionWithAssociateItemCommentViewModel != null && materialOptionWithAssociateItemCommentViewModel.getMaterialOptions() != null) {
                    Material_Options materialOptions = materialOptionWithAssociateItemCommentViewModel.getMaterialOptions();
                    if (materialOptions != null) {
                        // findFirst means that if several rows share the option id, only the first
                        // one returned is revived.
                        Optional<Material_Item_Comment_Master> optionalMaterial_item_comment_master = StreamSupport.stream(existing_material_item_comment_masterList).filter(x -> x.getMaterial_option_id().equals(materialOptions.getMaterial_option_id())).findFirst();
                        if (optionalMaterial_item_comment_master.isPresent()) {
                            optionalMaterial_item_comment_master.get().setIs_deleted(0);
                            optionalMaterial_item_comment_master.get().setIs_modified(1);
                            material_item_comment_masterListToUpdate.add(optionalMaterial_item_comment_master.get());
                        } else {
                            Material_Item_Comment_Master material_item_comment_master = new Material_Item_Comment_Master(null, 0L, 0L, inspectionTemplateId, template_section_item.getTemplate_section_id(), template_section_item.getTemplate_section_item_id(),
                                    item_comment.getItem_comment_id(), materialOptions.getMaterial_category_id(), materialOptions.getMaterial_option_id(),
                                    0, userId, "", userId, "",
                                    "c", companyId, item_comment.getId(), 1, 0L);
                            material_item_comment_masterListToInsert.add(material_item_comment_master);
                        }
                    }
                }
            }

            databaseManager.openWritableDb();
            if (!material_item_comment_masterListToInsert.isEmpty()) {
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().insertInTx(material_item_comment_masterListToInsert);
            }
            if (!material_item_comment_masterListToUpdate.isEmpty()) {
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().updateInTx(material_item_comment_masterListToUpdate);
            }
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Item_Comment_Master);

        }


    }

    /**
     * Returns every row still waiting for upload, both types, including soft-deleted ones, since
     * deletes are also flagged with is_modified 1.
     */
    public List<Material_Item_Comment_Master> getModifiedMaterialItemCommentMaster() {
        List<Material_Item_Comment_Master> material_item_comment_masterList = null;
        try {
            databaseManager.openReadableDb();
            material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Is_modified.eq(1))
                    .list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return material_item_comment_masterList;
    }

    /**
     * Uses the same filter as getModifiedMaterialItemCommentMaster but counts rows instead of
     * loading them. It returns 0 when the query throws, so an error looks the same as having
     * nothing to upload.
     */
    public long getModifiedMaterialItemCommentMasterCount() {
        try {
            return databaseManager.daoSession.getMaterial_Item_Comment_MasterDao()
                    .queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Is_modified.eq(1))
                    .count();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * After an item comment gets its server id, this copies that id onto every association that
     * references the comment's local id through item_comment_app_id. Only item_comment_id is
     * changed; is_modified keeps its current value.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            List<Material_Item_Comment_Master> material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Item_comment_app_id.in(itemComment.getId()))
                    .list();
            if (material_item_comment_masterList != null && !material_item_comment_masterList.isEmpty()) {
                for (Material_Item_Comment_Master material_item_comment_master : material_item_comment_masterList) {
                    material_item_comment_master.setItem_comment_id(itemComment.getItem_comment_id());
                }
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().updateInTx(material_item_comment_masterList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works like updateItemCommentId, but for categories: rows created by
     * addMaterialItemCommentMasterByItemAndMaterialAssociation carry the category's local id, and
     * this fills in its server material_category_id.
     */
    public void updateMaterialCategoryId(Material_Categories materialCategories) {
        try {
            databaseManager.openWritableDb();
            List<Material_Item_Comment_Master> material_item_comment_masterList = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().queryBuilder()
                    .where(Material_Item_Comment_MasterDao.Properties.Material_category_app_id.in(materialCategories.getId()))
                    .list();
            if (material_item_comment_masterList != null && !material_item_comment_masterList.isEmpty()) {
                for (Material_Item_Comment_Master material_item_comment_master : material_item_comment_masterList) {
                    material_item_comment_master.setMaterial_category_id(materialCategories.getMaterial_category_id());
                }
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().updateInTx(material_item_comment_masterList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the server's echo of uploaded rows back over the local ones.
     * material_item_comment_app_id is used as the local primary key, so each response replaces
     * every column of the row it came from, including the server ids. It also puts 0 in the slot
     * that the offline creators set to 1.
     */
    public void updateSyncedMaterialItemCommentMaster(List<MaterialItemCommentMasterModel> materialItemCommentMasterResponseList) {
        List<Material_Item_Comment_Master> syncedUpdateList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (materialItemCommentMasterResponseList != null && !materialItemCommentMasterResponseList.isEmpty()) {
                for (MaterialItemCommentMasterModel materialItemCommentMaster : materialItemCommentMasterResponseList) {
                    Material_Item_Comment_Master material_item_comment_master = setMaterialItemCommentMaster(materialItemCommentMaster, materialItemCommentMaster.material_item_comment_app_id);
                    syncedUpdateList.add(material_item_comment_master);
                }
                databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().updateInTx(syncedUpdateList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With a non-null itemComment, the rows are narrowed to that comment's associations by server
     * or local id. A null itemComment skips that condition and returns every modified row.
     * greenDAO joins successive where calls with AND, so both conditions apply together.
     */
    public List<Material_Item_Comment_Master> getModifiedMaterialItemCommentMasterByItemComment(Item_Comment itemComment) {
        List<Material_Item_Comment_Master> material_item_comment_masterList = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair  = null;
            if(itemComment != null){
                pair = getKeyToMatchRecord(itemComment);
            }

            QueryBuilder<Material_Item_Comment_Master> queryBuilder = databaseManager.daoSession.getMaterial_Item_Comment_MasterDao().queryBuilder();

            if (pair != null){
                queryBuilder.where(pair.first.eq(pair.second));
            }

            // Both row types are returned here, since no condition is placed on
            // is_comment_or_item.
            queryBuilder.where(Material_Item_Comment_MasterDao.Properties.Is_modified.eq(1));

            material_item_comment_masterList = queryBuilder.list();

        }catch (Exception e){
            e.printStackTrace();
        }
        return material_item_comment_masterList;
    }
}
