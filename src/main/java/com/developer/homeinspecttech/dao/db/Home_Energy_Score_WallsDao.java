/*
 * Maps Home_Energy_Score_Walls objects to and from a SQLite table of 21 columns through greenDAO's
 * AbstractDao, with a Long primary key. One fixed column order is shared by four places, and they
 * must stay in step. Property ordinal i is the i-th column in createTable, bind parameter i+1 in
 * both bindValues methods, cursor position offset+i in readEntity, and the i-th argument of the
 * entity constructor. The base class calls bindValues to write a row and readEntity or readKey to
 * turn cursor rows back into objects. After an insert it calls updateKeyAfterInsert so the object
 * carries its generated id.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type parameter, Long, is the key type. It is why readKey, getKey and
 * updateKeyAfterInsert all trade in the boxed Long held in column 0, and why null can mean "no id
 * yet".
 */
public class Home_Energy_Score_WallsDao extends AbstractDao<Home_Energy_Score_Walls, Long> {

    /**
     * Table name as stored in SQLite. createTable and dropTable write the same name out literally
     * inside quotes, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__WALLS";

    /**
     * Column descriptors for greenDAO queries. Each Property gives its ordinal, Java type, entity
     * field name, primary-key flag and column name. The ordinal, not the order of declaration,
     * ties a property to its cursor position and bind index.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only descriptor whose primary-key flag is true. readKey, getKey and
         * hasKey all rely on this column.
         */
        public static final Property Home_energy_score_walls_id = new Property(0, Long.class, "home_energy_score_walls_id", true, "HOME_ENERGY_SCORE_WALLS_ID");
        /**
         * Plain Long column with no foreign-key constraint declared in createTable. Nothing in
         * this class checks that the value refers to an existing row.
         */
        public static final Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Integer properties are stored as SQLite INTEGER. They go in through bindLong and come
         * back through cursor.getInt, so a null Integer round-trips as SQL NULL rather than 0.
         */
        public static final Property Is_townhouse_or_duplex = new Property(2, Integer.class, "is_townhouse_or_duplex", false, "IS_TOWNHOUSE_OR_DUPLEX");
        public static final Property Position_of_townhouse = new Property(3, String.class, "position_of_townhouse", false, "POSITION_OF_TOWNHOUSE");
        /**
         * Another Integer column handled the same way as ordinal 2: it is bound with bindLong when
         * non-null and read with getInt.
         */
        public static final Property Is_exterior_construction_same_all = new Property(4, Integer.class, "is_exterior_construction_same_all", false, "IS_EXTERIOR_CONSTRUCTION_SAME_ALL");
        /**
         * Ordinals 5 to 19 are TEXT columns in groups of three per wall set: a general set and
         * then front, back, left and right. Each group follows the same construction, exterior
         * finish and insulation level order, which every mapping method repeats.
         */
        public static final Property Wall_construction = new Property(5, String.class, "wall_construction", false, "WALL_CONSTRUCTION");
        public static final Property Wall_exterior_finish = new Property(6, String.class, "wall_exterior_finish", false, "WALL_EXTERIOR_FINISH");
        public static final Property Wall_insulation_level = new Property(7, String.class, "wall_insulation_level", false, "WALL_INSULATION_LEVEL");
        public static final Property Wall_construction_front = new Property(8, String.class, "wall_construction_front", false, "WALL_CONSTRUCTION_FRONT");
        public static final Property Wall_exterior_finish_front = new Property(9, String.class, "wall_exterior_finish_front", false, "WALL_EXTERIOR_FINISH_FRONT");
        public static final Property Wall_insulation_level_front = new Property(10, String.class, "wall_insulation_level_front", false, "WALL_INSULATION_LEVEL_FRONT");
        public static final Property Wall_construction_back = new Property(11, String.class, "wall_construction_back", false, "WALL_CONSTRUCTION_BACK");
        public static final Property Wall_exterior_finish_back = new Property(12, String.class, "wall_exterior_finish_back", false, "WALL_EXTERIOR_FINISH_BACK");
        public static final Property Wall_insulation_level_back = new Property(13, String.class, "wall_insulation_level_back", false, "WALL_INSULATION_LEVEL_BACK");
        public static final Property Wall_construction_left = new Property(14, String.class, "wall_construction_left", false, "WALL_CONSTRUCTION_LEFT");
        public static final Property Wall_exterior_finish_left = new Property(15, String.class, "wall_exterior_finish_left", false, "WALL_EXTERIOR_FINISH_LEFT");
        public static final Property Wall_insulation_level_left = new Property(16, String.class, "wall_insulation_level_left", false, "WALL_INSULATION_LEVEL_LEFT");
        public static final Property Wall_construction_right = new Property(17, String.class, "wall_construction_right", false, "WALL_CONSTRUCTION_RIGHT");
        public static final Property Wall_exterior_finish_right = new Property(18, String.class, "wall_exterior_finish_right", false, "WALL_EXTERIOR_FINISH_RIGHT");
        public static final Property Wall_insulation_level_right = new Property(19, String.class, "wall_insulation_level_right", false, "WALL_INSULATION_LEVEL_RIGHT");
        /**
         * Highest ordinal, 20. The table therefore has 21 columns, and this one is bound at index
         * 21 and read at offset + 20.
         */
        public static final Property Is_modified = new Property(20, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession. The config supplies the
     * database and the column metadata the base class uses to prepare its statements.
     */
    public Home_Energy_Score_WallsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes the owning DaoSession up to AbstractDao, so the base class can
     * reach the session that created it.
     */
    public Home_Energy_Score_WallsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true turns the statement into CREATE TABLE IF NOT EXISTS. That
        // makes repeated calls harmless when the table already exists; with false, a second call
        // fails because the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. The key is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting a row whose id is NULL makes SQLite assign a new id that is
        // never reused, even after deletes. All other columns allow NULL and have no defaults.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__WALLS\" (" +
                "\"HOME_ENERGY_SCORE_WALLS_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_walls_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"IS_TOWNHOUSE_OR_DUPLEX\" INTEGER," + // 2: is_townhouse_or_duplex
                "\"POSITION_OF_TOWNHOUSE\" TEXT," + // 3: position_of_townhouse
                "\"IS_EXTERIOR_CONSTRUCTION_SAME_ALL\" INTEGER," + // 4: is_exterior_construction_same_all
                "\"WALL_CONSTRUCTION\" TEXT," + // 5: wall_construction
                "\"WALL_EXTERIOR_FINISH\" TEXT," + // 6: wall_exterior_finish
                "\"WALL_INSULATION_LEVEL\" TEXT," + // 7: wall_insulation_level
                "\"WALL_CONSTRUCTION_FRONT\" TEXT," + // 8: wall_construction_front
                "\"WALL_EXTERIOR_FINISH_FRONT\" TEXT," + // 9: wall_exterior_finish_front
                "\"WALL_INSULATION_LEVEL_FRONT\" TEXT," + // 10: wall_insulation_level_front
                "\"WALL_CONSTRUCTION_BACK\" TEXT," + // 11: wall_construction_back
                "\"WALL_EXTERIOR_FINISH_BACK\" TEXT," + // 12: wall_exterior_finish_back
                "\"WALL_INSULATION_LEVEL_BACK\" TEXT," + // 13: wall_insulation_level_back
                "\"WALL_CONSTRUCTION_LEFT\" TEXT," + // 14: wall_construction_left
                "\"WALL_EXTERIOR_FINISH_LEFT\" TEXT," + // 15: wall_exterior_finish_left
                "\"WALL_INSULATION_LEVEL_LEFT\" TEXT," + // 16: wall_insulation_level_left
                "\"WALL_CONSTRUCTION_RIGHT\" TEXT," + // 17: wall_construction_right
                "\"WALL_EXTERIOR_FINISH_RIGHT\" TEXT," + // 18: wall_exterior_finish_right
                "\"WALL_INSULATION_LEVEL_RIGHT\" TEXT," + // 19: wall_insulation_level_right
                "\"IS_MODIFIED\" INTEGER);"); // 20: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, which does nothing when
        // the table is missing. With false, dropping an absent table raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__WALLS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared greenDAO statement from one entity. Parameters are 1-based, so the field
     * with ordinal i goes to index i+1. This method and the SQLiteStatement overload below must
     * stay identical in index and type choices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Walls entity) {
        // Prepared statements are reused across entities. Null fields are skipped rather than
        // bound, so without this reset a null field would keep the previous entity's value instead
        // of becoming SQL NULL.
        stmt.clearBindings();

        // When the id is null, parameter 1 stays unbound and is therefore NULL. On insert, that
        // makes SQLite generate the key, which updateKeyAfterInsert then copies back into the
        // entity.
        Long home_energy_score_walls_id = entity.getHome_energy_score_walls_id();
        if (home_energy_score_walls_id != null) {
            stmt.bindLong(1, home_energy_score_walls_id);
        }

        // Inspection id goes to parameter 2 and follows the same null rule: if it is absent, the
        // column is stored as NULL.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }

        // The Integer is unboxed and widened to long for bindLong. A value such as 1 is therefore
        // stored as INTEGER 1, and getInt reads it back unchanged.
        Integer is_townhouse_or_duplex = entity.getIs_townhouse_or_duplex();
        if (is_townhouse_or_duplex != null) {
            stmt.bindLong(3, is_townhouse_or_duplex);
        }

        // Strings are bound as given, so an empty string is stored as an empty TEXT value, not as
        // NULL. Only a null reference produces NULL.
        String position_of_townhouse = entity.getPosition_of_townhouse();
        if (position_of_townhouse != null) {
            stmt.bindString(4, position_of_townhouse);
        }

        Integer is_exterior_construction_same_all = entity.getIs_exterior_construction_same_all();
        if (is_exterior_construction_same_all != null) {
            stmt.bindLong(5, is_exterior_construction_same_all);
        }

        String wall_construction = entity.getWall_construction();
        if (wall_construction != null) {
            stmt.bindString(6, wall_construction);
        }

        String wall_exterior_finish = entity.getWall_exterior_finish();
        if (wall_exterior_finish != null) {
            stmt.bindString(7, wall_exterior_finish);
        }

        String wall_insulation_level = entity.getWall_insulation_level();
        if (wall_insulation_level != null) {
            stmt.bindString(8, wall_insulation_level);
        }

        // Parameters 9 to 20 cover the per-side groups in front, back, left, right order. Each
        // index is the Property ordinal plus one, for example ordinal 8 for
        // wall_construction_front binds at 9.
        String wall_construction_front = entity.getWall_construction_front();
        if (wall_construction_front != null) {
            stmt.bindString(9, wall_construction_front);
        }

        String wall_exterior_finish_front = entity.getWall_exterior_finish_front();
        if (wall_exterior_finish_front != null) {
            stmt.bindString(10, wall_exterior_finish_front);
        }

        String wall_insulation_level_front = entity.getWall_insulation_level_front();
        if (wall_insulation_level_front != null) {
            stmt.bindString(11, wall_insulation_level_front);
        }

        String wall_construction_back = entity.getWall_construction_back();
        if (wall_construction_back != null) {
            stmt.bindString(12, wall_construction_back);
        }

        String wall_exterior_finish_back = entity.getWall_exterior_finish_back();
        if (wall_exterior_finish_back != null) {
            stmt.bindString(13, wall_exterior_finish_back);
        }

        String wall_insulation_level_back = entity.getWall_insulation_level_back();
        if (wall_insulation_level_back != null) {
            stmt.bindString(14, wall_insulation_level_back);
        }

        String wall_construction_left = entity.getWall_construction_left();
        if (wall_construction_left != null) {
            stmt.bindString(15, wall_construction_left);
        }

        String wall_exterior_finish_left = entity.getWall_exterior_finish_left();
        if (wall_exterior_finish_left != null) {
            stmt.bindString(16, wall_exterior_finish_left);
        }

        String wall_insulation_level_left = entity.getWall_insulation_level_left();
        if (wall_insulation_level_left != null) {
            stmt.bindString(17, wall_insulation_level_left);
        }

        String wall_construction_right = entity.getWall_construction_right();
        if (wall_construction_right != null) {
            stmt.bindString(18, wall_construction_right);
        }

        String wall_exterior_finish_right = entity.getWall_exterior_finish_right();
        if (wall_exterior_finish_right != null) {
            stmt.bindString(19, wall_exterior_finish_right);
        }

        String wall_insulation_level_right = entity.getWall_insulation_level_right();
        if (wall_insulation_level_right != null) {
            stmt.bindString(20, wall_insulation_level_right);
        }

        // Last parameter, index 21, for ordinal 20. Adding a column after this means adding a
        // matching step here, in the other bindValues method, in both readEntity methods and in
        // createTable.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(21, is_modified);
        }
    }

    /**
     * Same binding rules as the DatabaseStatement overload, for Android's SQLiteStatement
     * directly. It clears bindings first, skips nulls, and maps ordinal i to index i+1, so the two
     * methods must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Walls entity) {
        // As in the other overload, clearing first is what turns skipped null fields into SQL NULL
        // on a reused statement.
        stmt.clearBindings();

        // A null id again leaves parameter 1 as NULL so the AUTOINCREMENT key is generated on
        // insert.
        Long home_energy_score_walls_id = entity.getHome_energy_score_walls_id();
        if (home_energy_score_walls_id != null) {
            stmt.bindLong(1, home_energy_score_walls_id);
        }

        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }

        Integer is_townhouse_or_duplex = entity.getIs_townhouse_or_duplex();
        if (is_townhouse_or_duplex != null) {
            stmt.bindLong(3, is_townhouse_or_duplex);
        }

        String position_of_townhouse = entity.getPosition_of_townhouse();
        if (position_of_townhouse != null) {
            stmt.bindString(4, position_of_townhouse);
        }

        Integer is_exterior_construction_same_all = entity.getIs_exterior_construction_same_all();
        if (is_exterior_construction_same_all != null) {
            stmt.bindLong(5, is_exterior_construction_same_all);
        }

        String wall_construction = entity.getWall_construction();
        if (wall_construction != null) {
            stmt.bindString(6, wall_construction);
        }

        String wall_exterior_finish = entity.getWall_exterior_finish();
        if (wall_exterior_finish != null) {
            stmt.bindString(7, wall_exterior_finish);
        }

        String wall_insulation_level = entity.getWall_insulation_level();
        if (wall_insulation_level != null) {
            stmt.bindString(8, wall_insulation_level);
        }

        String wall_construction_front = entity.getWall_construction_front();
        if (wall_construction_front != null) {
            stmt.bindString(9, wall_construction_front);
        }

        String wall_exterior_finish_front = entity.getWall_exterior_finish_front();
        if (wall_exterior_finish_front != null) {
            stmt.bindString(10, wall_exterior_finish_front);
        }

        String wall_insulation_level_front = entity.getWall_insulation_level_front();
        if (wall_insulation_level_front != null) {
            stmt.bindString(11, wall_insulation_level_front);
        }

        String wall_construction_back = entity.getWall_construction_back();
        if (wall_construction_back != null) {
            stmt.bindString(12, wall_construction_back);
        }

        String wall_exterior_finish_back = entity.getWall_exterior_finish_back();
        if (wall_exterior_finish_back != null) {
            stmt.bindString(13, wall_exterior_finish_back);
        }

        String wall_insulation_level_back = entity.getWall_insulation_level_back();
        if (wall_insulation_level_back != null) {
            stmt.bindString(14, wall_insulation_level_back);
        }

        String wall_construction_left = entity.getWall_construction_left();
        if (wall_construction_left != null) {
            stmt.bindString(15, wall_construction_left);
        }

        String wall_exterior_finish_left = entity.getWall_exterior_finish_left();
        if (wall_exterior_finish_left != null) {
            stmt.bindString(16, wall_exterior_finish_left);
        }

        String wall_insulation_level_left = entity.getWall_insulation_level_left();
        if (wall_insulation_level_left != null) {
            stmt.bindString(17, wall_insulation_level_left);
        }

        String wall_construction_right = entity.getWall_construction_right();
        if (wall_construction_right != null) {
            stmt.bindString(18, wall_construction_right);
        }

        String wall_exterior_finish_right = entity.getWall_exterior_finish_right();
        if (wall_exterior_finish_right != null) {
            stmt.bindString(19, wall_exterior_finish_right);
        }

        String wall_insulation_level_right = entity.getWall_insulation_level_right();
        if (wall_insulation_level_right != null) {
            stmt.bindString(20, wall_insulation_level_right);
        }

        // Index 21 closes the 21 parameters, matching the 21 columns created by createTable.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(21, is_modified);
        }
    }

    /**
     * Reads only the key column at the given offset. The offset lets the cursor hold other columns
     * before this entity's block, for example with offset 5 the id is read from cursor column 5. A
     * NULL key yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check comes first because getLong on a NULL column returns 0, which would
        // look like a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 21 consecutive cursor columns starting at offset. Each column is
     * checked with isNull, so SQL NULL becomes a Java null instead of 0 or an empty value.
     */
    @Override
    public Home_Energy_Score_Walls readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the entity constructor's
        // parameter order as well as the column ordinals. Swapping two String columns would
        // compile but silently put values into the wrong fields.
        Home_Energy_Score_Walls entity = new Home_Energy_Score_Walls(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_walls_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_townhouse_or_duplex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // position_of_townhouse
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_exterior_construction_same_all
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wall_construction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wall_exterior_finish
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wall_insulation_level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wall_construction_front
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wall_exterior_finish_front
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wall_insulation_level_front
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wall_construction_back
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wall_exterior_finish_back
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wall_insulation_level_back
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wall_construction_left
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wall_exterior_finish_left
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wall_insulation_level_left
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wall_construction_right
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // wall_exterior_finish_right
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // wall_insulation_level_right
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20) // is_modified
        );
        // The caller receives a fresh object. Any caching or identity tracking of it is left to
        // the base class.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor instead of creating a new one,
     * using the same offset and null rules as the constructor-based readEntity. Fields whose
     * column is NULL are explicitly set to null.
     */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Walls entity, int offset) {
        // The key is also overwritten, so after this call the entity's id is whatever the cursor
        // row holds at offset + 0.
        entity.setHome_energy_score_walls_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_townhouse_or_duplex(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPosition_of_townhouse(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_exterior_construction_same_all(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWall_construction(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWall_exterior_finish(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWall_insulation_level(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWall_construction_front(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWall_exterior_finish_front(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWall_insulation_level_front(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWall_construction_back(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWall_exterior_finish_back(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWall_insulation_level_back(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWall_construction_left(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWall_exterior_finish_left(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWall_insulation_level_left(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWall_construction_right(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWall_exterior_finish_right(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWall_insulation_level_right(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_modified(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
     }
    
    /**
     * Receives the row id SQLite returned for the insert and stores it as the entity's primary
     * key. Later updates or deletes of the same object then target that row, and the base class
     * gets the same value back as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Walls entity, long rowId) {
        // Because the key column is INTEGER PRIMARY KEY, the row id and the stored id are the same
        // number. For example, an insert returning rowId 42 leaves the entity's id as 42.
        entity.setHome_energy_score_walls_id(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null for a null entity. It also returns null for an entity that
     * has not been inserted yet and has no id set.
     */
    @Override
    public Long getKey(Home_Energy_Score_Walls entity) {
        if(entity != null) {
            return entity.getHome_energy_score_walls_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Home_Energy_Score_Walls entity) {
        // True once the entity has an id, whether from an insert through updateKeyAfterInsert,
        // from loading via readEntity, or from being set by hand. A never-saved object with a null
        // id gives false.
        return entity.getHome_energy_score_walls_id() != null;
    }

    /**
     * The constant true reports to the base class that objects of this type may be changed. The
     * setter-based paths in this class, updateKeyAfterInsert and the in-place readEntity, depend
     * on that mutability.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
