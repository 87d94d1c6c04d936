/*
 * Identifies a drawing session by graffiti id and room id, both fixed when create is called, plus
 * a page id that may change later. isLegal requires both ids to be non-null.
 */
package com.garrora.online.graffiti.mode;

import java.util.Objects;

public class GraffitiInitMode {
    //涂鸦id
    private final String graffitiId;
    //房间id
    private final String roomId;
    //页面id
    private String pageId = "";

    /**
     * {@link GraffitiInitMode#create(String, String)}.
     *
     * @param graffitiId
     * @param roomId
     */
    private GraffitiInitMode(String graffitiId, String roomId) {
        this.graffitiId = graffitiId;
        this.roomId = roomId;
    }

    public static GraffitiInitMode create(String graffitiId, String roomId) {
        return new GraffitiInitMode(graffitiId, roomId);
    }

    public boolean isLegal() {
        return graffitiId != null && roomId != null;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getGraffitiId() {
        return graffitiId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GraffitiInitMode)) return false;
        GraffitiInitMode that = (GraffitiInitMode) o;
        // Equality and hashCode use only the graffiti id, so instances with the same graffiti id
        // but different rooms or pages are equal and collapse to one entry in a HashSet.
        return getGraffitiId().equals(that.getGraffitiId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getGraffitiId());
    }

    @Override
    public String toString() {
        return "GraffitiInitMode{" +
                "graffitiId='" + graffitiId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", pageId='" + pageId + '\'' +
                '}';
    }
}
