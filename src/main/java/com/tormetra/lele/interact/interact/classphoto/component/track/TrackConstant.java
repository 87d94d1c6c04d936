/*
 * Holds the class-photo click track points, each pairing an event id with a readable description;
 * ClassPhotoHandler uses CLICK_END_UPLOAD when an upload is confirmed.
 */
package com.tormetra.lele.interact.interact.classphoto.component.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

/**
 * @ describe：拍照合影埋点
 */

public class TrackConstant {
    public final static TrackPoint CLICK_START = TrackPoint.create("click_KYvTzr8d", "学生点击拍照合影互动按钮乐乐");
    public final static TrackPoint CLICK_DELETE = TrackPoint.create("click_ywLT3G4S", "学生在拍照合影中点击重新拍照按钮乐乐");
    public final static TrackPoint CLICK_END_UPLOAD = TrackPoint.create("click_3GX8vwC1", "学生在拍照合影中点击确认上传照片按钮乐乐");
}
