package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import java.io.Serializable
import java.util.ArrayList

/**
 * 班级详情
 */
data class ClassDetailBean(
    var feetype: Int = 0,
    var maxPersons: Int = 0, // 班级最大人数(班级容量)
    var year: String? = null, // 年份
    var tagId: String? = null, // 标签id
    var tagName: String? = null, // 标签名
    var courseLabel: String? = null,
    var courseLableType: String? = null,
    var classCapacityBtn: String? = null, //  加入到班级payload
    var claId: String? = null,
    var claName: String? = null, // 班级名称
    var classType: String? = null,
    var claStartDate: String? = null, // 开课日期
    var claEndDate: String? = null, // 结课日期
    var classTimeDisplay: String? = null, // 班级周期
    var areaName: String? = null, // 上课地点
    var claVenueId: String? = null, // 场馆id
    var claVenueName: String? = null, // 场馆名
    var claVenueDistance: String? = null, // 场馆距离
    var latitude: String? = null, // 纬度
    var longitude: String? = null, // 经度
    var claPrice: Int = 0, // 班级 原价
    var realPrice: Int = 0, // 班级现价
    var classCount: Int = 0, // 班级节数
    var remainCount: Int = 0, // 剩余多少人
    var remainCountText: String? = null, //剩余多少
    val origPrice: String? = null, // 班级 原价
    var passedCount: Int = 0, // 已开课的课程节数
    var registerPersons: Int = 0, // 该班级报名多少人
    var promotions: PromotionsItem? = null, // 营销数据
    var teacher: List<TeacherItem>? = null, // 授课老师
    var tutorTeacher: List<TeacherItem>? = null, // 导师老师

    var purchasePattern: PurchasePatternItem? = null, // 转化数据
    var courseId: String? = null,  // 课程id
    var levelDegreeId: String? = null, // 难度id
    var starNum: Int = 0, // 班级难度 星数
    var classModelLevelId: String? = null, // 教材版本id
    var classModelLevelName: String? = null, // 教材版本
    var classModelLevel: String? = null, // 这个报名界面用
    var levelId: String? = null, // 年级id
    var levelName: String? = null, // 年级名
    var termId: String? = null, // 学期id
    var termName: String? = null, // 学期名
    var termType: Int = 0, // 学期 15秋季 16春季 17暑假 18寒假
    var subjectId: String? = null, // 科目id
    var subjectName: String? = null, // 科目名
    var gradeId: String? = null, // 年级id
    var gradeName: String? = null, // 年级名
    var claBizType: String? = null, // 班主任
    var cityId: String? = null, // 城市 20081
    var remainPersons: String? = null, // 该班级剩余多少人
    var remainPersonsDesc: String? = null, // 该班级座位已售多少
    var classAddressDetail: String? = null, // 上课地点
    var depositType: Int = 0, // 定金是-1 全款-2 1半款-3 2半款-4
    var depositPrice: Int = 0, // 定金额度

    var features: List<FeaturesItem>? = null, // 配置参数 分为三种
    var featureType: String? = null, // 00无配置 11视频直播 12双老师直播
    var topImages: List<String>? = null, // 轮播图
    var topVideo: String? = null, // 预览视频
    var videoCoverImage: String? = null, // 视频封面
    var descImages: List<String>? = null, // 详情图,ios老一套接口(DescImages)字段
    var changeTips: List<String>? = null, // 提示
    var curriculumCount: String? = null, // 详情图,android新版,课节列表[课节名/时间/课时每组3个数据分开]
    var curriculumClientResList: ArrayList<CurriculumClientItem>? = null, //新列表样式使用
    var segments: ArrayList<SegmentItem>? = null, // 课节列表;课节实体
    var defaultShowVideo: DefaultShowVideoBean? = null, // 默认地址
    var strategyInfo: Map<*, *>? = null, // 策略  展示的策略数据
    var changeReason: String? = null, // 调班原因
    var isShowTips: Int = 0, // 政策弹窗0 不弹窗 之前桌面一个id也是这个 1弹窗
    var buttonLeftCopyWriting: String? = null, // 试听
    var buttonRightCopyWriting: String? = null, // 预约 调班
    var isShowShare: String? = null, // 是否分享0【默认】都不展示，1预约成功，2调班成功 3都展示
    var miniProgramId: String? = null, //小程序id，友盟分享session
    var ifSuperviseHited //是否学管转化率强化策略命中, Boolean, 取值范围：{true:是，false:否}, 必填
            : Boolean? = null,
    var coupon: Coupon? = null, // 人群券对象，如果用户没有券，为null
    var stageList: List<StageItemBean>? = null, //多段缴费列表
    var curStageRemainActuaPrice: Int? = null, //多段缴费当前价格
    var curStageRemainNum: Int? = null, //多段缴费剩余人数
    var allPriceText: String? = null, //多段缴费 全款文案
    var stageText: List<String>? = null,

    var requestId: String? = null,
    var outlineDesc: String? = null, // 班级概览头

    var outlineHints: List<OutlineBean>? = null, // 班级概览内容
    var classCapacityLabelNameList: List<String>? = null, //报名类型标签
    var studyRoomInfo: ClassAndStudyRoomInfo? = null,
    var registerStatusText: String? = null, //小码标签
    var classCountAndScheduleTimesText: String? = null, //课节请xx课时，预约时使用
    var tabType: String? = null, //1 直播，2一直讲
    var promotionDetailIds: List<String>? = null, // 营销类型   1 老带新，2首课7折，3人群券
    var welfareNameList: List<String>? = null, //福利活动
    var iconList: List<WelfareIconBean>? = null, // 商品图标
    var selectCity: String? = null, // 切换城市
    var priceModelType: String? = null, // 是 价格实体类型[1.省钱降价 2.全款，折扣，划线价】3.多段]
    var classStageText: String? = null, //非学管转化期报名页文字描述
    val mustSeeLabels: List<String>? = null //心动冲刺
) : Parcelable, Serializable
