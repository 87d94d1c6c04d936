package com.elbevio.jazhanghui.activity.download.model;

import java.io.Serializable;
import java.util.List;

/**
 * One downloadable file of a resource update (the full file or the diff): its urls (the download
 * tries them in turn), md5, size and version.
 */
public class ResourceFile implements Serializable {
    private List<String> url;
    private String md5;
    private String fileSize;
    private String version;

    public List<String> getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getVersion() {
        return version;
    }
}
