// Stand-in for afinal's AjaxParams (afinal is not served by any registry): written from its callers.
package net.tsz.afinal.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Form fields of a FinalHttp request. */
public class AjaxParams {
    /**
     * Strings only; afinal's AjaxParams also carries files and streams.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    /** A null value is left out. */
    public void put(String key, String value) {
        if (value != null) params.put(key, value);
    }
}
