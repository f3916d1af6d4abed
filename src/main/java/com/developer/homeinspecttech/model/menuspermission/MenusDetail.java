/*
 * Gson fills a menu title and its SubMenu_Permissions object from the annotated keys, and
 * MenuPermissionModel keeps these items in its menus list.
 */
package com.developer.homeinspecttech.model.menuspermission;

import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenusDetail implements Serializable
{
	@SerializedName( "menu_title" )
	public String menu_title;

	@SerializedName( "menu_permission_special")
	public SubMenu_Permissions menu_permission_special;

}
