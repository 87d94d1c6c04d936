/*
 * A plain Serializable holder for one album, with every field set from outside through its
 * setters. The album adapter reads its cover path, its name and the size of its list.
 */
package com.garrora.xes.app.picker.album.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One album (a folder of the media store): its name, its cover (the first picture's id and file) and its pictures. */
public class AlbumInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int imageId;
    private String filePath;
    private String absolutePath;
    private String albumName;
    /**
     * It starts empty rather than null, so a fresh album counts 0, but setList can replace it with
     * any list, null included.
     */
    private List<PhotoInfo> list = new ArrayList<>();

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }
}
