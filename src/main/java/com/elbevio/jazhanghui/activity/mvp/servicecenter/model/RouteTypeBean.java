package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

/**
 * How a route is travelled in a map app's directions (ThirdMapPopup): by car, bus, on foot or by bike.
 */
public class RouteTypeBean implements Serializable {

    public enum Type {
        car, bus, walk, ride
    }
}
