package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.io.Serializable

@Parcelize
class ClassDetailBean(
    var feetype: Int = 1, //报名类型 1.预报名类型
    var maxPersons: Int = 0,
    var year: String? = null,
    var tagId: String? = null,
    var tagName: String? = null,
    var courseLabel: String? = null,
    var courseLableType: String? = null,
    var classCapacityBtn: String? = null,
    var claId: String? = null,
    var claName: String? = null,
    var classType: String? = null,
    var claStartDate: String? = null,
    var claEndDate: String? = null,
    var classTimeDisplay: String? = null,
    var areaName: String? = null,
    var claVenueId: String? = null,
    var claVenueName: String? = null,
    var claVenueDistance: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var claPrice: Int = 0,
    var realPrice: Int = 0,
    var classCount: Int = 0, //课时总数
    var remainCount: Int = 0,
    var remainCountText: String? = null,
    val origPrice: String? = "", //本期班级原价
    var passedCount: Int = 0,
    var registerPersons: Int = 0,
    var promotions: PromotionsItem? = null,
    var teacher: List<TeacherItem>? = null,
    var tutorTeacher: List<TeacherItem>? = null,
    var purchasePattern: PurchasePatternItem? = null,
    var courseId: String? = null,
    private var levelDegreeId: String? = null,
    var starNum: Int = 0,
    var classModelLevelId: String? = null,
    var classModelLevelName: String? = null,
    var classModelLevel: String? = null,
    private var levelId: String? = null,
    private var levelName: String? = null,
    var termId: String? = null,
    var termName: String? = null,
    private var termType: Int = 2, //   1.寒暑假类型  2 其他类型
    private var subjectId: String? = null,
    private var subjectName: String? = null,
    var gradeId: String? = null,
    var gradeName: String? = null,
    private var claBizType: String? = null,
    var cityId: String? = null,
    var remainPersons: String? = null,
    var remainPersonsDesc: String? = null,
    private var classAddressDetail: String? = null,
    private var depositType: Int = 0,
    private var depositPrice: Int = 0,
    var features: List<FeaturesItem>? = null,
    private val featureType: String? = null,
    var topImages: List<String>? = null,
    var topVideo: String? = null,
    var videoCoverImage: String? = null,
    var descImages: List<String>? = null,
    var changeTips: List<String>? = null,
    var curriculumCount: String? = null,
    var curriculumClientResList: ArrayList<CurriculumClientItem>? = null,
    var segments: ArrayList<SegmentItem>? = null,
    var defaultShowVideo: DefaultShowVideoBean? = null,
    var strategyInfo: @RawValue Map<*, *>? = null,
    var changeReason: String? = null,
    var isShowTips: Int = 0,
    var buttonLeftCopyWriting: String? = null,
    var buttonRightCopyWriting: String? = null,
    private var isShowShare: String? = null,
    private var miniProgramId: String? = null,
    private var ifSuperviseHited: Boolean? = null,
    var coupon: Coupon? = null,
    private val stageList: MutableList<StageItemBean>? = null,
    private var curStageRemainActuaPrice: Int? = null,
    private var curStageRemainNum: Int? = null,
    private var allPriceText: String? = null,
    private val stageText: MutableList<String?>? = null,
    var requestId: String?,
    private val outlineDesc: String? = null,
    private val outlineHints: MutableList<OutlineBean?>? = null,
    private var classCapacityLabelNameList: MutableList<String>? = null,
    private var studyRoomInfo: ClassAndStudyRoomInfo? = null,
    var registerStatusText: String? = null,
    private var classCountAndScheduleTimesText: String? = null,
    private var tabType: String? = "" + getImplementation(IHomeBaseInfoManager::class.java)!!.getHomeTab4Request().id,
    private var promotionDetailIds: MutableList<String?>? = null,
    private var welfareNameList: MutableList<String?>? = null,
    private var iconList: MutableList<WelfareIconBean>? = null,
    private var selectCity: String? = null,
    private var priceModelType: String? = null,
    var classStageText: String? = null,
    private val mustSeeLabels: MutableList<String>? = null
) : Parcelable, Serializable {

    /**
     * 分期信息
     */
    data class StageItemBean(
        var stageName: String? = null,//分期名称
        var stageNum: Int? = null,//分期标识
        var startDate: String? = null,//开始日期
        var endDate: String? = null,//结束日期
        var stageDesc: String? = null,//分期描述
        var stageClassCount: Int? = null,//分期课时数
        var price: Int = 0,//价格
    ) : Parcelable, Serializable {

        /**
         * No file descriptors are written, so 0 is returned.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match `Creator.createFromParcel` below. `ClassDetailBean` writes this
         * item inside `stageList`, so a mismatch here also corrupts the fields written after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stageName)
            // 0 stands for null; 1 is followed by the value, so a stage number of 0 stays distinct
            // from null.
            if (stageNum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stageNum!!)
            }
            parcel.writeString(startDate)
            parcel.writeString(endDate)
            parcel.writeString(stageDesc)
            // Same presence flag as `stageNum`, so a count of 0 is kept apart from a missing
            // count.
            if (stageClassCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stageClassCount!!)
            }
            // `price` is a non-null `Int`, so it needs no flag and is written last.
            parcel.writeInt(price)
        }

        /**
         * Reads in the exact order `writeToParcel` writes, including the two presence flags.
         */
        class Creator : Parcelable.Creator<StageItemBean> {
            override fun createFromParcel(parcel: Parcel): StageItemBean {
                return StageItemBean(
                    stageName = parcel.readString(),
                    stageNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                    startDate = parcel.readString(),
                    endDate = parcel.readString(),
                    stageDesc = parcel.readString(),
                    stageClassCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    price = parcel.readInt(),
                )
            }

            /**
             * Only allocates an array of nulls for the framework.
             */
            override fun newArray(size: Int): Array<StageItemBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * `ClassDetailBean` calls this `CREATOR` for each non-null entry of `stageList`.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StageItemBean> = Creator()
        }
    }

    data class TeacherItem(var classSize: Int = 0,
                                var videoUrl: String? = null,
                                var teacherId: String? = null,

                                var teacherNo: String? = null,
                                var name: String? = null,//老师名字
                                var pictureUrl: String? = null,
                                var schoolDegreeName: String? = null,//学历名称
                                var teaAge: Int = 0,//教龄
                                var graduationSchool: String? = null,
                                var isShowGraduation: String? = null,
                                var teacherType: String? = null,

                                var accountType: Int = 0,
                                var tutorDesc: String? = null,// 辅导老师 数据
                                var teacherTypeName: String? = null,// 老师类型 字符串
                                var teacherLabels: MutableList<String>? = null,
                                var tutorLabels: MutableList<String>? = null,
                                var isTeacherListData: Boolean = true,
                                var xesTeacher: Boolean = false,
                                var homePageUrl: String? = null) : Parcelable, Serializable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeacherItem> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * flags is ignored. Every field is written, nulls included.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(classSize)
            parcel.writeString(videoUrl)
            parcel.writeString(teacherId)

            parcel.writeString(teacherNo)
            parcel.writeString(name)
            parcel.writeString(pictureUrl)
            parcel.writeString(schoolDegreeName)
            parcel.writeInt(teaAge)
            parcel.writeString(graduationSchool)
            parcel.writeString(isShowGraduation)
            parcel.writeString(teacherType)

            parcel.writeInt(accountType)
            parcel.writeString(tutorDesc)
            parcel.writeString(teacherTypeName)
            // A null list goes through writeStringList so that createStringArrayList gives back
            // null rather than an empty list.
            parcel.writeStringList(teacherLabels)
            parcel.writeStringList(tutorLabels)
            // Booleans travel as ints, 1 for true and 0 for false. The reader takes any nonzero
            // value as true.
            parcel.writeInt(if (isTeacherListData) 1 else 0)
            parcel.writeInt(if (xesTeacher) 1 else 0)
            parcel.writeString(homePageUrl)

        }

        class Creator : Parcelable.Creator<TeacherItem> {
            override fun createFromParcel(parcel: Parcel): TeacherItem {
                // Arguments follow the constructor's parameter order, so the reads must match
                // writeToParcel field for field. Adding, dropping or reordering a field on only
                // one side shifts every later read onto the wrong value.
                return TeacherItem(parcel.readInt(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
            }

            /**
             * Elements start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<TeacherItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Nested parcelable, serializable data holders for purchase pattern and book fee details.
    /**
     * Only putSecondStageDescription has no default, so every construction must pass it. Parcelize
     * writes only constructor properties, so a field declared in the body would be lost when
     * parcelled.
     */
    @Parcelize
    data class PurchasePatternItem(

        var description: String? = null, //描述
        var surplusChapterPrice: String? = null, //剩余章节
        var allChaptersButtonDescription: String? = null, //全部章节按钮描述
        var noFinishChaptersButtonDescription: String? = null, //未完结章节按钮描述
        var allChaptersDescription: String? = null, //全部章节描述
        var allChapterPrice: String? = null,  //全部章节价格
        var noFinishChapters: String? = null,
        var allChapters: String? = null,
        var noFinishDescription: String? = null,  //未完结描述
        var surplusChapterPriceDiscount: String? = null, //剩余章节折扣
        var allChecked: Int = 1, //是否全选
        //二期数据
        var buyAllClassDialogTips: String? = "", //整报弹窗tips
        var isShowBuyAllClassDialogTips: Boolean = false,  //是否需要顶起整报弹窗
        var putSecondStageDescription: String? //购入二期 描述
        ) : Parcelable, Serializable

    /**
     * Both fields may be null, and price is kept as text, as the purchase prices are.
     */
    @Parcelize
    data class BookFeeItem(

        var name: String? = null,
        var price: String? = null) : Parcelable, Serializable

    /**
     * The outer bean is written both as Parcelable and as Serializable, so every nested type must
     * implement both. Elements of ruleDetails may be null, so readers check each one.
     */
    @Parcelize
    data class PromotionsItem(
        //促销活动id
        var promotionId: String? = null,
        //优惠活动名称
        var promotionName: String? = null,
        //原价
        var originPrice: Int = 0,
        //现价
        var actualPrice: Int = 0,
        //优惠类型
        var promotionType: Int = 0,
        //优惠类型名称
        var promotionTypeName: String? = null,
        //满减优惠
        var promotionPrice: String? = null,
        //优惠开始时间
        var startTime: Long = 0,
        //优惠结束时间
        var endTime: Long = 0,
        var remainPrice: String? = null,
        //优惠规则详情，元素可为空
        var ruleDetails: MutableList<PromotionRuleDetail?>? = null,
        //跳转活动url
        var promotionUrl: String? = null,
        //是否开启倒计时
        var countdownFlag: Boolean = false
    ) : Parcelable, Serializable

    /**
     * Held only inside PromotionsItem.ruleDetails, where an entry may be null instead of a default
     * instance.
     */
    @Parcelize
    data class PromotionRuleDetail(
        //计数类型
        var countType: Int = 0,
        //减免金额
        var cutAmount: Int = 0,
        //折扣
        var discount: String? = null,
        var buyCount: Int = 0,
        //描述
        var description: String? = null,
        //優惠券圖片
        var promotionImgUrl: String? = null,
        //優惠券背景圖片
        var promotionBackgroundImgUrl: String? = null
    ) : Parcelable, Serializable

    data class FeaturesItem(var value: Int = 0, var label: String? = null,
                            var description: String? = null, var icon: String? = null, var orderWeight: Int = 0)
        : Parcelable, Serializable {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
            dest.writeString(label)
            dest.writeString(description)
            dest.writeString(icon)
            dest.writeInt(orderWeight)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeaturesItem> = Creator()
        }

        class Creator : Parcelable.Creator<FeaturesItem> {
            override fun createFromParcel(parcel: Parcel): FeaturesItem {
                // The arguments follow the constructor's positional order. The three consecutive
                // strings would silently swap values if writeToParcel changed their order.
                return FeaturesItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<FeaturesItem?> {
                return arrayOfNulls(size)
            }
        }

    }
    data class CurriculumClientItem(var explain: String? = null, // 课节内容
                                    var classNum: Int = 0, // 课量节数
                                    var curriculumName: String? = null, // 每节课名称
                                    var label: String? = null, // 入学水平
                                    var labelType: String? = null, // 入学水平类型
                                    var classDisplayTime: String? = null, // 排课显示
                                    var tearchNames: String? = null, // 授课老师
                                    var status: Int = 0, // 售卖状态
                                    var classHourRules: MutableList<ClassHourRules?>? = null,  // 排课节次
                                    var outlinePartNames: MutableList<String>? = null,  // 课纲轮廓
                                    var subTitles: MutableList<String>? = null,  // 课程模块名称
                                    var subTitleObjects: MutableList<OutlineCurriculumBean?>? = null, // 课程模块名称
                                    var typeName: String? = null // 课程类型
                                   )
        : Parcelable, Serializable {

        // True when there are no subtitle objects or none of them has any text.
        fun getSubTitleObjectsIsEmpty(): Boolean {
            // A local copy lets the nullable var be smart-cast.
            val objects = subTitleObjects
            if (objects.isNullOrEmpty()) {
                return true
            }
            // Null entries are skipped. The first object with non-empty textList makes the result
            // false.
            for (sto in objects) {
                val totalContent = sto?.textList
                if (!totalContent.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in exactly the order createFromParcel reads them. Parcel data carries
         * no field names, so reordering, adding or removing a write without the matching read
         * shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(explain)
            dest.writeInt(classNum)
            dest.writeString(curriculumName)
            dest.writeString(label)
            dest.writeString(labelType)
            dest.writeString(classDisplayTime)
            dest.writeString(tearchNames)
            dest.writeInt(status)
            // The nullable list is encoded as a presence flag (0 = null list, 1 = present), then
            // its size, then a 0/1 flag before each element. For example, [rule, null] becomes 1,
            // 2, 1, <rule fields>, 0.
            val rules = classHourRules
            if (rules == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rules.size)
                for (rule in rules) {
                    if (rule == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        rule.writeToParcel(dest, flags)
                    }
                }
            }
            // Paired with createStringArrayList on read. A null list round-trips as null, and an
            // empty list as empty.
            dest.writeStringList(outlinePartNames)
            dest.writeStringList(subTitles)
            val tos = subTitleObjects
            if (tos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tos.size)
                for (to in tos) {
                    if (to == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        to.writeToParcel(dest, flags)
                    }
                }
            }

            // typeName is last on both sides, after both list blocks.
            dest.writeString(typeName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurriculumClientItem> = Creator()
        }

        class Creator : Parcelable.Creator<CurriculumClientItem> {
            override fun createFromParcel(parcel: Parcel): CurriculumClientItem {
                return CurriculumClientItem(parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The size is read only after a non-zero presence flag. A null list
                            // wrote no size, so reading one here would consume the next field.
                            val  rulesSize = parcel.readInt()
                            ArrayList<ClassHourRules?>(rulesSize).apply {
                                repeat(rulesSize) {
                                    // Each element's fields follow its flag inline with no length
                                    // prefix. ClassHourRules.CREATOR must read exactly what
                                    // rule.writeToParcel wrote.
                                    add(if (parcel.readInt() != 0) ClassHourRules.CREATOR.createFromParcel(parcel) else null)
                                }
                            }
                        },
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val  rulesSize = parcel.readInt()
                            ArrayList<OutlineCurriculumBean?>(rulesSize).apply {
                                repeat(rulesSize) {
                                    add(if (parcel.readInt() != 0) OutlineCurriculumBean.CREATOR.createFromParcel(parcel) else null)
                                }
                            }
                        },
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CurriculumClientItem?> {
                return arrayOfNulls(size)
            }
        }

    }
    data class SegmentItem(var segmentName: String? = null, var segmentTime: Long = 0L) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(segmentName)
            // This is written as a Long and must be read with readLong, not readInt.
            dest.writeLong(segmentTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SegmentItem> = Creator()
        }

        class Creator : Parcelable.Creator<SegmentItem> {
            override fun createFromParcel(parcel: Parcel): SegmentItem {
                return SegmentItem(parcel.readString(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<SegmentItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    // This is not a data class, so equals and hashCode compare identity, not field values.
    class DefaultShowVideoBean(var teacherImg: String? =null,
                               var teacherVideoUrl: String? =null): Parcelable,
        Serializable {

        /**
         * The write order here must match the read order in Creator.createFromParcel. Swapping the
         * two lines silently exchanges the image and the video URL.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(teacherImg)
            parcel.writeString(teacherVideoUrl)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultShowVideoBean> = Creator()
        }

        /**
         * This object is built once and shared through CREATOR.
         */
        class Creator : Parcelable.Creator<DefaultShowVideoBean> {
            override fun createFromParcel(parcel: Parcel): DefaultShowVideoBean {
                return DefaultShowVideoBean(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * The array comes back filled with nulls. The caller fills it in.
             */
            override fun newArray(size: Int): Array<DefaultShowVideoBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Being a data class with var fields, its equals and hashCode change if a field is changed
    // after the object is placed in a hashed collection.
    data class ClassHourRules(
        var ruleTime: String?=null, // 规则时间
        var ruleRemark:String? =null, //规则备注
        var ruleType:Int =0 // 0standard 1 crash 2off
    ): Parcelable,Serializable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ruleTime)
            parcel.writeString(ruleRemark)
            // ruleType is a non-null Int, so it is written without a presence flag and is always
            // read back as a plain int.
            parcel.writeInt(ruleType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClassHourRules> = Creator()
        }

        class Creator : Parcelable.Creator<ClassHourRules> {
            /**
             * The read order must stay ruleTime, ruleRemark, ruleType, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ClassHourRules {
                return ClassHourRules(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClassHourRules?> {
                return arrayOfNulls(size)
            }
        }

    }


    // The string fields rely on writeString and readString to carry null. The nullable Int fields
    // each carry their own presence flag.
    data class OutlineBean(
        /**
         * 内容
         */
        var text: String? = null,
        /**
         * 字体大小
         */
        var font: Int? = null,
        /**
         * 字体颜色
         */
        var color: String? = null,
        /**
         * 粗体标记
         */
        var blod: Int? = null,
        /**
         * 带连接未知
         */
        var link: String? = null
    ) : Parcelable, Serializable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // Nullable ints are written as a presence flag followed by the value
            val font = this.font
            // Example: font = 14 writes 1 then 14 (two ints). Null writes only 0, which is why the
            // reader must test the flag before reading a value.
            if (font == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(font)
            }
            parcel.writeString(color)
            // The property is copied to a local because a var property cannot be smart-cast to
            // non-null for writeInt.
            val blod = this.blod
            if (blod == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(blod)
            }
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutlineBean> = Creator()
        }

        class Creator : Parcelable.Creator<OutlineBean> {
            override fun createFromParcel(parcel: Parcel): OutlineBean {
                // The arguments are evaluated left to right, so each presence flag is read before
                // its value, in the same order writeToParcel wrote them. A 0 flag has no value
                // after it, so the next read is the following string.
                return OutlineBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OutlineBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The list elements are written inline through OutlineCurriculumListBean.writeToParcel, so
    // that class's field order is part of this class's parcel layout too.
    data class OutlineCurriculumBean(
        /**
         * 是否展示
         */
        var isShow: Boolean = false,
        /**
         * 标题
         */
        var title: String? = null,
        /**
         * 副标题
         */
        var subTitle: String? = null,
        /**
         * 标题颜色
         */
        var titleColor: String? = null,
        /**
         * 文本列表
         */
        var textList: MutableList<OutlineCurriculumListBean>? = null
    ) : Parcelable, Serializable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is written as 1 or 0. The reader treats any non-zero value as true.
            parcel.writeInt(if (isShow) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(titleColor)
            // List: presence flag, size, then a presence flag before each element
            val textList = this.textList
            // A null list writes only the flag 0, with no size after it.
            if (textList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(textList.size)
                // This null check matches the reader, which can produce null entries. Example: the
                // list [a, null] is written as 1, 2, 1, a.text, a.color, 0.
                for (bean in textList) {
                    if (bean == null) {
                        parcel.writeInt(0)
                        continue
                    }
                    parcel.writeInt(1)
                    // The element is written inline with no class name, so the reader must call
                    // OutlineCurriculumListBean.CREATOR directly rather than readParcelable.
                    bean.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutlineCurriculumBean> = Creator()
        }

        class Creator : Parcelable.Creator<OutlineCurriculumBean> {
            /**
             * The cast on return is unchecked. An element written with flag 0 comes back as a null
             * entry, even though the list type says its elements are non-null.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OutlineCurriculumBean {
                val isShow = parcel.readInt() != 0
                val title = parcel.readString()
                val subTitle = parcel.readString()
                val titleColor = parcel.readString()
                var textList: ArrayList<OutlineCurriculumListBean?>? = null
                // This must read exactly the flags and values writeToParcel wrote, in that order,
                // or every later field is read from the wrong position.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Size is only the initial capacity. A written size of 0 gives an empty list,
                    // not null, so the presence flag keeps null and empty apart.
                    textList = ArrayList(size)
                    repeat(size) {
                        textList.add(
                            if (parcel.readInt() == 0) null
                            else OutlineCurriculumListBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                return OutlineCurriculumBean(
                    isShow,
                    title,
                    subTitle,
                    titleColor,
                    textList as MutableList<OutlineCurriculumListBean>?
                )
            }

            override fun newArray(size: Int): Array<OutlineCurriculumBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Both fields are nullable strings, so no presence flags are needed. Changing its write order
    // also changes the layout of OutlineCurriculumBean, which embeds it.
    data class OutlineCurriculumListBean(
        /**
         * 内容
         */
        var text: String? = null,
        /**
         * 颜色
         */
        var color: String? = null
    ) : Parcelable, Serializable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(color)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutlineCurriculumListBean> = Creator()
        }

        class Creator : Parcelable.Creator<OutlineCurriculumListBean> {
            override fun createFromParcel(parcel: Parcel): OutlineCurriculumListBean {
                return OutlineCurriculumListBean(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OutlineCurriculumListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
