// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.constant;

/** Fields of a team a notification says changed. */
public enum TeamFieldEnum {
    Name, Announcement, Introduce, ICON, Extension, Ext_Server_Only
}
