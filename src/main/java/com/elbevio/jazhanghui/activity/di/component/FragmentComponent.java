/*
 * Declares the fragment-level injection contract: a FragmentScope component that depends on
 * AppComponent and installs FragmentModule. It exposes the Activity and has one injectF overload
 * per fragment class. DaggerFragmentComponent implements it, and its builder must receive both an
 * AppComponent and a FragmentModule before build.
 */
package com.elbevio.jazhanghui.activity.di.component;

import android.app.Activity;

import com.elbevio.jazhanghui.activity.di.module.FragmentModule;
import com.elbevio.jazhanghui.activity.di.scope.FragmentScope;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveMainFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.ShortVideoFragment;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListFragment;
import com.elbevio.jazhanghui.activity.mvp.message.fragment.ContactsFragment;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.CoursePackageFragment;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderPayFragment;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderScholarShipFragment;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.fragment.SecondarySearchFragment;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterListFragment;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddHaveStudentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddNewStudentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.CouponFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCommentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCourseFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherInfoFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;

import dagger.Component;

/**
 * In the implementation, the scope shows up as the Activity provider being cached for each built
 * component instance.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
     /**
      * Returns the Activity bound through FragmentModule, the same instance on every call to one
      * component.
      */
     Activity getActivity();
     /**
      * The overload is chosen by the compile-time type of the argument. A fragment held in a
      * variable typed as a base class such as MvpFragment matches none of these methods and does
      * not compile, so pass the concrete type. Each new fragment class needs its own overload here
      * and in the implementation.
      */
     void injectF(UserCenterFragment userCenterFragment);
     /**
      * In the implementation, this overload and the TeacherInfoFragment one inject nothing.
      */
     void injectF(CoursePackageFragment coursePackageFragment);
     void injectF(TeacherListFragment teacherListFragment);
     void injectF(CouponFragment couponFragment);
     void injectF(DtDetailFragment dtDetailFragment);
     void injectF(ServiceCenterListFragment serviceCenterListFragment);
     void injectF(AddHaveStudentFragment addHaveStudentFragment);
     void injectF(AddNewStudentFragment addNewStudentFragment);
     void injectF(TeacherInfoFragment teacherInfoFragment);
     void injectF(TeacherCourseFragment teacherCourseFragment);
     void injectF(ContactsFragment contactsFragment);
     void injectF(TeacherCommentFragment teacherCommentFragment);
     void injectF(SecondarySearchFragment secondarySearchFragment);
     void injectF(LiveMainFragment liveMainFragment);
     void injectF(ShortVideoFragment shortVideoFragment);
     void injectF(ShortVideoListFragment shortVideoListFragment);
     void injectF(OrderPayFragment orderPayFragment);
     void injectF(OrderScholarShipFragment orderScholarShipFragment);
}
