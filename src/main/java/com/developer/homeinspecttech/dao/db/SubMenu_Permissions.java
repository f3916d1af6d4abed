/*
 * Holds one sub-menu permission record as nine nullable fields, with a getter and setter for each.
 * It can be built empty, with only an id, or with every field at once; the full constructor takes
 * the values in the same order the fields are declared.
 */
package com.developer.homeinspecttech.dao.db;

public class SubMenu_Permissions {

    /**
     * Key field; the id-only constructor sets only this one.
     */
    private Long id;
    private Long menu_permission_profile_id;
    private String menu_title;
    /**
     * The five permission flags are boxed Integers, so any of them can be null and must be
     * null-checked before unboxing to int.
     */
    private Integer not_allow_permission;
    private Integer add_permission;
    private Integer view_permission;
    private Integer edit_permission;
    private Integer delete_permission;
    private Long main_menu_id;

    /**
     * Leaves every field null.
     */
    public SubMenu_Permissions(){}

    /**
     * All fields except id stay null.
     */
    public SubMenu_Permissions(Long id){this.id = id;}

    /**
     * Parameters follow the field declaration order; the five Integer flags share one type, so
     * swapping two of them still compiles and silently stores the wrong flag.
     */
    public SubMenu_Permissions(Long id, Long menu_permission_profile_id, String menu_title, Integer not_allow_permission, Integer add_permission, Integer view_permission, Integer edit_permission, Integer delete_permission
            , Long main_menu_id
    ){
        this.id = id;
        this.menu_permission_profile_id = menu_permission_profile_id;
        this.menu_title = menu_title;
        this.not_allow_permission = not_allow_permission;
        this.add_permission = add_permission;
        this.view_permission = view_permission;
        this.edit_permission = edit_permission;
        this.delete_permission = delete_permission;
        this.main_menu_id = main_menu_id;
    }

    public Long getId() {return id;}

    /**
     * Plain assignment with no checks, so null is accepted.
     */
    public void setId(Long id) {this.id = id;}

    public Long getMenu_permission_profile_id() {return menu_permission_profile_id;}

    public void setMenu_permission_profile_id(Long menu_permission_profile_id) {this.menu_permission_profile_id = menu_permission_profile_id;}

    public String getMenu_title() {return menu_title;}

    public void setMenu_title(String menu_title) {this.menu_title = menu_title;}

    public Integer getNot_allow_permission() {return not_allow_permission;}

    public void setNot_allow_permission(Integer not_allow_permission) {this.not_allow_permission = not_allow_permission;}

    public Integer getAdd_permission() {return add_permission;}

    public void setAdd_permission(Integer add_permission) {this.add_permission = add_permission;}

    public Integer getView_permission() {return view_permission;}

    public void setView_permission(Integer view_permission) {this.view_permission = view_permission;}

    public Integer getEdit_permission() {return edit_permission;}

    public void setEdit_permission(Integer edit_permission) {this.edit_permission = edit_permission;}

    public Integer getDelete_permission() {return delete_permission;}

    public void setDelete_permission(Integer delete_permission) {this.delete_permission = delete_permission;}

    public Long getMain_menu_id() {return main_menu_id;}

    public void setMain_menu_id(Long main_menu_id) {this.main_menu_id = main_menu_id;}
}
