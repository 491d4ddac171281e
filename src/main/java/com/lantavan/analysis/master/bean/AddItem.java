/*
 * Serializable holder for an int resIds, a name string and a raw Class object.
 */
package com.lantavan.analysis.master.bean;

import java.io.Serializable;

public class AddItem implements Serializable {

    public int resIds;
    public String name;
    public Class aClass;

}
