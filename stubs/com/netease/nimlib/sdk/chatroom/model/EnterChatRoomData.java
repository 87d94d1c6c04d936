// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData implements java.io.Serializable {
    private final String roomId;
    private String nick;
    private String avatar;
    private transient ChatRoomIndependentCallback independentCallback;
    public EnterChatRoomData(String roomId) { this.roomId = roomId; }
    public String getRoomId() { return roomId; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    /** Enter without an IM login (as a guest), through the link servers the callback names; account and token may be null. */
    public void setIndependentMode(ChatRoomIndependentCallback callback, String account, String token) { this.independentCallback = callback; }
    public boolean isIndependentMode() { return independentCallback != null; }
}
