/*
 * Profile-completion cases: both avatar and nickname, avatar only, nickname only.
 */
package com.garrora.xol.newclass.business.courseready;

public enum CompileInfoEnum {
    ALL(0, "完善头像和昵称"),
    AVATAR(1, "完善头像"),
    NICKNAME(2, "完善昵称");

    CompileInfoEnum(int code, String value) {

    }
}
