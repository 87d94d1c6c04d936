package com.garrora.xes.app.download.model;

import android.text.TextUtils;

import java.util.List;

/**
 * One file for the download engine: where it comes from (one or more urls, tried in turn), where it goes
 * (filePath + real file name, unzipped into unZipPath when set), how it is checked (md5) and, for a diff
 * package, the full package to fall back on and the local base file it patches.
 * Versioned names put the version before the extension: "res.zip" at version "3" is "res_3.zip".
 */
public class FilePoint {

    private String id;
    private String classId;
    private String fileName;
    private String md5;
    private long fileSize;
    private int priority;
    private String filePath;
    private List<String> url;
    private int urlIndex;
    private String version;
    private String localVersion;
    private String unZipPath;
    private long unZipFileSize;
    private boolean diff;
    private FilePoint fullFilePoint;
    private boolean deleteResAfterDownloadOverAndUnzip = true;
    private boolean ignoreSRAVerify;
    private boolean highPriorityRes;
    private boolean first;
    private String updateTime;
    private int isForceUpdate;
    private long downloadDuration;
    private int resType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<String> getUrl() {
        return url;
    }

    /** Sets the urls to try, in order, starting again from the first. */
    public void setUrl(List<String> url) {
        this.url = url;
        this.urlIndex = 0;
    }

    /** The url now in use, or null when there is none. */
    public String getRealUrl() {
        if (url == null || urlIndex >= url.size()) {
            return null;
        }
        return url.get(urlIndex);
    }

    /** Moves on to the next url when there is one. */
    public boolean hasNextUr() {
        if (url != null && urlIndex + 1 < url.size()) {
            urlIndex++;
            return true;
        }
        return false;
    }

    /** Switches the url now in use from https to http (for TLS failures) and returns it. */
    public String getHttpRealUrl() {
        String real = getRealUrl();
        if (real != null && real.startsWith("https://")) {
            real = "http://" + real.substring("https://".length());
            url.set(urlIndex, real);
        }
        return real;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    public String getUnZipPath() {
        return unZipPath;
    }

    public void setUnZipPath(String unZipPath) {
        this.unZipPath = unZipPath;
    }

    public long getUnZipFileSize() {
        return unZipFileSize;
    }

    public void setUnZipFileSize(long unZipFileSize) {
        this.unZipFileSize = unZipFileSize;
    }

    public boolean isDiff() {
        return diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }

    public FilePoint getFullFilePoint() {
        return fullFilePoint;
    }

    public void setFullFilePoint(FilePoint fullFilePoint) {
        this.fullFilePoint = fullFilePoint;
    }

    public boolean isDeleteResAfterDownloadOverAndUnzip() {
        return deleteResAfterDownloadOverAndUnzip;
    }

    public void setDeleteResAfterDownloadOverAndUnzip(boolean delete) {
        this.deleteResAfterDownloadOverAndUnzip = delete;
    }

    public boolean isIgnoreSRAVerify() {
        return ignoreSRAVerify;
    }

    public void setIgnoreSRAVerify(boolean ignoreSRAVerify) {
        this.ignoreSRAVerify = ignoreSRAVerify;
    }

    public boolean isHighPriorityRes() {
        return highPriorityRes;
    }

    public void setHighPriorityRes(boolean highPriorityRes) {
        this.highPriorityRes = highPriorityRes;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public long getDownloadDuration() {
        return downloadDuration;
    }

    public void setDownloadDuration(long downloadDuration) {
        this.downloadDuration = downloadDuration;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /** Name of the file downloaded: the versioned name, with ".patch" after it for a diff package. */
    public String getRealFileName() {
        String name = versionedName(version);
        return diff ? name + ".patch" : name;
    }

    /** Name of the full file a diff package is merged into. */
    public String getMergedFileName() {
        return versionedName(version);
    }

    /** md5 of the merged file: the full package's md5. */
    public String getMergedMd5() {
        return fullFilePoint != null ? fullFilePoint.getMd5() : null;
    }

    /** Name of the local file at the local version (the diff package's base). */
    public String getLocalFileName() {
        return versionedName(localVersion);
    }

    /** Name of the folder the local version was unzipped into. */
    public String getLocalFileDir() {
        String name = versionedName(localVersion);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private String versionedName(String v) {
        if (fileName == null || TextUtils.isEmpty(v)) {
            return fileName;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot <= 0) {
            return fileName + "_" + v;
        }
        return fileName.substring(0, dot) + "_" + v + fileName.substring(dot);
    }

    @Override
    public String toString() {
        return "FilePoint{id='" + id + "', fileName='" + fileName + "', md5='" + md5 + "', fileSize=" + fileSize
                + ", priority=" + priority + ", filePath='" + filePath + "', url=" + url + ", version='" + version
                + "', localVersion='" + localVersion + "', unZipPath='" + unZipPath + "', diff=" + diff + '}';
    }
}
