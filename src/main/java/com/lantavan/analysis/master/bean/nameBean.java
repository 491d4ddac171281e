/*
 * Public-field bean of one name with an int score and the gender, birth type and birthday it was
 * made for.
 */
package com.lantavan.analysis.master.bean;

/**
 * A name of the older screens: surname, given name and its score, with the birth data it was
 * made for.
 */
public class nameBean {
    public String xingshi;
    public String name_;
    public int score_;
    public String gender_;
    public int birth_type;
    public String birthday_;
}
