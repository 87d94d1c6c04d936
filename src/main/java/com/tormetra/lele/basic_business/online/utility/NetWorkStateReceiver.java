/*
 * Receiver that checks the network on each broadcast it gets and passes a status code to
 * netStatus, which does nothing here. NET_CHANGE_ACTION holds the platform's connectivity-change
 * action for registering it.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormetra.lele.lib_base.business.utility.NetworkUtil;

public class NetWorkStateReceiver extends BroadcastReceiver {
  public static final String TAG = "NetWorkStateReceiver";
  public static final String NET_TYPE = "net_type";
  public static final String NET_CHANGE = "net_change";
  public static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";


  @Override
  public void onReceive(Context context, Intent intent) {
    // Codes: 0 when no network is available, 10 on Wi-Fi, 11 on any other connection.
    if (NetworkUtil.isNetAvailable(context)) {
      if (!NetworkUtil.isWifi(context)) {
        netStatus(11);
      } else {
        netStatus(10);
      }
    } else {
      netStatus(0);
    }
  }


  /**
   * 提供给子类实现的接口方法
   */
  public void netStatus(int status) {

  }
}
