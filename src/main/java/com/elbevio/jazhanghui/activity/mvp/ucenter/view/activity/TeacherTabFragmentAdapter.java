/*
 * Supplies the pages of a teacher tab pager, creating each fragment on demand in getItem. Position
 * 1 builds a comment fragment from a Bundle. Position 2 builds a course fragment that also
 * receives the selected city. Every other position builds an info fragment. The page count equals
 * the size of the tab name list, or zero when that list is null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCommentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCourseFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherInfoFragment;

import java.util.List;

public class TeacherTabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> tabsNameList;
    private boolean isMainTeacher;
    private TeacherInfo teacherInfo;
    private final String selectCity;

    public TeacherTabFragmentAdapter(FragmentManager fm, List<String> tabsNameList, TeacherInfo teacherInfo, boolean isMainTeacher,String selectCity) {
        super(fm);
        this.tabsNameList = tabsNameList;
        this.isMainTeacher = isMainTeacher;
        this.teacherInfo = teacherInfo;
        this.selectCity=selectCity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only positions 1 and 2 are special; position 0 and anything above 2 get the info
        // fragment, so a four-name list would show the info page at both 0 and 3.
        if (position == 1) {
            fragment = new TeacherCommentFragment();
            // Arguments are passed under the keys "teachers" and "isMainTeacher", which the
            // comment fragment must read under the same names.
            Bundle bundle = new Bundle();
            bundle.putSerializable("teachers", teacherInfo);
            bundle.putBoolean("isMainTeacher", isMainTeacher);
            fragment.setArguments(bundle);
        } else if(position == 2) {
            fragment = TeacherCourseFragment.newInstance(teacherInfo, isMainTeacher,selectCity);
        }else {
            fragment = TeacherInfoFragment.newInstance(teacherInfo);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return tabsNameList == null ? 0 : tabsNameList.size();
    }
}
