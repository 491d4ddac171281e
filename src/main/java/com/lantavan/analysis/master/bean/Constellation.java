/*
 * Serializable bean of one star sign: an icon resource id plus a dozen text fields that describe
 * the sign, each with a plain getter and setter. Nothing here fills, parses or checks the values.
 * Every field starts null, and resId starts at 0, until its setter runs.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

/**
 * One star sign, a row of table constellation, with its icon.
 */
public class Constellation implements Serializable {
    /**
     * Drawable resource id of the sign's icon. It stays 0 until set, and 0 is not a valid resource
     * id, so a caller that loads it unset gets no image.
     */
    private int resId;
    private String title;
    /**
     * Held as text; no date parsing or format check is done on it here.
     */
    private String birthday2;
    /**
     * All text fields are plain strings without defaults. A source that lacks a value leaves the
     * field null, so callers must handle null.
     */
    private String character;
    private String pairing;
    private String element;
    private String color;
    private String en_name;
    private String career;
    private String love;
    private String health;
    private String celebrity;
    private String EQ;
    /**
     * Like the other fields, it is a string passed through unchanged.
     */
    private String declaration;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public void setBirthday2(String birthday2) {
        this.birthday2 = birthday2;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getPairing() {
        return pairing;
    }

    public void setPairing(String pairing) {
        this.pairing = pairing;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getCelebrity() {
        return celebrity;
    }

    public void setCelebrity(String celebrity) {
        this.celebrity = celebrity;
    }

    public String getEQ() {
        return EQ;
    }

    public void setEQ(String EQ) {
        this.EQ = EQ;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }
}
