/*
 * Holds shared tracking points for the pre-class check screen: one for its view and one for its
 * clicks.
 */
package com.tormetra.lele.classbefore.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class TrackConstant {
    public static final TrackPoint PREPARE_CHECK_VIEW_KRDP9PQL = TrackPoint.create("view_krdp9pqL", "课前检测界面曝光");
    public static final TrackPoint PREPARE_CHECK_CLICK_MECIENKN = TrackPoint.create("click_MEcIeNkN", "课前检测点击");
}
