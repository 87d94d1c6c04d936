/*
 * Static helpers for a course list screen. They keep a CourseExtraBean that holds the chosen
 * filter ids in step with a CourseFilterBean, whose option lists carry per-item selected flags.
 * isDataSelected matches ids against options, the set*RequestData methods copy a new choice into
 * the current bean, clearExtraBeanFilter blanks NO_LIMIT ids and clearSecondFilter resets
 * everything. The address filter is a three-level tree of area, service center and venue, and each
 * level is read from the node picked at the level above. The remaining helpers build the "chosen"
 * summary text, tint filter tab labels and send exposure and filter tracking events.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressSecondBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressThirdBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseExtraBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItemBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseListDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondRequestBean;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListUtil {

    /**
     * Values compared with an item's viewtype in tracker: 5 sends the short-class exposure event
     * and 2 sends the aggregated-course event.
     */
    public static final int    SHORTER_COURSE_CONTENT = 5;
    public static final int    LONG_COURSE_CONTENT    = 2;
    public static final int    COURSE_EMPTY_ERROR     = 6;
    /**
     * Id sentinel meaning "no limit". clearExtraBeanFilter turns ids equal to it into blanks, and
     * trackFilter writes the same "99999" literal for blank ids, so blank and NO_LIMIT are treated
     * as the same value in both directions.
     */
    public static final String NO_LIMIT               = "99999";

    /**
     * Blanks every filter id and label in courseExtraBean except show_full_class, then hides and
     * empties filterTv, then resets each option list so only its first item is selected. filterTv
     * and courseExtraBean must be non-null; a null courseFilterBean only skips the list reset.
     */
    public static void clearSecondFilter(CourseExtraBean courseExtraBean, CourseFilterBean courseFilterBean, TextView filterTv) {
        courseExtraBean.term_id = "";
        courseExtraBean.term_name = "";
        courseExtraBean.level_id = "";
        courseExtraBean.level_name = "";
        courseExtraBean.class_type = "";
        courseExtraBean.class_type_text = "";
        courseExtraBean.class_time = "";
        courseExtraBean.class_time_text = "";
        courseExtraBean.teacher = "";
        courseExtraBean.teacher_name = "";
        courseExtraBean.tutor_teacher = "";
        courseExtraBean.tutor_teacher_name = "";
        courseExtraBean.area_id = "";
        courseExtraBean.service_center_id = "";
        courseExtraBean.venue_id = "";
        courseExtraBean.venue_name = "";
        filterTv.setVisibility(View.GONE);
        filterTv.setText("");
        // Each list is checked for emptiness before resetSelected runs, because resetSelected
        // itself does no such check.
        if (courseFilterBean != null) {
            if (!ListUtils.isEmpty(courseFilterBean.terms)) {
                resetSelected(courseFilterBean.terms);
            }
            if (!ListUtils.isEmpty(courseFilterBean.levels)) {
                resetSelected(courseFilterBean.levels);
            }
            if (!ListUtils.isEmpty(courseFilterBean.class_types)) {
                resetSelected(courseFilterBean.class_types);
            }
            if (!ListUtils.isEmpty(courseFilterBean.class_times)) {
                resetSelected(courseFilterBean.class_times);
            }
            if (!ListUtils.isEmpty(courseFilterBean.teachers)) {
                resetSelected(courseFilterBean.teachers);
            }
            if (!ListUtils.isEmpty(courseFilterBean.tutor_teachers)) {
                resetSelected(courseFilterBean.tutor_teachers);
            }
            // Only one branch of the address tree is reset: the first area, that area's first
            // service center, and that center's venues. Service centers and venues under the other
            // areas keep their old flags.
            List<AddressSecondBean> addressSecondBeanList = null;
            List<AddressThirdBean>  addressThirdBeanList  = null;
            if (!ListUtils.isEmpty(courseFilterBean.class_addresses)) {
                for (int i = 0; i < courseFilterBean.class_addresses.size(); i++) {
                    if (i == 0) {
                        courseFilterBean.class_addresses.get(i).selected = true;
                        addressSecondBeanList = courseFilterBean.class_addresses.get(i).service_centers;
                    } else {
                        courseFilterBean.class_addresses.get(i).selected = false;
                    }
                }
                // Stays null when the first area has no service centers, which also leaves
                // addressThirdBeanList null, so venue resetting is skipped.
                if (!ListUtils.isEmpty(addressSecondBeanList)) {
                    for (int i = 0; i < addressSecondBeanList.size(); i++) {
                        if (i == 0) {
                            addressSecondBeanList.get(i).selected = true;
                            addressThirdBeanList = addressSecondBeanList.get(i).venues;
                        } else {
                            addressSecondBeanList.get(i).selected = false;
                        }
                    }
                }
                if (!ListUtils.isEmpty(addressThirdBeanList)) {
                    for (int i = 0; i < addressThirdBeanList.size(); i++) {
                        if (i == 0) {
                            addressThirdBeanList.get(i).selected = true;
                        } else {
                            addressThirdBeanList.get(i).selected = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the item at index 0 to selected and all later items to unselected. For example, flags
     * [false, true, false] become [true, false, false]. Callers make sure the list is non-empty
     * first.
     */
    private static void resetSelected(List<FilterItemBean> filterItemBeanList) {
        for (int i = 0; i < filterItemBeanList.size(); i++) {
            if (i == 0) {
                filterItemBeanList.get(i).selected = true;
            } else {
                filterItemBeanList.get(i).selected = false;
            }
        }
    }

    /**
     * Replaces any id equal to NO_LIMIT with an empty string and clears the matching label along
     * with it. For example, term_id "99999" and term_name "X" both become "", while term_id "12"
     * is left alone. area_id and service_center_id have no label field to clear. A null bean is
     * ignored.
     */
    public static void clearExtraBeanFilter(CourseExtraBean mExtraDataBean) {
        if (mExtraDataBean != null) {
            if (!TextUtils.isEmpty(mExtraDataBean.term_id) && mExtraDataBean.term_id.equals(NO_LIMIT)) {
                mExtraDataBean.term_id = "";
                mExtraDataBean.term_name = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.level_id) && mExtraDataBean.level_id.equals(NO_LIMIT)) {
                mExtraDataBean.level_id = "";
                mExtraDataBean.level_name = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.class_type) && mExtraDataBean.class_type.equals(NO_LIMIT)) {
                mExtraDataBean.class_type = "";
                mExtraDataBean.class_type_text = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.class_time) && mExtraDataBean.class_time.equals(NO_LIMIT)) {
                mExtraDataBean.class_time = "";
                mExtraDataBean.class_time_text = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.teacher) && mExtraDataBean.teacher.equals(NO_LIMIT)) {
                mExtraDataBean.teacher = "";
                mExtraDataBean.teacher_name = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.tutor_teacher) && mExtraDataBean.tutor_teacher.equals(NO_LIMIT)) {
                mExtraDataBean.tutor_teacher = "";
                mExtraDataBean.tutor_teacher_name = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.area_id) && mExtraDataBean.area_id.equals(NO_LIMIT)) {
                mExtraDataBean.area_id = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.service_center_id) && mExtraDataBean.service_center_id.equals(NO_LIMIT)) {
                mExtraDataBean.service_center_id = "";
            }
            if (!TextUtils.isEmpty(mExtraDataBean.venue_id) && mExtraDataBean.venue_id.equals(NO_LIMIT)) {
                mExtraDataBean.venue_id = "";
                mExtraDataBean.venue_name = "";
            }
        }
    }

    /**
     * Copies each non-empty id, plus show_full_class, from dataBean into mExtraDataBean. A blank
     * field in dataBean keeps the old value, so this method cannot clear a filter. No label or
     * name fields are copied. Both beans must be non-null.
     */
    public static void setFilterRequestData(CourseExtraBean mExtraDataBean, CourseExtraBean dataBean) {

        if (!TextUtils.isEmpty(dataBean.term_id)) {
            mExtraDataBean.term_id = dataBean.term_id;
        }
        if (!TextUtils.isEmpty(dataBean.level_id)) {
            mExtraDataBean.level_id = dataBean.level_id;
        }

        if (!TextUtils.isEmpty(dataBean.class_type)) {
            mExtraDataBean.class_type = dataBean.class_type;
        }
        if (!TextUtils.isEmpty(dataBean.class_time)) {
            mExtraDataBean.class_time = dataBean.class_time;
        }
        if (!TextUtils.isEmpty(dataBean.area_id)) {
            mExtraDataBean.area_id = dataBean.area_id;
        }
        if (!TextUtils.isEmpty(dataBean.service_center_id)) {
            mExtraDataBean.service_center_id = dataBean.service_center_id;
        }
        if (!TextUtils.isEmpty(dataBean.venue_id)) {
            mExtraDataBean.venue_id = dataBean.venue_id;
        }
        if (!TextUtils.isEmpty(dataBean.teacher)) {
            mExtraDataBean.teacher = dataBean.teacher;
        }
        if (!TextUtils.isEmpty(dataBean.tutor_teacher)) {
            mExtraDataBean.tutor_teacher = dataBean.tutor_teacher;
        }
        if (!TextUtils.isEmpty(dataBean.show_full_class)) {
            mExtraDataBean.show_full_class = dataBean.show_full_class;
        }
    }

    //商品item的曝光埋点统计
    public static void tracker(XRecyclerView recyclerView, List<NewCourseListDataBean> dataList) {
        // Registers an exposure listener on the list. Its callback gets the positions that became
        // visible, and each position is used directly as an index into dataList.
        RecyclerTrackHelper.addRecyclerShowListener(recyclerView, integers -> {
            try {
                for (Integer integer : integers) {
                    // A null or empty list skips every position, so no event is sent.
                    if (ListUtils.isEmpty(dataList)) {
                        continue;
                    }
                    // An index beyond the list's size, or a bad item, throws inside this inner
                    // try. Only that position is dropped, and the remaining positions are still
                    // tracked.
                    try {
                        //聚合课程的埋点
                        if (dataList.get(integer).viewtype == LONG_COURSE_CONTENT && !TextUtils.isEmpty(dataList.get(integer).id)) {
                            // An aggregated-course item must have a non-empty id to be tracked,
                            // and its position is sent as text: position 3 is sent as "3".
                            Map<String, String> map = new HashMap<>();
                            map.put("concrete_id", dataList.get(integer).id);
                            map.put("content_type", "聚合课程");
                            map.put("location_id", integer + "");
                            map.put("page", "NewSelectCourseListActivity");
                            map.put("method", "");
                            TrackUtil.track("view", "11-031-002$0.0.5", map);
                        }
                        //短期班的埋点
                        if (dataList.get(integer).viewtype == SHORTER_COURSE_CONTENT && !TextUtils.isEmpty(dataList.get(integer).cla_id)) {
                            // Short-class items are keyed by cla_id rather than id, and they use a
                            // different event code.
                            Map<String, String> map = new HashMap<>();
                            map.put("concrete_id", dataList.get(integer).cla_id);
                            map.put("content_type", "课程");
                            map.put("location_id", integer + "");
                            map.put("page", "NewSelectCourseListActivity");
                            map.put("method", "");
                            TrackUtil.track("view", "11-031-012$0.0.5", map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Merges the non-empty fields of dataBean into mExtraDataBean the same way
     * setFilterRequestData does, except that the class_type_text and class_time_text labels are
     * also copied. It then builds the summary text in mShowFilterTv from dataBean's display names.
     */
    public static void setCourseRequestData(CourseExtraBean mExtraDataBean, CourseExtraBean dataBean, TextView mShowFilterTv, Activity activity) {
        if (!TextUtils.isEmpty(dataBean.term_id)) {
            mExtraDataBean.term_id = dataBean.term_id;
        }
        if (!TextUtils.isEmpty(dataBean.level_id)) {
            mExtraDataBean.level_id = dataBean.level_id;
        }

        if (!TextUtils.isEmpty(dataBean.class_type)) {
            mExtraDataBean.class_type = dataBean.class_type;
        }

        if (!TextUtils.isEmpty(dataBean.class_type_text)) {
            mExtraDataBean.class_type_text = dataBean.class_type_text;
        }
        if (!TextUtils.isEmpty(dataBean.class_time)) {
            mExtraDataBean.class_time = dataBean.class_time;
        }
        if (!TextUtils.isEmpty(dataBean.class_time_text)) {
            mExtraDataBean.class_time_text = dataBean.class_time_text;
        }
        if (!TextUtils.isEmpty(dataBean.area_id)) {
            mExtraDataBean.area_id = dataBean.area_id;
        }
        if (!TextUtils.isEmpty(dataBean.service_center_id)) {
            mExtraDataBean.service_center_id = dataBean.service_center_id;
        }
        if (!TextUtils.isEmpty(dataBean.venue_id)) {
            mExtraDataBean.venue_id = dataBean.venue_id;
        }

        if (!TextUtils.isEmpty(dataBean.teacher)) {
            mExtraDataBean.teacher = dataBean.teacher;
        }
        if (!TextUtils.isEmpty(dataBean.tutor_teacher)) {
            mExtraDataBean.tutor_teacher = dataBean.tutor_teacher;
        }
        if (!TextUtils.isEmpty(dataBean.show_full_class)) {
            mExtraDataBean.show_full_class = dataBean.show_full_class;
        }

        // Each piece stays empty unless its name is set and is not the "不限" (no limit) label. A
        // piece that is used ends with "/" so the pieces can be joined directly.
        String term       = "";
        String level      = "";
        String classType  = "";
        String classTime  = "";
        String venueName  = "";
        String teacher    = "";
        String tutor_name = "";
        // Names are compared with the "不限" label text, while ids are compared with NO_LIMIT
        // elsewhere.
        if (!TextUtils.isEmpty(dataBean.term_name) && !dataBean.term_name.equals("不限")) {
            term = dataBean.term_name + "/";
        }
        if (!TextUtils.isEmpty(dataBean.level_name) && !dataBean.level_name.equals("不限")) {
            level = dataBean.level_name + "/";
        }
        if (!TextUtils.isEmpty(dataBean.class_type_text) && !dataBean.class_type_text.equals("不限")) {
            classType = dataBean.class_type_text + "/";
        }
        if (!TextUtils.isEmpty(dataBean.class_time_text) && !dataBean.class_time_text.equals("不限")) {
            classTime = dataBean.class_time_text + "/";
        }
        if (!TextUtils.isEmpty(dataBean.venue_name) && !dataBean.venue_name.equals("不限")) {
            venueName = dataBean.venue_name + "/";
        }
        if (!TextUtils.isEmpty(dataBean.teacher_name) && !dataBean.teacher_name.equals("不限")) {
            teacher = dataBean.teacher_name + "/";
        }
        if (!TextUtils.isEmpty(dataBean.tutor_teacher_name) && !dataBean.tutor_teacher_name.equals("不限")) {
            tutor_name = dataBean.tutor_teacher_name + "/";
        }

        // The summary reflects only what dataBean carries. A filter that is kept in mExtraDataBean
        // but blank in dataBean does not appear. For example, term "A", level "不限" and teacher "B"
        // give "A/B/".
        String tempResult = term + level + classType + classTime + venueName + teacher + tutor_name;

        if (!TextUtils.isEmpty(tempResult)) {
            mShowFilterTv.setVisibility(View.VISIBLE);
            // Removes the trailing "/", so "A/B/" becomes "A/B". The text cannot be empty here,
            // because every non-empty piece ends with "/".
            tempResult = tempResult.substring(0, tempResult.length() - 1);
            // The have_choosed string resource is placed in front of the joined names.
            String showFilter = activity.getString(R.string.have_choosed) + tempResult;
            mShowFilterTv.setText(showFilter);
        } else {
            // When every name is blank or "不限", the summary view is hidden, and its old text is
            // left in place.
            mShowFilterTv.setVisibility(View.GONE);
        }

    }

    /**
     * isSelect chooses between the blue and dark text colors, and isTwo chooses between the filter
     * icon and the triangle icon in that color. The icon is always placed at the right end of the
     * label.
     */
    public static void changeFilterTextView(boolean isSelect, boolean isTwo, TextView textView, Context context) {
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.COLOR_FF2567FF));
            if (isTwo) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_pcblic_shaixuan_icon_blue);
                // setCompoundDrawables draws nothing for a drawable whose bounds are not set, so
                // each icon is given its natural minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xesapp_triangle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.COLOR_333333));
            if (isTwo) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xesapp_xuanke_pcblic_shaixuan_icon_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xesapp_triangle_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }


    }

    /**
     * For each option list, matches the current id in mExtraDataBean against the items' flags. If
     * the id is set, every item whose id equals it is marked selected and all other items are
     * unmarked. If the id is blank, the first item already flagged is adopted and its id is copied
     * into the bean. If neither finds an item, the first item is selected and its id is used. An
     * empty list blanks the id and its label. Neither argument may be null, and item ids must be
     * non-null because equals is called on them.
     */
    public static void isDataSelected(CourseFilterBean filterData, CourseExtraBean mExtraDataBean) {

        if (!ListUtils.isEmpty(filterData.terms)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.terms.size(); i++) {
                // This check is repeated for each item, but mExtraDataBean.term_id does not change
                // inside the loop, so every item takes the same branch.
                if (!TextUtils.isEmpty(mExtraDataBean.term_id)) {
                    if (filterData.terms.get(i).id.equals(mExtraDataBean.term_id)) {
                        filterData.terms.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.terms.get(i).selected = false;
                    }
                } else {
                    if (filterData.terms.get(i).selected) {
                        mExtraDataBean.term_id = filterData.terms.get(i).id;
                        isFind = true;
                        // break stops at the first flagged item, so any later items that are also
                        // flagged keep their flags.
                        break;
                    }
                }

            }
            // Covers an id that matches no item, which leaves all flags cleared, and a blank id
            // with no flagged item. For example, term_id "7" with ids ["1","2"] ends with "1"
            // selected and term_id "1".
            if (!isFind) {
                filterData.terms.get(0).selected = true;
                mExtraDataBean.term_id = filterData.terms.get(0).id;
            }
        } else {
            // When the server sends no options, this filter is dropped from the bean.
            mExtraDataBean.term_id = "";
            mExtraDataBean.term_name = "";
        }

        if (!ListUtils.isEmpty(filterData.levels)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.levels.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.level_id)) {
                    if (filterData.levels.get(i).id.equals(mExtraDataBean.level_id)) {
                        filterData.levels.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.levels.get(i).selected = false;
                    }
                } else {
                    if (filterData.levels.get(i).selected) {
                        mExtraDataBean.level_id = filterData.levels.get(i).id;
                        isFind = true;
                        break;
                    }
                }
            }
            if (!isFind) {
                filterData.levels.get(0).selected = true;
                mExtraDataBean.level_id = filterData.levels.get(0).id;
            }
        } else {
            mExtraDataBean.level_id = "";
            mExtraDataBean.level_name = "";
        }

        if (!ListUtils.isEmpty(filterData.class_types)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.class_types.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.class_type)) {
                    if (filterData.class_types.get(i).id.equals(mExtraDataBean.class_type)) {
                        filterData.class_types.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.class_types.get(i).selected = false;
                    }
                } else {
                    if (filterData.class_types.get(i).selected) {
                        mExtraDataBean.class_type = filterData.class_types.get(i).id;
                        isFind = true;
                        break;
                    }
                }

            }
            if (!isFind) {
                filterData.class_types.get(0).selected = true;
                mExtraDataBean.class_type = filterData.class_types.get(0).id;
            }
        } else {
            mExtraDataBean.class_type = "";
            mExtraDataBean.class_type_text = "";
        }

        if (!ListUtils.isEmpty(filterData.class_times)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.class_times.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.class_time)) {
                    if (filterData.class_times.get(i).id.equals(mExtraDataBean.class_time)) {
                        filterData.class_times.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.class_times.get(i).selected = false;
                    }
                } else {
                    if (filterData.class_times.get(i).selected) {
                        mExtraDataBean.class_time = filterData.class_times.get(i).id;
                        isFind = true;
                        break;
                    }
                }
            }
            if (!isFind) {
                filterData.class_times.get(0).selected = true;
                mExtraDataBean.class_time = filterData.class_times.get(0).id;
            }
        } else {
            mExtraDataBean.class_time = "";
            mExtraDataBean.class_time_text = "";
        }
        // The address tree is handled one level at a time with the same match-or-fallback rule.
        // The area is matched on area_code against area_id, the selected area's service_centers
        // form level two, and the selected center's venues form level three.
        if (!ListUtils.isEmpty(filterData.class_addresses)) {

            List<AddressSecondBean> addressSecondBeanList = null;
            List<AddressThirdBean>  addressThirdBeanList  = null;
            boolean                 isFind                = false;
            for (int i = 0; i < filterData.class_addresses.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.area_id)) {
                    if (filterData.class_addresses.get(i).area_code.equals(mExtraDataBean.area_id)) {
                        filterData.class_addresses.get(i).selected = true;
                        // If several areas share the code, each one is marked, and the service
                        // centers of the last match are used.
                        addressSecondBeanList = filterData.class_addresses.get(i).service_centers;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.class_addresses.get(i).selected = false;
                    }

                } else {
                    if (filterData.class_addresses.get(i).selected) {
                        mExtraDataBean.area_id = filterData.class_addresses.get(i).area_code;
                        addressSecondBeanList = filterData.class_addresses.get(i).service_centers;
                        isFind = true;
                        break;
                    }
                }
            }
            // The fallback area provides its service centers only if it has any. Otherwise level
            // two and level three are skipped, and service_center_id and venue_id keep whatever
            // value they had.
            if (!isFind) {
                filterData.class_addresses.get(0).selected = true;
                mExtraDataBean.area_id = filterData.class_addresses.get(0).area_code;
                if (!ListUtils.isEmpty(filterData.class_addresses.get(0).service_centers)) {
                    addressSecondBeanList = filterData.class_addresses.get(0).service_centers;
                }
            }
            // If the matched area has no service centers, this block is skipped, and so is the
            // venue block after it.
            if (!ListUtils.isEmpty(addressSecondBeanList)) {
                // isFind is reused, so it is reset here and the area result does not carry over
                // into this level.
                isFind = false;
                for (int i = 0; i < addressSecondBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(mExtraDataBean.service_center_id)) {
                        if (addressSecondBeanList.get(i).service_center_id.equals(mExtraDataBean.service_center_id)) {
                            addressSecondBeanList.get(i).selected = true;
                            addressThirdBeanList = addressSecondBeanList.get(i).venues;
                            isFind = true;
                        } else {
                            if (!isFind) {
                                isFind = false;
                            }
                            addressSecondBeanList.get(i).selected = false;
                        }

                    } else {
                        if (addressSecondBeanList.get(i).selected) {
                            mExtraDataBean.service_center_id = addressSecondBeanList.get(i).service_center_id;
                            addressThirdBeanList = addressSecondBeanList.get(i).venues;
                            isFind = true;
                            break;
                        }
                    }
                }
                // A service_center_id that does not belong to the chosen area falls back to that
                // area's first center.
                if (!isFind) {
                    addressSecondBeanList.get(0).selected = true;
                    mExtraDataBean.service_center_id = addressSecondBeanList.get(0).service_center_id;
                    if (!ListUtils.isEmpty(addressSecondBeanList.get(0).venues)) {
                        addressThirdBeanList = addressSecondBeanList.get(0).venues;
                    }
                }
            }
            // Venues come only from the service center chosen above. A venue_id from another
            // center matches nothing here and is replaced by the first venue.
            if (!ListUtils.isEmpty(addressThirdBeanList)) {
                isFind = false;
                for (int i = 0; i < addressThirdBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(mExtraDataBean.venue_id)) {
                        if (addressThirdBeanList.get(i).venue_id.equals(mExtraDataBean.venue_id)) {
                            addressThirdBeanList.get(i).selected = true;
                            isFind = true;
                        } else {
                            if (!isFind) {
                                isFind = false;
                            }
                            addressThirdBeanList.get(i).selected = false;
                        }

                    } else {
                        if (addressThirdBeanList.get(i).selected) {
                            mExtraDataBean.venue_id = addressThirdBeanList.get(i).venue_id;
                            isFind = true;
                            break;
                        }
                    }
                }
                // Unlike the levels above, this fallback sets the id before the flag; the order
                // has no effect.
                if (!isFind) {
                    mExtraDataBean.venue_id = addressThirdBeanList.get(0).venue_id;
                    addressThirdBeanList.get(0).selected = true;
                }
            }
        } else {
            // With no address options, all three address ids are blanked. venue_name is left
            // unchanged.
            mExtraDataBean.area_id = "";
            mExtraDataBean.service_center_id = "";
            mExtraDataBean.venue_id = "";
        }

        // The teachers list follows the same rule as the single-level lists above.
        if (!ListUtils.isEmpty(filterData.teachers)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.teachers.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.teacher)) {
                    if (filterData.teachers.get(i).id.equals(mExtraDataBean.teacher)) {
                        filterData.teachers.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.teachers.get(i).selected = false;
                    }

                } else {
                    if (filterData.teachers.get(i).selected) {
                        mExtraDataBean.teacher = filterData.teachers.get(i).id;
                        isFind = true;
                        break;
                    }
                }
            }
            if (!isFind) {
                filterData.teachers.get(0).selected = true;
                mExtraDataBean.teacher = filterData.teachers.get(0).id;
            }
        } else {
            // Only the id is blanked here; teacher_name keeps its old value. The tutor teacher
            // branch below does the same.
            mExtraDataBean.teacher = "";
        }

        if (!ListUtils.isEmpty(filterData.tutor_teachers)) {
            boolean isFind = false;
            for (int i = 0; i < filterData.tutor_teachers.size(); i++) {
                if (!TextUtils.isEmpty(mExtraDataBean.tutor_teacher)) {
                    if (filterData.tutor_teachers.get(i).id.equals(mExtraDataBean.tutor_teacher)) {
                        filterData.tutor_teachers.get(i).selected = true;
                        isFind = true;
                    } else {
                        if (!isFind) {
                            isFind = false;
                        }
                        filterData.tutor_teachers.get(i).selected = false;
                    }
                } else {
                    if (filterData.tutor_teachers.get(i).selected) {
                        mExtraDataBean.tutor_teacher = filterData.tutor_teachers.get(i).id;
                        isFind = true;
                        break;
                    }
                }

            }
            if (!isFind) {
                filterData.tutor_teachers.get(0).selected = true;
                mExtraDataBean.tutor_teacher = filterData.tutor_teachers.get(0).id;
            }
        } else {
            mExtraDataBean.tutor_teacher = "";
        }
    }

    /**
     * The web page opens only when CheckLoginUtils.checkAndNavigateToLogin returns true. It is
     * started for a result with request code 1, the title "课程评估", and the skip_url and
     * cla_level_id from the response. Both response and its data must be non-null.
     */
    public static void ruxueTest(BaseResponse<NewCourseDataBean> response, Activity activity) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            AppWebViewActivity.startWebViewForResult(activity, "课程评估", response.getData().skip_url, response.getData().cla_level_id, 1);
        }
    }


    /**
     * Sends one filter event with business_name and seven ids. Each blank id is sent as "99999",
     * the NO_LIMIT value, so all seven keys are always present. For example, term_id "" is sent as
     * term_id "99999", and venue_id "15" is sent as "15". area_id and service_center_id are not
     * reported.
     */
    public static void trackFilter(CourseExtraBean mExtraDataBean, SecondRequestBean requestBean) {
        //筛选行为
        Map<String, String> map = new HashMap<>();
        map.put("filter_name", requestBean.business_name);
        map.put("term_id", TextUtils.isEmpty(mExtraDataBean.term_id) ? "99999" : mExtraDataBean.term_id);
        map.put("level_id", TextUtils.isEmpty(mExtraDataBean.level_id) ? "99999" : mExtraDataBean.level_id);
        map.put("venue_id", TextUtils.isEmpty(mExtraDataBean.venue_id) ? "99999" : mExtraDataBean.venue_id);
        map.put("classtime_id", TextUtils.isEmpty(mExtraDataBean.class_time) ? "99999" : mExtraDataBean.class_time);
        map.put("class_type", TextUtils.isEmpty(mExtraDataBean.class_type) ? "99999" : mExtraDataBean.class_type);
        map.put("teacher_id", TextUtils.isEmpty(mExtraDataBean.teacher) ? "99999" : mExtraDataBean.teacher);
        map.put("tutor_id", TextUtils.isEmpty(mExtraDataBean.tutor_teacher) ? "99999" : mExtraDataBean.tutor_teacher);
        TrackUtil.track("11-031-015$0.0.5", map);
    }
}
