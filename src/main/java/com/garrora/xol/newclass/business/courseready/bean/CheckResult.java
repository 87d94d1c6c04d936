/*
 * Preparation list item that can hold one result object per check kind, each left null unless the
 * caller sets it.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import com.tormetra.lele.classbefore.prepare.model.AvatarResult;
import com.tormetra.lele.classbefore.prepare.model.PermissionResult;

/**
 * 课前准备页面中检测信息类
 */
public class CheckResult extends BaseResult {
    public CheckResult(ItemType type) {
        super(type);
    }

    /**
     * Uses OR, not AND: the item passes if any one attached result passes. For example, an item
     * with only a granted permissionResult passes while every other field is null.
     */
    public boolean isPass() {
        boolean hasPermiss = permissionResult != null && permissionResult.hasPermisson;
        boolean hasAvetar = avatarResult != null && avatarResult.hasAvatar;
        boolean hasHardware = hardwareResult != null && hardwareResult.isPass();
        boolean hasNetWwork = netWorkResult != null && netWorkResult.isPass();
        boolean hascourseware = courseWareResult != null && courseWareResult.isPass();
        boolean hasUserInfo = userInfoResult != null && userInfoResult.isPass();
        boolean hasVideoWare = videoWareResult != null && videoWareResult.isPass();
        return hasPermiss || hasAvetar || hasHardware || hasNetWwork || hascourseware|| hasUserInfo||hasVideoWare;
    }


    public PermissionResult permissionResult;
    public AvatarResult avatarResult;
    public HardwareResult hardwareResult;
    public NetworkResult netWorkResult;
    public CourseWareResult courseWareResult;
    public UserInfoResult userInfoResult;
    public VideoWareResult videoWareResult;
}
