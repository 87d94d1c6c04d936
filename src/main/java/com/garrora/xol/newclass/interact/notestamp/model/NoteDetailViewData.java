/*
 * Holds one student's note for the detail view: name, avatar, note images, answer images, id, a
 * level, the NoteDetailViewType it is shown under and a sealed flag. It is what
 * NoteStampItemClickListener.onClickItem receives when a list item is clicked. Every field is a
 * plain get/set pair with no checks, so the list fields stay null until they are set.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

import java.util.List;

public class NoteDetailViewData {

    private String stuName;

    private String stuHeader;

    private List<String> imgList;

    private List<String> answerImgs;

    private int stuId;

    private int level;

    private NoteDetailViewType noteDetailViewType;

    private boolean sealed;


    public boolean isSealed() {
        return sealed;
    }

    public void setSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuHeader() {
        return stuHeader;
    }

    public void setStuHeader(String stuHeader) {
        this.stuHeader = stuHeader;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public NoteDetailViewType getNoteDetailViewType() {
        return noteDetailViewType;
    }

    public void setNoteDetailViewType(NoteDetailViewType noteDetailViewType) {
        this.noteDetailViewType = noteDetailViewType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getAnswerImgs() {
        return answerImgs;
    }

    public void setAnswerImgs(List<String> answerImgs) {
        this.answerImgs = answerImgs;
    }

    /**
     * The string covers name, header, image list, id, level and view type. answerImgs and sealed
     * are not part of it, so they do not appear in any log built from it.
     */
    @Override
    public String toString() {
        return "NoteDetailViewData{" +
                "stuName='" + stuName + '\'' +
                ", stuHeader='" + stuHeader + '\'' +
                ", imgList=" + imgList +
                ", stuId=" + stuId +
                ", level=" + level +
                ", noteDetailViewType=" + noteDetailViewType +
                '}';
    }
}
