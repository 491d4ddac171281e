/*
 * Serializable bean of one name: an id, a surname, a given name and a score, set and read through
 * plain accessors.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * A generated or saved name: surname, given name and its score.
 */
public class ChName implements Serializable {
    private int id;
    private String xing;
    private String name_;
    /**
     * A float here, while nameBean keeps its score as an int.
     */
    private float score_;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getName_() {
        return name_;
    }

    public void setName_(String name_) {
        this.name_ = name_;
    }

    public float getScore_() {
        return score_;
    }

    public void setScore_(float score_) {
        this.score_ = score_;
    }
}
