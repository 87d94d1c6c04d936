package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.CoursePackageFragment;

import java.util.List;

/**
 * The discount list's pages: one course package page a subject (CoursePackageFragment, by the subject's id), titled
 * by the subject's name; the subject tabs are made from it (setupWithViewPager). Written: the tree holds no pager
 * adapter for this list; the page is the package page made by a subject id (choice, README).
 */
public class DiscountCoursePackagePagerAdapter extends FragmentStatePagerAdapter {
    private final List<PackageSubjectResponse> subjects;

    public DiscountCoursePackagePagerAdapter(FragmentManager fm, List<PackageSubjectResponse> subjects) {
        super(fm);
        this.subjects = subjects;
    }

    @Override
    public Fragment getItem(int position) {
        return CoursePackageFragment.newInstance(subjects.get(position).stdSubjectId);
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).subjectName;
    }
}
