/*
 * Binds one online course row in a list. The constructor stores the row's view holder, the course
 * bean and the index of the last row, then fills the row straight away. Binding picks up to two
 * people for the two avatar slots, taking them from teacherList first and tutorList second. It
 * records the chosen ids and their source on the bean, loads the avatars, picks a class-type
 * badge, and writes the name, dates, venue, price and lesson counts. getCouseInfo runs inside the
 * final setter chain, so its visibility changes happen during that same binding.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;

import java.util.List;

/**
 * 应用描述：线上销售课列表详情
 */
public class CourseDetailsOnlineManager {
    Context mContext;
    BaseViewHolder helper;
    SelectCourseOnlineBean selectCourseDetailsBean;
    /**
     * Holds the index of the last row, not the item count: the constructor subtracts one so it can
     * be compared directly with the holder's position.
     */
    int dataSize;

    public CourseDetailsOnlineManager(BaseViewHolder helper, SelectCourseOnlineBean selectCourseDetailsBean, int dataSize, Context mContext) {
        this.helper = helper;
        this.selectCourseDetailsBean = selectCourseDetailsBean;
        this.dataSize = dataSize - 1;
        this.mContext = mContext;
        // Building the object is what binds the row; with a null holder nothing is bound and the
        // bean is not touched.
        if (helper != null) {
            doDisposeUI();
        }
    }

    private void doDisposeUI() {
        String firstTeacherUrl = "";
        String secondTeacherUrl = "";
        String firstTeacherName = "";
        String secondTeacherName = "";
        String firstTeacherType = "授课";
        String secondTeacherType = "辅导";
        // Position of this row in the adapter, used only at the end to decide whether the divider
        // is shown.
        int position = helper.getPosition();
        //处理老师名及头像
        if (null != this.selectCourseDetailsBean.teacherList && this.selectCourseDetailsBean.teacherList.size() > 0) {
            selectCourseDetailsBean.firstTeachId = selectCourseDetailsBean.teacherList.get(0).id;
            selectCourseDetailsBean.firstIsMain = true;
            if (this.selectCourseDetailsBean.teacherList.size() > 1) {
                firstTeacherName = this.selectCourseDetailsBean.teacherList.get(0).name;
                secondTeacherName = this.selectCourseDetailsBean.teacherList.get(1).name;
                selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.teacherList.get(1).id;
                selectCourseDetailsBean.secondIsMain = true;
                List<String> teacherUrls1 = this.selectCourseDetailsBean.teacherList.get(0).url;
                List<String> teacherUrls2 = this.selectCourseDetailsBean.teacherList.get(1).url;
                if (null != teacherUrls1 && teacherUrls1.size() > 0) {
                    firstTeacherUrl = teacherUrls1.get(0);
                }
                if (null != teacherUrls2 && teacherUrls2.size() > 0) {
                    secondTeacherUrl = teacherUrls2.get(0);
                }
                // With two teachers both slots are labelled as teaching, replacing the tutoring
                // label that slot two has by default.
                secondTeacherType = "授课";
                // In this adapter library, setVisible(false) makes a view invisible but keeps its
                // space, while setGone(false) removes it from the layout; passing true to either
                // shows the view.
                helper.setVisible(R.id.iv_second_teacher_avatar, true)
                        .setVisible(R.id.tv_second_teacher_name, true)
                        .setVisible(R.id.tv_second_teacher_type, true);
            } else {
                firstTeacherName = this.selectCourseDetailsBean.teacherList.get(0).name;
                List<String> teacherUrls1 = this.selectCourseDetailsBean.teacherList.get(0).url;
                if (null != teacherUrls1 && teacherUrls1.size() > 0) {
                    firstTeacherUrl = teacherUrls1.get(0);
                }
                if (null != selectCourseDetailsBean.tutorList && selectCourseDetailsBean.tutorList.size() > 0) {
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                    selectCourseDetailsBean.secondIsMain = false;
                    secondTeacherName = this.selectCourseDetailsBean.tutorList.get(0).name;
                    List<String> teacherUrls2 = this.selectCourseDetailsBean.tutorList.get(0).url;
                    if (null != teacherUrls2 && teacherUrls2.size() > 0) {
                        secondTeacherUrl = teacherUrls2.get(0);
                    }
                    helper.setVisible(R.id.iv_second_teacher_avatar, true)
                            .setVisible(R.id.tv_second_teacher_name, true)
                            .setVisible(R.id.tv_second_teacher_type, true);
                } else {
                    helper.setVisible(R.id.iv_second_teacher_avatar, false)
                            .setVisible(R.id.tv_second_teacher_name, false)
                            .setVisible(R.id.tv_second_teacher_type, false);
                }
            }
            // Slot one is shown whenever there is at least one teacher, because teacher 0 always
            // fills it.
            helper.setGone(R.id.iv_first_teacher_avatar, true)
                    .setGone(R.id.tv_first_teacher_name, true)
                    .setGone(R.id.tv_first_teacher_type, true);
        } else {
            if (null != selectCourseDetailsBean.tutorList && selectCourseDetailsBean.tutorList.size() > 0) {
                selectCourseDetailsBean.firstTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                selectCourseDetailsBean.firstIsMain = false;
                if (this.selectCourseDetailsBean.tutorList.size() > 1) {
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(1).id;
                    selectCourseDetailsBean.secondIsMain = false;

                    firstTeacherName = this.selectCourseDetailsBean.tutorList.get(0).name;
                    secondTeacherName = this.selectCourseDetailsBean.tutorList.get(1).name;
                    List<String> teacherUrls1 = this.selectCourseDetailsBean.tutorList.get(0).url;
                    List<String> teacherUrls2 = this.selectCourseDetailsBean.tutorList.get(1).url;
                    if (null != teacherUrls1 && teacherUrls1.size() > 0) {
                        firstTeacherUrl = teacherUrls1.get(0);
                    }
                    if (null != teacherUrls2 && teacherUrls2.size() > 0) {
                        secondTeacherUrl = teacherUrls2.get(0);
                    }
                    helper.setGone(R.id.iv_first_teacher_avatar, true)
                            .setGone(R.id.tv_first_teacher_name, true)
                            .setGone(R.id.tv_first_teacher_type, true);
                } else {
                    // With a single tutor, slot one is removed and the tutor is placed in slot
                    // two, so firstTeacherName stays empty. firstTeachId was already set to this
                    // tutor above, so both ids on the bean hold the same person.
                    helper.setGone(R.id.iv_first_teacher_avatar, false)
                            .setGone(R.id.tv_first_teacher_name, false)
                            .setGone(R.id.tv_first_teacher_type, false);
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                    selectCourseDetailsBean.secondIsMain = false;
                    secondTeacherName = this.selectCourseDetailsBean.tutorList.get(0).name;
                    List<String> teacherUrls2 = this.selectCourseDetailsBean.tutorList.get(0).url;
                    if (null != teacherUrls2 && teacherUrls2.size() > 0) {
                        secondTeacherUrl = teacherUrls2.get(0);
                    }
                }
                helper.setVisible(R.id.iv_second_teacher_avatar, true)
                        .setVisible(R.id.tv_second_teacher_name, true)
                        .setVisible(R.id.tv_second_teacher_type, true);
            } else {
                // No teachers and no tutors: slot one is removed, slot two is hidden, and neither
                // id on the bean is written.
                helper.setGone(R.id.iv_first_teacher_avatar, false)
                        .setGone(R.id.tv_first_teacher_name, false)
                        .setGone(R.id.tv_first_teacher_type, false)
                        .setVisible(R.id.iv_second_teacher_avatar, false)
                        .setVisible(R.id.tv_second_teacher_name, false)
                        .setVisible(R.id.tv_second_teacher_type, false);
            }
            // Every path without teachers labels slot one as tutoring, even when slot one ends up
            // removed.
            firstTeacherType = "辅导";
        }
        //设置老师头像
        if (!TextUtils.isEmpty(firstTeacherUrl)) {
            // An avatar is loaded only when a URL was found; otherwise the default avatar is
            // shown. The mipmap is the placeholder passed to the loader.
            ImageView imageView = helper.getView(R.id.iv_first_teacher_avatar);
            ImageLoaderManager.getInstance().loadCircleImage(
                    firstTeacherUrl,
                    R.mipmap.xesapp_male_teacher_avatar,
                    imageView
            );
        } else {
            helper.setImageResource(R.id.iv_first_teacher_avatar, R.mipmap.xesapp_male_teacher_avatar);
        }
        // Slot two follows the same URL rule as slot one, even when its views were hidden above.
        if (!TextUtils.isEmpty(secondTeacherUrl)) {
            ImageView imageView = helper.getView(R.id.iv_second_teacher_avatar);
            ImageLoaderManager.getInstance().loadCircleImage(
                    secondTeacherUrl,
                    R.mipmap.xesapp_male_teacher_avatar,
                    imageView
            );
        } else {
            helper.setImageResource(R.id.iv_second_teacher_avatar, R.mipmap.xesapp_male_teacher_avatar);
        }
        int faceType = 0;
        // Maps the class type to its badge: "1" and any unknown value share the online icon, while
        // "2" and "4" have their own. claType must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (this.selectCourseDetailsBean.claType) {
            case "1":
                faceType = R.mipmap.xesapp_ic_py_symbol_online_course_details;
                break;
            case "2":
                faceType = R.mipmap.xesapp_ic_py_symbol_dt_course_details;
                break;
            case "4":
                faceType = R.mipmap.xesapp_ic_py_symbol_face_course_details;
                break;
            default:
                faceType = R.mipmap.xesapp_ic_py_symbol_online_course_details;
                break;
        }
        if (faceType != 0) {
            helper.setImageResource(R.id.iv_icon_face, faceType);
        }
        //课程信息
        String price = this.selectCourseDetailsBean.claPrice;
        // Negative whole-number prices are shown as 0, so "-5" becomes "¥0". A value parseInt
        // rejects, such as "99.5", is only logged and shown as written ("¥99.5"). An empty price
        // shows just the currency sign.
        try {
            if (!TextUtils.isEmpty(price) && Integer.parseInt(price) < 0) {
                price = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The date range appears only when both ends are present, joined as "start - end"; if
        // either end is missing the view is removed and its text cleared.
        boolean isDate = !TextUtils.isEmpty(this.selectCourseDetailsBean.claStartDate) && !TextUtils.isEmpty(this.selectCourseDetailsBean.claEndDate);
        boolean isStartTime = !TextUtils.isEmpty(this.selectCourseDetailsBean.claTimeNames);
        // Each setter returns the holder, so the whole row is written in one chain. For a list of
        // 3 rows dataSize is 2, so the divider shows on rows 0 and 1 and is removed on row 2. The
        // row container and both avatars are registered as clickable children, so their taps go to
        // the adapter's child-click listener.
        helper.setGone(R.id.iv_data_time_quantum, isDate)
                .setGone(R.id.iv_data_time_start_teach, isStartTime)
                .setText(R.id.tv_course_name, this.selectCourseDetailsBean.claName)
                .setText(R.id.iv_data_time_quantum, isDate ? new StringBuilder(
                        this.selectCourseDetailsBean.claStartDate).append(" - ")
                        .append(this.selectCourseDetailsBean.claEndDate).toString() : "")
                .setText(R.id.iv_data_time_start_teach, this.selectCourseDetailsBean.claTimeNames)
                .setText(R.id.tv_location_info, this.selectCourseDetailsBean.claVenueName)
                .setGone(R.id.tv_cut_line, position != this.dataSize)
                .setText(R.id.tv_first_teacher_name, firstTeacherName)
                .setText(R.id.tv_first_teacher_type, firstTeacherType)
                .setText(R.id.tv_second_teacher_name, secondTeacherName)
                .setText(R.id.tv_second_teacher_type, secondTeacherType)
                .setText(R.id.tv_course_money, "¥" + price)
                .setText(R.id.tv_surplus_course_num, getCouseInfo(this.selectCourseDetailsBean.claNum
                        , this.selectCourseDetailsBean.claRegistPersons
                        , this.selectCourseDetailsBean.claSurplusNum
                        , this.selectCourseDetailsBean.claSurplusPersons))
                .setText(R.id.tv_surplus_course_new_hint, new StringBuilder(this.selectCourseDetailsBean.claRegistPersons)
                        .append(mContext.getString(R.string.course_details_add_num)))
                .addOnClickListener(R.id.cons_item_view_all_view)
                .addOnClickListener(R.id.iv_first_teacher_avatar)
                .addOnClickListener(R.id.iv_second_teacher_avatar);
    }

    /**
     * Builds the lesson-count text and, as a side effect, sets the divider and new-registration
     * hint visibility from claRegistPersons. Negative counts are shown as 0, and unparseable
     * counts are kept as written. Remaining and total are compared as strings: "12" of "20" gives
     * "剩余12节课", equal values give "共20节课", and "05" against "5" counts as different.
     */
    private String getCouseInfo(String claNum, String claRegistPersons, String claSurplusNum, String claSurplusPersons) {
        try {
            if (Integer.parseInt(claNum) < 0) {
                claNum = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            if (Integer.parseInt(claSurplusNum) < 0) {
                claSurplusNum = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            // A registration count above 0 shows the divider and hint, and 0 or less removes them.
            // If the count cannot be parsed, the error is logged and both views keep their current
            // visibility.
            int claRegistPersonsInt = Integer.parseInt(claRegistPersons);
            helper.setGone(R.id.tv_cut_line_line, claRegistPersonsInt > 0);
            helper.setGone(R.id.tv_surplus_course_new_hint, claRegistPersonsInt > 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (!claSurplusNum.equals(claNum)) {
            return "剩余" + claSurplusNum + "节课";
        }
        return "共" + claNum + "节课";
    }

}
