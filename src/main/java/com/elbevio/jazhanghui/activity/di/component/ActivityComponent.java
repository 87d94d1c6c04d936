/*
 * Declares the activity-scoped Dagger component that fills @Inject members of the screens listed
 * below. Dagger builds it from ActivityModule and from the AppComponent given as a dependency.
 * Only bindings that AppComponent exposes through provision methods can be used here;
 * DaggerAppComponent shows three: Application, API and OkHttpClient. Objects with an
 * @ActivityScope binding are created once per component instance, so each component gets its own
 * set of them. Adding a screen means adding an inject overload here with its concrete class.
 */
package com.elbevio.jazhanghui.activity.di.component;

import android.app.Activity;

import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.di.module.ActivityModule;
import com.elbevio.jazhanghui.activity.di.scope.ActivityScope;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ShoppingRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.CourseOtherSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveSubscribeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListActivity;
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
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ScholarshipRefundProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterNewDetailActivityModeDiff;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListActivity;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.ScholarshipRefundRequestActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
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
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity;

import dagger.Component;

/**
 * Describe:注入管理器
 * 统一在这个类中编写需要注入的类
 */
@ActivityScope
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Provision method: Dagger must find an Activity binding in ActivityModule or the dependency,
     * or the component fails to compile.
     */
    Activity getActivity();

    void inject(RegistPluginActivity object);

    /**
     * Overloads are resolved by the static type at the call site. A screen must call inject with
     * its own class as the argument type, for example inject(this) inside that activity, for its
     * overload to be chosen.
     */
    void inject(AudioPlayActivity object);

    void inject(ScholarshipSelectClassActivity object);

    void inject(SelectScholarshipActivity object);

    void inject(ShoppingRecommendActivity object);

    void inject(PaintActivity object);

    void inject(StudentCommentActivity object);

    void inject(CourseOtherSelectActivity object);

    void inject(DiscountCoursePackageListActivity object);

    void inject(PkgPtDetailActivity object);

    void inject(DtDetailActivity object);

    void inject(LiveMainActivity object);

    void inject(LiveNoticeActivity object);

    void inject(LiveSubscribeActivity object);

    void inject(ShortVideoActivity object);

    void inject(ShortVideoListActivity object);

    void inject(AuthenticateActivity object);

    /**
     * The order of these overloads has no effect on injection; Dagger generates a separate members
     * injector for each class.
     */
    void inject(AllOrderActivity object);

    void inject(BrowseHistoryActivity object);

    void inject(BusinessNoticeActivity object);

    void inject(ContactsActivity object);

    void inject(MessageDetailActivity object);

    void inject(MessageInfoSettingActivity object);

    void inject(NoticeDialogActivity object);

    void inject(ReplyMeActivity object);

    void inject(SystemNoticeActivity object);

    void inject(ClassAndVenueAppraiseActivity object);

    void inject(ClassAppraiseActivity object);

    void inject(DynamicActivity object);

    void inject(MyCollectionActivity object);

    /**
     * Injection writes fields and does nothing with the screen's lifecycle. Calling it again on
     * the same screen overwrites the fields with new instances from unscoped bindings, or the same
     * instances from scoped ones.
     */
    void inject(CheckstandActivity object);

    void inject(MyElectronicAgreementActivity object);

    void inject(OrderPayActivity object);

    void inject(PYComfirmOrderActivity object);

    void inject(PayHistoryActivity object);

    void inject(PaySuccessActivity object);

    void inject(PurchaseShareImgActivity object);

    void inject(PurchaseSuccActivity object);

    void inject(RefundApplySuccActivity object);

    void inject(ExChangeOrderActivity object);

    void inject(PurchaseActivity object);

    void inject(PurchaseListActivity object);

    void inject(PurchaseOrderActivity object);

    void inject(PurchaseRefundDetialActivity object);

    void inject(ScholarshipRefundProgressActivity object);

    void inject(TuanOrderPayListActivity object);

    void inject(SecondClassRoomActivity object);

    void inject(ExChangeCodeActivity object);

    void inject(SearchCompositeActivity object);

    void inject(SecondarySearchActivity object);

    void inject(SelectCourseDetailsActivity object);

    void inject(VoiceSearchActivity object);

    void inject(EvaluateListActivity object);

    void inject(ServiceCenterMapDetailActivity object);

    void inject(ServiceCenterNewDetailActivityModeDiff object);

    void inject(TeacherListActivity object);

    /**
     * Screens shown before setup finishes must still have a built component before inject is
     * called. The dependency AppComponent must therefore already exist.
     */
    void inject(SafePolicyActivity object);

    void inject(StartActivity object);

    void inject(ScholarshipRefundRequestActivity object);

    void inject(TuifeiActivity object);

    void inject(TuifeiProgressActivity object);

    /**
     * Overloads here take activity classes except TeacherInfoFragment below. Each still resolves
     * the same activity-scoped bindings as the activities.
     */
    void inject(ABCActivity object);

    void inject(AddressAddActivity object);

    void inject(AddressSelectActivity object);

    void inject(AreaActivity object);

    void inject(ClipActivity object);

    void inject(CouponExchangeActivity object);

    void inject(CurrentSchoolActivity object);

    void inject(InternalTestActivity object);

    void inject(MessageListActivity object);

    void inject(MyConcernClassActivity object);

    void inject(MyPermissionSettingActivity object);

    void inject(MySettingActivity object);

    void inject(PYCouponActivity object);

    void inject(PYStudentInfoActivity object);

    void inject(ParentsModifyActivity object);

    void inject(PrivacyActivity object);

    void inject(PrivacyRecommendActivity object);

    void inject(QRNewActivity object);

    void inject(StudentCardActivity object);

    void inject(TargetSchoolActivity object);

    void inject(TeacherDetailActivity object);

    void inject(UserNameActivity object);

    /**
     * This fragment shares the component of whatever created it. The Activity returned by
     * getActivity is that component's Activity binding, not necessarily the fragment's host.
     */
    void inject(TeacherInfoFragment object);

    void inject(CrossReportActivity object);

    /**
     * Removing an overload here makes any call site that passes that class fail to compile, unless
     * another overload accepts a supertype. In that case the class's own fields stop being filled.
     */
    void inject(CrossReportSuccessActivity object);
}
