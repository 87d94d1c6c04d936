/*
 * Plain holder of courseware download metadata: a courseware id, one full-package description and
 * a list of version-to-version difference packages. Each nested class is a getter/setter bean with
 * no validation. Getters return the stored list references exactly as set, so callers that share a
 * list see each other's changes. The nested types form a tree: CourseWareTotalQuantity holds
 * per-page PageResourceList entries, and each ZipList entry carries one Content with the patch and
 * target file details.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import java.util.List;

public class CourseWareDifferenceDownLoadBean {

    /**
     * Description of the complete package. It is null until set and is independent of zipList.
     */
    private CourseWareTotalQuantity courseWareTotalQuantity;

    private String coursewareId;
    /**
     * Difference packages for this courseware. The list is null when never set, so callers must
     * check it before iterating.
     */
    private List<ZipList> zipList;

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setZipList(List<ZipList> zipList) {
        this.zipList = zipList;
    }

    public List<ZipList> getZipList() {
        return zipList;
    }

    public void setCourseWareTotalQuantity(CourseWareTotalQuantity courseWareTotalQuantity) {
        this.courseWareTotalQuantity = courseWareTotalQuantity;
    }

    public CourseWareTotalQuantity getCourseWareTotalQuantity() {
        return courseWareTotalQuantity;
    }


    /**
     * Full-package metadata. The sizes here are Strings, not numbers, so callers must parse them.
     * A value with a fraction such as "1024.0" fails Long.parseLong but is accepted by
     * CourseDownLoadUtils.processStringToLong, which yields 1024.
     */
    public static class CourseWareTotalQuantity {

        private String id;
        /**
         * Kept as a String. If it is passed to CourseDownLoadUtils.isExistIdAndVersion, it is
         * compared by exact string equality, so "2" and "2.0" count as different.
         */
        private String coursewareVersion;
        private String catalog;
        private String modifyTime;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int compressState;
        private String compressIndexUrl;
        /**
         * The URL and its digest are separate fields. Nothing here ties baseZipMd5 to baseZipUrl
         * or checks either one.
         */
        private String baseZipUrl;
        private String baseZipSize;
        private String baseUnzipSize;
        private String baseZipMd5;
        /**
         * These lists stay null until set. Getters hand back the same list object, not a copy.
         */
        private List<String> compressIndexUrlSpareList;
        private List<String> baseZipUrlSpareList;
        /**
         * Holds one entry per page resource; see PageResourceList.
         */
        private List<PageResourceList> pageResourceList;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getCoursewareVersion() {
            return coursewareVersion;
        }

        public void setCoursewareVersion(String coursewareVersion) {
            this.coursewareVersion = coursewareVersion;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setCompressState(int compressState) {
            this.compressState = compressState;
        }

        public int getCompressState() {
            return compressState;
        }

        public void setCompressIndexUrl(String compressIndexUrl) {
            this.compressIndexUrl = compressIndexUrl;
        }

        public String getCompressIndexUrl() {
            return compressIndexUrl;
        }

        public void setCompressIndexUrlSpareList(List<String> compressIndexUrlSpareList) {
            this.compressIndexUrlSpareList = compressIndexUrlSpareList;
        }

        public List<String> getCompressIndexUrlSpareList() {
            return compressIndexUrlSpareList;
        }

        public void setBaseZipUrl(String baseZipUrl) {
            this.baseZipUrl = baseZipUrl;
        }

        public String getBaseZipUrl() {
            return baseZipUrl;
        }

        public void setBaseZipUrlSpareList(List<String> baseZipUrlSpareList) {
            this.baseZipUrlSpareList = baseZipUrlSpareList;
        }

        public List<String> getBaseZipUrlSpareList() {
            return baseZipUrlSpareList;
        }

        public void setBaseZipSize(String baseZipSize) {
            this.baseZipSize = baseZipSize;
        }

        public String getBaseZipSize() {
            return baseZipSize;
        }

        public void setBaseUnzipSize(String baseUnzipSize) {
            this.baseUnzipSize = baseUnzipSize;
        }

        public String getBaseUnzipSize() {
            return baseUnzipSize;
        }

        public void setBaseZipMd5(String baseZipMd5) {
            this.baseZipMd5 = baseZipMd5;
        }

        public String getBaseZipMd5() {
            return baseZipMd5;
        }

        public void setPageResourceList(List<PageResourceList> pageResourceList) {
            this.pageResourceList = pageResourceList;
        }

        public List<PageResourceList> getPageResourceList() {
            return pageResourceList;
        }
    }

    /**
     * Per-page resource entry: a zip with its digest and sizes, an image URL, and an int flag. As
     * in CourseWareTotalQuantity, the sizes are Strings and need parsing before any arithmetic.
     */
    public static class PageResourceList {

        private String id;
        private String pageId;
        private String cwId;
        private String zipUrl;
        /**
         * The bean only stores this digest; any comparison against downloaded bytes happens
         * outside this class.
         */
        private String zipMd5;
        private String zipSize;
        private String unZipSize;
        private String imgUrl;
        /**
         * A primitive int that defaults to 0 when unset. The code shown gives it no meaning beyond
         * storage.
         */
        private int iframe;
        private List<String> zipUrlSpareList;
        private List<String> imgUrlSpareList;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getPageId() {
            return pageId;
        }

        public void setCwId(String cwId) {
            this.cwId = cwId;
        }

        public String getCwId() {
            return cwId;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setZipUrlSpareList(List<String> zipUrlSpareList) {
            this.zipUrlSpareList = zipUrlSpareList;
        }

        public List<String> getZipUrlSpareList() {
            return zipUrlSpareList;
        }

        public void setZipMd5(String zipMd5) {
            this.zipMd5 = zipMd5;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public void setZipSize(String zipSize) {
            this.zipSize = zipSize;
        }

        public String getZipSize() {
            return zipSize;
        }

        public void setUnZipSize(String unZipSize) {
            this.unZipSize = unZipSize;
        }

        public String getUnZipSize() {
            return unZipSize;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrlSpareList(List<String> imgUrlSpareList) {
            this.imgUrlSpareList = imgUrlSpareList;
        }

        public List<String> getImgUrlSpareList() {
            return imgUrlSpareList;
        }

        public void setIframe(int iframe) {
            this.iframe = iframe;
        }

        public int getIframe() {
            return iframe;
        }
    }

    /**
     * One difference package going from fromVersion to toVersion, with its file details in
     * content. Every field is null or 0 until set.
     */
    public static class ZipList {

        private String id;
        /**
         * Versions are plain Strings. Nothing here orders them or checks that fromVersion comes
         * before toVersion.
         */
        private String fromVersion;
        private String toVersion;
        /**
         * Null until set. getContent does not create one, so callers must check before
         * dereferencing.
         */
        private Content content;
        private int tag;//标志差量包

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setFromVersion(String fromVersion) {
            this.fromVersion = fromVersion;
        }

        public String getFromVersion() {
            return fromVersion;
        }

        public void setToVersion(String toVersion) {
            this.toVersion = toVersion;
        }

        public String getToVersion() {
            return toVersion;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public Content getContent() {
            return content;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getTag() {
            return tag;
        }
    }

    /**
     * File details for one difference package: the patch file and the resulting target file, each
     * with a URL and a digest.
     */
    public static class Content {

        private String id;
        private String targetUrl;
        private String targetMd5;
        private String patchUrl;
        /**
         * Stored separately from patchUrl, and nothing here keeps the two in sync. getPatchUrlList
         * returns this same list, or null when it is unset.
         */
        private List<String> patchUrlList;
        private String patchMd5;
        /**
         * Sizes are ints here, unlike the String sizes in the other beans, so values above
         * 2147483647 cannot be held. Both int size fields read 0 when unset.
         */
        private int targetSize;
        private int patchSize;

        public List<String> getPatchUrlList() {
            return patchUrlList;
        }

        public void setPatchUrlList(List<String> patchUrlList) {
            this.patchUrlList = patchUrlList;
        }

        public void setTargetSize(int targetSize) {
            this.targetSize = targetSize;
        }

        public int getTargetSize() {
            return targetSize;
        }

        public void setPatchUrl(String patchUrl) {
            this.patchUrl = patchUrl;
        }

        public String getPatchUrl() {
            return patchUrl;
        }

        public void setPatchMd5(String patchMd5) {
            this.patchMd5 = patchMd5;
        }

        public String getPatchMd5() {
            return patchMd5;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetMd5(String targetMd5) {
            this.targetMd5 = targetMd5;
        }

        public String getTargetMd5() {
            return targetMd5;
        }

        public void setPatchSize(int patchSize) {
            this.patchSize = patchSize;
        }

        public int getPatchSize() {
            return patchSize;
        }
    }
}
