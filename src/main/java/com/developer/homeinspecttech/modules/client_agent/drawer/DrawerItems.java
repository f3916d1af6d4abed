/*
 * Builds the ordered list of entries for the client/agent navigation drawer, each pairing a
 * DrawerItemType with an icon resource and a localized label. initDrawerItems is the only way to
 * create entries, since the constructor is private. It always adds Dashboard, MyProfile,
 * InspectionHistory, ChangePassword and Logout, and adds Chat, Notes, PermitSubscription and
 * SupportTickets only when stored preferences or company flags allow. The resulting instances are
 * immutable and read through getters.
 */
package com.developer.homeinspecttech.modules.client_agent.drawer;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class DrawerItems implements Serializable {

    private final DrawerItemType drawerItemType;
    private final int img_icon;
    private final String displayText;

    /**
     * Identifies an entry apart from its list position, which shifts as optional entries are left
     * out.
     */
    public enum DrawerItemType {
        Dashboard,
        MyProfile,
        InspectionHistory,
        Chat,
        Notes,
        PermitSubscription,
        ChangePassword,
        SupportTickets,
        Logout


    }

    /**
     * Requires userDetails with data.company populated, because both company flags are read
     * directly. The order is fixed: with Chat and Notes turned off and both company flags false,
     * the list has five entries and Logout sits at position 4.
     */
    static ArrayList<DrawerItems> initDrawerItems(Context context, UserLoginDetail userDetails) {
        ArrayList<DrawerItems> drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerItems(DrawerItemType.Dashboard, R.drawable.dashboard, context.getString(R.string.menu_dashboard)));
        drawerItems.add(new DrawerItems(DrawerItemType.MyProfile, R.drawable.profile, context.getString(R.string.menu_profile)));

        drawerItems.add(new DrawerItems(DrawerItemType.InspectionHistory, R.drawable.history, context.getString(R.string.menu_inspection_history)));

        // The preference holds a turn-off flag that defaults to 1 when absent, so Chat is added
        // only when intToBoolean of that value is false; Notes follows the same rule with
        // turnoff_note_feature.
        boolean checkForChat = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("turnoff_chat", 1));
        if (!checkForChat) {
            drawerItems.add(new DrawerItems(DrawerItemType.Chat, R.drawable.ic_chat, context.getString(R.string.menu_chat)));
        }
        boolean checkForInspectionNotes = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("turnoff_note_feature", 1));
        if (!checkForInspectionNotes) {
            drawerItems.add(new DrawerItems(DrawerItemType.Notes, R.drawable.ic_notes, context.getString(R.string.menu_notes)));
        }

        if (DataTypeUtil.getInstance().intToBoolean(userDetails.data.company.is_build_zoom_enable)) {
            drawerItems.add(new DrawerItems(DrawerItemType.PermitSubscription, R.drawable.ic_permit_subscription, context.getString(R.string.menu_permit_subscription)));
        }

        drawerItems.add(new DrawerItems(DrawerItemType.ChangePassword, R.drawable.change_pwd, context.getString(R.string.title_change_password)));

        if (DataTypeUtil.getInstance().intToBoolean(userDetails.data.company.is_allow_client_agent_to_generate_support_ticket)) {
            drawerItems.add(new DrawerItems(DrawerItemType.SupportTickets, R.drawable.ic_support, context.getString(R.string.menu_support_tickets)));
        }

        drawerItems.add(new DrawerItems(DrawerItemType.Logout, R.drawable.logout, context.getString(R.string.menu_logout)));
        return drawerItems;
    }

    private DrawerItems(DrawerItemType drawerItemType, int img_icon, String displayText) {
        this.drawerItemType = drawerItemType;
        this.img_icon = img_icon;
        this.displayText = displayText;
    }

    public DrawerItemType getDrawerItemType() {
        return drawerItemType;
    }

    public int getImg_icon() {
        return img_icon;
    }

    public String getDisplayText() {
        return displayText;
    }
}
