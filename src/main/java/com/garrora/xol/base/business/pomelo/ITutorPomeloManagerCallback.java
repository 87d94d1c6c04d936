/*
 * Adds no methods to ITeacherPomeloManagerCallback; an implementer supplies exactly its callbacks.
 */
package com.garrora.xol.base.business.pomelo;

public interface ITutorPomeloManagerCallback extends ITeacherPomeloManagerCallback {
}
