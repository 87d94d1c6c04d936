package com.garrora.xes.chatroom.entity;

import java.io.Serializable;

/** The live room the chat room belongs to, kept in Cache (its fields are read nowhere in the tree). */
public class RoomInfoEntity implements Serializable {
}
