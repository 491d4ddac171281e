/*
 * Plain row of the surname list; index is null on every row except the first surname of each
 * letter group.
 */
package com.lantavan.analysis.master.bean;

/**
 * A row of the surname list: a letter heading (index) or a surname (data).
 */
public class FamilyItem {
    public String index;
    public String data;
}
