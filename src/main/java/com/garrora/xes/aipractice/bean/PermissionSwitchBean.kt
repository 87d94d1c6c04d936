/*
 * Holds one permission switch record, with every field a non-null string.
 */
package com.garrora.xes.aipractice.bean

class PermissionSwitchBean {
  var id: String = ""
  var uid: String = ""
  var type: String = ""
  var status: String = ""
  var createTime: String = ""
  var updateTime: String = ""
}
