package com.jiuzhang.picture.lib.entity;

import android.text.TextUtils;

import java.io.Serializable;

/** Stand-in for the picture selector library's picked media item: where it is, what it is and its size. */
public class LocalMedia implements Serializable {
    private long id;
    private String path;
    private String realPath;
    private String fileName;
    private String mimeType;
    private int width;
    private int height;
    private long size;
    private boolean compressed;
    private String compressPath;
    private boolean cut;
    private String cutPath;
    private boolean original;
    private String originalPath;
    private String sandboxPath;
    private int cropImageWidth;
    private int cropImageHeight;

    public LocalMedia() {
    }

    public LocalMedia(long id, String path, String realPath, String fileName, String mimeType, long size) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.size = size;
    }

    public long getId() { return id; }
    public String getPath() { return path; }
    public String getRealPath() { return realPath; }
    public String getFileName() { return fileName; }
    public String getMimeType() { return mimeType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public boolean isCompressed() { return compressed; }
    public String getCompressPath() { return compressPath; }
    public boolean isCut() { return cut; }
    public String getCutPath() { return cutPath; }
    public boolean isOriginal() { return original; }
    public String getOriginalPath() { return originalPath; }
    public String getSandboxPath() { return sandboxPath; }
    public int getCropImageWidth() { return cropImageWidth; }
    public int getCropImageHeight() { return cropImageHeight; }

    /** The best copy to use: the cropped one, then the compressed one, the sandbox copy, the original, else the path. */
    public String getAvailablePath() {
        if (cut && !TextUtils.isEmpty(cutPath)) {
            return cutPath;
        }
        if (compressed && !TextUtils.isEmpty(compressPath)) {
            return compressPath;
        }
        if (!TextUtils.isEmpty(sandboxPath)) {
            return sandboxPath;
        }
        if (original && !TextUtils.isEmpty(originalPath)) {
            return originalPath;
        }
        return path;
    }
}
