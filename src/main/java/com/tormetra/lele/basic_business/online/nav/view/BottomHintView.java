/*
 * Shows a bottom text hint that hides itself after a given delay or when its close icon is tapped.
 * show posts a delayed hide on the shared handler, and hide, release and every new show first
 * clear that handler's pending work, so only the latest timer can fire.
 */
package com.tormetra.lele.basic_business.online.nav.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 底部提示语
 */
public class BottomHintView extends FrameLayout {

  private TextView txt;
  /**
   * Built with the no-argument Handler constructor, so posted hides run on the looper of the
   * thread that created the view.
   */
  private Handler handler = new Handler();
  private ImageView img_close;

  public BottomHintView(Context context) {
    this(context, null);
  }

  public BottomHintView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomHintView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Phone devices inflate a separate layout; both layouts must contain the txt and img_close ids
    // looked up below.
    int layoutId =AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_view_small_bottom_hint_phone : R.layout.lele_view_small_bottom_hint ;
    View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    txt = view.findViewById(R.id.txt);
    img_close = view.findViewById(R.id.img_close);
    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // With the tracking switch on, the tap is only reported: the callback is not called and
        // the hint stays visible.
        if (MethodAgent.trackSwitch) {
          return;
        }
        if (callBack != null) {
          callBack.close();
        }
        hide();
      }
    });
  }

  public void hide() {
    handler.removeCallbacksAndMessages(null);
    setVisibility(View.GONE);
  }

  /**
   * Drops the pending auto-hide without changing visibility, leaving the hint as it is.
   */
  public void release() {
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * time毫秒后消失
   */
  public void show(String text, long time) {
    setVisibility(View.VISIBLE);
    txt.setText(text);
    // Cancels the earlier timer, so each show restarts the countdown: show(a, 3000) followed a
    // second later by show(b, 3000) hides at four seconds, not three.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        txt.setText("");
        setVisibility(View.GONE);
      }
    }, time);
  }

  private CallBack callBack;

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  public interface CallBack {
    void close();
  }

  public void setTxt(String content){
    txt.setText(content);
  }
}
