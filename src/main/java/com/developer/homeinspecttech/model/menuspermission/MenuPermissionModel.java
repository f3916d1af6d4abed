/*
 * Gson maps one menu entry of a permissions response: its id, its title, three int permission
 * values and a nested menus list of MenusDetail items.
 */
package com.developer.homeinspecttech.model.menuspermission;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuPermissionModel implements Serializable
{

	@SerializedName( "menu_id" )
	public long menu_id;

	@SerializedName( "menu_title" ) 
	public String menu_title;

	@SerializedName( "view_permission" )
	public int view_permission;

	@SerializedName( "edit_permission" )
	public int edit_permission;

	@SerializedName( "delete_permission" )
	public int delete_permission;

	@SerializedName( "menus" )
	public ArrayList<MenusDetail> menus;
}
