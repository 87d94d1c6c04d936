package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * Serializable; both fields start as empty strings rather than null.
 */
public class ClassInfo implements Serializable {
    //标准班级ID
    public String stdClassId = "";
    //地区
    public String area = "";

}
