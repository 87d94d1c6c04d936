package com.garrora.xes.xeslogin.model;

/**
 * The body of the phone requests (SMS code, check, bind, change, reset password, WeChat bind): the phone and
 * its dialling code, the code, what it is for (mode) and, for a WeChat bind, the WeChat user.
 */
public class CellphoneBean {
    public String phoneCode;
    public String old_nationalCode;
    public String businessChannel;
    public String unionId;
    public String openId;
    public String nickName;
    public String headImgUrl;
    public String sex;
    public String country;
    public String province;
    public String city;
    private String phone;
    private String old_phone;
    private String nationalCode;
    private String code;
    private String mode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOld_phone(String old_phone) {
        this.old_phone = old_phone;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
