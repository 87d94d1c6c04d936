/*
 * Turns a class or course-package detail bean into an HTML snippet that carries a
 * BrowseHistorySimple as hidden JSON. getSobotSkipModel accepts three bean types and copies each
 * one's fields into a BrowseHistorySimple with type 1, formatting dates, teachers and price along
 * the way. It then wraps a localized heading and the serialized object in a hidden paragraph. A
 * null item, or one of any other type, yields an empty string.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;

public class SobotSkipModelUtils {

    /**
     * mContext is used only for string resources. paramBean matters only for PkgPtDetailInfoBean
     * items, where it supplies activity_id and course_id, and it may be null.
     */
    public static String getSobotSkipModel(Context mContext, Object item, PkgPtDetailParamBean paramBean) {
        // Stays 0 when parsing throws, so a null or non-numeric cla_price or price is formatted as
        // a zero price.
        double price = 0;
        if (item == null) return "";
        BrowseHistorySimple browseHistorySimple = null;
        if (item instanceof ClassDetailInfoBean) {
            ClassDetailInfoBean classDetailInfoBean = (ClassDetailInfoBean) item;
            try {
                price = Double.parseDouble(classDetailInfoBean.cla_price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            browseHistorySimple = new BrowseHistorySimple();
            browseHistorySimple.type = 1;
            browseHistorySimple.class_id = classDetailInfoBean.cla_id;
            browseHistorySimple.course_id = classDetailInfoBean.course_id;
            browseHistorySimple.class_type = classDetailInfoBean.class_type;
            browseHistorySimple.class_name = classDetailInfoBean.cla_name;
            browseHistorySimple.claBizType = classDetailInfoBean.cla_biz_type;
            browseHistorySimple.tagId = classDetailInfoBean.tagId;
            browseHistorySimple.tagName = classDetailInfoBean.tagName;
            // Joined with no separator, e.g. area "A" and venue "B" give "AB".
            browseHistorySimple.location = classDetailInfoBean.area_name + classDetailInfoBean.cla_venue_name;
            // Without cst_class_time, the date is built from parts. Start S, end E and times T
            // give "S - E <quota> T". The dash, the quota text and their spaces are added only
            // when an end date exists, so without one S and T run together.
            if (TextUtils.isEmpty(classDetailInfoBean.cst_class_time)) {
                StringBuilder timeBuilder = new StringBuilder();
                if (!StringUtil.isSpace(classDetailInfoBean.cla_start_date)) {
                    timeBuilder.append(classDetailInfoBean.cla_start_date);
                }
                if (!StringUtil.isSpace(classDetailInfoBean.cla_end_date)) {
                    timeBuilder.append(" - ");
                    timeBuilder.append(classDetailInfoBean.cla_end_date);
                    timeBuilder.append(" ");
                    timeBuilder.append(mContext.getString(R.string.quota));
                    timeBuilder.append(" ");
                }
                if (!StringUtil.isSpace(classDetailInfoBean.cla_times)) {
                    timeBuilder.append(classDetailInfoBean.cla_times);
                }
                browseHistorySimple.classDate = timeBuilder.toString();
            } else {
                browseHistorySimple.classDate = classDetailInfoBean.cst_class_time;
            }
            // Each name is followed by two tabs, so the result keeps trailing tabs. A null or
            // empty list gives an empty string.
            StringBuilder teacherBuilder = new StringBuilder();
            if (!ListUtils.isEmpty(classDetailInfoBean.teacher)) {
                for (ClassDetailInfoBean.TeacherBean teacherBean : classDetailInfoBean.teacher) {
                    teacherBuilder.append(teacherBean.name).append("\t\t");
                }
            }
            browseHistorySimple.teacher = teacherBuilder.toString();
            StringBuilder tutorBuilder = new StringBuilder();
            if (!ListUtils.isEmpty(classDetailInfoBean.tutor_teacher)) {
                for (ClassDetailInfoBean.TeacherBean tutorBean : classDetailInfoBean.tutor_teacher) {
                    tutorBuilder.append(tutorBean.name).append("\t\t");
                }
            }
            browseHistorySimple.tutor = tutorBuilder.toString();
            // 详情页中价格
            browseHistorySimple.price = PriceUtils.formatDoublePrice(price);
        } else if (item instanceof PkgPtDetailInfoBean) {
            PkgPtDetailInfoBean pkgPtDetailInfoBean = (PkgPtDetailInfoBean) item;
            browseHistorySimple = new BrowseHistorySimple();
            browseHistorySimple.type = 1;
            browseHistorySimple.class_id = pkgPtDetailInfoBean.class_id;
            browseHistorySimple.class_type = pkgPtDetailInfoBean.class_type;
            browseHistorySimple.class_name = pkgPtDetailInfoBean.course_bale_name;
            browseHistorySimple.tagId = pkgPtDetailInfoBean.tagId;
            browseHistorySimple.tagName = pkgPtDetailInfoBean.tagName;
            StringBuilder timeBuilder = new StringBuilder();
            // The quota text follows the date only when course_time has entries, and each time is
            // then followed by a tab. For example, date D with times [t1,t2] gives
            // "D<quota>t1\tt2\t".
            if (!TextUtils.isEmpty(pkgPtDetailInfoBean.course_date)) {
                timeBuilder.append(pkgPtDetailInfoBean.course_date);
                timeBuilder.append(ListUtils.isEmpty(pkgPtDetailInfoBean.course_time) ? "" : mContext.getString(R.string.quota));
            }
            if (!ListUtils.isEmpty(pkgPtDetailInfoBean.course_time)) {
                for (String time : pkgPtDetailInfoBean.course_time) {
                    timeBuilder.append(time);
                    timeBuilder.append("\t");
                }
            }
            browseHistorySimple.classDate = timeBuilder.toString();
            if (paramBean != null) {
                browseHistorySimple.activity_id = paramBean.activity_id;
                browseHistorySimple.course_id = paramBean.course_id;
            }
            StringBuilder teacherBuilder = new StringBuilder();
            // Only one teacher is recorded for a package, and teacher_id is set only when
            // teacher_info is present.
            if (pkgPtDetailInfoBean.teacher_info != null) {
                teacherBuilder.append(pkgPtDetailInfoBean.teacher_info.teacher_name).append("\t\t");
                browseHistorySimple.teacher_id = pkgPtDetailInfoBean.teacher_info.teacher_id;
            }
            browseHistorySimple.teacher = teacherBuilder.toString();
            // 详情页中价格
            browseHistorySimple.price = PriceUtils.formatDoublePrice(pkgPtDetailInfoBean.original_price);
        }
        // This is a separate if, not an else-if. An object that also matched an earlier type would
        // be rebuilt here, and this result would replace the earlier one.
        if (item instanceof ClassInfoBean) {
            ClassInfoBean classInfoBean = (ClassInfoBean) item;
            try {
                price = Double.parseDouble(classInfoBean.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            browseHistorySimple = new BrowseHistorySimple();
            browseHistorySimple.type = 1;
            browseHistorySimple.class_id = classInfoBean.classId;
            browseHistorySimple.course_id = classInfoBean.courseId;
            browseHistorySimple.class_type = classInfoBean.classType;
            browseHistorySimple.class_name = classInfoBean.className;
            browseHistorySimple.claBizType = classInfoBean.claBizType;
            browseHistorySimple.tagId = classInfoBean.tagId;
            browseHistorySimple.tagName = classInfoBean.tagName;
            browseHistorySimple.location = classInfoBean.areaName + classInfoBean.venueName;
            // This bean already carries preformatted time, teacher and tutor strings, so they are
            // copied as-is instead of being assembled.
            if (TextUtils.isEmpty(classInfoBean.cst_class_time)) {
                browseHistorySimple.classDate = classInfoBean.classTimeNames;
            } else {
                browseHistorySimple.classDate = classInfoBean.cst_class_time;
            }
            browseHistorySimple.teacher = classInfoBean.teacherNames;
            browseHistorySimple.tutor = classInfoBean.tutorRealName;
            // 详情页中价格
            browseHistorySimple.price = PriceUtils.formatDoublePrice(price);
        }
        String url = "";
        if (browseHistorySimple != null) {
            // The localized heading and line breaks come first. Gson then serializes
            // browseHistorySimple's fields, so its field names become the JSON keys inside the
            // hidden paragraph.
            StringBuffer buffer = new StringBuffer(mContext.getString(R.string.hk_course_info) + "：" + "<br/>" + "[班级名称]:");
            buffer.append("<br/>");
            Gson gson = new Gson();
            buffer.append("<p hidden>" + gson.toJson(browseHistorySimple) + "</p>");
            url = buffer.toString();
        }
        return url;
    }
}
