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
}
