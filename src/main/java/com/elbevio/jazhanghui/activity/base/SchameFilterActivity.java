/*
 * Activity with no layout of its own. It reads the "url" extra from its launching intent and, when
 * that equals the fixed startSobot path, starts the chat through IntentUtil.startSobotChat; then
 * it finishes at once. An empty or different url just closes it. Each lifecycle override reports
 * to MethodAgent.ActivityManager with a stage number before calling super.
 */
package com.elbevio.jazhanghui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.util.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TelUtil;

/**
 * 全权代理三方跳转
 */
public class SchameFilterActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    MethodAgent.ActivityManager(this, 0);
    super.onCreate(savedInstanceState);
    String url = getIntent().getStringExtra("url");
    if (!TextUtils.isEmpty(url)) {
        if ("/xes/app/startSobot".equals(url)) {
            String courseInfo = getIntent().getStringExtra("courseInfo");
            String from = getIntent().getStringExtra("from");
            // customType is fixed at -1, while courseInfo and from pass through as read and may be
            // null when the extras are absent.
            IntentUtil.startSobotChat(new SobotParamInfo.Builder(this)
                    .courseInfo(courseInfo)
                    .customType(-1)
                    .from(from)
                    .build());

        }
    }
    // Runs on every path, so this activity never stays open.
    finish();
  }

  private void goToCustomerTel() {
    TelUtil.takePhone(PrefKey.getCustomerTel(this));
  }

  @Override
  protected void onResume() {
    MethodAgent.ActivityManager(this, 2);
    super.onResume();
  }

  @Override
  protected void onStart() {
    MethodAgent.ActivityManager(this, 1);
    super.onStart();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    MethodAgent.ActivityManager(this, 3);
    super.onWindowFocusChanged(hasFocus);
  }
}
