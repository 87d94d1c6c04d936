package com.tormetra.lele.lib_base.model;

/**
 * How the class is being taught right now (the teaching frame): courseware pages (H5), the teacher's video stream
 * (RTMP), the whiteboard, the XYZ (peiQi) player, a stage game, or none yet.
 */
public class TeachingType {

    public enum Type {
        NONE,
        H5,
        RTMP,
        WHITE_BOARD,
        XYZ,
        STAGE_GAME
    }

    private Type type = Type.NONE;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TeachingType{type=" + type + '}';
    }
}
