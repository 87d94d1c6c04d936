package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import java.io.Serializable

// This excerpt shows the property list of ClassDetailBean, the class detail model, as a data class.
// Its equality, hash and text forms are generated from these properties. The nested types it uses
// are declared elsewhere in the class:
//   class StageItemBean : Parcelable, Serializable
//   class TeacherItem : Parcelable, Serializable
//   class PurchasePatternItem : Parcelable, Serializable
//   class PromotionsItem : Parcelable, Serializable
//   class FeaturesItem : Parcelable, Serializable
//   class CurriculumClientItem : Parcelable, Serializable
//   class SegmentItem : Parcelable, Serializable
//   class DefaultShowVideoBean : Parcelable, Serializable
//   class OutlineBean : Parcelable, Serializable
data class ClassDetailBean(
    var feetype: Int,
    var maxPersons: Int,
    var year: String?,
    var tagId: String?,
    var tagName: String?,
    var courseLabel: String?,
    var courseLableType: String?,
    var classCapacityBtn: String?,
    var claId: String?,
    var claName: String?,
    var classType: String?,
    var claStartDate: String?,
    var claEndDate: String?,
    var classTimeDisplay: String?,
    var areaName: String?,
    var claVenueId: String?,
    var claVenueName: String?,
    var claVenueDistance: String?,
    var latitude: String?,
    var longitude: String?,
    var claPrice: Int,
    var realPrice: Int,
    var classCount: Int,
    var remainCount: Int,
    var remainCountText: String?,
    private val origPrice: String?,
    var passedCount: Int,
    var registerPersons: Int,
    var promotions: PromotionsItem?,
    var teacher: List<TeacherItem>?,
    var tutorTeacher: List<TeacherItem>?,
    var purchasePattern: PurchasePatternItem?,
    var courseId: String?,
    var levelDegreeId: String?,
    var starNum: Int,
    var classModelLevelId: String?,
    var classModelLevelName: String?,
    var classModelLevel: String?,
    var levelId: String?,
    var levelName: String?,
    var termId: String?,
    var termName: String?,
    var termType: Int,
    var subjectId: String?,
    var subjectName: String?,
    var gradeId: String?,
    var gradeName: String?,
    var claBizType: String?,
    var cityId: String?,
    var remainPersons: String?,
    var remainPersonsDesc: String?,
    var classAddressDetail: String?,
    var depositType: Int,
    var depositPrice: Int,
    var features: List<FeaturesItem>?,
    var featureType: String?,
    var topImages: List<String>?,
    var topVideo: String?,
    var videoCoverImage: String?,
    var descImages: List<String>?,
    var changeTips: List<String>?,
    var curriculumCount: String?,
    var curriculumClientResList: ArrayList<CurriculumClientItem>?,
    var segments: ArrayList<SegmentItem>?,
    var defaultShowVideo: DefaultShowVideoBean?,
    var strategyInfo: Map<*, *>?,
    var changeReason: String?,
    var isShowTips: Int,
    var buttonLeftCopyWriting: String?,
    var buttonRightCopyWriting: String?,
    var isShowShare: String?,
    var miniProgramId: String?,
    var ifSuperviseHited: Boolean?,
    var coupon: Coupon?,
    var stageList: List<StageItemBean>?,
    var curStageRemainActuaPrice: Int?,
    var curStageRemainNum: Int?,
    var allPriceText: String?,
    var stageText: List<String>?,
    var requestId: String?,
    var outlineDesc: String?,
    var outlineHints: List<OutlineBean>?,
    var classCapacityLabelNameList: List<String>?,
    var studyRoomInfo: ClassAndStudyRoomInfo?,
    var registerStatusText: String?,
    var classCountAndScheduleTimesText: String?,

    var tabType: String?,

    var promotionDetailIds: List<String>?,
    var welfareNameList: List<String>?,
    var iconList: List<WelfareIconBean>?,
    var selectCity: String?,//报该班级时的地区 多个使用","拼接


    var priceModelType: String?, // 计价方式
    // 阶段文案
     var  classStageText: String?,
    // 必修
    private val mustSeeLabels: List<String>?

) : Parcelable, Serializable {

}
