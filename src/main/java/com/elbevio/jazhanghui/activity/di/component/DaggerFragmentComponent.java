/*
 * Builds the fragment-level injection graph. A Builder collects a FragmentModule and an
 * AppComponent, and initialize then wires one provider chain per presenter type. Each injectF
 * overload passes a fragment to the members injector for its class. Every presenter provider gets
 * its API object from the AppComponent through the nested adapter class, while the Activity comes
 * from the FragmentModule and is cached for each component instance. All wiring happens once, in
 * the constructor, and the providers and injectors are not reassigned afterwards; the injectF
 * methods and getActivity only read them.
 */
package com.elbevio.jazhanghui.activity.di.component;

import android.app.Activity;

import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.base.MvpFragment_MembersInjector;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.di.module.FragmentModule;
import com.elbevio.jazhanghui.activity.di.module.FragmentModule_ProvideActivityFactory;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.fragment.ReallyMvpResumeFragment;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailFragmentPresenter;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailFragmentPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveControlBaseFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveControlMvpFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveMainFragment;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.ShortVideoFragment;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveMainPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveMainPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListFragment;
import com.elbevio.jazhanghui.activity.mvp.message.fragment.ContactsFragment;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.CoursePackageFragment;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderPayFragment;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderScholarShipFragment;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderCoursePresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderCoursePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderScholarPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderScholarPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.fragment.SecondarySearchFragment;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.TeacherListPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.TeacherListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterListFragment;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListBaseFragment;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddHaveStudentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddNewStudentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.CouponFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCommentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCourseFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherInfoFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Implements FragmentComponent. The unchecked and rawtypes warnings come from the untyped
 * MembersInjectors.noOp() arguments and from the generic casts that delegatingTo performs below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
  // Wrapped in ScopedProvider, so the first Activity obtained is kept and returned by every later
  // get() on this component instance, including through getActivity.
  private Provider<Activity> provideActivityProvider;

  // Not scoped: each get() asks the AppComponent again through the nested adapter. This single
  // provider is shared by every presenter factory below.
  private Provider<API> retrofitHelperProvider;

  // From here on the fields repeat one pattern per presenter type: a presenter provider, an
  // MvpFragment injector parameterized on that presenter, then one or more injectors for fragment
  // subclasses that delegate down to it. The numeric suffixes on mvpFragmentMembersInjector only
  // tell the presenter types apart.
  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MvpFragment<MyPresenter>> mvpFragmentMembersInjector;

  private MembersInjector<UserCenterFragment> userCenterFragmentMembersInjector;

  private Provider<TeacherListPresenter> teacherListPresenterProvider;

  private MembersInjector<MvpFragment<TeacherListPresenter>> mvpFragmentMembersInjector1;

  // Middle level of a two-step chain: TeacherListFragment injection goes through this base-class
  // injector, which reuses mvpFragmentMembersInjector1.
  private MembersInjector<TeacherListBaseFragment<TeacherListPresenter>>
      teacherListBaseFragmentMembersInjector;

  private MembersInjector<TeacherListFragment> teacherListFragmentMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<MvpFragment<CouponPresenter>> mvpFragmentMembersInjector2;

  private MembersInjector<CouponFragment> couponFragmentMembersInjector;

  private Provider<DtDetailFragmentPresenter> dtDetailFragmentPresenterProvider;

  private MembersInjector<MvpFragment<DtDetailFragmentPresenter>> mvpFragmentMembersInjector3;

  private MembersInjector<DtDetailFragment> dtDetailFragmentMembersInjector;

  private Provider<ServiceCenterPresenter> serviceCenterPresenterProvider;

  private MembersInjector<MvpFragment<ServiceCenterPresenter>> mvpFragmentMembersInjector4;

  private MembersInjector<ServiceCenterListFragment> serviceCenterListFragmentMembersInjector;

  private Provider<AddStudentPresenter> addStudentPresenterProvider;

  private MembersInjector<MvpFragment<AddStudentPresenter>> mvpFragmentMembersInjector5;

  // This injector and addNewStudentFragmentMembersInjector both delegate to
  // mvpFragmentMembersInjector5, so both fragments get their presenter from the same
  // AddStudentPresenter provider.
  private MembersInjector<AddHaveStudentFragment> addHaveStudentFragmentMembersInjector;

  private MembersInjector<AddNewStudentFragment> addNewStudentFragmentMembersInjector;

  // Feeds only TeacherCourseFragment. TeacherInfoFragment is handled with a no-op injector in its
  // injectF method.
  private Provider<TeacherInfoPresenter> teacherInfoPresenterProvider;

  private MembersInjector<MvpFragment<TeacherInfoPresenter>> mvpFragmentMembersInjector6;

  private MembersInjector<TeacherCourseFragment> teacherCourseFragmentMembersInjector;

  private Provider<ContactsPresenter> contactsPresenterProvider;

  private MembersInjector<MvpFragment<ContactsPresenter>> mvpFragmentMembersInjector7;

  private MembersInjector<ContactsFragment> contactsFragmentMembersInjector;

  private Provider<StudentCommentPresenter> studentCommentPresenterProvider;

  private MembersInjector<MvpFragment<StudentCommentPresenter>> mvpFragmentMembersInjector8;

  private MembersInjector<TeacherCommentFragment> teacherCommentFragmentMembersInjector;

  private Provider<SecondarySearchPresenter> secondarySearchPresenterProvider;

  private MembersInjector<MvpFragment<SecondarySearchPresenter>> mvpFragmentMembersInjector9;

  // Middle level of a two-step chain: SecondarySearchFragment goes through
  // ReallyMvpResumeFragment, which goes through MvpFragment.
  private MembersInjector<ReallyMvpResumeFragment<SecondarySearchPresenter>>
      reallyMvpResumeFragmentMembersInjector;

  private MembersInjector<SecondarySearchFragment> secondarySearchFragmentMembersInjector;

  private Provider<LiveMainPresenter> liveMainPresenterProvider;

  private MembersInjector<MvpFragment<LiveMainPresenter>> mvpFragmentMembersInjector10;

  // Middle level of a two-step chain: LiveMainFragment goes through LiveControlMvpFragment, which
  // goes through MvpFragment.
  private MembersInjector<LiveControlMvpFragment<LiveMainPresenter>>
      liveControlMvpFragmentMembersInjector;

  private MembersInjector<LiveMainFragment> liveMainFragmentMembersInjector;

  private Provider<ShortVideoPresenter> shortVideoPresenterProvider;

  private MembersInjector<MvpFragment<ShortVideoPresenter>> mvpFragmentMembersInjector11;

  // Middle level of a two-step chain: ShortVideoFragment goes through LiveControlBaseFragment,
  // which goes through MvpFragment.
  private MembersInjector<LiveControlBaseFragment<ShortVideoPresenter>>
      liveControlBaseFragmentMembersInjector;

  private MembersInjector<ShortVideoFragment> shortVideoFragmentMembersInjector;

  private Provider<ShortVideoListPresenter> shortVideoListPresenterProvider;

  private MembersInjector<MvpFragment<ShortVideoListPresenter>> mvpFragmentMembersInjector12;

  private MembersInjector<ShortVideoListFragment> shortVideoListFragmentMembersInjector;

  private Provider<OrderCoursePresenter> orderCoursePresenterProvider;

  private MembersInjector<MvpFragment<OrderCoursePresenter>> mvpFragmentMembersInjector13;

  private MembersInjector<OrderPayFragment> orderPayFragmentMembersInjector;

  private Provider<OrderScholarPresenter> orderScholarPresenterProvider;

  private MembersInjector<MvpFragment<OrderScholarPresenter>> mvpFragmentMembersInjector14;

  private MembersInjector<OrderScholarShipFragment> orderScholarShipFragmentMembersInjector;

  // Reached only through Builder.build, which has already checked that both inputs are set. That
  // is why initialize reads the builder fields without null checks.
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  // Call both fragmentModule and appComponent on the returned Builder before build, or build
  // throws.
  public static Builder builder() {
    return new Builder();
  }

  // Assignments run in dependency order. Each create or delegatingTo call captures the provider or
  // injector object it is given at that moment, so a field must be assigned before any later line
  // passes it on. For example, moving the retrofitHelperProvider assignment below the MyPresenter
  // factory would hand that factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factory reads the Activity from builder.fragmentModule. ScopedProvider caches the
    // result, so the module is not consulted again after the first successful get().
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Holds the AppComponent itself rather than an API object, so retrofitHelper() is called
    // lazily at each get(), not while the graph is being built.
    this.retrofitHelperProvider =
        new com_elbevio_jazhanghui_activity_di_component_AppComponent_retrofitHelper(
            builder.appComponent);
    // The noOp injector means no members are injected into MyPresenter after construction; its
    // only dependency passed here is the API provider.
    this.myPresenterProvider =
        MyPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    // Injector for MvpFragment's own injected members, supplied by myPresenterProvider. The noOp
    // argument stands for any supertype above MvpFragment and injects nothing.
    this.mvpFragmentMembersInjector =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), myPresenterProvider);
    // delegatingTo reuses the MvpFragment injector under the subclass type, so UserCenterFragment
    // receives exactly MvpFragment's members and nothing of its own.
    this.userCenterFragmentMembersInjector =
        MembersInjectors.<UserCenterFragment>delegatingTo(mvpFragmentMembersInjector);
    this.teacherListPresenterProvider =
        TeacherListPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector1 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), teacherListPresenterProvider);
    this.teacherListBaseFragmentMembersInjector =
        MembersInjectors.<TeacherListBaseFragment<TeacherListPresenter>>delegatingTo(
            mvpFragmentMembersInjector1);
    // Last link of a chain: TeacherListFragment goes to TeacherListBaseFragment, then to
    // MvpFragment, and finally to teacherListPresenterProvider.
    this.teacherListFragmentMembersInjector =
        MembersInjectors.<TeacherListFragment>delegatingTo(teacherListBaseFragmentMembersInjector);
    this.couponPresenterProvider =
        CouponPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector2 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), couponPresenterProvider);
    // The type argument is inferred from the field type, CouponFragment, instead of being written
    // out.
    this.couponFragmentMembersInjector = MembersInjectors.delegatingTo(mvpFragmentMembersInjector2);
    this.dtDetailFragmentPresenterProvider =
        DtDetailFragmentPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector3 =
        MvpFragment_MembersInjector.create(
            MembersInjectors.noOp(), dtDetailFragmentPresenterProvider);
    this.dtDetailFragmentMembersInjector =
        MembersInjectors.<DtDetailFragment>delegatingTo(mvpFragmentMembersInjector3);
    this.serviceCenterPresenterProvider =
        ServiceCenterPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector4 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), serviceCenterPresenterProvider);
    this.serviceCenterListFragmentMembersInjector =
        MembersInjectors.<ServiceCenterListFragment>delegatingTo(mvpFragmentMembersInjector4);
    this.addStudentPresenterProvider =
        AddStudentPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector5 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), addStudentPresenterProvider);
    this.addHaveStudentFragmentMembersInjector =
        MembersInjectors.<AddHaveStudentFragment>delegatingTo(mvpFragmentMembersInjector5);
    // Shares mvpFragmentMembersInjector5 with the AddHaveStudentFragment injector above.
    this.addNewStudentFragmentMembersInjector =
        MembersInjectors.<AddNewStudentFragment>delegatingTo(mvpFragmentMembersInjector5);
    this.teacherInfoPresenterProvider =
        TeacherInfoPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector6 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), teacherInfoPresenterProvider);
    // Uses the TeacherInfoPresenter chain for TeacherCourseFragment.
    this.teacherCourseFragmentMembersInjector =
        MembersInjectors.<TeacherCourseFragment>delegatingTo(mvpFragmentMembersInjector6);
    this.contactsPresenterProvider =
        ContactsPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector7 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), contactsPresenterProvider);
    this.contactsFragmentMembersInjector =
        MembersInjectors.<ContactsFragment>delegatingTo(mvpFragmentMembersInjector7);
    this.studentCommentPresenterProvider =
        StudentCommentPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector8 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), studentCommentPresenterProvider);
    this.teacherCommentFragmentMembersInjector =
        MembersInjectors.<TeacherCommentFragment>delegatingTo(mvpFragmentMembersInjector8);
    this.secondarySearchPresenterProvider =
        SecondarySearchPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector9 =
        MvpFragment_MembersInjector.create(
            MembersInjectors.noOp(), secondarySearchPresenterProvider);
    this.reallyMvpResumeFragmentMembersInjector =
        MembersInjectors.<ReallyMvpResumeFragment<SecondarySearchPresenter>>delegatingTo(
            mvpFragmentMembersInjector9);
    // Delegates to the ReallyMvpResumeFragment injector rather than straight to MvpFragment, which
    // mirrors the chain declared in the fields.
    this.secondarySearchFragmentMembersInjector =
        MembersInjectors.<SecondarySearchFragment>delegatingTo(
            reallyMvpResumeFragmentMembersInjector);
    this.liveMainPresenterProvider =
        LiveMainPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector10 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), liveMainPresenterProvider);
    this.liveControlMvpFragmentMembersInjector =
        MembersInjectors.<LiveControlMvpFragment<LiveMainPresenter>>delegatingTo(
            mvpFragmentMembersInjector10);
    // Last link of the chain LiveMainFragment → LiveControlMvpFragment → MvpFragment →
    // liveMainPresenterProvider.
    this.liveMainFragmentMembersInjector =
        MembersInjectors.<LiveMainFragment>delegatingTo(liveControlMvpFragmentMembersInjector);
    this.shortVideoPresenterProvider =
        ShortVideoPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector11 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), shortVideoPresenterProvider);
    this.liveControlBaseFragmentMembersInjector =
        MembersInjectors.<LiveControlBaseFragment<ShortVideoPresenter>>delegatingTo(
            mvpFragmentMembersInjector11);
    // Last link of the chain ShortVideoFragment → LiveControlBaseFragment → MvpFragment →
    // shortVideoPresenterProvider.
    this.shortVideoFragmentMembersInjector =
        MembersInjectors.<ShortVideoFragment>delegatingTo(liveControlBaseFragmentMembersInjector);
    this.shortVideoListPresenterProvider =
        ShortVideoListPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector12 =
        MvpFragment_MembersInjector.create(
            MembersInjectors.noOp(), shortVideoListPresenterProvider);
    this.shortVideoListFragmentMembersInjector =
        MembersInjectors.<ShortVideoListFragment>delegatingTo(mvpFragmentMembersInjector12);
    this.orderCoursePresenterProvider =
        OrderCoursePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector13 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), orderCoursePresenterProvider);
    this.orderPayFragmentMembersInjector =
        MembersInjectors.<OrderPayFragment>delegatingTo(mvpFragmentMembersInjector13);
    this.orderScholarPresenterProvider =
        OrderScholarPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.mvpFragmentMembersInjector14 =
        MvpFragment_MembersInjector.create(MembersInjectors.noOp(), orderScholarPresenterProvider);
    this.orderScholarShipFragmentMembersInjector =
        MembersInjectors.<OrderScholarShipFragment>delegatingTo(mvpFragmentMembersInjector14);
  }

  // Returns the cached Activity, so repeated calls on the same component give the same instance.
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void injectF(UserCenterFragment userCenterFragment) {
    userCenterFragmentMembersInjector.injectMembers(userCenterFragment);
  }

  // CoursePackageFragment has no injector chain here. The no-op call sets nothing, so the
  // fragment's fields are left as they were.
  @Override
  public void injectF(CoursePackageFragment coursePackageFragment) {
    MembersInjectors.<CoursePackageFragment>noOp().injectMembers(coursePackageFragment);
  }

  @Override
  public void injectF(TeacherListFragment teacherListFragment) {
    teacherListFragmentMembersInjector.injectMembers(teacherListFragment);
  }

  @Override
  public void injectF(CouponFragment couponFragment) {
    couponFragmentMembersInjector.injectMembers(couponFragment);
  }

  @Override
  public void injectF(DtDetailFragment dtDetailFragment) {
    dtDetailFragmentMembersInjector.injectMembers(dtDetailFragment);
  }

  @Override
  public void injectF(ServiceCenterListFragment serviceCenterListFragment) {
    serviceCenterListFragmentMembersInjector.injectMembers(serviceCenterListFragment);
  }

  @Override
  public void injectF(AddHaveStudentFragment addHaveStudentFragment) {
    addHaveStudentFragmentMembersInjector.injectMembers(addHaveStudentFragment);
  }

  @Override
  public void injectF(AddNewStudentFragment addNewStudentFragment) {
    addNewStudentFragmentMembersInjector.injectMembers(addNewStudentFragment);
  }

  // As with CoursePackageFragment, nothing is set. teacherInfoPresenterProvider is not used on
  // this path.
  @Override
  public void injectF(TeacherInfoFragment teacherInfoFragment) {
    MembersInjectors.<TeacherInfoFragment>noOp().injectMembers(teacherInfoFragment);
  }

  @Override
  public void injectF(TeacherCourseFragment teacherCourseFragment) {
    // The fragment receives a presenter from teacherInfoPresenterProvider through
    // mvpFragmentMembersInjector6.
    teacherCourseFragmentMembersInjector.injectMembers(teacherCourseFragment);
  }

  @Override
  public void injectF(ContactsFragment contactsFragment) {
    contactsFragmentMembersInjector.injectMembers(contactsFragment);
  }

  @Override
  public void injectF(TeacherCommentFragment teacherCommentFragment) {
    teacherCommentFragmentMembersInjector.injectMembers(teacherCommentFragment);
  }

  @Override
  public void injectF(SecondarySearchFragment secondarySearchFragment) {
    // Goes through two delegating injectors before reaching MvpFragment's injector.
    secondarySearchFragmentMembersInjector.injectMembers(secondarySearchFragment);
  }

  @Override
  public void injectF(LiveMainFragment liveMainFragment) {
    liveMainFragmentMembersInjector.injectMembers(liveMainFragment);
  }

  @Override
  public void injectF(ShortVideoFragment shortVideoFragment) {
    shortVideoFragmentMembersInjector.injectMembers(shortVideoFragment);
  }

  @Override
  public void injectF(ShortVideoListFragment shortVideoListFragment) {
    shortVideoListFragmentMembersInjector.injectMembers(shortVideoListFragment);
  }

  @Override
  public void injectF(OrderPayFragment orderPayFragment) {
    // The fragment receives a presenter from orderCoursePresenterProvider.
    orderPayFragmentMembersInjector.injectMembers(orderPayFragment);
  }

  @Override
  public void injectF(OrderScholarShipFragment orderScholarShipFragment) {
    // The fragment receives a presenter from orderScholarPresenterProvider.
    orderScholarShipFragmentMembersInjector.injectMembers(orderScholarShipFragment);
  }

  // The setters fail fast with a NullPointerException that names the argument. Calling a setter
  // twice keeps the last value.
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order. For example, builder().fragmentModule(m).build() throws
     * "appComponent must be set", and the same builder can still take appComponent and build. Each
     * successful build returns a new component with its own cached Activity.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Objects.requireNonNull(fragmentModule, "fragmentModule");
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
      return this;
    }
  }

  // Adapts AppComponent.retrofitHelper() to a Factory<API> so the presenter factories can treat it
  // like any other provider.
  private static final class com_elbevio_jazhanghui_activity_di_component_AppComponent_retrofitHelper implements Factory<API> {
    private final AppComponent appComponent;

    com_elbevio_jazhanghui_activity_di_component_AppComponent_retrofitHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public API get() {
      // A null from retrofitHelper() fails here with a NullPointerException carrying this message,
      // before it can reach a presenter.
      return Objects.requireNonNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
