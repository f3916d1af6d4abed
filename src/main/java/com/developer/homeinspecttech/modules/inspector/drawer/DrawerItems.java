/*
 * Builds the inspector's navigation drawer menu, where each entry pairs a menu type, an icon
 * resource and a localized label. initDrawerItems emits entries in a fixed order and includes some
 * of them only when the logged-in user's role, view permissions, company flags or a stored
 * preference allow it. It relies on the DataTypeUtil and SharedPreference singletons for those
 * checks. The two public visibility checks are used by that builder and can also be called on
 * their own. The list is built anew on each call, so it reflects the permissions present at that
 * moment.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An immutable menu entry whose three fields are an int, an enum and a String, all serializable
 * types, so an instance can be passed where Serializable is required.
 */
public class DrawerItems implements Serializable {

    /**
     * The drawable resource id shown beside the label.
     */
    private final int img_icon;
    private final DrawerItemType drawerItemType;
    private final String displayText;

    /**
     * Returns a new list on each call, ordered exactly as the adds below, so the menu order is set
     * here and not by the enum's declaration order. A null userDetails does not fail: the
     * company-based entries (PermitSubscription, SwitchCompany) are skipped, while the role checks
     * fall through to permission lookups. Entries without a condition appear for every user.
     */
    @SuppressWarnings("all")
    static ArrayList<DrawerItems> initDrawerItems(Context context, UserLoginDetail userDetails) {

        DataTypeUtil dtUtil = DataTypeUtil.getInstance();
        ArrayList<DrawerItems> drawerItemsArrayList = new ArrayList<>();

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Dashboard,
                        R.drawable.dashboard,
                        context.getString(R.string.menu_dashboard)
                )
        );

        // The profile screen is reached from the drawer, as in the client/agent drawer.
        drawerItemsArrayList.add(new DrawerItems(DrawerItemType.MyProfile, R.drawable.profile, context.getString(R.string.menu_profile)));

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.InspectionHistory,
                        R.drawable.history,
                        context.getString(R.string.menu_inspection_history)
                )
        );

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.CreateAppointment,
                        R.drawable.create_appointment,
                        context.getString(R.string.title_create_appointment)
                )
        );

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.UnScheduleAppointments,
                        R.drawable.ic_unscheduled_appointments,
                        context.getString(R.string.title_un_scheduled_appointment)
                )
        );

        // Shown to company admins and owners outright; anyone else needs both the leadership and
        // the inspection-review view permissions.
        if (isVisibleInspectionReportReview(userDetails)) {
            drawerItemsArrayList.add(
                    new DrawerItems(
                            DrawerItemType.InspectionReportReview,
                            R.drawable.ic_inspection_report_review,
                            context.getString(R.string.text_inspection_report_review)
                    )
            );
        }

        // Shown to company admins and owners outright; anyone else needs the billing-department
        // preference enabled and the billing-personnel permission granted.
        if (isVisibleBillingReview(userDetails)) {
            drawerItemsArrayList.add(
                    new DrawerItems(
                            DrawerItemType.BillingReview,
                            R.drawable.ic_billing_review,
                            context.getString(R.string.text_billing_review)
                    )
            );
        }

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.CheckInOut,
                        R.drawable.ic_check_in_out_history,
                        context.getString(R.string.title_check_in_out_history)
                )
        );

        // Unlike the role-based entries, this one depends only on the current user's view
        // permission, with no admin or owner shortcut.
        if (dtUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.EmployeeTimeOff)) {
            drawerItemsArrayList.add(
                    new DrawerItems(
                            DrawerItemType.ManageEmployeeTimeOff,
                            R.drawable.ic_manage_employee_time_off,
                            context.getString(R.string.title_manage_employee_time_off)
                    )
            );
        }

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.ManageEvent,
                        R.drawable.ic_manage_events,
                        context.getString(R.string.title_manage_event)
                )
        );

        // Contacts likewise appears only with the ManageContacts view permission.
        if (dtUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.ManageContacts)) {
            drawerItemsArrayList.add(
                    new DrawerItems(
                            DrawerItemType.Contacts,
                            R.drawable.ic_contact,
                            context.getString(R.string.menu_contacts)
                    )
            );
        }

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.RadonAppointmentManager,
                        R.drawable.ic_radon_manager,
                        context.getString(R.string.menu_radon_appointment_manager)
                )
        );

        drawerItemsArrayList.add(
                new DrawerItems(
                        DrawerItemType.ManageExpenses,
                        R.drawable.manage_expenses,
                        context.getString(R.string.menu_manage_expense)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Chat,
                        R.drawable.ic_chat,
                        context.getString(R.string.menu_chat)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Notes,
                        R.drawable.ic_notes,
                        context.getString(R.string.menu_notes)
                )
        );

        // Each link of the chain is checked before the company flag is read, so missing login data
        // hides the entry instead of throwing. The integer flag is turned into a boolean by
        // intToBoolean.
        if (userDetails != null && userDetails.data != null && userDetails.data.company != null
                && dtUtil.intToBoolean(userDetails.data.company.is_build_zoom_enable)) {
            drawerItemsArrayList.add(new DrawerItems(
                            DrawerItemType.PermitSubscription,
                            R.drawable.ic_permit_subscription,
                            context.getString(R.string.menu_permit_subscription)
                    )
            );
        }

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Subscription,
                        R.drawable.ic_menu_subscription,
                        context.getString(R.string.menu_subscription)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Sync,
                        R.drawable.refresh,
                        context.getString(R.string.menu_sync)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Settings,
                        R.drawable.settings,
                        context.getString(R.string.menu_settings)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.SupportTickets,
                        R.drawable.ic_support,
                        context.getString(R.string.menu_support_tickets)
                )
        );

        // Switching company is offered only when the company has a non-zero associations_group_id.
        // With no login data, no company, or a zero group id, the entry is omitted.
        if (userDetails != null && userDetails.data != null
                && userDetails.data.company != null && userDetails.data.company.associations_group_id != 0) {

            // When first_user_role_id is non-zero, the entry depends only on
            // first_user_switch_company_view_permission_allowed, even if the current user lacks
            // the SwitchCompany permission.
            if (userDetails.first_user_role_id != 0) {
                if (dtUtil.intToBoolean(userDetails.first_user_switch_company_view_permission_allowed)) {
                    drawerItemsArrayList.add(new DrawerItems(
                                    DrawerItemType.SwitchCompany,
                                    R.drawable.ic_switch_company,
                                    context.getString(R.string.menu_switch_company)
                            )
                    );
                }

            } else {
                // With no first user role recorded (id 0), the current user's SwitchCompany view
                // permission decides.
                if (dtUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.SwitchCompany)) {
                    drawerItemsArrayList.add(new DrawerItems(
                                    DrawerItemType.SwitchCompany,
                                    R.drawable.ic_switch_company,
                                    context.getString(R.string.menu_switch_company)
                            )
                    );
                }
            }
        }

        // Privacy policy and logout are added unconditionally after every other entry, so they are
        // always the last two items.
        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.PrivacyPolicy,
                        R.drawable.ic_privacy_policy,
                        context.getString(R.string.menu_privacy_policy)
                )
        );

        drawerItemsArrayList.add(new DrawerItems(
                        DrawerItemType.Logout,
                        R.drawable.logout,
                        context.getString(R.string.menu_logout)
                )
        );

        return drawerItemsArrayList;
    }

    /**
     * Private, so entries only come from initDrawerItems. The parameter order puts the type before
     * the icon, unlike the order of the field declarations.
     */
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

    /**
     * Role takes precedence: a role_id matching CompanyAdmin or Owner returns true without
     * consulting permissions. For any other role, or when the login detail, its data or its role
     * is null, the result is true only when both the AllowLeadership and InspectionReview view
     * permissions are allowed.
     */
    public static boolean isVisibleInspectionReportReview(UserLoginDetail mLoginDetail) {

        if ((mLoginDetail != null && mLoginDetail.data != null && mLoginDetail.data.role != null)
                && (mLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()
                || mLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {
            return true;
        } else {
            return DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowLeadership) &&
                    DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.InspectionReview);
        }
    }

    /**
     * Uses the same admin/owner shortcut as the report-review check. Other users need both the
     * stored billing config and the billing-personnel permission.
     */
    public static boolean isVisibleBillingReview(UserLoginDetail mLoginDetail) {
        if ((mLoginDetail != null && mLoginDetail.data != null && mLoginDetail.data.role != null)
                && (mLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()
                || mLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {
            return true;
        } else {
            // The preference is read with a default of 0, and only the exact value 1 counts as
            // enabled. A device that never stored IsBillingDepartmentConfig therefore hides
            // billing review from non-admin users.
            return (SharedPreference.getInstance().getIntInPref("IsBillingDepartmentConfig", 0) == 1)
                    && DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowBillingPersonnel);
        }
    }

    /**
     * Names the screen a selected entry stands for. Ordinals do not match list positions, since
     * the menu order comes from initDrawerItems: MyProfile is declared tenth but added second.
     */
    public enum DrawerItemType {
        Dashboard,
        InspectionHistory,
        CreateAppointment,
        UnScheduleAppointments,
        InspectionReportReview,
        BillingReview,
        CheckInOut,
        ManageEmployeeTimeOff,
        ManageEvent,
        MyProfile,
        Contacts,
        RadonAppointmentManager,
        ManageExpenses,
        Chat,
        Notes,
        PermitSubscription,
        Subscription,
        Sync,
        Settings,
        SupportTickets,
        SwitchCompany,
        PrivacyPolicy,
        Logout
    }
}
