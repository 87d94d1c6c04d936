package com.garrora.xes.app.picker.album.model;

import java.io.Serializable;

/** One picture (or video) of the album: its media-store id, file, thumbnail, size, type, length and whether it is chosen. */
public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int imageId;
    private long size;
    private boolean choose;
    /** the thumbnail's path (file:// uri text) */
    public String thumbPath;
    /** PickerAlbumActivityNew.PHOTO_TYPE or VIDEO_TYPE */
    public int type;
    /** a video's length, ms */
    public long duration;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    private String absolutePath;
    /** the file's path (or uri text) its thumbnail is loaded from */
    private String filePath;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
