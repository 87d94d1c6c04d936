/*
 * Pairs two class ids in one serializable request object.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

public class RegistOMORequestBean implements Serializable{
    public String sclassId; //小班课id
    public String mclassId; //大班课id

}
