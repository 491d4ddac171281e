/*
 * Serializable bean of an order's purchased item: its project name and its price. The price is
 * kept as text, so no rounding or number parsing happens here.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * An order's meta_value: what was bought and for how much.
 */
public class MetaValue implements Serializable {
    private String price;
    private String project_name;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
