package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.io.Serializable

@Parcelize
data class ClassDetailBean(
    var feetype: Int,
    var maxPersons: Int,
    var year: String,
    var tagId: String,
    var tagName: String,
    var courseLabel: String,
    var courseLableType: String,
    var classCapacityBtn: String,
    var claId: String,
    var claName: String,
    var classType: String,
    var claStartDate: String,
    var claEndDate: String,
    var classTimeDisplay: String,
    var areaName: String,
    var claVenueId: String,
    var claVenueName: String,
    var claVenueDistance: String,
    var latitude: String,
    var longitude: String,
    var claPrice: Int,
    var realPrice: Int,
    var classCount: Int,
    var remainCount: Int,
    var remainCountText: String,
    val origPrice: String?,
    var passedCount: Int,
    var registerPersons: Int,
    var promotions: PromotionsItem,
    var teacher: List<TeacherItem>?,
    var tutorTeacher: List<TeacherItem>?,
    var purchasePattern: PurchasePatternItem,
    var courseId: String,
    var levelDegreeId: String,
    var starNum: Int,
    var classModelLevelId: String,
    var classModelLevelName: String,
    var classModelLevel: String,
    var levelId: String,
    var levelName: String,
    var termId: String,
    var termName: String,
    var termType: Int,
    var subjectId: String,
    var subjectName: String,
    var gradeId: String,
    var gradeName: String,
    var claBizType: String,
    var cityId: String,
    var remainPersons: String,
    var remainPersonsDesc: String,
    var classAddressDetail: String,
    var depositType: Int,
    var depositPrice: Int,
    var features: List<FeaturesItem>?,
    var featureType: String,
    var topImages: List<String>?,
    var topVideo: String,
    var videoCoverImage: String,
    var descImages: List<String>?,
    var changeTips: List<String>?,
    var curriculumCount: String,
    var curriculumClientResList: ArrayList<CurriculumClientItem>?,
    var segments: ArrayList<SegmentItem>?,
    var defaultShowVideo: DefaultShowVideoBean,
    var strategyInfo: @RawValue Map<*, *>?,
    var changeReason: String,
    var isShowTips: Int,
    var buttonLeftCopyWriting: String,
    var buttonRightCopyWriting: String,
    var isShowShare: String,
    var miniProgramId: String,
    var ifSuperviseHited: Boolean?,
    var coupon: Coupon?,
    var stageList: List<StageItemBean>?,
    var curStageRemainActuaPrice: Int?,
    var curStageRemainNum: Int?,
    var allPriceText: String?,
    var stageText: List<String>?,
    var requestId: String?,
    var outlineDesc: String?,
    var outlineHints: List<OutlineBean>?, //提纲话术
    var classCapacityLabelNameList: List<String>?,
    var studyRoomInfo: ClassAndStudyRoomInfo?,
    var registerStatusText: String?,    // 报名文案
    var classCountAndScheduleTimesText: String?,    // 总课时&总天数
    var tabType: String?,  //班课tabType
    var promotionDetailIds: List<String>?, //无门槛优惠领取了的新客优惠策略列表
    var welfareNameList: List<String>?, // 增值内容文案列表
    var iconList: List<WelfareIconBean>?,   //优惠标签
    var selectCity: String?,    // 选择的city码值
    var priceModelType: String?,    // 是否包含多个价格类型

    var classStageText: String?,    // 成长营默认班级展示文案

    val mustSeeLabels: List<String>?,    // 必看必学文案
):Parcelable,Serializable{

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every constructor property is compared here, matching the hashCode that data class still
    // generates from the same properties. A new constructor property needs its own check, or two
    // beans differing only in it compare equal while their hash codes differ.
    override fun equals(other: Any?): Boolean {
        // Comparing the same instance returns at once, skipping the field checks.
        if (this === other) {
            return true
        } else if (other !is ClassDetailBean) {
            return false
        }
        other as ClassDetailBean
        // Each check returns on the first mismatch, so the order of the checks changes only speed,
        // not the result.
        if (feetype != other.feetype) return false
        if (maxPersons != other.maxPersons) return false
        if (year != other.year) return false
        if (tagId != other.tagId) return false
        if (tagName != other.tagName) return false
        if (courseLabel != other.courseLabel) return false
        if (courseLableType != other.courseLableType) return false
        if (classCapacityBtn != other.classCapacityBtn) return false
        if (claId != other.claId) return false
        if (claName != other.claName) return false
        if (classType != other.classType) return false
        if (claStartDate != other.claStartDate) return false
        if (claEndDate != other.claEndDate) return false
        if (classTimeDisplay != other.classTimeDisplay) return false
        if (areaName != other.areaName) return false
        if (claVenueId != other.claVenueId) return false
        if (claVenueName != other.claVenueName) return false
        if (claVenueDistance != other.claVenueDistance) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (claPrice != other.claPrice) return false
        if (realPrice != other.realPrice) return false
        if (classCount != other.classCount) return false
        if (remainCount != other.remainCount) return false
        if (remainCountText != other.remainCountText) return false
        // For nullable fields `!=` is null-safe: two nulls are equal, and null against any value
        // is not.
        if (origPrice != other.origPrice) return false
        if (passedCount != other.passedCount) return false
        if (registerPersons != other.registerPersons) return false
        if (promotions != other.promotions) return false
        // List equality goes element by element, so nested beans match only as far as their own
        // equals allows. The order of elements counts, and a null list differs from an empty one.
        if (teacher != other.teacher) return false
        if (tutorTeacher != other.tutorTeacher) return false
        if (purchasePattern != other.purchasePattern) return false
        if (courseId != other.courseId) return false
        if (levelDegreeId != other.levelDegreeId) return false
        if (starNum != other.starNum) return false
        if (classModelLevelId != other.classModelLevelId) return false
        if (classModelLevelName != other.classModelLevelName) return false
        if (classModelLevel != other.classModelLevel) return false
        if (levelId != other.levelId) return false
        if (levelName != other.levelName) return false
        if (termId != other.termId) return false
        if (termName != other.termName) return false
        if (termType != other.termType) return false
        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (gradeId != other.gradeId) return false
        if (gradeName != other.gradeName) return false
        if (claBizType != other.claBizType) return false
        if (cityId != other.cityId) return false
        if (remainPersons != other.remainPersons) return false
        if (remainPersonsDesc != other.remainPersonsDesc) return false
        if (classAddressDetail != other.classAddressDetail) return false
        if (depositType != other.depositType) return false
        if (depositPrice != other.depositPrice) return false
        if (features != other.features) return false
        if (featureType != other.featureType) return false
        if (topImages != other.topImages) return false
        if (topVideo != other.topVideo) return false
        if (videoCoverImage != other.videoCoverImage) return false
        if (descImages != other.descImages) return false
        if (changeTips != other.changeTips) return false
        if (curriculumCount != other.curriculumCount) return false
        if (curriculumClientResList != other.curriculumClientResList) return false
        if (segments != other.segments) return false
        if (defaultShowVideo != other.defaultShowVideo) return false
        // Map equality is by entries, not identity, so two separately parsed maps with the same
        // content compare equal.
        if (strategyInfo != other.strategyInfo) return false
        if (changeReason != other.changeReason) return false
        if (isShowTips != other.isShowTips) return false
        if (buttonLeftCopyWriting != other.buttonLeftCopyWriting) return false
        if (buttonRightCopyWriting != other.buttonRightCopyWriting) return false
        if (isShowShare != other.isShowShare) return false
        if (miniProgramId != other.miniProgramId) return false
        // A nullable Boolean keeps null apart from false, so a missing flag and an explicit false
        // make two beans unequal.
        if (ifSuperviseHited != other.ifSuperviseHited) return false
        if (coupon != other.coupon) return false
        if (stageList != other.stageList) return false
        if (curStageRemainActuaPrice != other.curStageRemainActuaPrice) return false
        if (curStageRemainNum != other.curStageRemainNum) return false
        if (allPriceText != other.allPriceText) return false
        if (stageText != other.stageText) return false
        if (requestId != other.requestId) return false
        if (outlineDesc != other.outlineDesc) return false
        if (outlineHints != other.outlineHints) return false
        if (classCapacityLabelNameList != other.classCapacityLabelNameList) return false
        if (studyRoomInfo != other.studyRoomInfo) return false
        if (registerStatusText != other.registerStatusText) return false
        if (classCountAndScheduleTimesText != other.classCountAndScheduleTimesText) return false
        if (tabType != other.tabType) return false
        if (promotionDetailIds != other.promotionDetailIds) return false
        if (welfareNameList != other.welfareNameList) return false
        if (iconList != other.iconList) return false
        if (selectCity != other.selectCity) return false
        if (priceModelType != other.priceModelType) return false
        if (classStageText != other.classStageText) return false
        if (mustSeeLabels != other.mustSeeLabels) return false

        // Reached only when every property matched.
        return true
    }

}
