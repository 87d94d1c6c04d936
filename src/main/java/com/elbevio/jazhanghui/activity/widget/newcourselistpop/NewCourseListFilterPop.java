/*
 * A filter popup with a teacher picker row, a tutor picker row, a full-class toggle, and Reset and
 * OK buttons. Tapping a picker row opens a NewCourseSelectTeacherPop over the matching list, and
 * its callback stores the chosen item and shows its name in that row. The choices live in
 * teacherCheckStatus, totorCheckStatus and isFullClass: OK hands all three to the listener, while
 * Reset returns them to their starting values and clears every item's flag. notifyTeacherList
 * supplies new lists and earlier ids, which preselect an item in a picker until the user chooses
 * one here.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

/**
 * 课程列表筛选Pop
 */
public class NewCourseListFilterPop extends EasyPopup {

    /**
     * The lists are held by reference, so when Reset clears their items' flags, the change shows
     * wherever the same lists are used.
     */
    private ArrayList<CheckStatus> teacherList, totorList;

    private Context context;
    private SelectCourseClickListener selectCourseClickListener;

    private RelativeLayout rlRootDark, rlFullClass;
    private View anchorView;
    private ViewGroup teacherDimView;
    private RadioButton rbFullClass;

    /**
     * Items chosen in this popup. Null means nothing has been chosen yet or Reset was pressed, and
     * OK passes the null on as it is.
     */
    private CheckStatus teacherCheckStatus = null;
    private CheckStatus totorCheckStatus = null;
    /**
     * Starts true, the same value Reset restores; notifyTeacherList and taps on the full-class row
     * change it.
     */
    private boolean isFullClass = true;
    /**
     * Ids of an earlier choice, given by notifyTeacherList and used only while no item has been
     * chosen in this popup.
     */
    private String teacherCheckId = null;
    private String tutorCheckId = null;

    public NewCourseListFilterPop(Context context, ViewGroup dimView, View anchorView, ViewGroup teacherDimView, ArrayList<CheckStatus> teacherList, ArrayList<CheckStatus> totorList) {
        super(context);
        this.context = context;
        this.teacherList = teacherList;
        this.totorList = totorList;
        this.anchorView = anchorView;
        this.teacherDimView = teacherDimView;
        setContentView(R.layout.pop_selectcourse_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(true);
        setDimView(dimView);
        setFocusAndOutsideEnable(true);
        createPopup();
        initList();
    }

    private void initList() {
        RelativeLayout teacherLayout = getView(R.id.class_filter_major_teacher_rl);
        RelativeLayout totorLayout = getView(R.id.class_filter_tutor_teacher_rl);
        rlRootDark = getView(R.id.rl_root_dark);
        rlFullClass = getView(R.id.is_full_class_rl);
        TextView tvMajroTeacher = getView(R.id.class_filter_major_teacher_value);
        TextView tvTutorTeacher = getView(R.id.class_filter_tutor_teacher_value);
        rbFullClass = getView(R.id.is_full_class_yes);
        Button btReset = getView(R.id.class_filter_reset);
        Button btOk = getView(R.id.class_filter_ok);

        teacherLayout.setOnClickListener(view -> {
            // Each tap builds a new picker over the current teacherList, passing 0 as the last
            // argument; the tutor row passes 1.
            NewCourseSelectTeacherPop newCourseSelectTeacherPop = new NewCourseSelectTeacherPop(context, teacherDimView, teacherList, 0);
            newCourseSelectTeacherPop.setOnSelectTeacherClickListener(new NewCourseSelectTeacherPop.SelectTeacherClickListener() {
                @Override
                public void onClick(CheckStatus checkStatus) {
                    teacherCheckStatus = checkStatus;
                    tvMajroTeacher.setText(checkStatus.getName());
                    tvMajroTeacher.setSelected(true);
                }
            });
            newCourseSelectTeacherPop.showAsDropDown(anchorView);
            // The picker is shown below anchorView and then filled. The id passed is the chosen
            // item's id if there is one, else the earlier id; for example, after notifyTeacherList
            // with teacherId "7" and no pick, "7" is passed, but once an item with id "9" is
            // picked, "9" is passed.
            newCourseSelectTeacherPop.fillDataAndAdapter(teacherCheckStatus != null ? teacherCheckStatus.getId() : teacherCheckId);
        });

        totorLayout.setOnClickListener(view -> {
            // Same flow as the teacher row, but over totorList, with its result kept in
            // totorCheckStatus.
            NewCourseSelectTeacherPop newCourseSelectTeacherPop = new NewCourseSelectTeacherPop(context, teacherDimView, totorList, 1);
            newCourseSelectTeacherPop.setOnSelectTeacherClickListener(new NewCourseSelectTeacherPop.SelectTeacherClickListener() {
                @Override
                public void onClick(CheckStatus checkStatus) {
                    totorCheckStatus = checkStatus;
                    tvTutorTeacher.setText(checkStatus.getName());
                    tvTutorTeacher.setSelected(true);
                }
            });
            newCourseSelectTeacherPop.showAsDropDown(anchorView);
            newCourseSelectTeacherPop.fillDataAndAdapter(totorCheckStatus != null ? totorCheckStatus.getId() : tutorCheckId);
        });

        // Restores both row texts to the unlimited string and drops both chosen items. It also
        // sets full class back to true and clears the flag on every item of both lists. The
        // listener is not called.
        btReset.setOnClickListener(view -> {
            tvMajroTeacher.setSelected(false);
            tvTutorTeacher.setSelected(false);
            tvMajroTeacher.setText(getContext().getString(R.string.hk_unlimit));
            tvTutorTeacher.setText(getContext().getString(R.string.hk_unlimit));
            totorCheckStatus = null;
            teacherCheckStatus = null;
            rbFullClass.setChecked(true);
            isFullClass = true;
            for (CheckStatus checkStatus : teacherList) {
                checkStatus.checkStatus = false;
            }

            for (CheckStatus checkStatus : totorList) {
                checkStatus.checkStatus = false;
            }
        });

        // Flips the radio button and isFullClass together so they stay in step; when trackSwitch
        // is set, the tap changes nothing.
        rlFullClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {return;}
                if (rbFullClass.isChecked()) {
                    rbFullClass.setChecked(false);
                    isFullClass = false;
                } else {
                    rbFullClass.setChecked(true);
                    isFullClass = true;
                }
            }
        });
        // Sends the current choices, nulls included; this handler does not dismiss the popup
        // itself.
        btOk.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (selectCourseClickListener != null) {
                selectCourseClickListener.onClick(teacherCheckStatus, totorCheckStatus, isFullClass);
            }
        });
    }

    /**
     * true hides the full-class row and false shows it. isFullClass keeps its value and is still
     * sent on OK.
     */
    public void setFullClassItemGone(boolean isTech) {
        rlFullClass.setVisibility(isTech ? View.GONE : View.VISIBLE);
    }


    public interface SelectCourseClickListener {
        void onClick(CheckStatus selectTeacherItem, CheckStatus selectTutorItem, boolean isFullClass);
    }

    public void setOnSelectCourseClickListener(SelectCourseClickListener selectCourseClickListener) {
        this.selectCourseClickListener = selectCourseClickListener;
    }

    /**
     * Stores the new lists and earlier ids without redrawing anything, since the pickers read them
     * only when opened. Only "1" turns the toggle off: "1" gives false, while "0" or null gives
     * true, and the constant-first equals keeps null from throwing.
     */
    public void notifyTeacherList(ArrayList<CheckStatus> teacherList, ArrayList<CheckStatus> totorList,
                                  String teacherId, String tutorId, String isFullClassStr) {
        this.teacherList = teacherList;
        this.totorList = totorList;
        this.teacherCheckId = teacherId;
        this.tutorCheckId = tutorId;
        if ("1".equals(isFullClassStr)) {
            rbFullClass.setChecked(false);
            isFullClass = false;
        } else {
            rbFullClass.setChecked(true);
            isFullClass = true;
        }
    }

    /**
     * On API 18 and above, shows the dark root layer and makes a tap on it dismiss the popup and
     * hide the layer again.
     */
    public void setBottomVim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (rlRootDark == null) return;
            rlRootDark.setVisibility(View.VISIBLE);
            rlRootDark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {return;}
                    dismiss();
                    rlRootDark.setVisibility(View.GONE);
                }
            });
        }
    }

}
