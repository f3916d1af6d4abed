/*
 * Package-private contract for one schema step: its target version and the SQL reaching it.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import org.greenrobot.greendao.database.Database;

interface Migration
{
    public Integer getVersion();

    public void runMigration(Database db);
}
