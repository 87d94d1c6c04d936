package com.cytato.livecore.room;

/**
 * Where the room is in its life: room_state_joining while entering, room_state_in_room once entered,
 * room_state_Leaved_room and room_state_destoryed after leaving (empty before the first enter).
 */
public class RoomState {
    private volatile String state = "";

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isJoinIngRoom() {
        return "room_state_joining".equals(state);
    }

    public boolean inRoom() {
        return "room_state_in_room".equals(state);
    }

    @Override
    public String toString() {
        return state;
    }
}
