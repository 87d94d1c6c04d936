// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

/** Someone who entered a room: the account, the nick and avatar given on entering, whether they are muted. */
public class ChatRoomMember implements java.io.Serializable {
    private String roomId;
    private final String account;
    private final String nick;
    private final String avatar;
    private final boolean guest;
    private boolean muted;

    public ChatRoomMember(String roomId, String account, String nick, String avatar, boolean guest) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.guest = guest;
    }

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getAccount() { return account; }
    public String getNick() { return nick; }
    public String getAvatar() { return avatar; }
    public boolean isGuest() { return guest; }
    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
}
