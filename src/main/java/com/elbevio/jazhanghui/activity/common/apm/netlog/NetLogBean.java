/*
 * Holds one network request's log fields as strings, each empty by default.
 */
package com.elbevio.jazhanghui.activity.common.apm.netlog;

public class NetLogBean {
  public String netSatus = "", responseMsg = "", statusCode = "", errorCode = "", speed = "", requestId = "";

  @Override
  public String toString() {
    // Joins the fields with single spaces, in an order that differs from the order they are
    // declared in.
    return netSatus + " " + speed + " " + requestId + " " + errorCode + " " + statusCode + " " + responseMsg;
  }
}
