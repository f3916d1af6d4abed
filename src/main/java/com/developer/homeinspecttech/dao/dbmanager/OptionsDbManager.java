/*
 * Keeps the local Options table in step with option data through a shared DatabaseManager, which
 * supplies the greenDAO sessions. Each query first opens the database for reading, filters on
 * option category, option id or a join on the category title, and on any exception prints it and
 * returns null. The bulk upsert first drops duplicate option ids from the input. It then checks
 * each remaining option against every stored option and hands one batch of new rows and one batch
 * of existing rows to the DatabaseManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.OptionsDao;
import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.db.Options_CategoryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class OptionsDbManager {
    
    private final DatabaseManager databaseManager;
    /**
     * An instance field, not static, so the cache lives per object: each new OptionsDbManager
     * starts with its own null value here.
     */
    private OptionsDbManager mInstance = null;

    public OptionsDbManager(DatabaseManager mDaoSession) {
        this.databaseManager = mDaoSession;
    }

    /**
     * The DatabaseManager argument is used only on the first call on this object; later calls
     * return the cached object and ignore the argument.
     */
    public synchronized OptionsDbManager getInstance(DatabaseManager mDaoSession) {
        if (mInstance == null) {
            mInstance = new OptionsDbManager(mDaoSession);
        }
        return mInstance;
    }

    /**
     * Work goes through the async session, so rows are queued in one transaction and may not be
     * written yet when this returns. Rows whose key already exists are replaced, a null or empty
     * list writes nothing, and exceptions are printed and swallowed.
     */
    public synchronized void insertAllOptions(List<Options> mOptions) {
        try {
            databaseManager.openWritableDb();
            if (mOptions != null && mOptions.size() > 0) {
                databaseManager.asyncSession.insertOrReplaceInTx(Options.class, mOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the parameter name, the id is matched against the option category column. If the
     * returned list is not an ArrayList the cast throws, and the method returns null.
     */
    public synchronized ArrayList<Options> getOptionsByPropertyTypeID(long PropertyTypeID) {
        ArrayList<Options> mOption = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Options> qb = databaseManager.daoSession.getOptionsDao().queryBuilder();
            qb.where(OptionsDao.Properties.Option_category_id.eq(PropertyTypeID));
            // Leaves out the option whose id equals the ItemFormControl id, even when it belongs
            // to the category.
            qb.where(OptionsDao.Properties.Option_id.notEq(EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()));
            mOption = (ArrayList<Options>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mOption;
    }

    /**
     * Get All Contact Types
     */
    public synchronized ArrayList<Options> getContactTypes() {
        ArrayList<Options> options = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Options> queryBuilder = databaseManager.daoSession.getOptionsDao().queryBuilder();
            // Inner join to Options_Category on the category id, keeping only options whose
            // category title is contact_types.
            queryBuilder.join(Options_CategoryDao.Properties.Option_category_id, Options_Category.class, OptionsDao.Properties.Option_category_id).where(Options_CategoryDao.Properties.Title.eq("contact_types"));
            // SQL BETWEEN is inclusive and compares the title as text, so Agent and Customers are
            // kept along with any title that sorts between them, such as Buyer.
            queryBuilder.where(OptionsDao.Properties.Title.between("Agent", "Customers"));
            options = (ArrayList<Options>) queryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    public synchronized Options getOptionByOptionId(long option_id) {
        List<Options> optionsList = null;
        try {
            databaseManager.openReadableDb();
            // Only the first match is returned; null means no match or a failed query.
            optionsList = databaseManager.daoSession.getOptionsDao().queryBuilder().where(OptionsDao.Properties.Option_id.eq(option_id)).list();
            if (optionsList != null)
                if (!optionsList.isEmpty())
                    return optionsList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public synchronized List<Options> getOptionByOptionIdList(List<Long> optionIdList) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getOptionsDao().queryBuilder().where(OptionsDao.Properties.Option_id.in(optionIdList)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized List<Options> getAllOptions() {
        List<Options> mOptions = null;
        try {
            databaseManager.openReadableDb();
            // No filter at all, so every stored option row is loaded into memory.
            mOptions = databaseManager.daoSession.getOptionsDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mOptions;
    }

    /**
     * With a null or empty list, both batches stay empty and nothing is written.
     */
    public synchronized void bulkInsertOrUpdateOptions(List<Options> OptionsList) {
        List<Options> OptionsToBeUpdate = new ArrayList();
        List<Options> OptionsToBeInserted = new ArrayList();
        if (OptionsList != null && !OptionsList.isEmpty()) {
            List<Options> records = removeDuplicateRecord(OptionsList);
            List<Options> daoOptions = getAllOptions();
            for (Options options : records) {
                // A linear scan of all stored options for each incoming record, so the cost grows
                // with input size times table size.
                java8.util.Optional<Options> oldRecord = StreamSupport.stream(daoOptions).filter(it -> it.getOption_id() == options.getOption_id()).findFirst();
                if (oldRecord.isPresent()) {
                    OptionsToBeUpdate.add(options);
                } else {
                    OptionsToBeInserted.add(options);
                }
            }
        }
        if (!OptionsToBeInserted.isEmpty()) {
            // The boolean passed to bulkInsertOrUpdate marks the batch: true for rows with no
            // stored match, false for rows that matched an option id.
            databaseManager.bulkInsertOrUpdate(OptionsToBeInserted, Options.class, true);
        }
        if (!OptionsToBeUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(OptionsToBeUpdate, Options.class, false);
        }
    }

    /**
     * Removing Duplicate Record Using TreeSet
     *
     * @param values
     * @return List<Options>
     */
    private synchronized List<Options> removeDuplicateRecord(List<Options> values) {
        // An element with the same option id as the one it is compared with returns 0, and the
        // TreeSet keeps the element already present. Other pairs are ordered by option id.
        Set<Options> set = new TreeSet<>((o1, o2) -> {
            if (o1.getOption_id() == o2.getOption_id()) {
                return 0;
            }
            return Long.compare(o1.getOption_id(), o2.getOption_id());
        });
        set.addAll(values);
        // The list comes back in ascending option id order, so input ids 5, 3, 5 give 3 then 5,
        // holding the first id-5 element.
        return new ArrayList<>(set);
    }
}
