/*
 * Forwards channel SDK status logs to the full-link logger under business type 11, and to the
 * debug log under the tag MarsLog.
 */
package com.garrora.xol.newclass.online.mars;

import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.elbevio.base_channel.interfaces.IChannelLogger;

public class MarsChannelLogger implements IChannelLogger {
  private static final String FIRST_SERVICE_CLIENT_TYPE = "3";
  private static final String FIRST_CLIENT_TYPE = "1";
  private static final String SECOND_EVENT_TYPE = "2";
  private static final String TAG = "MarsLog";

  @Override
  public void logServiceToClientStatus(String logContent) {
    // Both methods share the business type and the second log type, so only the first log type
    // tells service-to-client entries apart from client entries.
    FullLinkLogManager.logger().setBusinessType(11)
        .setFirstLogType(FIRST_SERVICE_CLIENT_TYPE).setSecondLogType(SECOND_EVENT_TYPE)
        .setContent(logContent)
        .log();
    LogUtil.d(TAG, () -> logContent);
  }

  @Override
  public void logClientStatus(String logContent) {
    FullLinkLogManager.logger().setBusinessType(11)
        .setFirstLogType(FIRST_CLIENT_TYPE).setSecondLogType(SECOND_EVENT_TYPE)
        .setContent(logContent)
        .log();
    LogUtil.d(TAG, () -> logContent);
  }
}
