/*
 * One course card's data as public fields. getResById turns the short term code into a label icon
 * and needLevel decides whether a level is shown.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import android.text.TextUtils;

import com.elbevio.jazhanghui.activity.R;

import java.io.Serializable;

public class GoodCourceBean implements Serializable {
    // 课程Id
    public String tagId;
    // / 课程名称
    public String tagName;
    public String gradeId;
    public String gradeName;
    public String termId;
    public String subjectName;
    public String classlevelName;
    public String termName;
    // / 适合科目
    public String subjectId;
    public int classType;// 班级形式
    // / 课时信息
    public String curriculumInfo;
    // / 课程标题
    public String title;
    // 简码
    public String termShortId;
    public String price;
    // / 班级难度
    public String classdegree;
    // 是否需要人民币标志和后面的“起”字
    public boolean needPriceSuffix;

    /**
     * "5", "6" and "7" each map to a label drawable; null, empty or any other code such as "8"
     * gives 0, meaning no icon.
     */
    public int getResById() {
        if (TextUtils.isEmpty(termShortId)) return 0;
        int res = 0;
        switch (termShortId) {
            case "5":
                res = R.mipmap.xesapp_ic_sc_classlabel_duanqi;
                break;
            case "6":
                res = R.mipmap.xesapp_ic_sc_classlabel_huodong;
	            break;
            case "7":
                res = R.mipmap.xesapp_ic_sc_classlabel_zhenduan;
                break;
        }
        return res;
    }

   public boolean showSubject = false;

    // 简码 1-4 不需要 level，其余需要
    public boolean needLevel() {
        // null counts as needing a level, and so does "" or any code outside 1-4.
        if (termShortId == null) return true;
        switch (termShortId) {
            case "1":
            case "2":
            case "3":
            case "4":
                return false;
        }
        return true;
    }
}
