package com.elbevio.cloudlearning.bcmpt.bean;

/**
 * A discover card's click on the bus: the route to open (routeUrl, its parameters a JSON object in routeParam) and
 * whether a guest must log in first (needLoginClick 1).
 */
public class DiscoverRouteEventBusBean {
    private String routeUrl;
    private String routeParam;
    private int needLoginClick;

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getRouteParam() {
        return routeParam;
    }

    public void setRouteParam(String routeParam) {
        this.routeParam = routeParam;
    }

    public int getNeedLoginClick() {
        return needLoginClick;
    }

    public void setNeedLoginClick(int needLoginClick) {
        this.needLoginClick = needLoginClick;
    }
}
