/*
 * Mutable card payment settings read by VisaMasterPayUtil.getVMPayUrl. That method uses orderInfo,
 * studentId, areaCode, orderAmount, token, url and orderNo, then writes the built link back into
 * url.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class VisaMasterCardConfig implements Serializable{

    public double orderAmount;
    public String orderInfo;
    public String orderNo;
    public String payType;
    public String platform;      //平台：PF1000
    public String businessUnitCode; //业务单元 ：BU1000
    public String clientType;
    public String areaCode;
    public String studentId;
    public String token;
    public String returnUrl;
    public String currency;  //币种
    public  String url;    //调起详情地址




}
