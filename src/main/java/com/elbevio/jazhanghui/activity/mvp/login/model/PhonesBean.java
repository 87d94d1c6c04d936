/*
 * Plain serializable record of one phone number and its type and SMS setting.
 */
package com.elbevio.jazhanghui.activity.mvp.login.model;

import java.io.Serializable;

public class PhonesBean implements Serializable {

    public int num;
    public int isAcceptSms;
    public int typeId;
    public String typeName;
    public String phone;
}
