/*
 * Lecturer-channel alias of the teacher pomelo callback, adding no methods of its own.
 */
package com.synenix.channel.base.business.pomelo;

public interface ILecturePomeloManagerCallback extends ITeacherPomeloManagerCallback {
}
