/*
 * Checks input as Chinese-only text, a mobile number or a bounded length. It also builds server
 * URLs by appending ApiConstants.PATHS entries and extra path segments to the web_root string
 * resource.
 */
package com.lantavan.analysis.master.util;

import com.lantavan.analysis.master.BabyNameApplication;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.constant.ApiConstants;

import java.util.regex.Pattern;

/**
 * Input checks, and the server addresses, all under the one setting web_root.
 */
public class NameValidator {
    /**
     * Covers U+4E00 to U+9FA5 only, each a single UTF-16 unit, so length() counts these characters
     * one each.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** Only Chinese characters. */
    public static boolean isValid(String text) {
        // Every matching character is deleted and nothing may remain: "张三" passes, "张 三" and "张3"
        // fail, and null or "" gives false.
        return text != null && text.length() > 0 && CHINESE.matcher(text).replaceAll("").isEmpty();
    }

    /** Only Chinese characters, at most maxLength of them. */
    public static boolean isValid(String text, int maxLength) {
        return isValid(text) && text.length() <= maxLength;
    }

    public static boolean isValidSurname(String surname, int maxLength) {
        return isValid(surname, maxLength);
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isPhoneNumber(String phone) {
        // Eleven digits, a 1 followed by 3 to 9, with nothing before or after.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static String getUrl(int index) {
        // An index outside PATHS throws ArrayIndexOutOfBoundsException.
        return BabyNameApplication.getAppContext().getString(R.string.web_root) + ApiConstants.PATHS[index];
    }

    public static String getQueryUrl(int index, String query) {
        return getUrl(index) + query;
    }

    public static String getDetailUrl(int id) {
        return getUrl(4) + id;
    }

    public static String getPayUrl(String payMethod, String subject, double price, String channel,
                                   String phone, String imei) {
        // Segments are joined with "/" exactly as given, and the price prints as a Java double, so
        // 10 becomes "10.0".
        return getUrl(7) + payMethod + "/" + subject + "/" + price + "/" + channel + "/" + phone + "/" + imei;
    }

    public static String getPayUrlWithOrder(String payMethod, String subject, double price, String channel,
                                            String phone, String imei, String orderNumber) {
        return getPayUrl(payMethod, subject, price, channel, phone, imei) + "/" + orderNumber;
    }
}
