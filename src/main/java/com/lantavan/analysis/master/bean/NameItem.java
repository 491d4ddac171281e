/*
 * Serializable bean of one article row: its id, its category id, its title and its category's
 * title. The numbers start at 0 and the strings start null until set. The ids keep their
 * underscore names in accessors such as get_id.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * One article row of table fortune or raise.
 */
public class NameItem implements Serializable {
    private int _id;
    private int category_id;
    private String title;
    private String category_title;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }
}
