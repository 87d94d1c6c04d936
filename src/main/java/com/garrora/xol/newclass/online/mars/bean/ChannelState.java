/*
 * Mutable, serializable record of one channel's status: its type, init result, two login flags,
 * and two lists of room ids, one for requested rooms and one for successfully joined rooms.
 * Callers update it through setters and add/remove methods, and reset() returns it to an empty
 * state for reuse.
 */
package com.garrora.xol.newclass.online.mars.bean;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelState implements Serializable {
    public static final String TYPE_MARS = "mars";

    public static final String INIT_SUCCESS = "suc";

    public static final String INIT_FAIL = "fail";

    private String type;
    private String initState;
    private boolean loginState;
    private boolean loginResp;
    /**
     * Copy-on-write lists let other threads iterate while ids are added or removed, without a
     * ConcurrentModificationException; duplicate ids are kept.
     */
    private final List<String> joinSucRoomIds = new CopyOnWriteArrayList<>();
    private final List<String> joinRoomIds = new CopyOnWriteArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInitState() {
        return initState;
    }

    public void setInitState(String initState) {
        this.initState = initState;
    }

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public boolean isLoginResp() {
        return loginResp;
    }

    public void setLoginResp(boolean loginResp) {
        this.loginResp = loginResp;
    }

    /**
     * Returns the live list, not a copy, so later adds, removes and reset() show through it.
     */
    public List<String> getJoinSucRoomIds() {
        return joinSucRoomIds;
    }

    public void addJoinSucRoomId(String roomId) {
        if (roomId != null) {
            joinSucRoomIds.add(roomId);
        }
    }

    /**
     * List.remove drops only the first matching id, so an id added twice needs two removals.
     */
    public void removeJoinSucRoomId(String roomId) {
        if (roomId != null) {
            joinSucRoomIds.remove(roomId);
        }
    }

    public List<String> getJoinRoomIds() {
        return joinRoomIds;
    }

    public void addJoinRoomId(String roomId) {
        joinRoomIds.add(roomId);
    }

    public void removeJoinRoomId(String roomId) {
        if (roomId != null) {
            joinRoomIds.remove(roomId);
        }
    }

    /**
     * Clears the final lists in place rather than replacing them, and sets the strings to empty
     * rather than null, so holders of the lists and toString both see the cleared state.
     */
    public void reset() {
        type = "";
        initState = "";
        loginState = false;
        loginResp = false;
        joinRoomIds.clear();
        joinSucRoomIds.clear();
    }

    @Override
    public String toString() {
        return "ChannelState{" +
                "type='" + type + '\'' +
                ", initState='" + initState + '\'' +
                ", loginState=" + loginState +
                ", loginResp=" + loginResp +
                ", joinSucRoomIds=" + joinSucRoomIds +
                ", joinRoomIds=" + joinRoomIds +
                '}';
    }
}
