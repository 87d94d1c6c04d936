package com.garrora.xol.newclass.newclassroom.courseware.load;

import java.util.List;

/**
 * One common resource package of the courseware (from the common-resource list request): its
 * type (2 is the common base package whose md5 is kept), zip md5, version, folder, download url
 * with spare urls, and zipped and unzipped sizes in bytes.
 */
public class CommonResourceModel {
    private int type;
    private String zipMd5;
    private String version;
    private String catalog;
    private String url;
    private List<String> urlSpareList;
    private long zipSize;
    private long unzipSize;

    public int getType() {
        return type;
    }

    public String getZipMd5() {
        return zipMd5;
    }

    public String getVersion() {
        return version;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getUrlSpareList() {
        return urlSpareList;
    }

    public long getZipSize() {
        return zipSize;
    }

    public long getUnzipSize() {
        return unzipSize;
    }

    @Override
    public String toString() {
        return "CommonResourceModel{type=" + type + ", zipMd5='" + zipMd5 + "', version='" + version + "', catalog='" + catalog
                + "', url='" + url + "', zipSize=" + zipSize + ", unzipSize=" + unzipSize + "}";
    }
}
