/*
 * Serializable bean of one article: a title and an HTML body, stored without any parsing or
 * escaping here.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * An article: title and HTML body.
 */
public class ItemData implements Serializable {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
