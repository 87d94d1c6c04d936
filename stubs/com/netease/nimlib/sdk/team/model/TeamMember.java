// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.team.model;

/** One member of a team; only members callers read. */
public interface TeamMember extends java.io.Serializable {
    String getTid();
    String getAccount();
    /** The member's nickname inside the team (may be empty). */
    String getTeamNick();
}
