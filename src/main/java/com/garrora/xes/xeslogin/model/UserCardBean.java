package com.garrora.xes.xeslogin.model;

import java.io.Serializable;

/**
 * The student-number lookup: what it is sent (the area, the phone with its dialling code and SMS code, both
 * encrypted) and each account it answers (student number, login phone, parents' and family phones, grade, class).
 */
public class UserCardBean implements Serializable {
    private String areaCode;
    private String phone;
    private String code;
    private String nationalCode;
    private String loginname;
    private String loginPhone;
    private String materTel;
    private String fatherTel;
    private String grade;
    private String className;

    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setCode(String code) { this.code = code; }
    public void setNationalCode(String nationalCode) { this.nationalCode = nationalCode; }
    public String getLoginname() { return loginname; }
    public String getLoginPhone() { return loginPhone; }
    public String getMaterTel() { return materTel; }
    public String getFatherTel() { return fatherTel; }
    public String getGrade() { return grade; }
    public String getClassName() { return className; }
}
