/*
 * Holds the tracking points for the note-seal photo screen as shared static constants, each
 * created once from a TrackPoint event id and a readable description.
 */
package com.tormetra.lele.basic_business.newclassroom.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class TrackConstant {

    /* 新课堂-笔记盖印 拍照 start */
    // 点击翻转摄像头
    public static final TrackPoint NOTE_SEAL_CLICK_REVERSAL_CAMERA = TrackPoint.create("click_oukGul8C", "小印章拍照点击翻转摄像头");
    // 拍照页面曝光
    public static final TrackPoint NOTE_SEAL_VIEW_TAKE_PHOTO_EXPOSURE = TrackPoint.create("view_UEuF36ck", "小印章拍照页面曝光");
    /* 新课堂-笔记盖印 拍照 end */

    public TrackConstant() {
    }
}
