/*
 * Describes the downloadable resources of one courseware. The base zip, the image zip and the
 * compress index each have a main URL, a list of backup URLs, an MD5 string and a size. The model
 * also holds a zip for each page, lists of game packages and a set of split archives. It only
 * carries values and does no downloading or checking. Every getter and setter stores or returns
 * the same reference, so a list passed in or handed out is shared with the caller. Three nested
 * static types each describe one entry: PageResourceList for a page's zip, GameResource for a game
 * package and CwSplitZip for the split base, JieTu, font and image archives.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.garrora.xol.base.business.global.ClassPlayerPahtDefinition;

import java.util.List;

public class ResourceCheckModel {
    /**
     * MD5 values are kept as text exactly as given, so checking one against a computed digest is a
     * string comparison.
     */
    private String baseImgMd5;
    /**
     * The size is held as a String, not a number, unlike GameResource.zipSize. A caller that needs
     * a number must parse it and handle null or non-numeric text itself.
     */
    private String baseImgZipSize;
    private String baseImgZipUrl;
    /**
     * Backup URLs for the image zip. The field is null until the setter is called, and the list is
     * stored by reference, so later edits by whoever passed it in show through here.
     */
    private List<String> baseImgZipUrlSpareList;
    /**
     * The base zip uses the same group as the image zip above: MD5 text, size text, main URL and
     * backup list.
     */
    private String baseZipMd5;
    private String baseZipSize;
    private String baseZipUrl;
    private List<String> baseZipUrlSpareList;
    /**
     * The compress index follows the same pattern of a main URL plus a backup list, but it has no
     * MD5 or size of its own.
     */
    private String compressIndexUrl;
    private List<String> compressIndexUrlSpareList;
    /**
     * This is a primitive, so it reads 0 when it was never set, and an unset value can't be told
     * apart from a real 0.
     */
    private int compressState;
    private String id;
    private String modifyTime;
    /**
     * Holds one entry per page zip, and each entry carries its own URL, backups, MD5 and size
     * apart from the base packages.
     */
    private List<PageResourceList> pageResourceList;

    /**
     * catalog and coursewareVersion are plain text with no format check. Both are null until their
     * setters run.
     */
    private String catalog;
    private String coursewareVersion;
    /**
     * Its element type is GameResourceModel, which differs from the three GameResource lists
     * below. Of the game lists, it is the only one with a setter here.
     */
    private List<GameResourceModel> gameResourceList;
    /**
     * Holds the split archives, or null when none were set. It is a separate object from the
     * baseZip and baseImgZip fields on this class.
     */
    private CwSplitZip cwSplitZip;

    /**
     * These three lists and classPlayerPathDefinition have getters but no setters, so nothing in
     * this class assigns them.
     */
    private List<GameResource> commonResourceList;
    private List<GameResource> gameCustomResourceList;
    private List<GameResource> gameTemplateResourceList;
    /**
     * newVideoResource is the only field typed NewVideoResource, and it has both a getter and a
     * setter.
     */
    private NewVideoResource newVideoResource;
    private ClassPlayerPahtDefinition classPlayerPathDefinition;

    /**
     * Returns null until setCwSplitZip has been called, so callers must check before reading
     * archive fields.
     */
    public CwSplitZip getCwSplitZip() {
        return cwSplitZip;
    }

    public void setCwSplitZip(CwSplitZip cwSplitZip) {
        this.cwSplitZip = cwSplitZip;
    }

    public String getCoursewareVersion() {
        return coursewareVersion;
    }

    public ClassPlayerPahtDefinition getClassPlayerPathDefinition() {
        return classPlayerPathDefinition;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * model.
     */
    public List<GameResource> getCommonResourceList() {
        return commonResourceList;
    }

    public List<GameResource> getGameCustomResourceList() {
        return gameCustomResourceList;
    }

    public List<GameResource> getGameTemplateResourceList() {
        return gameTemplateResourceList;
    }

    /**
     * Like every list getter here, this returns null rather than an empty list when nothing was
     * set.
     */
    public List<GameResourceModel> getGameResourceList() {
        return gameResourceList;
    }

    public void setGameResourceList(List<GameResourceModel> gameResourceList) {
        this.gameResourceList = gameResourceList;
    }

    public void setCoursewareVersion(String coursewareVersion) {
        this.coursewareVersion = coursewareVersion;
    }

    public NewVideoResource getNewVideoResource() {
        return newVideoResource;
    }

    public void setNewVideoResource(NewVideoResource newVideoResource) {
        this.newVideoResource = newVideoResource;
    }
    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * The setters accept null and do no checks, so setBaseImgMd5(null) simply clears the value.
     */
    public void setBaseImgMd5(String baseImgMd5){
        this.baseImgMd5 = baseImgMd5;
    }
    public String getBaseImgMd5(){
        return baseImgMd5;
    }
    public void setBaseImgZipSize(String baseImgZipSize){
        this.baseImgZipSize = baseImgZipSize;
    }
    public String getBaseImgZipSize(){
        return baseImgZipSize;
    }
    public void setBaseImgZipUrl(String baseImgZipUrl){
        this.baseImgZipUrl = baseImgZipUrl;
    }
    public String getBaseImgZipUrl(){
        return baseImgZipUrl;
    }
    public void setBaseImgZipUrlSpareList(List<String> baseImgZipUrlSpareList){
        this.baseImgZipUrlSpareList = baseImgZipUrlSpareList;
    }
    /**
     * The caller receives the live list, and iterating it while another holder changes it can fail
     * with ConcurrentModificationException.
     */
    public List<String> getBaseImgZipUrlSpareList(){
        return baseImgZipUrlSpareList;
    }
    public void setBaseZipMd5(String baseZipMd5){
        this.baseZipMd5 = baseZipMd5;
    }
    public String getBaseZipMd5(){
        return baseZipMd5;
    }
    public void setBaseZipSize(String baseZipSize){
        this.baseZipSize = baseZipSize;
    }
    public String getBaseZipSize(){
        return baseZipSize;
    }
    public void setBaseZipUrl(String baseZipUrl){
        this.baseZipUrl = baseZipUrl;
    }
    public String getBaseZipUrl(){
        return baseZipUrl;
    }
    public void setBaseZipUrlSpareList(List<String> baseZipUrlSpareList){
        this.baseZipUrlSpareList = baseZipUrlSpareList;
    }
    public List<String> getBaseZipUrlSpareList(){
        return baseZipUrlSpareList;
    }
    public void setCompressIndexUrl(String compressIndexUrl){
        this.compressIndexUrl = compressIndexUrl;
    }
    public String getCompressIndexUrl(){
        return compressIndexUrl;
    }
    public void setCompressIndexUrlSpareList(List<String> compressIndexUrlSpareList){
        this.compressIndexUrlSpareList = compressIndexUrlSpareList;
    }
    public List<String> getCompressIndexUrlSpareList(){
        return compressIndexUrlSpareList;
    }
    /**
     * Any int is stored as given, because no range is enforced here.
     */
    public void setCompressState(int compressState){
        this.compressState = compressState;
    }
    public int getCompressState(){
        return compressState;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }
    public void setModifyTime(String modifyTime){
        this.modifyTime = modifyTime;
    }
    public String getModifyTime(){
        return modifyTime;
    }
    /**
     * The list is kept as passed, and duplicates or null elements are kept too.
     */
    public void setPageResourceList(List<PageResourceList> pageResourceList){
        this.pageResourceList = pageResourceList;
    }
    public List<PageResourceList> getPageResourceList(){
        return pageResourceList;
    }
    /**
     * Prints the fields from baseImgMd5 through cwSplitZip in declaration order, and nested
     * objects print through their own toString. The three GameResource lists, newVideoResource and
     * classPlayerPathDefinition are not part of the text. For example, a model with only id "7"
     * set prints "ResourceCheckModel{baseImgMd5='null', ..., compressState=0, id='7', ...}",
     * because a null String concatenates as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ResourceCheckModel{" +
                "baseImgMd5='" + baseImgMd5 + '\'' +
                ", baseImgZipSize='" + baseImgZipSize + '\'' +
                ", baseImgZipUrl='" + baseImgZipUrl + '\'' +
                ", baseImgZipUrlSpareList=" + baseImgZipUrlSpareList +
                ", baseZipMd5='" + baseZipMd5 + '\'' +
                ", baseZipSize='" + baseZipSize + '\'' +
                ", baseZipUrl='" + baseZipUrl + '\'' +
                ", baseZipUrlSpareList=" + baseZipUrlSpareList +
                ", compressIndexUrl='" + compressIndexUrl + '\'' +
                ", compressIndexUrlSpareList=" + compressIndexUrlSpareList +
                ", compressState=" + compressState +
                ", id='" + id + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", pageResourceList=" + pageResourceList +
                ", catalog='" + catalog + '\'' +
                ", coursewareVersion='" + coursewareVersion + '\'' +
                ", gameResourceList=" + gameResourceList +
                ", cwSplitZip=" + cwSplitZip +
                '}';
    }

    /**
     * Describes a single page's zip: the text identifiers cwId, id and pageId, plus the zip's URL,
     * backup URLs, MD5 and size. It has no toString of its own, so printing the parent shows
     * Object's default class-name-and-hash text for each element.
     */
    public static class PageResourceList{
        private String cwId;
        private String id;
        private String pageId;
        private String zipMd5;
        /**
         * Size as text here too, so it must be parsed before any numeric use.
         */
        private String zipSize;
        private String zipUrl;
        private List<String> zipUrlSpareList;

        public void setCwId(String cwId){
            this.cwId = cwId;
        }
        public String getCwId(){
            return cwId;
        }
        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return id;
        }
        public void setPageId(String pageId){
            this.pageId = pageId;
        }
        public String getPageId(){
            return pageId;
        }
        public void setZipMd5(String zipMd5){
            this.zipMd5 = zipMd5;
        }
        public String getZipMd5(){
            return zipMd5;
        }
        public void setZipSize(String zipSize){
            this.zipSize = zipSize;
        }
        public String getZipSize(){
            return zipSize;
        }
        public void setZipUrl(String zipUrl){
            this.zipUrl = zipUrl;
        }
        public String getZipUrl(){
            return zipUrl;
        }
        /**
         * Stored by reference, so the caller and this entry share one list.
         */
        public void setZipUrlSpareList(List<String> zipUrlSpareList){
            this.zipUrlSpareList = zipUrlSpareList;
        }
        public List<String> getZipUrlSpareList(){
            return zipUrlSpareList;
        }

    }
    /**
     * One game package. Outside code can only set pathDefinition, because every other field has
     * just a getter and nothing in this class assigns them. Those fields therefore keep their
     * defaults: null for the references and 0 for zipSize.
     */
    public static class GameResource{
        public String getGameTemplateId() {
            return gameTemplateId;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Returns a long, so an unset size reads 0, not null.
         */
        public long getZipSize() {
            return zipSize;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public String getZipResourceType() {
            return zipResourceType;
        }

        public String getZipResourceTypeName() {
            return zipResourceTypeName;
        }

        public List<String> getZipUrlSpareList() {
            return zipUrlSpareList;
        }

        public String getGameId() {
            return gameId;
        }

        public String getPackageResourceId() {
            return packageResourceId;
        }

        public String getPackageResourceType() {
            return packageResourceType;
        }

        public String getCustomIdentityId() {
            return customIdentityId;
        }

        /**
         * Returns the path definition of this package. It is separate from the
         * classPlayerPathDefinition on the outer model.
         */
        public ClassPlayerPahtDefinition getPathDefinition() {
            return pathDefinition;
        }

        /**
         * This is the only mutator on GameResource.
         */
        public void setPathDefinition(ClassPlayerPahtDefinition pathDefinition) {
            this.pathDefinition = pathDefinition;
        }

        private String gameTemplateId;
        private String version;
        /**
         * This is the only size stored as a number in this file, while every other size is a
         * String.
         */
        private long zipSize;
        private String zipMd5;
        private String zipUrl;
        private String  zipResourceType;
        private String zipResourceTypeName;
        private List<String> zipUrlSpareList;

        private String gameId;
        private String packageResourceId;
        private String packageResourceType;

        private String customIdentityId;
        private ClassPlayerPahtDefinition pathDefinition;

        /**
         * Prints every field of GameResource, including pathDefinition through its own toString.
         * Null references appear as the text null.
         */
        @Override
        public String toString() {
            return "GameResource{" +
                    "gameTemplateId='" + gameTemplateId + '\'' +
                    ", version='" + version + '\'' +
                    ", zipSize=" + zipSize +
                    ", zipMd5='" + zipMd5 + '\'' +
                    ", zipUrl='" + zipUrl + '\'' +
                    ", zipResourceType='" + zipResourceType + '\'' +
                    ", zipResourceTypeName='" + zipResourceTypeName + '\'' +
                    ", zipUrlSpareList=" + zipUrlSpareList +
                    ", gameId='" + gameId + '\'' +
                    ", packageResourceId='" + packageResourceId + '\'' +
                    ", packageResourceType='" + packageResourceType + '\'' +
                    ", customIdentityId='" + customIdentityId + '\'' +
                    ", pathDefinition=" + pathDefinition +
                    '}';
        }
    }

    /**
     * Holds four archives (base, JieTu, font and image), each with a URL, an MD5, a size and a
     * backup list. That makes sixteen fields, each with a getter and a setter.
     */
    public static class CwSplitZip {
        private String baseZipUrl;
        private String jieTuZipUrl;
        private String fontZipUrl;
        private String imgZipUrl;
        private String baseZipMd5;
        private String jieTuZipMd5;
        private String imgZipMd5;
        private String fontZipMd5;
        /**
         * As on the outer model, the sizes are Strings and must be parsed by the caller.
         */
        private String baseZipSize;
        private String jieTuZipSize;
        private String fontZipSize;
        private String imgZipSize;
        /**
         * The four backup lists each belong to the archive their names start with, so the base
         * list backs baseZipUrl only.
         */
        private List<String> baseZipUrlSpareList;
        private List<String> jieTuZipUrlSpareList;
        private List<String> fontZipUrlSpareList;
        private List<String> imgZipUrlSpareList;

        /**
         * Returns null until setBaseZipUrl is called. It is unrelated to the outer model's
         * baseZipUrl, which is a separate field.
         */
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

        public String getBaseZipSize() {
            return baseZipSize;
        }

        public void setBaseZipSize(String baseZipSize) {
            this.baseZipSize = baseZipSize;
        }

        public String getJieTuZipSize() {
            return jieTuZipSize;
        }

        public void setJieTuZipSize(String jieTuZipSize) {
            this.jieTuZipSize = jieTuZipSize;
        }

        public String getFontZipSize() {
            return fontZipSize;
        }

        public void setFontZipSize(String fontZipSize) {
            this.fontZipSize = fontZipSize;
        }

        public String getImgZipSize() {
            return imgZipSize;
        }

        public void setImgZipSize(String imgZipSize) {
            this.imgZipSize = imgZipSize;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getBaseZipUrlSpareList() {
            return baseZipUrlSpareList;
        }

        public void setBaseZipUrlSpareList(List<String> baseZipUrlSpareList) {
            this.baseZipUrlSpareList = baseZipUrlSpareList;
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

        /**
         * Prints all sixteen fields. The MD5 group is printed in the order base, JieTu, image,
         * font, while the URL and size groups use base, JieTu, font, image, so keep this in mind
         * when reading log lines.
         */
        @Override
        public String toString() {
            return "CwSplitZip{" +
                    "baseZipUrl='" + baseZipUrl + '\'' +
                    ", jieTuZipUrl='" + jieTuZipUrl + '\'' +
                    ", fontZipUrl='" + fontZipUrl + '\'' +
                    ", imgZipUrl='" + imgZipUrl + '\'' +
                    ", baseZipMd5='" + baseZipMd5 + '\'' +
                    ", jieTuZipMd5='" + jieTuZipMd5 + '\'' +
                    ", imgZipMd5='" + imgZipMd5 + '\'' +
                    ", fontZipMd5='" + fontZipMd5 + '\'' +
                    ", baseZipSize='" + baseZipSize + '\'' +
                    ", jieTuZipSize='" + jieTuZipSize + '\'' +
                    ", fontZipSize='" + fontZipSize + '\'' +
                    ", imgZipSize='" + imgZipSize + '\'' +
                    ", baseZipUrlSpareList=" + baseZipUrlSpareList +
                    ", jieTuZipUrlSpareList=" + jieTuZipUrlSpareList +
                    ", fontZipUrlSpareList=" + fontZipUrlSpareList +
                    ", imgZipUrlSpareList=" + imgZipUrlSpareList +
                    '}';
        }
    }
}
