/*
 * Serializable class id and area. Both start as empty strings.
 */
package com.garrora.saas.base.bean;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    public String stdClassId = "";
    public String area = "";


}
