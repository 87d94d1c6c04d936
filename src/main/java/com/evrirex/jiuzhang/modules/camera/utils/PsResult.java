/*
 * Serializable holder describing a decoded photo: original bounds, final bitmap size, whether the
 * bytes were JPEG, and an optional saved file. Setters return the same instance so one chained
 * expression can build it; getBitmapFromUri never sets the saved file, which stays null until
 * setSaveFile.
 */
package com.evrirex.jiuzhang.modules.camera.utils;

import java.io.File;
import java.io.Serializable;

public class PsResult implements Serializable {
    private int originWidth;
    private int originHeight;
    private int destWidth;
    private int destHeight;

    /**
     * 保存到本地的图片文件
     */
    private File saveFile;

    public static PsResult create() {
        return new PsResult();
    }

    private boolean isJpg;

    /**
     * No saved file gives false; a file over 1 MiB (1048576 bytes) gives true; otherwise either
     * original side above 500 gives true. A 300 KB file from an 800x600 original returns true.
     */
    public boolean isNeedCompress() {
        File saveFile = getSaveFile();
        if (saveFile == null) {
            return false;
        } else if (getSaveFile().length() > 1024 * 1024) {
            return true;
        } else if (getOriginHeight() > 500 || getOriginWidth() > 500) {
            return true;
        }
        return false;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getDestWidth() {
        return destWidth;
    }

    public int getDestHeight() {
        return destHeight;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public boolean isJpg() {
        return isJpg;
    }

    public PsResult setOriginSize(int w, int h) {
        this.originWidth = w;
        this.originHeight = h;
        return this;
    }

    public PsResult setDestSize(int w, int h) {
        this.destWidth = w;
        this.destHeight = h;
        return this;
    }

    public PsResult setIsJpg(boolean isJpg) {
        this.isJpg = isJpg;
        return this;
    }

    public PsResult setSaveFile(File saveFile) {
        this.saveFile = saveFile;
        return this;
    }
}
