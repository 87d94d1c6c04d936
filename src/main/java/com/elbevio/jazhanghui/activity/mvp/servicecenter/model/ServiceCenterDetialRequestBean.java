/*
 * Service center id plus longitude and latitude as strings, all null by default.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

public class ServiceCenterDetialRequestBean implements Serializable {
    public String serviceCenterId;
    public String lng ;
    public String lat ;



}
