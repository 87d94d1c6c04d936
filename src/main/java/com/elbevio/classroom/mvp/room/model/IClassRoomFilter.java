package com.elbevio.classroom.mvp.room.model;

/**
 * @Package: com.elbevio.classroom.mvp.room.model
 */
interface IClassRoomFilter {
}
