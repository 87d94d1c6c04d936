/*
 * Adapts the app's API interface to the injected PeiYouApis service: each override takes the
 * caller's arguments, reshapes them if needed, and returns the service's reactive stream
 * unchanged. Most methods pass their arguments straight through. Others first build a request
 * bean, a query map, a header map, a JSON body or a multipart part, or insert fixed values such as
 * page sizes, literal flags and a client tag. Some also read ambient state: stored preferences,
 * screen size, the install channel, and the home tab id from the IHomeBaseInfoManager
 * implementation found through ISPIExtKt. The only instance state is the service reference, so
 * calls need no particular order. Nothing here subscribes, retries, switches threads or maps
 * errors; all of that is left to the returned stream and its subscriber.
 */
package com.elbevio.jazhanghui.activity.common.http.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.model.CardGroup;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean;
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean;
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean;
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
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.download.model.ResourceUpdate;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendRequestBean;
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
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.CommentRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MsgCodeMode;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYTermConditionDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.RegistOMORequestBean;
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
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponRequestBean;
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
import com.elbevio.jazhanghui.activity.mvp.navigator.model.DeleteCollectionBody;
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
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PopupClick;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.QuitTokenParams;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.SubjectRequestBean;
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
import com.elbevio.jazhanghui.activity.mvp.start.model.AdParams;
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
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiApplyRequest;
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
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponRequestBean;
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
import com.elbevio.jazhanghui.activity.mvp.uservice.model.GroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ModuleTurnInBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.QueryKeyResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ResultBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentRuCan;
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadCollectionBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadRuCan;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush.SubmitPracticeBrushTurnResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.GetPracticeDetailListResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.NextTaskResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.PracticeTaskResultBean;
import com.garrora.xes.app.common.utils.walle.WalleChannelReader;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * Every override follows the same pattern: convert the interface's parameter shape into the one
 * PeiYouApis expects, then return that call's Flowable (Observable for searchSuggest). When a
 * parameter name or order differs between the two layers, the mapping written here decides which
 * value lands in which slot.
 */
public class RetrofitAPI implements API {
    /**
     * The only collaborator. It is set once by the constructor and read by every method. It is not
     * final, but nothing in this class reassigns it.
     */
    private PeiYouApis mPeiYouApiService;

    /**
     * Client tag sent as the first argument of the practice and homework calls
     * (getPracticeDetailList, both submitAnswer overloads and getNextTaskid), so all of them
     * report the same client value.
     */
    private static final String HB_CLIENT = "android_app";

    /**
     * Constructor injection, so the dependency graph must supply a PeiYouApis binding. The
     * argument is not checked: a null service is stored as is and only fails with a
     * NullPointerException on the first API call.
     */
    @Inject
    public RetrofitAPI(PeiYouApis mService) {
        this.mPeiYouApiService = mService;
    }

    @Override
    public Flowable<BaseResponse<EntranceAssessment>> getEntranceAssessment(String cityId, String gradeId) {
        // Both ids are sent as the raw strings given; nothing here checks them or fills in
        // defaults.
        return mPeiYouApiService.getEntranceAssessment(cityId, gradeId);
    }

    @Override
    public Flowable<BaseResponse<List<FeedInfo>>> getFeedInfos(Map<String, String> headerMap, String page, String pageSize, String productId) {
        // The caller's header map is forwarded as is, together with paging values that stay
        // strings; nothing is parsed or defaulted at this layer.
        return mPeiYouApiService.getFeedInfos(headerMap, page, pageSize, productId);
    }

    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(Map<String, String> map, String modify_time) {
        // The modification time goes into a fresh map under the key talModifyTime, kept apart from
        // the caller's map. The service therefore gets two maps, the caller's first and this
        // one-entry map second. A null modify_time is stored as a null value, which HashMap
        // allows.
        Map<String, String> mapTime = new HashMap<>();
        mapTime.put("talModifyTime", modify_time);
        return mPeiYouApiService.getUserInfo(map, mapTime);
    }

    @Override
    public Flowable<BaseResponse<UserBean>> login(Token param) {
        // The login token bean is forwarded unchanged; the user data in the response comes
        // straight from the service.
        return mPeiYouApiService.login(param);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<GradeNewBean>>> getGradeListNew(String areaCode) {
        // The second service argument is always false here, so callers of this interface cannot
        // choose it; only the area code varies.
        return mPeiYouApiService.getGradeListNew(areaCode, false);
    }

    @Override
    public Flowable<BaseResponse<List<PeiYouGradeItem>>> getGradeInfoList(String topGradeOpenStr) {
        // The name differs between the layers (getGradeInfoList here, getGradeListInfo on the
        // service), but the string passes through unchanged.
        return mPeiYouApiService.getGradeListInfo(topGradeOpenStr);
    }

    //注册
    @Override
    public Flowable<BaseResponse> register(RegisterBean registerBean) {
        // The response is a raw BaseResponse with no typed payload, so callers can only read the
        // status fields that BaseResponse itself carries.
        return mPeiYouApiService.register(registerBean);
    }

    /**
     * 查询全部关注班次and全部已开班次
     *
     * @param type 1已开班次 2 全部关注班次
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<ConcernClassBean>>> getConcernList(String type) {
        // The type string is passed through without checking, so a value other than the two listed
        // above reaches the service unchanged.
        return mPeiYouApiService.getConcernList(type);
    }

    /**
     * 取消关注
     */
    @Override
    public Flowable<BaseResponse> cancelConcern(String classId, String category) {
        // Cancels one followed class, identified by classId plus category. For several classes at
        // once, cancelConcernBatch sends a list in one request body.
        return mPeiYouApiService.cancelConcern(classId, category);
    }

    /**
     * 批量取消关注
     */
    @Override
    public Flowable<BaseResponse> cancelConcernBatch(List<String> list) {
        // Reuses the expand-recommend request bean as the body of the batch cancel. Only the class
        // id list is set and the page is left at the bean's default, unlike
        // getExpandRecommendCourseInfo, which sets both.
        ExpandRecommendRequestBean requestBean = new ExpandRecommendRequestBean();
        requestBean.setClaIds(list);
        // An empty list is still sent; the request is not skipped here.
        return mPeiYouApiService.cancelConcernBatch(requestBean);
    }

    /**
     * 上传头像
     *
     * @param requestBody
     * @param fileUri
     * @return
     */
    @Override
    public Flowable<BaseResponse<AvatarBean>> changePhoto(RequestBody requestBody, String fileUri) {
        // Only fileUri is used to build the upload; the file is wrapped by path and is not opened
        // at this point.
        File fileImg = new File(fileUri);
        // OkHttp's File-based RequestBody reads the file when the body is written, so a missing or
        // unreadable path fails when the request runs, not here. The media type is always
        // image/jpg, whatever the file's real format.
        RequestBody requestBodyNew = RequestBody.create(MediaType.parse("image/jpg"), fileImg);
        // Builds a multipart field named photo whose file name is the last path segment, for
        // example /sdcard/pic/a1.jpg gives the name a1.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", fileImg.getName(), requestBodyNew);
        // The service receives only the prepared multipart part.
        return mPeiYouApiService.changePhoto(part);
    }

    /**
     * 获取当前目标学校
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<CurrentSchoolBean>> currentSchool() {
        // A no-argument lookup, so the current target school is chosen by the service from the
        // session, not from anything passed here.
        return mPeiYouApiService.currentSchool();
    }

    /**
     * 切换目标学校
     *
     * @param schoolBean
     * @return
     */
    @Override
    public Flowable<BaseResponse> changeTargetSchool(CurrentSchoolBean schoolBean) {
        // The same bean type returned by currentSchool is sent back as the body, so a bean read
        // from that call can be edited and passed here.
        return mPeiYouApiService.changeTargetSchool(schoolBean);
    }

    /**
     * 区域数据
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<AreaBean>>> queryArea() {
        return mPeiYouApiService.queryArea();
    }

    /**
     * 根据区域code和年级id  选择目标学校
     *
     * @param code
     * @param gradeCode
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<SchoolBean>>> getTargetSchoolList(String code, String gradeCode) {
        // Both codes are forwarded in the same order; an empty string is sent as is.
        return mPeiYouApiService.getTargetSchoolList(code, gradeCode);
    }

    /**
     * 地址列表
     *
     * @param flag
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<Address>>> getAddressList(int flag) {
        // The int flag goes under the query key default as text, for example 1 becomes "1" and 0
        // becomes "0".
        Map<String, String> map = new HashMap<>();
        map.put("default", flag + "");
        return mPeiYouApiService.getAddressList(map);
    }

    @Override
    public Flowable<BaseResponse<Address>> getAddressItem(String id) {
        // Fetches one address by its id; the companion list call is getAddressList.
        return mPeiYouApiService.getAddressItem(id);
    }

    /**
     * 设置默认地址
     *
     * @param id
     * @return
     */
    @Override
    public Flowable<BaseResponse> setDefalutAddress(String id) {
        // Only returns a success status. setSelectDefalutAddress does the same job but also
        // returns an AddressSelectResult payload.
        return mPeiYouApiService.setDefalutAddress(id);
    }

    @Override
    public Flowable<BaseResponse<AddressSelectResult>> setSelectDefalutAddress(String id) {
        // Shares its id argument with setDefalutAddress but calls a separate service method and
        // returns a typed result.
        return mPeiYouApiService.setSelectDefalutAddress(id);
    }

    /**
     * 获取区域信息
     *
     * @param id 区域id
     * @return
     */
    @Override
    public Flowable<BaseResponse<ArrayList<Area>>> getAreaInfo(int id) {
        // The region id is sent as an int, not a string, which differs from most lookups in this
        // class.
        return mPeiYouApiService.getAreaInfo(id);
    }

    /**
     * 添加地址
     *
     * @param data
     * @return
     */
    @Override
    public Flowable<BaseResponse> addAddress(AddressAdd data) {
        // Adding and updating share the AddressAdd bean; which action happens depends only on
        // which service method is called.
        return mPeiYouApiService.addAddress(data);
    }

    @Override
    public Flowable<BaseResponse> UpdateAddress(AddressAdd data) {
        // The capital-U interface name maps to the service's lower-case updateAddress, with the
        // same bean.
        return mPeiYouApiService.updateAddress(data);
    }

    /**
     * 删除地址
     *
     * @param data
     * @return
     */
    @Override
    public Flowable<BaseResponse> deleteAddress(AddressDelete data) {
        // Deletion takes a dedicated AddressDelete bean, not a bare id.
        return mPeiYouApiService.deleteAddress(data);
    }

    /**
     * 获取购物车列表
     *
     * @param data
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<CartYouhuiBean>>> getShoppingCart(RequestShoppingCarBean data) {
        // Only studentId is copied out of the request bean into a fresh query map. A null data
        // argument throws a NullPointerException here, before any request is built.
        Map<String, String> map = new HashMap<>();
        map.put("studentId", data.studentId);
        return mPeiYouApiService.getShoppingCart(map);
    }

    /**
     * 查询当前可使用奖学金和学钻
     *
     * @param data
     * @return
     */
    @Override
    public Flowable<BaseResponse<CurrentAmountBean>> getCurrentAmount(CurrentAmountRequest data) {
        // The request bean is sent as the body unchanged; the amounts are worked out by the
        // service.
        return mPeiYouApiService.getCurrentAmount(data);
    }

    /**
     * 创建订单(奖学金)
     *
     * @param data
     * @return
     */
    @Override
    public Flowable<BaseResponse<CreateOrderResult>> createOrderScholarship(CreateOrderRequest data) {
        // Order creation for the scholarship flow; doSaveOrderScholarship saves an order for the
        // same flow using a different bean.
        return mPeiYouApiService.createOrderScholarship(data);
    }

    /**
     * 修改订单状态
     *
     * @param param
     * @return
     */
    @Override
    public Flowable<BaseResponse<OrderPayStay>> orderPayStay(Map<String, String> param) {
        // The caller must supply the full parameter map; no keys are added here.
        return mPeiYouApiService.orderPayStay(param);
    }

    /**
     * 新暂停重新选课
     *
     * @param orderId
     * @return
     */
    @Override
    public Flowable<BaseResponse<CreateOrderResult>> waitPayCreateOrder(String orderId) {
        // Re-creates an order from an existing order id and returns the same CreateOrderResult
        // type as createOrderScholarship and immediatePayCreateOrder.
        return mPeiYouApiService.waitPayCreateOrder(orderId);
    }

    /**
     * 转班首页
     *
     * @param orderId
     * @return
     */
    @Override
    public Flowable<BaseResponse<TransfOrderResponseBean>> getTranserOrderDetial(String orderId) {
        // A passthrough by order id; the transfer-class page data comes entirely from the
        // response.
        return mPeiYouApiService.getTranserOrderDetial(orderId);
    }


    /**
     * 创建订单
     *
     * @param appId
     * @param orderPlatform
     * @param body
     * @return
     */
    @Override
    public Flowable<BaseResponse<SaveOrderResult>> newSaveOrder(String appId, String orderPlatform, String body) {
        // The body is a String, so the caller must serialize it before the call; appId and
        // orderPlatform are forwarded with it in the same order.
        return mPeiYouApiService.newSaveOrder(appId, orderPlatform, body);
    }

    @Override
    public Flowable<BaseResponse<AuditStatus>> getAuditStatus() {
        // Sends the stored app version under v and the literal "2" under client_type.
        // getStudentItem builds the same two entries.
        Map<String, String> map = new HashMap<String, String>();
        map.put("v", PreferenceUtil.getStr("app_version"));
        map.put("client_type", "2");
        // The map holds query values read from preferences at call time, so a version saved later
        // applies only to later calls.
        return mPeiYouApiService.getAuditStatus(map);
    }

    /**
     * 保存订单(奖学金)
     *
     * @param saveOrderBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<SaveOrderResult>> doSaveOrderScholarship(SaveOrderBean saveOrderBean) {
        // Saves an order using the scholarship bean; doNewSaveOrder takes NewSaveOrderBean, and
        // newSaveOrder takes a pre-serialized string.
        return mPeiYouApiService.doSaveOrderScholarship(saveOrderBean);
    }

    /**
     * 保存订单(新版)
     *
     * @param saveOrderBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<SaveOrderResult>> doNewSaveOrder(NewSaveOrderBean saveOrderBean) {
        return mPeiYouApiService.doNewSaveOrder(saveOrderBean);
    }

    /**
     * All six payment arguments keep their order when forwarded; payChannelInfoId is the only int
     * among them.
     */
    @Override
    public Flowable<BaseResponse<FutureModel>> futurePayUrl(String orderId,
                                                            String payChannelId,
                                                            int payChannelInfoId,
                                                            String pageUrl,
                                                            String registIds,
                                                            String areaCode) {
        return mPeiYouApiService.futurePayUrl(orderId, payChannelId, payChannelInfoId, pageUrl, registIds, areaCode);
    }

    @Override
    public Flowable<BaseResponse<PYListDataResponse>> getPyTeacherLessonList(Map<String, String> param) {
        // The parameter map is forwarded as the caller built it; no paging or defaults are added.
        return mPeiYouApiService.getPyTeacherLessonList(param);
    }

    /**
     * 获取年级 单元等数据
     *
     * @return
     */

    @Override
    public Flowable<BaseResponse<PYTermConditionDataResponse>> getTermCondition(Map<String, String> param) {
        // The caller's map is sent as is; this layer adds no keys.
        return mPeiYouApiService.getTermCondition(param);
    }

    /**
     * 二级分类描述
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<SecondarySearchConditionsResponse>>> secondarySearchConditions(SecondarySearchConditionsRequest requestBean) {
        // A typed request bean is forwarded. Its partner secondarySearch runs the search after
        // these conditions are chosen.
        return mPeiYouApiService.secondarySearchConditions(requestBean);
    }

    /**
     * 条件检索
     * 二级搜索
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<SearchResultChildBean>> secondarySearch(SearchRequestBean requestBean) {
        // The search bean goes out unchanged and the results come back as a single
        // SearchResultChildBean.
        return mPeiYouApiService.secondarySearch(requestBean);
    }

    @Override
    public Flowable<BaseResponse<List<CouponBean>>> getCouponList(int pageSize, int pageNo, String couponStatus) {
        // Copies the three arguments into a request bean. The argument order (pageSize, pageNo,
        // status) differs from the order the fields are set; each value goes to its own field, so
        // the order of assignment does not matter.
        CouponRequestBean requestBean = new CouponRequestBean();
        requestBean.couponStatus = couponStatus;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        // The filled bean is the body of the coupon list request.
        return mPeiYouApiService.getCouponList(requestBean);
    }

    @Override
    public Flowable<BaseResponse<VoiceTransferResponse>> voiceTransfer(HashMap<String, String> param) {
        // The parameter type is HashMap, not Map, so callers must pass a HashMap instance.
        return mPeiYouApiService.voiceTransfer(param);
    }

    @Override
    public Flowable<BaseResponse> addCoupon(String couponPassword) {
        // The coupon password is forwarded as a plain string; the response carries no typed
        // payload.
        return mPeiYouApiService.addCoupon(couponPassword);
    }

    //获取跨报志愿入口参数
    @Override
    public Flowable<BaseResponse<CrossReportEntrance>> getCrossReport() {
        // The map stays empty unless the user's grade preference is empty.
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" the same. Example: user_grade_id unset and
        // default_user_grade_id "5" sends gradeId=5; user_grade_id "3" sends an empty map.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))) {
            map.put("gradeId", PreferenceUtil.getStr("default_user_grade_id"));
        }
        return mPeiYouApiService.getCrossReport(map);
    }

    @Override
    public Flowable<BaseResponse<TuifeiV2StagesBean>> getTuifeiDetial(String registerid, String extendClassRefundState) {
        // Puts the register id and the extend-class refund state into a TuifeiApplyRequest; the id
        // goes through a setter and the state through a direct field write.
        TuifeiApplyRequest requestBean = new TuifeiApplyRequest();
        requestBean.setRegistId(registerid);
        requestBean.extendClassRefundState = extendClassRefundState;
        return mPeiYouApiService.getTuifeiDetial(requestBean);
    }

    @Override
    public Flowable<BaseResponse<TuifeiStagesBean>> getTuifeiProgress(String refundid, String type,
                                                                      String registerid, String extendClassRefundState) {
        // The four values are forwarded in the same order (refund id, type, register id, refund
        // state).
        return mPeiYouApiService.getTuifeiProgress(refundid, type, registerid, extendClassRefundState);
    }

    @Override
    public Flowable<BaseResponse> cancelApply(String refundid, String stage, String registerid, String extendClassRefundState) {
        // Same argument shape as getTuifeiProgress, with stage in place of type.
        return mPeiYouApiService.cancelApply(refundid, stage, registerid, extendClassRefundState);
    }

    @Override
    public Flowable<BaseResponse<RefundLoopResponse>> submitTuifei(SubmitRefund refund) {
        // Returns a RefundLoopResponse. loopRefundQueue then polls by refund id for the queued
        // outcome.
        return mPeiYouApiService.submitTuifei(refund);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<LoopRefundBean>>> loopRefundQueue(String refundid) {
        // Polling step after submitTuifei; each call is one request, and any repeat timing belongs
        // to the caller.
        return mPeiYouApiService.loopRefundQueue(refundid);
    }

    /**
     * 获取验证码
     *
     * @param type
     * @return
     */
    @Override
    public Flowable<BaseResponse> getCode(String type) {
        // The type argument is sent under the key scene; no other fields are added.
        Map<String, String> map = new HashMap<>();
        map.put("scene", type);
        return mPeiYouApiService.getCode(map);
    }

    /**
     * 隐私授权
     *
     * @param state
     * @return
     */
    @Override
    public Flowable<BaseResponse<PrivacyListGroupBean>> getPrivacyPolicyList(int state) {
        // Unlike most maps here, the value is an Integer, so position goes out as a number.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("position", state);
        return mPeiYouApiService.getPrivacyPolicyList(map);
    }

    /**
     * 退班理由&&退费理由&&理由描述
     *
     * @param isPayRefund 是否支持按账户付款原路退款(1是 2否)
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<RefundExpandReasonBean>>> getRefundReason(String isPayRefund) {
        // The flag is passed as the string given (for example "1" or "2"); nothing converts or
        // checks it here.
        return mPeiYouApiService.getRefundReason(isPayRefund);
    }

    @Override
    public Flowable<BaseResponse<PYCourceDetialOnlineResponseBean>> getPYCourceDetialOnline(String courseNo, String teacherId,
                                                                                            String gradeId) {
        // Course number, teacher id and grade id are forwarded in the same order.
        return mPeiYouApiService.getPYCourceDetialOnline(courseNo, teacherId, gradeId);
    }

    @Override
    public Flowable<BaseResponse<PYCommentResponseBean>> getPYCourceDetialOnlineComment(PYCommentRequestBean requestBean) {
        // The comment request bean is sent unchanged; paging lives inside the bean.
        return mPeiYouApiService.getPYCourceDetialOnlineComment(requestBean);
    }

    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderWaitResult>>> getWaitOrder(int page) {
        // The page size is always 10 for waiting orders.
        return mPeiYouApiService.getWaitOrder(page, 10);
    }

    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrRefundOrder(int page, String status, String from) {
        // The service takes status first, then the page, the fixed size 10, from, and two trailing
        // values left null: orderResource and tab. The longer overload below fills those two.
        return mPeiYouApiService.getFinishOrRefundOrder(status, page, 10, from, null, null);
    }

    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrder(int page, String from) {
        // Same fixed page size 10; the two trailing filters are null, as in the short
        // getFinishOrRefundOrder.
        return mPeiYouApiService.getFinishOrder(page, 10, from, null, null);
    }

    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrRefundOrder(int page, String status,
                                                                                           String from, String orderResource, String tab) {
        // Full overload: orderResource and tab go to the same slots that the short form leaves
        // null.
        return mPeiYouApiService.getFinishOrRefundOrder(status, page, 10, from, orderResource, tab);
    }

    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrder(int page, String from, String orderResource, String tab) {
        // Full overload of getFinishOrder with the same fixed page size 10.
        return mPeiYouApiService.getFinishOrder(page, 10, from, orderResource, tab);
    }


    @Override
    public Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanWaitOrder(int page) {
        // Group-buy order lists send only the page number; any page size is chosen by the service
        // method.
        return mPeiYouApiService.getTuanWaitOrder(page);
    }

    @Override
    public Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanFinishOrder(int page) {
        return mPeiYouApiService.getTuanFinishOrder(page);
    }

    @Override
    public Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanRefundOrder(int page) {
        return mPeiYouApiService.getTuanRefundOrder(page);
    }

    /**
     * 订单取消&&暂停&&完成
     *
     * @param orderStatus
     * @return
     */
    @Override
    public Flowable<BaseResponse> pyOrderCancle(OrderCancle orderStatus) {
        // One OrderCancle bean covers cancel, pause and finish; the action is chosen by its
        // contents, not by this method.
        return mPeiYouApiService.pyOrderCancle(orderStatus);
    }

    @Override
    public Flowable<BaseResponse<HashMap<String, String>>> judgeAutoCancelRegist(OrderAutoCancelBean request) {
        // The result is a plain string-to-string map with no typed bean, so callers read the
        // fields by key.
        return mPeiYouApiService.judgeAutoCancelRegist(request);
    }

    /**
     * 取消关注
     *
     * @param claId
     */
    @Override
    public Flowable<BaseResponse> cancelReport(String claId) {
        // Removes one followed class by claId.
        return mPeiYouApiService.cancelReport(claId);
    }

    /**
     * 置顶关注
     *
     * @param claId
     */
    @Override
    public Flowable<BaseResponse> sortReport(String claId) {
        // Pins one followed class by claId, with the same argument shape as cancelReport.
        return mPeiYouApiService.sortReport(claId);
    }

    /**
     * 关注接口，常规和学段统一接口
     *
     * @param gradeClaId
     * @return
     */
    @Override
    public Flowable<BaseResponse<CourseInfoBean>> getCourseInfo(String gradeClaId) {
        // A single gradeClaId identifies the class for both the regular and stage cases.
        return mPeiYouApiService.getCourseInfo(gradeClaId);
    }

    @Override
    public Flowable<BaseResponse<AliPayStateBean>> getPayState(String orderId, boolean isfuturepay, int payindex) {
        // If isfuturepay is true, the order id goes in the first slot, an empty string in the
        // second and payindex third. Otherwise a separate endpoint is called with only the order
        // id, and payindex is not sent.
        return isfuturepay ? mPeiYouApiService.getFuturePayState(orderId, "", payindex) : mPeiYouApiService.getVisaPayState(orderId);
    }

    /**
     * 关注
     */
    @Override
    public Flowable<BaseResponse<MsgCodeMode>> toAttention(String claid, String classId, int type, Integer attentionState) {
        // type 0保存，其他取消
        if (type == 0) {
            // A null attentionState defaults to 1. For example, type 0 with null sends (claid, 1),
            // and type 0 with 2 sends (claid, 2).
            if (null == attentionState) {
                return mPeiYouApiService.toAttention(new DetailAttentionRequestBean(claid, 1));
            } else {
                // The Integer is unboxed into the bean only after the null check above, so no
                // NullPointerException can occur here.
                return mPeiYouApiService.toAttention(new DetailAttentionRequestBean(claid, attentionState));
            }
        } else {
            // Cancel uses both ids and ignores attentionState. For example, type 1 with ids A and
            // B calls toAttentionCancel(A, B).
            return mPeiYouApiService.toAttentionCancel(claid, classId);
        }
    }

    /**
     * 保存报名
     */
    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaoming(String classId, int registeringNum, String nologinguid,
                                                                   String stu_ids, String area) {
        // The service receives classId, then the literal "3", then seven literal "1" strings, then
        // the caller's count, the not-logged-in uid, the student ids and the area, in that order.
        // None of the literal values can be set through this interface.
        return mPeiYouApiService.toBaoming(classId, "3", "1", "1", "1", "1", "1",
                "1", registeringNum, nologinguid, stu_ids, area);
    }

    /**
     * 保存报名 OMO
     */
    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaomingOMO(String mclassId, String sclassId, int registeringNum) {
        // Only the main and secondary class ids are copied into the OMO request bean before it is
        // sent.
        RegistOMORequestBean requestBean = new RegistOMORequestBean();
        requestBean.mclassId = mclassId;
        requestBean.sclassId = sclassId;
        return mPeiYouApiService.toBaomingOmo(requestBean);
    }

    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> tobaomingSecondClass(String classId) {
        // Takes only the class id, so no count or student ids are sent on this route.
        return mPeiYouApiService.toBaomingSecondClass(classId);
    }

    /**
     * 取消报名
     */
    @Override
    public Flowable<BaseResponse> cancelBaoming(String orderId) {
        // Cancels by order id; the response has no typed payload.
        return mPeiYouApiService.cancelBaoming(orderId);
    }

    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueSecondClass(String orderId) {
        // Polls the second-class registration queue by order id, the counterpart of
        // toBaomingSecondClass.
        return mPeiYouApiService.queryBaomingQueueSecondClass(orderId);
    }

    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueue(RegisterParamForEvaluate param) {
        // The whole parameter bean is sent. The OMO variant below sends only its mkey field.
        return mPeiYouApiService.queryBaomingQueue(param);
    }

    @Override
    public Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueOMO(RegisterParamForEvaluate requestParams) {
        // Only mkey is read from the bean. A null bean throws a NullPointerException here; a null
        // mkey is forwarded as is.
        String mkey = requestParams.mkey;
        return mPeiYouApiService.queryBaomingQueueOMO(mkey);
    }

    /**
     * 转班查询队列
     */
    @Override
    public Flowable<BaseResponse<QueryQuenBean>> queryZhuanbanQueue(String classId, String classidzr) {
        // Polls the transfer queue with the source and target class ids.
        return mPeiYouApiService.queryZhuanbanQueue(classId, classidzr);
    }

    /**
     * 转班
     */
    @Override
    public Flowable<BaseResponse<ZhuanbanResultBean>> tozhuanban(String classId, String classIdZR, String registerId, String registeringNum) {
        // Argument order changes here: the register id moves to first place, followed by the two
        // class ids, two literal "0" strings and the count.
        return mPeiYouApiService.tozhuanban(registerId, classId, classIdZR, "0", "0", registeringNum);
    }

    /**
     * 获取订单优惠券
     */
    @Override
    public Flowable<BaseResponse<PYCouponBean>> getOrderCouponList(OrderCouponRequestBean requestBean) {
        // The coupon request bean is forwarded as is; getTransOrderCouponList sends the same bean
        // type to a different endpoint.
        return mPeiYouApiService.getOrderCouponList(requestBean);
    }

    /**
     * 获取订单优惠券兑换页
     */
    @Override
    public Flowable<BaseResponse<PYCouponDetail>> getOrderCouponDetail(PYCouponDetailParam param) {
        // A passthrough with a detail parameter bean.
        return mPeiYouApiService.getOrderCouponDetail(param);
    }

    /**
     * 获取优惠券跳转地址
     */
    @Override
    public Flowable<BaseResponse<Map<String, String>>> getCouponToUsePath(String couponId) {
        // Builds a one-field JSON body, {"couponId": value}. Gson stores a null couponId as JSON
        // null, and the request is still sent.
        JsonObject json = new JsonObject();
        json.addProperty("couponId", couponId);
        return mPeiYouApiService.getCouponToUsePath(json);
    }

    //评价信息
    @Override
    public Flowable<BaseResponse<EvauationInfo>> getEvaluationInfo() {
        // No arguments; the evaluation data is chosen by the service from the session.
        return mPeiYouApiService.getEvaluationInfo();
    }

    /**
     * 查询老师信息
     */
    @Override
    public Flowable<BaseResponse<TeacherInfo>> getTeacherInfo(String teacherId, boolean special, String name, String avatar) {
        // special chooses between two endpoints. When true, only teacherId is sent. When false,
        // name and avatar are sent too, to the tutor-teacher endpoint.
        if (special) {
            return mPeiYouApiService.getTeacherInfo(teacherId);
        } else {
            return mPeiYouApiService.getTutorTeacherInfo(teacherId, name, avatar);
        }

    }

    /**
     * 组班状态展现  换班页面专用
     */
    @Override
    public Flowable<BaseResponse<List<XubaoBean>>> xubao(String gradeClaId, String claId) {
        // Both class ids are forwarded in the same order.
        return mPeiYouApiService.xubao(gradeClaId, claId);
    }

    /**
     * 服务中心筛选
     */
    @Override
    public Flowable<BaseResponse<FilterResult>> getServiceCenterFilter() {
        // No arguments; the returned filter options feed getServiceCenterList.
        return mPeiYouApiService.getServiceCenterFilter();
    }

    /**
     * 服务中心列表
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<SereverCenterListBean>> getServiceCenterList(ListRequestBean requestBean) {
        // Unpacks the bean into five separate arguments in the order mode, area id, latitude,
        // longitude, page. A null bean throws a NullPointerException here.
        return mPeiYouApiService.getServiceCenterList(requestBean.getMode(), requestBean.getAreaId(), requestBean.getLat(), requestBean.getLng(), requestBean.getPage());
    }

    /**
     * 服务中心详情
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<ServiceCenterBean>> getServiceCenterDetial(ServiceCenterDetialRequestBean requestBean) {
        // Reads the bean's fields directly (center id, lat, lng); no getters are used here.
        return mPeiYouApiService.getServiceCenterDetial(requestBean.serviceCenterId, requestBean.lat, requestBean.lng);
    }

    /**
     * 优秀课程组
     *
     * @param subjectId
     * @param gradeid
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<GoodCourceGroupBean>>> getGoodCources(String subjectId, String gradeid) {
        // Subject id first, then grade id, unchanged.
        return mPeiYouApiService.getGoodCources(subjectId, gradeid);
    }

    /**
     * 学校筛选列表
     *
     * @param mode
     * @param xuebanqian
     * @return
     */
    @Override
    public Flowable<BaseResponse<ScFilterListBean>> getScFliter(String mode, boolean xuebanqian) {
        // The boolean is forwarded as a boolean, not turned into a string.
        return mPeiYouApiService.getScFliter(mode, xuebanqian);
    }

    /**
     * 服务中心老师列表
     *
     * @param requestBean
     */
    @Override
    public Flowable<BaseResponse<List<TeacherItemBean>>> getTeacherList(TeacherListRequestBean requestBean) {
        // Sends grade, subject, center id and page number taken from the bean's fields, in that
        // order.
        return mPeiYouApiService.getTeacherList(requestBean.gradeId, requestBean.subjectId, requestBean.serviceCenterId, requestBean.pageNo);
    }

    /**
     * 获取我的预选课程数量
     */
    @Override
    public Flowable<BaseResponse> getMyYuxuanNumber() {
        // The count comes back untyped in a raw BaseResponse, so callers must read it from the
        // response's generic fields.
        return mPeiYouApiService.getMyYuxuanNumber();
    }

    /**
     * 获取转班状态详情
     */
    @Override
    public Flowable<BaseResponse<ZhuanbanListBean>> getzhuanbaninfo(String registerid, String extendclassid) {
        // Register id then extend-class id, unchanged.
        return mPeiYouApiService.getzhuanbaninfo(registerid, extendclassid);
    }

    @Override
    public Flowable<BaseResponse<CountBean>> getShoppingNum() {
        // The cart count comes back as a CountBean; getLeftPayNum uses the same wrapper type.
        return mPeiYouApiService.getShoppingNum();
    }

    @Override
    public Flowable<BaseResponse<Points>> getStudentPonits() {
        return mPeiYouApiService.getStudentPonits();
    }

    @Override
    public Flowable<BaseResponse<PointAndAgioBean>> getPointAndAgio() {
        // Points and discount data are fetched together; getStudentPonits returns points alone.
        return mPeiYouApiService.getPointAndAgio();
    }

    @Override
    public Flowable<BaseResponse<MyBaseConfigBean>> getDakuanEnterConfig() {
        // getDakuanEnterConfig, getMyBaseStatus, getMyBaseConfig and getClassRemindTips all return
        // MyBaseConfigBean but call different service methods, so one bean type carries several
        // endpoints.
        return mPeiYouApiService.getDakuanEnterConfig();
    }

    @Override
    public Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseStatus() {
        return mPeiYouApiService.getMyBaseStatus();
    }

    @Override
    public Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseConfig() {
        return mPeiYouApiService.getMyBaseConfig();
    }


    @Override
    public Flowable<BaseResponse<MyBaseConfigBean>> getClassRemindTips() {
        // Shares the MyBaseConfigBean response type with the three config calls above.
        return mPeiYouApiService.getClassRemindTips();
    }

    @Override
    public Flowable<BaseResponse<CountBean>> getLeftPayNum() {
        return mPeiYouApiService.getLeftPayNum();
    }

    /**
     * 巩固获取习题列表
     *
     * @param taskId
     * @return
     */
    @Override
    public Flowable<BaseResponse<GetPracticeDetailListResponse>> getPracticeDetailList(String taskId) {
        // HB_CLIENT is always placed ahead of the task id.
        return mPeiYouApiService.getPracticeDetailList(HB_CLIENT, taskId);
    }

    @Override
    public Flowable<BaseResponse<PracticeTaskResultBean>> submitAnswer(String praticeId, String finish) {
        // Two-argument form: it returns PracticeTaskResultBean, with HB_CLIENT first.
        return mPeiYouApiService.submitAnswer(HB_CLIENT, praticeId, finish);
    }

    /**
     * 划转提交题目请求
     *
     * @param praticeId
     * @param finish
     * @param taskId
     * @param answerState 1-未答，2-答案为错误答案，3-答案为正确答案
     * @return
     */
    @Override
    public Flowable<BaseResponse<SubmitPracticeBrushTurnResponse>> submitAnswer(String praticeId, String finish, String taskId, String answerState) {
        // Four-argument form: it calls a different endpoint, returns
        // SubmitPracticeBrushTurnResponse, and also sends taskId and answerState. The two
        // overloads differ only in argument count.
        return mPeiYouApiService.submitAnswerBrush(HB_CLIENT, praticeId, finish, taskId, answerState);
    }

    @Override
    public Flowable<BaseResponse<NextTaskResponse>> getNextTaskid(String taskId, String classid, String unitid) {
        // HB_CLIENT goes first, then task, class and unit ids.
        return mPeiYouApiService.getNextTaskid(HB_CLIENT, taskId, classid, unitid);
    }

    /**
     * 获取【知识点讲解】习题列表接口
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<Question>>> getDtDetail(DtDetailRequest request) {
        // The request bean is forwarded; the questions come back as a typed list.
        return mPeiYouApiService.getDtDetail(request);
    }

    /**
     * 【知识点讲解】提交习题答案接口
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse> postDtAnswer(AnswerRequest request) {
        // Submits one answer bean; postDtKnow marks mastery with a separate bean.
        return mPeiYouApiService.postDtAnswer(request);
    }

    /**
     * 【知识点讲解】提交我已掌握接口
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse> postDtKnow(KnowRequest request) {
        return mPeiYouApiService.postDtKnow(request);
    }

    @Override
    public Flowable<BaseResponse<BrowseHistoryInfoResult>> getBrowseHistory(int page) {
        // The page size is always 20 for browse history, unlike the order lists, which use 10.
        return mPeiYouApiService.getBrowseHistory(page, 20);
    }

    /**
     * 获取群列表
     *
     * @param cardId
     * @param direction
     * @param count
     * @param index
     * @return
     */
    @Override
    public Flowable<BaseResponse<Cards>> getCardData(Map<String, String> map, String cardId, int direction, int count, String index) {
        // The map, card id, direction, count and index are forwarded in the same order; direction
        // and count stay ints.
        return mPeiYouApiService.getCardData(map, cardId, direction, count, index);
    }

    /**
     * 查询用户下的所有订单信息包括待支付,已支付和待开课三个板块
     *
     * @param areaCode
     * @return
     */
    @Override
    public Flowable<BaseResponse<AllOrderInfoResult>> getAllOrder(String areaCode) {
        // One call returns the waiting, paid and not-yet-started sections together.
        return mPeiYouApiService.getAllOrder(areaCode);
    }

    @Override
    public Flowable<BaseResponse<AppVersionModel>> getAppVersion(String version) {

        // The install channel is read from the application through WalleChannelReader each time
        // this method runs.
        String channel = WalleChannelReader.getChannel(XesApplicationUtil.application);
        // The stored uid goes to the service as the third argument, so a logged-out state sends
        // whatever the preference currently holds.
        String ut = PreferenceUtil.getStr("uid");

        return mPeiYouApiService.getAppVersion(version, channel, ut);
    }

    @Override
    public Flowable<BaseResponse<AppVersionModel>> addDownloadCount(String fileName) {
        // The file name is the only key for the download counter.
        return mPeiYouApiService.addDownloadCount(fileName);
    }

    /**
     * 获取好友列表
     *
     * @param cursor
     * @param refresh
     * @param type
     * @return
     */
    @Override
    public Flowable<BaseResponse<Contacts>> getContactsList(String cursor, boolean refresh, String type) {
        // Puts Content-Type application/json into the map passed as the first argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        // cursor and refresh control paging; the boolean is sent as a boolean.
        return mPeiYouApiService.getContactsList(map, cursor, refresh, type);
    }

    /**
     * 获取置顶联系人列表
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<StickyConversation>> stickyConversation(String stu_id) {
        // The student id is the only input for the pinned list.
        return mPeiYouApiService.stickyConversation(stu_id);
    }

    /**
     * 添加置顶联系人
     *
     * @param params
     * @param stu_id
     * @param obj
     * @return
     */
    @Override
    public Flowable<BaseResponse<StickyConversation>> addStickyConversation(Map<String, String> params, String stu_id, @Body AddSticky obj) {
        // The params map, the student id and the AddSticky body are forwarded in the same order.
        // The @Body mark on the parameter here does not change what this method does.
        return mPeiYouApiService.addStickyConversation(params, stu_id, obj);
    }


    /**
     * 删除置顶联系人
     */
    @Override
    public Flowable<BaseResponse<StickyConversation>> deleteStickyConversation(Map<String, String> params, String userId, String groupId) {
        // Removes a pin by user id and group id; the caller's params map is forwarded with them.
        return mPeiYouApiService.deleteStickyConversation(params, userId, groupId);
    }

    @Override
    public Flowable<BaseResponse> lessonAppraise(AppraiseBean appraiseBean) {
        // The bean-based form. lessonAppraiseOld below sends five separate strings instead.
        return mPeiYouApiService.lessonAppraise(appraiseBean);
    }

    @Override
    public Flowable<BaseResponse> lessonAppraiseOld(String grade1, String score_1, String grade2, String score_2, String comment) {
        // Two grade and score pairs plus the comment, forwarded in the same order.
        return mPeiYouApiService.lessonAppraiseOld(grade1, score_1, grade2, score_2, comment);
    }

    @Override
    public Flowable<BaseResponse<HomeSchoolTeacher>> getHomeSchoolTeacher(Map<String, String> params, String key, String area_code) {
        // The header map, key and area code are forwarded unchanged.
        return mPeiYouApiService.getHomeSchoolTeacher(params, key, area_code);
    }

    @Override
    public Flowable<BaseResponse<CardNotices>> sendAction(Map<String, String> params, String time, String notice_id, CardNotices.Actions action_id) {
        // The action enum value is forwarded as is; how it is written out is decided by the
        // service.
        return mPeiYouApiService.sendAction(params, time, notice_id, action_id);
    }

    @Override
    public Flowable<BaseResponse> uploadReportData(Map<String, String> params, DataReportReq dataReportReq) {
        // The header map and the report body are forwarded unchanged.
        return mPeiYouApiService.uploadReportData(params, dataReportReq);
    }

    @Override
    public Flowable<BaseResponse<HomeActivityInfo>> requestHomeActivityInfo(String type, String index) {
        // Builds the ad parameters: type becomes position, index becomes tabType, the school id
        // comes from the stored read_school_id, and the full screen size comes from the
        // application context.
        AdParams param = new AdParams();
        param.position = type;
        param.schoolId = PreferenceUtil.getStr("read_school_id");
        param.width = ScreenUtil.getScreenWidth(XesApplicationUtil.application);
        // Uses the full screen height rather than the usable height, matching
        // requestCacheSplashAds.
        param.height = ScreenUtil.getScreenFullHeight(XesApplicationUtil.application);
        param.tabType = index;
        return mPeiYouApiService.requestHomeActivityInfo(param);
    }

    @Override
    public Flowable<BaseResponse> requestPopupClick(String type, String id) {
        // Note the mapping: type becomes popupId and id becomes clickType.
        PopupClick popupClick = new PopupClick();
        popupClick.popupId = type;
        popupClick.clickType = id;
        return mPeiYouApiService.requestPopupClick(popupClick);
    }

    @Override
    public Flowable<BaseResponse> getChangeCity(String areaCode) {
        // The area code is the only input for the city switch.
        return mPeiYouApiService.getChangeCity(areaCode);
    }

    @Override
    public Flowable<BaseResponse<AliPayStateBean>> getCMBAndZhongXinPayState(String orderId, int payindex, int payChannelId) {
        // payindex 104, 103 and 108 all put an empty string first and the order id second. Any
        // other value swaps them. For example, 104 sends ("", orderId, payChannelId), while 105
        // sends (orderId, "", payChannelId).
        if (payindex == 104) {
            return mPeiYouApiService.getFuturePayState("", orderId, payChannelId);
        } else if (payindex == 103 || payindex == 108) {
            return mPeiYouApiService.getFuturePayState("", orderId, payChannelId);
        } else {
            // payChannelId always goes in the third slot, whichever branch is taken.
            return mPeiYouApiService.getFuturePayState(orderId, "", payChannelId);
        }
    }

    @Override
    public Flowable<BaseResponse<PayChannelListBean>> getFoldPayChannelList(int payChannelId, String areaCode, int payType) {
        // The two ints and the area code are forwarded in the same order.
        return mPeiYouApiService.getFoldPayChannelList(payChannelId, areaCode, payType);
    }

    @Override
    public Flowable<BaseResponse<List<BannerBean>>> getBanner(Map<String, String> headerMap, String ein, String type, String cityId, String index) {
        // The service method is named getBannerList; all five arguments are forwarded in the same
        // order.
        return mPeiYouApiService.getBannerList(headerMap, ein, type, cityId, index);
    }

    /**
     * 第二课堂课程列表接口
     *
     * @param param 请求参数
     * @return
     */
    @Override
    public Flowable<BaseResponse<PYListDataResponse>> getSecondClassRoomLessonList(Map<String, String> param) {
        // The caller builds the full parameter map; this layer adds nothing.
        return mPeiYouApiService.getSecondClassRoomLessonList(param);
    }

    @Override
    public Flowable<BaseResponse<QRcodeBean>> getQrcode(String authCode) {
        // The auth code is passed through to fetch the QR data.
        return mPeiYouApiService.getQrcode(authCode);
    }

    @Override
    public Flowable<BaseResponse<UnreadImportentMessage>> getUnreadMessage(Map<String, String> headerMap, String area) {
        // getUnreadMessage and getUnreadImportDialogMessage take the same arguments but return
        // different types from separate endpoints.
        return mPeiYouApiService.getUnreadMessage(headerMap, area);
    }

    @Override
    public Flowable<BaseResponse<CardNotices>> getUnreadImportDialogMessage(Map<String, String> headerMap, String area) {
        return mPeiYouApiService.getUnreadImportDialogMessage(headerMap, area);
    }

    @Override
    public Flowable<BaseResponse> loginOut(String token) {

        // Uses a fresh header map rather than a shared one, so only this request carries the
        // token.
        HashMap<String, String> headerMap = new HashMap<>();
        // The token is joined after "Bearer "; a null token becomes the text "Bearer null".
        headerMap.put("Custom-Authorization", "Bearer " + token);
        return mPeiYouApiService.loginOut(headerMap);
    }

    /**
     * 获取已开和拓展班次信息
     *
     * @param page
     * @return
     */
    @Override
    public Flowable<BaseResponse<ExpandRecommendBean>> getExpandRecommendCourseInfo(Map<String, String> headerMap, List<String> concern_classes, int page) {
        // The body carries the followed class ids and the page; the caller's header map is sent
        // alongside it.
        ExpandRecommendRequestBean requestBean = new ExpandRecommendRequestBean();
        requestBean.setClaIds(concern_classes);
        requestBean.setPage(page);
        return mPeiYouApiService.getExpandRecommendCourseInfo(headerMap, requestBean);
    }

    /**
     * 同步游客
     *
     * @param guestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<GuestBean>> sycGuest(GuestBean guestBean) {
        // The guest bean is sent and a GuestBean comes back.
        return mPeiYouApiService.sycGuest(guestBean);
    }


    /**
     * 修改学生信息
     *
     * @param changeUserInfoBean
     * @return
     */
    @Override
    public Flowable<BaseResponse> changeUserNameAndGrade(ChangeUserInfoBean changeUserInfoBean) {
        // Name and grade changes travel in one bean.
        return mPeiYouApiService.changeUserNameAndGrade(changeUserInfoBean);
    }


    /**
     * 当前阅读学校
     */

    @Override
    public Flowable<BaseResponse<ReadSchoolBean>> getReadingSchool() {
        // No arguments; the school is chosen by the service from the session.
        return mPeiYouApiService.getReadingSchool();
    }

    @Override
    public Flowable<BaseResponse<NimTokenResult>> getOldToken(Map<String, String> map, NimTokenReq nimTokenReq) {
        // The header map and the token request are forwarded unchanged.
        return mPeiYouApiService.getOldToken(map, nimTokenReq);
    }

    @Override
    public Flowable<BaseResponse<SetPushNoticeEnable>> setPushEnable(Map<String, String> map, String argument, boolean enable) {
        SetPushNoticeEnable setPushNoticeEnable = new SetPushNoticeEnable();
        // The boolean becomes an int switch: true gives 1 and false gives 0.
        setPushNoticeEnable.setMessage_push_switch(enable ? 1 : 0);
        // argument is forwarded as is, together with the header map.
        return mPeiYouApiService.setPushEnable(map, argument, setPushNoticeEnable);
    }

    /**
     * 获取手机验证码
     *
     * @param cellphoneBean
     * @return
     */
    @Override
    public Flowable<BaseResponse> getCellphoneCode(CellphoneBean cellphoneBean) {
        // The phone bean is sent to request a code; checkCode sends the same bean type to verify
        // it.
        return mPeiYouApiService.getCellphoneCode(cellphoneBean);
    }

    @Override
    public Flowable<BaseResponse> getHaveRegister(String area_code, String mobile) {
        // Area code first, then the mobile number.
        return mPeiYouApiService.getHaveRegister(area_code, mobile);
    }


    /**
     * 验证验证码
     */
    @Override
    public Flowable<BaseResponse> checkCode(CellphoneBean cellphoneBean) {
        return mPeiYouApiService.checkCode(cellphoneBean);
    }

    @Override
    public Flowable<BaseResponse<Object>> saveHKParentInfo(HKParentInfoBean hKParentInfoBean) {
        // The result is typed as Object, so callers get no specific payload type.
        return mPeiYouApiService.saveHKParentInfo(hKParentInfoBean);
    }

    /**
     * 查询当前年级列表
     *
     * @return List<GradeBean> 年级列表
     */
    @Override
    public Flowable<BaseResponse<List<GradeBean>>> getGradeList(String gradeId) {
        // The grade id is forwarded; the response is the grade list.
        return mPeiYouApiService.getGradeList(gradeId);
    }

    @Override
    public Flowable<BaseResponse<GuestBean>> getGuestInfo(TouristSafeBean touristSafeBean) {
        // The tourist bean is exchanged for guest info.
        return mPeiYouApiService.getGuestInfo(touristSafeBean);
    }

    @Override
    public Observable<BaseResponse<SugCompositeListBean>> searchSuggest(SearchSuggestBean requestBean) {
        // The only method here that returns an Observable, not a Flowable, taken directly from the
        // service.
        return mPeiYouApiService.searchSuggest(requestBean);
    }

    @Override
    public Flowable<String> getQuitToken(Map<String, String> headerMap, QuitTokenParams params) {
        // Unlike the rest, this call and quitGuest return a raw String with no BaseResponse
        // wrapper.
        return mPeiYouApiService.getQuitToken(headerMap, params);
    }

    @Override
    public Flowable<String> quitGuest() {
        return mPeiYouApiService.quitGuest();
    }

    @Override
    public Flowable<BaseResponse<StudentCommentBean>> getCommentInfo(String claIds, int page, int pageSize, int evaluateType, String campusUid) {
        CommentRequestBean requestBean;
        // Splits the ids on commas; null or "" gives a null array. For example, "12,34" gives
        // ["12","34"], and "12,34," gives ["12","34"] because split drops trailing empty strings.
        requestBean = new CommentRequestBean(TextUtils.isEmpty(claIds) ? null : claIds.split(","), page, pageSize, evaluateType, campusUid);
        return mPeiYouApiService.getCommentInfo(requestBean);
    }

    /**
     * 绑定孩子切换孩子
     *
     * @param registerBean 匿名uid
     * @return 切换状态
     */
    @Override
    public Flowable<BaseResponse<UnBindeBean>> changeStudent(String registerBean) {
        // The single string is used as the anonymous uid when switching.
        return mPeiYouApiService.changeStudent(registerBean);
    }

    /**
     * 解绑
     *
     * @param nologinguid
     * @return
     */
    @Override
    public Flowable<BaseResponse<UnBindeBean>> unbindStudent(String nologinguid, String stuId) {
        // The uid comes first, then the student id.
        return mPeiYouApiService.unbindStudent(nologinguid, stuId);
    }

    /**
     * 查询学生列表
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<UserBean>>> getStudentItem() {
        // Same two entries as getAuditStatus: the stored app version under v and the literal "2"
        // under client_type.
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("v", PreferenceUtil.getStr("app_version"));
        headerMap.put("client_type", "2");
        return mPeiYouApiService.getStudentItem(headerMap);
    }

    @Override
    public Flowable<BaseResponse<List<StudentUnreadMsgBean>>> getUnreadMsg(Map<String, String> headerMap) {
        // The same map object is passed for both service parameters.
        return mPeiYouApiService.getUnreadMsg(headerMap, headerMap);
    }

    /**
     * 添加学生
     *
     * @param addStudentBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<NewStudentInfoBean>> addStudent(AddStudentBean addStudentBean) {
        // addStudent returns NewStudentInfoBean; addHaveStudent takes the same bean and returns
        // UserBean.
        return mPeiYouApiService.addStudent(addStudentBean);
    }

    @Override
    public Flowable<BaseResponse<UserBean>> addHaveStudent(AddStudentBean addStudentBean) {
        return mPeiYouApiService.addHaveStudent(addStudentBean);
    }


    /**
     * 获取头文信息
     *
     * @param headMap
     * @param map
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<FeedInfo>>> getHeadArticle(Map<String, String> headMap, Map<String, String> map) {
        // The header map and the query map are forwarded separately.
        return mPeiYouApiService.getHeadArticle(headMap, map);
    }

    /**
     * 查询【已绑定用户】中的一名注册用户
     *
     * @param nologinguid
     * @return
     */
    @Override
    public Flowable<BaseResponse<UserBean>> getStudentInfo(String nologinguid) {
        // Looks up one bound student by the anonymous uid.
        return mPeiYouApiService.getStudentInfo(nologinguid);
    }

    @Override
    public Flowable<BaseResponse<PayTradeResult>> payTrade(PayTradeParams body) {
        // The trade bean is sent as the body unchanged.
        return mPeiYouApiService.payTrade(body);
    }

    @Override
    public Flowable<BaseResponse<UpLoadCollectionBean.DataEntity>> upLoadCollection(Map<String, String> headerMap, Map<String, String> params) {

        // Copies nine known keys from params into the body; any other key in the map is not sent.
        // A missing key leaves its field null.
        UpLoadRuCan upLoadRuCan = new UpLoadRuCan();
        upLoadRuCan.setArticle_id(params.get("article_id"));
        upLoadRuCan.setStu_id(params.get("stu_id"));
        // The map key area_code goes into the field set by setArea.
        upLoadRuCan.setArea(params.get("area_code"));
        upLoadRuCan.setTitle(params.get("title"));
        upLoadRuCan.setContent_url(params.get("content_url"));
        upLoadRuCan.setCover_photo_url(params.get("cover_photo_url"));
        upLoadRuCan.setIs_big_pic(params.get("is_big_pic"));
        upLoadRuCan.setPic_width(params.get("pic_width"));
        upLoadRuCan.setPic_height(params.get("pic_height"));

        return mPeiYouApiService.upLoadCollection(headerMap, upLoadRuCan);
    }

    @Override
    public Flowable<BaseResponse<CommentBean.DataEntity>> comment(Map<String, String> headerMap, Map<String, String> params) {
        // Copies eight known keys, including avator, into the comment body; missing keys become
        // null fields.
        CommentRuCan commentRuCan = new CommentRuCan();
        commentRuCan.setArticle_id(params.get("article_id"));
        commentRuCan.setArea(params.get("area_code"));
        commentRuCan.setAvator(params.get("avator"));
        commentRuCan.setComment(params.get("comment"));
        commentRuCan.setContent_url(params.get("content_url"));
        commentRuCan.setName(params.get("name"));
        commentRuCan.setStu_id(params.get("stu_id"));
        commentRuCan.setTitle(params.get("title"));

        return mPeiYouApiService.comment(headerMap, commentRuCan);
    }

    /**
     * Only headers are sent; the collection list is chosen by them.
     */
    @Override
    public Flowable<BaseResponse<List<CollectionBean.DataEntity>>> getCollectionList(Map<String, String> headMap) {
        return mPeiYouApiService.getCollectionList(headMap);
    }

    @Override
    public Flowable<BaseResponse<List<ReplayMineBean.DataEntity>>> getReplayList(Map<String, String> headMap) {
        // Headers only, like getCollectionList.
        return mPeiYouApiService.getReplayList(headMap);
    }

    @Override
    public Flowable<BaseResponse<Boolean>> deleteCollections(Map<String, String> headerMap, Map<String, String> params) {
        // Unlike upLoadCollection, the area is read from the key area, not area_code.
        DeleteCollectionBody deleteCollectionBody = new DeleteCollectionBody();
        deleteCollectionBody.setArticle_id(params.get("article_id"));
        deleteCollectionBody.setArea(params.get("area"));
        deleteCollectionBody.setStu_id(params.get("stu_id"));
        return mPeiYouApiService.deleteCollections(headerMap, deleteCollectionBody);
    }

    @Override
    public Flowable<BaseResponse<Boolean>> deleteReplay(Map<String, String> headerMap) {
        // Three values are taken out of the map and sent as separate arguments; the map itself is
        // not forwarded as headers.
        return mPeiYouApiService.deleteReplay(headerMap.get("stu_id"), headerMap.get("area"), headerMap.get("reply_comment_ids"));
    }

    @Override
    public Flowable<BaseResponse<List<HomeTabsBean>>> getHomeTabs() {
        // No arguments; the tab list comes from the service.
        return mPeiYouApiService.getHomeTabs();
    }

    @Override
    public Flowable<BaseResponse<List<RecommendationDataBean>>> getRecommendationData(String tabType, String area_code) {
        // The list and top variants take the same arguments but return a list and a single bean
        // respectively.
        return mPeiYouApiService.getRecommendationData(tabType, area_code);
    }

    @Override
    public Flowable<BaseResponse<RecommendationDataBean>> getRecommendationTopData(String tabType, String area_code) {
        return mPeiYouApiService.getRecommendationTopData(tabType, area_code);
    }

    @Override
    public Flowable<BaseResponse<SelectCourseDetailsBean>> getCourseHeadDetail(RequestCourseLocationBean requestCourseLocationBean) {
        // Four course-selection calls share the RequestCourseLocationBean type but call separate
        // endpoints.
        return mPeiYouApiService.getCourseHeadDetail(requestCourseLocationBean);
    }

    @Override
    public Flowable<BaseResponse<List<SelectCourseLocationBean>>> queryServiceCenterList(RequestCourseLocationBean requestCourseLocationBean) {
        return mPeiYouApiService.queryServiceCenterList(requestCourseLocationBean);
    }

    @Override
    public Flowable<BaseResponse<SelectCourseDetailsBean>> onlineCourseList(RequestCourseLocationBean requestCourseLocationBean) {
        return mPeiYouApiService.onlineCourseList(requestCourseLocationBean);
    }

    @Override
    public Flowable<BaseResponse<NewChooseSelectCourseRespsonBean>> chooseSelectCourseQuery(NewChooseSelectCourseQueryBean requestBean) {
        // The query bean is forwarded unchanged.
        return mPeiYouApiService.chooseSelectCourseQuery(requestBean);
    }

    @Override
    public Flowable<BaseResponse<SelectCourseOfflineDetailsBean>> getCourseList(RequestCourseLocationBean requestCourseLocationBean) {
        return mPeiYouApiService.getCourseList(requestCourseLocationBean);
    }

    @Override
    public Flowable<BaseResponse<CouponBannerBean>> getCouponBanner(String areaCode) {
        // The area code is the only input.
        return mPeiYouApiService.getCouponBanner(areaCode);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<PayTeacherBean>>> getTutorTeacherList(String area_code, String registerStr) {

        // Area code first, then the register string.
        return mPeiYouApiService.getTutorTeacherList(area_code, registerStr);
    }

    @Override
    public Flowable<BaseResponse<WechatOfficialAccountInfo>> getWechatOfficialAccountInfo() {
        // The account query always sends the literal "App".
        return mPeiYouApiService.getWechatOfficialAccountInfo("App");
    }

    @Override
    public Flowable<BaseResponse> clearCoupon(String couponid) {
        // The coupon id is forwarded unchanged.
        return mPeiYouApiService.clearCoupon(couponid);
    }

    @Override
    public Flowable<BaseResponse<List<NewSubjectBean>>> getSubject(String areaCode, String categoryId) {
        // A two-argument overload; getSubject(areaCode) below calls a different service method and
        // returns a different bean.
        return mPeiYouApiService.getSubject(areaCode, categoryId);
    }

    @Override
    public Flowable<BaseResponse<ContentCommendBean>> getContentCommend(String authCode) {
        // The auth code is passed through.
        return mPeiYouApiService.getContentCommend(authCode);
    }

    @Override
    public Flowable<BaseResponse<ModuleTurnInBean>> moduleTurnIn(JsonObject jsonObject) {
        // Turn-in and turn-out both take a prebuilt Gson JsonObject; the caller builds its fields.
        return mPeiYouApiService.moduleTurnIn(jsonObject);
    }

    @Override
    public Flowable<BaseResponse<Boolean>> moduleTurnOut(JsonObject jsonObject) {
        return mPeiYouApiService.moduleTurnOut(jsonObject);
    }

    @Override
    public Flowable<BaseResponse<ClassEntranceResponseData>> getHomeEntrance() {
        // The V1 entrance returns one bean, while V2 returns a list.
        return mPeiYouApiService.getHomeEntrance();
    }

    @Override
    public Flowable<BaseResponse<List<HomeEntranceBean>>> getHomeEntranceV2() {
        return mPeiYouApiService.getHomeEntranceV2();
    }

    @Override
    public Flowable<BaseResponse<List<PackageSubjectResponse>>> getHomegetNavigationSubject(BussinessIdToSubjectIdRequestBean requestBean) {
        // The request bean is forwarded unchanged.
        return mPeiYouApiService.getHomegetNavigationSubject(requestBean);
    }

    @Override
    public Flowable<BaseResponse<EvauationUrl>> getEvaluationUrl(Map<String, String> map) {
        // The query map is forwarded unchanged.
        return mPeiYouApiService.getEvaluationUrl(map);
    }

    @Override
    public Flowable<BaseResponse<List<PkgClassOutlineBean>>> getOutlineByClassId(PkgDetailParamBean paramBean) {
        // The class outline request reuses PkgDetailParamBean, also used by getPkgDetail.
        return mPeiYouApiService.getOutlineByClassId(paramBean);
    }

    @Override
    public Flowable<BaseResponse<NewCourseDataBean>> getCourseData(SecondRequestBean secondRequestBean) {
        // getCourseData and secondFilter both take SecondRequestBean.
        return mPeiYouApiService.getCourseData(secondRequestBean);
    }

    @Override
    public Flowable<BaseResponse<CourseStyleBean>> firstFilter(FirstRequestBean firstRequestBean) {
        // Only subjectId and gradeId are copied out of the bean into a query map; other fields are
        // not sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("subjectId", firstRequestBean.subjectId);
        map.put("gradeId", firstRequestBean.gradeId);
        return mPeiYouApiService.firstFilter(map);
    }

    @Override
    public Flowable<BaseResponse<CourseFilterBean>> secondFilter(SecondRequestBean secondRequestBean) {
        return mPeiYouApiService.secondFilter(secondRequestBean);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<PayHistoryOrderItemBean>>> payHistory(String orderCode) {
        // The order code is forwarded to fetch the payment history.
        return mPeiYouApiService.payHistory(orderCode);
    }

    @Override
    public Flowable<BaseResponse<RefundDetialBean>> refundDetial(String registOrderCode) {
        // The register order code is forwarded unchanged.
        return mPeiYouApiService.refundDetial(registOrderCode);
    }

    @Override
    public Flowable<BaseResponse<PYCouponBean>> getTransOrderCouponList(OrderCouponRequestBean requestBean) {
        return mPeiYouApiService.getTransOrderCouponList(requestBean);
    }

    @Override
    public Flowable<BaseResponse<Map<String, OrderSelectCouponBean>>> getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean requestBean) {
        // The result is a map from string keys to coupon beans.
        return mPeiYouApiService.getConfirmOrderSelectCouponList(requestBean);
    }

    @Override
    public Flowable<BaseResponse<TransfOrderDialogBean>> getTransOrderDialogInfo(OrderCouponRequestBean requestBean) {
        // Shares OrderCouponRequestBean with the two coupon list calls.
        return mPeiYouApiService.getTransOrderDialogInfo(requestBean);
    }

    @Override
    public Flowable<BaseResponse<LearningMaterialPackList>> getLearningPacks(JsonObject object) {
        // The caller's JsonObject is the whole body.
        return mPeiYouApiService.getLearningPacks(object);
    }

    @Override
    public Flowable<BaseResponse<CardNotices>> getAppraiseCardData(Map<String, String> headerMap, String prompt, String btn_text) {
        // The header map, prompt and button text are forwarded unchanged.
        return mPeiYouApiService.getAppraiseCardData(headerMap, prompt, btn_text);
    }

    @Override
    public Flowable<BaseResponse<EvaluateBean>> getEvaluateList(String userId, String extendClassId, String mode, int page) {
        // page stays an int; the other three values are strings.
        return mPeiYouApiService.getEvaluateList(userId, extendClassId, mode, page);
    }

    @Override
    public Flowable<BaseResponse<ClassDetailInfoBean>> queryClassDetail(String areaCode, String classId, String campusId) {
        // This overload takes three strings and calls the query endpoint.
        return mPeiYouApiService.queryClassDetail(areaCode, classId, campusId);
    }

    @Override
    public Flowable<BaseResponse<ClassDetailBean>> queryClassDetail(ClassDetailRequestBean requestBean) {
        // This overload takes a bean and calls postClassDetail, returning a different bean type.
        return mPeiYouApiService.postClassDetail(requestBean);
    }

    @Override
    public Flowable<BaseResponse<CourseVideoPreposeBean>> getCourseVideoPrepose(JsonObject jsonObject) {
        // The JsonObject body is passed through.
        return mPeiYouApiService.getCourseVideoPrepose(jsonObject);
    }

    @Override
    public Flowable<BaseResponse<PkgDetailInfoBean>> getPkgDetail(PkgDetailParamBean queryBean) {
        return mPeiYouApiService.getPkgDetail(queryBean);
    }

    @Override
    public Flowable<BaseResponse<List<CourseListResponseBean>>> queryCourseList(@Body CourseListRequestBean queryBean) {
        // The @Body mark on this parameter does not change the call; the bean is forwarded as the
        // body argument.
        return mPeiYouApiService.queryCourseList(queryBean);
    }

    @Override
    public Flowable<BaseResponse<ClassConditionResponseBean>> queryClassConditions(ClassConditionRequestBean queryBean) {
        // Class conditions and course conditions use separate bean pairs.
        return mPeiYouApiService.queryClassConditions(queryBean);
    }

    @Override
    public Flowable<BaseResponse<List<ClassDetailInfoBean>>> queryChooseClassList(PkgChooseClassListBean queryBean) {
        // The choose-class bean is forwarded; the result is a list of ClassDetailInfoBean.
        return mPeiYouApiService.queryChooseClassList(queryBean);
    }

    @Override
    public Flowable<BaseResponse<CourseConditionResponseBean>> queryCourseConditions(CourseConditionRequestBean queryBean) {
        // The condition bean is forwarded unchanged.
        return mPeiYouApiService.queryCourseConditions(queryBean);
    }

    @Override
    public Flowable<BaseResponse<List<CourseListResponseBean>>> queryDiscountCourseList(@Body CourseListRequestBean queryBean) {
        // The discount variants mirror the regular list and condition calls with the same request
        // types.
        return mPeiYouApiService.queryDiscountCourseList(queryBean);
    }

    @Override
    public Flowable<BaseResponse<CourseConditionResponseBean>> queryDiscountConditions(@Body CourseConditionRequestBean queryBean) {
        return mPeiYouApiService.queryDiscountConditions(queryBean);
    }

    @Override
    public Flowable<BaseResponse<DiagnoseResultResponseBean>> getDiagnoseResult(String stuId, String subjectId, String area_code,
                                                                                String from, String diagnosisId, String isFinished) {
        // The literal "0" is inserted as the fifth argument, between from and diagnosisId.
        return mPeiYouApiService.getDiagnoseResult(stuId, subjectId, area_code, from, "0", diagnosisId, isFinished);
    }

    @Override
    public Flowable<BaseResponse<List<PackageSubjectResponse>>> getSubjectByTerm(BussinessIdToSubjectIdRequestBean queryBean) {
        // The same bean type as getHomegetNavigationSubject, sent to a different endpoint.
        return mPeiYouApiService.getSubjectByTerm(queryBean);
    }

    @Override
    public Flowable<BaseResponse<DiscountCourseListResponseBean>> getDiscountSubjectByTerm(String area_code, String stuId,
                                                                                           String subjectId, String term, String tab) {
        // All five strings are forwarded in the same order.
        return mPeiYouApiService.getDiscountSubjectByTerm(area_code, stuId, subjectId, term, tab);
    }

    @Override
    public Flowable<BaseResponse<JsonObject>> getXesCode(JsonObject json) {
        // JSON goes in and JSON comes out; no typed bean on either side.
        return mPeiYouApiService.getXesCode(json);
    }

    /**
     * 课程分享
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<ClassShareResponseBean>> getClassShare(ClassShareRequestBean requestBean) {
        // The share bean is forwarded unchanged.
        return mPeiYouApiService.getClassShare(requestBean);
    }

    @Override
    public Flowable<BaseResponse<AppraiseTagInfoBean>> getAppraiseTag(Map<String, String> headerMap, String type, String score) {
        // The header map, type and score are forwarded.
        return mPeiYouApiService.getAppraiseTag(headerMap, type, score);
    }

    @Override
    public Flowable<BaseResponse<String>> submitVenueAppraise(VenueAppraiseBean venueAppraiseBean) {
        // The venue appraise bean is submitted and a string comes back.
        return mPeiYouApiService.submitVenueAppraise(venueAppraiseBean);
    }

    @Override
    public Flowable<BaseResponse<AppraiseClassInfoBean>> queryAppraiseClassInfo(VenueServiceModel venueServiceModel) {
        // Class info and venue list share VenueServiceModel as input.
        return mPeiYouApiService.queryAppraiseClassInfo(venueServiceModel);
    }

    @Override
    public Flowable<BaseResponse<List<AppraiseVenueListBean>>> queryAppraiseVenueList(VenueServiceModel venueServiceModel) {
        return mPeiYouApiService.queryAppraiseVenueList(venueServiceModel);
    }

    /* 城市站 */
    @Override
    public Flowable<BaseResponse<List<CityParentBean>>> getNewCity() {
        // No arguments; the city list comes from the service.
        return mPeiYouApiService.getNewCity();
    }

    /**
     * 拼团列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public Flowable<BaseResponse<PurchaseListBean>> getListPurchase(int page, int pageSize) {
        // Both page values are forwarded as ints.
        return mPeiYouApiService.getListPurchase(page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<List<SubjectBean>>> getSubject(String areaCode) {
        // The one-argument overload returns SubjectBean, not NewSubjectBean.
        return mPeiYouApiService.getSubject(areaCode);
    }

    @Override
    public Flowable<BaseResponse<ActivityListBean>> getActivityList(String orderby_first, String orderby_second, int page, int pageSize) {
        // The two ordering keys and the paging ints are forwarded in the same order.
        return mPeiYouApiService.getActivityList(orderby_first, orderby_second, page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<PurchaseOrderBean>> getPurchaseOrderInfo(PurchaseOrderRequest request) {
        // getPurchaseOrderInfo and getPurchaseShareImg both take PurchaseOrderRequest.
        return mPeiYouApiService.getPurchaseOrderInfo(request);
    }

    @Override
    public Flowable<BaseResponse<OrderTokenBean>> submitPurchaseOrder(SubmitPurchaseOrderRequestBean requestBean) {
        // Returns an order token bean for the submitted group order.
        return mPeiYouApiService.submitPurchaseOrder(requestBean);
    }

    @Override
    public Flowable<BaseResponse<PurchaseOrderBean>> queryPurchaseOrder(String groupOrderId, String timestamp) {
        // The group order id and timestamp are forwarded unchanged.
        return mPeiYouApiService.queryPurchaseOrder(groupOrderId, timestamp);

    }

    @Override
    public Flowable<BaseResponse<PkgPtDetailInfoBean>> getPkgPtDetail(PkgPtDetailParamBean requestBean) {
        // Unpacks six bean fields into separate arguments, in the order course, activity, local
        // area, area, teacher, class type.
        return mPeiYouApiService.getPkgPtDetail(requestBean.course_id, requestBean.activity_id, requestBean.local_area_code, requestBean.area_code,
                requestBean.teacher_id, requestBean.class_type);
    }


    @Override
    public Flowable<BaseResponse<TakePartSquareResponseBean>> requestSquareDetail(String area_code, String course_id, String endcode, String activity_id, String teacherid) {
        // All five strings are forwarded in the same order.
        return mPeiYouApiService.requestSquareDetail(area_code, course_id, endcode, activity_id, teacherid);
    }

    @Override
    public Flowable<BaseResponse<List<TutorTeacher>>> requestTutorTeacherList(String areaCode) {
        // The area code is forwarded unchanged.
        return mPeiYouApiService.requestTutorTeacherList(areaCode);
    }

    @Override
    public Flowable<BaseResponse<PurchasePaySuccBean>> getPurchaseCondtion(String action, String method, String bulkBuyId) {
        // Action, method and bulk buy id are forwarded in the same order.
        return mPeiYouApiService.getPurchaseCondtion(action, method, bulkBuyId);
    }

    @Override
    public Flowable<BaseResponse<String>> getPurchaseShareImg(PurchaseOrderRequest request) {
        return mPeiYouApiService.getPurchaseShareImg(request);
    }

    @Override
    public Flowable<BaseResponse<ClassDetailInfoBean>> requestOriginalBuy(String classId, String areacode) {
        // Class id first, then area code.
        return mPeiYouApiService.requestOriginalBuy(classId, areacode);
    }

    @Override
    public Flowable<BaseResponse<ConditionGroupBean>> queryConditionGroup(String areaCode, boolean recommend_label) {
        // The boolean label flag is forwarded unchanged.
        return mPeiYouApiService.queryConditionGroup(areaCode, recommend_label);
    }

    /**
     * 课程包列表
     */
    @Override
    public Flowable<BaseResponse<CourseBalseListBean>> getCourseBaleList(String area, String isTest, String subjectId, int page, int pageSize, List<String> productIds, String isRecommend, String productItemIds, String testCode) {
        // All nine arguments are forwarded in the same order, including the product id list.
        return mPeiYouApiService.getCourseBaleList(area, isTest, subjectId, page, pageSize, productIds, isRecommend, productItemIds, testCode);
    }

    @Override
    public Flowable<BaseResponse<List<NavigationResponse>>> getSubjectNew(String area_code, String grade_id) {
        // Wraps the area code and grade id in a body bean.
        SubjectRequestBean requestBean = new SubjectRequestBean();
        requestBean.area_code = area_code;
        requestBean.grade_id = grade_id;
        return mPeiYouApiService.getSubjectNew(requestBean);
    }

    /**
     * 获取学校提醒状态
     */
    @Override
    public Flowable<BaseResponse<String>> getSchoolReminder(String getty) {
        // The single string is forwarded as given.
        return mPeiYouApiService.getSchoolReminder(getty);
    }

    @Override
    public Flowable<BaseResponse<List<String>>> getHotWords(@Body SearchRequestBean bannerRequest) {
        // The search bean is forwarded; the result is a list of strings.
        return mPeiYouApiService.getHotWords(bannerRequest);
    }

    @Override
    public Flowable<BaseResponse<ParentInfoResultBean>> queryHKParentInfo() {
        // No arguments; the parent info comes from the session.
        return mPeiYouApiService.queryHKParentInfo();
    }

    @Override
    public Flowable<BaseResponse<OpenClassResponse>> getOpenClass() {
        return mPeiYouApiService.getOpenClass();
    }

    @Override
    public Flowable<BaseResponse<OpenCourseResponse>> getOpenCourse() {
        return mPeiYouApiService.getOpenCourse();
    }

    @Override
    public Flowable<BaseResponse<List<SplashAd>>> requestCacheSplashAds() {
        // Reads the stored school id at call time, like requestHomeActivityInfo.
        String schoolId = PreferenceUtil.getStr("read_school_id");
        int width = ScreenUtil.getScreenWidth(XesApplicationUtil.application);
        int heightPixels = ScreenUtil.getScreenFullHeight(XesApplicationUtil.application);


        // The tab id is fetched from the IHomeBaseInfoManager implementation at call time.
        // getImplementation and getHomeTab4Request are dereferenced without null checks.
        return mPeiYouApiService.requestCacheSplashAds(schoolId, width, heightPixels,
                ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId());
    }

    /**
     * 查询地址接口
     *
     * @param params area_code	String	是	地址code， 地址code、省code、市code
     * @return
     */
    @Override
    public Flowable<BaseResponse<AddressCheckBean>> checkAddress(JsonObject params) {
        // The JsonObject must already hold the code field described above.
        return mPeiYouApiService.checkAddress(params);
    }

    /**
     * 获取二维码
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<QRcodeBean>> getQrNewCode() {
        // Takes no auth code, unlike getQrcode.
        return mPeiYouApiService.getQrNewCode();
    }

    /**
     * 兑换接口
     *
     * @param area_code
     * @param tabType
     * @param code      二维码结果
     * @return
     */
    @Override
    public Flowable<BaseResponse<ExChangeCodeResp>> requestExChange(String area_code, String tabType, String code) {
        // Area code, tab type and code are forwarded in the same order.
        return mPeiYouApiService.requestExChange(area_code, tabType, code);
    }

    /**
     * 获取订单
     *
     * @param orderBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<GetOrderDetailRequest>> requestSubmitOrder(SubmitOrderBean orderBean) {
        // The response type is GetOrderDetailRequest, taken directly from the service signature.
        return mPeiYouApiService.requestSubmitOrder(orderBean);
    }

    @Override
    public Flowable<BaseResponse<PurchaseOrderBean>> requestOrderRes(String orderNO) {
        // Always adds the literal "1" as the second argument.
        return mPeiYouApiService.requestOrderRes(orderNO, "1");
    }

    @Override
    public Flowable<BaseResponse<PurchaseOrderBean>> requestOrderResScholarship(String orderNO) {
        // The scholarship variant adds an empty string instead.
        return mPeiYouApiService.requestOrderResScholarship(orderNO, "");
    }

    @Override
    public Flowable<BaseResponse<PurchaseOrderBean>> requestPrepareOrder(PrepareOrderBean prepareOrderBean) {
        // Prepare and immediate-create share PrepareOrderBean but return different types.
        return mPeiYouApiService.requestPrepareOrder(prepareOrderBean);
    }

    @Override
    public Flowable<BaseResponse<CreateOrderResult>> immediatePayCreateOrder(PrepareOrderBean prepareOrderBean) {
        return mPeiYouApiService.immediatePayCreateOrder(prepareOrderBean);
    }

    //查询招生城市列表 (父端)
    @Override
    public Flowable<BaseResponse<CrossReportParentBean>> getCrossList(CrossListRequestBean filterBean) {
        // The filter bean is forwarded unchanged.
        return mPeiYouApiService.getCrossList(filterBean);
    }

    //查询我的孩子课程列表 (父端)
    @Override
    public Flowable<BaseResponse<List<MyChildCourseResultBean>>> getMyChildCourse(MyChildCourseBean childBean) {
        // The child bean is forwarded; a list comes back.
        return mPeiYouApiService.getMyChildCourse(childBean);
    }

    //预校验逻辑
    @Override
    public Flowable<BaseResponse<ResultBean>> getCrossPreResult() {
        // No arguments; the pre-check uses the session.
        return mPeiYouApiService.getCrossPreResult();
    }

    @Override
    public Flowable<BaseResponse<QueryNeedContractResponse>> queryNeedContract() {
        // No arguments; the response says whether a contract is needed.
        return mPeiYouApiService.queryNeedContract();
    }

    /**
     * 奖学金学季Tab
     */
    @Override
    public Flowable<BaseResponse<Boolean>> scholarshipTab(int userType) {
        // The int user type is forwarded; the result is a boolean.
        return mPeiYouApiService.scholarshipTab(userType);
    }

    /**
     * 完成订单
     */
    @Override
    public Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipFinishOrder(int page, int start_term_closed) {
        // The page and the term flag are forwarded as ints.
        return mPeiYouApiService.scholarshipFinishOrder(page, start_term_closed);
    }

    /**
     * 退费列表
     */
    @Override
    public Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipRefundList(int userType, int start_term_closed) {
        // Same shape as scholarshipFinishOrder, but the first int is the user type.
        return mPeiYouApiService.scholarshipRefundList(userType, start_term_closed);
    }

    @Override
    public Flowable<BaseResponse<List<ContractResponse>>> getContractList(GetContractListRequestBean body) {
        // The request bean is forwarded unchanged.
        return mPeiYouApiService.getContractList(body);
    }

    @Override
    public Flowable<BaseResponse<ScheduleAuditionBean>> isOpen(String userId) {
        // The user id is forwarded unchanged.
        return mPeiYouApiService.isOpen(userId);
    }

    /**
     * 获取订单列表信息
     */
    @Override
    public Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getOrderDetail(GetOrderDetailRequest request) {
        // Uses the same request type as requestSubmitOrder's response.
        return mPeiYouApiService.getOrderDetail(request);
    }

    /**
     * 直播入口
     */
    @Override
    public Flowable<BaseResponse<LiveEntranceResponseBean>> getHomeLiveEntrance() {
        // No arguments; the entrance data comes from the service.
        return mPeiYouApiService.getHomeLiveEntrance();
    }

    /**
     * 直播列表
     */
    @Override
    public Flowable<BaseResponse<LiveRoomDetailListResponseBean>> getLiveRoomDetail(String areaCode, LiveRoomDetailRequestBean body) {
        // The area code and the request body are forwarded.
        return mPeiYouApiService.getLiveRoomDetail(areaCode, body);
    }

    /**
     * 根据classID获取直播状态
     */
    @Override
    public Flowable<BaseResponse<Integer>> getLiveStatus(String classId, String liveId) {
        // Returns a bare Integer status for the class and live ids.
        return mPeiYouApiService.getLiveStatus(classId, liveId);
    }

    /**
     * 检查课程券
     */
    @Override
    public Flowable<BaseResponse> checkLiveCoupon(String liveId) {
        // The ZK variants below call separate service methods with the same arguments.
        return mPeiYouApiService.checkLiveCoupon(liveId);
    }

    /**
     * 检查课程券(中控机)
     */
    @Override
    public Flowable<BaseResponse> checkLiveCouponZK(String liveId) {
        return mPeiYouApiService.checkLiveCouponZK(liveId);
    }

    /**
     * 获取课程券
     */
    @Override
    public Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCoupon(String areaCode, String liveId) {
        // Builds the coupon bean from the area and live id; getLiveCouponZK builds the same bean.
        LiveCouponRequestBean requestBean = new LiveCouponRequestBean(areaCode, liveId);
        return mPeiYouApiService.getLiveCoupon(requestBean);
    }

    /**
     * 获取课程券(中控机)
     */
    @Override
    public Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCouponZK(String areaCode, String liveId) {
        LiveCouponRequestBean requestBean = new LiveCouponRequestBean(areaCode, liveId);
        // Same bean as getLiveCoupon, sent to the ZK endpoint.
        return mPeiYouApiService.getLiveCouponZK(requestBean);
    }

    @Override
    public Flowable<BaseResponse<LiveAddPreferResponseBean>> addPrefer(String liveId, LiveAddPreferRequestBean body) {
        // The live id and body are forwarded unchanged.
        return mPeiYouApiService.addPrefer(liveId, body);
    }

    /**
     * 获取点赞数和浏览数
     */
    @Override
    public Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNum(String liveId, LiveAddPreferRequestBean body) {
        // Same argument shape as addPrefer, sent to a different endpoint.
        return mPeiYouApiService.getPreferNumAndViewNum(liveId, body);
    }

    /**
     * 获取课程聊天室链接
     */
    @Override
    public Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrl(String liveClientType, LiveChatRoomUrlRequestBean body) {
        // The client type and body are forwarded unchanged.
        return mPeiYouApiService.getChatRoomUrl(liveClientType, body);
    }

    /**
     * 获取推荐直播列表
     */
    @Override
    public Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendList(String requestUrl, LiveRecommendListRequestBean requestBody) {
        // requestUrl is forwarded as given; what it means is decided by the service method.
        return mPeiYouApiService.getLiveRecommendList(requestUrl, requestBody);
    }

    /**
     * 保存剩余时间
     *
     * @param requestUrl
     * @param requestBody
     * @return
     */
    @Override
    public Flowable<BaseResponse> saveRemainTime(String requestUrl, LiveRemainRequestBean requestBody) {
        // URL and body are forwarded unchanged.
        return mPeiYouApiService.saveRemainTime(requestUrl, requestBody);
    }

    /**
     * 获取头像列表
     *
     * @param requestUrl
     * @param requestBody
     * @return
     */
    @Override
    public Flowable<BaseResponse<IconListBean>> getIconList(String requestUrl, LiveRecommendListRequestBean requestBody) {
        // Same request bean type as getLiveRecommendList.
        return mPeiYouApiService.getIconList(requestUrl, requestBody);
    }

    /**
     * 预约/取消预约
     *
     * @param requestUrl
     * @param requestBody
     * @return
     */
    @Override
    public Flowable<BaseResponse<LiveAttentionResponse>> setLiveAttention(String requestUrl, LiveAttenionRequestBean requestBody) {
        // One endpoint handles both reserving and cancelling; the choice is carried by the body.
        return mPeiYouApiService.setLiveAttention(requestUrl, requestBody);
    }

    /**
     * 增加访问量
     *
     * @param requestUrl
     * @param requestBody
     * @return
     */
    @Override
    public Flowable<BaseResponse> updateViewNum(String requestUrl, String requestBody) {
        // The body is a plain String.
        return mPeiYouApiService.updateViewNum(requestUrl, requestBody);
    }

    /**
     * 增加访问量(中控机)
     *
     * @param requestUrl
     * @param requestBody
     * @return
     */
    @Override
    public Flowable<BaseResponse> updateViewNumZK(String requestUrl, String requestBody) {
        // Same shape, sent to the ZK endpoint.
        return mPeiYouApiService.updateViewNumZK(requestUrl, requestBody);
    }

    @Override
    public Flowable<BaseResponse<LiveRoomDetailResponseBean>> getLiveZKRoomDetail(String clientKind) {
        // The client kind is forwarded unchanged.
        return mPeiYouApiService.getLiveZKRoomDetail(clientKind);
    }

    @Override
    public Flowable<BaseResponse<Integer>> getLiveZKStatus(String lessonId, String callerLessonId) {
        // Returns a bare Integer, like getLiveStatus.
        return mPeiYouApiService.getLiveZKStatus(lessonId, callerLessonId);
    }

    @Override
    public Flowable<BaseResponse<LiveAddPreferResponseBean>> addPreferZK(String contextPath, LiveAddPreferRequestBean requestBody) {
        // The context path stands in the URL slot.
        return mPeiYouApiService.addPreferZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNumZK(String contextPath, LiveAddPreferRequestBean requestBody) {
        // The ZK form of getPreferNumAndViewNum.
        return mPeiYouApiService.getPreferNumAndViewNumZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrlZK(String path, LiveChatRoomUrlRequestBean requestBody) {
        // The path and body are forwarded unchanged.
        return mPeiYouApiService.getChatRoomUrlZK(path, requestBody);
    }

    @Override
    public Flowable<BaseResponse<ResultBean>> crossReportCourse(CrossGroupsBean body) {
        // crossReportCourse returns a ResultBean, and queryKey takes a ResultBean as its input.
        return mPeiYouApiService.crossReportCourse(body);
    }

    @Override
    public Flowable<BaseResponse<QueryKeyResultBean>> queryKey(ResultBean body) {
        // The ResultBean is forwarded as the body.
        return mPeiYouApiService.queryKey(body);
    }

    @Override
    public Flowable<BaseResponse<List<ClassGroupsBean>>> crossSuccessList(CrossListRequestBean filterBean) {
        // Shares CrossListRequestBean with getCrossList.
        return mPeiYouApiService.crossSuccessList(filterBean);
    }

    @Override
    public Flowable<BaseResponse> reCross(String groupId) {
        // Wraps the group id in a GroupsBean body.
        GroupsBean groupBean = new GroupsBean();
        groupBean.groupId = groupId;
        return mPeiYouApiService.reCross(groupBean);
    }

    @Override
    public Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendListZK(String contextPath, LiveRecommendListRequestBean requestBody) {
        // The ZK form of the recommend list.
        return mPeiYouApiService.getLiveRecommendListZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse> saveRemainTimeZK(String contextPath, LiveRemainRequestBean requestBody) {
        // The ZK form of saveRemainTime.
        return mPeiYouApiService.saveRemainTimeZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse<IconListBean>> getIconListZK(String contextPath, LiveRecommendListRequestBean requestBody) {
        // The ZK form of getIconList.
        return mPeiYouApiService.getIconListZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse<LiveAttentionResponse>> getLiveAttentionZK(String contextPath, LiveAttenionRequestBean requestBody) {
        // The interface name says get, but it calls setLiveAttentionZK.
        return mPeiYouApiService.setLiveAttentionZK(contextPath, requestBody);
    }

    @Override
    public Flowable<BaseResponse<List<MessageWhiteListBean>>> getMessageWhiteList(JsonObject requestBody) {
        // The JsonObject body is passed through.
        return mPeiYouApiService.getMessageWhiteList(requestBody);
    }

    @Override
    public Flowable<BaseResponse<List<UserCardFlowBean>>> getUserCardFlow(Map<String, String> headMap, String type, String count,
                                                                          String gtCursor, Integer pos, String area, String index, String campusUid, String isMsgEntrance) {
        // The tab id is appended as the final argument, turned into a string by concatenation with
        // "".
        return mPeiYouApiService.getUserCardFlow(headMap, type, count, gtCursor, pos, area,
                index, campusUid, isMsgEntrance, "" + ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId());
    }

    @Override
    public Flowable<BaseResponse<LiveNoticeResponseBean>> getLiveNotice(String requestUrl, LiveNoticeRequestBean requestBody) {
        // The URL and body are forwarded unchanged.
        return mPeiYouApiService.getLiveNotice(requestUrl, requestBody);
    }

    @Override
    public Flowable<BaseResponse<ResourceUpdate>> download(Map<String, String> headMap) {
        // The header map is forwarded; the result is a resource update.
        return mPeiYouApiService.download(headMap);
    }

    @Override
    public Flowable<BaseResponse> liveSubscribe(String requestUrl, LiveSubscribeRequestBean requestBody) {
        // The URL and body are forwarded unchanged.
        return mPeiYouApiService.liveSubscribe(requestUrl, requestBody);
    }

    @Override
    public Flowable<BaseResponse<List<StrateyBean>>> getABtest() {
        // No arguments; a list of strategies comes back.
        return mPeiYouApiService.getABtest();
    }

    @Override
    public Flowable<BaseResponse<List<ResourceUpdate>>> batchDown(Map<String, Object> map) {
        // Unlike most maps here, this one takes Object values.
        return mPeiYouApiService.batchDown(map);
    }

    @Override
    public Flowable<BaseResponse<PayPromoteInfo>> getCheckOutPromptInfo(String classId, String classType) {
        // Class id then class type.
        return mPeiYouApiService.getCheckOutPromptInfo(classId, classType);
    }

    @Override
    public Flowable<BaseResponse<ClassStateResponse>> getClassState(String orderIDs) {
        // The order ids go as one string.
        return mPeiYouApiService.getClassState(orderIDs);
    }

    @Override
    public Flowable<BaseResponse<ClassStateResponse>> getNoticeState(ClassStateRequest request) {
        // The request bean is forwarded unchanged.
        return mPeiYouApiService.getNoticeState(request);
    }

    @Override
    public Flowable<BaseResponse<List<MessageListTopBean>>> getMsgListTopList() {
        // No arguments; the pinned list comes from the service.
        return mPeiYouApiService.getMsgListTopList();
    }

    @Override
    public Flowable<BaseResponse<AvatarAuditStatusBean>> getAvatarAuditStatus() {
        // No arguments; the audit status comes from the service.
        return mPeiYouApiService.getAvatarAuditStatus();
    }

    @Override
    public Flowable<BaseResponse<OssConfigModel>> getOssConfig(int type) {
        // The type is forwarded as an int.
        return mPeiYouApiService.getOssConfig(type);
    }

    @Override
    public Flowable<BaseResponse<String>> getClientIp() {
        // The IP comes back as a string in the response.
        return mPeiYouApiService.getClientIp();
    }

    @Override
    public Flowable<BaseResponse<List<HomePageBaleRecomend>>> getHomeBaleRecomend() {
        // No arguments; the recommendations come from the service.
        return mPeiYouApiService.getHomeBaleRecomend();
    }

    @Override
    public Flowable<BaseResponse<AntiCrawl>> getAntiCrawlCode() {
        // getAntiCrawlCode fetches the challenge, and checkAntiCrawlCode sends the answer map.
        return mPeiYouApiService.getAntiCrawlCode();
    }

    @Override
    public Flowable<BaseResponse> checkAntiCrawlCode(Map<String, String> map) {
        // The answer map is forwarded unchanged.
        return mPeiYouApiService.checkAntiCrawlCode(map);
    }

    @Override
    public Flowable<BaseResponse<LiveAndShortVideoBean>> getShortVideo(String areaCode, LiveShortVideoRequestBean requestBody) {
        // The area code and body are forwarded unchanged.
        return mPeiYouApiService.getShortVideo(areaCode, requestBody);
    }

    @Override
    public Flowable<BaseResponse<LiveConfigBean>> getLiveConfig(String requestBody) {
        // The request body is a plain String.
        return mPeiYouApiService.getLiveConfig(requestBody);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getScholarshipData(ScholarshipRequestBean requestBean) {
        // The scholarship bean is shared with getUserAllScholarship.
        return mPeiYouApiService.getScholarshipData(requestBean);
    }


    /**
     * 查询学员可退费的作为列表
     *
     * @param voucherId 奖学金ID
     */
    @Override
    public Flowable<BaseResponse<ScholarshipPreRefundBean>> getScholarshipPreRefund(String voucherId) {
        // Wraps the voucher id under the key voucherId.
        Map<String, String> map = new HashMap<>();
        map.put("voucherId", voucherId);
        return mPeiYouApiService.getScholarshipPreRefund(map);
    }

    /**
     * 提交退费申请
     *
     * @param voucherId 奖学金ID
     * @param phoneCode
     */
    @Override
    public Flowable<BaseResponse<ScholarShipSubmitResultBean>> commitScholarshipRefund(String voucherId, String phoneCode) {
        // Sends voucherId and phoneCode together in one map.
        Map<String, String> map = new HashMap<>();
        map.put("voucherId", voucherId);
        map.put("phoneCode", phoneCode);
        return mPeiYouApiService.commitScholarshipRefund(map);
    }

    /**
     * 查询退费进度信息
     *
     * @param voucherId 奖学金ID
     */
    @Override
    public Flowable<BaseResponse<ScholarshipRefundProgressInfo>> getScholarShipRefundProgressInfo(String voucherId) {
        // Same single-key map as getScholarshipPreRefund.
        Map<String, String> map = new HashMap<>();
        map.put("voucherId", voucherId);
        return mPeiYouApiService.getScholarShipRefundProgressInfo(map);

    }

    /**
     * 轮询退费申请请求
     *
     * @param refundAsynKey 唯一标识
     */
    @Override
    public Flowable<BaseResponse<ScholarShipLoopResultBean>> getScholarShipRefundCommitResut(String refundAsynKey) {
        // The polling key goes under refundAsynKey.
        Map<String, String> map = new HashMap<>();
        map.put("refundAsynKey", refundAsynKey);
        return mPeiYouApiService.getScholarShipRefundCommitResut(map);
    }

    /**
     * 查询奖学金凭证信息
     *
     * @param requestBean
     * @return
     */
    @Override
    public Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getUserAllScholarship(ScholarshipRequestBean requestBean) {
        // Same bean as getScholarshipData, sent to a different endpoint.
        return mPeiYouApiService.getUserAllScholarship(requestBean);
    }

    @Override
    public Flowable<BaseResponse<PrivacySwitchBean>> getPrivacySwitch() {
        // getPrivacySwitch reads the bean, and updatePrivacySwitch sends it back.
        return mPeiYouApiService.getPrivacySwitch();
    }

    @Override
    public Flowable<BaseResponse> updatePrivacySwitch(PrivacySwitchBean body) {
        // The switch bean is forwarded unchanged.
        return mPeiYouApiService.updatePrivacySwitch(body);
    }

    @Override
    public Flowable<BaseResponse<VersionDisplayBean>> betaVersionDisplay() {
        // No arguments; the display state comes from the service.
        return mPeiYouApiService.betaVersionDisplay();
    }

    @Override
    public Flowable<BaseResponse<List<ClassLivingBean>>> studyIsHaveLive() {
        // No arguments; a list of live classes comes back.
        return mPeiYouApiService.studyIsHaveLive();
    }

    @Override
    public Flowable<BaseResponse<SelectGroupBean>> betaVersionSelect(SelectGroupBean selectGroupBean) {
        // The selection bean is sent and a bean of the same type comes back.
        return mPeiYouApiService.betaVersionSelect(selectGroupBean);
    }

    @Override
    public Flowable<BaseResponse<QueryPaymentType>> queryPaymentType(String needContractType) {
        // The contract type is forwarded unchanged.
        return mPeiYouApiService.queryPaymentType(needContractType);
    }

    @Override
    public Flowable<BaseResponse<RefundApplySuccRespBean>> getRefundApplySuccImgAdvertising(RefundApplySuccReqBean requestBean) {
        // The request bean is forwarded unchanged.
        return mPeiYouApiService.getRefundApplySuccImgAdvertising(requestBean);
    }

    @Override
    public Flowable<BaseResponse<LuckyDrawResponseBean>> getLiveLuckyDrawDetailInfo(LiveLuckyDrawRequestBean requestBean) {
        // The detail and draw calls share LiveLuckyDrawRequestBean.
        return mPeiYouApiService.getLiveLuckyDrawDetailInfo(requestBean);
    }


    @Override
    public Flowable<BaseResponse<PrizeBean>> postLiveLuckyDraw(LiveLuckyDrawRequestBean requestBean) {
        // The draw result comes back as a PrizeBean.
        return mPeiYouApiService.postLiveLuckyDraw(requestBean);
    }

    @Override
    public Flowable<BaseResponse<PaidClassFilterModel>> getPayConditionList(@Body Map<String, String> map) {
        // The map is forwarded as the body.
        return mPeiYouApiService.getPayConditionList(map);
    }

    @Override
    public Flowable<BaseResponse<ClassConflictBean>> getClassConflictInfo(ClassConflictRequestBean body) {
        // The conflict request bean is forwarded unchanged.
        return mPeiYouApiService.getClassConflictInfo(body);
    }

    @Override
    public Flowable<BaseResponse<CertificateUserCountBean>> getCertificateCount(String userId) {
        // The user id is forwarded unchanged.
        return mPeiYouApiService.getCertificateCount(userId);
    }

    @Override
    public Flowable<BaseResponse<LiveSubscribeBean>> getLiveInfoById(String sourceId) {
        // The source id is forwarded unchanged.
        return mPeiYouApiService.getLiveInfoById(sourceId);
    }

    @Override
    public Flowable<BaseResponse<PreselectRemindBean>> getPreselectRemind(CrossListRequestBean filterBean) {
        // Shares CrossListRequestBean with recordUserCheckStatus.
        return mPeiYouApiService.getPreselectRemind(filterBean);
    }

    @Override
    public Flowable<BaseResponse> recordUserCheckStatus(CrossListRequestBean filterBean) {
        // Records the check state; no typed payload comes back.
        return mPeiYouApiService.recordUserCheckStatus(filterBean);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<NPSResponseBean>>> requestNPS(NPSRequestBean requestBean) {
        // The NPS bean is forwarded unchanged.
        return mPeiYouApiService.requestNPS(requestBean);
    }

    @Override
    public Flowable<BaseResponse<DefaultGrade>> getDefaultGrade(@Body Map<String, String> map) {
        // The map is forwarded as the body.
        return mPeiYouApiService.getDefaultGrade(map);
    }

    /**
     * 获取优惠券列表
     *
     * @param map
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<CouponReleaseBean>>> queryGetCouponReleaseList(HashMap<String, ArrayList<String>> map) {
        // The map values are lists of strings.
        return mPeiYouApiService.queryGetCouponReleaseList(map);
    }

    /**
     * 群发优惠券给指定学生
     *
     * @param body
     * @return
     */
    @Override
    public Flowable<BaseResponse<List<SendCouponReleaseResponse>>> sendCouponReleaseList(SendCouponRelease body) {
        // The send bean is forwarded; a list of responses comes back.
        return mPeiYouApiService.sendCouponReleaseList(body);
    }

    //获取群列表
    @Override
    public Flowable<BaseResponse<List<CardGroup>>> getCardGroupList(Map<String, String> map) {
        // The card group list and the card list take the same map.
        return mPeiYouApiService.getCardGroupList(map);
    }

    //获取群列表
    @Override
    public Flowable<BaseResponse<Cards>> getCardList(Map<String, String> map) {
        // Returns Cards, like getCardData.
        return mPeiYouApiService.getCardList(map);
    }

    @Override
    public Flowable<BaseResponse<UnReadCountForMsgBean>> getUnReadContactCount(Map<String, String> map) {
        // The map is forwarded unchanged.
        return mPeiYouApiService.getUnReadContactCount(map);
    }

    @Override
    public Flowable<BaseResponse<String>> clearUnReadCount(Map<String, String> headerMap) {
        // The header map is forwarded unchanged.
        return mPeiYouApiService.clearUnReadCount(headerMap);
    }

    @Override
    public Flowable<BaseResponse<PayResponse>> getPayChannel(PayRequestParam body) {
        // The pay request bean is forwarded unchanged.
        return mPeiYouApiService.getPayChannel(body);
    }

    @Override
    public Flowable<BaseResponse<UnReadCountForMsgBean>> getReportUnReadCount() {
        // No arguments; the unread count comes from the service.
        return mPeiYouApiService.getReportUnReadCount();
    }

    @Override
    public Flowable<BaseResponse<UserCenterBubbleContentBean>> getBubbleContent() {
        // No arguments; the bubble content comes from the service.
        return mPeiYouApiService.getBubbleContent();
    }

    @Override
    public Flowable<BaseResponse<SentryConfigBean>> getSentryConfig(String areaCode, String product, String platform, String version) {
        // Four strings are forwarded in the same order.
        return mPeiYouApiService.getSentryConfig(areaCode, product, platform, version);
    }

    @Override
    public Flowable<BaseResponse<InviteNewBean>> inviteNew() {
        HashMap<String, String> params = new HashMap<>();
        // Puts the current home tab id under tabType as a string, read at call time.
        params.put("tabType", ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId() + "");
        return mPeiYouApiService.inviteNew(params);
    }

    @Override
    public Flowable<BaseResponse<PaySuccessTeacherListBean>> getPaySuccessTeacherList(String productId) {
        // The product id is forwarded unchanged.
        return mPeiYouApiService.getPaySuccessTeacherList(productId);
    }

    @Override
    public Flowable<BaseResponse<JsonObject>> getCustomServiceSwitch(String areaCode) {
        // The area code goes in and a JsonObject comes back.
        return mPeiYouApiService.getCustomServiceSwitch(areaCode);
    }

    /**
     * 获取动态权限列表
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<PermissionListBean>> getPermissionList() {
        // No arguments; the permission list comes from the service.
        return mPeiYouApiService.getPermissionList();
    }

    /**
     * 修改动态权限是否开启
     *
     * @param body
     * @return
     */
    @Override
    public Flowable<BaseResponse<Boolean>> updatePermissionList(@Body PermissionsSwitchRequestParam body) {
        // The switch bean is forwarded; a boolean comes back.
        return mPeiYouApiService.updatePermissionList(body);
    }

    /**
     * 课程福利接口
     *
     * @param request
     * @return
     */
    @Override
    public Flowable<BaseResponse<CourseWelfareBean>> getCourseWelfare(@Body Map<String, Object> request) {
        // The map is forwarded as the body.
        return mPeiYouApiService.getCourseWelfare(request);
    }

    @Override
    public Flowable<BaseResponse<JSONObject>> validatePromotion(@Query("currentClassId") String currentClassId,
                                                                @Query("promotionId") String promotionId, @Query("tabType") String tabType) {
        // The three strings are forwarded in the same order; the @Query marks here do not change
        // the call.
        return mPeiYouApiService.validatePromotion(currentClassId, promotionId, tabType);
    }

    @Override
    public Flowable<BaseResponse<EvaluationGuidanceInfo>> getEvaluationGuidanceInfo(String source) {
        // The source string is forwarded unchanged.
        return mPeiYouApiService.getEvaluationGuidanceInfo(source);
    }

    @Override
    public Flowable<BaseResponse<JSONObject>> savePopupRecord() {
        // No arguments; a fastjson JSONObject comes back.
        return mPeiYouApiService.savePopupRecord();
    }

    /**
     * 获取错题本数量
     *
     * @return
     */
    @Override
    public Flowable<BaseResponse<CountBean>> getErrorQuestionBookNum(String questionId, String year) {
        // The question id and year are forwarded unchanged.
        return mPeiYouApiService.getErrorQuestionBookNum(questionId, year);
    }
}
