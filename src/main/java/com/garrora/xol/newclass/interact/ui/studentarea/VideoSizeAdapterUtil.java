/*
 * Sizes a student area and a main video area from the screen size, fitting a block whose height is
 * (1 + VIDEO_RADIO) student-area heights and whose width is a 16:9 video VIDEO_RADIO student
 * heights tall. ensureStudentAreaHeight computes the student height once and caches it in
 * studentAreaHeight, every getter calls it first, and setIgnoreNavHeight clears that cache.
 */
package com.garrora.xol.newclass.interact.ui.studentarea;

import android.content.Context;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;

/**
 * 视频区域适配工具类
 * <p>
 * {@link #ignoreNavHeight} 为 true 时不扣除顶部导航栏高度
 */
public class VideoSizeAdapterUtil {
  public double VIDEO_RADIO = 4.0;
  private int studentAreaHeight = 0;
  private boolean ignoreNavHeight = false;

  private VideoSizeAdapterUtil(boolean ignoreNavHeightValue) {
    this.ignoreNavHeight = ignoreNavHeightValue;
  }

  /**
   * Creates a new instance on each call, so no instance or cached height is shared between
   * callers.
   */
  public static VideoSizeAdapterUtil getInstance(boolean ignoreNavHeight) {
    return new VideoSizeAdapterUtil(ignoreNavHeight);
  }

  public int getNavigationHeight(Context mContext) {
    return (int) mContext.getResources().getDimension(R.dimen.online_view_top_navigation_height);
  }

  public void setIgnoreNavHeight(boolean ignoreNavHeightValue) {
    this.ignoreNavHeight = ignoreNavHeightValue;
    //重置上下视图的高度
    this.studentAreaHeight = 0;
  }

  /**
   * 按屏幕宽高比计算学生区域高度（已计算过则直接返回）
   */
  private void ensureStudentAreaHeight(Context mContext) {
    // Zero means not computed yet; changing VIDEO_RADIO after the first computation does not clear
    // the cached value.
    if (studentAreaHeight != 0) return;
    int screenHeight = DensityUtil.getMiSupplementScreenHeight(mContext) - getNavigationHeight(mContext);
    if (ignoreNavHeight) {
      screenHeight = DensityUtil.getMiSupplementScreenHeight(mContext);
    }
    int screenWidth = DensityUtil.getScreenWidth(mContext);
    double screenRadio = (double) screenWidth * 1 / screenHeight;
    double mainVideoRatio = (16 * VIDEO_RADIO) / 9 / (VIDEO_RADIO + 1);
    // A screen wider than the block is height-bound: 1600x1000 with VIDEO_RADIO 4 gives ratio 1.6
    // > 64/45, so 1000 / 5 = 200. Otherwise it is width-bound: 1000x1000 gives 1000 / 4 * 9 / 16 =
    // 140.
    if (screenRadio - mainVideoRatio > 0) {
      studentAreaHeight = (int) (screenHeight / (VIDEO_RADIO + 1));
    } else {
      studentAreaHeight = (int) (screenWidth * 1.0 / VIDEO_RADIO * 9 / 16);
    }
  }

  /**
   * 主视频区域的高
   */
  public int getMainVideoHeight(Context mContext) {
    ensureStudentAreaHeight(mContext);
    return (int) (studentAreaHeight + studentAreaHeight * VIDEO_RADIO);
  }

  public int getMainVideoWidth(Context mContext) {
    ensureStudentAreaHeight(mContext);
    return (int) (studentAreaHeight * 1.0 * VIDEO_RADIO * 16 / 9);
  }

  public int getStudentAreaHeight(Context mContext) {
    ensureStudentAreaHeight(mContext);
    return studentAreaHeight;
  }
}
