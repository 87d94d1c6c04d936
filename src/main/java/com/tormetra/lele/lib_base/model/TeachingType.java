package com.tormetra.lele.lib_base.model;

/**
 * How the class is being taught right now (the teaching frame): courseware pages (H5), the teacher's video stream
 * (RTMP), the whiteboard, the XYZ (peiQi) player, a stage game, or none yet.
 */
public class TeachingType {

    /**
     * Each type's name as the graffiti messages give it ("ai": the teacher's stream, "whiteBoard": the whiteboard, as
     * the teaching frames dispatch them). Names chosen for the others: the tree gives none.
     */
    public enum Type {
        NONE("none"),
        H5("h5"),
        RTMP("ai"),
        WHITE_BOARD("whiteBoard"),
        XYZ("xyz"),
        STAGE_GAME("stageGame");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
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
