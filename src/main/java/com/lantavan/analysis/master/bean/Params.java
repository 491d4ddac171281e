/*
 * Process-wide static holder of one name analysis's inputs: surname, given name, calendar, gender
 * and birthday. One screen sets them before payment and another reads them afterwards, so every
 * caller shares one set. A second analysis started in between overwrites the first.
 */
package com.lantavan.analysis.master.bean;

/**
 * The name analysis being paid for: set by NameanalysisActivity, read when the payment is done.
 */
public class Params {
    /**
     * These static values last only as long as the process; if it is killed between set and read,
     * they are lost.
     */
    private static String xing;
    private static String ming;
    private static int calendar;
    private static String gender;
    private static String birthday;

    public static String getXing() {
        return xing;
    }

    public static void setXing(String xing) {
        Params.xing = xing;
    }

    public static String getMing() {
        return ming;
    }

    public static void setMing(String ming) {
        Params.ming = ming;
    }

    public static void setCalendar(int calendar) {
        Params.calendar = calendar;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        Params.gender = gender;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        Params.birthday = birthday;
    }
}
