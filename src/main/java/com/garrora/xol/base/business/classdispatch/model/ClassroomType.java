package com.garrora.xol.base.business.classdispatch.model;

/**
 * The kind of live classroom the dispatch answer names.
 */
public enum ClassroomType {
    OLD_CLASS,//旧的直播课
    NEW_CLASS//新的直播课
}
