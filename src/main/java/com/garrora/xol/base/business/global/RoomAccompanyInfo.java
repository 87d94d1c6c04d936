/*
 * A Serializable pair of an institution ID and a room ID that together identify one room.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * 房间信息
 */
public class RoomAccompanyInfo implements Serializable {
    public String institutionId;  // 机构id
    public String roomId;         // 房间id
}
