package com.developer.homeinspecttech.model.viewmodel;

import java.io.Serializable;

/**
 * A comment category offered in the add-comment dropdown: server id, local (app) id and name.
 * Both ids 0 means a new category that is created offline with the comment.
 */
public class CommentCategoriesViewModel implements Serializable {
    private Long category_id = 0L;
    private Long category_app_id = 0L;
    private String category_name;

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public Long getCategory_app_id() {
        return category_app_id;
    }

    public void setCategory_app_id(Long category_app_id) {
        this.category_app_id = category_app_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
