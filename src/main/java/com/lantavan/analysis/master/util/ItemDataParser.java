/*
 * Turns JSON text into ChName lists, DictionaryDetails and ItemData with fastjson, which fills
 * each bean by property name. Malformed JSON throws fastjson's unchecked JSONException.
 */
package com.lantavan.analysis.master.util;

import com.alibaba.fastjson.JSON;
import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.bean.DictionaryDetails;
import com.lantavan.analysis.master.bean.ItemData;

import java.util.List;

/**
 * Server answers (JSON) to beans.
 */
public class ItemDataParser {

    public static List<ChName> parseChNames(String json) {
        return JSON.parseArray(json, ChName.class);
    }

    public static DictionaryDetails parseDictionaryDetails(String json) {
        return JSON.parseObject(json, DictionaryDetails.class);
    }

    public static ItemData parse(String json) {
        return JSON.parseObject(json, ItemData.class);
    }
}
