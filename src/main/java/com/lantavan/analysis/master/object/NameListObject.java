/*
 * Turns the server's JSON array of names into nameBean objects with fastjson, matching JSON keys
 * to the beans' public field names.
 */
package com.lantavan.analysis.master.object;

import com.alibaba.fastjson.JSON;
import com.lantavan.analysis.master.bean.nameBean;

import java.util.List;

public class NameListObject {

    /** The server's name list (a JSON array) to beans. */
    public static List<nameBean> createObjectFromJson(String json) {
        return JSON.parseArray(json, nameBean.class);
    }
}
