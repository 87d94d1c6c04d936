/*
 * Shows the hand-up tip with text that names the accompanying teacher, then stores false under the
 * first_company_learning preference.
 */
package com.garrora.xol.online.playback.common.video;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.SpUtil;

class BasePlaybackVideoView$4 implements Runnable {
  final BasePlaybackVideoView playbackView;

  BasePlaybackVideoView$4(BasePlaybackVideoView playbackView) {
    this.playbackView = playbackView;
  }
  
  @Override
  public void run() {
    this.playbackView.mTvHandUpTip.setVisibility(0);
    String str = "";
    // When the global accompany info is null, the name stays empty and the tip is built without
    // one.
    if (AppGlobal.getInstance().getAccompanyInfoBean() != null)
      str = AppGlobal.getInstance().getAccompanyInfoBean().getTeacherName(); 
    this.playbackView.mTvHandUpTip.setText("伴学老师" + str + "正在伴学，有问题可随时求助");
    SpUtil.getInstance(AppGlobal.application).put("first_company_learning", false);
  }
}
