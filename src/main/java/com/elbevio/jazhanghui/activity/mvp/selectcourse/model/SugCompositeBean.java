/*
 * Search suggestion entry, typed by a string code where 1 is a class name, 2 a goods tag and 3 a
 * teacher name. Helper checks derive course, teacher and main-teacher state, and getTypeName swaps
 * in a fixed label for teachers. Equality rests on title, type, type name and tag id. String
 * fields start empty rather than null.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.Objects;

public class SugCompositeBean extends BaseBean {

    private String title = "";
    private String type = "";//类型 1:班级名称 2：商品标签, 3：老师名称
    private String type_name = "";
    private String item_id = "";
    private String href_url = "";
    private String tagName = "";//用于搜索标签
    private String tagId = "";//用于搜索标签
    /**
     * The default of 0 makes isMainTeacher true until another value is set.
     */
    private int teacherType;
    public SugCompositeBean(){

    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public SugCompositeBean(String title){
        this.title = title;
    }

    public SugCompositeBean(String title,  String  type, String  type_name,  String  item_id, String  href_url) {

        this.title = title;
        this.type = type;
        this.type_name = type_name;
        this.item_id = item_id;
        this.href_url = href_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public boolean isCourse(){
        return "1".equals(type);
    }

    public boolean isTeacher(){
        return "3".equals(type);
    }

    public boolean isMainTeacher(){
        return teacherType == 0;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        // For type 3 the label is always 教师, whatever type_name holds; other types return
        // type_name as stored.
        if (isTeacher()){
            return "教师";
        }

        return type_name;
    }

    public void setTypeName(String type_name) {
        this.type_name = type_name;
    }

    public String getItemId() {
        return item_id;
    }

    public void setItemId(String item_id) {
        this.item_id = item_id;
    }

    public String getHrefUrl() {
        return href_url;
    }

    public void setHrefUrl(String href_url) {
        this.href_url = href_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SugCompositeBean that = (SugCompositeBean) o;

        // Each check is false when this object's field is null, so two distinct instances that
        // both have a null title are unequal. item_id, href_url and teacherType are ignored; for
        // example, two entries with the same title, type, type name and tag id but different item
        // ids are equal.
        boolean titleFlag = title != null ? title.equals(that.title) : false;
        boolean typeNameFlag = type_name != null ? type_name.equals(that.type_name) : false;
        boolean tagIdFlag = tagId != null ? tagId.equals(that.tagId) : false;
        boolean typeFlag = type != null ? type.equals(that.type) : false;

        return titleFlag && typeNameFlag && tagIdFlag && typeFlag;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal entries get equal hashes.
        return Objects.hash(getTitle(), getType(),type_name, getTagId());
    }

    @Override
    public String toString() {
        // Serializes the whole object to JSON through GsonUtil.gson().
        return GsonUtil.gson().toJson(this);
    }
}
