package com.garrora.xes.app.picker.album.model;

import java.io.Serializable;

/** One picture picked from the album: its file. */
public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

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
