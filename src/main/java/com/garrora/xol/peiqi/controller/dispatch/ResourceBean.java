/*
 * Data holder for a "compose" message. Its fields are private, with no setters or constructor, so
 * only reflection, such as a JSON parser, can fill them. A resource list holds Resources, and each
 * Resources holds a list of Attaches. Any field missing from the message keeps its Java default:
 * null for strings and lists, 0 for numbers.
 */
package com.garrora.xol.peiqi.controller.dispatch;

import java.util.List;

/**
 * The body of a "compose" message: type "update" carries resources whose play state and
 * interactive segments change.
 */
public class ResourceBean {
    private String type;
    private List<Resources> resources;

    public String getType() {
        return type;
    }

    public List<Resources> getResources() {
        return resources;
    }

    /**
     * One resource in an update: its id, its play value and its attached segments.
     */
    public static class Resources {
        private String id;
        private int play;
        private List<Attaches> attaches;

        public String getId() {
            return id;
        }

        public int getPlay() {
            return play;
        }

        public List<Attaches> getAttaches() {
            return attaches;
        }
    }

    /**
     * One segment attached to a resource, with its type, pause value and offset range from
     * fromOffset to toOffset.
     */
    public static class Attaches {
        private String id;
        private int type;
        private int pause;
        private long fromOffset;
        private long toOffset;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getPause() {
            return pause;
        }

        public long getFromOffset() {
            return fromOffset;
        }

        public long getToOffset() {
            return toOffset;
        }
    }
}
