package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Carried both as a Parcelable and as a Serializable, so any value placed in a field must work
 * with both. Parcelize generates the parcel code only from primary-constructor properties, so a
 * property declared in the body is dropped when parcelled. Java serialization throws
 * NotSerializableException at runtime if a stored list, map or nested object is not Serializable.
 * The generated equals and hashCode cover every field, including the mutable lists and the map.
 * Changing their contents afterwards changes the hash, which breaks lookups for an instance
 * already stored in a hash-based set or map.
 */
@Parcelize
data class ClassDetailBean(
    val id: Int,
    val commentNum: Int,
    val imageUrl: String?,
    val openTime: String?,
    val openTimeStr: String?,
    val productUnionCode: String?,
    val productSaleTime: String?,
    val productName: String?,
    val productCode: String?,
    val productZipCode: String?,
    val productShortName: String?,
    val classType: String?,
    val classTypeStr: String?,
    val lessonStr: String?,
    val productSkuCode: String?,
    val productSkuName: String?,
    val promotionKind: String?,
    val classPhotoUrl: String?,
    val promotionDesc: String?,
    val buttonValue: String?,
    val buttonStatus: Int,
    val schoolCourseId: Int,
    val schoolType: Int,
    val experienceType: Int,
    val classScheduleUrl: String?,
    val appImageUrl: String?,
    val applyBeginTime: Int,
    val applyEndTime: Int,
    val promotionsModel: PromotionsItem?,
    val teacherApiDTOList: List<TeacherItem?>?,
    val assistantApiDTOS: List<TeacherItem?>?,
    val purchasePatternDTO: PurchasePatternItem?,
    val itemId: String?,
    val classStartTime: String?,
    val teachStage: Int,
    val teachStageStr: String?,
    val buttonUrlBV: String?,
    val buttonUrlHybrid: String?,
    val buttonUrlCourseMeal: String?,
    val entranceBubbleValue: String?,
    val entranceBubbleUrl: String?,
    val winningFlag: String?,
    val winningType: Int,
    val buttonUrl: String?,
    val buttonUrlH5: String?,
    val buttonText: String?,
    val schoolName: String?,
    val winningText: String?,
    val winningUrl: String?,
    val shareTitle: String?,
    val shareUrl: String?,
    val shareImageUrl: String?,
    val category: Int,
    val scheduleType: Int,
    val featuresModels: List<FeaturesItem?>?,
    val banner: String?,
    val saleTags: MutableList<String>?,
    val bigEventTalkUrl: String?,
    val bigEventVideoUrl: String?,
    val classZipCodes: MutableList<String>?,
    val productMasterCodes: MutableList<String>?,
    val curriculum: String?,
    val curriculumModels: ArrayList<CurriculumClientItem?>?,
    val segmentModels: ArrayList<SegmentItem?>?,
    val defaultShowVideoBean: DefaultShowVideoBean?,
    val tabsMap: MutableMap<Any?, Any?>?,
    val hiddenTabs: String?,
    val activityType: Int,
    val activityValue: String?,
    val contentDocUrl: String?,
    val authorDesc: String?,
    val schoolHaiCourse: String?,
    val receivedCertificate: Boolean?,
    val coupon: Coupon?,
    val stageList: List<StageItemBean?>?,
    val audition: Int?,
    val mathFontCollect: Int?,
    val categoryIds: String?,
    val discountInfo: MutableList<String>?,
    val studyRank: String?,
    val studyRankUrl: String?,
    val outline: List<OutlineBean>?,
    val teachingFeatures: MutableList<String>?,
    val classAndStudyRoomInfo: ClassAndStudyRoomInfo?,
    val activityTag: String?,
    val foldText: String?,
    val unFoldText: String?,
    val clientTags: MutableList<String>?,
    val baokePeriodProductSkuName: MutableList<String?>?,
    val welfareIconList: MutableList<WelfareIconBean>?,
    val historyActivityTag: String?,
    val historyFoldText: String?,
    val historyUnFoldText: String?,
    val featuresTags: MutableList<String>?,

) : Parcelable, Serializable {
}
