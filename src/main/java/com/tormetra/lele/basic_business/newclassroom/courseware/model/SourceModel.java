/*
 * Data holder for one downloadable courseware resource: its url with spare urls, md5, zipped and
 * unzipped sizes and paths, version, courseware id, type and progress state. Most fields are
 * public and also have getters and setters, so both routes change the same value. Some accessors
 * differ from their fields: getZipSize reads size, getSpareUrlList reads urls, and getCwId reads
 * cw_id. toString prints every field except gameType.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.model;

import java.util.List;

public class SourceModel {

    public String id;
    private int gameType;
    public String url;
    /**
     * Raw List with no element type, so callers must cast what they read; it is exposed as the
     * spare url list.
     */
    public List urls;
    public String md5;
    /**
     * Read and written through getZipSize and setZipSize, not a size-named pair.
     */
    public long size;
    public long unzipSize;
    public String zipPath;
    public String unzipPath;
    public String version;  //资源版本
    private String cw_id;  //课件id Key
    private int type;
    /**
     * Private and changed only through setCurrentSize.
     */
    private long currentSize;
    private boolean isFinish; //当前资源状态是否已完成

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int game) {
        this.gameType = game;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCwId() {
        return cw_id;
    }

    public void setCwId(String id) {
        this.cw_id = id;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public String toString() {
        return "SourceModel{" +
                "url='" + url + '\'' +
                ", urls=" + urls +
                ", md5='" + md5 + '\'' +
                ", id='" + id + '\'' +
                ", size=" + size +
                ", unzipSize=" + unzipSize +
                ", zipPath='" + zipPath + '\'' +
                ", unzipPath='" + unzipPath + '\'' +
                ", type=" + type +
                ", version='" + version + '\'' +
                ", cw_id='" + cw_id + '\'' +
                ", currentSize=" + currentSize +
                ", isFinish=" + isFinish +
                '}';
    }

    //资源加载优先程度级别
    public enum Scene {
        HIGH,
        DEFAULT,
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the list held in urls itself, so changes made through it show in this model.
     */
    public List getSpareUrlList() {
        return urls;
    }

    /**
     * Stores the passed list itself, so later changes by the caller show here too; null is kept as
     * is.
     */
    public void setSpareUrlList(List spareUrlList) {
        this.urls = spareUrlList;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getZipSize() {
        return size;
    }

    public void setZipSize(long zipSize) {
        this.size = zipSize;
    }

    public long getUnzipSize() {
        return unzipSize;
    }

    public void setUnzipSize(long unzipSize) {
        this.unzipSize = unzipSize;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }
}
