/*
 * Plain serializable record with an int id and seventeen String fields. Each field has a getter
 * and setter that read or write it directly, and toString prints every field in declaration order.
 * Nothing validates or normalizes values, and every field stays at its default until assigned.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping any field makes previously serialized Birthday objects fail to deserialize.
 */
public class Birthday implements Serializable {
    /**
     * Fields are public as well as having accessors, so callers can write them without going
     * through the setters. id defaults to 0 and each String defaults to null.
     */
    public int id;
    public String gn;
    public String nn;
    public String suici;
    public String tszf;
    public String wuxing;//五形

    public String chong;
    public String pzbj;
    public String jsyq;

    public String yi;
    public String xsyq;
    public String ji;

    public String shuxing;//属性
    public String constellation;
    public String xinxiu;
    public String solar_terms;//节气
    public String season;//季节
    public String holiday;//节日


    /**
     * Accessors are bare reads and writes with no null checks. getSolar_terms and setSolar_terms
     * keep the field's underscore in their names.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public String getNn() {
        return nn;
    }

    public void setNn(String nn) {
        this.nn = nn;
    }

    public String getSuici() {
        return suici;
    }

    public void setSuici(String suici) {
        this.suici = suici;
    }

    public String getTszf() {
        return tszf;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getChong() {
        return chong;
    }

    public void setChong(String chong) {
        this.chong = chong;
    }

    public String getPzbj() {
        return pzbj;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getXsyq() {
        return xsyq;
    }

    public void setXsyq(String xsyq) {
        this.xsyq = xsyq;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getShuxing() {
        return shuxing;
    }

    public void setShuxing(String shuxing) {
        this.shuxing = shuxing;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getXinxiu() {
        return xinxiu;
    }

    public void setXinxiu(String xinxiu) {
        this.xinxiu = xinxiu;
    }

    public String getSolar_terms() {
        return solar_terms;
    }

    public void setSolar_terms(String solar_terms) {
        this.solar_terms = solar_terms;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    @Override
    public String toString() {
        // Strings are printed inside single quotes and id is printed bare. An instance with id 3
        // and only gn set to "x" prints as Birthday{id=3, gn='x', nn='null', ...}, so an unset
        // field appears as the text 'null'.
        return "Birthday{" +
                "id=" + id +
                ", gn='" + gn + '\'' +
                ", nn='" + nn + '\'' +
                ", suici='" + suici + '\'' +
                ", tszf='" + tszf + '\'' +
                ", wuxing='" + wuxing + '\'' +
                ", chong='" + chong + '\'' +
                ", pzbj='" + pzbj + '\'' +
                ", jsyq='" + jsyq + '\'' +
                ", yi='" + yi + '\'' +
                ", xsyq='" + xsyq + '\'' +
                ", ji='" + ji + '\'' +
                ", shuxing='" + shuxing + '\'' +
                ", constellation='" + constellation + '\'' +
                ", xinxiu='" + xinxiu + '\'' +
                ", solar_terms='" + solar_terms + '\'' +
                ", season='" + season + '\'' +
                ", holiday='" + holiday + '\'' +
                '}';
    }
}
