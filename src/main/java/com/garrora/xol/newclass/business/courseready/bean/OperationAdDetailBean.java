/*
 * Detail fields for one ad: id, name, coin value and a detail URL.
 */
package com.garrora.xol.newclass.business.courseready.bean;

public class OperationAdDetailBean {
    public String adId;
    public String adName;
    public int coin;
    public String detailContentUrl;
}
