// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

/** A team (group) as the IM server holds it; only members callers read. */
public interface Team extends java.io.Serializable {
    String getId();
    String getIcon();
    String getName();
    /** Whether the logged-in user is a member of the team. */
    boolean isMyTeam();
    // The fields below are the server's: a team object made in this process (no server) has none of them set.
    default String getAnnouncement() { return null; }
    /** The team's extension only the server writes. */
    default String getExtServer() { return null; }
    default com.netease.nimlib.sdk.team.constant.TeamTypeEnum getType() { return com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Advanced; }
    /** Whether every member but the managers is muted. */
    default boolean isAllMute() { return false; }
    /** Whether the user turned the team's alerts off. */
    default boolean mute() { return false; }
    default int getMemberCount() { return 0; }
}
