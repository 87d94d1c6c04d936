package com.garrora.xol.newclass.newclassroom.peiqi;

import java.util.List;

/**
 * The accompany class's source list (read from the courseware-resource response): the resources
 * in play order and what is playing now (resource id, type 0 X video / 1 Y courseware / 2 Z game,
 * status, offset in ms and courseware page).
 */
public class PeiQiSourceModel {

    private List<Resources> resources;
    private String curResId;
    private int curStatus;
    private int curType;
    private long curOffset;
    private String curPageId;

    public List<Resources> getResources() {
        return resources;
    }

    public String getCurResId() {
        return curResId;
    }

    public int getCurStatus() {
        return curStatus;
    }

    public int getCurType() {
        return curType;
    }

    public long getCurOffset() {
        return curOffset;
    }

    public String getCurPageId() {
        return curPageId;
    }

    /**
     * One resource: a video (type 0) with its duration in ms and interactive segments, or a
     * courseware page (type 1). play is its play state (1 to play, 2 played); branches and eggs
     * are the ids of the resources a question can jump to. startPos is where the player starts it.
     */
    public static class Resources {
        private String id;
        private int type;
        private String pageId;
        private int play;
        private long duration;
        private List<Attaches> attaches;
        private List<String> branches;
        private List<String> eggs;
        public long startPos;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPageId() {
            return pageId;
        }

        public int getPlay() {
            return play;
        }

        public void setPlay(int play) {
            this.play = play;
        }

        public long getDuration() {
            return duration;
        }

        public List<Attaches> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<Attaches> attaches) {
            this.attaches = attaches;
        }

        public List<String> getBranches() {
            return branches;
        }

        public List<String> getEggs() {
            return eggs;
        }

        @Override
        public String toString() {
            return "Resources{id='" + id + "', type=" + type + ", pageId='" + pageId + "', play=" + play
                    + ", duration=" + duration + ", startPos=" + startPos + ", attaches=" + attaches + "}";
        }
    }

    /**
     * An interactive segment of a video, from fromOffset to toOffset (ms): pause 1 stops the video
     * at its start; type 4 is a cut that is skipped. index orders the segments of one video.
     */
    public static class Attaches {
        private String id;
        private int index;
        private int type;
        private int pause;
        private long fromOffset;
        private long toOffset;

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPause() {
            return pause;
        }

        public void setPause(int pause) {
            this.pause = pause;
        }

        public long getFromOffset() {
            return fromOffset;
        }

        public void setFromOffset(long fromOffset) {
            this.fromOffset = fromOffset;
        }

        public long getToOffset() {
            return toOffset;
        }

        public void setToOffset(long toOffset) {
            this.toOffset = toOffset;
        }

        @Override
        public String toString() {
            return "Attaches{id='" + id + "', index=" + index + ", type=" + type + ", pause=" + pause
                    + ", fromOffset=" + fromOffset + ", toOffset=" + toOffset + "}";
        }
    }
}
