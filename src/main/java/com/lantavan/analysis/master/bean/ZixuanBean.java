/*
 * One selectable list row: its text, set by the constructor, and a chosen flag that starts false
 * and changes only through setIsselected.
 */
package com.lantavan.analysis.master.bean;

/**
 * A row of the 自选 lists: its text and whether it is chosen.
 */
public class ZixuanBean {
    private String text;
    private boolean isselected;

    public ZixuanBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
