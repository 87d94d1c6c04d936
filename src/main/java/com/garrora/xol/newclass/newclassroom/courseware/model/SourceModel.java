/*
 * Describes one downloadable courseware resource: primary and spare URLs, md5, zip and unzipped
 * sizes, target paths, download progress and a finished flag. Many fields are public and are also
 * reached through getters and setters under other names. For example, size is the zip size, urls
 * is the spare URL list and cw_id is the courseware id. No method does more than store or return a
 * value.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model;

import java.util.List;

public class SourceModel {


    /**
     * The scene field below is a String rather than this enum, so setScene accepts any value, not
     * only HIGH or DEFAULT.
     */
    public enum Scene{
       HIGH,DEFAULT
    }
    public String scene;
    public void setScene(String scene) {
        this.scene = scene;
    }

    public String id;
    private int gameType;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    /**
     * 资源的url
     */
    public String url;

    /**
     * 当前进度尺寸
     */
    private long currentSize;

    /**
     * 当前资源的版本
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 备用地址列表
     */
    public List urls;

    /**
     * 资源的md5
     */
    public String md5;

    /**
     * 资源的zip大小
     */
    public long size;

    /**
     * 资源的解压后大小
     */
    public long unzipSize;

    /**
     * zip后的目标路径
     */
    public String zipPath;

    /**
     * 解压后的目标路径
     */
    public String unzipPath;

    /**
     * 课件id
     */
    private String cw_id;

    public String getCwId() {
        return cw_id;
    }

    public void setCwId(String tcourseware_id) {
        this.cw_id = tcourseware_id;
    }

    /**
     * Records progress toward size; nothing here bounds it against size or unzipSize.
     */
    public void setCurrentSize(long currentSize){
        this.currentSize = currentSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * 是否完成
     */
    private  boolean isFinish;

    /**
     * Only setFinish changes this flag; it is independent of currentSize, so reaching size does
     * not set it.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Prints fields under their raw names urls, size and cw_id; scene, gameType and level_type are
     * left out.
     */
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

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Public and also exposed through getLevel_type and setLevel_type, so both routes share one
     * value.
     */
    public int level_type;

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the urls field itself, so changes to the returned list change this model.
     */
    public List getSpareUrlList() {
        return urls;
    }

    public void setSpareUrlList(List spareUrlList) {
        this.urls = spareUrlList;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * The zip size is stored in the field size; getZipSize and setZipSize are other names for it.
     */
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
