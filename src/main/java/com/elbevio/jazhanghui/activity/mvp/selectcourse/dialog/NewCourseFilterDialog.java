/*
 * A right-edge drawer panel that edits a course filter condition bean against the option lists of
 * a CourseFilterBean. setFilterBean stores both beans and runs setListner, which blanks conditions
 * whose option list is empty, sets the row labels, shows or hides the address, teacher, tutor and
 * full-class rows, and installs their tap handlers. After that, each single pick writes into the
 * shared condition bean and reports it through IFilter.click. The reset button restores
 * first-option defaults and calls reset, the complete button calls conditionOk, and a tap on the
 * left area calls dismiss. The handlers write into conditionBean directly, so setFilterBean has to
 * run before the panel is used, and show opens it only after bindDrawerLayout.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSencondFilterResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.CourseFilterAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseExtraBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;

import java.util.ArrayList;
import java.util.List;

public class NewCourseFilterDialog extends RelativeLayout {


    /**
     * Set by bindDrawerLayout; show does nothing while this is null.
     */
    DrawerLayout mDrawerLayout;
    private RecyclerView rv;
    private CourseFilterAdapter adapter;
    private TextView reset, complete;
    /**
     * Receiver of every callback. In the adapter, address and teacher callbacks a null listener
     * also skips the write to conditionBean, so those picks are lost rather than stored.
     */
    private IFilter iFilter;
    /**
     * The caller's bean, held by reference and mutated in place; the same instance is passed to
     * every IFilter method.
     */
    private CourseExtraBean conditionBean;
    /**
     * Created on the first address tap and then reused; its address list and callback are assigned
     * again on every tap.
     */
    private NewCourseAddressDialog addressDialog;
    private LinearLayout ifFullLayout;
    private Switch isFull;
    private LinearLayout tutorLayout;
    private TextView tutorText;
    private LinearLayout teacherLayout;
    private TextView teacherText;
    private LinearLayout addressLayout;
    private TextView addressText;
    private RelativeLayout leftlayout;
    /**
     * Unlike addressDialog, both are built anew on each tap of their row: majorDialog for the
     * teachers list with mode 0, toturDialog for the tutor list with mode 1.
     */
    private SearchFilterSimpleListDialog toturDialog, majorDialog;

    /**
     * Kept from construction and used for every string and colour lookup in the handlers.
     */
    private Context mContext;

    public NewCourseFilterDialog(Context context) {
        super(context);
        initView(context);
    }

    public NewCourseFilterDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewCourseFilterDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by each constructor: inflates the panel into this view, binds its rows and installs
     * the handlers that do not depend on the filter data.
     */
    public void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_course_filter, null);
        this.addView(view);
        rv = view.findViewById(R.id.recycle_course_root);
        reset = view.findViewById(R.id.filter_reset);
        complete = view.findViewById(R.id.filter_complete);
        ifFullLayout = view.findViewById(R.id.course_full_layout);
        isFull = view.findViewById(R.id.is_full_switch);
        tutorLayout = view.findViewById(R.id.course_tutor_layout);
        tutorText = view.findViewById(R.id.tutor_text);
        teacherLayout = view.findViewById(R.id.course_teacher_layout);
        teacherText = view.findViewById(R.id.teacher_text);
        addressLayout = view.findViewById(R.id.course_address_layout);
        addressText = view.findViewById(R.id.address_text);
        leftlayout = view.findViewById(R.id.left_layout);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseFilterAdapter(getContext());
        rv.setAdapter(adapter);
        // The adapter reports a tapped option by section position: 1 term, 2 level, 3 class type,
        // 4 class time. Any other position changes nothing. Each case copies the option's id and
        // name into the condition bean and reports click at once.
        adapter.setiFilterParent((position, bean) -> {
            if (iFilter != null) {
                switch (position) {
                    case 1:
                        conditionBean.term_id = bean.id;
                        conditionBean.term_name = bean.name;
                        iFilter.click(conditionBean);
                        break;
                    case 2:
                        conditionBean.level_id = bean.id;
                        conditionBean.level_name = bean.name;
                        iFilter.click(conditionBean);
                        break;
                    case 3:
                        conditionBean.class_type = bean.id;
                        conditionBean.class_type_text = bean.name;
                        // Class type "1" hides the full-class and address rows and empties
                        // show_full_class. complete recomputes show_full_class from the switch
                        // whenever the full-class row is visible.
                        if (conditionBean.class_type.equals("1")) {
                            ifFullLayout.setVisibility(View.GONE);
                            addressLayout.setVisibility(View.GONE);
                            conditionBean.show_full_class = "";
                        } else {
                            // Example: for business type "2", picking a class type other than "1"
                            // shows the full-class row again. For "1" or "3" its visibility is
                            // left as setListner set it. The address row follows class_addresses
                            // in both cases.
                            if (TextUtils.isEmpty(filterBean.business_type)
                                    || !(filterBean.business_type.equals("1") || filterBean.business_type.equals("3"))) {
                                ifFullLayout.setVisibility(View.VISIBLE);
                            }
                            addressLayout.setVisibility(ListUtils.isEmpty(filterBean.class_addresses) ? View.GONE : View.VISIBLE);
                        }
                        iFilter.click(conditionBean);
                        break;
                    case 4:
                        conditionBean.class_time = bean.id;
                        conditionBean.class_time_text = bean.name;
                        iFilter.click(conditionBean);
                        break;
                }
            }
        });

        // resetData must run before setList so the adapter redraws with the first option of each
        // list marked selected. The three labels then return to the unlimited text in grey.
        reset.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            resetData();

            adapter.setList(filterBean);
            adapter.notifyDataSetChanged();
            addressText.setText(mContext.getString(R.string.hk_unlimit));
            addressText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            teacherText.setText(mContext.getString(R.string.hk_unlimit));
            teacherText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));

            tutorText.setText(mContext.getString(R.string.hk_unlimit));
            tutorText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            // This programmatic check does not pass the pressed test in the switch listener, so no
            // click is sent. show_full_class is worked out right below instead: "1" when the row
            // is visible, "" when it is hidden.
            isFull.setChecked(true);
            if (ifFullLayout.getVisibility() == View.VISIBLE) {
                conditionBean.show_full_class = isFull.isChecked() ? "1" : "0";
            } else {
                conditionBean.show_full_class = "";
            }
            if (iFilter != null) {
                iFilter.reset(conditionBean);
            }
        });
        // show_full_class is recomputed here from the current switch and row visibility. Example:
        // setListner may leave "1" while the row is hidden, and this turns it into "" before
        // conditionOk.
        complete.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (ifFullLayout.getVisibility() == View.VISIBLE) {
                conditionBean.show_full_class = isFull.isChecked() ? "1" : "0";
            } else {
                conditionBean.show_full_class = "";
            }
            if (iFilter != null) {
                iFilter.conditionOk(conditionBean);
            }
        });
        // A press reports the new state at once as "1" or "0". The setChecked calls in reset and
        // setListner do not reach this code.
        isFull.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //这个判断很重要,用于判断是否是用户手动选中的
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                conditionBean.show_full_class = "1";
            } else {
                conditionBean.show_full_class = "0";
            }
            if (iFilter != null) {
                iFilter.click(conditionBean);
            }
        });

        // Tapping the area beside the panel only asks the listener to dismiss; this view never
        // closes the drawer itself.
        leftlayout.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (iFilter != null) {
                iFilter.dismiss();
            }
        });
    }

    /**
     * Option lists shown by the adapter. Their selected flags live on these items and are changed
     * in place by resetData.
     */
    private CourseFilterBean filterBean;

    /**
     * Runs on each setFilterBean. It brings the condition bean in line with the lists that exist,
     * refreshes labels and the adapter, and replaces the row tap handlers. The handlers read
     * filterBean and conditionBean when tapped, not when installed.
     */
    private void setListner() {
        // With a null filter bean nothing changes, and the condition bean stays as the caller gave
        // it.
        if (filterBean != null) {
            // Only conditions with an empty option list are blanked. A non-empty list keeps the
            // caller's id and name even if that id is not among its options.
            if (ListUtils.isEmpty(filterBean.terms)) {
                conditionBean.term_name = "";
                conditionBean.term_id = "";
            }
            if (ListUtils.isEmpty(filterBean.levels)) {
                conditionBean.level_id = "";
                conditionBean.level_name = "";
            }
            if (ListUtils.isEmpty(filterBean.class_types)) {
                conditionBean.class_type = "";
                conditionBean.class_type_text = "";
            }
            if (ListUtils.isEmpty(filterBean.class_times)) {
                conditionBean.class_time = "";
                conditionBean.class_time_text = "";
            }

            // A label is reset to the grey unlimited text only when no name is stored. Otherwise
            // it keeps whatever text it already showed, because it is not filled from the stored
            // name here.
            if (TextUtils.isEmpty(conditionBean.venue_name)) {
                addressText.setText(mContext.getString(R.string.hk_unlimit));
                addressText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            }
            if (TextUtils.isEmpty(conditionBean.teacher_name)) {
                teacherText.setText(mContext.getString(R.string.hk_unlimit));
                teacherText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            }
            if (TextUtils.isEmpty(conditionBean.tutor_teacher_name)) {
                tutorText.setText(mContext.getString(R.string.hk_unlimit));
                tutorText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            }
            adapter.setList(filterBean);
            adapter.notifyDataSetChanged();
            // With no addresses the row is hidden and all four address fields are blanked
            // together, so no stale venue survives.
            if (ListUtils.isEmpty(filterBean.class_addresses)) {
                addressLayout.setVisibility(View.GONE);
                conditionBean.area_id = "";
                conditionBean.service_center_id = "";
                conditionBean.venue_id = "";
                conditionBean.venue_name = "";
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                addressLayout.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    if (addressDialog == null) {
                        addressDialog = new NewCourseAddressDialog(getContext());
                    }
                    addressDialog.setAddressFirstBeans(filterBean.class_addresses);
                    // Each level is written only when it is not null. Picking just an area
                    // therefore keeps the earlier service center and venue ids. The label turns
                    // blue with the venue name only when a venue is chosen.
                    addressDialog.setiAddress((firstBean, secondBean, thirdBean) -> {
                        if (iFilter != null) {
                            if (firstBean != null) {
                                conditionBean.area_id = firstBean.area_code;
                            }
                            if (secondBean != null) {
                                conditionBean.service_center_id = secondBean.service_center_id;
                            }
                            if (thirdBean != null) {
                                conditionBean.venue_id = thirdBean.venue_id;
                                conditionBean.venue_name = thirdBean.venues_name;
                                addressText.setText(thirdBean.venues_name);
                                addressText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_2567FF));
                            }

                            iFilter.click(conditionBean);
                        }
                    });
                    addressDialog.show();
                });
            }

            // No teachers: the row is hidden and both teacher fields are blanked.
            if (ListUtils.isEmpty(filterBean.teachers)) {
                teacherLayout.setVisibility(View.GONE);
                conditionBean.teacher = "";
                conditionBean.teacher_name = "";
            } else {
                teacherLayout.setVisibility(View.VISIBLE);
                teacherLayout.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    // The filter options are copied into TeacherBean objects with just id and
                    // name, since the list dialog takes that type.
                    majorDialog = new SearchFilterSimpleListDialog(getContext(), R.style.fullScreendialogStyle, 0);
                    List<PYSencondFilterResponse.TeacherBean> tutList = new ArrayList<>();
                    for (int i = 0; i < filterBean.teachers.size(); i++) {
                        PYSencondFilterResponse.TeacherBean bean = new PYSencondFilterResponse.TeacherBean();
                        bean.setTea_id(filterBean.teachers.get(i).id);
                        bean.setTea_teacher_name(filterBean.teachers.get(i).name);
                        tutList.add(bean);
                    }
                    majorDialog.setData(tutList);
                    // Preselection example: teacher "" with teachers [A, B] highlights A. A stored
                    // teacher id is highlighted instead when present.
                    if (!TextUtils.isEmpty(conditionBean.teacher)) {
                        majorDialog.fillDataAndAdapter(conditionBean.teacher);
                    } else if (!ListUtils.isEmpty(tutList)) {
                        majorDialog.fillDataAndAdapter(tutList.get(0).getTea_id());
                    }
                    // A null selection leaves the stored teacher unchanged but still reports
                    // click.
                    majorDialog.setOnTeacherSelectListener(teacherSelect -> {
                        if (iFilter != null) {
                            if (teacherSelect != null) {
                                conditionBean.teacher = teacherSelect.id;
                                conditionBean.teacher_name = teacherSelect.name;
                                teacherText.setText(teacherSelect.name);
                                teacherText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_2567FF));
                            }

                            iFilter.click(conditionBean);
                        }
                    });

                    majorDialog.show();
                });
            }
            // Same as the teacher row, but for the tutor list and tutor fields, with mode 1.
            if (ListUtils.isEmpty(filterBean.tutor_teachers)) {
                tutorLayout.setVisibility(View.GONE);
                conditionBean.tutor_teacher = "";
                conditionBean.tutor_teacher_name = "";
            } else {
                tutorLayout.setVisibility(View.VISIBLE);
                tutorLayout.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    toturDialog = new SearchFilterSimpleListDialog(getContext(), R.style.fullScreendialogStyle, 1);
                    List<PYSencondFilterResponse.TeacherBean> tutList = new ArrayList<>();
                    for (int i = 0; i < filterBean.tutor_teachers.size(); i++) {
                        PYSencondFilterResponse.TeacherBean bean = new PYSencondFilterResponse.TeacherBean();
                        bean.setTea_id(filterBean.tutor_teachers.get(i).id);
                        bean.setTea_teacher_name(filterBean.tutor_teachers.get(i).name);
                        tutList.add(bean);
                    }
                    toturDialog.setData(tutList);
                    if (!TextUtils.isEmpty(conditionBean.tutor_teacher)) {
                        toturDialog.fillDataAndAdapter(conditionBean.tutor_teacher);
                    } else if (!ListUtils.isEmpty(tutList)) {
                        toturDialog.fillDataAndAdapter(tutList.get(0).getTea_id());
                    }
                    toturDialog.setOnTeacherSelectListener(teacherSelect -> {
                        if (iFilter != null) {
                            if (teacherSelect != null) {
                                conditionBean.tutor_teacher = teacherSelect.id;
                                conditionBean.tutor_teacher_name = teacherSelect.name;
                                tutorText.setText(teacherSelect.name);
                                tutorText.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_2567FF));
                            }

                            iFilter.click(conditionBean);
                        }
                    });

                    toturDialog.show();
                });
            }
            // This block runs after the class_addresses check. It may hide the address row, and
            // shows it only when class_addresses is not empty. Business types "1" and "3", or class type "1",
            // hide the full-class and address rows and clear show_full_class.
            if (!TextUtils.isEmpty(filterBean.business_type)) {
                if (filterBean.business_type.equals("1")
                        || filterBean.business_type.equals("3")
                        || (!TextUtils.isEmpty(conditionBean.class_type) && conditionBean.class_type.equals("1"))) {
                    ifFullLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    conditionBean.show_full_class = "";
                } else {
                    ifFullLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(ListUtils.isEmpty(filterBean.class_addresses) ? View.GONE : View.VISIBLE);
                }
            } else {
                // With no business type the full-class row is always shown, even when class type
                // is "1". Example: business type "" and class type "1" gives a visible row.
                ifFullLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(ListUtils.isEmpty(filterBean.class_addresses) ? View.GONE : View.VISIBLE);
            }

            // A blank value becomes "1" with the switch checked. This includes the blank set just
            // above for hidden rows, which complete later turns back into "".
            if (TextUtils.isEmpty(conditionBean.show_full_class)) {
                isFull.setChecked(true);
                conditionBean.show_full_class = "1";
            }
        }

    }

    /**
     * For each list, the first item becomes selected and the rest are cleared. Its id and name
     * become the condition, and an empty list blanks the condition instead. For addresses only the
     * flags change, and the area, service center and venue ids are cleared only when that list is
     * empty.
     */
    private void resetData() {
        if (filterBean != null) {
            if (!ListUtils.isEmpty(filterBean.terms)) {
                for (int i = 0; i < filterBean.terms.size(); i++) {
                    if (i == 0) {
                        filterBean.terms.get(i).selected = true;
                        conditionBean.term_id = filterBean.terms.get(i).id;
                        conditionBean.term_name = filterBean.terms.get(i).name;
                    } else {
                        filterBean.terms.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.term_id = "";
                conditionBean.term_name = "";
            }
            if (!ListUtils.isEmpty(filterBean.levels)) {
                for (int i = 0; i < filterBean.levels.size(); i++) {
                    if (i == 0) {
                        filterBean.levels.get(i).selected = true;
                        conditionBean.level_id = filterBean.levels.get(i).id;
                        conditionBean.level_name = filterBean.levels.get(i).name;
                    } else {
                        filterBean.levels.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.level_id = "";
                conditionBean.level_name = "";
            }
            if (!ListUtils.isEmpty(filterBean.class_types)) {
                for (int i = 0; i < filterBean.class_types.size(); i++) {
                    if (i == 0) {
                        filterBean.class_types.get(i).selected = true;
                        conditionBean.class_type = filterBean.class_types.get(i).id;
                        conditionBean.class_type_text = filterBean.class_types.get(i).name;
                    } else {
                        filterBean.class_types.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.class_type = "";
                conditionBean.class_type_text = "";
            }
            if (!ListUtils.isEmpty(filterBean.class_times)) {
                for (int i = 0; i < filterBean.class_times.size(); i++) {
                    if (i == 0) {
                        filterBean.class_times.get(i).selected = true;
                        conditionBean.class_time = filterBean.class_times.get(i).id;
                        conditionBean.class_time_text = filterBean.class_times.get(i).name;
                    } else {
                        filterBean.class_times.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.class_time = "";
                conditionBean.class_time_text = "";
            }

            if (!ListUtils.isEmpty(filterBean.class_addresses)) {
                for (int i = 0; i < filterBean.class_addresses.size(); i++) {
                    if (i == 0) {
                        filterBean.class_addresses.get(i).selected = true;
                    } else {
                        filterBean.class_addresses.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.area_id = "";
                conditionBean.service_center_id = "";
                conditionBean.venue_id = "";
                conditionBean.venue_name = "";
            }

            if (!ListUtils.isEmpty(filterBean.teachers)) {
                for (int i = 0; i < filterBean.teachers.size(); i++) {
                    if (i == 0) {
                        filterBean.teachers.get(i).selected = true;
                        conditionBean.teacher = filterBean.teachers.get(i).id;
                        conditionBean.teacher_name = filterBean.teachers.get(i).name;
                    } else {
                        filterBean.teachers.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.teacher = "";
                conditionBean.teacher_name = "";
            }
            if (!ListUtils.isEmpty(filterBean.tutor_teachers)) {
                for (int i = 0; i < filterBean.tutor_teachers.size(); i++) {
                    if (i == 0) {
                        filterBean.tutor_teachers.get(i).selected = true;
                        conditionBean.tutor_teacher = filterBean.tutor_teachers.get(i).id;
                        conditionBean.tutor_teacher_name = filterBean.tutor_teachers.get(i).name;
                    } else {
                        filterBean.tutor_teachers.get(i).selected = false;
                    }
                }
            } else {
                conditionBean.tutor_teacher = "";
                conditionBean.tutor_teacher_name = "";
            }
        }
    }

    /**
     * Replaces both beans and reruns setListner. The condition bean is kept by reference, so the
     * caller sees every later change.
     */
    public void setFilterBean(CourseFilterBean filterBean, CourseExtraBean bean) {
        this.filterBean = filterBean;
        this.conditionBean = bean;
        setListner();
    }

    public void setiFilter(IFilter iFilter) {
        this.iFilter = iFilter;
    }

    /**
     * The drawer that hosts this panel; show needs it.
     */
    public void bindDrawerLayout(DrawerLayout layout) {
        mDrawerLayout = layout;
    }

    /**
     * Opens the drawer from the right edge.
     */
    public void show() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }


    /**
     * click follows each single change, reset follows the reset button, conditionOk follows
     * complete, and dismiss follows a tap on the left area. All three bean methods receive the
     * same condition bean instance.
     */
    public interface IFilter {
        void click(CourseExtraBean bean);

        void reset(CourseExtraBean bean);

        void conditionOk(CourseExtraBean bean);

        void dismiss();
    }
}
