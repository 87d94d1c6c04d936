/*
 * Carries the option lists for the course filter: terms, level degrees, class types, tags, course
 * times, service venues, teachers and tutor teachers. The copy constructor and setOldDataToNew
 * move these lists between responses by reference rather than duplicating them. setOldDataToNew
 * uses the request's type to carry over, from an earlier response, the lists of the filter
 * category being changed. setTagData copies each tag's own id and name into the fields of its
 * SelectMultiItemBean base. The nested types are the selectable items; Tag and ClassType also read
 * and write themselves through a Parcel.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseConditionResponseBean implements Serializable{

    private ArrayList<TermsBean> terms;        //学期
    private ArrayList<LevelDegreeBean> level_degrees;     //难度
    private ArrayList<ClassType> class_types;  //课程类型
    private ArrayList<Tag> tags;                //标签


    private List<TimeParentBean<TimeParentBean.TimeChildBean>> courseTimes;

    private List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> serviceVenues;

    private ClassConditionResponseBean.TeachersListEntity teachers; //老师
    private ArrayList<TeacherBean> tutorTeachers;



    public CourseConditionResponseBean() {
    }

    /**
     * A null source leaves every field null. Lists are shared with the source, not duplicated.
     * Because getTeachers never returns null, the copy gets a new empty TeachersListEntity when
     * the source had none.
     */
    public CourseConditionResponseBean(CourseConditionResponseBean bean) {
        if (bean == null) {
            return;
        }
        this.setTerms(bean.getTerms());
        this.setLevel_degree(bean.getLevel_degree());
        this.setClass_types(bean.getClass_types());

        this.setCourseTimes(bean.getCourseTimes());
        this.setServiceVenues(bean.getServiceVenues());
        this.setTeachers(bean.getTeachers());
        this.setTutorTeachers(bean.getTutorTeachers());
        this.setTags(bean.getTags());
    }

    /**
     * For each tag, calls the overridden setId and setName with tagId and tagName. This writes
     * them into the SelectMultiItemBean base and reassigns the same values to the tag fields. A
     * null or empty tag list does nothing.
     */
    public void setTagData() {
        if (tags != null && !tags.isEmpty()) {
            for (Tag tag : tags) {
                tag.setId(tag.getTagId());
                tag.setName(tag.getTagName());
            }
        }
    }

    public ArrayList<TermsBean> getTerms() {
        return terms;
    }

    public void setTerms(ArrayList<TermsBean> terms) {
        this.terms = terms;
    }

    /**
     * getLevel_degree and getLevel_degrees, and their setters, read and write the same
     * level_degrees field.
     */
    public ArrayList<LevelDegreeBean> getLevel_degree() {
        return level_degrees;
    }

    public void setLevel_degree(ArrayList<LevelDegreeBean> level_degree) {
        this.level_degrees = level_degree;
    }

    public ArrayList<ClassType> getClass_types() {
        return class_types;
    }

    public void setClass_types(ArrayList<ClassType> class_types) {
        this.class_types = class_types;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public ArrayList<LevelDegreeBean> getLevel_degrees() {
        return level_degrees;
    }

    public void setLevel_degrees(ArrayList<LevelDegreeBean> level_degrees) {
        this.level_degrees = level_degrees;
    }

    public List<TimeParentBean<TimeParentBean.TimeChildBean>> getCourseTimes() {
        return courseTimes;
    }

    public void setCourseTimes(List<TimeParentBean<TimeParentBean.TimeChildBean>> courseTimes) {
        this.courseTimes = courseTimes;
    }

    public List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> getServiceVenues() {
        return serviceVenues;
    }

    public void setServiceVenues(List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> serviceVenues) {
        this.serviceVenues = serviceVenues;
    }

    public ClassConditionResponseBean.TeachersListEntity getTeachers() {
        // When teachers is unset, this returns a fresh empty entity on every call. Changes made to
        // that object are lost unless it is passed back through setTeachers.
        return teachers==null?new ClassConditionResponseBean.TeachersListEntity():teachers;
    }

    public void setTeachers(ClassConditionResponseBean.TeachersListEntity teachers) {
        this.teachers = teachers;
    }

    public ArrayList<TeacherBean> getTutorTeachers() {
        return tutorTeachers;
    }

    public void setTutorTeachers(ArrayList<TeacherBean> tutorTeachers) {
        this.tutorTeachers = tutorTeachers;
    }

    /**
     * Returns with no change if either argument is null. For example, type 5 copies class types
     * and tags from the old response, while type 8 copies class types, tags, teachers and tutor
     * teachers. Any type outside 1 to 8, such as 0, copies nothing.
     */
    public void setOldDataToNew(CourseConditionResponseBean orgClassCourseData, CourseConditionRequestBean conditionRequestBean) {
        if (conditionRequestBean == null) {
            return;
        }
        if (orgClassCourseData != null) {
            // 按筛选条件类型保留旧数据
            if (1 == conditionRequestBean.getType()) {
                this.setTerms(orgClassCourseData.getTerms());
            } else if (2 == conditionRequestBean.getType()) {
                this.setLevel_degree(orgClassCourseData.getLevel_degree());
            } else if (3 == conditionRequestBean.getType()) {
                this.setCourseTimes(orgClassCourseData.getCourseTimes());
            } else if (4 == conditionRequestBean.getType()) {
                this.setServiceVenues(orgClassCourseData.getServiceVenues());
            } else if (5 == conditionRequestBean.getType()) {
                this.setClass_types(orgClassCourseData.getClass_types());
                this.setTags(orgClassCourseData.getTags());
            } else if (6 == conditionRequestBean.getType()) {
                // The old response's getTeachers is never null, so this branch always stores an
                // entity, possibly an empty one.
                this.setTeachers(orgClassCourseData.getTeachers());
            } else if (7 == conditionRequestBean.getType()) {
                this.setTutorTeachers(orgClassCourseData.getTutorTeachers());
            } else if (8 == conditionRequestBean.getType()) {
                this.setClass_types(orgClassCourseData.getClass_types());
                this.setTags(orgClassCourseData.getTags());
                this.setTeachers(orgClassCourseData.getTeachers());
                this.setTutorTeachers(orgClassCourseData.getTutorTeachers());
            }
        }
    }

    /**
     * 标签
     */
    public static class Tag extends SelectMultiItemBean implements Serializable,Parcelable {
        /**
         * These fields mirror the base id and name. getId and getName return these fields, not the
         * base values.
         */
        private String tagId;
        private String tagName;

        /**
         * Reads the base fields first through super(in), then tagId and tagName. This matches the
         * order used by writeToParcel.
         */
        protected Tag(Parcel in) {
            super(in);
            tagId = in.readString();
            tagName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(tagId);
            dest.writeString(tagName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        public String getTagId() {
            return tagId;
        }

        @Override
        public String getId() {
            return tagId;
        }

        /**
         * Writes both the base id and tagId, so the base value and the value returned by getId
         * agree.
         */
        @Override
        public void setId(String id) {
            super.setId(id);
            this.tagId = id;
        }

        /**
         * setId assigns tagId again after updating the base id, so both copies end up equal.
         */
        public void setTagId(String tagId) {
            this.tagId = tagId;
            setId(tagId);
        }

        @Override
        public String getName() {
            return tagName;
        }

        /**
         * Writes both the base name and tagName, so the base value and the value returned by
         * getName agree.
         */
        @Override
        public void setName(String name) {
            super.setName(name);
            this.tagName = name;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
            setName(tagName);
        }

    }

    public static class ClassType extends SelectMultiItemBean implements Serializable ,Parcelable{

        /**
         * After the base fields, reads id, name, selectSize and two flags stored as 1 or 0, in the
         * same order writeToParcel uses. Any value other than 1 reads as false.
         */
        protected ClassType(Parcel in) {
            super(in);
            setId(in.readString());
            setName(in.readString());
            setSelectSize(in.readInt());
            setClick(in.readInt() == 1);
            setSelect(in.readInt() == 1);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(getId());
            dest.writeString(getName());
            dest.writeInt(getSelectSize());
            dest.writeInt(isClick() ? 1 : 0);
            dest.writeInt(isSelect() ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ClassType> CREATOR = new Creator<ClassType>() {
            @Override
            public ClassType createFromParcel(Parcel in) {
                return new ClassType(in);
            }

            @Override
            public ClassType[] newArray(int size) {
                return new ClassType[size];
            }
        };
    }

    public static class LevelDegreeBean extends SelectMultiItemBean implements Serializable {
        public LevelDegreeBean(String id, String name) {
            super(id, name);
        }

        public LevelDegreeBean(String id, String name, int selectSize) {
            super(id, name, selectSize);
        }

        private String star_name;
        public String getStarName() {
            return star_name;
        }
        public void setStarName(String star_name) {
            this.star_name = star_name;
        }
        @Override
        public String getName() {
            // Appends the star name with a middle dot when one is set. For example, base name
            // "Level 2" with star name "Gold" gives "Level 2·Gold"; with no star name it gives
            // "Level 2".
            return TextUtils.isEmpty(getStarName()) ? super.getName() : super.getName() + "·" + getStarName();
        }
        /**
         * Returns the base name without the star suffix that getName adds.
         */
        public String getRealName(){
            return super.getName();
        }
    }

    public static class TermsBean extends SelectMultiItemBean implements Serializable {
        public TermsBean(String id, String name) {
            super(id, name);
        }

        public TermsBean(String id, String name, int selectSize) {
            super(id, name, selectSize);
        }
    }

}
