/*
 * Describes one picked media item as a Serializable value made through Builder. Id, size,
 * duration, type and date are fixed once built. mediaPath and choose can still change; the adapter
 * writes 1 to choose when an item is selected and 0 when it is cleared.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.bean;

import java.io.Serializable;

/**
 * 图片属性bean
 */
public class Photo implements Serializable {

    /**
     * The adapter treats any type other than MEDIA_PHOTO as a video.
     */
    public static final int MEDIA_PHOTO = 1;
    public static final int MEDIA_VIDEO = 2;

    public final int imageId;
    public String mediaPath;
    public final long size;
    /**
     * Not set by the Builder, so every new Photo starts at 0, unselected.
     */
    public int choose;
    public final long duration;
    public final int type;
    public final long dateModified;

    private Photo(Builder builder) {
        this.imageId = builder.imageId;
        this.mediaPath = builder.mediaPath;
        this.size = builder.size;
        this.duration = builder.duration;
        this.type = builder.type;
        this.dateModified = builder.dateModified;
    }

    /**
     * The path is the only required value; id, size, duration, type and date stay 0 unless set.
     */
    public static Builder build(String mediaPath) {
        return new Builder(mediaPath);
    }

    public static class Builder {

        private int imageId;
        private final String mediaPath;
        private long size;
        private int choose;
        private long duration;
        private int type;
        public long dateModified;

        public Builder(String mediaPath) {
            this.mediaPath = mediaPath;
        }

        public Builder id(int id) {
            this.imageId = id;
            return this;
        }

        public Builder size(long size) {
            this.size = size;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder dateModified(long dateModified) {
            this.dateModified = dateModified;
            return this;
        }

        /**
         * Copies the builder's fields into a new Photo, so one builder can make several equal
         * items.
         */
        public Photo creat() {
            return new Photo(this);
        }
    }

    @Override
    public String toString() {
        return "Photo{" +
                "imageId=" + imageId +
                ", mediaPath='" + mediaPath + '\'' +
                ", size=" + size +
                ", choose=" + choose +
                ", duration=" + duration +
                ", type=" + type +
                ", dateModified=" + dateModified +
                '}';
    }
}
