/*
 * Serializable record for a tool entry holding a Class object, an int ids, a title and a
 * title_commentary, with plain accessors and a toString.
 */
package com.lantavan.analysis.master.bean;

import com.lantavan.analysis.master.ui.activity.BaseActivity;

import java.io.Serializable;

public class ToolsItem implements Serializable {

    /**
     * Because generics are invariant, Class<BaseActivity> accepts BaseActivity.class directly, but
     * a subclass's Class object needs an unchecked cast to be stored here.
     */
    public Class<BaseActivity> cls;
    public int ids;
    public String title;
    public String title_commentary;

    public Class<BaseActivity> getCls() {
        return cls;
    }

    public void setCls(Class<BaseActivity> cls) {
        this.cls = cls;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_commentary() {
        return title_commentary;
    }

    public void setTitle_commentary(String title_commentary) {
        this.title_commentary = title_commentary;
    }

    @Override
    public String toString() {
        // Calls cls.toString() explicitly, so it throws NullPointerException while cls is unset.
        // By contrast, the null String fields simply print as 'null'.
        return "ToolsItem{" +
                "cls=" + cls.toString() +
                ", ids=" + ids +
                ", title='" + title + '\'' +
                ", title_commentary='" + title_commentary + '\'' +
                '}';
    }
}
