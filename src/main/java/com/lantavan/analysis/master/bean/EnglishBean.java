/*
 * Serializable record with public fields and matching accessors. It holds an int id, a String
 * eIndex, a name, an int nameLength, and three further Strings. toString prints all seven fields,
 * and nothing is derived or validated.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

public class EnglishBean implements Serializable {

    public int id;
    public String eIndex;
    public String name;//英文名字
    /**
     * nameLength is stored, not computed from name. After setName("Anna") it stays at whatever it
     * was before, 0 by default.
     */
    public int nameLength;
    public String cnWord;
    public String language;
    public String mean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor pair is spelled geteIndex and seteIndex, keeping the lowercase e of the field
     * name.
     */
    public String geteIndex() {
        return eIndex;
    }

    public void seteIndex(String eIndex) {
        this.eIndex = eIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public String getCnWord() {
        return cnWord;
    }

    public void setCnWord(String cnWord) {
        this.cnWord = cnWord;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }


    @Override
    public String toString() {
        // Numeric fields id and nameLength print bare, and the Strings print in single quotes,
        // with null shown as 'null'.
        return "EnglishBean{" +
                "id=" + id +
                ", eIndex='" + eIndex + '\'' +
                ", name='" + name + '\'' +
                ", nameLength=" + nameLength +
                ", cnWord='" + cnWord + '\'' +
                ", language='" + language + '\'' +
                ", mean='" + mean + '\'' +
                '}';
    }
}
