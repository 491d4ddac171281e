/*
 * Plain bean of a birthday's analysis as two strings, the 八字 text and the 用神 analysis, with a
 * toString that prints both.
 */
package com.lantavan.analysis.master.bean;

/**
 * The birthday's analysis: 八字 and 喜用神.
 */
public class XiyongshenBean {
    private String bazi;
    private String yongshenfenxi;

    public String getBazi() {
        return bazi;
    }

    public void setBazi(String bazi) {
        this.bazi = bazi;
    }

    public String getYongshenfenxi() {
        return yongshenfenxi;
    }

    public void setYongshenfenxi(String yongshenfenxi) {
        this.yongshenfenxi = yongshenfenxi;
    }

    @Override
    public String toString() {
        // Null fields print as "null" inside the quotes.
        return "XiyongshenBean{bazi='" + bazi + "', yongshenfenxi='" + yongshenfenxi + "'}";
    }
}
