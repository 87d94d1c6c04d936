/*
 * Holds a room id and a synchronised graffiti id as an immutable pair. The constructor is private,
 * so instances come only from the static factory.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.model;

public class SynScreenInItData {
    private final String roomId;
    private final String synGraffitiId;

    /**
     * Stores the arguments unchanged and does not check them, so either value can be null.
     */
    public static SynScreenInItData createSynScreenInitData(String roomId, String synGraffitiId) {
        return new SynScreenInItData(roomId, synGraffitiId);
    }

    private SynScreenInItData(String roomId, String synGraffitiId) {
        this.synGraffitiId = synGraffitiId;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSynGraffitiId() {
        return synGraffitiId;
    }

    @Override
    public String toString() {
        return "SynScreenInItData{" +
                "roomId='" + roomId + '\'' +
                ", synGraffitiId='" + synGraffitiId + '\'' +
                '}';
    }
}
