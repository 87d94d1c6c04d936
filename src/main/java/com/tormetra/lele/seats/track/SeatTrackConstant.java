/*
 * Tracking points for the seat page's emoji feature, each built once by TrackPoint.create from an
 * event id and a description, for a click or an exposure.
 */
package com.tormetra.lele.seats.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class SeatTrackConstant {
    /*****************座位页track*****************/
    //点击表情
    public static final TrackPoint ENJOY_ICON_CLICK_89WJKWX7 = TrackPoint.create("click_89WjkWx7", "点击表情");
    //点击发送表情按钮
    public static final TrackPoint SEND_JOY_ICON_CLICK_INHM3Q15 = TrackPoint.create("click_Inhm3Q15", "点击发送表情按钮");
    //表情界面曝光
    public static final TrackPoint ENJOY_PANEL_VIEW_FHA5C9SF = TrackPoint.create("view_FhA5C9Sf", "表情界面曝光");
}
