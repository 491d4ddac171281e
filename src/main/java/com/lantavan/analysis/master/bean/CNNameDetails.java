/*
 * Serializable record whose private fields are reachable only through plain getters and setters.
 * It holds a name, two date strings, four float scores, a series of text sections, and five int
 * values that each pair with a _text string. No method computes or cross-checks anything. Each
 * value is exactly what a caller last set, and toString dumps all fields in declaration order.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, Java derives one from the field layout. Adding, removing
 * or retyping any of these fields breaks deserialization of older serialized instances.
 */
public class CNNameDetails implements Serializable {

    private String name_;//名字
    private String gongli;//公历
    private String nongli;//农历
    /**
     * The four scores are independent floats defaulting to 0.0f. Nothing ties score_ to score_1,
     * score_2 or score_3, so reading score_ returns only what was set, never a sum or average of
     * the other three.
     */
    private float score_;//总评分
    private float score_1;
    private float score_2;
    private float score_3;
    /**
     * The name_-prefixed fields and the unprefixed ziyi are separate storage. For example, setZiyi
     * leaves name_ziyi untouched, and setName_ leaves name_name and name_xingshi untouched.
     */
    private String name_xingshi;
    private String name_name;
    private String name_ziyi;
    private String name_yinlv;
    private String name_wuge;

    private String ziyi;
    private String name_yiyun;
    private String birth_type;
    private String yongshenfenxi;
    private String bazi;

    private String wuxing;//五形
    private String wuxingfenxi;//五形分析
    private String shuxiang;//属相



    /**
     * tiange, dige, renge, zongge and waige each have a matching _text String, but the class keeps
     * no link between them. Setting tiange to 13 leaves tiange_text unchanged. An unset number
     * reads as 0, which cannot be told apart from a real zero.
     */
    private int tiange;
    private int dige;
    private int renge;
    private int zongge;
    private int waige;
    private String tiange_text;
    private String dige_text;
    private String renge_text;
    private String zongge_text;
    private String waige_text;

    /**
     * Although declared after the numeric group and given accessors near the top, name_zixing is
     * still printed last by toString, because toString follows declaration order.
     */
    private String name_zixing;

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getName_zixing() {
        return name_zixing;
    }

    public void setName_zixing(String name_zixing) {
        this.name_zixing = name_zixing;
    }

    /**
     * Returns name_ itself, which is a different field from name_name and from the name_xingshi
     * field above.
     */
    public String getName_() {
        return name_;
    }

    public void setName_(String name_) {
        this.name_ = name_;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    /**
     * score_ is a float, so toString appends it without quotes. For example, after
     * setScore_(87.5f) the output contains score_=87.5, while an unset score shows score_=0.0.
     */
    public float getScore_() {
        return score_;
    }

    public void setScore_(float score_) {
        this.score_ = score_;
    }

    public float getScore_1() {
        return score_1;
    }

    public void setScore_1(float score_1) {
        this.score_1 = score_1;
    }

    public float getScore_2() {
        return score_2;
    }

    public void setScore_2(float score_2) {
        this.score_2 = score_2;
    }

    public float getScore_3() {
        return score_3;
    }

    public void setScore_3(float score_3) {
        this.score_3 = score_3;
    }

    public String getName_xingshi() {
        return name_xingshi;
    }

    public void setName_xingshi(String name_xingshi) {
        this.name_xingshi = name_xingshi;
    }

    public String getName_name() {
        return name_name;
    }

    public void setName_name(String name_name) {
        this.name_name = name_name;
    }

    public String getName_ziyi() {
        return name_ziyi;
    }

    public void setName_ziyi(String name_ziyi) {
        this.name_ziyi = name_ziyi;
    }

    public String getName_yinlv() {
        return name_yinlv;
    }

    public void setName_yinlv(String name_yinlv) {
        this.name_yinlv = name_yinlv;
    }

    public String getName_wuge() {
        return name_wuge;
    }

    public void setName_wuge(String name_wuge) {
        this.name_wuge = name_wuge;
    }

    public String getZiyi() {
        return ziyi;
    }

    public void setZiyi(String ziyi) {
        this.ziyi = ziyi;
    }

    public String getName_yiyun() {
        return name_yiyun;
    }

    public void setName_yiyun(String name_yiyun) {
        this.name_yiyun = name_yiyun;
    }

    public String getBirth_type() {
        return birth_type;
    }

    public void setBirth_type(String birth_type) {
        this.birth_type = birth_type;
    }

    public String getYongshenfenxi() {
        return yongshenfenxi;
    }

    public void setYongshenfenxi(String yongshenfenxi) {
        this.yongshenfenxi = yongshenfenxi;
    }

    public String getBazi() {
        return bazi;
    }

    public void setBazi(String bazi) {
        this.bazi = bazi;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getWuxingfenxi() {
        return wuxingfenxi;
    }

    public void setWuxingfenxi(String wuxingfenxi) {
        this.wuxingfenxi = wuxingfenxi;
    }

    public String getShuxiang() {
        return shuxiang;
    }

    public void setShuxiang(String shuxiang) {
        this.shuxiang = shuxiang;
    }

    /**
     * The int accessors store and return the value unchanged, with no range checks. Negative or
     * very large values pass through as given.
     */
    public int getTiange() {
        return tiange;
    }

    public void setTiange(int tiange) {
        this.tiange = tiange;
    }

    public int getDige() {
        return dige;
    }

    public void setDige(int dige) {
        this.dige = dige;
    }

    public int getRenge() {
        return renge;
    }

    public void setRenge(int renge) {
        this.renge = renge;
    }

    public int getZongge() {
        return zongge;
    }

    public void setZongge(int zongge) {
        this.zongge = zongge;
    }

    public int getWaige() {
        return waige;
    }

    public void setWaige(int waige) {
        this.waige = waige;
    }

    /**
     * Setting a _text value does not update its int partner, so the two can disagree if only one
     * is set.
     */
    public String getTiange_text() {
        return tiange_text;
    }

    public void setTiange_text(String tiange_text) {
        this.tiange_text = tiange_text;
    }

    public String getDige_text() {
        return dige_text;
    }

    public void setDige_text(String dige_text) {
        this.dige_text = dige_text;
    }

    public String getRenge_text() {
        return renge_text;
    }

    public void setRenge_text(String renge_text) {
        this.renge_text = renge_text;
    }

    public String getZongge_text() {
        return zongge_text;
    }

    public void setZongge_text(String zongge_text) {
        this.zongge_text = zongge_text;
    }

    public String getWaige_text() {
        return waige_text;
    }

    public void setWaige_text(String waige_text) {
        this.waige_text = waige_text;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the float and int fields are appended
        // bare. A fresh instance therefore prints as CNNameDetails{name_='null', gongli='null',
        // nongli='null', score_=0.0, ... tiange=0, ...}.
        return "CNNameDetails{" +
                "name_='" + name_ + '\'' +
                ", gongli='" + gongli + '\'' +
                ", nongli='" + nongli + '\'' +
                ", score_=" + score_ +
                ", score_1=" + score_1 +
                ", score_2=" + score_2 +
                ", score_3=" + score_3 +
                ", name_xingshi='" + name_xingshi + '\'' +
                ", name_name='" + name_name + '\'' +
                ", name_ziyi='" + name_ziyi + '\'' +
                ", name_yinlv='" + name_yinlv + '\'' +
                ", name_wuge='" + name_wuge + '\'' +
                ", ziyi='" + ziyi + '\'' +
                ", name_yiyun='" + name_yiyun + '\'' +
                ", birth_type='" + birth_type + '\'' +
                ", yongshenfenxi='" + yongshenfenxi + '\'' +
                ", bazi='" + bazi + '\'' +
                ", wuxing='" + wuxing + '\'' +
                ", wuxingfenxi='" + wuxingfenxi + '\'' +
                ", shuxiang='" + shuxiang + '\'' +
                ", tiange=" + tiange +
                ", dige=" + dige +
                ", renge=" + renge +
                ", zongge=" + zongge +
                ", waige=" + waige +
                ", tiange_text='" + tiange_text + '\'' +
                ", dige_text='" + dige_text + '\'' +
                ", renge_text='" + renge_text + '\'' +
                ", zongge_text='" + zongge_text + '\'' +
                ", waige_text='" + waige_text + '\'' +
                ", name_zixing='" + name_zixing + '\'' +
                '}';
    }
}
