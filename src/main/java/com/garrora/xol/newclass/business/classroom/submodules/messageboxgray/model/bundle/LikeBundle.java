package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

/**
 * One entry of the like ranking card: how many likes it has.
 */
public class LikeBundle {
    public int count;
}
