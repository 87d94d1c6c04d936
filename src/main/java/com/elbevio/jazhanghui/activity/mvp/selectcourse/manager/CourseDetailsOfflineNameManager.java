/*
 * Fills one offline course row held by a BaseViewHolder: up to two teacher slots with avatars, a
 * class-type icon, the price, the date, time and venue lines, the lesson-count text, a label badge
 * and the click targets. All the work runs from the constructor, which stores its arguments and
 * then binds every view at once, so the object needs no further calls. The teacher section takes
 * people from teacherList before tutorList and reads only the first two entries. It writes the
 * chosen ids and main flags back onto the course bean as well as onto the views. The holder's
 * adapter position, compared with the stored last index, decides the last-row decorations.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;

import java.util.List;

public class CourseDetailsOfflineNameManager {
    /**
     * Row holder that every view write goes through; its getPosition() is compared with dataSize
     * for last-row handling.
     */
    BaseViewHolder helper;
    /**
     * Holds the index of the last row, not the count: the constructor subtracts one.
     */
    int dataSize;
    /**
     * Read for every displayed value, and also written to: doDisposeUI stores the ids and main
     * flags of the people placed in each slot.
     */
    SelectCourseOnlineBean selectCourseDetailsBean;
    Context context;
    SelectCourseLocationBean selectCourseLocationBean;

    /**
     * Binding happens here rather than in a separate call, so a new instance is needed each time a
     * row is rebound.
     */
    public CourseDetailsOfflineNameManager(BaseViewHolder helper, SelectCourseOnlineBean selectCourseDetailsBean, int dataSize,
                                           Context context, SelectCourseLocationBean selectCourseLocationBean) {
        this.helper = helper;
        this.selectCourseDetailsBean = selectCourseDetailsBean;
        // Example: with 6 rows this becomes 5, so only the row at adapter position 5 gets the
        // last-row treatment.
        this.dataSize = dataSize - 1;
        this.context = context;
        this.selectCourseLocationBean = selectCourseLocationBean;
        // With a null helper the object only keeps its arguments and touches no view and no bean
        // field.
        if (helper != null) {
            doDisposeUI();
        }
    }

    private void doDisposeUI() {
        // Used only at the end, to decide the more-courses entry, the end line and the cut line.
        int getPosition = helper.getPosition();
        String avatarUrl = "";
        // Default labels put the teacher label on the first slot and the tutor label on the
        // second; the branches below overwrite one of them when both slots hold the same kind of
        // person.
        String firstTeacherType = "授课";
        String secondTeacherType = "辅导";
        String teacherAvatarUrl = "";

        String firstTeacherName = "";
        String secondTeacherName = "";

        // The same placeholder serves both slots, both while a URL loads and when there is no URL.
        int imgMaleResId = R.mipmap.xesapp_male_teacher_avatar;

        List<SelectCourseOnlineBean.TeacherListBean> teacherList = selectCourseDetailsBean.teacherList;
        // Four cases follow: two or more teachers, one teacher with an optional tutor, no teacher
        // but at least one tutor, and nobody. In every case only indexes 0 and 1 of a list are
        // read.
        if (teacherList != null && selectCourseDetailsBean.teacherList.size() > 0) {
            selectCourseDetailsBean.firstTeachId = selectCourseDetailsBean.teacherList.get(0).id;
            selectCourseDetailsBean.firstIsMain = true;
            // Two or more teachers: teacher 1 takes the second slot with the teacher label and
            // secondIsMain true, and tutorList is ignored.
            if (selectCourseDetailsBean.teacherList.size() > 1) {
                selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.teacherList.get(1).id;
                selectCourseDetailsBean.secondIsMain = true;
                firstTeacherName = selectCourseDetailsBean.teacherList.get(0).name;
                secondTeacherName = selectCourseDetailsBean.teacherList.get(1).name;

                // Only the first URL of each person's list is used; a null or empty list leaves
                // the URL empty, which later shows the placeholder.
                List<String> url = selectCourseDetailsBean.teacherList.get(0).url;
                List<String> secondUrl = selectCourseDetailsBean.teacherList.get(1).url;
                if (url!=null && url.size()>0) {
                    teacherAvatarUrl = url.get(0);
                }
                if (secondUrl!=null && secondUrl.size()>0) {
                    avatarUrl = secondUrl.get(0);
                }
                secondTeacherType = "授课";
                helper.setVisible(R.id.iv_second_teacher_avatar, true)
                        .setVisible(R.id.tv_second_teacher_name, true)
                        .setVisible(R.id.tv_second_teacher_type, true);
            } else {
                firstTeacherName = selectCourseDetailsBean.teacherList.get(0).name;

                List<String> url = selectCourseDetailsBean.teacherList.get(0).url;
                if (url!=null && url.size()>0) {
                    teacherAvatarUrl = url.get(0);
                }

                // One teacher: tutor 0, if any, fills the second slot with secondIsMain false.
                // Without a tutor the second-slot views become invisible, keeping their space, and
                // the bean's secondTeachId keeps whatever value it already had.
                if (selectCourseDetailsBean.tutorList != null && selectCourseDetailsBean.tutorList.size() > 0) {
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                    selectCourseDetailsBean.secondIsMain = false;
                    secondTeacherName = selectCourseDetailsBean.tutorList.get(0).name;

                    List<String> secondUrl = selectCourseDetailsBean.tutorList.get(0).url;
                    if (secondUrl!=null && secondUrl.size()>0) {
                        avatarUrl = secondUrl.get(0);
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
            // Reached in each teacher case, so the first slot is always shown when at least one
            // teacher exists.
            helper.setGone(R.id.iv_first_teacher_avatar, true)
                    .setGone(R.id.tv_first_teacher_name, true)
                    .setGone(R.id.tv_first_teacher_type, true);
        } else {
            if (selectCourseDetailsBean.tutorList != null && selectCourseDetailsBean.tutorList.size() > 0) {
                // With no teachers, tutor 0 always becomes firstTeachId with firstIsMain false,
                // even in the single-tutor case, where it is displayed in the second slot.
                selectCourseDetailsBean.firstTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                selectCourseDetailsBean.firstIsMain = false;
                // Two or more tutors fill both slots with tutors 0 and 1, both not main, and both
                // slots are shown.
                if (selectCourseDetailsBean.tutorList.size() > 1) {
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(1).id;
                    selectCourseDetailsBean.secondIsMain = false;
                    firstTeacherName = selectCourseDetailsBean.tutorList.get(0).name;
                    secondTeacherName = selectCourseDetailsBean.tutorList.get(1).name;
                    List<String> url = selectCourseDetailsBean.tutorList.get(0).url;
                    List<String> secondUrl = selectCourseDetailsBean.tutorList.get(1).url;
                    if (url!=null && url.size()>0) {
                        teacherAvatarUrl = url.get(0);
                    }
                    if (secondUrl!=null && secondUrl.size()>0) {
                        avatarUrl = secondUrl.get(0);
                    }

                    helper.setGone(R.id.iv_first_teacher_avatar, true)
                            .setGone(R.id.tv_first_teacher_name, true)
                            .setGone(R.id.tv_first_teacher_type, true);

                } else {
                    // Single tutor: the first slot collapses and the tutor appears in the second
                    // slot. Example: tutorList [A] leaves both firstTeachId and secondTeachId
                    // equal to A.id, with A's name and avatar in the second-slot views.
                    helper.setGone(R.id.iv_first_teacher_avatar, false)
                            .setGone(R.id.tv_first_teacher_name, false)
                            .setGone(R.id.tv_first_teacher_type, false);
                    selectCourseDetailsBean.secondTeachId = selectCourseDetailsBean.tutorList.get(0).id;
                    selectCourseDetailsBean.secondIsMain = false;
                    secondTeacherName = selectCourseDetailsBean.tutorList.get(0).name;

                    List<String> url = selectCourseDetailsBean.tutorList.get(0).url;
                    if (url!=null && url.size()>0) {
                        avatarUrl = url.get(0);
                    }
                }

                helper.setVisible(R.id.iv_second_teacher_avatar, true)
                        .setVisible(R.id.tv_second_teacher_name, true)
                        .setVisible(R.id.tv_second_teacher_type, true);
                // Both slots now carry the tutor label, since the second slot already defaults to
                // it.
                firstTeacherType = "辅导";
            } else {
                // Nobody: the first slot collapses and the second becomes invisible, the bean's
                // ids and flags are left unchanged, and both names stay empty.
                helper.setGone(R.id.iv_first_teacher_avatar, false)
                        .setGone(R.id.tv_first_teacher_name, false)
                        .setGone(R.id.tv_first_teacher_type, false)
                        .setVisible(R.id.iv_second_teacher_avatar, false)
                        .setVisible(R.id.tv_second_teacher_name, false)
                        .setVisible(R.id.tv_second_teacher_type, false);
                firstTeacherType = "辅导";
            }
        }


        // Only a non-empty first URL starts a load, with the male avatar as the placeholder. An
        // empty URL shows the male avatar.
        if (!TextUtils.isEmpty(teacherAvatarUrl)) {
            ImageView iv_first_tae_head = helper.getView(R.id.iv_first_teacher_avatar);
            ImageLoaderManager.getInstance().loadCircleImage(teacherAvatarUrl ,imgMaleResId ,iv_first_tae_head);
        } else {
            helper.setImageResource(R.id.iv_first_teacher_avatar, imgMaleResId);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageView iv_second_tae_head = helper.getView(R.id.iv_second_teacher_avatar);
            ImageLoaderManager.getInstance().loadCircleImage(avatarUrl ,imgMaleResId ,iv_second_tae_head);
        } else {
            helper.setImageResource(R.id.iv_second_teacher_avatar, imgMaleResId);
        }
        int faceIcon = 0;
        // "1" and "2" each have their own icon; "4" and any other value share the same icon.
        String claSubjectId = selectCourseDetailsBean.claType;
        switch (claSubjectId) {
            case "1":
                faceIcon = R.mipmap.xesapp_ic_py_symbol_online_course_details;
                break;
            case "2":
                faceIcon = R.mipmap.xesapp_ic_py_symbol_dt_course_details;
                break;
            case "4":
                faceIcon = R.mipmap.xesapp_ic_py_symbol_face_course_details;
                break;
            default:
                faceIcon = R.mipmap.xesapp_ic_py_symbol_face_course_details;
                break;
        }
        if(faceIcon != 0){
            helper.setImageResource(R.id.iv_icon_face ,faceIcon);
        }
        // Negative prices show as zero, and text that does not parse is shown unchanged. Examples:
        // "-5" gives "¥0", "30" gives "¥30", and "12.5" fails the parse, prints a stack trace and
        // gives "¥12.5".
        String claPrice = selectCourseDetailsBean.claPrice;
        try {
            if (!TextUtils.isEmpty(claPrice) && Integer.parseInt(claPrice) < 0) {
                claPrice = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Each line of the row is shown only when its source text is non-empty. The date line
        // needs both ends, for example start "S" and end "E" give "S - E".
        boolean isVisibleDataCourse = !TextUtils.isEmpty(selectCourseDetailsBean.claStartDate) && !TextUtils.isEmpty(selectCourseDetailsBean.claEndDate);
        boolean isVisibleDataStartCourse = !TextUtils.isEmpty(selectCourseDetailsBean.claTimeNames);
        boolean isVisibleLocation = !TextUtils.isEmpty(selectCourseDetailsBean.claVenueName);
        // The date text is built only when both dates are present. On the last row (position ==
        // dataSize), the more-courses entry shows only if hasMore is set, and the end line shows
        // unless lastPosition is set. The cut line is made invisible there.
        helper.setText(R.id.tv_course_name, selectCourseDetailsBean.claName)
                .setGone(R.id.iv_data_time_quantum, isVisibleDataCourse)
                .setGone(R.id.iv_data_time_start_teach, isVisibleDataStartCourse)
                .setGone(R.id.tv_location_info, isVisibleLocation)
                .setText(R.id.iv_data_time_quantum, isVisibleDataCourse ? new StringBuilder(selectCourseDetailsBean.claStartDate).append(" - ").append(selectCourseDetailsBean.claEndDate).toString() : "")
                .setText(R.id.iv_data_time_start_teach, selectCourseDetailsBean.claTimeNames)
                .setText(R.id.tv_location_info, selectCourseDetailsBean.claVenueName)
                .setText(R.id.tv_first_teacher_name, firstTeacherName)
                .setText(R.id.tv_first_teacher_type, firstTeacherType)
                .setText(R.id.tv_second_teacher_name, secondTeacherName)
                .setText(R.id.tv_second_teacher_type, secondTeacherType)
                .setText(R.id.tv_course_money, new StringBuilder("¥").append(claPrice).toString())
                .setText(R.id.tv_surplus_course_num,
                        getCouseInfo(selectCourseDetailsBean.claNum, selectCourseDetailsBean.claRegistPersons,
                                selectCourseDetailsBean.claSurplusNum, selectCourseDetailsBean.claSurplusPersons))
                .setGone(R.id.ll_can_show_more_course_offline, selectCourseDetailsBean.hasMore && getPosition == dataSize)
                .setGone(R.id.tv_last_data_course_line, getPosition == dataSize && !selectCourseDetailsBean.lastPosition)
                .setVisible(R.id.tv_cut_line, !(getPosition == dataSize))
                .addOnClickListener(R.id.ll_can_show_more_course_offline)
                .addOnClickListener(R.id.cons_body_view_offline_data)
                .addOnClickListener(R.id.iv_first_teacher_avatar)
                .addOnClickListener(R.id.iv_second_teacher_avatar);
        // The badge and its separator line are shown together or collapsed together, and the label
        // decides which.
        if (selectCourseDetailsBean.courseLabel != null) {
            String typeLabel = selectCourseDetailsBean.courseLabel.typeId;
            String claSurplusNumNew = selectCourseDetailsBean.courseLabel.text;
            // Type "1": each pair of literals selects the add, hot or full background, and any
            // other text falls back to the hot background. In all four branches the label text is
            // shown exactly as received.
            if ("1".equals(typeLabel)) {
                if ("增开".equals(claSurplusNumNew) || "增開".equals(claSurplusNumNew)) {
                    int add_course_bg = R.drawable.select_course_details_add_bg;
                    helper.setGone(R.id.tv_surplus_course_new_hint, true)
                            .setGone(R.id.tv_view_show_line, true)
                            .setBackgroundRes(R.id.tv_surplus_course_new_hint, add_course_bg)
                            .setText(R.id.tv_surplus_course_new_hint, claSurplusNumNew);
                } else if ("热报".equals(claSurplusNumNew) || "熱報".equals(claSurplusNumNew)) {
                    int hot_bg = R.drawable.select_course_details_hot_bg;
                    helper.setGone(R.id.tv_surplus_course_new_hint, true)
                            .setGone(R.id.tv_view_show_line, true)
                            .setBackgroundRes(R.id.tv_surplus_course_new_hint, hot_bg)
                            .setText(R.id.tv_surplus_course_new_hint, claSurplusNumNew);
                } else if ("已满".equals(claSurplusNumNew) || "已滿".equals(claSurplusNumNew)) {
                    int full_bg = R.drawable.select_course_details_full_bg;
                    helper.setGone(R.id.tv_surplus_course_new_hint, true)
                            .setGone(R.id.tv_view_show_line, true)
                            .setBackgroundRes(R.id.tv_surplus_course_new_hint, full_bg)
                            .setText(R.id.tv_surplus_course_new_hint, claSurplusNumNew);
                } else {
                    int hot_bg = R.drawable.select_course_details_hot_bg;
                    helper.setGone(R.id.tv_surplus_course_new_hint, true)
                            .setGone(R.id.tv_view_show_line, true)
                            .setBackgroundRes(R.id.tv_surplus_course_new_hint, hot_bg)
                            .setText(R.id.tv_surplus_course_new_hint, claSurplusNumNew);
                }
            } else if ("2".equals(typeLabel)) {
                // Type "2": a non-empty text gets the last background and a fixed prefix, for
                // example text "3" shows as the prefix followed by 3; empty text collapses the
                // badge.
                if (!TextUtils.isEmpty(claSurplusNumNew)) {
                    int last_bg = R.drawable.select_course_details_last_bg;
                    helper.setGone(R.id.tv_surplus_course_new_hint, true)
                            .setGone(R.id.tv_view_show_line, true)
                            .setBackgroundRes(R.id.tv_surplus_course_new_hint, last_bg)
                            .setText(R.id.tv_surplus_course_new_hint, new StringBuilder("剩余").append(claSurplusNumNew).toString());
                } else {
                    helper.setGone(R.id.tv_surplus_course_new_hint, false)
                            .setGone(R.id.tv_view_show_line, false);
                }
            } else {
                // Any other type id, including null, collapses the badge and separator, as does a
                // missing label.
                helper.setGone(R.id.tv_surplus_course_new_hint, false)
                        .setGone(R.id.tv_view_show_line, false);
            }
        } else {
            helper.setGone(R.id.tv_surplus_course_new_hint, false)
                    .setGone(R.id.tv_view_show_line, false);
        }
    }

    /**
     * Builds the lesson-count text from the lesson totals. The two person-count arguments play no
     * part in the result.
     */
    private String getCouseInfo(String cellNum, String totalPersonNum, String surplusCellNum, String surplusPersonNum) {
        int totalCellNum;
        int surplusNum;
        try {
            // Negative counts are replaced with "0". Unparseable text stays as it is after a
            // printed stack trace, so it can still reach the output.
            totalCellNum = Integer.parseInt(cellNum);
            if (totalCellNum < 0) {
                cellNum = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            surplusNum = Integer.parseInt(surplusCellNum);
            if (surplusNum < 0) {
                surplusCellNum = "0";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Compares the strings, not the parsed numbers. Examples: "20"/"8" gives the remaining
        // form with 8, "20"/"20" gives the total form with 20, and "-3"/"-1" both become "0" and
        // give the total form with 0.
        if (!surplusCellNum.equals(cellNum)) {
            return new StringBuilder("剩余").append(surplusCellNum).append("节课").toString();
        } else {
            return new StringBuilder("共").append(cellNum).append("节课").toString();
        }
    }

}
