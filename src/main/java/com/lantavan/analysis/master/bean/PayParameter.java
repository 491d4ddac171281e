/*
 * Serializable bean of the fields a WeChat app payment request needs: app and merchant ids, the
 * prepay id, a nonce, a timestamp, a signature and the package value. Every field is a string kept
 * exactly as set, including the timestamp, so nothing is converted or validated here.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * WeChat payment parameters, as the server's responseData gives them.
 */
public class PayParameter implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Named packages because package is a Java keyword. A mapper that binds by setter name
     * therefore expects the key "packages".
     */
    private String packages;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    @Override
    public String toString() {
        // Leaves out sign, so logging this object never prints the signature. Every other field is
        // printed, and null ones appear as "null".
        return "PayParameter{appid='" + appid + "', partnerid='" + partnerid + "', prepayid='" + prepayid
                + "', noncestr='" + noncestr + "', timestamp='" + timestamp + "', packages='" + packages + "'}";
    }
}
