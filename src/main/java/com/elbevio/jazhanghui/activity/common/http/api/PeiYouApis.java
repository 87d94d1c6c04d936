/*
 * Declares the HTTP endpoints of one backend as a Retrofit service interface, with no state of its
 * own. A Retrofit instance turns each method into a request built from its annotations. Through
 * the RxJava 2 adapter each call returns a cold Flowable, or an Observable for searchSuggest, that
 * sends the request on subscription and emits the converted body once. Most payloads arrive
 * wrapped in BaseResponse with a typed data part; a few use a raw BaseResponse or a plain String.
 * Some types link calls: the ResultBean from crossReportCourse or getCrossPreResult is the body
 * queryKey takes, and requestSubmitOrder yields the GetOrderDetailRequest that getOrderDetail
 * posts.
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
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.model.ContentCommendBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.garrora.xes.app.player.model.ParentAudioEntity;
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
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.NewSaveOrderBean;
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
import com.elbevio.jazhanghui.activity.mvp.navigator.model.StudyCourseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.StudyPageScheduleTask;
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
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherItemBean;
import com.elbevio.jazhanghui.activity.mvp.start.model.AdParams;
import com.elbevio.jazhanghui.activity.mvp.start.model.DefaultGrade;
import com.elbevio.jazhanghui.activity.mvp.start.model.SplashAd;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.CheckTransfOrderBean;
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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit parses each method the first time it is invoked and then caches it, so an annotation
 * problem shows up on first use rather than at create(). Every Flowable is cold: a second
 * subscriber sends a second request. A non-2xx status ends the stream with an HttpException
 * instead of emitting a value.
 */
public interface PeiYouApis {

    /**
     * banner获取
     */
    @GET("v1/banners")
    @Headers({"Xes-Net-Cache:CACHE_NO_PARAMS"})
    public Flowable<BaseResponse<List<BannerBean>>> getBannerList(@HeaderMap Map<String, String> header, @Query("stu_id") String stuId, @Query("city") String city, @Query("grade") String grade, @Query("phone_type") String phoneType);

    /**
     * 获取服务中心点数据
     */
    @GET("/v1/teachpoint/detailV2")
    public Flowable<BaseResponse<ServiceCenterBean>> getServiceCenterDetial(
            @Query("serviceCenterId") String serviceCenterId,
            @Query("lat") String lat,
            @Query("lng") String lng
    );

    /**
     * A null String query value is left out of the URL entirely. The primitive page is always
     * sent, so page 0 still produces page=0 and the server sees an explicit first index.
     */
    @GET("/v1/teachpoint/home/listV2")
    public Flowable<BaseResponse<SereverCenterListBean>> getServiceCenterList(
            @Query("mode") String mode,
            @Query("areaId") String areaId,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("page") int page
    );

    /**
     * 获取优质课程
     */
    @GET("/v1/teachpoint/home/courses")
    public Flowable<BaseResponse<List<GoodCourceGroupBean>>> getGoodCources(
            @Query("serviceCenterId") String serviceCenterId,
            @Query("gradeId") String gradeId
    );

    /**
     * The primitive boolean is always written as the text true or false, never omitted.
     * queryConditionGroup sends the same two parameters to the sibling path ending in /group.
     */
    @GET("/v1/teachpoint/home/conditions")
    public Flowable<BaseResponse<ScFilterListBean>> getScFliter(
            @Query("serviceCenterId") String serviceCenterId,
            @Query("isNeedSubject") boolean isNeedSubject
    );

    /**
     * 服务中心筛选
     */
    @POST("/v1/teachpoint/filter")
    public Flowable<BaseResponse<FilterResult>> getServiceCenterFilter();


    /**
     * 提交评论
     */
    @POST("/v1/im/social/comment/save")
    Flowable<BaseResponse<CommentBean.DataEntity>> comment(@HeaderMap Map<String, String> header, @Body CommentRuCan request);

    /**
     * 上传收藏
     */
    @POST("/v1/im/social/collection/save")
    Flowable<BaseResponse<UpLoadCollectionBean.DataEntity>> upLoadCollection(@HeaderMap Map<String, String> header, @Body UpLoadRuCan post);

    /**
     * 获取收藏列表
     */
    @GET("/v1/im/social/collection/list")
    Flowable<BaseResponse<List<CollectionBean.DataEntity>>> getCollectionList(@QueryMap Map<String, String> requestmap);

    /**
     * 获取回复列表
     */
    @GET("/v1/im/social/comment/replyList")
    Flowable<BaseResponse<List<ReplayMineBean.DataEntity>>> getReplayList(@QueryMap Map<String, String> requestmap);

    /**
     * 删除回复
     */
    @DELETE("/v1/im/social/comment/reply")
    @Headers("Content-Type:application/json")
    Flowable<BaseResponse<Boolean>> deleteReplay(
            @Query("stu_id") String stuId,
            @Query("area") String area,
            @Query("reply_comment_ids") String ids);


    /**
     * 删除收藏
     */
    @POST("/v1/im/social/collection/delete")
    Flowable<BaseResponse<Boolean>> deleteCollections(@HeaderMap Map<String, String> header, @Body DeleteCollectionBody deleteCollectionBody);

    /**
     * 获取头条文章
     *
     * @param headerParams 头部参数
     * @param queryParams  请求参数
     */
    @GET("/v1/article/listData")
    Flowable<BaseResponse<List<FeedInfo>>> getHeadArticle(@HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);

    /**
     * userId is percent-encoded into the path segment, so a space becomes %20. A null userId
     * cannot be substituted, and the subscriber receives an IllegalArgumentException instead of a
     * request. A null gradeId or areaCode is simply dropped from the query.
     */
    @GET("/v1/im/users/{userId}/articles")
    Flowable<BaseResponse<List<FeedInfo>>> getFeedInfos(@HeaderMap Map<String, String> header, @Path("userId") String userId, @Query("gradeId") String gradeId, @Query("areaCode") String areaCode);

    /**
     * The converter serializes the SecondRequestBean into the POST body. A null bean fails the
     * call rather than sending an empty body. secondFilter posts the same bean type to the
     * conditions path.
     */
    @POST("/v2/py/course/list")
    Flowable<BaseResponse<NewCourseDataBean>> getCourseData(@Body SecondRequestBean request);

    /**
     * With no leading slash, this path resolves under the base URL's own path. For a base path of
     * /api/ it becomes /api/v1/search/course/subjects, while slash-led paths replace /api/ with
     * their own. getSubject is overloaded at 847 with an activity_id query.
     */
    @GET("v1/search/course/subjects")
    Flowable<BaseResponse<List<NewSubjectBean>>> getSubject(@Query("gradeId") String gradeId, @Query("include_unlimited") String includeUnlimited);

    /**
     * The Map body is serialized by the converter like any other object. An empty map still sends
     * a body, and a null map fails the call.
     */
    @POST("/backstage/xes/common/v1/defaultGradeInfo")
    Flowable<BaseResponse<DefaultGrade>> getDefaultGrade(@Body Map<String, String> param);

    /**
     * 验证码查询
     */
    @GET("/xes/common/antiCrawl/captcha")
    Flowable<BaseResponse<AntiCrawl>> getAntiCrawlCode();

    @GET("/v1/py/diagnose/state")
    Flowable<BaseResponse<EvauationUrl>> getEvaluationUrl(@QueryMap Map<String, String> query);

    /**
     * The Token object is the whole JSON body and the reply is decoded as a UserBean payload.
     * getUserInfo and getStudentInfo yield the same payload type by other routes.
     */
    @POST("/v1/user/loginInfo")
    Flowable<BaseResponse<UserBean>> login(@Body Token token);


    /**
     * 获取目标院校
     */
    @FormUrlEncoded
    @POST("/v1/school/list")
    Flowable<BaseResponse<List<SchoolBean>>> getTargetSchoolList(
            @Field("type") String type,
            @Field("area_id") String area_id);


    /**
     * 获取当前院校
     */
    @POST("/v1/school/info")
    Flowable<BaseResponse<CurrentSchoolBean>> currentSchool();


    /**
     * With a raw BaseResponse type argument, callers get only the envelope. Any payload is not
     * bound to a type, so code reading it must cast.
     */
    @POST("/v1/school/update")
    Flowable<BaseResponse> changeTargetSchool(@Body CurrentSchoolBean request);


    @FormUrlEncoded
    @POST("/v1/address/area/info")
    Flowable<BaseResponse<ArrayList<Area>>> getAreaInfo(
            @Field("source") int source);


    /**
     * This is form-encoded and relative to the base path, since there is no leading slash. A null
     * cityCode is omitted, which leaves an empty form body rather than a failure.
     */
    @FormUrlEncoded
    @POST("v1/user/changeCity")
    Flowable<BaseResponse> getChangeCity(@Field("cityCode") String cityCode);

    /**
     * A GET with no parameters, so every call produces the identical URL. The result is decoded
     * into the same CountBean type used by getLeftPayNum and getErrorQuestionBookNum.
     */
    @GET("/backstage/xes/regist/v1/regist/num")
    Flowable<BaseResponse<CountBean>> getShoppingNum();


    /**
     * Relative path plus a query map. Keys are sent in the map's iteration order, so a HashMap
     * gives no fixed parameter order.
     */
    @GET("v1/py/policy/order/list")
    Flowable<BaseResponse<List<CartYouhuiBean>>> getShoppingCart(@QueryMap Map<String, String> requestmap);

    /**
     * Both the header map and the query map must be free of null keys and values. Every header
     * entry is added in addition to any headers set elsewhere.
     */
    @GET("v1/im/cards/unread/judge")
    Flowable<BaseResponse<List<StudentUnreadMsgBean>>> getUnreadMsg(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> requestmap);


    /**
     * A POST with no body parameter; Retrofit sends it with an empty request body.
     */
    @POST("/backstage/xes/common/v1/getReportUnreadNum")
    Flowable<BaseResponse<UnReadCountForMsgBean>> getReportUnReadCount();

    /**
     * The returned UnReadCountForMsgBean has the same type as the one from getReportUnReadCount.
     * clearUnReadCount posts to the sibling unreadStatusChange path.
     */
    @POST("/backstage/sharks/v1/im/chat/msg/unreadStatusCount")
    Flowable<BaseResponse<UnReadCountForMsgBean>> getUnReadContactCount(@Body Map<String, String> requestmap);


    /**
     * 发送短信
     */
    @POST("/v1/sms/send")
    Flowable<BaseResponse> getCellphoneCode(@Body CellphoneBean cellphone);


    /**
     * 校验短信
     */
    @POST("/v1/sms/checkPhoneCode")
    Flowable<BaseResponse> checkCode(@Body CellphoneBean cellphone);


    /**
     * 注册
     */
    @POST("/v1/user/addUser")
    Flowable<BaseResponse> register(@Body RegisterBean bean);

    /**
     * The headers come from a caller-supplied map and the body is a NimTokenReq. The decoded
     * payload is a NimTokenResult.
     */
    @POST("/v1/im/users")
    Flowable<BaseResponse<NimTokenResult>> getOldToken(@HeaderMap Map<String, String> headers, @Body NimTokenReq fromWebBean);

    /**
     * The Map body is serialized into JSON keys and values as given. A null header map fails the
     * call before anything is sent.
     */
    @POST("/backstage/xes/user/v1/user/info")
    Flowable<BaseResponse<UserBean>> getUserInfo(@HeaderMap Map<String, String> headers, @Body Map<String, String> request);

    /**
     * Parameterless POST; the path and body are the same on every call.
     */
    @POST("/v1/user/post/readingSchool")
    Flowable<BaseResponse<ReadSchoolBean>> getReadingSchool();

    /**
     * Relative path. The AddStudentBean here is also the body type of addHaveStudent, which posts
     * to userRelateBindOperation and gets a UserBean back instead of a NewStudentInfoBean.
     */
    @POST("v1/user/multi/userRelateAdd")
    Flowable<BaseResponse<NewStudentInfoBean>> addStudent(@Body AddStudentBean request);

    /**
     * A single form field. If preId is null the field is skipped and the form body is empty,
     * rather than carrying preId with no value.
     */
    @FormUrlEncoded
    @POST("/v1/py/pre/cancel")
    Flowable<BaseResponse> cancelReport(@Field("preId") String preId);

    /**
     * A GET with no parameters, decoded into the same QRcodeBean type as getQrcode, which instead
     * posts a stu_id form field to a relative path.
     */
    @GET("/sign/get_code")
    Flowable<BaseResponse<QRcodeBean>> getQrNewCode();


    /**
     * Caller headers plus a DataReportReq body. The raw BaseResponse means only the envelope is
     * typed.
     */
    @POST("/v1/data/report/array")
    Flowable<BaseResponse> uploadReportData(@HeaderMap Map<String, String> header, @Body DataReportReq request);


    /**
     * Both form fields are strings. A null nationalCode drops that pair, so only phone is posted.
     */
    @FormUrlEncoded
    @POST("/v1/user/phone/check")
    Flowable<BaseResponse> getHaveRegister(@Field("phone") String phone, @Field("nationalCode") String nationalCode);

    /**
     * The Java parameter name stuId differs from the form key. The wire name is targetUid, as
     * annotated.
     */
    @FormUrlEncoded
    @POST("/v1/user/multi/getCurrentUserInfo")
    Flowable<BaseResponse<UserBean>> getStudentInfo(@Field("targetUid") String stuId);

    /**
     * A Map body posted to an absolute path. The result is decoded as an InviteNewBean.
     */
    @POST("/backstage/xes/inviteNew")
    Flowable<BaseResponse<InviteNewBean>> inviteNew(@Body Map<String, String> request);

    /**
     * The map is sent as the JSON body, not as form fields. Its keys must match what the server
     * expects, because the interface adds none.
     */
    @POST("/backstage/xes/user/v2/getAuditStatus")
    Flowable<BaseResponse<AuditStatus>> getAuditStatus(@Body Map<String, String> param);

    /**
     * A GET with a single query value. When userCardNo is null the URL carries no query at all.
     */
    @GET("/backstage/xes/common/v2/certificateUserCount")
    Flowable<BaseResponse<CertificateUserCountBean>> getCertificateCount(@Query("userCardNo") String userCardNo);


    /**
     * 浏览记录
     */
    @FormUrlEncoded
    @POST("/v1/py/order/history")
    Flowable<BaseResponse<BrowseHistoryInfoResult>> getBrowseHistory(@Field("page") int page,
                                                                     @Field("count") int count);

    /**
     * userId fills the path placeholder of the same name. The header map is required and cannot be
     * null.
     */
    @GET("/v1/im/users/{userId}/unread")
    Flowable<BaseResponse<UnreadImportentMessage>> getUnreadMessage(@HeaderMap Map<String, String> requestheadmap,
                                                                    @Path("userId") String userId);


    /**
     * Same path prefix as getUnreadMessage with /last appended. The payload type here is
     * CardNotices rather than UnreadImportentMessage.
     */
    @GET("/v1/im/users/{userId}/unread/last")
    Flowable<BaseResponse<CardNotices>> getUnreadImportDialogMessage(@HeaderMap Map<String, String> requestheadmap,
                                                                     @Path("userId") String userId);


    /**
     * The placeholder is named tal_id and is filled from the String of the same name. The
     * primitive biz_type and limit are always present; a null cursor is omitted, so the first page
     * can be requested without one.
     */
    @GET("/v1/im/users/{tal_id}/cards")
    Flowable<BaseResponse<Cards>> getCardData(@HeaderMap Map<String, String> requestheadmap,
                                              @Path("tal_id") String tal_id,
                                              @Query("biz_type") int biz_type,
                                              @Query("limit") int limit,
                                              @Query("cursor") String cursor);


    /**
     * The boolean is always emitted as true or false. A null area_code leaves that pair out.
     */
    @GET("/v1/im/users/{tal_id}/addressList")
    Flowable<BaseResponse<Contacts>> getContactsList(@HeaderMap Map<String, String> requestheadmap,
                                                     @Path("tal_id") String tal_id,
                                                     @Query("is_stick_online_service") boolean is_stick_online_service,
                                                     @Query("area_code") String area_code);


    /**
     * Two path placeholders are substituted in order of their names, not their parameter
     * positions. The Java parameter userId fills the stuId placeholder.
     */
    @GET("/v1/im/users/{stuId}/cards/{cardId}")
    Flowable<BaseResponse<CardNotices>> getAppraiseCardData(@HeaderMap Map<String, String> header, @Path("stuId") String userId, @Path("cardId") String cardId);


    /**
     * 获取年级条件
     */
    @FormUrlEncoded
    @POST("/v1/grid/list/simple")
    Flowable<BaseResponse<ArrayList<GradeNewBean>>> getGradeListNew(@Field("areaCode") String field, @Field("showQM") boolean showQM);

    /**
     * 获取年级条件
     */
    @FormUrlEncoded
    @POST("/v1/grid/list")
    Flowable<BaseResponse<List<GradeBean>>> getGradeList(@Field("areaCode") String field);

    /**
     * The result type ClassinfoZhuanbanBean is shared with toBaoming, toBaomingOmo and the other
     * queue queries, so one parser serves all registration results.
     */
    @POST("/v1/py/regist/result")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueue(@Body RegisterParamForEvaluate queryKey);


    /**
     * The ExpandRecommendRequestBean body type is reused by cancelConcernBatch at 637. One bean
     * class therefore feeds two different endpoints.
     */
    @POST("/v1/py/policy/recommend/list")
    Flowable<BaseResponse<ExpandRecommendBean>> getExpandRecommendCourseInfo(@HeaderMap Map<String, String> header, @Body ExpandRecommendRequestBean systemRecommend);

    /**
     * This call sends the same bean type as getExpandRecommendCourseInfo but without a header map.
     * The raw BaseResponse leaves the payload untyped.
     */
    @POST("/v1/py/attention/batch/cancel")
    Flowable<BaseResponse> cancelConcernBatch(@Body ExpandRecommendRequestBean role);

    /**
     * The body is a Gson JsonObject, serialized as the tree it holds. Keys are whatever the caller
     * put in it.
     */
    @POST("/v1/learning/files/data")
    Flowable<BaseResponse<LearningMaterialPackList>> getLearningPacks(@Body JsonObject requestmap);


    /**
     * Posts a SubjectRequestBean and expects a list of NavigationResponse. An empty list is a
     * valid success value distinct from an error.
     */
    @POST("/v1/start_up_page/subject_list")
    Flowable<BaseResponse<List<NavigationResponse>>> getSubjectNew(@Body SubjectRequestBean requestmap);

    /**
     * 优惠券列表
     */
    @POST("/backstage/xes/coupon/v1/myPage/couponList")
    Flowable<BaseResponse<List<CouponBean>>> getCouponList(@Body CouponRequestBean data);


    /**
     * The Map body is converted to JSON. The returned Cards type is the same as from getCardData,
     * which fetches it by GET with a path id instead.
     */
    @POST("/backstage/sharks/im/v1/card/list")
    Flowable<BaseResponse<Cards>> getCardList(@Body Map<String, String> data);


    /**
     * 卡片分组列表
     */
    @POST("/backstage/sharks/im/v1/card/cardGroupList")
    Flowable<BaseResponse<List<CardGroup>>> getCardGroupList(@Body Map<String, String> data);


    /**
     * The payload is declared as a String, so any data value must be a JSON string for the
     * converter to map it.
     */
    @POST("/v1/teachpoint/evaluate/save")
    Flowable<BaseResponse<String>> submitVenueAppraise(@Body VenueAppraiseBean evaluateRequest);

    /**
     * 评估标签
     */
    @GET("/v1/api/evaluate/getEvaluateTabs/{type}")
    Flowable<BaseResponse<AppraiseTagInfoBean>> getAppraiseTag(@HeaderMap Map<String, String> header, @Path("type") String type, @Query("classType") String classType);


    /**
     * Form fields start_time and end_time go in the body, while userIds goes into the URL. Each
     * array element becomes its own pair, so {"a","b"} yields userIds=a&userIds=b. The static
     * header value names the two field keys.
     */
    @POST("/v1/schedule/list")
    @FormUrlEncoded
    @Headers("Xes-Net-Cache:start_time,end_time")
    Flowable<BaseResponse<List<String>>> getScheduleTagInfo(@Field("start_time") String start_time, @Field("end_time") String end_time, @Query("userIds") String[] userIds);

    /**
     * 获取多次退费的数据
     */
    @GET("/v1/py/policy/moreRefund/detail")
    Flowable<BaseResponse<RefundDetialBean>> refundDetial(@Query("refundNo") String refundNo);


    /**
     * A single query value; a null orgCode omits it and sends the bare path.
     */
    @GET("/v1/py/policy/refund/getRefundSecondLevelReasons")
    Flowable<BaseResponse<List<RefundExpandReasonBean>>> getRefundReason(@Query("orgCode") String orgCode);


    /**
     * Relative versions differ: this is under /v2/. The RefundLoopResponse payload is separate
     * from the LoopRefundBean list that loopRefundQueue polls.
     */
    @POST("/v2/py/refund/rejectionSubmitV2")
    Flowable<BaseResponse<RefundLoopResponse>> submitTuifei(@Body SubmitRefund subinfos);

    /**
     * The GetOrderDetailRequest body is the exact type that requestSubmitOrder returns, so that
     * result can be posted here without conversion.
     */
    @POST("/v1/py/contract/getOrderDetail")
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getOrderDetail(@Body GetOrderDetailRequest request);

    /**
     * 获取轮询的退费结果
     */
    @GET("/v2/py/refund/getRejectionResult")
    Flowable<BaseResponse<ArrayList<LoopRefundBean>>> loopRefundQueue(@Query("queryKey") String queryKey);

    /**
     * A Map body again. The raw BaseResponse means only the status fields are typed.
     */
    @POST("/v2/py/refund/code")
    Flowable<BaseResponse> getCode(@Body Map<String, String> code);

    /**
     * The String payload must be a JSON string value. A null orderNumber drops the order_number
     * query.
     */
    @GET("/v1/course_notice/is_need")
    Flowable<BaseResponse<String>> getSchoolReminder(@Query("order_number") String orderNumber);


    /**
     * 是否有课程时间是否相冲突
     */
    @POST("/backstage/xes/study/v1/conflict/remind")
    Flowable<BaseResponse<ClassConflictBean>> getClassConflictInfo(@Body ClassConflictRequestBean request);

    /**
     * Relative path, so it resolves under the base URL path. The CurrentAmountRequest body is
     * required.
     */
    @POST("v1/py/regist/current_amount")
    Flowable<BaseResponse<CurrentAmountBean>> getCurrentAmount(@Body CurrentAmountRequest request);

    /**
     * 保存订单
     */
    @POST("/backstage/xes/order/v1/order/saveOrderAndContract")
    Flowable<BaseResponse<SaveOrderResult>> doNewSaveOrder(@Body NewSaveOrderBean request);

    /**
     * 保存订单
     */
    @POST("/xes/order/v3/order/doSave")
    Flowable<BaseResponse<SaveOrderResult>> doSaveOrderScholarship(@Body SaveOrderBean request);


    @FormUrlEncoded
    @POST("/v1/py/futurePay/pre")
    Flowable<BaseResponse<SaveOrderResult>> newSaveOrder(@Field(value = "orderNumber") String orderNum, @Field(value = "payType") String type, @Field(value = "returnUrl") String returnUrl);


    /**
     * 优惠券详情
     */
    @POST("/backstage/xes/coupon/v1/order/couponDetails")
    Flowable<BaseResponse<PYCouponDetail>> getOrderCouponDetail(@Body PYCouponDetailParam detailParam);

    /**
     * 得到优惠券列表
     */
    @POST("/backstage/xes/coupon/v1/order/couponList")
    Flowable<BaseResponse<PYCouponBean>> getOrderCouponList(@Body OrderCouponRequestBean couponUseRule);


    /**
     * Posts a JsonObject and decodes a ModuleTurnInBean. moduleTurnOut at 753 posts the same kind
     * of body but returns only a Boolean.
     */
    @POST("/v1/scene/turn_in")
    Flowable<BaseResponse<ModuleTurnInBean>> moduleTurnIn(@Body JsonObject params);

    /**
     * The Boolean payload can be null if the data field is absent. Callers that unbox it need to
     * handle that case.
     */
    @POST("/v1/scene/turn_out")
    Flowable<BaseResponse<Boolean>> moduleTurnOut(@Body JsonObject params);

    /**
     * This returns a fastjson JSONObject, while other methods use the Gson JsonObject type. The
     * converter in use must be able to produce this one. The tabType query is omitted when null.
     */
    @GET("/backend-service/m/backend/order/promotion/validate")
    Flowable<BaseResponse<JSONObject>> validatePromotion(@Query("currentClassId") String currentClassId, @Query("promotionId") String promotionId, @Query("tabType")String tabType);

    /**
     * Same path as requestPrepareOrder at 1117, but the reply is decoded as CreateOrderResult
     * instead of PurchaseOrderBean. Which parse is used depends only on which method is called.
     */
    @POST("/v1/exchangeCode/prepareOrder")
    Flowable<BaseResponse<CreateOrderResult>> immediatePayCreateOrder(@Body PrepareOrderBean params);

    /**
     * The Java name orderid feeds the query key registryIds. The payload is declared as a concrete
     * ArrayList.
     */
    @GET("/v1/py/policy/order/payment/record")
    Flowable<BaseResponse<ArrayList<PayHistoryOrderItemBean>>> payHistory(@Query("registryIds") String orderid);


    /**
     * 获得渠道
     */
    @POST("/backstage/xes/order/v1/doTrade")
    Flowable<BaseResponse<PayResponse>> getPayChannel(@Body PayRequestParam queryData);

    /**
     * The path has no version prefix before /xes. getUserAllScholarship at 1572 posts the same
     * request type to a relative match path and returns the same list type.
     */
    @POST("/xes/order/v1/scholarship/list")
    Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getScholarshipData(@Body ScholarshipRequestBean postData);

    // 查询订阅状态
    @GET("/v1/py/attention/classState")
    Flowable<BaseResponse<ClassStateResponse>> getClassState(@Query("classId") String classId);

    /**
     * getClassState fetches the same ClassStateResponse type by GET with a classId query. This
     * method posts a ClassStateRequest body instead.
     */
    @POST("/v1/py/attention/noticeState")
    Flowable<BaseResponse<ClassStateResponse>> getNoticeState(@Body ClassStateRequest request);

    // 修改用户信息
    @POST("/v1/user/updateUserGradeAndName")
    Flowable<BaseResponse> changeUserNameAndGrade(@Body ChangeUserInfoBean request);

    /**
     * The static header is added alongside the caller's map. Integer grade is omitted when null,
     * whereas a primitive would always appear. With nine query values, every null one disappears,
     * so the URL length varies with what is set.
     */
    @GET("/backstage/xes/common/v2/menu")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    Flowable<BaseResponse<List<UserCardFlowBean>>> getUserCardFlow(@HeaderMap Map<String, String> header, @Query("stu_id") String stuID, @Query("uid") String uid, @Query("city") String city, @Query("grade") Integer field, @Query("card_id") String topPic, @Query("user_name") String userName, @Query("v") String version, @Query("client_type") String client_type,@Query("tabType") String tabType);

    /**
     * Posts PayTradeParams and returns a PayTradeResult. It is distinct from getPayChannel, which
     * posts a PayRequestParam to a doTrade path under /backstage.
     */
    @POST("/v1/py/futurePay/doTrade")
    Flowable<BaseResponse<PayTradeResult>> payTrade(@Body PayTradeParams queryData);

    //网银支付状态接口
    @FormUrlEncoded
    @POST("/v1/py/UnionPay/state")
    Flowable<BaseResponse<AliPayStateBean>> getVisaPayState(@Field("orderNumber") String orderNO);

    /**
     * The fixed segment 1024 is part of the literal path, not a parameter. The page and size ints
     * are always sent, even as zero, and the string filters drop out when null.
     */
    @GET("/v1/py/finshorder/class/1024/list")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    Flowable<BaseResponse<StudyCourseBean>> getStudyCourseList(
            @Query("course_type") String courseType,
            @Query("class_status") String classStatus,
            @Query("subject") String subject,
            @Query("term_type") String termType,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * A parameterless GET decoded into Points. The method name differs in spelling from the path
     * but has no effect on the request.
     */
    @GET("/v1/user/queryStudentPointsNew")
    Flowable<BaseResponse<Points>> getStudentPonits();

    // Path chosen (the tree names none): beside the student's points query
    @GET("/v1/user/queryStudentPointAndAgio")
    Flowable<BaseResponse<PointAndAgioBean>> getPointAndAgio();

    /**
     * The two query strings are omitted individually when null. The result type ParentAudioEntity
     * comes from a player model package.
     */
    @GET("/v1/im/parents/getRadio")
    Flowable<BaseResponse<ParentAudioEntity>> getRadio(@Query("city") String city, @Query("grade") String grade);


    /**
     * Both body and payload are Gson JsonObjects. The method adds no structure of its own; the
     * caller builds the request tree.
     */
    @POST("/backstage/headline/content/password/create")
    Flowable<BaseResponse<JsonObject>> getXesCode(@Body JsonObject data);

    /**
     * A Map body posted to an absolute path. batchDown at 825 takes a Map of Objects and returns a
     * list of the same ResourceUpdate type.
     */
    @POST("/maintain/staticResources/down")
    Flowable<BaseResponse<ResourceUpdate>> download(@Body Map<String, String> params);

    /**
     * The Map<String,Object> body lets values be nested lists or objects. The converter serializes
     * each according to its runtime type.
     */
    @POST("/backstage/slim/maintain/staticResources/batchDown")
    Flowable<BaseResponse<List<ResourceUpdate>>> batchDown(@Body Map<String, Object> params);

    /**
     * A single form field id. getTutorTeacherInfo at 832 returns the same TeacherInfo type from
     * three fields on another path.
     */
    @FormUrlEncoded
    @POST("/v1/py/teacher/info")
    Flowable<BaseResponse<TeacherInfo>> getTeacherInfo(@Field("id") String id);

    @POST("/backend-service/m/v1/py/teacher/tutorTeacherInfo")
    @FormUrlEncoded
    Flowable<BaseResponse<TeacherInfo>> getTutorTeacherInfo(@Field("teacherId") String teacherId, @Field("classId") String classId, @Field("routeType") String routeType);

    /**
     * A parameterless GET returning a list of StrateyBean. The same URL is requested each time.
     */
    @GET("/v1/version/ab/strategy")
    Flowable<BaseResponse<List<StrateyBean>>> getABtest();

    /**
     * This relative path starts at backend-service, so it lands under the base URL path. Other
     * backend-service methods use a leading slash and resolve from the host root instead.
     */
    @GET("backend-service/m/mypage/getBubbleContent")
    Flowable<BaseResponse<UserCenterBubbleContentBean>> getBubbleContent();

    /**
     * Three form fields. The Java name nationCode maps to the key nationalCode, matching
     * getHaveRegister at 561.
     */
    @FormUrlEncoded
    @POST("v1/user/unbindPhone")
    Flowable<BaseResponse> unbindCellphone(@Field("code") String code, @Field("phone") String phone, @Field("nationalCode") String nationCode);


    /**
     * Overloads getSubject at 449. Java selects between them by argument count, and each keeps its
     * own path and return type.
     */
    @GET("/v1/py/groupon/subject_list")
    Flowable<BaseResponse<List<SubjectBean>>> getSubject(@Query("activity_id") String activityId);

    /**
     * The two primitive page values are always sent. Missing activity_id or subject_id strings are
     * dropped.
     */
    @GET("/v1/py/groupon/course_list")
    Flowable<BaseResponse<ActivityListBean>> getActivityList(@Query("activity_id") String activityId, @Query("subject_id") String subjectId, @Query("page_no") int page_no, @Query("page_size") int page_size);

    /**
     * Three query strings; any null one disappears from the URL.
     */
    @GET("/v1/py/groupon/info")
    Flowable<BaseResponse<PurchasePaySuccBean>> getPurchaseCondtion(@Query("course_id") String course_id, @Query("activity_id") String activity_id, @Query("class_type") String class_type);

    /**
     * Shares the PurchaseOrderRequest body type with getPurchaseShareImg at 859, but decodes a
     * PurchaseOrderBean.
     */
    @POST("/backstage/xes/groupon/v1/order/prepareOrder")
    Flowable<BaseResponse<PurchaseOrderBean>> getPurchaseOrderInfo(@Body PurchaseOrderRequest request);

    /**
     * Posts the same request type as getPurchaseOrderInfo. The payload is a plain String.
     */
    @POST("/v1/py/groupon/student/sharedPicture")
    Flowable<BaseResponse<String>> getPurchaseShareImg(@Body PurchaseOrderRequest request);

    /**
     * Returns an OrderTokenBean. Its payload type differs from the PurchaseOrderBean that the
     * orderRes queries return.
     */
    @POST("/v1/py/groupon/submitOrder")
    Flowable<BaseResponse<OrderTokenBean>> submitPurchaseOrder(@Body SubmitPurchaseOrderRequestBean request);

    /**
     * Integer page is boxed, so a null page omits pageNo entirely. The same applies to the two
     * sibling lists that follow.
     */
    @GET("/v1/py/groupon/student/paidIndentList")
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanFinishOrder(@Query("pageNo") Integer page);

    /**
     * Same query shape and payload type as getTuanFinishOrder; only the path segment differs.
     */
    @GET("/v1/py/groupon/student/payWaitIndentList")
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanWaitOrder(@Query("pageNo") Integer page);

    /**
     * The third of the groupon order lists, again paged by a nullable Integer pageNo.
     */
    @GET("/v1/py/groupon/student/rebateIndentList")
    Flowable<BaseResponse<List<TuanOrderWaitResult>>> getTuanRefundOrder(@Query("pageNo") Integer page);

    /**
     * Relative path beginning with backstage. It returns the CountBean type shared with
     * getShoppingNum and getLeftPayNum.
     */
    @GET("backstage/xes/common/v1/isUnreadMark")
    Flowable<BaseResponse<CountBean>> getErrorQuestionBookNum(@Query("stuId") String stuId, @Query("gradeId") String gradeId);

    /**
     * The payload is a HashMap of strings, so the data object must hold only string-valued keys
     * for the converter to map it.
     */
    @POST("/backstage/xes/order/v1/order/judgeAutoCancelRegist")
    Flowable<BaseResponse<HashMap<String, String>>> judgeAutoCancelRegist(@Body OrderAutoCancelBean data);

    /**
     * Although this is a POST, the map becomes URL query parameters, not a body. Retrofit sends
     * the POST with an empty request body.
     */
    @POST("/v1/py/seclas/list")
    Flowable<BaseResponse<PYListDataResponse>> getSecondClassRoomLessonList(@QueryMap Map<String, String> list);

    /**
     * Posts the same SecondRequestBean as getCourseData at 446. Here the data is decoded as
     * CourseFilterBean.
     */
    @POST("/v2/py/course/2rd_conditions")
    Flowable<BaseResponse<CourseFilterBean>> secondFilter(@Body SecondRequestBean data);

    /**
     * The explicit Content-Type header replaces the media type the converter would give the body.
     * The map values are serialized by runtime type.
     */
    @Headers("Content-Type:application/json")
    @POST("/backend-service/m/welfare/getCourseWelfare")
    Flowable<BaseResponse<CourseWelfareBean>> getCourseWelfare(@Body Map<String, Object> params);

    /**
     * The static header is set next to a form-encoded body. lat and lng are posted as strings, so
     * no number formatting happens here.
     */
    @FormUrlEncoded
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    @POST("/v1/py/diagnose/service")
    Flowable<BaseResponse<EntranceAssessment>> getEntranceAssessment(@Field("lat") String lat, @Field("lng") String lng);

    /**
     * The body DtDetailRequest yields a list of Question. postDtAnswer and postDtKnow post to the
     * neighbouring paths under /v1/work.
     */
    @POST("/v1/work/sh/detail")
    Flowable<BaseResponse<List<Question>>> getDtDetail(@Body DtDetailRequest data);

    /**
     * Raw BaseResponse; only the envelope of the submit reply is typed.
     */
    @POST("/v1/work/shSubmit")
    Flowable<BaseResponse> postDtAnswer(@Body AnswerRequest data);

    /**
     * The KnowRequest body is posted like the others in this group, with an untyped payload.
     */
    @POST("/v1/work/sh/know")
    Flowable<BaseResponse> postDtKnow(@Body KnowRequest data);

    /**
     * Four form fields; those left null are omitted. subject_key keeps its underscore name as the
     * Java parameter.
     */
    @FormUrlEncoded
    @POST("/v1/work/online/next")
    Flowable<BaseResponse<NextTaskResponse>> getNextTaskid(
            @Field("app_id") String appId,
            @Field("task_id") String taskId,
            @Field("type") String type,
            @Field("subject_key") String subject_key);

    /**
     * Two form fields, app_id and task_id, posted to fetch a GetPracticeDetailListResponse.
     */
    @FormUrlEncoded
    @POST("/v1/work/online/detail")
    Flowable<BaseResponse<GetPracticeDetailListResponse>> getPracticeDetailList(
            @Field("app_id") String appId, @Field("task_id") String taskId);

    /**
     * This and submitAnswerBrush at 921 post to the same relative path. This one sends three
     * fields and decodes a PracticeTaskResultBean.
     */
    @FormUrlEncoded
    @POST("v1/work/online/submit")
    Flowable<BaseResponse<PracticeTaskResultBean>> submitAnswer(@Field("app_id") String appId, @Field("task_id") String taskId, @Field("answers") String answers);

    /**
     * Same endpoint as submitAnswer, with two extra fields, stop_brush and consume_time, and a
     * different payload type. Which fields are sent depends only on which method is chosen.
     */
    @FormUrlEncoded
    @POST("v1/work/online/submit")
    Flowable<BaseResponse<SubmitPracticeBrushTurnResponse>> submitAnswerBrush(@Field("app_id") String appId, @Field("task_id") String taskId, @Field("answers") String answers,
                                                                              @Field("stop_brush") String stop_brush, @Field("consume_time") String consume_time);

    /**
     * Relative path; a body-less POST returning a list of ClassLivingBean.
     */
    @POST("backstage/xes/study/v1/classroom/isHaveLive")
    Flowable<BaseResponse<List<ClassLivingBean>>> studyIsHaveLive();


    /**
     * Relative path with a Map body. The method name differs from the path's last segment,
     * termCondition.
     */
    @POST("backend-service/m/v1/py/teacher/termCondition")
    Flowable<BaseResponse<PYTermConditionDataResponse>> getTermCondition(@Body Map<String, String> filterCondition);

    /**
     * 老师列表界面的数据
     */
    @POST("backend-service/m/v2/py/teacher/classList")
    Flowable<BaseResponse<PYListDataResponse>> getPyTeacherLessonList(@Body Map<String, String> data);

    /**
     * An absolute path; the CreateOrderRequest body is converted to JSON. The CreateOrderResult
     * payload type is also used by waitPayCreateOrder and immediatePayCreateOrder.
     */
    @POST("/backstage/xes/order/v1/order/prepareOrder")
    Flowable<BaseResponse<CreateOrderResult>> createOrderScholarship(@Body CreateOrderRequest data);

    /**
     * A GET with orderNo that yields the same CreateOrderResult type as the POST-based order
     * creation calls.
     */
    @GET("/v1/py/policy/unpay/show")
    Flowable<BaseResponse<CreateOrderResult>> waitPayCreateOrder(@Query("orderNo") String orderNo);

    /**
     * Posts a GetContractListRequestBean and expects a list of ContractResponse.
     */
    @POST("/v1/py/contract/getContractList")
    Flowable<BaseResponse<List<ContractResponse>>> getContractList(@Body GetContractListRequestBean request);

    /**
     * Identical path and queries to queryPurchaseOrder at 1661, with the same return type. Either
     * method sends the same request.
     */
    @GET("/v1/py/groupon/orderRes")
    Flowable<BaseResponse<PurchaseOrderBean>> requestOrderResScholarship(@Query("orderToken") String orderToken, @Query("platform") String platform);


    /**
     * Both ints are always sent, so pageNo=0 and pageSize=0 appear when the caller passes zeros.
     */
    @GET("/xes/order/v1/scholarship/finishOrder")
    Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipFinishOrder(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);


    /**
     * The primitive scene is always sent. The Boolean payload may be null when the data field is
     * absent.
     */
    @GET("/xes/order/v1/scholarship/tab")
    Flowable<BaseResponse<Boolean>> scholarshipTab(@Query("scene") int scene);


    /**
     * Uses the key page rather than the pageNo of scholarshipFinishOrder, though both are paged
     * lists of ScholarshipResponse.
     */
    @GET("/xes/refund/scholarship/refundList")
    Flowable<BaseResponse<List<ScholarshipResponse>>> scholarshipRefundList(@Query("page") int page,@Query("pageSize") int pageSize);

    @Headers("Domain-Name:xes_live")
    @GET("/consumer/v1/configuration")
    Flowable<BaseResponse<LiveConfigBean>> getLiveConfig(@Header("origin") String origin);

    /**
     * Both the origin header and the body are supplied per call. The static Domain-Name header is
     * fixed at xes_live.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/liveRoomDetailList")
    Flowable<BaseResponse<LiveRoomDetailListResponseBean>> getLiveRoomDetail(@Header("origin") String origin, @Body LiveRoomDetailRequestBean requestBean);

    /**
     * The only live call here with neither body nor query: origin is its sole input, under the
     * xes_live_zk header.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/liveRoomDetail")
    Flowable<BaseResponse<LiveRoomDetailResponseBean>> getLiveZKRoomDetail(@Header("origin") String origin);


    /**
     * Pairs with getLiveRecommendListZK at 979. The two differ only in the Domain-Name header
     * value and the /base prefix, and share request and payload types.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getRecommendCourse")
    Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendList(@Header("origin") String origin, @Body LiveRecommendListRequestBean requestBean);
    /**
     * The xes_live_zk counterpart of getLiveRecommendList, with identical parameters and result.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/getRecommendCourse")
    Flowable<BaseResponse<List<LiveRecommendListBean>>> getLiveRecommendListZK(@Header("origin") String origin, @Body LiveRecommendListRequestBean requestBean);


    /**
     * Shares LiveRecommendListRequestBean as its body with the recommend-list calls, but decodes
     * an IconListBean.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getIconList")
    Flowable<BaseResponse<IconListBean>> getIconList(@Header("origin") String origin, @Body LiveRecommendListRequestBean requestBean);

    /**
     * The xes_live_zk variant of getIconList under the /base prefix.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/getIconList")
    Flowable<BaseResponse<IconListBean>> getIconListZK(@Header("origin") String origin, @Body LiveRecommendListRequestBean requestBean);

    /**
     * The Integer payload can be null if data is absent, so a caller unboxing it needs a check.
     */
    @Headers("Domain-Name:xes_live_zk")
    @GET("/base/consumer/v1/broadcastRoom/queryLiveStatus")
    Flowable<BaseResponse<Integer>> getLiveZKStatus(@Header("origin") String origin, @Query("liveId") String liveId);

    /**
     * Raw BaseResponse; liveId goes in the query and is omitted when null.
     */
    @Headers("Domain-Name:xes_live_zk")
    @GET("/base/consumer/v1/broadcastRoom/updateViewNum")
    Flowable<BaseResponse> updateViewNumZK(@Header("origin") String origin, @Query("liveId") String liveId);

    /**
     * The xes_live counterpart of getLiveZKStatus, without the /base prefix.
     */
    @Headers("Domain-Name:xes_live")
    @GET("/consumer/v1/broadcastRoom/queryLiveStatus")
    Flowable<BaseResponse<Integer>> getLiveStatus(@Header("origin") String origin, @Query("liveId") String liveId);


    /**
     * Unlike most xes_live calls, this one takes no origin header parameter, only the liveId
     * query.
     */
    @Headers("Domain-Name:xes_live")
    @GET("/consumer/v1/broadcastRoom/getInfoById")
    Flowable<BaseResponse<LiveSubscribeBean>> getLiveInfoById(@Query("liveId") String liveId);

    /**
     * This uses the xes_live header, while its path carries the /base prefix seen on the
     * xes_live_zk calls. updateViewNumZK at 996 sends the same path under the other header.
     */
    @Headers("Domain-Name:xes_live")
    @GET("/base/consumer/v1/broadcastRoom/updateViewNum")
    Flowable<BaseResponse> updateViewNum(@Header("origin") String origin, @Query("liveId") String liveId);


    /**
     * Posts a LiveShortVideoRequestBean and decodes a LiveAndShortVideoBean.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getShortVideo")
    Flowable<BaseResponse<LiveAndShortVideoBean>> getShortVideo(@Header("origin") String origin, @Body LiveShortVideoRequestBean requestBean);

    /**
     * Raw BaseResponse; the subscribe request bean is the body and origin is a per-call header.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/setNotice")
    Flowable<BaseResponse> liveSubscribe(@Header("origin") String origin, @Body LiveSubscribeRequestBean requestBean);

    /**
     * Shares its path with setLiveAttentionZK at 1026. Only the Domain-Name header differs.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/setAttention")
    Flowable<BaseResponse<LiveAttentionResponse>> setLiveAttention(@Header("origin") String origin, @Body LiveAttenionRequestBean requestBean);

    /**
     * Same path, parameters and result as setLiveAttention, under the xes_live_zk header.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/consumer/v1/broadcastRoom/setAttention")
    Flowable<BaseResponse<LiveAttentionResponse>> setLiveAttentionZK(@Header("origin") String origin, @Body LiveAttenionRequestBean requestBean);

    /**
     * No origin header here; only the coupon request body is sent.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/coupon/submit")
    Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCoupon(@Body LiveCouponRequestBean requestBean);

    /**
     * The xes_live_zk variant of getLiveCoupon, under /base.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/coupon/submit")
    Flowable<BaseResponse<LiveCouponResponseBean>> getLiveCouponZK(@Body LiveCouponRequestBean requestBean);

    /**
     * A GET with the uid query and a raw BaseResponse. A null uid produces the bare path.
     */
    @Headers("Domain-Name:xes_live")
    @GET("/consumer/v1/coupon/queryQualification")
    Flowable<BaseResponse> checkLiveCoupon(@Query("uid") String uid);

    /**
     * The xes_live_zk counterpart of checkLiveCoupon.
     */
    @Headers("Domain-Name:xes_live_zk")
    @GET("/base/consumer/v1/coupon/queryQualification")
    Flowable<BaseResponse> checkLiveCouponZK(@Query("uid") String uid);

    /**
     * The request and response types are shared with addPrefer and the two ZK variants, so one
     * result class covers counts both read and incremented.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getPreferNumAndViewNum")
    Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNum(@Header("origin") String origin, @Body LiveAddPreferRequestBean requestBean);

    /**
     * Sends the same body type as getPreferNumAndViewNum under the xes_live header, on a /base
     * path.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/base/consumer/v1/broadcastRoom/addPreferNum")
    Flowable<BaseResponse<LiveAddPreferResponseBean>> addPrefer(@Header("origin") String origin, @Body LiveAddPreferRequestBean requestBean);

    /**
     * No origin header. The LiveLuckyDrawRequestBean body is also used by
     * getLiveLuckyDrawDetailInfo at 1070.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/lotteryDraw")
    Flowable<BaseResponse<PrizeBean>> postLiveLuckyDraw(@Body LiveLuckyDrawRequestBean requestBean);

    /**
     * The xes_live_zk version of getPreferNumAndViewNum.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/getPreferNumAndViewNum")
    Flowable<BaseResponse<LiveAddPreferResponseBean>> getPreferNumAndViewNumZK(@Header("origin") String origin, @Body LiveAddPreferRequestBean requestBean);

    /**
     * The xes_live_zk version of addPrefer, on the same /base path.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/addPreferNum")
    Flowable<BaseResponse<LiveAddPreferResponseBean>> addPreferZK(@Header("origin") String origin, @Body LiveAddPreferRequestBean requestBean);

    /**
     * Posts LiveNoticeRequestBean with the origin header and decodes LiveNoticeResponseBean.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getBroadCastNoticeList")
    Flowable<BaseResponse<LiveNoticeResponseBean>> getLiveNotice(@Header("origin") String origin, @Body LiveNoticeRequestBean requestBean);

    /**
     * Reuses the lucky-draw request bean from postLiveLuckyDraw, but the reply is parsed as
     * LuckyDrawResponseBean instead of PrizeBean.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getLuckDrawDetail")
    Flowable<BaseResponse<LuckyDrawResponseBean>> getLiveLuckyDrawDetailInfo(@Body LiveLuckyDrawRequestBean requestBean);

    /**
     * Raw BaseResponse; the remain-time bean is posted with origin under xes_live_zk.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/saveRemainTime")
    Flowable<BaseResponse> saveRemainTimeZK(@Header("origin") String origin, @Body LiveRemainRequestBean requestBean);

    /**
     * The same /base path as saveRemainTimeZK, sent under the xes_live header instead.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/base/consumer/v1/broadcastRoom/saveRemainTime")
    Flowable<BaseResponse> saveRemainTime(@Header("origin") String origin, @Body LiveRemainRequestBean requestBean);

    /**
     * Seven query strings, each omitted when null, so the URL carries only the values the caller
     * filled in.
     */
    @GET("/v1/diagnose/result")
    Flowable<BaseResponse<DiagnoseResultResponseBean>> getDiagnoseResult(@Query("grade_id") String grade_id,
                                                             @Query("subject_id") String subject_id,
                                                             @Query("subject_name") String subject_name,
                                                             @Query("term_id") String term_id,
                                                             @Query("diagnosis_flag") String diagnosis_flag,
                                                             @Query("level_degree") String level_degree,
                                                             @Query("level_id") String level_id);

    /**
     * The Java name couserId feeds the query key courseId. Relative path.
     */
    @GET("v1/py/groupon/tutorTeacherList")
    Flowable<BaseResponse<List<TutorTeacher>>> requestTutorTeacherList(@Query("courseId") String couserId);

    /**
     * Two query keys in snake_case; the payload is a ClassDetailInfoBean, the type also returned
     * by queryClassDetail.
     */
    @GET("v1/py/groupon/course_detail/original_buy")
    Flowable<BaseResponse<ClassDetailInfoBean>> requestOriginalBuy(@Query("course_id") String course_id,
                                                                   @Query("class_id") String class_id);

    /**
     * Relative, form-encoded, with two class ids as fields; the reply is a list of XubaoBean.
     */
    @FormUrlEncoded
    @POST("v1/py/class/compare")
    Flowable<BaseResponse<List<XubaoBean>>> xubao(@Field("curClaId") String curClaId, @Field("orgClaId") String orgClaId);

    /**
     * Five query strings, each omitted when null.
     */
    @GET("v1/py/groupon/course_detail/square_detail")
    Flowable<BaseResponse<TakePartSquareResponseBean>> requestSquareDetail(@Query("course_id") String course_id,
                                                                           @Query("activity_id") String activity_id,
                                                                           @Query("area_code") String area_code,
                                                                           @Query("local_area_code") String local_area_code,
                                                                           @Query("class_type") String class_type);

    /**
     * isPromptlyApply is a String here, so whatever text the caller passes is sent unchanged.
     */
    @GET("/v1/exchangeCode/orderRes")
    Flowable<BaseResponse<PurchaseOrderBean>> requestOrderRes(@Query("orderToken") String orderToken,
                                                              @Query("isPromptlyApply") String isPromptlyApply);

    /**
     * The payload type is GetOrderDetailRequest, the same class getOrderDetail takes as its body.
     */
    @POST("/v1/exchangeCode/submitOrder")
    Flowable<BaseResponse<GetOrderDetailRequest>> requestSubmitOrder(@Body SubmitOrderBean requestBean);


    /**
     * Same path as immediatePayCreateOrder, with the same PrepareOrderBean body, but decoded as
     * PurchaseOrderBean.
     */
    @POST("/v1/exchangeCode/prepareOrder")
    Flowable<BaseResponse<PurchaseOrderBean>> requestPrepareOrder(@Body PrepareOrderBean requestBean);

    /**
     * Three query strings; a null exchangeCode drops the key from the URL rather than sending it
     * empty.
     */
    @GET("/v1/exchangeCode/exchange")
    Flowable<BaseResponse<ExChangeCodeResp>> requestExChange(@Query("exchangeCode") String exchangeCode,
                                                             @Query("classId") String classId,
                                                             @Query("gradeId") String gradeId);

    /**
     * A JSON Content-Type is declared explicitly on top of the converter's own. The map is the
     * whole body.
     */
    @Headers("Content-Type:application/json")
    @POST("/xes/refund/scholarship/refundApply")
    Flowable<BaseResponse<ScholarshipPreRefundBean>> getScholarshipPreRefund(@Body Map<String, String> params);

    /**
     * A body-less POST on a relative path that returns ParentInfoResultBean; saveHKParentInfo
     * posts to the sibling editFirst path.
     */
    @POST("v1/user/getFirst")
    Flowable<BaseResponse<ParentInfoResultBean>> queryHKParentInfo();

    /**
     * The body is read as a plain String, not the BaseResponse envelope used elsewhere, so callers
     * parse it themselves.
     */
    @POST("/v1/im/jwt/login")
    Flowable<String> getQuitToken(@HeaderMap Map<String, String> header, @Body QuitTokenParams quitTokenParams);

    /**
     * Takes no parameters: the whole path is literal. The reply is a plain String.
     */
    @DELETE("/v1/tourist/2134241")
    Flowable<String> quitGuest();

    /**
     * The primitive payTypeId is always posted; the two string fields drop out when null.
     */
    @FormUrlEncoded
    @POST("/v1/py/futurePay/state")
    Flowable<BaseResponse<AliPayStateBean>> getFuturePayState(@Field(value = "payFlowNo") String payFlowNo, @Field(value = "orderNo") String orderNo, @Field(value = "payTypeId") int payTypeId);

    /**
     * Posts a GuestBean and gets a GuestBean back. getGuestInfo at 1426 returns the same type from
     * a TouristSafeBean body.
     */
    @POST("/v2/im/tourist")
    Flowable<BaseResponse<GuestBean>> sycGuest(@Body GuestBean guestBean);

    /**
     * 获取系统推荐
     */
    @GET("/v1/recommend/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    public Flowable<BaseResponse<List<RecommendationDataBean>>> getRecommendationData(@Query("gradeId") String gradeId, @Query("studentId") String studentId);

    /**
     * 获取系统推荐置顶
     */
    @GET("/v1/recommend/list/top")
    public Flowable<BaseResponse<RecommendationDataBean>> getRecommendationTopData(@Query("studentId") String studentId, @Query("times") String times);

    /**
     * The reply data is declared as a String. getUnReadContactCount posts to the sibling
     * unreadStatusCount path.
     */
    @POST("/backstage/sharks/v1/im/chat/msg/unreadStatusChange")
    Flowable<BaseResponse<String>> clearUnReadCount(@Body Map<String, String> orderData);

    /**
     * Parameterless GET returning a list of MessageListTopBean.
     */
    @GET("/backstage/sharks/app/msg/topList")
    Flowable<BaseResponse<List<MessageListTopBean>>> getMsgListTopList();

    /**
     * Relative path that begins with backstage; the request and response bean names match the
     * method.
     */
    @POST("backstage/xes/order/v1/refund/popularize")
    Flowable<BaseResponse<RefundApplySuccRespBean>> getRefundApplySuccImgAdvertising(@Body RefundApplySuccReqBean reqBean);

    /**
     * 获取跨校报轮询的数据
     */
    @POST("/v1/py/kuaBao/batchOnekeyResult")
    Flowable<BaseResponse<QueryKeyResultBean>> queryKey(@Body ResultBean queryKeyParam);

    /**
     * Same path as getHomegetNavigationSubject at 1452, which adds a JSON Content-Type and the
     * cache header to the same body type.
     */
    @POST("/v2/course/bale/subject_list")
    Flowable<BaseResponse<List<PackageSubjectResponse>>> getSubjectByTerm(@Body BussinessIdToSubjectIdRequestBean request);

    /**
     * Six form fields, whose leading commas are only formatting. A null field is omitted, so the
     * server sees fewer keys rather than empty ones.
     */
    @FormUrlEncoded
    @POST("/v1/py/change/addChangeClass")
    Flowable<BaseResponse<ZhuanbanResultBean>> tozhuanban(@Field("registId") String registId
            , @Field("targetClassId") String targetClassId
            , @Field("sourceClassId") String sourceClassId
            , @Field("beginNum") String beginNum
            , @Field("changeType") String changeType
            , @Field("targetSelfClassId") String targetSelfClassId);

    /**
     * Two form fields, queryKey and registId. The payload is a QueryQuenBean rather than the
     * ZhuanbanResultBean from tozhuanban.
     */
    @FormUrlEncoded
    @POST("/v1/py/change/queryChangeClassResult")
    Flowable<BaseResponse<QueryQuenBean>> queryZhuanbanQueue(@Field("queryKey") String queryKey
            , @Field("registId") String registId);

    /**
     * Posts a SendCouponRelease and expects a list of SendCouponReleaseResponse.
     */
    @POST("/backstage/xes/coupon/v1/sendCoupon")
    Flowable<BaseResponse<List<SendCouponReleaseResponse>>> sendCouponReleaseList(@Body SendCouponRelease couponRelease);

    /**
     * The body is a map whose values are string lists, so each key serializes to a JSON array.
     */
    @POST("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList")
    Flowable<BaseResponse<List<CouponReleaseBean>>> queryGetCouponReleaseList(@Body HashMap<String, ArrayList<String>> listHashMap);

    /**
     * 删除置顶的conversation
     */
    @DELETE("/v1/im/users/{tal_id}/stickyconversation/{conversation_id}")
    Flowable<BaseResponse<StickyConversation>> deleteStickyConversation(@HeaderMap Map<String, String> header, @Path("tal_id") String tal_id, @Path("conversation_id") String conversation_id);

    /**
     * 添加置顶的conversation
     */
    @POST("/v1/im/users/{tal_id}/stickyconversation")
    Flowable<BaseResponse<StickyConversation>> addStickyConversation(@HeaderMap Map<String, String> header, @Path("tal_id") String tal_id, @Body AddSticky addSticky);

    /**
     * 获取置顶的conversation
     */
    @GET("/backstage/sharks/v2/conversation/stickyconversation")
    Flowable<BaseResponse<StickyConversation>> stickyConversation(@Query("userId") String userId);

    /**
     * A JsonObject body returning a list of MessageWhiteListBean.
     */
    @POST("/xes/activity/v1/consultant/shieldingList")
    Flowable<BaseResponse<List<MessageWhiteListBean>>> getMessageWhiteList(@Body JsonObject params);

    /**
     * updateAddress at 1748 posts the same AddressAdd type to the update path. Both return a raw
     * BaseResponse.
     */
    @POST("/v1/address/addUserAddressInfo")
    Flowable<BaseResponse> addAddress(@Body AddressAdd address);

    /**
     * A single form field; a null code yields an empty form body.
     */
    @FormUrlEncoded
    @POST("/v1/coupon/add")
    Flowable<BaseResponse> addCoupon(@Field("code") String code);

    /**
     * A GET that returns an AppVersionModel, the same payload type as getAppVersion.
     */
    @GET("/v1/version/addDownloadCount")
    Flowable<BaseResponse<AppVersionModel>> addDownloadCount(@Query("id") String id);

    /**
     * Same AddStudentBean body as addStudent, but this returns a UserBean.
     */
    @POST("/v1/user/multi/userRelateBindOperation")
    Flowable<BaseResponse<UserBean>> addHaveStudent(@Body AddStudentBean request);

    /**
     * A parameterless GET; betaVersionSelect at 1233 posts a SelectGroupBean and gets one back.
     */
    @GET("/backstage/xes/common/v1/betaVersion/display")
    Flowable<BaseResponse<VersionDisplayBean>> betaVersionDisplay();

    /**
     * Request and payload share the SelectGroupBean type.
     */
    @POST("/backstage/xes/common/v1/betaVersion/select")
    Flowable<BaseResponse<SelectGroupBean>> betaVersionSelect(@Body SelectGroupBean request);

    /**
     * A GET with four query strings that match getTuifeiProgress at 1564; only the path differs.
     */
    @GET("/backstage/xes/refund/v1/cancelApply")
    Flowable<BaseResponse> cancelApply(@Query("registerId") String registerId, @Query("refundOrderId") String refundOrderId,
                                       @Query("goodsType") String goodsType, @Query("refundApplyId") String refundApplyId);

    /**
     * Form field claId; raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("/v1/py/regist/cancel")
    Flowable<BaseResponse> cancelBaoming(@Field("claId") String claId);

    /**
     * Same absolute path as toAttentionCancel's relative one at 1725. With the default base path
     * they meet only if that path is the root. The field names here are studentId and classId.
     */
    @FormUrlEncoded
    @POST("/v1/py/attention/cancel")
    Flowable<BaseResponse> cancelConcern(@Field("studentId") String studentId, @Field("classId") String classId);

    @Multipart
    @POST("/v1/user/avatar/update")
    Flowable<BaseResponse<AvatarBean>> changePhoto(@Part MultipartBody.Part file);

    /**
     * Relative path; targetUid is posted as a form field and the reply is an UnBindeBean.
     */
    @FormUrlEncoded
    @POST("v1/user/multi/userRelateChange")
    Flowable<BaseResponse<UnBindeBean>> changeStudent(@Field("targetUid") String targetUid);

    /**
     * A JsonObject body returning an AddressCheckBean.
     */
    @POST("/v1/address/check")
    Flowable<BaseResponse<AddressCheckBean>> checkAddress(@Body JsonObject params);

    /**
     * Map body, raw BaseResponse. getAntiCrawlCode fetches the AntiCrawl data by GET from the
     * sibling captcha path.
     */
    @POST("/xes/common/antiCrawl/check")
    Flowable<BaseResponse> checkAntiCrawlCode(@Body Map<String, String> params);

    // Declared without an HTTP method annotation
    Flowable<BaseResponse> checkTransfOrder(@Body CheckTransfOrderBean request);

    /**
     * Posts NewChooseSelectCourseQueryBean and decodes NewChooseSelectCourseRespsonBean.
     */
    @POST("/v1/search/selected_condition")
    Flowable<BaseResponse<NewChooseSelectCourseRespsonBean>> chooseSelectCourseQuery(@Body NewChooseSelectCourseQueryBean request);

    /**
     * Form field classId; raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("/v1/coupon/virtual/cancel")
    Flowable<BaseResponse> clearCoupon(@Field("classId") String classId);

    /**
     * An explicit JSON Content-Type again, with a Map body, returning ScholarShipSubmitResultBean.
     */
    @Headers("Content-Type:application/json")
    @POST("/xes/refund/scholarship/refundSubmit")
    Flowable<BaseResponse<ScholarShipSubmitResultBean>> commitScholarshipRefund(@Body Map<String, String> params);

    /**
     * Returns the ResultBean type that queryKey at 1169 accepts as its body, so the submit result
     * can be passed straight into that query.
     */
    @POST("/v1/py/kuaBao/batchOnekey")
    Flowable<BaseResponse<ResultBean>> crossReportCourse(@Body CrossGroupsBean request);

    /**
     * The CrossListRequestBean body type is shared with getCrossList, getPreselectRemind and
     * recordUserCheckStatus.
     */
    @POST("/v1/py/kuaBao/successRecord")
    Flowable<BaseResponse<List<ClassGroupsBean>>> crossSuccessList(@Body CrossListRequestBean request);

    /**
     * Posts AddressDelete; raw BaseResponse.
     */
    @POST("/v1/address/delete")
    Flowable<BaseResponse> deleteAddress(@Body AddressDelete request);

    /**
     * Three form fields; each is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/coupon/delete")
    Flowable<BaseResponse> deleteCoupon(@Field("coupon_id") String couponId, @Field("coupon_code") String couponCode,
                                        @Field("coupon_type") String couponType);

    /**
     * A query map on a GET; the map and its values must not be null.
     */
    @GET("/v2/py/course/conditions")
    Flowable<BaseResponse<CourseStyleBean>> firstFilter(@QueryMap Map<String, String> params);

    /**
     * payType is a primitive int and always posted; the five string fields are skipped when null.
     */
    @FormUrlEncoded
    @POST("/v1/py/futurePay/url")
    Flowable<BaseResponse<FutureModel>> futurePayUrl(@Field("orderNo") String orderNo, @Field("orderInfo") String orderInfo,
                                                     @Field("payType") int payType, @Field("clientType") String clientType, @Field("amount") String amount,
                                                     @Field("returnUrl") String returnUrl);

    /**
     * Same path as setSelectDefalutAddress at 1714 with the same field, but this parses the data
     * as Address rather than AddressSelectResult.
     */
    @FormUrlEncoded
    @POST("/v1/address/select")
    Flowable<BaseResponse<Address>> getAddressItem(@Field("address_id") String addressId);

    /**
     * A Map body that yields a list of Address.
     */
    @POST("/v1/address/list")
    Flowable<BaseResponse<List<Address>>> getAddressList(@Body Map<String, String> params);

    /**
     * page is a String here, so it is sent as the caller's text, not formatted from a number.
     */
    @GET("/v1/py/policy/allorder")
    Flowable<BaseResponse<AllOrderInfoResult>> getAllOrder(@Query("page") String page);

    /**
     * Three form fields; a null uid is left out.
     */
    @FormUrlEncoded
    @POST("/v1/version/upgrade")
    Flowable<BaseResponse<AppVersionModel>> getAppVersion(@Field("version") String version, @Field("channel") String channel,
                                                          @Field("uid") String uid);

    /**
     * Body-less POST returning AvatarAuditStatusBean.
     */
    @POST("/v1/user/avatar/getAvatarAuditStatus")
    Flowable<BaseResponse<AvatarAuditStatusBean>> getAvatarAuditStatus();

    /**
     * Header origin plus a LiveChatRoomUrlRequestBean body, under xes_live.
     */
    @Headers("Domain-Name:xes_live")
    @POST("/consumer/v1/broadcastRoom/getChatRoomUrl")
    Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrl(@Header("origin") String origin,
                                                                       @Body LiveChatRoomUrlRequestBean requestBean);

    /**
     * The xes_live_zk variant of getChatRoomUrl, on the /base path.
     */
    @Headers("Domain-Name:xes_live_zk")
    @POST("/base/consumer/v1/broadcastRoom/getChatRoomUrl")
    Flowable<BaseResponse<LiveChatRoomUrlResponseBean>> getChatRoomUrlZK(@Header("origin") String origin,
                                                                         @Body LiveChatRoomUrlRequestBean requestBean);

    /**
     * classIds is one String, so any list must already be joined by the caller.
     */
    @GET("/v1/py/futurePay/promptInfo")
    Flowable<BaseResponse<PayPromoteInfo>> getCheckOutPromptInfo(@Query("orderNo") String orderNo,
                                                                 @Query("classIds") String classIds);

    /**
     * A parameterless GET returning MyBaseConfigBean, a type also returned by
     * getDakuanEnterConfig, getMyBaseConfig and getMyBaseStatus.
     */
    @GET("/backend-service/m/homebase/getEntrancePreInfo")
    Flowable<BaseResponse<MyBaseConfigBean>> getClassRemindTips();

    /**
     * Posts a ClassShareRequestBean and decodes a ClassShareResponseBean.
     */
    @POST("/v2/course/bale/class_share")
    Flowable<BaseResponse<ClassShareResponseBean>> getClassShare(@Body ClassShareRequestBean request);

    /**
     * The payload is a String, taken from the data field of the envelope.
     */
    @GET("/v1/py/clientIp")
    Flowable<BaseResponse<String>> getClientIp();

    /**
     * Posts CommentRequestBean and decodes StudentCommentBean.
     */
    @POST("/backstage/xes/common/teacher/v1/evaluations")
    Flowable<BaseResponse<StudentCommentBean>> getCommentInfo(@Body CommentRequestBean request);

    /**
     * Form field studentId, returning a list of ConcernClassBean.
     */
    @FormUrlEncoded
    @POST("/v1/py/attention/list")
    Flowable<BaseResponse<List<ConcernClassBean>>> getConcernList(@Field("studentId") String studentId);

    /**
     * The payload is a map from string keys to OrderSelectCouponBean, so data must be a JSON
     * object with those values.
     */
    @POST("/backstage/xes/order/v1/order/selectCoupon")
    Flowable<BaseResponse<Map<String, OrderSelectCouponBean>>> getConfirmOrderSelectCouponList(@Body OrderSelectCouponRequestBean request);

    /**
     * The query key is copyWriting, and a null value omits it.
     */
    @GET("/backstage/headline/content/password")
    Flowable<BaseResponse<ContentCommendBean>> getContentCommend(@Query("copyWriting") String copyWriting);

    /**
     * A GET with orderNo returning CouponBannerBean.
     */
    @GET("/v1/py/policy/order/query_banner")
    Flowable<BaseResponse<CouponBannerBean>> getCouponBanner(@Query("orderNo") String orderNo);

    /**
     * The payload is a Map of strings, decoded from a JSON object.
     */
    @POST("/backstage/xes/coupon/v1/getCouponRoutingInfo")
    Flowable<BaseResponse<Map<String, String>>> getCouponToUsePath(@Body JsonObject params);

    /**
     * preferSubjects becomes one query pair per list element, so ["1","2"] yields
     * preferSubjects=1&preferSubjects=2. An empty or null list sends no such pair, and the
     * primitive page and page_size always appear.
     */
    @GET("/v3/course/bale/homeRecommend")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    Flowable<BaseResponse<CourseBalseListBean>> getCourseBaleList(@Query("gradeId") String gradeId,
                                                                  @Query("area_code") String areaCode, @Query("local_area_code") String localAreaCode, @Query("page") int page,
                                                                  @Query("page_size") int pageSize, @Query("preferSubjects") List<String> preferSubjects, @Query("scene") String scene,
                                                                  @Query("lat") String lat, @Query("lng") String lng);

    /**
     * getCourseList and onlineCourseList post the same RequestCourseLocationBean, each to its own
     * path and result type.
     */
    @POST("/v1/search/course/course_detail")
    Flowable<BaseResponse<SelectCourseDetailsBean>> getCourseHeadDetail(@Body RequestCourseLocationBean request);

    /**
     * Form field registId, returning CourseInfoBean.
     */
    @FormUrlEncoded
    @POST("/v1/py/kuaBao/Origin")
    Flowable<BaseResponse<CourseInfoBean>> getCourseInfo(@Field("registId") String registId);

    /**
     * Same body type as getCourseHeadDetail; the payload here is SelectCourseOfflineDetailsBean.
     */
    @POST("/v1/search/course/course_list")
    Flowable<BaseResponse<SelectCourseOfflineDetailsBean>> getCourseList(@Body RequestCourseLocationBean request);

    /**
     * A JsonObject body returning CourseVideoPreposeBean.
     */
    @POST("/v2/course/bale/info")
    Flowable<BaseResponse<CourseVideoPreposeBean>> getCourseVideoPrepose(@Body JsonObject params);

    /**
     * Posts CrossListRequestBean and decodes CrossReportParentBean.
     */
    @POST("/v1/py/kuaBao/getCrossRegistrationList")
    Flowable<BaseResponse<CrossReportParentBean>> getCrossList(@Body CrossListRequestBean request);

    /**
     * Returns the ResultBean type queryKey takes, which makes it the other source of that call's
     * input.
     */
    @GET("/v1/py/kuaBao/getQueryKey")
    Flowable<BaseResponse<ResultBean>> getCrossPreResult();

    /**
     * A Map body returning CrossReportEntrance.
     */
    @POST("/v1/py/kuaBao/term")
    Flowable<BaseResponse<CrossReportEntrance>> getCrossReport(@Body Map<String, String> params);

    /**
     * The payload is a Gson JsonObject, so its fields are read dynamically by the caller.
     */
    @GET("/backend-service/config/getCustomServiceSwitch")
    Flowable<BaseResponse<JsonObject>> getCustomServiceSwitch(@Query("pageId") String pageId);

    /**
     * A parameterless GET returning MyBaseConfigBean.
     */
    @GET("/backend-service/m/dakuan/getDakuanEnterConfig")
    Flowable<BaseResponse<MyBaseConfigBean>> getDakuanEnterConfig();

    /**
     * Five query strings, each omitted when null.
     */
    @GET("/v2/course/bale/discountSubject")
    Flowable<BaseResponse<DiscountCourseListResponseBean>> getDiscountSubjectByTerm(@Query("activity_id") String activityId,
                                                                                    @Query("promotion_id") String promotionId, @Query("area_code") String areaCode, @Query("local_area_code") String localAreaCode,
                                                                                    @Query("grade_id") String gradeId);

    /**
     * Relative path. pageNum and pageSize are Strings, while the primitive tagId is always sent,
     * even as 0.
     */
    @GET("v1/teachpoint/evaluate/list")
    Flowable<BaseResponse<EvaluateBean>> getEvaluateList(@Query("serviceCenterId") String serviceCenterId,
                                                         @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("tagId") int tagId);

    /**
     * A single phoneModel query returning EvaluationGuidanceInfo.
     */
    @GET("/backend-service/m/homebase/marketscore/getGuidePopContent")
    Flowable<BaseResponse<EvaluationGuidanceInfo>> getEvaluationGuidanceInfo(@Query("phoneModel") String phoneModel);

    /**
     * A body-less POST returning EvauationInfo.
     */
    @POST("/v1/evaluation/index")
    Flowable<BaseResponse<EvauationInfo>> getEvaluationInfo();

    /**
     * The type path segment selects the route; the Integer paging values are omitted when null.
     * getFinishOrder at 1414 takes the same queries on a fixed path.
     */
    @GET("/v1/order/policy/{type}")
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrRefundOrder(@Path("type") String type,
                                                                                    @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("orgCode") String orgCode,
                                                                                    @Query("subjectId") String subjectId, @Query("termId") String termId);

    /**
     * Same five queries and result as getFinishOrRefundOrder, without a path placeholder.
     */
    @GET("/backend-service/m/backend/order/policy/finishorder")
    Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> getFinishOrder(@Query("page") Integer page,
                                                                            @Query("pageSize") Integer pageSize, @Query("orgCode") String orgCode, @Query("subjectId") String subjectId,
                                                                            @Query("termId") String termId);

    /**
     * The primitive amount and changeOrder are always sent; a null orderNo is dropped.
     */
    @GET("/v1/py/futurePay/type/list/v4")
    Flowable<BaseResponse<PayChannelListBean>> getFoldPayChannelList(@Query("amount") int amount,
                                                                     @Query("orderNo") String orderNo, @Query("changeOrder") int changeOrder);

    /**
     * The query key is from, a Java keyword, which is why the parameter carries another name.
     */
    @GET("/v1/py/grade/list")
    Flowable<BaseResponse<List<PeiYouGradeItem>>> getGradeListInfo(@Query("from") String from);

    /**
     * Posts TouristSafeBean and returns the GuestBean type that sycGuest also returns.
     */
    @POST("/v2/im/touristSafe")
    Flowable<BaseResponse<GuestBean>> getGuestInfo(@Body TouristSafeBean request);

    /**
     * The cache header is static and the POST has no parameters, so every call is the same
     * request.
     */
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    @POST("/xes/homepage/v1/getHomeBaleRecomend")
    Flowable<BaseResponse<List<HomePageBaleRecomend>>> getHomeBaleRecomend();

    /**
     * The braces declare two static headers, one JSON Content-Type and one cache header. The POST
     * has no body.
     */
    @Headers({"Content-Type:application/json", "Xes-Net-Cache:CACHE_NO_PARAMS"})
    @POST("/v1/home_page/list")
    Flowable<BaseResponse<ClassEntranceResponseData>> getHomeEntrance();

    /**
     * Same header pair as getHomeEntrance, under /v2, with a list result.
     */
    @Headers({"Content-Type:application/json", "Xes-Net-Cache:CACHE_NO_PARAMS"})
    @POST("/v2/home_page/list")
    Flowable<BaseResponse<List<HomeEntranceBean>>> getHomeEntranceV2();

    /**
     * A body-less POST returning LiveEntranceResponseBean.
     */
    @POST("/xes/homepage/v1/broadcast/liveFloatWindow")
    Flowable<BaseResponse<LiveEntranceResponseBean>> getHomeLiveEntrance();

    /**
     * tal_id fills the path and area_code is an optional query. The header map is required.
     */
    @GET("/v1/im/users/{tal_id}/counselorinfo")
    Flowable<BaseResponse<HomeSchoolTeacher>> getHomeSchoolTeacher(@HeaderMap Map<String, String> header,
                                                                   @Path("tal_id") String tal_id, @Query("area_code") String area_code);

    /**
     * A parameterless GET with the cache header, returning a list of HomeTabsBean.
     */
    @GET("/v1/api/tabs")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    Flowable<BaseResponse<List<HomeTabsBean>>> getHomeTabs();

    /**
     * Same path and body type as getSubjectByTerm; the two headers are the only difference on the
     * wire.
     */
    @Headers({"Content-Type:application/json", "Xes-Net-Cache:CACHE_NO_PARAMS"})
    @POST("/v2/course/bale/subject_list")
    Flowable<BaseResponse<List<PackageSubjectResponse>>> getHomegetNavigationSubject(@Body BussinessIdToSubjectIdRequestBean request);

    /**
     * Posts SearchRequestBean and expects a list of plain strings.
     */
    @POST("/v1/datacube/query_hot_words")
    Flowable<BaseResponse<List<String>>> getHotWords(@Body SearchRequestBean request);

    /**
     * Body-less POST returning CountBean.
     */
    @POST("/v1/py/wait/num")
    Flowable<BaseResponse<CountBean>> getLeftPayNum();

    /**
     * Both ints are always sent.
     */
    @GET("/v1/py/groupon/activity_list")
    Flowable<BaseResponse<PurchaseListBean>> getListPurchase(@Query("page_no") int page_no, @Query("page_size") int page_size);

    /**
     * Parameterless GET returning MyBaseConfigBean.
     */
    @GET("/backend-service/m/dakuan/v2/getByUid")
    Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseConfig();

    /**
     * Parameterless GET returning MyBaseConfigBean, on another homebase path.
     */
    @GET("/backend-service/m/homebase/getZoneOpenState")
    Flowable<BaseResponse<MyBaseConfigBean>> getMyBaseStatus();

    /**
     * Posts MyChildCourseBean and decodes a list of MyChildCourseResultBean.
     */
    @POST("/v1/py/kuaBao/getMyPressList")
    Flowable<BaseResponse<List<MyChildCourseResultBean>>> getMyChildCourse(@Body MyChildCourseBean request);

    /**
     * A body-less POST with a raw BaseResponse.
     */
    @POST("/v1/py/student/pres")
    Flowable<BaseResponse> getMyYuxuanNumber();

    /**
     * A parameterless GET returning a list of CityParentBean.
     */
    @GET("/v1/py/provinceCity/list")
    Flowable<BaseResponse<List<CityParentBean>>> getNewCity();

    /**
     * A parameterless GET returning OpenClassResponse; getOpenCourse reads the sibling image path.
     */
    @GET("/v1/open/course/list")
    Flowable<BaseResponse<OpenClassResponse>> getOpenClass();

    /**
     * A parameterless GET returning OpenCourseResponse.
     */
    @GET("/v1/open/course/image")
    Flowable<BaseResponse<OpenCourseResponse>> getOpenCourse();

    /**
     * The primitive dataSize is always sent, so 0 yields dataSize=0.
     */
    @GET("/xes/common/aliOss/queryResource")
    Flowable<BaseResponse<OssConfigModel>> getOssConfig(@Query("dataSize") int dataSize);

    /**
     * getPkgDetail posts the same PkgDetailParamBean; this one decodes a list of
     * PkgClassOutlineBean.
     */
    @POST("/v1/course/bale/query_curriculum_by_id")
    Flowable<BaseResponse<List<PkgClassOutlineBean>>> getOutlineByClassId(@Body PkgDetailParamBean request);

    /**
     * Relative path with three form fields, each skipped when null.
     */
    @FormUrlEncoded
    @POST("v1/py/class/onlineCourseInfo")
    Flowable<BaseResponse<PYCourceDetialOnlineResponseBean>> getPYCourceDetialOnline(@Field("courseId") String courseId,
                                                                                     @Field("claId") String claId, @Field("claBizType") String claBizType);

    /**
     * Relative path; posts PYCommentRequestBean.
     */
    @POST("v1/py/course/comment")
    Flowable<BaseResponse<PYCommentResponseBean>> getPYCourceDetialOnlineComment(@Body PYCommentRequestBean request);

    /**
     * A Map body returning PaidClassFilterModel.
     */
    @POST("/backstage/xes/order/v1/finish/queryCourseBySubjAndTerm")
    Flowable<BaseResponse<PaidClassFilterModel>> getPayConditionList(@Body Map<String, String> params);

    /**
     * A GET with orderNo returning PaySuccessTeacherListBean.
     */
    @GET("/backend-service/m/teacher/finishOrder/teacherList")
    Flowable<BaseResponse<PaySuccessTeacherListBean>> getPaySuccessTeacherList(@Query("orderNo") String orderNo);

    /**
     * A parameterless GET; updatePermissionList at 1751 posts to the sibling update path.
     */
    @GET("/backend-service/m/homebase/getPowerList")
    Flowable<BaseResponse<PermissionListBean>> getPermissionList();

    /**
     * Posts PkgDetailParamBean and decodes PkgDetailInfoBean.
     */
    @POST("/v2/course/bale/detail")
    Flowable<BaseResponse<PkgDetailInfoBean>> getPkgDetail(@Body PkgDetailParamBean request);

    /**
     * Relative path with six snake_case query strings, each omitted when null.
     */
    @GET("v1/py/groupon/course_detail")
    Flowable<BaseResponse<PkgPtDetailInfoBean>> getPkgPtDetail(@Query("course_id") String course_id,
                                                               @Query("activity_id") String activity_id, @Query("local_area_code") String local_area_code, @Query("area_code") String area_code,
                                                               @Query("teacher_id") String teacher_id, @Query("class_type") String class_type);

    /**
     * Same body type as the other CrossListRequestBean calls, decoded as PreselectRemindBean.
     */
    @POST("/backstage/xes/kua/v1/myPage/kuaBaoTips")
    Flowable<BaseResponse<PreselectRemindBean>> getPreselectRemind(@Body CrossListRequestBean request);

    /**
     * Relative path; the body is a map of string keys to Integer values.
     */
    @POST("backstage/xes/start/v1/clientConfig/privacyPolicyList")
    Flowable<BaseResponse<PrivacyListGroupBean>> getPrivacyPolicyList(@Body HashMap<String, Integer> params);

    /**
     * Parameterless GET; updatePrivacySwitch posts the same PrivacySwitchBean type back.
     */
    @GET("/backstage/leona/v1/user/personalise/getSwitch")
    Flowable<BaseResponse<PrivacySwitchBean>> getPrivacySwitch();

    /**
     * Relative path; stu_id is posted as a form field.
     */
    @FormUrlEncoded
    @POST("v1/user/qrImg")
    Flowable<BaseResponse<QRcodeBean>> getQrcode(@Field("stu_id") String stuId);

    /**
     * An explicit JSON Content-Type with a Map body, returning ScholarShipLoopResultBean.
     */
    @Headers("Content-Type:application/json")
    @POST("/xes/refund/scholarship/refundRes")
    Flowable<BaseResponse<ScholarShipLoopResultBean>> getScholarShipRefundCommitResut(@Body Map<String, String> params);

    /**
     * Same header and body form as the call above, with a progress payload.
     */
    @Headers("Content-Type:application/json")
    @POST("/xes/refund/scholarship/refundProgress")
    Flowable<BaseResponse<ScholarshipRefundProgressInfo>> getScholarShipRefundProgressInfo(@Body Map<String, String> params);

    /**
     * Four query strings, each omitted when null.
     */
    @GET("/backstage/xes/config/v1/grayConfig")
    Flowable<BaseResponse<SentryConfigBean>> getSentryConfig(@Query("platform") String platform, @Query("version") String version,
                                                             @Query("areaCode") String areaCode, @Query("uid") String uid);

    /**
     * Relative path, Map body, returning a list of UserBean.
     */
    @POST("v1/user/multi/userRelateList")
    Flowable<BaseResponse<List<UserBean>>> getStudentItem(@Body Map<String, String> params);

    /**
     * A parameterless GET returning StudyPageScheduleTask.
     */
    @GET("/v1/student_info/unfinished-task")
    Flowable<BaseResponse<StudyPageScheduleTask>> getStudyPageTaskAndSchedule();

    /**
     * The primitive pageNo is always sent; the three strings are optional.
     */
    @GET("/v1/teachpoint/home/teachers")
    Flowable<BaseResponse<List<TeacherItemBean>>> getTeacherList(@Query("gradeId") String gradeId,
                                                                 @Query("subjectId") String subjectId, @Query("serviceCenterId") String serviceCenterId, @Query("pageNo") int pageNo);

    /**
     * getTransOrderDialogInfo posts the same OrderCouponRequestBean, as does getOrderCouponList;
     * the payload here is PYCouponBean.
     */
    @POST("/backstage/xes/coupon/v1/changeClass/couponList")
    Flowable<BaseResponse<PYCouponBean>> getTransOrderCouponList(@Body OrderCouponRequestBean request);

    /**
     * Same body type as getTransOrderCouponList, decoded as TransfOrderDialogBean.
     */
    @POST("/backstage/xes/coupon/v1/changeClass/popupMsg")
    Flowable<BaseResponse<TransfOrderDialogBean>> getTransOrderDialogInfo(@Body OrderCouponRequestBean request);

    /**
     * A GET with orderNo returning TransfOrderResponseBean.
     */
    @GET("/v1/py/policy/order/show/change/order")
    Flowable<BaseResponse<TransfOrderResponseBean>> getTranserOrderDetial(@Query("orderNo") String orderNo);

    /**
     * Posts TuifeiApplyRequest and decodes TuifeiV2StagesBean.
     */
    @POST("/backstage/xes/refund/v1/apply")
    Flowable<BaseResponse<TuifeiV2StagesBean>> getTuifeiDetial(@Body TuifeiApplyRequest request);

    /**
     * The same four query keys as cancelApply at 1236, returning TuifeiStagesBean.
     */
    @GET("/backstage/xes/refund/v1/getDetails")
    Flowable<BaseResponse<TuifeiStagesBean>> getTuifeiProgress(@Query("registerId") String registerId,
                                                               @Query("refundOrderId") String refundOrderId, @Query("goodsType") String goodsType, @Query("refundApplyId") String refundApplyId);

    /**
     * Two query strings, returning an ArrayList of PayTeacherBean.
     */
    @GET("/v1/py/policy/order/finish/teacherList")
    Flowable<BaseResponse<ArrayList<PayTeacherBean>>> getTutorTeacherList(@Query("studentUid") String studentUid,
                                                                          @Query("orderNo") String orderNo);

    /**
     * Relative path. The request and payload types are the same as getScholarshipData.
     */
    @POST("xes/order/v1/scholarship/match")
    Flowable<BaseResponse<ArrayList<ScholarshipResponseBean>>> getUserAllScholarship(@Body ScholarshipRequestBean request);

    /**
     * Nullable Integer paging values are omitted when null.
     */
    @GET("/backend-service/m/backend/order/py/policy/wait/list")
    Flowable<BaseResponse<OrderBaseBean<OrderWaitResult>>> getWaitOrder(@Query("page") Integer page,
                                                                        @Query("pageSize") Integer pageSize);

    /**
     * Relative path with one sourceType query.
     */
    @GET("backend-service/m/backend/order/finish/getWxJumpInfo")
    Flowable<BaseResponse<WechatOfficialAccountInfo>> getWechatOfficialAccountInfo(@Query("sourceType") String sourceType);

    /**
     * Two form fields, returning ZhuanbanListBean.
     */
    @FormUrlEncoded
    @POST("/v1/py/class/same")
    Flowable<BaseResponse<ZhuanbanListBean>> getzhuanbaninfo(@Field("claId") String claId,
                                                             @Field("targetSelfClassId") String targetSelfClassId);

    /**
     * A GET with iconType returning ScheduleAuditionBean.
     */
    @GET("/v1/subscribeClass/isOpen")
    Flowable<BaseResponse<ScheduleAuditionBean>> isOpen(@Query("iconType") String iconType);

    /**
     * Posts AppraiseBean; raw BaseResponse.
     */
    @POST("/v1/user/comment")
    Flowable<BaseResponse> lessonAppraise(@Body AppraiseBean request);

    /**
     * Five form fields instead of a JSON body; any null one is left out.
     */
    @FormUrlEncoded
    @POST("/v1/order/comment")
    Flowable<BaseResponse> lessonAppraiseOld(@Field("class_id") String classId, @Field("course_id") String courseId,
                                             @Field("comment") String comment, @Field("star_num") String starNum, @Field("show_name") String showName);

    /**
     * Only headers are supplied; the POST body is empty.
     */
    @POST("/v1/user/logout")
    Flowable<BaseResponse> loginOut(@HeaderMap Map<String, String> header);

    /**
     * Same body type as getCourseHeadDetail and the same payload type SelectCourseDetailsBean, on
     * its own path.
     */
    @POST("/v1/search/course/online_course_list")
    Flowable<BaseResponse<SelectCourseDetailsBean>> onlineCourseList(@Body RequestCourseLocationBean request);

    /**
     * A Map body returning OrderPayStay.
     */
    @POST("/xes/course/orderPopout/show")
    Flowable<BaseResponse<OrderPayStay>> orderPayStay(@Body Map<String, String> params);

    /**
     * Posts ClassDetailRequestBean and decodes ClassDetailBean.
     */
    @POST("/backstage/xes/course/v2/class/detail")
    Flowable<BaseResponse<ClassDetailBean>> postClassDetail(@Body ClassDetailRequestBean request);

    /**
     * Posts OrderCancle; raw BaseResponse.
     */
    @POST("/v1/py/order/cancel")
    Flowable<BaseResponse> pyOrderCancle(@Body OrderCancle request);

    /**
     * queryAppraiseVenueList posts the same VenueServiceModel; this decodes AppraiseClassInfoBean.
     */
    @POST("/v1/py/eval/curriculumInfo")
    Flowable<BaseResponse<AppraiseClassInfoBean>> queryAppraiseClassInfo(@Body VenueServiceModel request);

    /**
     * Same body as queryAppraiseClassInfo, decoded as a list of AppraiseVenueListBean.
     */
    @POST("/v1/py/eval/venueList")
    Flowable<BaseResponse<List<AppraiseVenueListBean>>> queryAppraiseVenueList(@Body VenueServiceModel request);

    /**
     * A body-less POST returning a list of AreaBean.
     */
    @POST("/v1/area/info")
    Flowable<BaseResponse<List<AreaBean>>> queryArea();

    /**
     * The GET query key is regist_key, while the parameter is named registKey.
     */
    @GET("/v1/py/batch/regist/result")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueOMO(@Query("regist_key") String registKey);

    /**
     * Form field requestId, returning the shared ClassinfoZhuanbanBean.
     */
    @FormUrlEncoded
    @POST("/v1/py/enroll/result")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> queryBaomingQueueSecondClass(@Field("requestId") String requestId);

    /**
     * Posts PkgChooseClassListBean and decodes a list of ClassDetailInfoBean.
     */
    @POST("/v3/course/bale/class_details")
    Flowable<BaseResponse<List<ClassDetailInfoBean>>> queryChooseClassList(@Body PkgChooseClassListBean request);

    /**
     * Posts ClassConditionRequestBean and decodes ClassConditionResponseBean.
     */
    @POST("/v3/course/bale/recommend/conditions")
    Flowable<BaseResponse<ClassConditionResponseBean>> queryClassConditions(@Body ClassConditionRequestBean request);

    /**
     * Three query strings, returning one ClassDetailInfoBean.
     */
    @GET("/v2/course/bale/class_detail")
    Flowable<BaseResponse<ClassDetailInfoBean>> queryClassDetail(@Query("class_id") String class_id,
                                                                 @Query("class_type") String class_type, @Query("city_code") String city_code);

    /**
     * Same queries as getScFliter at 380; the decoded type is ConditionGroupBean.
     */
    @GET("/v1/teachpoint/home/conditions/group")
    Flowable<BaseResponse<ConditionGroupBean>> queryConditionGroup(@Query("serviceCenterId") String serviceCenterId,
                                                                   @Query("isNeedSubject") boolean isNeedSubject);

    /**
     * queryDiscountConditions posts the same bean type and decodes the same result type.
     */
    @POST("/v2/course/bale/new_conditions")
    Flowable<BaseResponse<CourseConditionResponseBean>> queryCourseConditions(@Body CourseConditionRequestBean request);

    /**
     * queryDiscountCourseList at 1652 shares the request and result types.
     */
    @POST("/v3/course/bale/courseBaleList")
    Flowable<BaseResponse<List<CourseListResponseBean>>> queryCourseList(@Body CourseListRequestBean request);

    /**
     * Same types as queryCourseConditions, on the discount path.
     */
    @POST("/v2/course/bale/getDiscountConditionsNew")
    Flowable<BaseResponse<CourseConditionResponseBean>> queryDiscountConditions(@Body CourseConditionRequestBean request);

    /**
     * Same types as queryCourseList, on the discount path.
     */
    @POST("/v3/course/bale/getDiscountList")
    Flowable<BaseResponse<List<CourseListResponseBean>>> queryDiscountCourseList(@Body CourseListRequestBean request);

    /**
     * A body-less POST returning QueryNeedContractResponse.
     */
    @POST("/v1/py/contract/queryNeedContract")
    Flowable<BaseResponse<QueryNeedContractResponse>> queryNeedContract();

    /**
     * A GET with orderNo returning QueryPaymentType.
     */
    @GET("/backstage/xes/order/v1/order/queryGiftPaymentType")
    Flowable<BaseResponse<QueryPaymentType>> queryPaymentType(@Query("orderNo") String orderNo);

    /**
     * Identical request and result to requestOrderResScholarship at 948.
     */
    @GET("/v1/py/groupon/orderRes")
    Flowable<BaseResponse<PurchaseOrderBean>> queryPurchaseOrder(@Query("orderToken") String orderToken,
                                                                 @Query("platform") String platform);

    /**
     * Posts RequestCourseLocationBean and decodes a list of SelectCourseLocationBean.
     */
    @POST("/v1/search/query_service_center_list")
    Flowable<BaseResponse<List<SelectCourseLocationBean>>> queryServiceCenterList(@Body RequestCourseLocationBean request);

    /**
     * Posts GroupsBean; raw BaseResponse.
     */
    @POST("/v1/py/kuaBao/reset")
    Flowable<BaseResponse> reCross(@Body GroupsBean request);

    /**
     * Posts CrossListRequestBean; raw BaseResponse.
     */
    @POST("/backstage/xes/kua/v1/myPage/recordUserCheckStatus")
    Flowable<BaseResponse> recordUserCheckStatus(@Body CrossListRequestBean request);

    /**
     * width, height and tabType are primitives and always sent; schoolId is omitted when null.
     */
    @GET("/v1/start_up_page/element/list")
    Flowable<BaseResponse<List<SplashAd>>> requestCacheSplashAds(@Query("schoolId") String schoolId, @Query("width") int width,
                                                                 @Query("height") int height, @Query("tabType") int tabType);

    /**
     * Posts AdParams and decodes HomeActivityInfo.
     */
    @POST("/v1/start_up_page/popup")
    Flowable<BaseResponse<HomeActivityInfo>> requestHomeActivityInfo(@Body AdParams params);

    /**
     * Posts NPSRequestBean and expects an ArrayList of NPSResponseBean.
     */
    @POST("/backstage/xes/common/v1/npsAcquire")
    Flowable<BaseResponse<ArrayList<NPSResponseBean>>> requestNPS(@Body NPSRequestBean request);

    /**
     * Posts PopupClick; raw BaseResponse.
     */
    @POST("/v1/start_up_page/popupClick")
    Flowable<BaseResponse> requestPopupClick(@Body PopupClick popupClick);

    /**
     * Relative path; the payload type is Object, so data is left in whatever form the converter
     * gives it.
     */
    @POST("v1/user/editFirst")
    Flowable<BaseResponse<Object>> saveHKParentInfo(@Body HKParentInfoBean request);

    /**
     * Body-less POST whose payload is a fastjson JSONObject.
     */
    @POST("/backend-service/m/homebase/marketscore/savePopupRecord")
    Flowable<BaseResponse<JSONObject>> savePopupRecord();

    /**
     * The only method returning an Observable, which has no backpressure. It still emits a single
     * response and completes.
     */
    @POST("/v2/datacube/suggest")
    Observable<BaseResponse<SugCompositeListBean>> searchSuggest(@Body SearchSuggestBean request);

    /**
     * Posts the same SearchRequestBean as getHotWords, decoded as SearchResultChildBean.
     */
    @POST("/v2/datacube/search")
    Flowable<BaseResponse<SearchResultChildBean>> secondarySearch(@Body SearchRequestBean request);

    /**
     * Posts SecondarySearchConditionsRequest and decodes a list of
     * SecondarySearchConditionsResponse.
     */
    @POST("/v2/datacube/subject/conditions")
    Flowable<BaseResponse<List<SecondarySearchConditionsResponse>>> secondarySearchConditions(@Body SecondarySearchConditionsRequest request);

    /**
     * The body is the nested CardNotices.Actions type. Both path placeholders must be non-null for
     * the request to be built.
     */
    @POST("/v1/im/users/{tal_id}/cards/{card_id}/action")
    Flowable<BaseResponse<CardNotices>> sendAction(@HeaderMap Map<String, String> header, @Path("tal_id") String tal_id,
                                                   @Path("card_id") String card_id, @Body CardNotices.Actions actions);

    /**
     * Form field address_id; raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("/v1/address/set")
    Flowable<BaseResponse> setDefalutAddress(@Field("address_id") String addressId);

    /**
     * A PUT on a relative path whose body and payload are both SetPushNoticeEnable.
     */
    @PUT("v1/im/users/{tal_id}")
    Flowable<BaseResponse<SetPushNoticeEnable>> setPushEnable(@HeaderMap Map<String, String> header,
                                                              @Path("tal_id") String tal_id, @Body SetPushNoticeEnable request);

    /**
     * Same path and field as getAddressItem, parsed as AddressSelectResult.
     */
    @FormUrlEncoded
    @POST("/v1/address/select")
    Flowable<BaseResponse<AddressSelectResult>> setSelectDefalutAddress(@Field("address_id") String addressId);

    /**
     * Form field preId, posted to the pre/update path beside cancelReport's pre/cancel.
     */
    @FormUrlEncoded
    @POST("/v1/py/pre/update")
    Flowable<BaseResponse> sortReport(@Field("preId") String preId);

    /**
     * Posts DetailAttentionRequestBean and decodes MsgCodeMode.
     */
    @POST("/backstage/xes/course/v1/attention/add")
    Flowable<BaseResponse<MsgCodeMode>> toAttention(@Body DetailAttentionRequestBean request);

    /**
     * The relative counterpart of cancelConcern's path, with field stuId and a MsgCodeMode
     * payload.
     */
    @FormUrlEncoded
    @POST("v1/py/attention/cancel")
    Flowable<BaseResponse<MsgCodeMode>> toAttentionCancel(@Field("classId") String classId, @Field("stuId") String stuId);

    /**
     * Twelve form fields. The primitive isAllCourse is always posted, while each null String is
     * skipped, so the server sees only the flags the caller set.
     */
    @FormUrlEncoded
    @POST("v1/py/regist/add")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> toBaoming(@Field("claIds") String claIds, @Field("regWay") String regWay,
                                                            @Field("isCheckLeftCount") String isCheckLeftCount, @Field("isCheckGrade") String isCheckGrade, @Field("isCheckOver") String isCheckOver,
                                                            @Field("isCheckDegree") String isCheckDegree, @Field("isCheckRegistTime") String isCheckRegistTime, @Field("isCheckLevel") String isCheckLevel,
                                                            @Field("isAllCourse") int isAllCourse, @Field("bindingClassId") String bindingClassId, @Field("channel") String channel,
                                                            @Field("storyId") String storyId);

    /**
     * Relative path; the whole RegistOMORequestBean goes as JSON rather than form fields.
     */
    @POST("v1/py/batch/regist/add")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> toBaomingOmo(@Body RegistOMORequestBean request);

    /**
     * Form field classId, returning the shared ClassinfoZhuanbanBean.
     */
    @FormUrlEncoded
    @POST("/v1/py/enroll/add")
    Flowable<BaseResponse<ClassinfoZhuanbanBean>> toBaomingSecondClass(@Field("classId") String classId);

    /**
     * Relative path with two form fields, returning UnBindeBean.
     */
    @FormUrlEncoded
    @POST("v1/user/multi/userRelateUnbind")
    Flowable<BaseResponse<UnBindeBean>> unbindStudent(@Field("targetUid") String targetUid, @Field("unBindType") String unBindType);

    /**
     * Same AddressAdd body as addAddress, on the update path.
     */
    @POST("/v1/address/updateUserAddressInfo")
    Flowable<BaseResponse> updateAddress(@Body AddressAdd address);

    /**
     * Posts PermissionsSwitchRequestParam; the Boolean payload may be null.
     */
    @POST("/backend-service/m/homebase/updatePowerList")
    Flowable<BaseResponse<Boolean>> updatePermissionList(@Body PermissionsSwitchRequestParam param);

    /**
     * Posts PrivacySwitchBean, the type getPrivacySwitch returns.
     */
    @POST("/backstage/leona/v1/user/personalise/updateSwitch")
    Flowable<BaseResponse> updatePrivacySwitch(@Body PrivacySwitchBean request);

    /**
     * The body is a HashMap of strings serialized to a JSON object; a null map fails the call.
     */
    @POST("/v1/py/voiceTransfer")
    Flowable<BaseResponse<VoiceTransferResponse>> voiceTransfer(@Body HashMap<String, String> params);
}
