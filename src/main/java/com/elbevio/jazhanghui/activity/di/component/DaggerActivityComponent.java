/*
 * Wires presenters into Android MVP screens for an activity-level Dagger component, and exposes
 * the Activity that the ActivityModule provides. A Builder collects an ActivityModule and an
 * AppComponent. The private constructor then runs four initialize steps in a fixed order. They
 * build a scoped Activity provider and an API provider that reads from the AppComponent, then one
 * provider per presenter type, and then one members injector per screen. Screens that share a
 * presenter type reuse one MvpActivity or FullScreenMvpActivity injector through
 * MembersInjectors.delegatingTo. Each inject overload hands its screen to the matching injector,
 * so the screen's presenter is only obtained at inject time.
 */
package com.elbevio.jazhanghui.activity.di.component;

import android.app.Activity;

import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.base.FullScreenMvpActivity;
import com.elbevio.jazhanghui.activity.base.FullScreenMvpActivity_MembersInjector;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.base.MvpActivity_MembersInjector;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.di.module.ActivityModule;
import com.elbevio.jazhanghui.activity.di.module.ActivityModule_ProvideActivityFactory;
import com.elbevio.jazhanghui.activity.mvp.audioplay.presenter.AudioPlayPresenter;
import com.elbevio.jazhanghui.activity.mvp.audioplay.presenter.AudioPlayPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ScholarshipSelectClassPresenter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ScholarshipSelectClassPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.SelectScholarshipPresenter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.SelectScholarshipPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ShoppingRecommendPresenter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ShoppingRecommendPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ShoppingRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity;
import com.elbevio.jazhanghui.activity.mvp.common.presenter.PaintPresenter;
import com.elbevio.jazhanghui.activity.mvp.common.presenter.PaintPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.PYRegistPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.PYRegistPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.CourseOtherSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.DiscountCoursePackageListPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.DiscountCoursePackageListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.PkgPtDetailPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.PkgPtDetailPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.QueryCourseListPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.QueryCourseListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailPresenter;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveSubscribeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveControlPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveControlPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveNoticePresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveNoticePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveSubscribePresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveSubscribePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListActivity;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.RegisterPresenter;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.RegisterPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.AllOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.AllOrderPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.BrowseHistoryPresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.BrowseHistoryPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.MessageDetailPresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.MessageDetailPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.NoticePresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.NoticePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ReplyMePresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ReplyMePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.SystemNoticePresenter;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.SystemNoticePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAndVenueAppraisePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAndVenueAppraisePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAppraisePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAppraisePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.DynamicPresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.DynamicPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessagePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MessagePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MineCollectionPresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MineCollectionPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.CheckstandActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PYComfirmOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseShareImgActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.CheckstandPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.CheckstandPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.MyElectronicAgreementPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.MyElectronicAgreementPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PYComfirmOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PYComfirmOrderPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PaySuccessPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PaySuccessPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.RefundApplySuccPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.RefundApplySuccPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderPersenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderPersenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseListPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseOrderPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchasePresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchasePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ScholarshipRefundProgressPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ScholarshipRefundProgressPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.TuanOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.TuanOrderPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ScholarshipRefundProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity;
import com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomPresenter;
import com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.ExChangeCodePresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.ExChangeCodePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SelectCourseDetailsPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.VoiceSearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.VoiceSearchPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.EvaluateListPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.EvaluateListPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterNewDetailActivityModeDiff;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListActivity;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartPresenter;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.ScholarshipRefundPresenter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.ScholarshipRefundPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiPresenter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressPresenter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.ScholarshipRefundRequestActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AreaPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ClipPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ClipPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CurrentSchoolPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.InternalTestPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.InternalTestPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyConcernPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPermissionSettingPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MyPermissionSettingPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MySettingPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MySettingPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PYStudentInfoPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PYStudentInfoPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ParentsModifyPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ParentsModifyPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyRecommendPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyRecommendPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.QRCodePresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.QRCodePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.StudentCardPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.StudentCardPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.UserNamePresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.UserNamePresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CurrentSchoolActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MessageListActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYStudentInfoActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.QRNewActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TargetSchoolActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherInfoFragment;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossActivityPresenter;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossActivityPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossSuccessActivityPresenter;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossSuccessActivityPresenter_Factory;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Implements ActivityComponent entirely through fields that initialize through initialize3 fill
 * once, at construction. After the constructor returns, no field is reassigned, and the inject
 * overloads and getActivity only read them.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in a ScopedProvider, so every get() on one component instance returns the same
   * Activity. Only getActivity reads it. A second component built from another Builder gets its
   * own ScopedProvider, and so its own cached Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Supplies the API object to the presenter factories. It is a plain Factory, not a
   * ScopedProvider, so each get() calls the AppComponent again, and any reuse of one API instance
   * is up to retrofitHelper(). Every presenter factory takes it except those for
   * AudioPlayPresenter, SelectScholarshipPresenter and ScholarshipSelectClassPresenter.
   */
  private Provider<API> retrofitHelperProvider;

  /**
   * Backs the unnumbered mvpActivityMembersInjector, which three screens share:
   * PurchaseShareImgActivity, PurchaseSuccActivity and PayHistoryActivity. All three receive a
   * PayHistoryPresenter.
   */
  private Provider<PayHistoryPresenter> payHistoryPresenterProvider;

  /**
   * Only narrows the shared PayHistoryPresenter base injector to this screen's type. delegatingTo
   * adds no injection of its own, so the screen gets exactly what MvpActivity_MembersInjector
   * sets.
   */
  private MembersInjector<PurchaseShareImgActivity> purchaseShareImgActivityMembersInjector;

  private MembersInjector<PurchaseSuccActivity> purchaseSuccActivityMembersInjector;

  /**
   * Reaches two screens through mvpActivityMembersInjector1. TeacherListActivity is wired in
   * initialize, and ServiceCenterNewDetailActivityModeDiff is wired much later in initialize3,
   * which relies on that base injector already existing.
   */
  private Provider<ServiceCenterDetialPresenter> serviceCenterDetialPresenterProvider;

  private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

  private Provider<PYRegistPresenter> pYRegistPresenterProvider;

  /**
   * RegistPluginActivity is injected like any other MvpActivity screen: it receives a
   * PYRegistPresenter through mvpActivityMembersInjector2.
   */
  private MembersInjector<RegistPluginActivity> registPluginActivityMembersInjector;

  private Provider<MyConcernPresenter> myConcernPresenterProvider;

  private MembersInjector<MyConcernClassActivity> myConcernClassActivityMembersInjector;

  private Provider<PYStudentInfoPresenter> pYStudentInfoPresenterProvider;

  private MembersInjector<PYStudentInfoActivity> pYStudentInfoActivityMembersInjector;

  private Provider<UserNamePresenter> userNamePresenterProvider;

  private MembersInjector<UserNameActivity> userNameActivityMembersInjector;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponExchangeActivity> couponExchangeActivityMembersInjector;

  private Provider<CurrentSchoolPresenter> currentSchoolPresenterProvider;

  /**
   * Built on CurrentSchoolPresenter, because TargetSchoolActivity has no presenter type of its
   * own. The base injector it creates becomes mvpActivityMembersInjector7, which
   * CurrentSchoolActivity then reuses, so both screens get the same kind of presenter.
   */
  private MembersInjector<TargetSchoolActivity> targetSchoolActivityMembersInjector;

  /**
   * Wraps mvpActivityMembersInjector7, so it can only be assigned after the TargetSchoolActivity
   * injector has created and stored that base.
   */
  private MembersInjector<CurrentSchoolActivity> currentSchoolActivityMembersInjector;

  private Provider<CrossActivityPresenter> crossActivityPresenterProvider;

  private MembersInjector<CrossReportActivity> crossReportActivityMembersInjector;

  private Provider<AreaPresenter> areaPresenterProvider;

  private MembersInjector<AreaActivity> areaActivityMembersInjector;

  private Provider<PYComfirmOrderPresenter> pYComfirmOrderPresenterProvider;

  private MembersInjector<PYComfirmOrderActivity> pYComfirmOrderActivityMembersInjector;

  private Provider<AddressPresenter> addressPresenterProvider;

  /**
   * Creates mvpActivityMembersInjector11 for AddressPresenter. AddressAddActivity's injector is
   * declared next and reuses that base, so both address screens receive an AddressPresenter.
   */
  private MembersInjector<AddressSelectActivity> addressSelectActivityMembersInjector;

  private MembersInjector<AddressAddActivity> addressAddActivityMembersInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  private Provider<ShoppingRecommendPresenter> shoppingRecommendPresenterProvider;

  private MembersInjector<ShoppingRecommendActivity> shoppingRecommendActivityMembersInjector;

  private Provider<TuifeiPresenter> tuifeiPresenterProvider;

  private MembersInjector<TuifeiActivity> tuifeiActivityMembersInjector;

  private Provider<ClipPresenter> clipPresenterProvider;

  private MembersInjector<ClipActivity> clipActivityMembersInjector;

  /**
   * PYCouponActivity has no presenter provider of its own. It reuses mvpActivityMembersInjector6,
   * which was built for CouponExchangeActivity, so it receives a CouponPresenter.
   */
  private MembersInjector<PYCouponActivity> pYCouponActivityMembersInjector;

  private Provider<ContactsPresenter> contactsPresenterProvider;

  private MembersInjector<ContactsActivity> contactsActivityMembersInjector;

  private Provider<DtDetailPresenter> dtDetailPresenterProvider;

  private MembersInjector<DtDetailActivity> dtDetailActivityMembersInjector;

  private Provider<BrowseHistoryPresenter> browseHistoryPresenterProvider;

  private MembersInjector<BrowseHistoryActivity> browseHistoryActivityMembersInjector;

  private Provider<AllOrderPresenter> allOrderPresenterProvider;

  private MembersInjector<AllOrderActivity> allOrderActivityMembersInjector;

  private Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<BusinessNoticeActivity> businessNoticeActivityMembersInjector;

  /**
   * Feeds mvpActivityMembersInjector21. MessageInfoSettingActivity uses that base injector in
   * initialize1, and MessageListActivity reuses it in initialize2.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageInfoSettingActivity> messageInfoSettingActivityMembersInjector;

  private Provider<ClassAppraisePresenter> classAppraisePresenterProvider;

  private MembersInjector<ClassAppraiseActivity> classAppraiseActivityMembersInjector;

  private Provider<MySettingPresenter> mySettingPresenterProvider;

  private MembersInjector<MySettingActivity> mySettingActivityMembersInjector;

  private Provider<MyPermissionSettingPresenter> myPermissionSettingPresenterProvider;

  private MembersInjector<MyPermissionSettingActivity> myPermissionSettingActivityMembersInjector;

  private Provider<SecondClassRoomPresenter> secondClassRoomPresenterProvider;

  private MembersInjector<SecondClassRoomActivity> secondClassRoomActivityMembersInjector;

  /**
   * Reaches StartActivity and SafePolicyActivity through mvpActivityMembersInjector26. The second
   * screen is wired in initialize3, after initialize1 has stored that base.
   */
  private Provider<StartPresenter> startPresenterProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private Provider<ExChangeCodePresenter> exChangeCodePresenterProvider;

  private MembersInjector<ExChangeCodeActivity> exChangeCodeActivityMembersInjector;

  /**
   * Unlike most presenters here, it goes into a FullScreenMvpActivity injector. delegatingTo's
   * typing therefore means VoiceSearchActivity is a FullScreenMvpActivity<VoiceSearchPresenter>
   * and not an MvpActivity.
   */
  private Provider<VoiceSearchPresenter> voiceSearchPresenterProvider;

  private MembersInjector<VoiceSearchActivity> voiceSearchActivityMembersInjector;

  private Provider<StudentCardPresenter> studentCardPresenterProvider;

  private MembersInjector<StudentCardActivity> studentCardActivityMembersInjector;

  private Provider<StudentCommentPresenter> studentCommentPresenterProvider;

  private MembersInjector<StudentCommentActivity> studentCommentActivityMembersInjector;

  private Provider<TeacherInfoPresenter> teacherInfoPresenterProvider;

  private MembersInjector<TeacherDetailActivity> teacherDetailActivityMembersInjector;

  private Provider<CheckstandPresenter> checkstandPresenterProvider;

  private MembersInjector<CheckstandActivity> checkstandActivityMembersInjector;

  private Provider<ReplyMePresenter> replyMePresenterProvider;

  private MembersInjector<ReplyMeActivity> replyMeActivityMembersInjector;

  private Provider<MineCollectionPresenter> mineCollectionPresenterProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  /**
   * ABCActivity reuses mvpActivityMembersInjector9 from AreaActivity, so its presenter is an
   * AreaPresenter. That base is set in initialize, and this field is filled in initialize1.
   */
  private MembersInjector<ABCActivity> aBCActivityMembersInjector;

  /**
   * The second presenter routed to a FullScreenMvpActivity injector, stored as
   * fullScreenMvpActivityMembersInjector1.
   */
  private Provider<SelectCourseDetailsPresenter> selectCourseDetailsPresenterProvider;

  private MembersInjector<SelectCourseDetailsActivity> selectCourseDetailsActivityMembersInjector;

  /**
   * Serves TuifeiProgressActivity and PurchaseRefundDetialActivity through
   * mvpActivityMembersInjector34. Both are wired within initialize2, with the progress screen
   * first.
   */
  private Provider<TuifeiProgressPresenter> tuifeiProgressPresenterProvider;

  private MembersInjector<TuifeiProgressActivity> tuifeiProgressActivityMembersInjector;

  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private MembersInjector<DynamicActivity> dynamicActivityMembersInjector;

  /**
   * Holds no chain of its own. It delegates to the unnumbered mvpActivityMembersInjector, so
   * PayHistoryActivity shares its presenter type with the two purchase screens.
   */
  private MembersInjector<PayHistoryActivity> payHistoryActivityMembersInjector;

  private Provider<EvaluateListPresenter> evaluateListPresenterProvider;

  private MembersInjector<EvaluateListActivity> evaluateListActivityMembersInjector;

  private Provider<PkgPtDetailPresenter> pkgPtDetailPresenterProvider;

  private MembersInjector<PkgPtDetailActivity> pkgPtDetailActivityMembersInjector;

  private Provider<DiscountCoursePackageListPresenter>
      discountCoursePackageListPresenterProvider;

  private MembersInjector<DiscountCoursePackageListActivity>
      discountCoursePackageListActivityMembersInjector;

  private Provider<ClassAndVenueAppraisePresenter> classAndVenueAppraisePresenterProvider;

  private MembersInjector<ClassAndVenueAppraiseActivity>
      classAndVenueAppraiseActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<AuthenticateActivity> authenticateActivityMembersInjector;

  private Provider<SecondarySearchPresenter> secondarySearchPresenterProvider;

  private MembersInjector<SecondarySearchActivity> secondarySearchActivityMembersInjector;

  /**
   * Delegates to mvpActivityMembersInjector21, so MessageListActivity receives a MessagePresenter,
   * the same type as MessageInfoSettingActivity.
   */
  private MembersInjector<MessageListActivity> messageListActivityMembersInjector;

  private Provider<PurchasePresenter> purchasePresenterProvider;

  private MembersInjector<PurchaseActivity> purchaseActivityMembersInjector;

  private Provider<PurchaseListPresenter> purchaseListPresenterProvider;

  private MembersInjector<PurchaseListActivity> purchaseListActivityMembersInjector;

  private Provider<TuanOrderPresenter> tuanOrderPresenterProvider;

  private MembersInjector<TuanOrderPayListActivity> tuanOrderPayListActivityMembersInjector;

  /**
   * Delegates to mvpActivityMembersInjector34, so PurchaseRefundDetialActivity receives a
   * TuifeiProgressPresenter.
   */
  private MembersInjector<PurchaseRefundDetialActivity> purchaseRefundDetialActivityMembersInjector;

  private Provider<PurchaseOrderPresenter> purchaseOrderPresenterProvider;

  private MembersInjector<PurchaseOrderActivity> purchaseOrderActivityMembersInjector;

  private Provider<ParentsModifyPresenter> parentsModifyPresenterProvider;

  private MembersInjector<ParentsModifyActivity> parentsModifyActivityMembersInjector;

  /**
   * One of three presenter providers built without the API provider. Its factory receives only a
   * no-op members injector, so nothing here connects this presenter to the AppComponent.
   */
  private Provider<AudioPlayPresenter> audioPlayPresenterProvider;

  private MembersInjector<AudioPlayActivity> audioPlayActivityMembersInjector;

  private Provider<QRCodePresenter> qRCodePresenterProvider;

  private MembersInjector<QRNewActivity> qRNewActivityMembersInjector;

  private Provider<MyElectronicAgreementPresenter> myElectronicAgreementPresenterProvider;

  private MembersInjector<MyElectronicAgreementActivity> myElectronicAgreementActivityMembersInjector;

  private Provider<PaintPresenter> paintPresenterProvider;

  private MembersInjector<PaintActivity> paintActivityMembersInjector;

  private Provider<ExChangeOrderPersenter> exChangeOrderPersenterProvider;

  private MembersInjector<ExChangeOrderActivity> exChangeOrderActivityMembersInjector;

  /**
   * Reaches LiveMainActivity and ShortVideoActivity through mvpActivityMembersInjector52. Both are
   * wired inside initialize3, in that order.
   */
  private Provider<LiveControlPresenter> liveControlPresenterProvider;

  private MembersInjector<LiveMainActivity> liveMainActivityMembersInjector;

  private Provider<QueryCourseListPresenter> queryCourseListPresenterProvider;

  private MembersInjector<CourseOtherSelectActivity> courseOtherSelectActivityMembersInjector;

  private Provider<CrossSuccessActivityPresenter> crossSuccessActivityPresenterProvider;

  private MembersInjector<CrossReportSuccessActivity> crossReportSuccessActivityMembersInjector;

  private Provider<SystemNoticePresenter> systemNoticePresenterProvider;

  private MembersInjector<SystemNoticeActivity> systemNoticeActivityMembersInjector;

  private Provider<LiveNoticePresenter> liveNoticePresenterProvider;

  private MembersInjector<LiveNoticeActivity> liveNoticeActivityMembersInjector;

  /**
   * Built, like ScholarshipSelectClassPresenter's provider, without retrofitHelperProvider.
   */
  private Provider<SelectScholarshipPresenter> selectScholarshipPresenterProvider;

  private MembersInjector<SelectScholarshipActivity> selectScholarshipActivityMembersInjector;

  private Provider<ScholarshipSelectClassPresenter> scholarshipSelectClassPresenterProvider;

  private MembersInjector<ScholarshipSelectClassActivity> scholarshipSelectClassActivityMembersInjector;

  private Provider<ScholarshipRefundPresenter> scholarshipRefundPresenterProvider;

  private MembersInjector<ScholarshipRefundRequestActivity> scholarshipRefundRequestActivityMembersInjector;

  private Provider<ScholarshipRefundProgressPresenter> scholarshipRefundProgressPresenterProvider;

  private MembersInjector<ScholarshipRefundProgressActivity> scholarshipRefundProgressActivityMembersInjector;

  /**
   * Delegates to mvpActivityMembersInjector26, so SafePolicyActivity receives a StartPresenter.
   */
  private MembersInjector<SafePolicyActivity> safePolicyActivityMembersInjector;

  private Provider<PrivacyRecommendPresenter> privacyRecommendPresenterProvider;

  private MembersInjector<PrivacyRecommendActivity> privacyRecommendActivityMembersInjector;

  /**
   * Delegates to mvpActivityMembersInjector52, so ShortVideoActivity receives a
   * LiveControlPresenter.
   */
  private MembersInjector<ShortVideoActivity> shortVideoActivityMembersInjector;

  private Provider<ShortVideoListPresenter> shortVideoListPresenterProvider;

  private MembersInjector<ShortVideoListActivity> shortVideoListActivityMembersInjector;

  private Provider<InternalTestPresenter> internalTestPresenterProvider;

  private MembersInjector<InternalTestActivity> internalTestActivityMembersInjector;

  /**
   * Delegates to mvpActivityMembersInjector1, so ServiceCenterNewDetailActivityModeDiff receives a
   * ServiceCenterDetialPresenter, as TeacherListActivity does.
   */
  private MembersInjector<ServiceCenterNewDetailActivityModeDiff>
      serviceCenterNewDetailActivityModeDiffMembersInjector;

  private Provider<RefundApplySuccPresenter> refundApplySuccPresenterProvider;

  private MembersInjector<RefundApplySuccActivity> refundApplySuccActivityMembersInjector;

  private Provider<LiveSubscribePresenter> liveSubscribePresenterProvider;

  private MembersInjector<LiveSubscribeActivity> liveSubscribeActivityMembersInjector;

  private Provider<MessageDetailPresenter> messageDetailPresenterProvider;

  private MembersInjector<MessageDetailActivity> messageDetailActivityMembersInjector;

  private Provider<PrivacyPresenter> privacyPresenterProvider;

  private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;

  private Provider<PaySuccessPresenter> paySuccessPresenterProvider;

  private MembersInjector<PaySuccessActivity> paySuccessActivityMembersInjector;

  /**
   * Each base injector is kept in a field so that a later screen with the same presenter type can
   * wrap it instead of building a second one. This unnumbered base is created in initialize and
   * read again in initialize2 by PayHistoryActivity's injector.
   */
  private MembersInjector<MvpActivity<PayHistoryPresenter>> mvpActivityMembersInjector;

  private MembersInjector<MvpActivity<ServiceCenterDetialPresenter>>
      mvpActivityMembersInjector1;

  private MembersInjector<MvpActivity<PYRegistPresenter>> mvpActivityMembersInjector2;

  private MembersInjector<MvpActivity<MyConcernPresenter>> mvpActivityMembersInjector3;

  private MembersInjector<MvpActivity<PYStudentInfoPresenter>> mvpActivityMembersInjector4;

  private MembersInjector<MvpActivity<UserNamePresenter>> mvpActivityMembersInjector5;

  /**
   * Shared by CouponExchangeActivity and PYCouponActivity. Both injectors are assigned in
   * initialize, and the coupon exchange one comes first.
   */
  private MembersInjector<MvpActivity<CouponPresenter>> mvpActivityMembersInjector6;

  /**
   * Shared by TargetSchoolActivity and CurrentSchoolActivity.
   */
  private MembersInjector<MvpActivity<CurrentSchoolPresenter>> mvpActivityMembersInjector7;

  private MembersInjector<MvpActivity<CrossActivityPresenter>> mvpActivityMembersInjector8;

  /**
   * Created in initialize for AreaActivity and read in initialize1 for ABCActivity. Swapping those
   * two steps would hand delegatingTo a field that is still null.
   */
  private MembersInjector<MvpActivity<AreaPresenter>> mvpActivityMembersInjector9;

  private MembersInjector<MvpActivity<PYComfirmOrderPresenter>>
      mvpActivityMembersInjector10;

  /**
   * Shared by AddressSelectActivity and AddressAddActivity.
   */
  private MembersInjector<MvpActivity<AddressPresenter>> mvpActivityMembersInjector11;

  private MembersInjector<MvpActivity<OrderPresenter>> mvpActivityMembersInjector12;

  private MembersInjector<MvpActivity<ShoppingRecommendPresenter>>
      mvpActivityMembersInjector13;

  private MembersInjector<MvpActivity<TuifeiPresenter>> mvpActivityMembersInjector14;

  private MembersInjector<MvpActivity<ClipPresenter>> mvpActivityMembersInjector15;

  private MembersInjector<MvpActivity<ContactsPresenter>> mvpActivityMembersInjector16;

  private MembersInjector<MvpActivity<DtDetailPresenter>> mvpActivityMembersInjector17;

  private MembersInjector<MvpActivity<BrowseHistoryPresenter>> mvpActivityMembersInjector18;

  private MembersInjector<MvpActivity<AllOrderPresenter>> mvpActivityMembersInjector19;

  private MembersInjector<MvpActivity<NoticePresenter>> mvpActivityMembersInjector20;

  /**
   * Created in initialize1 and read in initialize2 for MessageListActivity.
   */
  private MembersInjector<MvpActivity<MessagePresenter>> mvpActivityMembersInjector21;

  private MembersInjector<MvpActivity<ClassAppraisePresenter>> mvpActivityMembersInjector22;

  private MembersInjector<MvpActivity<MySettingPresenter>> mvpActivityMembersInjector23;

  private MembersInjector<MvpActivity<MyPermissionSettingPresenter>>
      mvpActivityMembersInjector24;

  private MembersInjector<MvpActivity<SecondClassRoomPresenter>> mvpActivityMembersInjector25;

  /**
   * Created in initialize1 and read in initialize3 for SafePolicyActivity.
   */
  private MembersInjector<MvpActivity<StartPresenter>> mvpActivityMembersInjector26;

  private MembersInjector<MvpActivity<ExChangeCodePresenter>> mvpActivityMembersInjector27;

  private MembersInjector<MvpActivity<StudentCardPresenter>> mvpActivityMembersInjector28;

  private MembersInjector<MvpActivity<StudentCommentPresenter>> mvpActivityMembersInjector29;

  private MembersInjector<MvpActivity<TeacherInfoPresenter>> mvpActivityMembersInjector30;

  private MembersInjector<MvpActivity<CheckstandPresenter>> mvpActivityMembersInjector31;

  private MembersInjector<MvpActivity<ReplyMePresenter>> mvpActivityMembersInjector32;

  private MembersInjector<MvpActivity<MineCollectionPresenter>> mvpActivityMembersInjector33;

  /**
   * Created and read within initialize2. The assignment at the TuifeiProgressActivity injector
   * must stay before PurchaseRefundDetialActivity's.
   */
  private MembersInjector<MvpActivity<TuifeiProgressPresenter>> mvpActivityMembersInjector34;

  private MembersInjector<MvpActivity<DynamicPresenter>> mvpActivityMembersInjector35;

  private MembersInjector<MvpActivity<EvaluateListPresenter>> mvpActivityMembersInjector36;

  private MembersInjector<MvpActivity<PkgPtDetailPresenter>> mvpActivityMembersInjector37;

  private MembersInjector<MvpActivity<DiscountCoursePackageListPresenter>>
      mvpActivityMembersInjector38;

  private MembersInjector<MvpActivity<ClassAndVenueAppraisePresenter>>
      mvpActivityMembersInjector39;

  private MembersInjector<MvpActivity<RegisterPresenter>> mvpActivityMembersInjector40;

  private MembersInjector<MvpActivity<SecondarySearchPresenter>> mvpActivityMembersInjector41;

  private MembersInjector<MvpActivity<PurchasePresenter>> mvpActivityMembersInjector42;

  private MembersInjector<MvpActivity<PurchaseListPresenter>> mvpActivityMembersInjector43;

  private MembersInjector<MvpActivity<TuanOrderPresenter>> mvpActivityMembersInjector44;

  private MembersInjector<MvpActivity<PurchaseOrderPresenter>> mvpActivityMembersInjector45;

  private MembersInjector<MvpActivity<ParentsModifyPresenter>> mvpActivityMembersInjector46;

  private MembersInjector<MvpActivity<AudioPlayPresenter>> mvpActivityMembersInjector47;

  private MembersInjector<MvpActivity<QRCodePresenter>> mvpActivityMembersInjector48;

  private MembersInjector<MvpActivity<MyElectronicAgreementPresenter>>
      mvpActivityMembersInjector49;

  private MembersInjector<MvpActivity<PaintPresenter>> mvpActivityMembersInjector50;

  private MembersInjector<MvpActivity<ExChangeOrderPersenter>> mvpActivityMembersInjector51;

  /**
   * Created and read within initialize3. LiveMainActivity's assignment must stay before
   * ShortVideoActivity's.
   */
  private MembersInjector<MvpActivity<LiveControlPresenter>> mvpActivityMembersInjector52;

  private MembersInjector<MvpActivity<QueryCourseListPresenter>> mvpActivityMembersInjector53;

  private MembersInjector<MvpActivity<CrossSuccessActivityPresenter>>
      mvpActivityMembersInjector54;

  private MembersInjector<MvpActivity<SystemNoticePresenter>> mvpActivityMembersInjector55;

  private MembersInjector<MvpActivity<LiveNoticePresenter>> mvpActivityMembersInjector56;

  private MembersInjector<MvpActivity<SelectScholarshipPresenter>>
      mvpActivityMembersInjector57;

  private MembersInjector<MvpActivity<ScholarshipSelectClassPresenter>>
      mvpActivityMembersInjector58;

  private MembersInjector<MvpActivity<ScholarshipRefundPresenter>>
      mvpActivityMembersInjector59;

  private MembersInjector<MvpActivity<ScholarshipRefundProgressPresenter>>
      mvpActivityMembersInjector60;

  private MembersInjector<MvpActivity<PrivacyRecommendPresenter>>
      mvpActivityMembersInjector61;

  private MembersInjector<MvpActivity<ShortVideoListPresenter>> mvpActivityMembersInjector62;

  private MembersInjector<MvpActivity<InternalTestPresenter>> mvpActivityMembersInjector63;

  private MembersInjector<MvpActivity<RefundApplySuccPresenter>>
      mvpActivityMembersInjector64;

  private MembersInjector<MvpActivity<LiveSubscribePresenter>> mvpActivityMembersInjector65;

  private MembersInjector<MvpActivity<MessageDetailPresenter>>
      mvpActivityMembersInjector66;

  private MembersInjector<MvpActivity<PrivacyPresenter>> mvpActivityMembersInjector67;

  private MembersInjector<MvpActivity<PaySuccessPresenter>> mvpActivityMembersInjector68;

  /**
   * Belongs to FullScreenMvpActivity, a separate base from MvpActivity, and so uses its own
   * FullScreenMvpActivity_MembersInjector. Only VoiceSearchActivity uses it.
   */
  private MembersInjector<FullScreenMvpActivity<VoiceSearchPresenter>>
      fullScreenMvpActivityMembersInjector;

  /**
   * Only SelectCourseDetailsActivity uses it.
   */
  private MembersInjector<FullScreenMvpActivity<SelectCourseDetailsPresenter>>
      fullScreenMvpActivityMembersInjector1;

  /**
   * The four steps must run in this order, because later steps read fields that earlier ones set.
   * Every step uses retrofitHelperProvider from initialize. initialize1 reads
   * mvpActivityMembersInjector9, initialize2 reads mvpActivityMembersInjector and
   * mvpActivityMembersInjector21, and initialize3 reads mvpActivityMembersInjector1 and
   * mvpActivityMembersInjector26.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private. Each call returns a new
   * Builder with both dependencies unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets up the two root providers that every later step depends on, then the first group of
   * presenter providers and screen injectors. The builder is read only for activityModule and for
   * the appComponent captured by the API factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ActivityModule_ProvideActivityFactory asks the module for the Activity, and ScopedProvider
    // keeps the first result. A second getActivity call therefore returns the cached object
    // without calling the module again.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // An inline Factory adapts the AppComponent's retrofitHelper() to the Provider<API> shape that
    // the presenter factories expect.
    this.retrofitHelperProvider =
        new Factory<API>() {
          // Copies the AppComponent when the factory is created, during the constructor. The
          // private constructor only receives a Builder whose build() has already rejected a null
          // appComponent, so this field is set.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public API get() {
            // Each call hits retrofitHelper() afresh. A null result becomes a NullPointerException
            // with this message, so a missing API surfaces at the moment a presenter asks for it,
            // not when the component is built.
            return Objects.requireNonNull(
                appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Presenter factories receive a no-op members injector, so nothing is injected into a
    // presenter's fields. The API provider is their only dependency from this component.
    this.payHistoryPresenterProvider =
        PayHistoryPresenter_Factory.create(MembersInjectors.<PayHistoryPresenter>noOp(), retrofitHelperProvider);

    // Creates the base MvpActivity injector inside the argument list and also stores it in
    // mvpActivityMembersInjector, so later lines can reuse it. Traced:
    // inject(PurchaseShareImgActivity) delegates to this base, which asks
    // payHistoryPresenterProvider for a presenter, whose factory may in turn ask
    // retrofitHelperProvider for the API.
    this.purchaseShareImgActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), payHistoryPresenterProvider));

    // Reuses the stored base instead of building a second MvpActivity_MembersInjector. It must
    // stay below the assignment just above, or it would wrap a null field.
    this.purchaseSuccActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector);

    this.serviceCenterDetialPresenterProvider =
        ServiceCenterDetialPresenter_Factory.create(
            MembersInjectors.<ServiceCenterDetialPresenter>noOp(), retrofitHelperProvider);

    // Stores the ServiceCenterDetialPresenter base as mvpActivityMembersInjector1. initialize3
    // depends on this line having run.
    this.teacherListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector1 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), serviceCenterDetialPresenterProvider));

    this.pYRegistPresenterProvider =
        PYRegistPresenter_Factory.create(MembersInjectors.<PYRegistPresenter>noOp(), retrofitHelperProvider);

    this.registPluginActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector2 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), pYRegistPresenterProvider));

    this.myConcernPresenterProvider =
        MyConcernPresenter_Factory.create(MembersInjectors.<MyConcernPresenter>noOp(), retrofitHelperProvider);

    // Traced: inject(MyConcernClassActivity) reaches mvpActivityMembersInjector3, which takes a
    // MyConcernPresenter from myConcernPresenterProvider and sets it on the MvpActivity part of
    // the screen.
    this.myConcernClassActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector3 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), myConcernPresenterProvider));

    this.pYStudentInfoPresenterProvider =
        PYStudentInfoPresenter_Factory.create(
            MembersInjectors.<PYStudentInfoPresenter>noOp(), retrofitHelperProvider);

    this.pYStudentInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector4 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), pYStudentInfoPresenterProvider));

    this.userNamePresenterProvider =
        UserNamePresenter_Factory.create(MembersInjectors.<UserNamePresenter>noOp(), retrofitHelperProvider);

    this.userNameActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector5 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), userNamePresenterProvider));

    this.couponPresenterProvider =
        CouponPresenter_Factory.create(MembersInjectors.<CouponPresenter>noOp(), retrofitHelperProvider);

    this.couponExchangeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector6 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), couponPresenterProvider));

    this.currentSchoolPresenterProvider =
        CurrentSchoolPresenter_Factory.create(
            MembersInjectors.<CurrentSchoolPresenter>noOp(), retrofitHelperProvider);

    this.targetSchoolActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector7 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), currentSchoolPresenterProvider));

    // Wraps mvpActivityMembersInjector7, which the TargetSchoolActivity assignment above created.
    // This line must follow it.
    this.currentSchoolActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector7);

    this.crossActivityPresenterProvider =
        CrossActivityPresenter_Factory.create(
            MembersInjectors.<CrossActivityPresenter>noOp(), retrofitHelperProvider);

    this.crossReportActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector8 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), crossActivityPresenterProvider));

    this.areaPresenterProvider =
        AreaPresenter_Factory.create(MembersInjectors.<AreaPresenter>noOp(), retrofitHelperProvider);

    // Creates mvpActivityMembersInjector9, which initialize1 later wraps for ABCActivity.
    this.areaActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector9 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), areaPresenterProvider));

    this.pYComfirmOrderPresenterProvider =
        PYComfirmOrderPresenter_Factory.create(
            MembersInjectors.<PYComfirmOrderPresenter>noOp(), retrofitHelperProvider);

    this.pYComfirmOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector10 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), pYComfirmOrderPresenterProvider));

    this.addressPresenterProvider =
        AddressPresenter_Factory.create(MembersInjectors.<AddressPresenter>noOp(), retrofitHelperProvider);

    this.addressSelectActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector11 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), addressPresenterProvider));

    // Wraps mvpActivityMembersInjector11 from the AddressSelectActivity assignment above, so both
    // address screens get an AddressPresenter.
    this.addressAddActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector11);

    this.orderPresenterProvider =
        OrderPresenter_Factory.create(MembersInjectors.<OrderPresenter>noOp(), retrofitHelperProvider);

    this.orderPayActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector12 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), orderPresenterProvider));

    this.shoppingRecommendPresenterProvider =
        ShoppingRecommendPresenter_Factory.create(
            MembersInjectors.<ShoppingRecommendPresenter>noOp(), retrofitHelperProvider);

    this.shoppingRecommendActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector13 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), shoppingRecommendPresenterProvider));

    this.tuifeiPresenterProvider =
        TuifeiPresenter_Factory.create(MembersInjectors.<TuifeiPresenter>noOp(), retrofitHelperProvider);

    this.tuifeiActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector14 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), tuifeiPresenterProvider));

    this.clipPresenterProvider =
        ClipPresenter_Factory.create(MembersInjectors.<ClipPresenter>noOp(), retrofitHelperProvider);

    this.clipActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector15 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), clipPresenterProvider));

    // Wraps mvpActivityMembersInjector6 from the CouponExchangeActivity assignment, so
    // PYCouponActivity receives a CouponPresenter without any provider of its own.
    this.pYCouponActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector6);
  }

  /**
   * Builds the second group of presenters and screens. It depends on retrofitHelperProvider and
   * mvpActivityMembersInjector9 from initialize. The mvpActivityMembersInjector21 and
   * mvpActivityMembersInjector26 it stores are read again by the next two steps.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    this.contactsPresenterProvider =
        ContactsPresenter_Factory.create(MembersInjectors.<ContactsPresenter>noOp(), retrofitHelperProvider);

    this.contactsActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector16 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), contactsPresenterProvider));

    this.dtDetailPresenterProvider =
        DtDetailPresenter_Factory.create(MembersInjectors.<DtDetailPresenter>noOp(), retrofitHelperProvider);

    this.dtDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector17 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), dtDetailPresenterProvider));

    this.browseHistoryPresenterProvider =
        BrowseHistoryPresenter_Factory.create(
            MembersInjectors.<BrowseHistoryPresenter>noOp(), retrofitHelperProvider);

    this.browseHistoryActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector18 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), browseHistoryPresenterProvider));

    this.allOrderPresenterProvider =
        AllOrderPresenter_Factory.create(MembersInjectors.<AllOrderPresenter>noOp(), retrofitHelperProvider);

    this.allOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector19 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), allOrderPresenterProvider));

    this.noticePresenterProvider =
        NoticePresenter_Factory.create(MembersInjectors.<NoticePresenter>noOp(), retrofitHelperProvider);

    this.businessNoticeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector20 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), noticePresenterProvider));

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(MembersInjectors.<MessagePresenter>noOp(), retrofitHelperProvider);

    // Stores mvpActivityMembersInjector21, which initialize2 reuses for MessageListActivity.
    this.messageInfoSettingActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector21 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), messagePresenterProvider));

    this.classAppraisePresenterProvider =
        ClassAppraisePresenter_Factory.create(
            MembersInjectors.<ClassAppraisePresenter>noOp(), retrofitHelperProvider);

    this.classAppraiseActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector22 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), classAppraisePresenterProvider));

    this.mySettingPresenterProvider =
        MySettingPresenter_Factory.create(MembersInjectors.<MySettingPresenter>noOp(), retrofitHelperProvider);

    this.mySettingActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector23 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), mySettingPresenterProvider));

    this.myPermissionSettingPresenterProvider =
        MyPermissionSettingPresenter_Factory.create(
            MembersInjectors.<MyPermissionSettingPresenter>noOp(), retrofitHelperProvider);

    this.myPermissionSettingActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector24 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), myPermissionSettingPresenterProvider));

    this.secondClassRoomPresenterProvider =
        SecondClassRoomPresenter_Factory.create(
            MembersInjectors.<SecondClassRoomPresenter>noOp(), retrofitHelperProvider);

    this.secondClassRoomActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector25 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), secondClassRoomPresenterProvider));

    this.startPresenterProvider =
        StartPresenter_Factory.create(MembersInjectors.<StartPresenter>noOp(), retrofitHelperProvider);

    // Stores mvpActivityMembersInjector26, which initialize3 reuses for SafePolicyActivity.
    this.startActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector26 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), startPresenterProvider));

    this.exChangeCodePresenterProvider =
        ExChangeCodePresenter_Factory.create(
            MembersInjectors.<ExChangeCodePresenter>noOp(), retrofitHelperProvider);

    this.exChangeCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector27 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), exChangeCodePresenterProvider));

    this.voiceSearchPresenterProvider =
        VoiceSearchPresenter_Factory.create(MembersInjectors.<VoiceSearchPresenter>noOp(), retrofitHelperProvider);

    // Uses FullScreenMvpActivity_MembersInjector in place of MvpActivity_MembersInjector. The
    // presenter lands on the FullScreenMvpActivity base, and the result is stored as
    // fullScreenMvpActivityMembersInjector.
    this.voiceSearchActivityMembersInjector =
        MembersInjectors.delegatingTo(
            fullScreenMvpActivityMembersInjector =
                FullScreenMvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), voiceSearchPresenterProvider));

    this.studentCardPresenterProvider =
        StudentCardPresenter_Factory.create(
            MembersInjectors.<StudentCardPresenter>noOp(), retrofitHelperProvider);

    this.studentCardActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector28 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), studentCardPresenterProvider));

    this.studentCommentPresenterProvider =
        StudentCommentPresenter_Factory.create(
            MembersInjectors.<StudentCommentPresenter>noOp(), retrofitHelperProvider);

    this.studentCommentActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector29 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), studentCommentPresenterProvider));

    this.teacherInfoPresenterProvider =
        TeacherInfoPresenter_Factory.create(
            MembersInjectors.<TeacherInfoPresenter>noOp(), retrofitHelperProvider);

    this.teacherDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector30 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), teacherInfoPresenterProvider));

    this.checkstandPresenterProvider =
        CheckstandPresenter_Factory.create(MembersInjectors.<CheckstandPresenter>noOp(), retrofitHelperProvider);

    this.checkstandActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector31 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), checkstandPresenterProvider));

    this.replyMePresenterProvider =
        ReplyMePresenter_Factory.create(MembersInjectors.<ReplyMePresenter>noOp(), retrofitHelperProvider);

    this.replyMeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector32 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), replyMePresenterProvider));

    this.mineCollectionPresenterProvider =
        MineCollectionPresenter_Factory.create(
            MembersInjectors.<MineCollectionPresenter>noOp(), retrofitHelperProvider);

    this.myCollectionActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector33 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), mineCollectionPresenterProvider));

    // Reads mvpActivityMembersInjector9, set in initialize. ABCActivity therefore receives an
    // AreaPresenter.
    this.aBCActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector9);
  }

  /**
   * Builds the third group. It reads mvpActivityMembersInjector from initialize and
   * mvpActivityMembersInjector21 from initialize1, and within this method it reuses
   * mvpActivityMembersInjector34.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    this.selectCourseDetailsPresenterProvider =
        SelectCourseDetailsPresenter_Factory.create(
            MembersInjectors.<SelectCourseDetailsPresenter>noOp(), retrofitHelperProvider);

    // The second full-screen chain, stored as fullScreenMvpActivityMembersInjector1 for
    // SelectCourseDetailsActivity.
    this.selectCourseDetailsActivityMembersInjector =
        MembersInjectors.delegatingTo(
            fullScreenMvpActivityMembersInjector1 =
                FullScreenMvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), selectCourseDetailsPresenterProvider));

    this.tuifeiProgressPresenterProvider =
        TuifeiProgressPresenter_Factory.create(
            MembersInjectors.<TuifeiProgressPresenter>noOp(), retrofitHelperProvider);

    // Stores mvpActivityMembersInjector34, which PurchaseRefundDetialActivity's injector wraps
    // further down this method.
    this.tuifeiProgressActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector34 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), tuifeiProgressPresenterProvider));

    this.dynamicPresenterProvider =
        DynamicPresenter_Factory.create(MembersInjectors.<DynamicPresenter>noOp(), retrofitHelperProvider);

    this.dynamicActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector35 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), dynamicPresenterProvider));

    // Wraps the unnumbered base from initialize, so PayHistoryActivity receives the same presenter
    // type as PurchaseShareImgActivity and PurchaseSuccActivity.
    this.payHistoryActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector);

    this.evaluateListPresenterProvider =
        EvaluateListPresenter_Factory.create(
            MembersInjectors.<EvaluateListPresenter>noOp(), retrofitHelperProvider);

    this.evaluateListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector36 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), evaluateListPresenterProvider));

    this.pkgPtDetailPresenterProvider =
        PkgPtDetailPresenter_Factory.create(
            MembersInjectors.<PkgPtDetailPresenter>noOp(), retrofitHelperProvider);

    this.pkgPtDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector37 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), pkgPtDetailPresenterProvider));

    this.discountCoursePackageListPresenterProvider =
        DiscountCoursePackageListPresenter_Factory.create(
            MembersInjectors.<DiscountCoursePackageListPresenter>noOp(), retrofitHelperProvider);

    this.discountCoursePackageListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector38 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    discountCoursePackageListPresenterProvider));

    this.classAndVenueAppraisePresenterProvider =
        ClassAndVenueAppraisePresenter_Factory.create(
            MembersInjectors.<ClassAndVenueAppraisePresenter>noOp(), retrofitHelperProvider);

    this.classAndVenueAppraiseActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector39 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    classAndVenueAppraisePresenterProvider));

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), retrofitHelperProvider);

    this.authenticateActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector40 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), registerPresenterProvider));

    this.secondarySearchPresenterProvider =
        SecondarySearchPresenter_Factory.create(
            MembersInjectors.<SecondarySearchPresenter>noOp(), retrofitHelperProvider);

    this.secondarySearchActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector41 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), secondarySearchPresenterProvider));

    // Wraps mvpActivityMembersInjector21 from initialize1, so MessageListActivity receives a
    // MessagePresenter.
    this.messageListActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector21);

    this.purchasePresenterProvider =
        PurchasePresenter_Factory.create(MembersInjectors.<PurchasePresenter>noOp(), retrofitHelperProvider);

    this.purchaseActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector42 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), purchasePresenterProvider));

    this.purchaseListPresenterProvider =
        PurchaseListPresenter_Factory.create(
            MembersInjectors.<PurchaseListPresenter>noOp(), retrofitHelperProvider);

    this.purchaseListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector43 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), purchaseListPresenterProvider));

    this.tuanOrderPresenterProvider =
        TuanOrderPresenter_Factory.create(MembersInjectors.<TuanOrderPresenter>noOp(), retrofitHelperProvider);

    this.tuanOrderPayListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector44 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), tuanOrderPresenterProvider));

    // Wraps mvpActivityMembersInjector34, which this method assigned above. Moving this assignment
    // before the TuifeiProgressActivity one would wrap a null field.
    this.purchaseRefundDetialActivityMembersInjector =
        MembersInjectors.delegatingTo(mvpActivityMembersInjector34);

    this.purchaseOrderPresenterProvider =
        PurchaseOrderPresenter_Factory.create(
            MembersInjectors.<PurchaseOrderPresenter>noOp(), retrofitHelperProvider);

    this.purchaseOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector45 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), purchaseOrderPresenterProvider));

    this.parentsModifyPresenterProvider =
        ParentsModifyPresenter_Factory.create(
            MembersInjectors.<ParentsModifyPresenter>noOp(), retrofitHelperProvider);

    this.parentsModifyActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector46 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), parentsModifyPresenterProvider));

    // The factory gets only the no-op members injector and no retrofitHelperProvider, so building
    // this presenter never calls the AppComponent.
    this.audioPlayPresenterProvider = AudioPlayPresenter_Factory.create(MembersInjectors.<AudioPlayPresenter>noOp());

    this.audioPlayActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector47 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), audioPlayPresenterProvider));

    this.qRCodePresenterProvider =
        QRCodePresenter_Factory.create(MembersInjectors.<QRCodePresenter>noOp(), retrofitHelperProvider);

    this.qRNewActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector48 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), qRCodePresenterProvider));

    this.myElectronicAgreementPresenterProvider =
        MyElectronicAgreementPresenter_Factory.create(
            MembersInjectors.<MyElectronicAgreementPresenter>noOp(), retrofitHelperProvider);

    this.myElectronicAgreementActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector49 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    myElectronicAgreementPresenterProvider));

    this.paintPresenterProvider =
        PaintPresenter_Factory.create(MembersInjectors.<PaintPresenter>noOp(), retrofitHelperProvider);

    this.paintActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector50 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), paintPresenterProvider));

    this.exChangeOrderPersenterProvider =
        ExChangeOrderPersenter_Factory.create(
            MembersInjectors.<ExChangeOrderPersenter>noOp(), retrofitHelperProvider);

    this.exChangeOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector51 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), exChangeOrderPersenterProvider));
  }

  /**
   * Builds the last group. It reads mvpActivityMembersInjector26 from initialize1 and
   * mvpActivityMembersInjector1 from initialize, and it stores and reuses
   * mvpActivityMembersInjector52 locally.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {

    this.liveControlPresenterProvider =
        LiveControlPresenter_Factory.create(
            MembersInjectors.<LiveControlPresenter>noOp(), retrofitHelperProvider);

    // Stores mvpActivityMembersInjector52, which ShortVideoActivity's injector wraps below.
    this.liveMainActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector52 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), liveControlPresenterProvider));

    this.queryCourseListPresenterProvider =
        QueryCourseListPresenter_Factory.create(
            MembersInjectors.<QueryCourseListPresenter>noOp(), retrofitHelperProvider);

    this.courseOtherSelectActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector53 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), queryCourseListPresenterProvider));

    this.crossSuccessActivityPresenterProvider =
        CrossSuccessActivityPresenter_Factory.create(
            MembersInjectors.<CrossSuccessActivityPresenter>noOp(), retrofitHelperProvider);

    this.crossReportSuccessActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector54 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    crossSuccessActivityPresenterProvider));

    this.systemNoticePresenterProvider =
        SystemNoticePresenter_Factory.create(
            MembersInjectors.<SystemNoticePresenter>noOp(), retrofitHelperProvider);

    this.systemNoticeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector55 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), systemNoticePresenterProvider));

    this.liveNoticePresenterProvider =
        LiveNoticePresenter_Factory.create(MembersInjectors.<LiveNoticePresenter>noOp(), retrofitHelperProvider);

    this.liveNoticeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector56 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), liveNoticePresenterProvider));

    // Like the AudioPlayPresenter provider, this factory receives no API provider.
    this.selectScholarshipPresenterProvider =
        SelectScholarshipPresenter_Factory.create(
            MembersInjectors.<SelectScholarshipPresenter>noOp());

    this.selectScholarshipActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector57 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), selectScholarshipPresenterProvider));

    // Also created without retrofitHelperProvider, so this presenter's construction does not touch
    // the AppComponent.
    this.scholarshipSelectClassPresenterProvider =
        ScholarshipSelectClassPresenter_Factory.create(
            MembersInjectors.<ScholarshipSelectClassPresenter>noOp());

    this.scholarshipSelectClassActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector58 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    scholarshipSelectClassPresenterProvider));

    this.scholarshipRefundPresenterProvider =
        ScholarshipRefundPresenter_Factory.create(
            MembersInjectors.<ScholarshipRefundPresenter>noOp(), retrofitHelperProvider);

    this.scholarshipRefundRequestActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector59 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), scholarshipRefundPresenterProvider));

    this.scholarshipRefundProgressPresenterProvider =
        ScholarshipRefundProgressPresenter_Factory.create(
            MembersInjectors.<ScholarshipRefundProgressPresenter>noOp(), retrofitHelperProvider);

    this.scholarshipRefundProgressActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector60 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    scholarshipRefundProgressPresenterProvider));

    // Wraps mvpActivityMembersInjector26 from initialize1, so SafePolicyActivity receives a
    // StartPresenter.
    this.safePolicyActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector26);

    this.privacyRecommendPresenterProvider =
        PrivacyRecommendPresenter_Factory.create(
            MembersInjectors.<PrivacyRecommendPresenter>noOp(), retrofitHelperProvider);

    this.privacyRecommendActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector61 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), privacyRecommendPresenterProvider));

    // Wraps mvpActivityMembersInjector52 stored above in this method, so ShortVideoActivity
    // receives a LiveControlPresenter. It must follow the LiveMainActivity assignment.
    this.shortVideoActivityMembersInjector = MembersInjectors.delegatingTo(mvpActivityMembersInjector52);

    this.shortVideoListPresenterProvider =
        ShortVideoListPresenter_Factory.create(
            MembersInjectors.<ShortVideoListPresenter>noOp(), retrofitHelperProvider);

    this.shortVideoListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector62 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), shortVideoListPresenterProvider));

    this.internalTestPresenterProvider =
        InternalTestPresenter_Factory.create(
            MembersInjectors.<InternalTestPresenter>noOp(), retrofitHelperProvider);

    this.internalTestActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector63 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), internalTestPresenterProvider));

    // Wraps mvpActivityMembersInjector1 from initialize, so this screen shares its presenter type
    // with TeacherListActivity.
    this.serviceCenterNewDetailActivityModeDiffMembersInjector =
        MembersInjectors.delegatingTo(mvpActivityMembersInjector1);

    this.refundApplySuccPresenterProvider =
        RefundApplySuccPresenter_Factory.create(
            MembersInjectors.<RefundApplySuccPresenter>noOp(), retrofitHelperProvider);

    this.refundApplySuccActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector64 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), refundApplySuccPresenterProvider));

    this.liveSubscribePresenterProvider =
        LiveSubscribePresenter_Factory.create(
            MembersInjectors.<LiveSubscribePresenter>noOp(), retrofitHelperProvider);

    this.liveSubscribeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector65 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), liveSubscribePresenterProvider));

    this.messageDetailPresenterProvider =
        MessageDetailPresenter_Factory.create(
            MembersInjectors.<MessageDetailPresenter>noOp(), retrofitHelperProvider);

    this.messageDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector66 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), messageDetailPresenterProvider));

    this.privacyPresenterProvider =
        PrivacyPresenter_Factory.create(MembersInjectors.<PrivacyPresenter>noOp(), retrofitHelperProvider);

    this.privacyActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector67 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), privacyPresenterProvider));

    this.paySuccessPresenterProvider =
        PaySuccessPresenter_Factory.create(MembersInjectors.<PaySuccessPresenter>noOp(), retrofitHelperProvider);

    this.paySuccessActivityMembersInjector =
        MembersInjectors.delegatingTo(
            mvpActivityMembersInjector68 =
                MvpActivity_MembersInjector.create(
                    MembersInjectors.noOp(), paySuccessPresenterProvider));
  }

  /**
   * Returns the Activity held by the ScopedProvider. The first call makes the module supply it,
   * and later calls on the same component return that object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every inject overload forwards to a field, so calling any of them before the constructor has
   * finished would find that field null. The builder only hands out finished components.
   */
  @Override
  public void inject(PurchaseShareImgActivity purchaseShareImgActivity) {
    purchaseShareImgActivityMembersInjector.injectMembers(purchaseShareImgActivity);
  }

  /**
   * Shares the base injector with PurchaseShareImgActivity and PayHistoryActivity, so this screen
   * also receives a PayHistoryPresenter.
   */
  @Override
  public void inject(PurchaseSuccActivity purchaseSuccActivity) {
    purchaseSuccActivityMembersInjector.injectMembers(purchaseSuccActivity);
  }

  @Override
  public void inject(TeacherListActivity teacherListActivity) {
    teacherListActivityMembersInjector.injectMembers(teacherListActivity);
  }

  @Override
  public void inject(RegistPluginActivity registPluginActivity) {
    registPluginActivityMembersInjector.injectMembers(registPluginActivity);
  }

  @Override
  public void inject(MyConcernClassActivity myConcernClassActivity) {
    myConcernClassActivityMembersInjector.injectMembers(myConcernClassActivity);
  }

  @Override
  public void inject(PYStudentInfoActivity pYStudentInfoActivity) {
    pYStudentInfoActivityMembersInjector.injectMembers(pYStudentInfoActivity);
  }

  @Override
  public void inject(UserNameActivity userNameActivity) {
    userNameActivityMembersInjector.injectMembers(userNameActivity);
  }

  @Override
  public void inject(CouponExchangeActivity couponExchangeActivity) {
    couponExchangeActivityMembersInjector.injectMembers(couponExchangeActivity);
  }

  /**
   * Traced: this injector delegates to mvpActivityMembersInjector7, which takes a presenter from
   * currentSchoolPresenterProvider, so TargetSchoolActivity ends up with a CurrentSchoolPresenter.
   */
  @Override
  public void inject(TargetSchoolActivity targetSchoolActivity) {
    targetSchoolActivityMembersInjector.injectMembers(targetSchoolActivity);
  }

  @Override
  public void inject(CurrentSchoolActivity currentSchoolActivity) {
    currentSchoolActivityMembersInjector.injectMembers(currentSchoolActivity);
  }

  @Override
  public void inject(CrossReportActivity crossReportActivity) {
    crossReportActivityMembersInjector.injectMembers(crossReportActivity);
  }

  @Override
  public void inject(AreaActivity areaActivity) {
    areaActivityMembersInjector.injectMembers(areaActivity);
  }

  @Override
  public void inject(PYComfirmOrderActivity pYComfirmOrderActivity) {
    pYComfirmOrderActivityMembersInjector.injectMembers(pYComfirmOrderActivity);
  }

  @Override
  public void inject(AddressSelectActivity addressSelectActivity) {
    addressSelectActivityMembersInjector.injectMembers(addressSelectActivity);
  }

  @Override
  public void inject(AddressAddActivity addressAddActivity) {
    addressAddActivityMembersInjector.injectMembers(addressAddActivity);
  }

  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  @Override
  public void inject(ShoppingRecommendActivity shoppingRecommendActivity) {
    shoppingRecommendActivityMembersInjector.injectMembers(shoppingRecommendActivity);
  }

  @Override
  public void inject(TuifeiActivity tuifeiActivity) {
    tuifeiActivityMembersInjector.injectMembers(tuifeiActivity);
  }

  @Override
  public void inject(ClipActivity clipActivity) {
    clipActivityMembersInjector.injectMembers(clipActivity);
  }

  /**
   * Traced: the pYCouponActivity injector delegates to mvpActivityMembersInjector6, then
   * couponPresenterProvider, then CouponPresenter_Factory, which may call retrofitHelperProvider.
   * A null from retrofitHelper() there surfaces here as the NullPointerException from the
   * anonymous factory.
   */
  @Override
  public void inject(PYCouponActivity pYCouponActivity) {
    pYCouponActivityMembersInjector.injectMembers(pYCouponActivity);
  }

  /**
   * No injector field exists for this fragment, and a fresh no-op injector is fetched on each
   * call. Nothing from this component is set on the fragment, and the method only completes the
   * ActivityComponent contract.
   */
  @Override
  public void inject(TeacherInfoFragment teacherInfoFragment) {
    MembersInjectors.<TeacherInfoFragment>noOp().injectMembers(teacherInfoFragment);
  }

  /**
   * Like the fragment overload, it injects nothing. ServiceCenterMapDetailActivity gets no
   * presenter from this component.
   */
  @Override
  public void inject(ServiceCenterMapDetailActivity serviceCenterMapDetailActivity) {
    MembersInjectors.<ServiceCenterMapDetailActivity>noOp().injectMembers(serviceCenterMapDetailActivity);
  }

  @Override
  public void inject(ContactsActivity contactsActivity) {
    contactsActivityMembersInjector.injectMembers(contactsActivity);
  }

  @Override
  public void inject(DtDetailActivity dtDetailActivity) {
    dtDetailActivityMembersInjector.injectMembers(dtDetailActivity);
  }

  @Override
  public void inject(BrowseHistoryActivity browseHistoryActivity) {
    browseHistoryActivityMembersInjector.injectMembers(browseHistoryActivity);
  }

  @Override
  public void inject(AllOrderActivity allOrderActivity) {
    allOrderActivityMembersInjector.injectMembers(allOrderActivity);
  }

  @Override
  public void inject(BusinessNoticeActivity businessNoticeActivity) {
    businessNoticeActivityMembersInjector.injectMembers(businessNoticeActivity);
  }

  @Override
  public void inject(MessageInfoSettingActivity messageInfoSettingActivity) {
    messageInfoSettingActivityMembersInjector.injectMembers(messageInfoSettingActivity);
  }

  @Override
  public void inject(ClassAppraiseActivity classAppraiseActivity) {
    classAppraiseActivityMembersInjector.injectMembers(classAppraiseActivity);
  }

  @Override
  public void inject(MySettingActivity mySettingActivity) {
    mySettingActivityMembersInjector.injectMembers(mySettingActivity);
  }

  @Override
  public void inject(MyPermissionSettingActivity myPermissionSettingActivity) {
    myPermissionSettingActivityMembersInjector.injectMembers(myPermissionSettingActivity);
  }

  /**
   * Injects nothing into NoticeDialogActivity. It has no presenter provider or injector field
   * here.
   */
  @Override
  public void inject(NoticeDialogActivity noticeDialogActivity) {
    MembersInjectors.<NoticeDialogActivity>noOp().injectMembers(noticeDialogActivity);
  }

  @Override
  public void inject(SecondClassRoomActivity secondClassRoomActivity) {
    secondClassRoomActivityMembersInjector.injectMembers(secondClassRoomActivity);
  }

  @Override
  public void inject(StartActivity startActivity) {
    startActivityMembersInjector.injectMembers(startActivity);
  }

  /**
   * Injects nothing into SearchCompositeActivity. It is one of the overloads that only call a
   * no-op injector.
   */
  @Override
  public void inject(SearchCompositeActivity searchCompositeActivity) {
    MembersInjectors.<SearchCompositeActivity>noOp().injectMembers(searchCompositeActivity);
  }

  @Override
  public void inject(ExChangeCodeActivity exChangeCodeActivity) {
    exChangeCodeActivityMembersInjector.injectMembers(exChangeCodeActivity);
  }

  /**
   * Goes through the FullScreenMvpActivity chain, not an MvpActivity one, so the
   * VoiceSearchPresenter is set on the full-screen base class.
   */
  @Override
  public void inject(VoiceSearchActivity voiceSearchActivity) {
    voiceSearchActivityMembersInjector.injectMembers(voiceSearchActivity);
  }

  @Override
  public void inject(StudentCardActivity studentCardActivity) {
    studentCardActivityMembersInjector.injectMembers(studentCardActivity);
  }

  @Override
  public void inject(StudentCommentActivity studentCommentActivity) {
    studentCommentActivityMembersInjector.injectMembers(studentCommentActivity);
  }

  @Override
  public void inject(TeacherDetailActivity teacherDetailActivity) {
    teacherDetailActivityMembersInjector.injectMembers(teacherDetailActivity);
  }

  @Override
  public void inject(CheckstandActivity checkstandActivity) {
    checkstandActivityMembersInjector.injectMembers(checkstandActivity);
  }

  @Override
  public void inject(ReplyMeActivity replyMeActivity) {
    replyMeActivityMembersInjector.injectMembers(replyMeActivity);
  }

  @Override
  public void inject(MyCollectionActivity myCollectionActivity) {
    myCollectionActivityMembersInjector.injectMembers(myCollectionActivity);
  }

  /**
   * Traced: the injector delegates to mvpActivityMembersInjector9, which takes an AreaPresenter
   * from areaPresenterProvider, the same path AreaActivity uses.
   */
  @Override
  public void inject(ABCActivity aBCActivity) {
    aBCActivityMembersInjector.injectMembers(aBCActivity);
  }

  /**
   * Uses fullScreenMvpActivityMembersInjector1 underneath, the other full-screen path.
   */
  @Override
  public void inject(SelectCourseDetailsActivity selectCourseDetailsActivity) {
    selectCourseDetailsActivityMembersInjector.injectMembers(selectCourseDetailsActivity);
  }

  @Override
  public void inject(TuifeiProgressActivity tuifeiProgressActivity) {
    tuifeiProgressActivityMembersInjector.injectMembers(tuifeiProgressActivity);
  }

  @Override
  public void inject(DynamicActivity dynamicActivity) {
    dynamicActivityMembersInjector.injectMembers(dynamicActivity);
  }

  /**
   * Uses the unnumbered base injector shared with the two purchase screens, so the presenter comes
   * from payHistoryPresenterProvider.
   */
  @Override
  public void inject(PayHistoryActivity payHistoryActivity) {
    payHistoryActivityMembersInjector.injectMembers(payHistoryActivity);
  }

  @Override
  public void inject(EvaluateListActivity evaluateListActivity) {
    evaluateListActivityMembersInjector.injectMembers(evaluateListActivity);
  }

  @Override
  public void inject(PkgPtDetailActivity pkgPtDetailActivity) {
    pkgPtDetailActivityMembersInjector.injectMembers(pkgPtDetailActivity);
  }

  @Override
  public void inject(DiscountCoursePackageListActivity discountCoursePackageListActivity) {
    discountCoursePackageListActivityMembersInjector.injectMembers(discountCoursePackageListActivity);
  }

  @Override
  public void inject(ClassAndVenueAppraiseActivity classAndVenueAppraiseActivity) {
    classAndVenueAppraiseActivityMembersInjector.injectMembers(classAndVenueAppraiseActivity);
  }

  @Override
  public void inject(AuthenticateActivity authenticateActivity) {
    authenticateActivityMembersInjector.injectMembers(authenticateActivity);
  }

  @Override
  public void inject(SecondarySearchActivity secondarySearchActivity) {
    secondarySearchActivityMembersInjector.injectMembers(secondarySearchActivity);
  }

  /**
   * Ends in mvpActivityMembersInjector21 and so receives a MessagePresenter, the same type as
   * MessageInfoSettingActivity.
   */
  @Override
  public void inject(MessageListActivity messageListActivity) {
    messageListActivityMembersInjector.injectMembers(messageListActivity);
  }

  @Override
  public void inject(PurchaseActivity purchaseActivity) {
    purchaseActivityMembersInjector.injectMembers(purchaseActivity);
  }

  @Override
  public void inject(PurchaseListActivity purchaseListActivity) {
    purchaseListActivityMembersInjector.injectMembers(purchaseListActivity);
  }

  @Override
  public void inject(TuanOrderPayListActivity tuanOrderPayListActivity) {
    tuanOrderPayListActivityMembersInjector.injectMembers(tuanOrderPayListActivity);
  }

  /**
   * Ends in mvpActivityMembersInjector34 and so receives a TuifeiProgressPresenter.
   */
  @Override
  public void inject(PurchaseRefundDetialActivity purchaseRefundDetialActivity) {
    purchaseRefundDetialActivityMembersInjector.injectMembers(purchaseRefundDetialActivity);
  }

  @Override
  public void inject(PurchaseOrderActivity purchaseOrderActivity) {
    purchaseOrderActivityMembersInjector.injectMembers(purchaseOrderActivity);
  }

  @Override
  public void inject(ParentsModifyActivity parentsModifyActivity) {
    parentsModifyActivityMembersInjector.injectMembers(parentsModifyActivity);
  }

  /**
   * The presenter comes from a factory built without the API provider, so this inject does not
   * reach the AppComponent's retrofitHelper().
   */
  @Override
  public void inject(AudioPlayActivity audioPlayActivity) {
    audioPlayActivityMembersInjector.injectMembers(audioPlayActivity);
  }

  @Override
  public void inject(QRNewActivity qRNewActivity) {
    qRNewActivityMembersInjector.injectMembers(qRNewActivity);
  }

  @Override
  public void inject(MyElectronicAgreementActivity myElectronicAgreementActivity) {
    myElectronicAgreementActivityMembersInjector.injectMembers(myElectronicAgreementActivity);
  }

  @Override
  public void inject(PaintActivity paintActivity) {
    paintActivityMembersInjector.injectMembers(paintActivity);
  }

  @Override
  public void inject(ExChangeOrderActivity exChangeOrderActivity) {
    exChangeOrderActivityMembersInjector.injectMembers(exChangeOrderActivity);
  }

  @Override
  public void inject(LiveMainActivity liveMainActivity) {
    liveMainActivityMembersInjector.injectMembers(liveMainActivity);
  }

  @Override
  public void inject(CourseOtherSelectActivity courseOtherSelectActivity) {
    courseOtherSelectActivityMembersInjector.injectMembers(courseOtherSelectActivity);
  }

  @Override
  public void inject(CrossReportSuccessActivity crossReportSuccessActivity) {
    crossReportSuccessActivityMembersInjector.injectMembers(crossReportSuccessActivity);
  }

  @Override
  public void inject(SystemNoticeActivity systemNoticeActivity) {
    systemNoticeActivityMembersInjector.injectMembers(systemNoticeActivity);
  }

  @Override
  public void inject(LiveNoticeActivity liveNoticeActivity) {
    liveNoticeActivityMembersInjector.injectMembers(liveNoticeActivity);
  }

  /**
   * The presenter is one of the three built without the API provider, so this path never calls
   * retrofitHelper().
   */
  @Override
  public void inject(SelectScholarshipActivity selectScholarshipActivity) {
    selectScholarshipActivityMembersInjector.injectMembers(selectScholarshipActivity);
  }

  @Override
  public void inject(ScholarshipSelectClassActivity scholarshipSelectClassActivity) {
    scholarshipSelectClassActivityMembersInjector.injectMembers(scholarshipSelectClassActivity);
  }

  @Override
  public void inject(ScholarshipRefundRequestActivity scholarshipRefundRequestActivity) {
    scholarshipRefundRequestActivityMembersInjector.injectMembers(scholarshipRefundRequestActivity);
  }

  @Override
  public void inject(ScholarshipRefundProgressActivity scholarshipRefundProgressActivity) {
    scholarshipRefundProgressActivityMembersInjector.injectMembers(scholarshipRefundProgressActivity);
  }

  /**
   * Ends in mvpActivityMembersInjector26 and so receives a StartPresenter, the same type as
   * StartActivity.
   */
  @Override
  public void inject(SafePolicyActivity safePolicyActivity) {
    safePolicyActivityMembersInjector.injectMembers(safePolicyActivity);
  }

  @Override
  public void inject(PrivacyRecommendActivity privacyRecommendActivity) {
    privacyRecommendActivityMembersInjector.injectMembers(privacyRecommendActivity);
  }

  /**
   * Ends in mvpActivityMembersInjector52 and so receives a LiveControlPresenter, the same type as
   * LiveMainActivity.
   */
  @Override
  public void inject(ShortVideoActivity shortVideoActivity) {
    shortVideoActivityMembersInjector.injectMembers(shortVideoActivity);
  }

  @Override
  public void inject(ShortVideoListActivity shortVideoListActivity) {
    shortVideoListActivityMembersInjector.injectMembers(shortVideoListActivity);
  }

  @Override
  public void inject(InternalTestActivity internalTestActivity) {
    internalTestActivityMembersInjector.injectMembers(internalTestActivity);
  }

  /**
   * Ends in mvpActivityMembersInjector1 and so receives a ServiceCenterDetialPresenter, the same
   * type as TeacherListActivity.
   */
  @Override
  public void inject(ServiceCenterNewDetailActivityModeDiff obj) {
    serviceCenterNewDetailActivityModeDiffMembersInjector.injectMembers(obj);
  }

  @Override
  public void inject(RefundApplySuccActivity refundApplySuccActivity) {
    refundApplySuccActivityMembersInjector.injectMembers(refundApplySuccActivity);
  }

  @Override
  public void inject(LiveSubscribeActivity liveSubscribeActivity) {
    liveSubscribeActivityMembersInjector.injectMembers(liveSubscribeActivity);
  }

  @Override
  public void inject(MessageDetailActivity messageDetailActivity) {
    messageDetailActivityMembersInjector.injectMembers(messageDetailActivity);
  }

  @Override
  public void inject(PrivacyActivity privacyActivity) {
    privacyActivityMembersInjector.injectMembers(privacyActivity);
  }

  @Override
  public void inject(PaySuccessActivity paySuccessActivity) {
    paySuccessActivityMembersInjector.injectMembers(paySuccessActivity);
  }

  /**
   * Collects the two required dependencies before any provider exists. Setters can be called in
   * any order and repeated, and the last value wins. Each build() creates a separate component
   * with its own scoped Activity cache.
   */
  public static final class Builder {
    /**
     * Read only once, in initialize, where it is passed to ActivityModule_ProvideActivityFactory.
     */
    private ActivityModule activityModule;

    /**
     * Read once, when the inline API factory copies it. Changing the Builder afterwards does not
     * affect a component already built.
     */
    private AppComponent appComponent;

    /**
     * Private so that builder() is the only entry point.
     */
    private Builder() {}

    /**
     * Checks both dependencies before running the constructor, so a component is never created
     * with a missing module or AppComponent. A missing one fails here with IllegalStateException,
     * not later with a null field.
     */
    public ActivityComponent build() {
      // An ActivityModule is required because the scoped Activity provider reads from it.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // An AppComponent is required because every presenter factory that takes the API provider
      // would otherwise reach a null component.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Passes the Builder itself to the constructor, which reads its fields during the four
      // initialize steps.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with a NullPointerException naming the argument, so build() can only
      // fail because a setter was never called.
      this.activityModule = Objects.requireNonNull(activityModule, "activityModule");
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null here too, so the appComponent field is either unset or non-null, and build()
      // checks only for unset.
      this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
      return this;
    }
  }
}
