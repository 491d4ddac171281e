/*
 * Serializable order record holding a MetaValue object, a meta_value string, an order number, a
 * creation time and a status code. It has two lookups that turn a status code into a short label
 * and a longer hint. The two lookups share the same code grouping and fallback.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

public class OrderItem implements Serializable{
    /**
     * metaValue and meta_value are separate fields. Nothing here converts between them, and
     * toString prints only the string one.
     */
    private MetaValue metaValue;
    private String meta_value;
    private String order_num;
    private String create_time;
    private String order_status;

    public MetaValue getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(MetaValue metaValue) {
        this.metaValue = metaValue;
    }

    public String getMeta_value() {
        return meta_value;
    }

    public void setMeta_value(String meta_value) {
        this.meta_value = meta_value;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    @Override
    public String toString() {
        return "OrderItem{" +
                "meta_value='" + meta_value + '\'' +
                ", order_num='" + order_num + '\'' +
                ", create_time='" + create_time + '\'' +
                ", order_status='" + order_status + '\'' +
                '}';
    }

    /**
     * Maps the code passed in, not this object's order_status. A null argument throws
     * NullPointerException, because a switch on a String dereferences it. "3" and "4" share one
     * label, and any unlisted code such as "0" gets the same label as "1".
     */
    public String getStatus(String status) {
        switch (status) {
            case "1":
                return "待付款";
            case "2":
                return "未完成";
            case "3":
            case "4":
                return "已完成";
            case "5":
                return "已取消";
            default:
                return "待付款";
        }
    }
    /**
     * Uses the same cases and fallback as getStatus. "4" gives the same hint as "3", and an
     * unknown code such as "9" gives the hint for "1"; null throws NullPointerException.
     */
    public String getStatusHint(String status) {
        switch (status) {
            case "1":
                return "订单提交未付款";
            case "2":
                return "等待专家起名";
            case "3":
            case "4":
                return "交易已完成";
            case "5":
                return "交易已取消";
            default:
                return "订单提交未付款";
        }
    }

}
