/*
 * Names the two classroom kinds that enterClass switches on; only NEW_CLASS is entered.
 */
package com.tormetra.lele.classbefore.dispatch.model;

public enum ClassroomType {
  OLD_CLASS,//旧的直播课
  NEW_CLASS//新的直播课
}
