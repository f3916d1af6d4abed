/*
 * Stores the data that came with a login response in the local database on a background thread,
 * then reports the outcome on the main thread. Master lists go in first in one bulk call. After
 * that comes each menu group, with its special sub-menu permissions linked to the row id that the
 * group's insert returns. Each instance runs once, since execute shuts down its executor after
 * queuing the job.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.MainMenu;
import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.menuspermission.MenusDetail;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserLoginTask {
    /**
     * Per-instance executor that execute shuts down right after queuing, so a second execute on
     * the same instance is rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IDatabaseManager databaseManager;
    private final UserLoginDetail userLoginDetail;
    private final AsyncResponseInterface mListener;
    private boolean result;
    public UserLoginTask(IDatabaseManager databaseManager, UserLoginDetail userLoginDetail, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.userLoginDetail = userLoginDetail;
        this.mListener = mListener;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                // Needs userLoginDetail.data to be present; otherwise the access throws and the
                // run ends in onFailed.
                databaseManager.bulkInsertMasterData(userLoginDetail.data.state, userLoginDetail.data.country,
                        userLoginDetail.data.option_categories, userLoginDetail.data.option, userLoginDetail.data.appliance,
                        userLoginDetail.data.template, userLoginDetail.data.vendorTypes);

                // A null or empty permission list skips the menu step, and the run still counts as
                // a success.
                if (userLoginDetail.data.menu_permission != null && !userLoginDetail.data.menu_permission.isEmpty()) {
                    for (int i = 0; i < userLoginDetail.data.menu_permission.size(); i++) {
                        // Built with a null id, so the id returned by the insert below is used as
                        // the key for this group's sub-menus.
                        MainMenu mainMenu = new MainMenu(null, userLoginDetail.data.menu_permission.get(i).menu_title);

                        long menuId = databaseManager.insertMenuPermission(mainMenu);
                        for (MenusDetail menusDetail : userLoginDetail.data.menu_permission.get(i).menus) {
                            // Only entries with a special permission object are stored. That
                            // object is given the entry's title and the group's id before it is
                            // inserted, so the response object itself is changed.
                            if (menusDetail.menu_permission_special != null) {
                                SubMenu_Permissions subMenuPermissions = menusDetail.menu_permission_special;
                                subMenuPermissions.setMenu_title(menusDetail.menu_title);
                                subMenuPermissions.setMain_menu_id(menuId);
                                databaseManager.insertSubMenuPermissions(menusDetail.menu_permission_special);
                            }
                        }
                    }
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure part way through leaves the rows already inserted; nothing here
                // removes them.
                result = false;
            } finally {
                // Posted to the main thread so the listener, if present, gets exactly one callback
                // per run.
                handler.post(() -> {
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
