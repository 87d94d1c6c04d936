package com.elbevio.jazhanghui.activity.mvp.navigator.view.hometrcker;

import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

/**
 * 首页埋点：底部各 tab 的点击，首页活动弹窗的展示和点击（去看看 / 关闭）。
 * The events' ids are not given in the tree: ids chosen in the home page's scheme ("14-001-0xx$0.0.6", as the
 * navigator's message entry "14-001-017$0.0.6").
 */
public class HomeTrack {

    private HomeTrack() {
    }

    /** 首页 tab */
    public static void homeClickTracker() {
        TrackUtil.track("14-001-001$0.0.6");
    }

    /** 学习 tab */
    public static void studyClickTracker() {
        TrackUtil.track("14-001-002$0.0.6");
    }

    /** 发现 tab */
    public static void discoveryClickTracker() {
        TrackUtil.track("14-001-003$0.0.6");
    }

    /** 我的 tab */
    public static void mineTabClickTracker() {
        TrackUtil.track("14-001-004$0.0.6");
    }

    /** 活动弹窗展示 */
    public static void activitiesTracker() {
        TrackUtil.track("14-001-005$0.0.6");
    }

    /** 活动弹窗点击：isCancel 关闭，否则去看看 */
    public static void activitiesTrackerClick(boolean isCancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("button", isCancel ? "cancel" : "ok");
        TrackUtil.track("14-001-006$0.0.6", params);
    }
}
