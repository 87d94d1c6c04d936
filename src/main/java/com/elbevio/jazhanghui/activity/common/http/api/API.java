/*
 * Declares the remote calls the app makes. By their model types they cover users and students,
 * messages and cards, course search and detail, orders, payment, refunds, live rooms and practice
 * tasks. Each method takes its request inputs as arguments and returns an RxJava stream whose item
 * is the decoded reply, most often BaseResponse parameterised by a model class. Only a few
 * parameters carry Retrofit annotations: @Query values go into the URL query string and @Body
 * objects are serialised as the request body. The interface holds no state; its one field is a
 * constant. Several names are overloaded, and some overloads return different models, so the
 * argument list a caller writes decides which reply type it gets.
 */
package com.elbevio.jazhanghui.activity.common.http.api;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.message.model.CardGroup;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.model.ContentCommendBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.garrora.xes.xeslogin.model.ReadSchoolBean;
import com.garrora.xes.xeslogin.model.RegisterBean;
import com.garrora.xes.xeslogin.model.SetPushNoticeEnable;
import com.garrora.xes.xeslogin.model.Token;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.business.abstraction.feedback.EvaluationGuidanceInfo;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.download.model.ResourceUpdate;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.NewSaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RequestShoppingCarBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.common.model.SentryConfigBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.ZhuanbanResultBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MsgCodeMode;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYTermConditionDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.RegisterParamForEvaluate;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ZhuanbanListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.BussinessIdToSubjectIdRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassShareRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassShareResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateRequest;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassStateResponse;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseBalseListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseVideoPreposeBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiscountCourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgClassOutlineBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartSquareResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Answer.AnswerRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.DtDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.KnowRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.OssConfigModel;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Question;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveConfigBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveEntranceResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveLuckyDrawRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRemainRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean;
import com.elbevio.jazhanghui.activity.mvp.login.model.GradeNewBean;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.elbevio.jazhanghui.activity.mvp.login.model.ParentInfoResultBean;
import com.elbevio.jazhanghui.activity.mvp.message.model.AddSticky;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.message.model.Contacts;
import com.elbevio.jazhanghui.activity.mvp.message.model.ReplayMineBean;
import com.elbevio.jazhanghui.activity.mvp.message.model.StickyConversation;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AntiCrawl;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.BannerBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.ClassEntranceResponseData;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.DataReportReq;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EntranceAssessment;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationUrl;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeEntranceBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomePageBaleRecomend;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeTabsBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.LearningMaterialPackList;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.NavigationResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.OpenClassResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.OpenCourseResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.QuitTokenParams;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.UnreadImportentMessage;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueAppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueServiceModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.AliPayStateBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.ContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.CouponBannerBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.CouponReleaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.CourseWelfareBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.FutureModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.GetContractListRequestBean;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderAutoCancelBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderCancle;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderPayStay;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PaidClassFilterModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannelListBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PermissionsSwitchRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryPaymentType;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccReqBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccRespBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.ScholarshipResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponRelease;
import com.elbevio.jazhanghui.activity.mvp.order.model.SendCouponReleaseResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.WechatOfficialAccountInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ActivityListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.OrderTokenBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ScholarshipRefundProgressInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubjectBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitPurchaseOrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseStyleBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FirstRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseQueryBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseRespsonBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewSubjectBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.PeiYouGradeItem;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.RequestCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchSuggestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsRequest;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOfflineDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeListBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.TouristSafeBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.VoiceTransferResponse;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.FilterResult;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherItemBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.start.model.DefaultGrade;
import com.elbevio.jazhanghui.activity.mvp.start.model.SplashAd;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.QueryQuenBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderResponseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.LoopRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundLoopResponse;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipLoopResultBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipSubmitResultBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.SubmitRefund;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.SelectGroupBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.VersionDisplayBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddStudentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PointAndAgioBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressAdd;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressCheckBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressDelete;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Area;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AuditStatus;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarAuditStatusBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CertificateUserCountBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ClassLivingBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ConcernClassBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CountBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageWhiteListBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.NewStudentInfoBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetailParam;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionListBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Points;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PreselectRemindBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacyListGroupBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.QRcodeBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.SchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.StudentUnreadMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnReadCountForMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterBubbleContentBean;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.update.model.StrateyBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportParentBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ModuleTurnInBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.QueryKeyResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ResultBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadCollectionBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush.SubmitPracticeBrushTurnResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.GetPracticeDetailListResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.NextTaskResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.PracticeTaskResultBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface API {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant of
     * 0. Callers that compare against it have the literal inlined when they are compiled, so
     * changing the value needs those callers rebuilt as well.
     */
    int HTTP_SUCESS_CODE = 0;

    /**
     * 获取客户端IP
     */
    Flowable<BaseResponse<String>> getClientIp();

    /**
     * 请求埋点配置
     */
    Flowable<BaseResponse<SentryConfigBean>> getSentryConfig(@Query("platform") String platform,
                                               @Query("version") String version, @Query("areaCode") String areaCode,
                                               @Query("uid") String uid);

    /**
     * Declared with a raw BaseResponse, so the compiler gives no type to any payload; a caller
     * that reads the data must cast it. The other raw-typed methods in this interface work the
     * same way.
     */
    Flowable<BaseResponse> register(RegisterBean registerBean);

    /**
     * The request and the reply share the GuestBean class, so a field added for one direction also
     * appears on the other.
     */
    Flowable<BaseResponse<GuestBean>> sycGuest(GuestBean guestBean);

    /**
     * Replies with the same GuestBean type as sycGuest, so one handler can take the result of
     * either call.
     */
    Flowable<BaseResponse<GuestBean>> getGuestInfo(TouristSafeBean touristSafeBean);

    Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getScholarshipData(ScholarshipRequestBean requestBean);


    //获取区域信息
    Flowable<BaseResponse<ArrayList<Area>>> getAreaInfo(int parentId);

    /**
     * The reply is a concrete ArrayList rather than a List, so callers can use ArrayList-only
     * methods on it without copying.
     */
    Flowable<BaseResponse<ArrayList<LoopRefundBean>>> loopRefundQueue(String orderId);

    Flowable<BaseResponse<JsonObject>> getCustomServiceSwitch(@Query("pageId") String pageId);

    Flowable<BaseResponse<ContentCommendBean>> getContentCommend(String pageId);

    /**
     * app升级
     */
    Flowable<BaseResponse<AppVersionModel>> getAppVersion(String channel);

    /**
     * Raw reply, so only the envelope is usable without casts. The two String ids are adjacent, so
     * swapping them still compiles.
     */
    Flowable<BaseResponse> requestPopupClick(String popupId, String uid);
    /**
     * pageId and areaCode are both Strings, so the compiler does not catch an argument-order
     * mistake.
     */
    Flowable<BaseResponse<HomeActivityInfo>> requestHomeActivityInfo(String pageId,
                                                                     String areaCode);

    /**
     * Takes a separate String-to-String map next to the report object; the map is passed as a
     * whole, and its keys are set by the caller.
     */
    Flowable<BaseResponse> uploadReportData(Map<String, String> headers, DataReportReq dataReportReq);

    /**
     * Takes the same AddStudentBean as addStudent, but replies with UserBean instead of
     * NewStudentInfoBean, so the two are not interchangeable for callers.
     */
    Flowable<BaseResponse<UserBean>> addHaveStudent(AddStudentBean addStudentBean);

    /**
     * Replies with AppVersionModel, the same model as getAppVersion, although its only input is a
     * version id.
     */
    Flowable<BaseResponse<AppVersionModel>> addDownloadCount(String vid);

    // 下载资源包
    Flowable<BaseResponse<List<ResourceUpdate>>> batchDown(Map<String, Object> params);

    // 下载单个资源包
    Flowable<BaseResponse<ResourceUpdate>> download(Map<String, String> params);

    //获取校后动态
    Flowable<BaseResponse<List<FeedInfo>>> getFeedInfos(Map<String, String> headers,
                                                        String pageId,
                                                        String cursor,
                                                        String count);
    /**
     * Takes a caller-supplied map next to NimTokenReq and replies with NimTokenResult; the request
     * and reply models come from different packages.
     */
    Flowable<BaseResponse<NimTokenResult>> getOldToken(Map<String, String> headers,
                                                       NimTokenReq tokenReq);

    //学校提醒
    Flowable<BaseResponse<String>> getSchoolReminder(String schoolId);

    //获取卡片列表
    Flowable<BaseResponse<Cards>> getCardData(Map<String, String> headers,
                                              String pageId,
                                              int maxPage,
                                              int pageSize,
                                              String group);

    /**
     * The data is a boxed Boolean; unboxing it into a boolean throws NullPointerException if it is
     * null.
     */
    Flowable<BaseResponse<Boolean>> deleteCollections(Map<String, String> headers,
                                                               Map<String, String> params);

    /**
     * Both arguments are String maps; their keys are chosen by the caller and not checked by the
     * type.
     */
    Flowable<BaseResponse<CommentBean.DataEntity>> comment(Map<String, String> headers,
                                              Map<String, String> ids);


    /**
     * Takes a single map with no separate headers map, unlike upLoadCollection and
     * deleteCollections.
     */
    Flowable<BaseResponse<List<CollectionBean.DataEntity>>> getCollectionList(Map<String, String> categoryList);

    //获取回复列表
    Flowable<BaseResponse<List<ReplayMineBean.DataEntity>>> getReplayList(Map<String, String> param);

    /**
     * Same two-map shape as deleteCollections, but the payload is a typed DataEntity instead of a
     * Boolean.
     */
    Flowable<BaseResponse<UpLoadCollectionBean.DataEntity>> upLoadCollection(
            Map<String, String> headers,
            Map<String, String> params);

    //删除回复
    Flowable<BaseResponse<Boolean>> deleteReplay
            (Map<String, String> params);

    /**
     * This call and the add and delete calls that follow all reply with StickyConversation, so one
     * consumer can handle the result of a query, an add or a delete.
     */
    Flowable<BaseResponse<StickyConversation>> stickyConversation(String sessionId);

    /**
     * Adding needs both the session id and an AddSticky body; sessionId alone is what the query
     * variant takes.
     */
    Flowable<BaseResponse<StickyConversation>> addStickyConversation(Map<String, String> headers,
                                                                     String sessionId,
                                                                     AddSticky addSticky);

    /**
     * Takes two String ids next to each other, so passing stickySessionId as sessionId still
     * compiles.
     */
    Flowable<BaseResponse<StickyConversation>> deleteStickyConversation(Map<String, String> headers,
                                                                        String sessionId,
                                                                        String stickySessionId);

    // 获取未读数
    Flowable<BaseResponse<UnReadCountForMsgBean>> getReportUnReadCount();

    // 是否有未读的 会话
    Flowable<BaseResponse<List<StudentUnreadMsgBean>>> getUnreadMsg(Map<String,String> params);

    // 清除未读
    Flowable<BaseResponse<String>> clearUnReadCount(@Body Map<String,String> ids);

    //获取校后动态文章
    Flowable<BaseResponse<List<FeedInfo>>> getHeadArticle(Map<String, String> headers,
                                                          Map<String, String> param);

    //首页banner
    Flowable<BaseResponse<List<BannerBean>>> getBanner(Map<String, String> headers,
                                                       String cityId,
                                                       String classId,
                                                       String paperId,
                                                       String permission);

    /**
     * Has no inputs, so the reply depends only on whatever context the caller's client attaches.
     */
    Flowable<BaseResponse<PermissionListBean>> getPermissionList();

    /**
     * Replies with CardNotices, the same model as getUnreadImportDialogMessage and sendAction, so
     * their results share one parsing path.
     */
    Flowable<BaseResponse<CardNotices>>  getAppraiseCardData(Map<String, String> headers,
                                              String pageId,
                                              String permission);

    //未读消息文字
    Flowable<BaseResponse<CardNotices>> getUnreadImportDialogMessage(Map<String, String> headers,
                                                                     String pageId);

    //未读消息数字
    Flowable<BaseResponse<UnreadImportentMessage>> getUnreadMessage(Map<String, String> headers,
                                                                    String pageId);

    //卡片动作发送
    Flowable<BaseResponse<CardNotices>> sendAction(Map<String, String> headers,
                                                                  String pageId,
                                                                  String cardType,
                                                                  CardNotices.Actions action);

    /**
     * grade is passed as a String here, while other methods take a grade as an int.
     */
    Flowable<BaseResponse<AppraiseTagInfoBean>> getAppraiseTag(Map<String, String> headers,
                                                                String subjectId,
                                                                String grade);
    /**
     * enabled is a primitive boolean, so a value must always be given; there is no null meaning
     * "unchanged".
     */
    Flowable<BaseResponse<SetPushNoticeEnable>> setPushEnable(Map<String, String> headers,
                                                     String pageId,
                                                     boolean enabled);

    /**
     * Needs the headers map as well as pageId; the plain getStudentInfo takes only an openId and
     * returns the same UserBean type.
     */
    Flowable<BaseResponse<UserBean>> getUserInfo(Map<String, String> headers, String pageId);

    /**
     * Returns a list of RecommendationDataBean; getRecommendationTopData takes the same two
     * Strings and returns one element of that type.
     */
    Flowable<BaseResponse<List<RecommendationDataBean>>> getRecommendationData(
                                                                String pageId,
                                                                String permission);

    /**
     * Has no arguments and returns a list of StrateyBean.
     */
    Flowable<BaseResponse<List<StrateyBean>>> getABtest();

    //获取第一条首页列表数据
    Flowable<BaseResponse<RecommendationDataBean>> getRecommendationTopData(String pageId,
                                                                            String permission);
    //获取用户测试版卡片的显示
    Flowable<BaseResponse<VersionDisplayBean>> betaVersionDisplay();

    /**
     * Sends and receives SelectGroupBean, so the reply can be stored where the request object was
     * held.
     */
    Flowable<BaseResponse<SelectGroupBean>> betaVersionSelect(SelectGroupBean groupBean);

    /**
     * Replies with the same UnBindeBean as changeStudent, so both results can go through one
     * handler.
     */
    Flowable<BaseResponse<UnBindeBean>> unbindStudent(String studentId,
                                              String pageId);

    /**
     * Takes only pageId, with no student id, unlike unbindStudent.
     */
    Flowable<BaseResponse<UnBindeBean>> changeStudent(String pageId);

    /**
     * The CurrentSchoolBean returned here is the type changeTargetSchool takes, so a caller can
     * edit this result and send it back.
     */
    Flowable<BaseResponse<CurrentSchoolBean>> currentSchool();

    //更改班级
    Flowable<BaseResponse<ZhuanbanResultBean>> tozhuanban(String pageId,
                                                          String classId,
                                                          String ticket,
                                                          String reason);
    //获取转班队列
    Flowable<BaseResponse<QueryQuenBean>> queryZhuanbanQueue(String pageId,
                                                             String classId);
    //学生报名
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaoming(String classId,
                                                            int swapType,
                                                            String pageId,
                                                            String applyFrom,
                                                            String subjectId);
    /**
     * Its third argument is an int grade, whereas tobaoming's second argument is an int swapType;
     * both reply with ClassinfoZhuanbanBean.
     */
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaomingOMO(String classId,
                                                                         String subjectId,
                                                                         int grade);
    /**
     * Needs only classId; this and the other two enrolment calls share the same reply type as the
     * queryBaomingQueue family.
     */
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaomingSecondClass(String classId);
    //删除报名申请队列
    Flowable<BaseResponse> cancelBaoming(String queueId);

    /**
     * Takes a single String map whose keys are chosen by the caller; the reply is an EvauationUrl
     * model.
     */
    Flowable<BaseResponse<EvauationUrl>> getEvaluationUrl(Map<String, String> params);

    /**
     * Has no inputs and replies with InviteNewBean, a model from the classroom package.
     */
    Flowable<BaseResponse<InviteNewBean>> inviteNew();

    /**
     * The reply is a list; an empty list and a null payload are separate cases for callers.
     */
    Flowable<BaseResponse<List<SplashAd>>> requestCacheSplashAds();

    /**
     * page is a primitive int, so it cannot be left unset; three String ids come before it in a
     * fixed order.
     */
    Flowable<BaseResponse<EvaluateBean>> getEvaluateList(String teacherId, String activityId,  String userId, int page);


    /**
     * The request is one bean and the reply is a list of CartYouhuiBean.
     */
    Flowable<BaseResponse<List<CartYouhuiBean>>> getShoppingCart(RequestShoppingCarBean requestShoppingCarBean);

    /**
     * Raw reply; only the mobile string is sent.
     */
    Flowable<BaseResponse> getCode(String mobile);

    /**
     * Raw reply; takes the same CellphoneBean as getCellphoneCode.
     */
    Flowable<BaseResponse> checkCode(CellphoneBean cellphoneBean);

    /**
     * Exchanges a Token model for UserBean, the same user model that getUserInfo and
     * getStudentInfo return.
     */
    Flowable<BaseResponse<UserBean>> login(Token token);

    /**
     * 登出
     */
    Flowable<BaseResponse> loginOut(String uid);

    /**
     * 获取验证码
     */
    Flowable<BaseResponse> getCellphoneCode(CellphoneBean cellphoneBean);

    /**
     * 获取二维码
     */
    Flowable<BaseResponse<QRcodeBean>> getQrcode(String userId);

    /**
     * Takes no user id, unlike getQrcode, yet returns the same QRcodeBean type.
     */
    Flowable<BaseResponse<QRcodeBean>> getQrNewCode();

    /**
     * getGradeInfoList, getGradeList and getGradeListNew all take only termId but return three
     * different grade models; pick the one whose model the screen expects.
     */
    Flowable<BaseResponse<List<PeiYouGradeItem>>> getGradeInfoList(String termId);

    /**
     * Returns a list of GradeBean from the login model package.
     */
    Flowable<BaseResponse<List<GradeBean>>> getGradeList(String termId);

    //获取积分
    Flowable<BaseResponse<Points>> getStudentPonits();

    //获取积分和折扣（我的页的积分与优惠）
    Flowable<BaseResponse<PointAndAgioBean>> getPointAndAgio();

    //获取目标学校
    Flowable<BaseResponse<List<SchoolBean>>> getTargetSchoolList(String areaCode,
                                                                 String schoolName);

    /**
     * Raw reply; its input type matches the result of currentSchool.
     */
    Flowable<BaseResponse> changeTargetSchool(CurrentSchoolBean currentSchoolBean);

    /**
     * isDirect is a primitive boolean and must always be given; the three Strings around it are in
     * a fixed order.
     */
    Flowable<BaseResponse<TeacherInfo>> getTeacherInfo(String teacherId,
                                                             boolean isDirect,
                                                             String classId,
                                                             String pageId);

    /**
     * Returns NavigationResponse items, a different model from the two getSubject overloads.
     */
    Flowable<BaseResponse<List<NavigationResponse>>> getSubjectNew(String termId,
                                                                 String grade);

    /**
     * Raw reply with no inputs, so whatever value it carries comes as an untyped payload.
     */
    Flowable<BaseResponse> getMyYuxuanNumber();

    /**
     * Same input and reply types as getHomegetNavigationSubject; they are separate declarations.
     */
    Flowable<BaseResponse<List<PackageSubjectResponse>>> getSubjectByTerm(BussinessIdToSubjectIdRequestBean requestBean);

    /**
     * Overloaded with the two-argument getSubject below. Java picks by argument count:
     * getSubject(t) yields SubjectBean items and getSubject(t, g) yields NewSubjectBean items.
     */
    Flowable<BaseResponse<List<SubjectBean>>> getSubject(String termId);

    /**
     * The two-argument overload; adding or dropping grade changes the reply type, not only the
     * filter.
     */
    Flowable<BaseResponse<List<NewSubjectBean>>> getSubject(String termId,
                                                            String grade);

    /**
     * Its request and reply types match getSubjectByTerm.
     */
    Flowable<BaseResponse<List<PackageSubjectResponse>>> getHomegetNavigationSubject(
            BussinessIdToSubjectIdRequestBean requestBean);

    /**
     * RequestCourseLocationBean is the input for this method and the next three; each returns a
     * different model or shape, so reusing one request object for all four is type-correct.
     */
    Flowable<BaseResponse<List<SelectCourseLocationBean>>> queryServiceCenterList(RequestCourseLocationBean requestBean);

    /**
     * Replies with the offline-details model, while onlineCourseList and getCourseHeadDetail reply
     * with SelectCourseDetailsBean.
     */
    Flowable<BaseResponse<SelectCourseOfflineDetailsBean>> getCourseList(RequestCourseLocationBean requestBean);

    /**
     * Same input and reply types as getCourseHeadDetail.
     */
    Flowable<BaseResponse<SelectCourseDetailsBean>> onlineCourseList(RequestCourseLocationBean requestBean);

    /**
     * Same signature shape as onlineCourseList; only the method chosen separates the two calls.
     */
    Flowable<BaseResponse<SelectCourseDetailsBean>> getCourseHeadDetail(RequestCourseLocationBean requestBean);

    /**
     * A single query bean in, a single response bean out.
     */
    Flowable<BaseResponse<NewChooseSelectCourseRespsonBean>> chooseSelectCourseQuery(NewChooseSelectCourseQueryBean requestBean);
    //首页热门推荐
    Flowable<BaseResponse<List<HomePageBaleRecomend>>> getHomeBaleRecomend();


    /**
     * Nine positional parameters, seven of them Strings, so swapping gradeName and termCode, or
     * tab and label, still compiles. classList is a List, so an empty list and null are separate
     * inputs.
     */
    Flowable<BaseResponse<CourseBalseListBean>> getCourseBaleList(String subjectId, String gradeName,
                                                                  String termCode, int page,
                                                                  int pageSize, List<String> classList,
                                                                  String tab, String label,
                                                                  String filterStr);

    /**
     * Takes the same SecondRequestBean as secondFilter, so one built request can drive both calls.
     */
    Flowable<BaseResponse<NewCourseDataBean>> getCourseData(SecondRequestBean requestBean);

    /**
     * Has no inputs; the reply is a list of CityParentBean.
     */
    Flowable<BaseResponse<List<CityParentBean>>> getNewCity();

    /**
     * Raw reply; cityId is the only input.
     */
    Flowable<BaseResponse> getChangeCity(String cityId);

    Flowable<BaseResponse<List<String>>> getHotWords(@Body SearchRequestBean requestBean);

    /**
     * The only method that returns an Observable instead of a Flowable. Observable has no
     * backpressure, so merging it with the Flowable calls needs toFlowable with a chosen
     * BackpressureStrategy.
     */
    Observable<BaseResponse<SugCompositeListBean>> searchSuggest(SearchSuggestBean requestBean);
    /**
     * Uses the same SearchRequestBean body as getHotWords and returns SearchResultChildBean.
     */
    Flowable<BaseResponse<SearchResultChildBean>> secondarySearch(@Body SearchRequestBean requestBean);

    /**
     * Its FirstRequestBean input is a different model from secondFilter's SecondRequestBean.
     */
    Flowable<BaseResponse<CourseStyleBean>> firstFilter(FirstRequestBean requestBean);
    /**
     * Shares its input type with getCourseData.
     */
    Flowable<BaseResponse<CourseFilterBean>> secondFilter(SecondRequestBean requestBean);

    /**
     * Returns a list of condition groups for one request bean.
     */
    Flowable<BaseResponse<List<SecondarySearchConditionsResponse>>> secondarySearchConditions(SecondarySearchConditionsRequest requestBean);

    /**
     * Raw reply; takes a caller-built map next to getAntiCrawlCode, which takes no arguments.
     */
    Flowable<BaseResponse> checkAntiCrawlCode(Map<String, String> paramsSearch);

    /**
     * Returns an AntiCrawl model and has no inputs.
     */
    Flowable<BaseResponse<AntiCrawl>> getAntiCrawlCode();

    /**
     * Two adjacent Strings, targetClassId then uid, so their order is not checked by the compiler.
     */
    Flowable<BaseResponse<List<XubaoBean>>> xubao(String targetClassId,
                                               String uid);

    /**
     * Returns a list of Question for one DtDetailRequest.
     */
    Flowable<BaseResponse<List<Question>>> getDtDetail(DtDetailRequest requestBean);

    /**
     * Four-String overload of submitAnswer that returns SubmitPracticeBrushTurnResponse. The
     * two-String overload returns PracticeTaskResultBean, so the argument count picks both the
     * call and the reply type.
     */
    Flowable<BaseResponse<SubmitPracticeBrushTurnResponse>> submitAnswer(String taskId, String classId,
                                                                         String studentId, String answers);

    /**
     * The reply is an ArrayList of GradeNewBean, unlike the List replies of the other grade calls.
     */
    Flowable<BaseResponse<ArrayList<GradeNewBean>>> getGradeListNew(String termId);

    /**
     * Has no inputs; returns a list of AreaBean, a different model from the Area list of
     * getAreaInfo.
     */
    Flowable<BaseResponse<List<AreaBean>>> queryArea();

    /**
     * Raw reply; the whole ChangeUserInfoBean is the only input.
     */
    Flowable<BaseResponse> changeUserNameAndGrade(ChangeUserInfoBean grade);

    /**
     * Replies with NewStudentInfoBean, unlike addHaveStudent, which takes the same input.
     */
    Flowable<BaseResponse<NewStudentInfoBean>> addStudent(AddStudentBean bean);

    /**
     * Keyed by openId alone and returns a single UserBean.
     */
    Flowable<BaseResponse<UserBean>> getStudentInfo(String openId);

    /**
     * Has no inputs and returns a list of UserBean.
     */
    Flowable<BaseResponse<List<UserBean>>> getStudentItem();

    // 申请注销
    Flowable<BaseResponse> cancelApply(String openId,
                                       String courseAdvisor,
                                       String phone,
                                       String confirmType);


    // 注销商城
    Flowable<BaseResponse> cancelReport(String openId);

    /**
     * Has no inputs; returns AuditStatus, a different model from AvatarAuditStatusBean.
     */
    Flowable<BaseResponse<AuditStatus>> getAuditStatus();

    /**
     * getMyBaseConfig, getClassRemindTips, getDakuanEnterConfig and getMyBaseStatus all reply with
     * MyBaseConfigBean, so one parser serves all four.
     */
    Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseConfig();

    /**
     * Raw reply; only userId is sent.
     */
    Flowable<BaseResponse> sortReport(String userId);

    Flowable<BaseResponse<List<CardGroup>>> getCardGroupList(@Body Map<String, String> cardGroup);

    /**
     * Shares the MyBaseConfigBean reply type with getMyBaseConfig.
     */
    Flowable<BaseResponse<MyBaseConfigBean>> getClassRemindTips();

    //设置权限项卡片动画是否展示
    Flowable<BaseResponse<Boolean>> updatePermissionList(@Body PermissionsSwitchRequestParam requestParam);


    /**
     * Also replies with MyBaseConfigBean and takes no inputs.
     */
    Flowable<BaseResponse<MyBaseConfigBean>> getDakuanEnterConfig();

    /**
     * CountBean is shared with getLeftPayNum and getShoppingNum.
     */
    Flowable<BaseResponse<CountBean>> getErrorQuestionBookNum(String uid,
                                                                    String subjectId);

    /**
     * cityId then gradeId, both Strings, so their order is up to the caller.
     */
    Flowable<BaseResponse<List<GoodCourceGroupBean>>> getGoodCources(String cityId, String gradeId);
    // 获取老师列表接口
    Flowable<BaseResponse<List<TeacherItemBean>>> getTeacherList(TeacherListRequestBean bean);

    // 获取服务中心筛选配置接口
    Flowable<BaseResponse<FilterResult>> getServiceCenterFilter();

    // 获取服务中心内容接口
    Flowable<BaseResponse<SereverCenterListBean>> getServiceCenterList(ListRequestBean bean);

    // 服务中心头部
    Flowable<BaseResponse<ServiceCenterBean>> getServiceCenterDetial(ServiceCenterDetialRequestBean jsonObject);

    // 查询筛选条件接口
    Flowable<BaseResponse<ScFilterListBean>> getScFliter(String filterType,
                                                         boolean hasAll);

    /**
     * Has no inputs; returns OpenCourseResponse, a different model from getOpenClass.
     */
    Flowable<BaseResponse<OpenCourseResponse>> getOpenCourse();

    /**
     * Has no inputs; returns OpenClassResponse.
     */
    Flowable<BaseResponse<OpenClassResponse>> getOpenClass();

    /**
     * Has no inputs; returns a single bubble-content model.
     */
    Flowable<BaseResponse<UserCenterBubbleContentBean>> getBubbleContent();

    Flowable<BaseResponse<DefaultGrade>> getDefaultGrade(@Body Map<String,String> map);

    /**
     * Takes the same AddressAdd as addAddress; the method called, not the bean, separates an
     * update from an add.
     */
    Flowable<BaseResponse> UpdateAddress(AddressAdd address);

    /**
     * Raw reply; its input matches UpdateAddress.
     */
    Flowable<BaseResponse> addAddress(AddressAdd address);

    /**
     * Raw reply; couponCode is the only input.
     */
    Flowable<BaseResponse> addCoupon(String couponCode);

    /**
     * Same signature as addPreferZK; they are separate declarations, so a parameter change to one
     * does not carry over to the other.
     */
    Flowable<BaseResponse<LiveAddPreferResponseBean>> addPrefer(String liveId, LiveAddPreferRequestBean requestBean);

    /**
     * Same shape as addPrefer.
     */
    Flowable<BaseResponse<LiveAddPreferResponseBean>> addPreferZK(String liveId, LiveAddPreferRequestBean requestBean);

    /**
     * Single-class variant; cancelConcernBatch takes a list of class ids without a studentId.
     */
    Flowable<BaseResponse> cancelConcern(String classId, String studentId);

    /**
     * An empty list is a valid argument here, separate from null.
     */
    Flowable<BaseResponse> cancelConcernBatch(List<String> classIds);

    /**
     * The photo is an already-built okhttp RequestBody that carries its own media type and bytes,
     * so encoding the image is the caller's job.
     */
    Flowable<BaseResponse<AvatarBean>> changePhoto(RequestBody photo, String studentId);

    /**
     * Takes a Gson JsonObject as input, so field names are not checked at compile time.
     */
    Flowable<BaseResponse<AddressCheckBean>> checkAddress(JsonObject params);

    /**
     * Raw reply; same signature as checkLiveCouponZK.
     */
    Flowable<BaseResponse> checkLiveCoupon(String couponId);

    /**
     * Same shape as checkLiveCoupon.
     */
    Flowable<BaseResponse> checkLiveCouponZK(String couponId);

    /**
     * Raw reply; orderNo is the only input.
     */
    Flowable<BaseResponse> clearCoupon(String orderNo);

    /**
     * Replies with a submit result. The ScholarShipLoopResultBean for a refund id comes from
     * getScholarShipRefundCommitResut, a separate call.
     */
    Flowable<BaseResponse<ScholarShipSubmitResultBean>> commitScholarshipRefund(String orderNo, String reason);

    /**
     * createOrderScholarship, immediatePayCreateOrder and waitPayCreateOrder all reply with
     * CreateOrderResult, each from a different input.
     */
    Flowable<BaseResponse<CreateOrderResult>> createOrderScholarship(CreateOrderRequest request);

    /**
     * Replies with ResultBean, which is the type queryKey takes, so this result can be passed
     * straight to queryKey.
     */
    Flowable<BaseResponse<ResultBean>> crossReportCourse(CrossGroupsBean crossGroupsBean);

    /**
     * Takes the same CrossListRequestBean as getCrossList, getPreselectRemind and
     * recordUserCheckStatus.
     */
    Flowable<BaseResponse<List<ClassGroupsBean>>> crossSuccessList(CrossListRequestBean requestBean);

    /**
     * Raw reply; the AddressDelete bean is the only input.
     */
    Flowable<BaseResponse> deleteAddress(AddressDelete addressDelete);

    /**
     * Both save-order methods here reply with SaveOrderResult, as does the String-based
     * newSaveOrder.
     */
    Flowable<BaseResponse<SaveOrderResult>> doNewSaveOrder(NewSaveOrderBean saveOrderBean);

    /**
     * Same reply type as doNewSaveOrder but takes a SaveOrderBean.
     */
    Flowable<BaseResponse<SaveOrderResult>> doSaveOrderScholarship(SaveOrderBean saveOrderBean);

    /**
     * payType is a String here, while getCMBAndZhongXinPayState takes it as an int. payChannel is
     * a primitive int, so it must be given.
     */
    Flowable<BaseResponse<FutureModel>> futurePayUrl(String orderNo, String payType, int payChannel, String returnUrl,
            String cancelUrl, String extra);

    /**
     * page and pageSize are primitive ints after two String ids.
     */
    Flowable<BaseResponse<ActivityListBean>> getActivityList(String cityId, String gradeId, int page, int pageSize);

    /**
     * Returns one Address; getAddressList returns a list of the same model.
     */
    Flowable<BaseResponse<Address>> getAddressItem(String addressId);

    /**
     * type is a primitive int and the reply is a list of Address.
     */
    Flowable<BaseResponse<List<Address>>> getAddressList(int type);

    /**
     * orderType is the only filter; the reply is a single aggregate model.
     */
    Flowable<BaseResponse<AllOrderInfoResult>> getAllOrder(String orderType);

    /**
     * Has no inputs; returns AvatarAuditStatusBean.
     */
    Flowable<BaseResponse<AvatarAuditStatusBean>> getAvatarAuditStatus();

    /**
     * page is a primitive int and the only input.
     */
    Flowable<BaseResponse<BrowseHistoryInfoResult>> getBrowseHistory(int page);

    /**
     * Replies with AliPayStateBean, as getPayState does; here payType is an int and count is an
     * int that the caller supplies on each call.
     */
    Flowable<BaseResponse<AliPayStateBean>> getCMBAndZhongXinPayState(String orderNo, int payType, int count);

    Flowable<BaseResponse<Cards>> getCardList(@Body Map<String, String> params);

    /**
     * certificateId is the only input.
     */
    Flowable<BaseResponse<CertificateUserCountBean>> getCertificateCount(String certificateId);

    /**
     * Same signature as getChatRoomUrlZK.
     */
    Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrl(String liveId, LiveChatRoomUrlRequestBean requestBean);

    /**
     * Same shape as getChatRoomUrl.
     */
    Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrlZK(String liveId,
            LiveChatRoomUrlRequestBean requestBean);

    /**
     * payType is a String here.
     */
    Flowable<BaseResponse<PayPromoteInfo>> getCheckOutPromptInfo(String orderNo, String payType);

    /**
     * A single request bean in, ClassConflictBean out.
     */
    Flowable<BaseResponse<ClassConflictBean>> getClassConflictInfo(ClassConflictRequestBean requestBean);

    Flowable<BaseResponse<ClassShareResponseBean>> getClassShare(@Body ClassShareRequestBean requestBean);

    /**
     * ClassStateResponse is also the reply of getNoticeState, which takes a ClassStateRequest
     * instead of a classId.
     */
    Flowable<BaseResponse<ClassStateResponse>> getClassState(String classId);

    /**
     * page, pageSize and type are primitive ints between String ids; teacherId comes first and
     * classId last.
     */
    Flowable<BaseResponse<StudentCommentBean>> getCommentInfo(String teacherId, int page, int pageSize, int type,
            String classId);

    /**
     * studentId is the only input; the reply is a list of ConcernClassBean.
     */
    Flowable<BaseResponse<List<ConcernClassBean>>> getConcernList(String studentId);

    /**
     * The payload is a map from String keys to OrderSelectCouponBean, so callers look up entries
     * by key, and a missing key gives null.
     */
    Flowable<BaseResponse<Map<String, OrderSelectCouponBean>>> getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean requestBean);

    /**
     * refresh is a primitive boolean and must always be given; cursor is a String.
     */
    Flowable<BaseResponse<Contacts>> getContactsList(String pageId, boolean refresh, String cursor);

    /**
     * A single request bean in, a list of ContractResponse out.
     */
    Flowable<BaseResponse<List<ContractResponse>>> getContractList(GetContractListRequestBean requestBean);

    /**
     * pageId is the only input.
     */
    Flowable<BaseResponse<CouponBannerBean>> getCouponBanner(String pageId);

    /**
     * status and page are primitive ints; studentId comes last.
     */
    Flowable<BaseResponse<List<CouponBean>>> getCouponList(int status, int page, String studentId);

    /**
     * The payload is a plain String-to-String map, read by key.
     */
    Flowable<BaseResponse<Map<String, String>>> getCouponToUsePath(String couponId);

    /**
     * classId is the only input.
     */
    Flowable<BaseResponse<CourseInfoBean>> getCourseInfo(String classId);

    /**
     * Takes a Gson JsonObject as input.
     */
    Flowable<BaseResponse<CourseVideoPreposeBean>> getCourseVideoPrepose(JsonObject params);

    Flowable<BaseResponse<CourseWelfareBean>> getCourseWelfare(@Body Map<String, Object> params);

    /**
     * Shares its input type with crossSuccessList.
     */
    Flowable<BaseResponse<CrossReportParentBean>> getCrossList(CrossListRequestBean requestBean);

    /**
     * Has no inputs and replies with ResultBean, the input type of queryKey.
     */
    Flowable<BaseResponse<ResultBean>> getCrossPreResult();

    /**
     * Has no inputs; returns CrossReportEntrance.
     */
    Flowable<BaseResponse<CrossReportEntrance>> getCrossReport();

    /**
     * A request and a response model that are paired by name.
     */
    Flowable<BaseResponse<CurrentAmountBean>> getCurrentAmount(CurrentAmountRequest request);

    /**
     * Six positional String ids, so their order is not checked by the compiler.
     */
    Flowable<BaseResponse<DiagnoseResultResponseBean>> getDiagnoseResult(String studentId, String classId,
            String curriculumId, String subjectId, String gradeId, String termId);

    /**
     * Five positional Strings, with cityId first and type last.
     */
    Flowable<BaseResponse<DiscountCourseListResponseBean>> getDiscountSubjectByTerm(String cityId, String gradeId,
            String termId, String subjectId, String type);

    /**
     * gradeId then subjectId, both Strings.
     */
    Flowable<BaseResponse<EntranceAssessment>> getEntranceAssessment(String gradeId, String subjectId);

    /**
     * classId is the only input; the model comes from the feedback abstraction package.
     */
    Flowable<BaseResponse<EvaluationGuidanceInfo>> getEvaluationGuidanceInfo(String classId);

    /**
     * Has no inputs; returns EvauationInfo.
     */
    Flowable<BaseResponse<EvauationInfo>> getEvaluationInfo();

    /**
     * Takes a String map, a list of class ids and a primitive int type.
     */
    Flowable<BaseResponse<ExpandRecommendBean>> getExpandRecommendCourseInfo(Map<String, String> params,
            List<String> classIds, int type);

    /**
     * Three-argument overload; the five-argument one below adds year and termId and has the same
     * reply type, so the argument count picks only the filter.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrRefundOrder(int page, String studentId,
            String orderType);

    /**
     * Five-argument overload; year and termId are Strings.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrRefundOrder(int page, String studentId,
            String orderType, String year, String termId);

    /**
     * Two-argument overload of getFinishOrder.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrder(int page, String studentId);

    /**
     * Four-argument overload of getFinishOrder with year and termId; both overloads reply with the
     * same generic order model.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrder(int page, String studentId, String year,
            String termId);

    /**
     * payType and fold are primitive ints around a String orderNo.
     */
    Flowable<BaseResponse<PayChannelListBean>> getFoldPayChannelList(int payType, String orderNo, int fold);

    /**
     * Raw reply; phone then type.
     */
    Flowable<BaseResponse> getHaveRegister(String phone, String type);

    /**
     * Has no inputs and returns a single ClassEntranceResponseData, whereas getHomeEntranceV2
     * returns a list of HomeEntranceBean; the two replies are not interchangeable.
     */
    Flowable<BaseResponse<ClassEntranceResponseData>> getHomeEntrance();

    /**
     * The list-based entrance call.
     */
    Flowable<BaseResponse<List<HomeEntranceBean>>> getHomeEntranceV2();

    /**
     * Has no inputs; returns LiveEntranceResponseBean.
     */
    Flowable<BaseResponse<LiveEntranceResponseBean>> getHomeLiveEntrance();

    /**
     * Takes a headers map, then pageId and studentId; returns a single HomeSchoolTeacher.
     */
    Flowable<BaseResponse<HomeSchoolTeacher>> getHomeSchoolTeacher(Map<String, String> headers, String pageId,
            String studentId);

    /**
     * Has no inputs; returns a list of HomeTabsBean.
     */
    Flowable<BaseResponse<List<HomeTabsBean>>> getHomeTabs();

    /**
     * Same signature as getIconListZK.
     */
    Flowable<BaseResponse<IconListBean>> getIconList(String liveId, LiveRecommendListRequestBean requestBean);

    /**
     * Same shape as getIconList.
     */
    Flowable<BaseResponse<IconListBean>> getIconListZK(String liveId, LiveRecommendListRequestBean requestBean);

    /**
     * Takes a Gson JsonObject as input.
     */
    Flowable<BaseResponse<LearningMaterialPackList>> getLearningPacks(JsonObject params);

    /**
     * Shares CountBean with getShoppingNum and getErrorQuestionBookNum.
     */
    Flowable<BaseResponse<CountBean>> getLeftPayNum();

    /**
     * page and pageSize are primitive ints.
     */
    Flowable<BaseResponse<PurchaseListBean>> getListPurchase(int page, int pageSize);

    /**
     * Its reply type is the same as setLiveAttention's.
     */
    Flowable<BaseResponse<LiveAttentionResponse>> getLiveAttentionZK(String liveId, LiveAttenionRequestBean requestBean);

    /**
     * liveId is the only input.
     */
    Flowable<BaseResponse<LiveConfigBean>> getLiveConfig(String liveId);

    /**
     * liveId then couponId, both Strings.
     */
    Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCoupon(String liveId, String couponId);

    /**
     * Same shape as getLiveCoupon.
     */
    Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCouponZK(String liveId, String couponId);

    /**
     * liveId is the only input; returns LiveSubscribeBean.
     */
    Flowable<BaseResponse<LiveSubscribeBean>> getLiveInfoById(String liveId);

    /**
     * Takes the same LiveLuckyDrawRequestBean as postLiveLuckyDraw but replies with draw details
     * instead of a PrizeBean.
     */
    Flowable<BaseResponse<LuckyDrawResponseBean>> getLiveLuckyDrawDetailInfo(LiveLuckyDrawRequestBean requestBean);

    /**
     * liveId plus a request bean.
     */
    Flowable<BaseResponse<LiveNoticeResponseBean>> getLiveNotice(String liveId, LiveNoticeRequestBean requestBean);

    /**
     * Same signature as getLiveRecommendListZK.
     */
    Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendList(String liveId,
            LiveRecommendListRequestBean requestBean);

    /**
     * Same shape as getLiveRecommendList.
     */
    Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendListZK(String liveId,
            LiveRecommendListRequestBean requestBean);

    /**
     * Replies with LiveRoomDetailListResponseBean, while getLiveZKRoomDetail replies with
     * LiveRoomDetailResponseBean and takes no request bean.
     */
    Flowable<BaseResponse<LiveRoomDetailListResponseBean>> getLiveRoomDetail(String liveId,
            LiveRoomDetailRequestBean requestBean);

    /**
     * The data is a boxed Integer; unboxing a null into int throws NullPointerException.
     */
    Flowable<BaseResponse<Integer>> getLiveStatus(String liveId, String planId);

    /**
     * liveId is the only input.
     */
    Flowable<BaseResponse<LiveRoomDetailResponseBean>> getLiveZKRoomDetail(String liveId);

    /**
     * Same boxed Integer reply as getLiveStatus.
     */
    Flowable<BaseResponse<Integer>> getLiveZKStatus(String liveId, String planId);

    /**
     * Takes a Gson JsonObject and returns a list.
     */
    Flowable<BaseResponse<List<MessageWhiteListBean>>> getMessageWhiteList(JsonObject params);

    /**
     * Has no inputs; returns a list of MessageListTopBean.
     */
    Flowable<BaseResponse<List<MessageListTopBean>>> getMsgListTopList();

    /**
     * Shares MyBaseConfigBean with the config calls above.
     */
    Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseStatus();

    /**
     * A request bean in, a list of result beans out.
     */
    Flowable<BaseResponse<List<MyChildCourseResultBean>>> getMyChildCourse(MyChildCourseBean bean);

    /**
     * taskId, classId and studentId are all Strings, in that order.
     */
    Flowable<BaseResponse<NextTaskResponse>> getNextTaskid(String taskId, String classId, String studentId);

    /**
     * Shares its reply type with getClassState.
     */
    Flowable<BaseResponse<ClassStateResponse>> getNoticeState(ClassStateRequest request);

    /**
     * A parameter bean in, a coupon detail model out.
     */
    Flowable<BaseResponse<PYCouponDetail>> getOrderCouponDetail(PYCouponDetailParam param);

    /**
     * Takes the same OrderCouponRequestBean as getTransOrderCouponList and
     * getTransOrderDialogInfo.
     */
    Flowable<BaseResponse<PYCouponBean>> getOrderCouponList(OrderCouponRequestBean requestBean);

    /**
     * Its input class is the reply type of requestSubmitOrder, so a submit result can be passed
     * here as it is.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getOrderDetail(GetOrderDetailRequest request);

    /**
     * type is a primitive int and the only input.
     */
    Flowable<BaseResponse<OssConfigModel>> getOssConfig(int type);

    /**
     * Takes the same PkgDetailParamBean as getPkgDetail and returns a list.
     */
    Flowable<BaseResponse<List<PkgClassOutlineBean>>> getOutlineByClassId(PkgDetailParamBean paramBean);

    /**
     * classId, cityId, studentId, all Strings.
     */
    Flowable<BaseResponse<PYCourceDetialOnlineResponseBean>> getPYCourceDetialOnline(String classId, String cityId,
            String studentId);

    /**
     * A request bean in, a comment response model out.
     */
    Flowable<BaseResponse<PYCommentResponseBean>> getPYCourceDetialOnlineComment(PYCommentRequestBean requestBean);

    Flowable<BaseResponse<PayResponse>> getPayChannel(@Body PayRequestParam requestParam);

    Flowable<BaseResponse<PaidClassFilterModel>> getPayConditionList(@Body Map<String, String> params);

    /**
     * isTuan is a primitive boolean and count a primitive int, so both must always be given.
     */
    Flowable<BaseResponse<AliPayStateBean>> getPayState(String orderNo, boolean isTuan, int count);

    /**
     * orderNo goes into the query string; a null value is left out of the URL.
     */
    Flowable<BaseResponse<PaySuccessTeacherListBean>> getPaySuccessTeacherList(@Query("orderNo") String orderNo);

    /**
     * Shares PkgDetailParamBean with getOutlineByClassId.
     */
    Flowable<BaseResponse<PkgDetailInfoBean>> getPkgDetail(PkgDetailParamBean paramBean);

    /**
     * A pt-specific param bean in, its detail model out.
     */
    Flowable<BaseResponse<PkgPtDetailInfoBean>> getPkgPtDetail(PkgPtDetailParamBean paramBean);

    /**
     * taskId is the only input.
     */
    Flowable<BaseResponse<GetPracticeDetailListResponse>> getPracticeDetailList(String taskId);

    /**
     * Same signature as getPreferNumAndViewNumZK and the same types as addPrefer.
     */
    Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNum(String liveId,
            LiveAddPreferRequestBean requestBean);

    /**
     * Same shape as getPreferNumAndViewNum.
     */
    Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNumZK(String liveId,
            LiveAddPreferRequestBean requestBean);

    /**
     * Shares CrossListRequestBean with the other cross calls.
     */
    Flowable<BaseResponse<PreselectRemindBean>> getPreselectRemind(CrossListRequestBean requestBean);

    /**
     * type is a primitive int and the only input.
     */
    Flowable<BaseResponse<PrivacyListGroupBean>> getPrivacyPolicyList(int type);

    /**
     * The PrivacySwitchBean returned here is the type updatePrivacySwitch takes, so a read result
     * can be edited and sent back.
     */
    Flowable<BaseResponse<PrivacySwitchBean>> getPrivacySwitch();

    /**
     * Three positional Strings: orderNo, activityId, classId.
     */
    Flowable<BaseResponse<PurchasePaySuccBean>> getPurchaseCondtion(String orderNo, String activityId, String classId);

    /**
     * Takes the same PurchaseOrderRequest as getPurchaseShareImg.
     */
    Flowable<BaseResponse<PurchaseOrderBean>> getPurchaseOrderInfo(PurchaseOrderRequest request);

    /**
     * The payload is a String, while getPurchaseOrderInfo returns a full PurchaseOrderBean for the
     * same request.
     */
    Flowable<BaseResponse<String>> getPurchaseShareImg(PurchaseOrderRequest request);

    /**
     * Returns the same PYListDataResponse as getSecondClassRoomLessonList; both take a String map.
     */
    Flowable<BaseResponse<PYListDataResponse>> getPyTeacherLessonList(Map<String, String> params);

    /**
     * Returns Flowable<String> with no BaseResponse wrapper, so there is no envelope or code to
     * compare with HTTP_SUCESS_CODE; the caller gets the raw string.
     */
    Flowable<String> getQuitToken(Map<String, String> headers, QuitTokenParams params);

    /**
     * Has no inputs; returns ReadSchoolBean.
     */
    Flowable<BaseResponse<ReadSchoolBean>> getReadingSchool();

    Flowable<BaseResponse<RefundApplySuccRespBean>> getRefundApplySuccImgAdvertising(@Body RefundApplySuccReqBean reqBean);

    /**
     * orderNo is the only input; returns a list.
     */
    Flowable<BaseResponse<List<RefundExpandReasonBean>>> getRefundReason(String orderNo);

    /**
     * Keyed by refundId, unlike the other scholarship refund calls, which take orderNo.
     */
    Flowable<BaseResponse<ScholarShipLoopResultBean>> getScholarShipRefundCommitResut(String refundId);

    /**
     * orderNo is the only input.
     */
    Flowable<BaseResponse<ScholarshipRefundProgressInfo>> getScholarShipRefundProgressInfo(String orderNo);

    /**
     * orderNo is the only input.
     */
    Flowable<BaseResponse<ScholarshipPreRefundBean>> getScholarshipPreRefund(String orderNo);

    /**
     * Same signature shape as getPyTeacherLessonList.
     */
    Flowable<BaseResponse<PYListDataResponse>> getSecondClassRoomLessonList(Map<String, String> params);

    /**
     * Shares CountBean with getLeftPayNum.
     */
    Flowable<BaseResponse<CountBean>> getShoppingNum();

    /**
     * liveId plus a request bean.
     */
    Flowable<BaseResponse<LiveAndShortVideoBean>> getShortVideo(String liveId, LiveShortVideoRequestBean requestBean);

    /**
     * Takes a String map.
     */
    Flowable<BaseResponse<PYTermConditionDataResponse>> getTermCondition(Map<String, String> params);

    /**
     * Shares its input with getOrderCouponList and returns the same PYCouponBean.
     */
    Flowable<BaseResponse<PYCouponBean>> getTransOrderCouponList(OrderCouponRequestBean requestBean);

    /**
     * Same input type as getTransOrderCouponList, with a dialog model as the reply.
     */
    Flowable<BaseResponse<TransfOrderDialogBean>> getTransOrderDialogInfo(OrderCouponRequestBean requestBean);

    /**
     * orderNo is the only input.
     */
    Flowable<BaseResponse<TransfOrderResponseBean>> getTranserOrderDetial(String orderNo);

    /**
     * This method and the next two each take only a primitive int page and return a list of
     * TuanOrderWaitResult.
     */
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanFinishOrder(int page);

    /**
     * Same shape as getTuanFinishOrder.
     */
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanRefundOrder(int page);

    /**
     * Same shape as getTuanFinishOrder.
     */
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanWaitOrder(int page);

    /**
     * Returns the V2 stages model, while getTuifeiProgress returns TuifeiStagesBean.
     */
    Flowable<BaseResponse<TuifeiV2StagesBean>> getTuifeiDetial(String orderNo, String studentId);

    /**
     * Four positional Strings: orderNo, refundId, studentId, type.
     */
    Flowable<BaseResponse<TuifeiStagesBean>> getTuifeiProgress(String orderNo, String refundId, String studentId,
            String type);

    /**
     * The reply is a concrete ArrayList of PayTeacherBean.
     */
    Flowable<BaseResponse<ArrayList<PayTeacherBean>>> getTutorTeacherList(String classId, String studentId);

    Flowable<BaseResponse<UnReadCountForMsgBean>> getUnReadContactCount(@Body Map<String, String> params);

    Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getUserAllScholarship(@Body ScholarshipRequestBean requestBean);

    /**
     * Nine parameters; count is a boxed Integer and may be passed as null, unlike the primitive
     * int counts elsewhere. startDate and endDate are Strings, so their format is set by the
     * caller and not checked.
     */
    Flowable<BaseResponse<List<UserCardFlowBean>>> getUserCardFlow(Map<String, String> headers, String pageId,
            String studentId, String cursor, Integer count, String startDate, String endDate, String subjectId,
            String type);

    /**
     * Returns a generic order model with OrderWaitResult.
     */
    Flowable<BaseResponse<OrderBaseBean<OrderWaitResult>>> getWaitOrder(int page);

    /**
     * Has no inputs.
     */
    Flowable<BaseResponse<WechatOfficialAccountInfo>> getWechatOfficialAccountInfo();

    /**
     * Gson JsonObject in and out, so neither side is typed.
     */
    Flowable<BaseResponse<JsonObject>> getXesCode(JsonObject params);

    /**
     * classId then studentId.
     */
    Flowable<BaseResponse<ZhuanbanListBean>> getzhuanbaninfo(String classId, String studentId);

    /**
     * Takes the same PrepareOrderBean as requestPrepareOrder but replies with CreateOrderResult
     * instead of PurchaseOrderBean.
     */
    Flowable<BaseResponse<CreateOrderResult>> immediatePayCreateOrder(PrepareOrderBean prepareOrderBean);

    /**
     * classId is the only input.
     */
    Flowable<BaseResponse<ScheduleAuditionBean>> isOpen(String classId);

    /**
     * The payload is a concrete HashMap of Strings.
     */
    Flowable<BaseResponse<HashMap<String, String>>> judgeAutoCancelRegist(OrderAutoCancelBean autoCancelBean);

    /**
     * Raw reply; takes the whole AppraiseBean.
     */
    Flowable<BaseResponse> lessonAppraise(AppraiseBean appraiseBean);

    /**
     * Raw reply; score is passed as a String among five positional Strings.
     */
    Flowable<BaseResponse> lessonAppraiseOld(String classId, String lessonId, String studentId, String score,
            String content);

    /**
     * Raw reply; liveId plus a request bean.
     */
    Flowable<BaseResponse> liveSubscribe(String liveId, LiveSubscribeRequestBean requestBean);

    /**
     * Takes a Gson JsonObject and returns ModuleTurnInBean; moduleTurnOut takes the same kind of
     * input and returns a boxed Boolean.
     */
    Flowable<BaseResponse<ModuleTurnInBean>> moduleTurnIn(JsonObject params);

    /**
     * The boxed Boolean payload throws NullPointerException if it is null and unboxed.
     */
    Flowable<BaseResponse<Boolean>> moduleTurnOut(JsonObject params);

    /**
     * classIds is a single String instead of a list, so the caller decides how several ids are
     * joined.
     */
    Flowable<BaseResponse<SaveOrderResult>> newSaveOrder(String classIds, String studentId, String source);

    /**
     * Takes a String map.
     */
    Flowable<BaseResponse<OrderPayStay>> orderPayStay(Map<String, String> params);

    /**
     * The reply is a concrete ArrayList.
     */
    Flowable<BaseResponse<ArrayList<PayHistoryOrderItemBean>>> payHistory(String orderNo);

    /**
     * A params bean in, a result bean out.
     */
    Flowable<BaseResponse<PayTradeResult>> payTrade(PayTradeParams tradeParams);

    /**
     * Raw reply.
     */
    Flowable<BaseResponse> postDtAnswer(AnswerRequest answerRequest);

    /**
     * Raw reply.
     */
    Flowable<BaseResponse> postDtKnow(KnowRequest knowRequest);

    /**
     * Shares its input type with getLiveLuckyDrawDetailInfo.
     */
    Flowable<BaseResponse<PrizeBean>> postLiveLuckyDraw(LiveLuckyDrawRequestBean requestBean);

    /**
     * Raw reply.
     */
    Flowable<BaseResponse> pyOrderCancle(OrderCancle orderCancle);

    /**
     * Takes the same VenueServiceModel as queryAppraiseVenueList.
     */
    Flowable<BaseResponse<AppraiseClassInfoBean>> queryAppraiseClassInfo(VenueServiceModel serviceModel);

    /**
     * Returns a list for the same input as queryAppraiseClassInfo.
     */
    Flowable<BaseResponse<List<AppraiseVenueListBean>>> queryAppraiseVenueList(VenueServiceModel serviceModel);

    /**
     * Same signature as queryBaomingQueueOMO.
     */
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueue(RegisterParamForEvaluate param);

    /**
     * Same shape as queryBaomingQueue.
     */
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueOMO(RegisterParamForEvaluate param);

    /**
     * Keyed by queueId, the same kind of id cancelBaoming takes.
     */
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueSecondClass(String queueId);

    Flowable<BaseResponse<List<ClassDetailInfoBean>>> queryChooseClassList(@Body PkgChooseClassListBean requestBean);

    Flowable<BaseResponse<ClassConditionResponseBean>> queryClassConditions(@Body ClassConditionRequestBean requestBean);

    /**
     * Overloaded with the three-String queryClassDetail below. The bean version replies with
     * ClassDetailBean and the String version with ClassDetailInfoBean, so the argument types pick
     * the model.
     */
    Flowable<BaseResponse<ClassDetailBean>> queryClassDetail(ClassDetailRequestBean requestBean);

    /**
     * The three-String overload of queryClassDetail.
     */
    Flowable<BaseResponse<ClassDetailInfoBean>> queryClassDetail(String classId, String cityId, String studentId);

    /**
     * Its argument list matches getScFliter, but it returns ConditionGroupBean.
     */
    Flowable<BaseResponse<ConditionGroupBean>> queryConditionGroup(String filterType, boolean hasAll);

    /**
     * Shares its request and reply types with queryDiscountConditions.
     */
    Flowable<BaseResponse<CourseConditionResponseBean>> queryCourseConditions(@Body CourseConditionRequestBean requestBean);

    /**
     * Shares its request and reply types with queryDiscountCourseList.
     */
    Flowable<BaseResponse<List<CourseListResponseBean>>> queryCourseList(@Body CourseListRequestBean requestBean);

    /**
     * Same types as queryCourseConditions; the two are separate declarations.
     */
    Flowable<BaseResponse<CourseConditionResponseBean>> queryDiscountConditions(@Body CourseConditionRequestBean requestBean);

    /**
     * Same types as queryCourseList.
     */
    Flowable<BaseResponse<List<CourseListResponseBean>>> queryDiscountCourseList(@Body CourseListRequestBean requestBean);

    Flowable<BaseResponse<List<CouponReleaseBean>>> queryGetCouponReleaseList(@Body HashMap<String, ArrayList<String>> params);

    /**
     * Has no inputs; returns ParentInfoResultBean.
     */
    Flowable<BaseResponse<ParentInfoResultBean>> queryHKParentInfo();

    /**
     * Takes a ResultBean, the same type that crossReportCourse and getCrossPreResult return.
     */
    Flowable<BaseResponse<QueryKeyResultBean>> queryKey(ResultBean resultBean);

    /**
     * Has no inputs.
     */
    Flowable<BaseResponse<QueryNeedContractResponse>> queryNeedContract();

    /**
     * orderNo is the only input.
     */
    Flowable<BaseResponse<QueryPaymentType>> queryPaymentType(String orderNo);

    /**
     * orderNo then activityId.
     */
    Flowable<BaseResponse<PurchaseOrderBean>> queryPurchaseOrder(String orderNo, String activityId);

    /**
     * Like getQuitToken, this returns an unwrapped String with no envelope code.
     */
    Flowable<String> quitGuest();

    /**
     * Raw reply.
     */
    Flowable<BaseResponse> reCross(String classId);

    /**
     * Raw reply; shares CrossListRequestBean with the other cross calls.
     */
    Flowable<BaseResponse> recordUserCheckStatus(CrossListRequestBean requestBean);

    /**
     * orderNo is the only input.
     */
    Flowable<BaseResponse<RefundDetialBean>> refundDetial(String orderNo);

    /**
     * code, studentId, cityId, all Strings.
     */
    Flowable<BaseResponse<ExChangeCodeResp>> requestExChange(String code, String studentId, String cityId);

    /**
     * The reply is a concrete ArrayList.
     */
    Flowable<BaseResponse<ArrayList<NPSResponseBean>>> requestNPS(NPSRequestBean requestBean);

    /**
     * requestOrderRes and requestOrderResScholarship take the same orderNo and return the same
     * PurchaseOrderBean.
     */
    Flowable<BaseResponse<PurchaseOrderBean>> requestOrderRes(String orderNo);

    /**
     * Same shape as requestOrderRes.
     */
    Flowable<BaseResponse<PurchaseOrderBean>> requestOrderResScholarship(String orderNo);

    /**
     * classId then activityId; returns ClassDetailInfoBean.
     */
    Flowable<BaseResponse<ClassDetailInfoBean>> requestOriginalBuy(String classId, String activityId);

    /**
     * Shares PrepareOrderBean with immediatePayCreateOrder.
     */
    Flowable<BaseResponse<PurchaseOrderBean>> requestPrepareOrder(PrepareOrderBean prepareOrderBean);

    /**
     * Five positional Strings, ending with orderNo.
     */
    Flowable<BaseResponse<TakePartSquareResponseBean>> requestSquareDetail(String activityId, String classId,
            String studentId, String cityId, String orderNo);

    /**
     * The reply is typed GetOrderDetailRequest, the input type of getOrderDetail, so the result
     * can be passed on to it directly.
     */
    Flowable<BaseResponse<GetOrderDetailRequest>> requestSubmitOrder(SubmitOrderBean submitOrderBean);

    /**
     * Returns a list of TutorTeacher, a different model from getTutorTeacherList's PayTeacherBean.
     */
    Flowable<BaseResponse<List<TutorTeacher>>> requestTutorTeacherList(String classId);

    /**
     * The payload is typed Object, so it carries no compile-time shape.
     */
    Flowable<BaseResponse<Object>> saveHKParentInfo(HKParentInfoBean parentInfoBean);

    /**
     * The payload is a fastjson JSONObject, a different class from the Gson JsonObject used
     * elsewhere; the two have separate APIs and are not interchangeable.
     */
    Flowable<BaseResponse<JSONObject>> savePopupRecord();

    /**
     * Raw reply; same signature as saveRemainTimeZK.
     */
    Flowable<BaseResponse> saveRemainTime(String liveId, LiveRemainRequestBean requestBean);

    /**
     * Same shape as saveRemainTime.
     */
    Flowable<BaseResponse> saveRemainTimeZK(String liveId, LiveRemainRequestBean requestBean);

    /**
     * page and pageSize are primitive ints.
     */
    Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipFinishOrder(int page, int pageSize);

    /**
     * Same shape as scholarshipFinishOrder.
     */
    Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipRefundList(int page, int pageSize);

    /**
     * The boxed Boolean payload must be checked for null before unboxing.
     */
    Flowable<BaseResponse<Boolean>> scholarshipTab(int type);

    Flowable<BaseResponse<List<SendCouponReleaseResponse>>> sendCouponReleaseList(@Body SendCouponRelease couponRelease);

    /**
     * Raw reply, while setSelectDefalutAddress takes the same addressId but replies with
     * AddressSelectResult.
     */
    Flowable<BaseResponse> setDefalutAddress(String addressId);

    /**
     * Its reply type matches getLiveAttentionZK.
     */
    Flowable<BaseResponse<LiveAttentionResponse>> setLiveAttention(String liveId, LiveAttenionRequestBean requestBean);

    /**
     * Same input as setDefalutAddress, with a typed reply.
     */
    Flowable<BaseResponse<AddressSelectResult>> setSelectDefalutAddress(String addressId);

    /**
     * Has no inputs; returns a list.
     */
    Flowable<BaseResponse<List<ClassLivingBean>>> studyIsHaveLive();

    /**
     * Two-String overload of submitAnswer; see the four-String overload above for the other reply
     * type.
     */
    Flowable<BaseResponse<PracticeTaskResultBean>> submitAnswer(String taskId, String answers);

    /**
     * A request bean in, an order token out.
     */
    Flowable<BaseResponse<OrderTokenBean>> submitPurchaseOrder(SubmitPurchaseOrderRequestBean requestBean);

    /**
     * A refund bean in, a loop response out.
     */
    Flowable<BaseResponse<RefundLoopResponse>> submitTuifei(SubmitRefund submitRefund);

    /**
     * The payload is a String.
     */
    Flowable<BaseResponse<String>> submitVenueAppraise(VenueAppraiseBean appraiseBean);

    /**
     * type is a primitive int, while source is a boxed Integer and may be null.
     */
    Flowable<BaseResponse<MsgCodeMode>> toAttention(String teacherId, String classId, int type, Integer source);

    /**
     * Raw reply; its input type is the reply of getPrivacySwitch.
     */
    Flowable<BaseResponse> updatePrivacySwitch(PrivacySwitchBean privacySwitchBean);

    /**
     * Raw reply; same signature as updateViewNumZK.
     */
    Flowable<BaseResponse> updateViewNum(String liveId, String planId);

    /**
     * Same shape as updateViewNum.
     */
    Flowable<BaseResponse> updateViewNumZK(String liveId, String planId);

    /**
     * All three values go into the query string and any null among them is left out. The payload
     * is a fastjson JSONObject.
     */
    Flowable<BaseResponse<JSONObject>> validatePromotion(@Query("currentClassId") String currentClassId,
            @Query("promotionId") String promotionId, @Query("tabType") String tabType);

    /**
     * Takes a concrete HashMap rather than a Map, so callers must pass a HashMap or a subclass.
     */
    Flowable<BaseResponse<VoiceTransferResponse>> voiceTransfer(HashMap<String, String> params);

    /**
     * orderNo is the only input; the reply type is shared with the other create-order calls.
     */
    Flowable<BaseResponse<CreateOrderResult>> waitPayCreateOrder(String orderNo);

}
