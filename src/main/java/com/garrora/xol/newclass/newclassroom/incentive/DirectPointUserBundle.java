package com.garrora.xol.newclass.newclassroom.incentive;

/**
 * A student who gets directly given points: id, name and picture.
 */
public class DirectPointUserBundle {
    public int stuId;
    public String stuName;
    public String stuAvatar;
}
