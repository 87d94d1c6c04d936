/*
 * Serializable column model whose type field selects one of three payloads: activity list, parent
 * course, or public lectures, as numbered by the COLUMEN_TYPE constants. convertToOneList flattens
 * the parent course's per-day lists into one Journal list for display. In that list, the first
 * item of each day carries the day's title, and the last item of each day except the final day is
 * flagged for a divider.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColumnEntity implements Serializable {

    private int column_id;

    public static final int COLUMEN_TYPE_ACTIITY = 1;

    public static final int COLUMEN_TYPE_PARENT_CLASS = 2;

    public static final int COLUMEN_TYPE_PUBLIC_LECTURE = 3;
    /**
     * 1->活动
     * 2->一起听课
     * 3->公开课
     */
    public int type;

    public ColumnParentClassEntity parent_course;
    public ArrayList<ColumnPublicLectureEntity> public_lecture;

    private String title;

    private ArrayList<ColumnActivityEntity> special_column_activities;

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ColumnActivityEntity> getSpecial_column_activities() {
        return special_column_activities;
    }

    public void setSpecial_column_activities(ArrayList<ColumnActivityEntity> special_column_activities) {
        this.special_column_activities = special_column_activities;
    }

    /**
     * Returns null, not an empty list, when parent_course is null or its day list is empty. Days
     * that are null or have no journals are skipped. The Journal objects are modified in place
     * rather than copied, so the flags also show through parent_course. Example: day A with two
     * journals and day B with one give A0 (title A, no line), A1 (title "", line) and B0 (title B,
     * no line).
     */
    public List<Journal> convertToOneList() {
        if (parent_course == null || ListUtils.isEmpty(parent_course.list)) {
            return null;
        }

        //全部列表
        List<ColumeParentClassDailyEntity> result = parent_course.list;

        List<Journal> journals = new ArrayList<>();

        //遍历每一天
        for (int i = 0; i < result.size(); i++) {

            //“某一天”记录
            ColumeParentClassDailyEntity dailyEntity = result.get(i);

            //过滤
            if (dailyEntity == null || ListUtils.isEmpty(dailyEntity.list)) {
                continue;
            }

            //“某一天的课程列表”
            List<Journal> dailyJournal = dailyEntity.list;

            //遍历当前某天的课程列表
            for (int ii = 0; ii < dailyJournal.size(); ii++) {

                //某一个课程
                Journal journal = dailyJournal.get(ii);

                //每个大list的第一个才展示title
                journal.showTitle = ii == 0 ? dailyEntity.title : "";

                //是否展示分割线
                journal.showLine = ii == (dailyJournal.size() - 1) && i != result.size() - 1;

                journals.add(journal);
            }
        }
        return journals;
    }

    public static class ColumnParentClassEntity implements Serializable {
        //这些课程“讲些什么”
        public String url;

        /**
         * 课程参考资料列表
         *
         */
        public List<Media> audio_special_list;

        /*具体课程*/
        public List<ColumeParentClassDailyEntity> list;

        //学习人数
        public int playCount;
    }

    /**
     * Serializable reference-material entry; all fields are strings, including special_id and
     * special_type.
     */
    public static class Media implements Serializable{
        public String special_id;
        public String image_url;
        public String title;
        public String url;
        public String special_type;
    }


}
