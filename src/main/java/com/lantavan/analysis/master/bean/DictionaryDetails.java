/*
 * Serializable record with an int id and fourteen String fields, each behind a getter and setter
 * that read or write the field directly. A toString prints every field in declaration order.
 * Nothing converts, validates or links the fields, so each holds exactly what was last set.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Changing the
 * field set invalidates previously serialized DictionaryDetails objects.
 */
public class DictionaryDetails implements Serializable {

    private int id;
    private String hanzi;//汉字
    private String jianti;
    private String fanti;
    /**
     * Both of these are Strings. If they hold digit text, comparing or sorting them as strings
     * puts "12" before "9", so any numeric use needs parsing first.
     */
    private String jiantibihuashu;
    private String kangxibihuashu;
    /**
     * pinyin1 and pinyin2 are independent slots. Setting one leaves the other untouched, and
     * either may be null.
     */
    private String pinyin1;
    private String pinyin2;
    private String shengmu;
    private String yunmu;
    private String bushou;
    private String wuxingshuxing;
    private String wubi;
    private String jibenjieshi;
    private String xiangxijieshi;

    /**
     * id defaults to 0 until set. Like every accessor here, it performs a plain read or write with
     * no checks.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHanzi() {
        return hanzi;
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }

    public String getJianti() {
        return jianti;
    }

    public void setJianti(String jianti) {
        this.jianti = jianti;
    }

    public String getFanti() {
        return fanti;
    }

    public void setFanti(String fanti) {
        this.fanti = fanti;
    }

    public String getJiantibihuashu() {
        return jiantibihuashu;
    }

    public void setJiantibihuashu(String jiantibihuashu) {
        this.jiantibihuashu = jiantibihuashu;
    }

    public String getKangxibihuashu() {
        return kangxibihuashu;
    }

    public void setKangxibihuashu(String kangxibihuashu) {
        this.kangxibihuashu = kangxibihuashu;
    }

    public String getPinyin1() {
        return pinyin1;
    }

    public void setPinyin1(String pinyin1) {
        this.pinyin1 = pinyin1;
    }

    public String getPinyin2() {
        return pinyin2;
    }

    public void setPinyin2(String pinyin2) {
        this.pinyin2 = pinyin2;
    }

    public String getShengmu() {
        return shengmu;
    }

    public void setShengmu(String shengmu) {
        this.shengmu = shengmu;
    }

    public String getYunmu() {
        return yunmu;
    }

    public void setYunmu(String yunmu) {
        this.yunmu = yunmu;
    }

    public String getBushou() {
        return bushou;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public String getWuxingshuxing() {
        return wuxingshuxing;
    }

    public void setWuxingshuxing(String wuxingshuxing) {
        this.wuxingshuxing = wuxingshuxing;
    }

    public String getWubi() {
        return wubi;
    }

    public void setWubi(String wubi) {
        this.wubi = wubi;
    }

    public String getJibenjieshi() {
        return jibenjieshi;
    }

    public void setJibenjieshi(String jibenjieshi) {
        this.jibenjieshi = jibenjieshi;
    }

    public String getXiangxijieshi() {
        return xiangxijieshi;
    }

    public void setXiangxijieshi(String xiangxijieshi) {
        this.xiangxijieshi = xiangxijieshi;
    }

    @Override
    public String toString() {
        // id is printed bare and every String inside single quotes. An instance with only id 7 set
        // prints DictionaryDetails{id=7, hanzi='null', jianti='null', ...}.
        return "DictionaryDetails{" +
                "id=" + id +
                ", hanzi='" + hanzi + '\'' +
                ", jianti='" + jianti + '\'' +
                ", fanti='" + fanti + '\'' +
                ", jiantibihuashu='" + jiantibihuashu + '\'' +
                ", kangxibihuashu='" + kangxibihuashu + '\'' +
                ", pinyin1='" + pinyin1 + '\'' +
                ", pinyin2='" + pinyin2 + '\'' +
                ", shengmu='" + shengmu + '\'' +
                ", yunmu='" + yunmu + '\'' +
                ", bushou='" + bushou + '\'' +
                ", wuxingshuxing='" + wuxingshuxing + '\'' +
                ", wubi='" + wubi + '\'' +
                ", jibenjieshi='" + jibenjieshi + '\'' +
                ", xiangxijieshi='" + xiangxijieshi + '\'' +
                '}';
    }
}
