/*
 * Serializable wrapper around one public List of NameItem. The setter stores the list reference as
 * passed, so later changes made through that reference show up here. Serialization succeeds only
 * if the list and its items are serializable.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;
import java.util.List;

public class SaveBean implements Serializable {

    public List<NameItem> nameItems;
    public List<NameItem> getNameItems() {
        return nameItems;
    }

    public void setNameItems(List<NameItem> nameItems) {
        this.nameItems = nameItems;
    }
}
