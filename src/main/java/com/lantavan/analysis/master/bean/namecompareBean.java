/*
 * Public-field bean holding two names side by side; the suffix _1 or _2 tells which name each
 * field belongs to.
 */
package com.lantavan.analysis.master.bean;

/**
 * Two names compared: each one's surname, given name, score and five grids.
 */
public class namecompareBean {
    public String xing_1, name_1, xing_2, name_2;
    public int score_1, score_2;
    public int tiange_1, dige_1, waige_1, renge_1, zongge_1;
    public int tiange_2, dige_2, waige_2, renge_2, zongge_2;
}
