/*
 * Indexed path table: an index selects a path, for example PATHS[11] is "birthday/". Reordering
 * entries therefore changes which endpoint each index reaches.
 */
package com.lantavan.analysis.master.constant;

/**
 * Endpoint paths under the server root (string web_root), by index.
 */
public class ApiConstants {
    public static final String[] PATHS = {"", "dictionary/", "names", "details", "article/", "captcha",
            "sms", "pay/", "login/", "orders/", "order", "birthday/"};
}
