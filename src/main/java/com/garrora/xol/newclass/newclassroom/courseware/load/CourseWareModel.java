/*
 * Holds the courseware data for one live lecture as plain mutable beans. The outer object carries
 * the lecture id, start and end times, a video list, a multi-sprite video object and one
 * page-resource object. That page resource holds the base zip, the per-page zips in
 * PageResourceList, an optional CwSplitZip with four sub-packages, and the game resource lists.
 * Accessors only read or write a field, with no checks, copies or defaults apart from
 * coursewareVersion. So nulls pass straight through, and callers share the stored list references.
 * CourseWareVideoUtils reads the video list and the page resource from it.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.garrora.xol.base.business.global.ClassPlayerPahtDefinition;

import java.util.List;

/**
 * Declared without public, so only classes in this same package can refer to it or to its nested
 * types by name.
 */
class CourseWareModel {
    /**
     * No setter is declared, so none of the shown methods assign this field and it stays null
     * until filled by other means; only the getter below reads it.
     */
    private NewVideoResource newVideoResource;//多精灵视频列表

    public NewVideoResource getNewVideoResource() {
        return newVideoResource;
    }


    /**
     * setVideoResource stores the caller's list object and getVideoResource returns that same
     * object, so changes made through either side are seen by every holder.
     * CourseWareVideoUtils.getVideoSource turns a null or empty list here into null.
     */
    private List<VideoResource> videoResource; //x视频资源
    private CourseWarePageResource courseWarePageResource;//课件资源信息
    private long liveId;//lectureid
    /**
     * Both times default to 0 when never set, and nothing here checks that the end comes after the
     * start; the unit is whatever the setter is given.
     */
    private long liveStarttime;//开始时间
    private long liveEndtime;//结束时间


    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return liveId;
    }


    public void setLiveStarttime(long liveStarttime) {
        this.liveStarttime = liveStarttime;
    }

    public long getLiveStarttime() {
        return liveStarttime;
    }


    public void setLiveEndtime(long liveEndtime) {
        this.liveEndtime = liveEndtime;
    }

    public long getLiveEndtime() {
        return liveEndtime;
    }

    public void setCourseWarePageResource(CourseWarePageResource courseWarePageResource) {
        this.courseWarePageResource = courseWarePageResource;
    }

    public CourseWarePageResource getCourseWarePageResource() {
        return courseWarePageResource;
    }

    public void setVideoResource(List<VideoResource> videoResource) {
        this.videoResource = videoResource;
    }

    public List<VideoResource> getVideoResource() {
        return videoResource;
    }

    /*视频资源数据类*/
    public static class VideoResource{
        private String videoId;
        /**
         * Public field with no getter or setter: callers read and write the list directly, and it
         * is null until assigned.
         */
        public List<String> m3u8Path;

    }

    /*课件资源json bean*/
    public static class CourseWarePageResource{
        private String id; //id
        private int compressState; //是否压缩
        private long timestamp; //时间戳
        /**
         * Passing null replaces the empty-string default, after which getCoursewareVersion returns
         * null.
         */
        public void setCoursewareVersion(String coursewareVersion) {
            this.coursewareVersion = coursewareVersion;
        }
        /**
         * 课件的版本信息（默认为 空 ）
         */
        private String coursewareVersion = "";

        private String compressIndexUrl; // 压缩后页面中index.html的对应地址
        /**
         * Holds the spare addresses for compressIndexUrl; like every list field here, it is null
         * when never set and is returned as the same reference.
         */
        private List<String> compressIndexUrlSpareList;
        private String modifyTime;//	课件上次修改时间
        /**
         * Both sizes are doubles, stored without unit conversion or rounding, and they read 0.0
         * when never set.
         */
        private double baseZipSize; // 课件基础资源文件大小
        private double baseUnzipSize; // 课件基础资源文件解压后大小
        /**
         * Pairs with baseZipUrl; nothing here computes or compares it against downloaded data.
         */
        private String baseZipMd5; // 课件基础资源文件Md5值
        private List<String> baseZipUrlSpareList;

        private List<PageResourceList> pageResourceList; //页面数据
        /**
         * CwSplitZip has its own baseZipUrl; the two fields are independent, and setting one
         * leaves the other unchanged.
         */
        private String baseZipUrl; //渲染所需的基础资源

        private String catalog;//课件类型
        /**
         * This field and the three game resource lists below have no setter, so the shown methods
         * never assign them, and they remain null unless filled by other means.
         */
        private ClassPlayerPahtDefinition classPlayerPathDefinition;//白板渲染路径
        private List<GameResourceModel> gameResourceList;//互动游戏集合数据
        /**
         * Stays null until setCwSplitZip is called, and getCwSplitZip returns that null as is, so
         * callers must check it before use.
         */
        private CwSplitZip cwSplitZip;//拆包子包对象
        private List<ResourceCheckModel.GameResource> gameTemplateResourceList ;//互动游戏资源模板
        private List<ResourceCheckModel.GameResource> gameCustomResourceList;//互动游戏资源自定义
        private List<ResourceCheckModel.GameResource> commonResourceList;//互动游戏通用资源

        /**
         * Each list getter returns the stored list itself, so adding to it or clearing it changes
         * the data held here.
         */
        public List<ResourceCheckModel.GameResource> getGameTemplateResourceList() {
            return gameTemplateResourceList;
        }

        public List<ResourceCheckModel.GameResource> getGameCustomResourceList() {
            return gameCustomResourceList;
        }

        public List<ResourceCheckModel.GameResource> getCommonResourceList() {
            return commonResourceList;
        }

        public ClassPlayerPahtDefinition getClassPlayerPathDefinition() {
            return classPlayerPathDefinition;
        }

        public List<GameResourceModel> getGameResourceList() {
            return gameResourceList;
        }

        public CwSplitZip getCwSplitZip() {
            return cwSplitZip;
        }

        public void setCwSplitZip(CwSplitZip cwSplitZip) {
            this.cwSplitZip = cwSplitZip;
        }

        public void setGameResourceList(List<GameResourceModel> gameResourceList) {
            this.gameResourceList = gameResourceList;
        }

        public String getCoursewareVersion() {
            return coursewareVersion;
        }


        /**
         * Reads 0 until set; it is kept as a raw long with no unit or conversion here.
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void  setBaseZipUrl(String baseZipUrl){
            this.baseZipUrl=baseZipUrl;
        }
        public String getBaseZipUrl(){
            return this.baseZipUrl;
        }

        public void setCompressIndexUrlSpareList(List<String> compressIndexUrlSpareList) {
            this.compressIndexUrlSpareList = compressIndexUrlSpareList;
        }
        public List<String>getCompressIndexUrlSpareList(){
            return compressIndexUrlSpareList;
        }

        public void setCompressIndexUrl(String compressIndexUrl) {
            this.compressIndexUrl = compressIndexUrl;
        }
        public String getCompressIndexUrl(){
            return this.compressIndexUrl;
        }
        public void setBaseZipUrlSpareList(List<String>baseZipUrlSpareList){
            this.baseZipUrlSpareList = baseZipUrlSpareList;
        }
        public List<String>getBaseZipUrlSpareList(){
            return this.baseZipUrlSpareList;
        }

        /**
         * Kept as a String and not parsed into a time, so any format the caller supplies is stored
         * unchanged.
         */
        public void setModifyTime(String modifyTime) {
            this.modifyTime=modifyTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setBaseZipSize(double baseZipSize) {
            this.baseZipSize = baseZipSize;
        }
        public double getBaseZipSize(){
            return baseZipSize;
        }

        public void setBaseUnzipSize(double baseUnzipSize) {
            this.baseUnzipSize = baseUnzipSize;
        }

        public double getBaseUnzipSize() {
            return baseUnzipSize;
        }

        public void setBaseZipMd5(String baseZipMd5) {
            this.baseZipMd5 = baseZipMd5;
        }
        public String getBaseZipMd5(){
            return baseZipMd5;
        }

        /**
         * Returns 0 when setCompressState was never called; no method here maps its values to
         * meanings.
         */
        public void setCompressState(int compressState) {
            this.compressState = compressState;
        }

        public int getCompressState() {
            return compressState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Stores the list reference as given; a null or empty list is accepted without any check.
         */
        public void setPageResourceList(List<PageResourceList> pageResourceList) {
            this.pageResourceList=pageResourceList;
        }
        public  List<PageResourceList> getPageResourceList(){
            return pageResourceList;
        }
        public void setCatalog(String catalog){
            this.catalog=catalog;
        }
        public String getCatalog(){
            return catalog;
        }
    }
    /*课件基础页面数据bean*/
    public static class PageResourceList{
        private String id; //orderId
        private String pageId; // pageId
        private String cwId; //coursewareId
        /**
         * zipUrl, zipMd5, zipSize and unZipSize together describe one file, but nothing here keeps
         * them in step. Updating the URL alone leaves the old md5 and sizes in place.
         */
        private String zipUrl; // 对应页面的渲染资源文件url (页面文件zip地址)
        private String zipMd5; // 对应页面的渲染资源文件md5值
        private double zipSize; // 对应zip文件的大小
        private double unZipSize; // 对应zip文件解压后的大小
        private List<String> zipUrlSpareList;//备用地址


        public void setCwId(String cwId) {
            this.cwId = cwId;
        }

        public String getCwId() {
            return cwId;
        }

        /**
         * Stores the caller's list reference; the getter returns null when this was never called.
         */
        public void setZipUrlSpareList(List<String>zipUrlSpareList){
            this.zipUrlSpareList = zipUrlSpareList;
        }
        public List<String> getZipUrlSpareList(){
            return zipUrlSpareList;
        }
        public void setZipSize(double zipSize) {
            this.zipSize = zipSize;
        }
        public double getZipSize(){
            return zipSize;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }
        public String getZipUrl(){
            return zipUrl;
        }

        public void setZipMd5(String zipMd5) {
            this.zipMd5 = zipMd5;
        }
        public String getZipMd5(){
            return zipMd5;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId(){
            return id;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
        public String getPageId(){
            return pageId;
        }

        public void setUnZipSize(double unZipSize) {
            this.unZipSize = unZipSize;
        }
        public double getUnZipSize(){
            return unZipSize;
        }
    }
    /*课件拆包子包数据bean*/
    public static class CwSplitZip {
        private String baseZipUrl ;//课件基础资源
        private String jieTuZipUrl;//课件截图
        private String fontZipUrl;//课件字体
        private String imgZipUrl;//课件图片资源

        /**
         * Each md5 reads null and each size reads 0.0 until its setter is called.
         */
        private String baseZipMd5;
        private double baseZipSize;//zip文件的大小
        private String jieTuZipMd5;
        private double jieTuZipSize;
        private String fontZipMd5;
        private double fontZipSize;
        private String imgZipMd5;
        private double imgZipSize;
        /**
         * The four spare lists are stored and returned as the same references the caller passed
         * in, and they are null when never set.
         */
        private List<String>baseZipUrlSpareList;//备用地址列表
        private List<String>jieTuZipUrlSpareList;
        private List<String>fontZipUrlSpareList;
        private List<String>imgZipUrlSpareList;


        public String getBaseZipUrl() {
            return baseZipUrl;
        }

        public void setBaseZipUrl(String baseZipUrl) {
            this.baseZipUrl = baseZipUrl;
        }

        public String getJieTuZipUrl() {
            return jieTuZipUrl;
        }

        public void setJieTuZipUrl(String jieTuZipUrl) {
            this.jieTuZipUrl = jieTuZipUrl;
        }

        public String getFontZipUrl() {
            return fontZipUrl;
        }

        public void setFontZipUrl(String fontZipUrl) {
            this.fontZipUrl = fontZipUrl;
        }

        public String getImgZipUrl() {
            return imgZipUrl;
        }

        public void setImgZipUrl(String imgZipUrl) {
            this.imgZipUrl = imgZipUrl;
        }

        public String getBaseZipMd5() {
            return baseZipMd5;
        }

        public void setBaseZipMd5(String baseZipMd5) {
            this.baseZipMd5 = baseZipMd5;
        }

        public String getJieTuZipMd5() {
            return jieTuZipMd5;
        }

        public void setJieTuZipMd5(String jieTuZipMd5) {
            this.jieTuZipMd5 = jieTuZipMd5;
        }

        public String getImgZipMd5() {
            return imgZipMd5;
        }

        public void setImgZipMd5(String imgZipMd5) {
            this.imgZipMd5 = imgZipMd5;
        }

        public String getFontZipMd5() {
            return fontZipMd5;
        }

        public void setFontZipMd5(String fontZipMd5) {
            this.fontZipMd5 = fontZipMd5;
        }

        public double getBaseZipSize() {
            return baseZipSize;
        }

        public void setBaseZipSize(double baseZipSize) {
            this.baseZipSize = baseZipSize;
        }

        public double getJieTuZipSize() {
            return jieTuZipSize;
        }

        public void setJieTuZipSize(double jieTuZipSize) {
            this.jieTuZipSize = jieTuZipSize;
        }

        public double getFontZipSize() {
            return fontZipSize;
        }

        public void setFontZipSize(double fontZipSize) {
            this.fontZipSize = fontZipSize;
        }

        public double getImgZipSize() {
            return imgZipSize;
        }

        public void setImgZipSize(double imgZipSize) {
            this.imgZipSize = imgZipSize;
        }

        public void setBaseZipUrlSpareList(List<String> baseZipUrlSpareList) {
            this.baseZipUrlSpareList = baseZipUrlSpareList;
        }
        public List<String>getBaseZipUrlSpareList(){
            return baseZipUrlSpareList;
        }

        public List<String> getJieTuZipUrlSpareList() {
            return jieTuZipUrlSpareList;
        }

        public void setJieTuZipUrlSpareList(List<String> jieTuZipUrlSpareList) {
            this.jieTuZipUrlSpareList = jieTuZipUrlSpareList;
        }

        public List<String> getFontZipUrlSpareList() {
            return fontZipUrlSpareList;
        }

        public void setFontZipUrlSpareList(List<String> fontZipUrlSpareList) {
            this.fontZipUrlSpareList = fontZipUrlSpareList;
        }

        public List<String> getImgZipUrlSpareList() {
            return imgZipUrlSpareList;
        }

        public void setImgZipUrlSpareList(List<String> imgZipUrlSpareList) {
            this.imgZipUrlSpareList = imgZipUrlSpareList;
        }
    }


}
