/*
 * Holds the app's shared code values: payment channels and types, order, contract and refund
 * states, message and card types, customer-service entry labels, study-page states and others,
 * each group kept in its own nested static class. Most values are Strings or ints that callers
 * compare with codes coming from a server or carried between pages, so a match depends on both the
 * type and the exact text or number. Fields without final are public mutable statics that any code
 * can reassign at runtime, and the change is seen process-wide. Three static predicates
 * (isSecondClass, isPYFaceClass, ZKClassType.isJingPinClass) turn a raw code into a boolean.
 */
package com.elbevio.jazhanghui.activity.constant;

/**
 * Every member is static and no field belongs to an instance, so the class is used only through
 * its name.
 */
public class ValueMap {

	/**
	 * Has no initializer, so it reads 0 until some code assigns it; it is public and non-final, so
	 * whatever was last written is what every reader sees.
	 */
	public static int ClientType;
	/**
	 * Held as the text "2", not an int, so a check against it needs String.equals; an int 2 or the
	 * Integer 2 will not match.
	 */
	public static String ANDROID = "2";
	public static String INPUT_GRADE_EQUAL_COURSE_GRADE = "1";

	/**
	 * Tags for the page a payment started from. The values are all different strings, so a
	 * receiver can tell the pages apart by comparing text, but the fields are not final and can be
	 * reassigned.
	 */
	public static class PayFromWhere {
		public static String WAIT_ORDER = "waitOrder";
		public static String CONFIRM_ORDER = "confirmOrder";

		//签约成功页面
		public static String SIGN_SUCCEED = "sign_succeed";

		public static String TRANSFER_ORDER = "transferOrder";
		public static String EXCHANGE_ORDER = "exchangeCodeOrder";
		public static String PINTUAN_ORDER = "pintuanOrder";
		public static String ZERO_PAY_SUCCEED = "zeroPay";
	}

	/**
	 * Payment Channel.
	 */
	public static class PaymentChannel {
		/**
		 * Numeric channel ids. They are not contiguous (17, 21, 100, 103 and so on), so they
		 * cannot serve as array indexes or a range check.
		 */
		public static int payment_channel_yin_lian = 17;
		public static int payment_channel_yinlianqr = 21;
		public static int payment_channel_alipay_codePay = 112;
		public static int payment_channel_yinlianzhongxin = 100;
		public static int payment_channel_cmb = 104;
		public static int payment_channel_visa = 108;               // 海外信用卡支付

		/**
		 * 1101 and 110 are separate ids, and the shorter one is not a prefix test for the longer;
		 * they must be compared as whole ints.
		 */
		public static int payment_channel_alipay_hk_cn_trade = 1101;
		public static int payment_channel_alipay_hk_trade = 110;    // 境外alipay
		public static int payment_channel_alipay_trade = 105;       // 境外alipay trade支付（境内境外支付宝共用channel）

		/**
		 * Unlike its siblings this channel id is a String, so comparing it with an int channel
		 * needs a conversion first, for example Integer.parseInt("106") == 106.
		 */
		public static String payment_channel_alipay_zeroPay = "106";//预发布支付channel
		public static int payment_channel_alipay = 14;              //旧境内支付宝channel
		public static int payment_channel_weixin = 103;             // 微信svr APP支付
	}

	public static class PaymentType {

		/**
		 * The sentinel for "no type chosen" is -1, because 0 already means the Alipay type; a
		 * check for "unset" must test -1, not 0.
		 */
		public static int payment_type_none = -1;
		public static int payment_type_aliPay = 0;
		public static int payment_type_yinlian = 1;
		public static int payment_type_cmb = 2;
		public static int payment_type_zeroPay = 3;
		public static int payment_type_wechatPay = 4;
	}

	public static class DoBundCoupons {
		/**
		 * 1 asks the coupon list to refresh after binding and 0 leaves the list and count as they
		 * are; any other value matches neither.
		 */
		public static int coupons_refresh = 1; //优惠券刷新绑定
		public static int coupons_not_refresh = 0; //优惠券不需要刷新列表或数量


	}

	/*
	  *PPT和视频选择类型
	  */
	public static class DetailVideoType {
		/**
		 * The final String codes "101" and "102" let a receiver tell the two video kinds apart by
		 * text comparison.
		 */
		public static final String TeacherVideo = "101";
		public static final String ClassVideo = "102";
	}


	/*
	  *签约等状态
	  */
	public static class ContractSate {
		/**
		 * States are spaced ten apart (0, 10, 20, 30, 40), so a code such as 15 matches none of
		 * them and callers need a default branch.
		 */
		public static final int WAIT_SIGN_TYPE = 0;     //待签约和续约
		public static final int SIGNED_TYPE = 10;       //已签约
		public static final int REFUND_STOP_TYPE = 20;  //办理退费
		public static final int TRANSFER_STOP_TYPE = 30;//办理转班
		public static final int CAN_NOT_SIGN_TYPE = 40; //退费阶段可报，则提示此状态，并且提示无法报名弹窗。
	}

	/*
	 *微信appID
	 */
	public static String WECHAT_APPID = "YOUR_WECHAT_APPID";

	/*
	*普通文字点击或未读消息点击事件类型
	*/
	public static class MessageType {
		/**
		 * Message click types are the text "1" to "6"; a numeric 4 will not equal CLASS, only the
		 * String "4" does.
		 */
		public static final String IMPROTENT_NOTICE = "1";
		public static final String BUSINESS_REMINDER = "2";
		public static final String STUDY_CONSULTANT = "3";
		public static final String CLASS = "4";
		public static final String ONLINE_SERVICE = "5";//客服
		public static final String TEACHER = "6";//教师聊天
	}

	/*
	 *消息通知业务类型
	 */
	public static class BizType {
		/**
		 * Business types of a notification, contiguous from 0 to 3.
		 */
		public static final int PushNotice = 0;
		public static final int BusinessNotice = 1;
		public static final int ImprotantNotice = 2;
		public static final int SystemNotice = 3;
	}

	/**
	 * 班级分类
	 */
	public static class PYClassType {
		/**
		 * Values are 1, 2 and 4; isPYFaceClass below tests equality with 4, not a bit mask, so a
		 * value such as 6 is not treated as a face-to-face class.
		 */
		public static final int CLASSTYPE_ONLINE = 1;          //普通在线课
		public static final int CLASSTYPE_SHUANGSHI = 2;       //双师课
		public static final int CLASSTYPE_FACE = 4;            //面授课
	}
	/*
	*
	*退费类型
	*/
	public static class RefundType {
		/**
		 * Refund stages skip 2 and 3, so a value only fits one of 1, 4 or 5.
		 */
		public static final int REFRUND_MATERIALS_INIT = 1;     //初始化状态
		public static final int REFRUND_DETAIL_MATERIALS = 4;     //详细信息
		public static final int REFRUND_MATERIALS = 5;               //申请协议

	}
	/*
	*
	*订单状态
	*/
	public static class OrderType {
		/**
		 * PAY (1) is the confirmation state and PAID (3) is the settled one; the order of the
		 * numbers is not the order of the stages, since the pending-refund state 2 sits between
		 * them.
		 */
		public static final int WAITPAY = 0;     //待付款
		public static final int PAY = 1;         //订单确认
		public static final int REFUND = 2;      //待退款
		public static final int PAID = 3;        //已付款
	}
	/*
	*商品信息页, 点击底部客服跳转客服是否Human的状态
	*/
	public static class SobotType {
		/**
		 * All three of these fields hold "1", so a server value equal to one of them equals all
		 * three and cannot show which one was meant.
		 */
		public static String fromServertoChat = "1"; //从服务端取咨询策略
		public static String fromServerAutoHuman = "1"; // 服务端强制指定人工客服
		public static String sobotFromServerPY = "1"; //服务端决定客服人工


		/**
		 * -1 stands for "do not pass the value", so it has to be checked before 0 and 1 are used
		 * as robot and human.
		 */
		public static int noHuman = 0; //机器人
		public static int autoHuman = 1; //人工
		public static int defaultHuman = -1; //默认不传

		/**
		 * Strategy codes: "1" and "2" are the in-app human and robot choices, "3" and "4" the same
		 * pair for H5 pages.
		 */
		public static final String SOBOT_STRATEGY_HUMAN = "1"; //客服--人工客服策略
		public static final String SOBOT_STRATEGY_ROBOT = "2"; //客服--机器人客服策略
		public static final String SOBOT_STRATEGY_H5_HUMAN = "3"; //H5页面--人工客服策略
		public static final String SOBOT_STRATEGY_H5_ROBOT = "4"; //H5页面--机器人客服策略


		/**
		 * Two local source flags, 0 and 1; mutable like the other non-final fields here.
		 */
		public static int sobotLocalPY = 0;   //其它商品页跳转的客服均传robotFirst = "0"人工
		public static int sobotLocalZK = 1;   //支付失败恢复页的客服传robotFirst = "1"机器人
	}
	/*
	 *转班相关信息
	 */
	public static class TransfClass {
		/**
		 * Codes for an existing order and a newly created one in a class transfer, compared as
		 * text.
		 */
		public static final String HAVE_ORDER = "6003";//已有的订单号
		public static final String CREATE_ORDER = "6001";//创建的新订单号
	}

	/*
	 *首页type对应的四门课程
	 */
	public static class RecommendTypeCode {
		/**
		 * "100" marks the first home tab, so a tab whose recommendTypeCode equals this text is
		 * treated as the top one.
		 */
		public static final String RecommendTop = "100";//对应首页第一个tab的recommendTypeCode
	}

	/*
	 *首页卡片跳转操作
	 */
	public static class ActionType {
		/**
		 * "0" means no jump; "1", "2" and "3" all mean a jump, and callers choose the kind of jump
		 * by the exact code.
		 */
		public static final String ActionTypeZore = "0"; //不跳转
		public static final String ActionTypeOne = "1"; //跳转
		public static final String ActionTypeTwo = "2"; //跳转
		public static final String ActionTypeThree = "3"; //跳转

	}

	/*
	 *首页卡片跳转地址类型
	 */
	public static class ActionUrlType {
		public static final String AMEND_ANSWER = "native://amend_answer"; //纠错流程
		public static final String ANSWER_RESULT = "native://answer_result"; //随心测未上课诊断报告
		public static final String TEACH_MATERIALS = "native://teaching_materials"; //教材详情页
		public static final String BUY_LIST = "native://buy_list"; //我的订单列表页
		public static final String CLASS_DETAIL = "native://class_detail"; //在线课详情页
		public static final String WORK_ANSWER = "native://work_answer"; //随心测作业诊断报告
		public static final String SCHOOL_DAY_TEST = "native://school_day_test"; //同步类诊断项
		public static final String CUSTOMER_SERVICE = "native://customer_service"; //客服
		public static final String EVALUATION = "native://admission_diagnose"; //入学评测
		public static final String MSG_EVALUATE = "native://evaluate"; //消息评价
		public static final String PAID_PAGE = "native://paid_page"; //个人中心页双师课
	}

	/*
	 *首页卡片类型
	 */
	public static class CardBusinessType {
		/**
		 * Card types are text, and code "11" follows "9" with no "10" here, so a numeric sort or a
		 * range check does not fit these values.
		 */
		public static final String CardBusinessType_business = "6"; //业务卡片
		public static final String CardBusinessType_business_notice = "7"; //业务通知卡片
		public static final String CardBusinessType_important_message = "8"; //重要消息卡片
		public static final String CardBusinessType_feedback = "9"; //反馈卡片
		public static final String CardBusinessType_mini_course = "11"; //小课堂
	}

	/*
	 *客服入口
	 */
	public static class CustomerEntrance {
		//入口
		public static final String MESSAGE_PY_LIST = "消息-星课在线客服";
		/**
		 * These values are readable Chinese labels, not short codes, so editing the wording
		 * changes the exact value every consumer receives and compares.
		 */
		public static final String MESSAGE_PY_CONTACT = "通讯录-星课在线客服";
		public static final String MESSAGE_ZK_LIST = "消息-云学在线客服";
		public static final String MESSAGE_ZK_CONTACT = "通讯录-云学在线客服";

		public static final String KUAIBAO_LIST = "跨报列表页";
		public static final String DAI_TIAOKE = "星课-选择待调课次页";
		public static final String SHENQING_TUIFEI = "星课申请退费详情页";
		public static final String TUIFEI_DETIAL = "退费进度详情页";
		public static final String PRIVATE_CLASS = "在线1V1定制课详情页";
		public static final String ON_LINE = "在线1V1详情页";
		public static final String GROUP_CLASS = "在线1V1小组课详情页";
		public static final String DIANBO_CLASS = "在线1V1点拨课详情页";
		public static final String QIRENBAN_CLASS = "小组课（七人班）详情页";
		public static final String JINGPIN_CLASS = "精品1V1详情页";
		public static final String DABAN_CLASS = "在线1V1大班课详情页";
		public static final String PY_DOUBLE = "双师课详情页";
		public static final String PY_ONLINE = "在线课详情页";
		public static final String PY_FACE = "面授课详情页";
		public static final String ZHUANBAN_LIST = "转班列表页";

		// 新增入口
		public static final String PY_SECOND_COURSE = "第二课堂详情页";
		/**
		 * Entries added later follow the same rule: the label text is the value.
		 */
		public static final String APP_BIND_PHONE = "APP内绑定手机号页面";
		public static final String APP_CHANGE_PHONE = "更改手机号-绑定新帐号页面";
	}

	/*
	 *流程type类型，首页 自定义功能菜单-服务
	 */
	public static class UserCenterFlowType {
		/**
		 * Flow types run from 1 to 13 with no gaps; 9999 sits far outside that range as the
		 * catch-all "other".
		 */
		public static final int normal = 1 ;
		public static final int banner = 2 ;// 顶部banner
		public static final int activity = 3 ;// 活动
		public static final int message = 4 ;// 消息
		public static final int customer = 5 ;// 客服
		public static final int navigation = 6 ;// 导航

		public static final int userid1 = 7 ;// userId1  Android
		public static final int userid2 = 8 ;// userId2  Android
		public static final int daKuan = 9 ;// 打款
		public static final int coinCenter = 10 ;// 金币中心
		public static final int mybase = 11 ;//  mybase
		public static final int inviteNew = 12 ;// 邀请新用户
		public static final int parentCenter = 13 ;// 家长中心


		public static final int other = 9999 ;// 暂时没用

	}

	/*
	 *流程url类型，1原生 2h5
	 */
	public static class UserCenterFlowUrlType {
		/**
		 * "1" opens a native page and "2" opens an H5 page, both compared as text.
		 */
		public static final String NATIVE_PAGE = "1" ; //原生页面
		public static final String HTML_PAGE = "2" ; //H5页面
	}

	/*
	 *订单名称（for 远程协议）
	 */
	public static class GoodClassSource {
		/**
		 * Source names for a remote agreement: "class" for a class, "order" for an order waiting
		 * to be paid.
		 */
		public static final String CLASS = "class";     //班级
		public static final String ORDER = "order";     //待付款
	}

	/*
	*支付宝支付code
	*/
	public static class AliPay {
		/**
		 * ALIPAY_CODE_KEY names the parameter that comes back, and its value is compared with
		 * ALIPAY_CODE_SUCCESS; the prefix ends at the qrcode= parameter, so the code content is
		 * appended straight after it.
		 */
		public static final String ALIPAY_CODE_SUCCESS = "success";
		public static final String ALIPAY_CODE_RUL = "alipays://platformapi/startapp?saId=10000007&qrcode="; //h5支付宝反扫支付跳支付宝唯一网址
		public static final String ALIPAY_CODE_KEY = "payStatus"; //反跳回code参数
	}

	/*
	*VISA_PAY code
	*/
	public static class VisaPay {
		/**
		 * The release address and the test-build address for overseas card payment; the caller
		 * picks one according to the build.
		 */
		public static final String VisaPay_Url =  "https://cashierhk.example/payment"; //境外信用卡支付地址
		public static final String VisaPay_url_debug = "https://cashierhk-beta.example/payment"; //（尝鲜版）境外信用卡支付地址
	}

	/*
	*微信支付 code
	*/
	public static class WeChatPay {
		/**
		 * Production, gray-release and test-build addresses; the first two hold identical text, so
		 * picking either one gives the same address.
		 */
		public static final String WeChatPay_Url =  "https://finance.example/pay-cashier/payment"; //微信反扫支付地址 （正式）
		public static final String WeChatPay_GrayScale =  "https://finance.example/pay-cashier/payment"; //微信反扫支付地址 （灰度）
		public static final String WeChatPay_url_debug = "https://finance-test.example/pay-cashier/payment"; //(尝鲜版)微信反扫地址
	}

	/*
	*相似课程类型
	*/
	public static class SameClassType {
		//1、推荐商品可买 2、推荐商品待结课或已结课 3、弹窗推荐商品
		public static final String RECOMMONDSHOP = "1";//购买订单中推荐
		/**
		 * Recommendation sources "1" to "3"; WAITPAY here is a String and unrelated to the int
		 * OrderType.WAITPAY.
		 */
		public static final String WAITPAY = "2";//待支付订单中推荐
		public static final String PAYED = "3";//弹窗推荐
	}

	/*
   *添加微信type
   */
	public static class AddWeChatType {
		//1、添加班级小助手 2、添加老师
		public static final String addTeacher = "2";//添加老师
		/**
		 * "1" adds the class helper and "2" adds a teacher.
		 */
		public static final String addClass = "1";//添加班级小助手
	}

	/*
   *学习页kb_signal的值
   */
	public static String KB_SIGNAL = "KB";

	/*
   *任务流程type
   */
	public static class StudyMissionType {
		/**
		 * Each new variant is one above its old one: old table-style 3 and new 4, old exam 5 and
		 * new 6.
		 */
		public static final int GUAN_QIA = 1;			//卡片
		public static final int NEW_TASK = 2;			//任务
		public static final int NEW_SJYC = 4;			//新-时间圆桌
		public static final int OLD_SJYC = 3;			//旧-时间圆桌
		public static final int NEW_KAOSHI = 6;		//新-考试类型
		public static final int OLD_KAOSHI = 5;		//旧-考试类型
		public static final int CIGG = 7;                   //分享自习教室
		public static final int ZHOUQI = 8;                 //周期评测报告(目前为常见问题)
	}

	/**
	 * 测试相关ID
	 */
	public static class InternalTest{

		/**
		 * DISPLAY and SHOW both hold 1, so a value alone cannot tell them apart; the choice states
		 * use 0 for the old state and 1 and 2 for the new ones.
		 */
		public static final String ID_COURSE = "2";		//课表上
		public static final String ID_CLASSROOM = "1";	//课、教室中
		public static final int DISPLAY = 1;
		public static final int SHOW = 1;

		public static final int CHOICE_STATE_NEW = 1;
		public static final int CHOICE_STATE_NEW_TWO = 2;
		public static final int CHOICE_STATE_OLD = 0;

	}
	/*
   *支付或退款缓存type
   */
	public static class PayOrRefundCacheType {
		/**
		 * "102" is the single cache-type code for the pay or refund cache check.
		 */
		public static final String PAY_OR_REFUND_ISHASCACHE = "102";//是否有缓存
	}

	/*
   *新课程是否是大课
   */
	public static class NewCourseType {
		/**
		 * Course size flag: "1" long, "0" small, compared as text.
		 */
		public static final String LONG_COURSE = "1";
		public static final String SMALL_COURSE = "0";
	}

	/**
	 * Returns true only for the exact text "1". Because "1".equals(...) is called on the literal,
	 * a null pt0717 returns false instead of throwing, and " 1" or "01" also return false.
	 */
	public static boolean isSecondClass(String pt0717) {
		if("1".equals(pt0717)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * True only when type equals PYClassType.CLASSTYPE_FACE (4); for example 2, a double-teacher
	 * class, returns false.
	 */
	public static boolean isPYFaceClass(int type){
		if (PYClassType.CLASSTYPE_FACE == type)
			return true;
		else
			return false;
	}

	/*
   *拍照来源
   */
	public static class TakePhoto {
		/**
		 * "1" marks a photo taken from the mental-arithmetic results page.
		 */
		public static String mIsFromMentalArithmetic = "1";//标识为口算结果页面的拍照
	}
	/*
   *版本升级type
   */
	public static class UpdateType {
		/**
		 * "0" is an update the user may skip and "1" a forced update.
		 */
		public static String PromptType = "0";
		public static String ForceType = "1";
	}
	/*
   *版本升级来源type
   */
	public static class UpdateFrom {
		/**
		 * Where an update check came from: "0" normal, "1" online.
		 */
		public static String NormalFrom = "0";
		public static String OnlineFrom = "1";

	}
	/*
   *课表来源type
   */
	public static class ClassSchedule {
		/**
		 * "1" means the schedule was reached after a dialog was dismissed, "0" the normal path.
		 */
		public static String FromDialogDismiss = "1";
		public static String FromNormal = "0";
	}
	/*
	*EventId
	*/
	public static class AntiBrush {
		//学情分析卡片点击，携带：课程ID和用户ID
		public static String EventId_129_2898 = "129-2898";

		//真课卡片点击，携带课程ID：
		public static String EventId_129_2899 = "129-2899";

		//试听点击--- 视频点击，携带：概率ID（1、前测、2、讲义、3、视频、4、全部）和练习ID
		public static String EventId_129_2900 = "129-2900";

		//离开--- 试听练习页面，携带：课程ID和用户ID
		public static String EventId_129_2901 = "129-2901";

		//离开---- 视频播放页面，携带：课程ID和用户ID
		public static String EventId_129_2902 = "129-2902";

		//点击听讲，携带：视频ID
		public static String EventId_129_2903 = "129-2903";

		//离开------视频点做题进入推荐练习弹窗页面注意：此时视频没有消失和取消，如果取消则弹回试听播放页面
		public static String EventId_129_2904 = "129-2904";

		//点击推荐练习--- 进入，携带课程ID和用户ID
		public static String EventId_129_2905 = "129-2905";

		//离开------进入推荐练习--- 点做题，携带课程ID和用户ID
		public static String EventId_129_2906 = "129-2906";

		//做对所有题--- 练习完成页，携带课程ID和用户ID
		public static String EventId_129_2907 = "129-2907";
	}

	/**
	 * 学习页面卡片的类别
	 */
	public static class StudyPageDataType {
		/**
		 * Card kinds on the study page, matched by exact lowercase text such as "course".
		 */
		public static final String COURSE = "course";
		public static final String MISSION = "xesapp_mission";
		public static final String TOOLS = "tools";
		public static final String EMPTY = "empty";
	}

	/**
	 * 课程显示状态
	 */
	public static class StudyPageCourseShowStatusType {
		/**
		 * Course display states "0" to "2".
		 */
		public static final String COMMON = "0";//普通样式
		public static final String SELECT_EMPTY = "1";//选课缺省页
		public static final String EMPTY = "2";//跨报后并未进入新班级缺省页
	}

	/**
	 * 任务显示状态
	 */
	public static class StudyPageMissionStatusType {
		/**
		 * Mission display states: "0" has content, "1" empty, "2" finished.
		 */
		public static final String NOT_EMPTY = "0"; //非空状态
		public static final String EMPTY = "1";//空状态
		public static final String FINISH = "2";//完成状态
	}

	/**
	 * 课程去上课的状态
	 */
	public static class StudyCourseStatusType {
		/**
		 * Course status codes "0" to "4"; "4" means all lessons have ended.
		 */
		public static final String COMMING_TO_CLASS = "0";//即将开课
		public static final String CLASSING = "1";//正在上课
		public static final String TODAY_CLASS = "2";//今日课程
		public static final String CLASS_PLAN = "3";//课程计划
		public static final String FINISH = "4";//课程全部结束
	}

	/**
	 * 主页是否显示入口
	 */

	public static class StudyEntrance{
		/**
		 * "0" hides the entrance; "1" to "3" show it for a class running, ended or not yet
		 * started.
		 */
		public static final String NONE = "0";//不显示
		public static final String CLASS_IN_COURSE = "1";//正在上课
		public static final String CLASS_IS_OVER = "2";//课程已结束
		public static final String CLASS_NOT_STARTED = "3";//课程未开始
	}

	/**
	 * 主页对课程类别的区分
	 */
	public static class StudyPageCourseType {
		/**
		 * Course filters "0" to "2": all, in progress and finished.
		 */
		public static final String AllStudy = "0";
		public static final String Studing = "1";
		public static final String Studyed = "2";
	}

	/**
	 * 判断主页4个tab的拉取是否展示标志
	 */
	public static class StudyPageCourseFlagType {
		/**
		 * Tab flags "1" to "6"; "4" is the fallback for when none of the four tabs has data.
		 */
		public static final String TODAY = "1";//今日课程
		public static final String ON_CLASS = "2";//正在上的课程
		public static final String TOMORROW = "3";//明日课程
		public static final String NEXT_CLASS = "4";//4个tab都没有，拉取下一批课程，去首页搭建卡片
		public static final String BEFORE_45 = "5";//45天以内课程
		public static final String AFTER_45 = "6";//45天后课程
	}


	/**
	 * 判断是否可练习
	 */
	public static class VideoState {
		/**
		 * Practice states 0 to 3 for a video.
		 */
		public static final int NOT_SHOW = 0;//未推练习
		public static final int REVIEW = 1;//可回顾
		public static final int GO_TO_CLASS = 2;//去上课
		public static final int ALREADY_CLASS = 3;//已上课
	}

	/**
	 * 测评相关类型
	 */
	public static class ClassAppraiseType {
		/**
		 * 0 is the old appraisal style, kept apart from 1 and 2.
		 */
		public static final int APPRAISE_COMMON_OLD = 0;//老的测评
		public static final int APPRAISE_COMMON = 1;//普通样式
		public static final int APPRAISE_CHANGE_TEACHER = 2;//换老师新增维度

	}

	public static class ClassAppraiseCallBack {
		/**
		 * 1 asks for a callback and 0 does not.
		 */
		public static final int CALL_BACK = 1;
		public static final int NOT_CALL_BACK = 0;
	}

	/**
	 * 新版跨报
	 */
	public static class HomeRefreshType {
		/**
		 * Refresh causes 0, 1 and 3 with no 2, so a value of 2 matches none of them.
		 */
		public static final int CHANGE_STUDENT_CITY_TYPE = 0;
		public static final int CHANGE_STUDENT_GRADE_TYPE = 1;
		public static final int CHANGE_STUDENT_CARD = 3;
	}

	/**
	 * 首页请求码与返回码
	 */
	public static class Home {
		/**
		 * A request code (10) and a result code (11) kept apart so that the two do not collide.
		 */
		public static final int REQUEST_CODE_SELECT_CITY_FOR_TOURIST = 10;
		public static final int RESULT_CODE_FINISH_NAV = 11;
	}

	/**
	 * AB测试埋点相关
	 */
	public static class ABTest{
		/**
		 * Event name for the course A/B test tracking.
		 */
		public static final String AB_TEST_COURSE_SENSOR_EVENT = "courseAbTest";
	}
	/**
	 * 首页优化AB Test
	 */
	public static class FirstPageOptimizeType {
		/**
		 * Event name for the home-page A/B test.
		 */
		public static final String FIRST_PAGE_OPTIMIZE_EVENT = "first_page_optimize_event";
	}

	/**
	 * 分期乐支付两种情况
	 * isFenqiPay=0非分期乐支付
	 * isFenqiPay=1分期乐支付
	 */
	public static class PayStatus {
		/**
		 * 0 is the default state and 1 means the payment is being checked.
		 */
		public static final int STATUS_PAY_DEFAULT = 0;
		public static final int STATUS_PAY_CHECKING = 1;
	}

	public static class StageType {
		/**
		 * 0 for a payment in one go, 1 for an instalment payment.
		 */
		public static final int TYPE_STAGE_FEIFENQI = 0; // 非分期
		public static final int TYPE_STAGE_FENQI = 1; //分期

	}

	// 直播抽奖
	public static class LiveLucky {
		/**
		 * Draw results are not in value order: 0 means try again, 1 a win, 2 the draw has ended
		 * and 5 the user has not paid.
		 */
		public static final int STATE_LUCKY_DRAW_WIN = 1;   //中奖
		public static final int STATE_LUCKY_DRAW_BEGIN = 0; //没中奖，继续抽奖
		public static final int STATE_LUCKY_DRAW_END = 2;   // 抽奖结束
		public static final int STATE_LUCKY_DRAW_USER_NOT_PAY = 5;//用户未缴费
	}

	public static class TransOrderCouponType{
		/**
		 * Coupon states 1 to 4, each a separate case in the transfer order.
		 */
		public static final int HAVE_COUPON_CAN_USE = 1;
		public static final int COUPON_SELECTED= 2;
		public static final int NO_COUPON_CAN_USE = 3;
		public static final int CAN_NOT_USE_COUPON = 4;
	}

	public static class TransOrderCouponDialogType{
		/**
		 * Dialog kinds 1 to 3, distinguished only by number.
		 */
		public static final int TypeOne = 1;
		public static final int TypeTwo = 2;
		public static final int TypeThree = 3;
	}

	public static class LiveStatus{

		/**
		 * Live states 0 to 3; the merged-broadcast states use the CHOICE_STATE prefix yet share
		 * this numeric range.
		 */
		public static final int LIVE_STATUS_IDLE = 0;    //空闲

		public static final int LIVE_STATUS_LIVING = 1;  //直播中

		public static final int CHOICE_STATE_MERGE  = 2; //待合播

		public static final int CHOICE_STATE_END  = 3 ; //合播已结束
	}

	public static class SignUpApiStatus {
		/**
		 * SignUpApiStatus and CouponApiStatus below reuse 0, 1 and 2, so a bare int cannot show
		 * which API it came from.
		 */
		public static final int ORIGIN_TYPE = 0;     //原始状态
		public static final int SUCCESS_TYPE = 1;    //签约成功
		public static final int FAILED_TYPE = 2;    //签约失败
	}
	public static class CouponApiStatus {
		/**
		 * 3 applies only to coupons: the coupon's conditions were not met.
		 */
		public static final int ORIGIN_TYPE = 0;     //原始状态
		public static final int SUCCESS_TYPE = 1;    //使用优惠券
		public static final int FAILED_TYPE = 2;    //使用优惠券失败
		public static final int LIMIT_TYPE= 3; //未满足优惠券使用条件
	}

	/**
	 * A final Base64 text constant, unlike most of the mutable fields here.
	 */
	public static final String TINKER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDr/c87UrZhINBko/6YbvYfv8DWX5SyojgCfnfK9MYxq81EpnxBItw61iA6Jn7N6wwb41u671jL5Bz3jp/X7S/o2OiRnqceedtcuYUEk2CwiOyUsi9oDGbl2yHSlCWXWwUbkRlYlDKxg72vkw12LKqbg46fOnVZDoRc/OxrCHCCjQIDAQAB";

	public static class OssFilePathKey {
		/**
		 * Paired by field name with OssFilePathKeyType, for example FEEDBACK maps "feedback" to
		 * "2".
		 */
		public static final String ELECTRONIC_SIGNATURE = "electronicSignature";//电子签名
		public static final String WRONG_TITLE = "wrongTitle";//错题本
		public static final String FEEDBACK = "feedback";//反馈
		public static final String INTELLIGENT_JUDGE = "intelligentJudge";//批改列表
	}

	public static class OssFilePathKeyType {
		/**
		 * The type codes do not follow declaration order: WRONG_TITLE is "4" and INTELLIGENT_JUDGE
		 * is "3".
		 */
		public static final String ELECTRONIC_SIGNATURE = "1";//电子签名
		public static final String WRONG_TITLE = "4";//错题本
		public static final String FEEDBACK = "2";//反馈
		public static final String INTELLIGENT_JUDGE = "3";//批改列表
	}

	public static class UpdateButtonType {
		/**
		 * Button types 1 to 3 for the update dialog.
		 */
		public static int BUTTON_TYPE_UPDATE_NOW = 1;
		public static int BUTTON_TYPE_EXPERIENCE_NOW = 2;
		public static int BUTTON_TYPE_BACKGROUND_DOWNLOAD = 3;
	}

	public static class businessNoType {
		/**
		 * The codes keep a leading zero ("01"), so they must stay text; parsing them to int would
		 * give 1 and 2.
		 */
		public static String businessNo_one = "01";
		public static String businessNo_two = "02";
	}

	public static class RefundZKorPY {
		/**
		 * "1" and "2" pick which business line a refund belongs to.
		 */
		public static final String ZHIKANG = "2";
		public static final String PEIYOU = "1";
	}

	//课程类型
	public static class ZKClassType {
		/**
		 * Class type codes mix one-digit and three-digit text, so length or a numeric range cannot
		 * group them.
		 */
		public static final String ONLINE_CLASS_ALL = "100";   //在线1V1所有

		public static final String V1V1_CLASS = "101";  // 在线1V1定制课

		public static final String QIRENBAN_CLASS = "103";  //七人班

		public static final String JINGPIN_CLASS = "102";   //精品1V1

		public static final String DABAN_CLASS = "3"; //在线1V1大班课

		public static final String DIANBO_CLASS = "8"; //在线1V1点拨课

		public static final String PRIVATE_CLASS = "7"; //在线1V1私人定制课

		public static final String GROUP_CLASS = "2"; //在线1V1小组课


		public static final String DUANQI_CLASS = "104"; //短期进阶：实际上从精品1V1中划分出来


		//图片方式可用，但是需要判断类型code
		public static final String LOGO = "";



		/**
		 * Case-insensitive text match against "102" or "104": for example "104" fails the first
		 * check and passes the second, giving true. equalsIgnoreCase returns false for null, so a
		 * null code gives false.
		 */
		public static boolean isJingPinClass(String classTypeCode) {
			if (ZKClassType.JINGPIN_CLASS.equalsIgnoreCase(classTypeCode) || ZKClassType.DUANQI_CLASS.equalsIgnoreCase(classTypeCode)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 金币库控制
	 */
	public static class MyBaseClassType {
		/**
		 * Codes are not in time order: "4" is within ten minutes, "1" within fifteen, "2" within
		 * an hour and "0" already started.
		 */
		public static final String STATUS_CLASS_FIFTEEN_MINUTES = "1"; // 15分钟以内
		public static final String STATUS_CLASS_ONE_HOUR = "2";        // 一小时以内
		public static final String STATUS_CLASS_NOT = "3";             // 今日无课
		public static final String STATUS_CLASS_TEN_MINUTES = "4";     // 10分钟以内
		public static final String STATUS_CLASS_ALREADY_START = "0";   // 课已经开始啦
	}
}
