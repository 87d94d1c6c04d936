/*
 * Hides the hand-up tip by setting its visibility to 8 (GONE).
 */
package com.garrora.xol.online.playback.common.video;

class BasePlaybackVideoView$5 implements Runnable {
  final BasePlaybackVideoView playbackView;

  BasePlaybackVideoView$5(BasePlaybackVideoView playbackView) {
    this.playbackView = playbackView;
  }
  
  @Override
  public void run() {
    this.playbackView.mTvHandUpTip.setVisibility(8);
  }
}
