package com.garrora.xes.app.picker.album.model;

import java.io.Serializable;

/** One picture picked from the album: its file. */
public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String absolutePath;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
