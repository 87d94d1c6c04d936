package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.entity.Coupon
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import java.io.Serializable

/**
 * Course class detail. It can travel between components as a `Parcelable` or through Java
 * serialization. Most fields are nullable so that missing values keep their defaults.
 */
data class ClassDetailBean(
    var feetype: Int = 0,//费用类型
    var maxPersons: Int = 0,
    var year: String? = null,
    var tagId: String? = null,
    var tagName: String? = null,
    var courseLabel: String? = null,
    var courseLableType: String? = null,
    var classCapacityBtn: String? = null,//班容属性按钮
    var claId: String? = null,
    var claName: String? = null,
    var classType: String? = null,//详细班型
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
    var classCount: Int = 0,
    var remainCount: Int = 0,
    var remainCountText: String? = null,
    val origPrice: String? = null,
    var passedCount: Int = 0,
    var registerPersons: Int = 0,//报名人数
    var promotions: PromotionsItem? = null,
    var teacher: List<TeacherItem?>? = null,//主讲老师
    var tutorTeacher: List<TeacherItem?>? = null,//助教老师
    var purchasePattern: PurchasePatternItem? = null,
    var courseId: String? = null,
    var levelDegreeId: String? = null,
    var starNum: Int = 0,
    var classModelLevelId: String? = null,//班型表的LevelId
    var classModelLevelName: String? = null,//班型表的LevelName
    var classModelLevel: String? = null,
    var levelId: String? = null,//课程表的LevelId
    var levelName: String? = null,//课程表的LevelName
    var termId: String? = null,
    var termName: String? = null,
    var termType: Int = 0,
    var subjectId: String? = null,
    var subjectName: String? = null,
    var gradeId: String? = null,
    var gradeName: String? = null,
    var claBizType: String? = null,
    var cityId: String? = null,
    private var remainPersons: String? = null,//剩余名额
    private var remainPersonsDesc: String? = null,//剩余名额描述
    var classAddressDetail: String? = null,//上课地址
    var depositType: Int = 0,//定金类型
    var depositPrice: Int = 0,//订金价格
    var features: List<FeaturesItem?>? = null,//商品特征
    var featureType: String? = null,
    var topImages: List<String>? = null,//详情页上面大图
    var topVideo: String? = null,//大图video
    var videoCoverImage: String? = null,//大图video封面
    var descImages: List<String>? = null,
    var changeTips: List<String>? = null,//课时变更需知提示
    var curriculumCount: String? = null,//	辅导期课时数量
    var curriculumClientResList: ArrayList<CurriculumClientItem?>? = null,//辅导期课时数据块体里面的数据
    var segments: ArrayList<SegmentItem?>? = null,//	辅导期以外的课程分段数据
    var defaultShowVideo: DefaultShowVideoBean? = null,//默认展示视频
    var strategyInfo: Map<*, *>? = null,
    var changeReason: String? = null,//课时变更文案
    var isShowTips: Int = 0,//是否显示提示
    var buttonLeftCopyWriting: String? = null,//左边按钮文案
    var buttonRightCopyWriting: String? = null,//右边按钮文案
    var isShowShare: String? = null,//是否显示分享
    var miniProgramId: String? = null,//小程序id
    var ifSuperviseHited: Boolean? = null,//是否命中监管
    private var coupon: Coupon? = null,//代金券
    var stageList: List<StageItemBean?>? = null,//分期数据
    var curStageRemainActuaPrice: Int? = null,//当前分期剩余实际价格
    var curStageRemainNum: Int? = null,//当前分期剩余人数
    var allPriceText: String? = null,//总价文案
    var stageText: List<String>? = null,//阶段性文案
    var requestId: String? = null,
    var outlineDesc: String? = null,
    var outlineHints: List<OutlineBean>? = null,//大纲提示
    var classCapacityLabelNameList: List<String>? = null,//班容属性标签名
    var studyRoomInfo: ClassAndStudyRoomInfo? = null,
    var registerStatusText: String? = null,//报名状态描述
    var classCountAndScheduleTimesText: String? = null,//描述课程课时数与上课时长
    var tabType: String? = null,
    var promotionDetailIds: List<String>? = null,
    var welfareNameList: List<String>? = null,
    var iconList: List<WelfareIconBean>? = null,//福利图标集合
    var selectCity: String? = null,
    var priceModelType: String? = null,//定价模型
    var classStageText: String? = null,//分期文案
    private val mustSeeLabels: List<String>? = null,//必见标签
) : Parcelable, Serializable {

    // 0 means the written data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every field is written in exactly the order `createFromParcel` reads it, and nothing in the
    // stream names a field, so a swap or an insertion on only one side shifts every later read. To
    // add a field, write it and read it at the same position in both methods.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feetype)
        parcel.writeInt(maxPersons)
        parcel.writeString(year)
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        parcel.writeString(courseLabel)
        parcel.writeString(courseLableType)
        parcel.writeString(classCapacityBtn)
        parcel.writeString(claId)
        parcel.writeString(claName)
        parcel.writeString(classType)
        parcel.writeString(claStartDate)
        parcel.writeString(claEndDate)
        parcel.writeString(classTimeDisplay)
        parcel.writeString(areaName)
        parcel.writeString(claVenueId)
        parcel.writeString(claVenueName)
        parcel.writeString(claVenueDistance)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(claPrice)
        parcel.writeInt(realPrice)
        parcel.writeInt(classCount)
        parcel.writeInt(remainCount)
        parcel.writeString(remainCountText)
        parcel.writeString(origPrice)
        parcel.writeInt(passedCount)
        parcel.writeInt(registerPersons)
        // Nullable nested objects are preceded by 1 when present and 0 when null. The reader
        // checks this int before calling the nested creator.
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotions!!.writeToParcel(parcel, flags)
        }
        // Nullable lists use three levels of markers: a presence flag, then the size, then a 0/1
        // flag before each element. For example, `[A, null]` is written as 1, 2, 1, A's fields, 0,
        // and `null` is written as a single 0.
        if (teacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teacher!!.size)
            for (i in teacher!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (tutorTeacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tutorTeacher!!.size)
            for (i in tutorTeacher!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (purchasePattern == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchasePattern!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(courseId)
        parcel.writeString(levelDegreeId)
        parcel.writeInt(starNum)
        parcel.writeString(classModelLevelId)
        parcel.writeString(classModelLevelName)
        parcel.writeString(classModelLevel)
        parcel.writeString(levelId)
        parcel.writeString(levelName)
        parcel.writeString(termId)
        parcel.writeString(termName)
        parcel.writeInt(termType)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeString(claBizType)
        parcel.writeString(cityId)
        // Private fields are written here too. `Creator` is nested in this class, so it can still
        // pass them back to the constructor.
        parcel.writeString(remainPersons)
        parcel.writeString(remainPersonsDesc)
        parcel.writeString(classAddressDetail)
        parcel.writeInt(depositType)
        parcel.writeInt(depositPrice)
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(features!!.size)
            for (i in features!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(featureType)
        // `writeStringList` records null by itself. `createStringArrayList` then returns null or
        // an `ArrayList`, so no extra flag is written here.
        parcel.writeStringList(topImages)
        parcel.writeString(topVideo)
        parcel.writeString(videoCoverImage)
        parcel.writeStringList(descImages)
        parcel.writeStringList(changeTips)
        parcel.writeString(curriculumCount)
        if (curriculumClientResList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curriculumClientResList!!.size)
            for (i in curriculumClientResList!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments!!.size)
            for (i in segments!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (defaultShowVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultShowVideo!!.writeToParcel(parcel, flags)
        }
        // Each entry goes through `writeValue`, so every key and value must be a type `Parcel` can
        // write, or writing throws. The map is read back as a `HashMap`, whatever map type was
        // written.
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyInfo!!.size)
            for ((key, value) in strategyInfo!!) {
                parcel.writeValue(key)
                parcel.writeValue(value)
            }
        }
        parcel.writeString(changeReason)
        parcel.writeInt(isShowTips)
        parcel.writeString(buttonLeftCopyWriting)
        parcel.writeString(buttonRightCopyWriting)
        parcel.writeString(isShowShare)
        parcel.writeString(miniProgramId)
        // Two ints keep the three states apart: 0 means null; 1 followed by 1 or 0 means true or
        // false.
        if (ifSuperviseHited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ifSuperviseHited!!) 1 else 0)
        }
        // `coupon` is private, yet it still takes part in the stream like the public fields.
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupon!!.writeToParcel(parcel, flags)
        }
        if (stageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stageList!!.size)
            for (i in stageList!!) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // A presence flag comes before the value, so null and 0 stay distinct. For example, a
        // price of 0 is written as 1, 0, and null is written as 0.
        if (curStageRemainActuaPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curStageRemainActuaPrice!!)
        }
        if (curStageRemainNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curStageRemainNum!!)
        }
        parcel.writeString(allPriceText)
        parcel.writeStringList(stageText)
        parcel.writeString(requestId)
        parcel.writeString(outlineDesc)
        // Unlike the other lists, these elements carry no per-element 0/1 flag, and the reader
        // does not expect one either. The list and its elements are non-null here, so adding a
        // flag on one side only would break the stream.
        if (outlineHints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outlineHints!!.size)
            for (i in outlineHints!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(classCapacityLabelNameList)
        // `writeParcelable` writes the class name before the contents and handles null on its own.
        // The reader has to pass a class loader that can find `ClassAndStudyRoomInfo`.
        parcel.writeParcelable(studyRoomInfo, flags)
        parcel.writeString(registerStatusText)
        parcel.writeString(classCountAndScheduleTimesText)
        parcel.writeString(tabType)
        parcel.writeStringList(promotionDetailIds)
        parcel.writeStringList(welfareNameList)
        // Same layout as `outlineHints`: a presence flag, then the size, then each element with no
        // per-element flag. This must match the reader, which also skips that flag.
        if (iconList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconList!!.size)
            val iterator = iconList!!.iterator()
            while (iterator.hasNext()) {
                val iter = iterator.next()
                iter.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(selectCity)
        parcel.writeString(priceModelType)
        parcel.writeString(classStageText)
        parcel.writeStringList(mustSeeLabels)
    }

    // Reads fields in the same sequence `writeToParcel` wrote them. Named arguments only label the
    // values; the order of the reads comes from the order of these lines.
    class Creator : Parcelable.Creator<ClassDetailBean> {
        override fun createFromParcel(parcel: Parcel): ClassDetailBean {
            return ClassDetailBean(
                feetype = parcel.readInt(),
                maxPersons = parcel.readInt(),
                year = parcel.readString(),
                tagId = parcel.readString(),
                tagName = parcel.readString(),
                courseLabel = parcel.readString(),
                courseLableType = parcel.readString(),
                classCapacityBtn = parcel.readString(),
                claId = parcel.readString(),
                claName = parcel.readString(),
                classType = parcel.readString(),
                claStartDate = parcel.readString(),
                claEndDate = parcel.readString(),
                classTimeDisplay = parcel.readString(),
                areaName = parcel.readString(),
                claVenueId = parcel.readString(),
                claVenueName = parcel.readString(),
                claVenueDistance = parcel.readString(),
                latitude = parcel.readString(),
                longitude = parcel.readString(),
                claPrice = parcel.readInt(),
                realPrice = parcel.readInt(),
                classCount = parcel.readInt(),
                remainCount = parcel.readInt(),
                remainCountText = parcel.readString(),
                origPrice = parcel.readString(),
                passedCount = parcel.readInt(),
                registerPersons = parcel.readInt(),
                promotions = if (parcel.readInt() == 0) null else PromotionsItem.CREATOR.createFromParcel(parcel),
                teacher = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Runs once per element, reading that element's flag before its fields. The size read just
    // above fixes how many times it runs.
    if (parcel.readInt() == 0) null else TeacherItem.CREATOR.createFromParcel(
        parcel)
},
                tutorTeacher = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Same per-element layout as `teacher`, for the tutor list.
    if (parcel.readInt() == 0) null else TeacherItem.CREATOR.createFromParcel(
        parcel)
},
                purchasePattern = if (parcel.readInt() == 0) null else PurchasePatternItem.CREATOR.createFromParcel(parcel),
                courseId = parcel.readString(),
                levelDegreeId = parcel.readString(),
                starNum = parcel.readInt(),
                classModelLevelId = parcel.readString(),
                classModelLevelName = parcel.readString(),
                classModelLevel = parcel.readString(),
                levelId = parcel.readString(),
                levelName = parcel.readString(),
                termId = parcel.readString(),
                termName = parcel.readString(),
                termType = parcel.readInt(),
                subjectId = parcel.readString(),
                subjectName = parcel.readString(),
                gradeId = parcel.readString(),
                gradeName = parcel.readString(),
                claBizType = parcel.readString(),
                cityId = parcel.readString(),
                remainPersons = parcel.readString(),
                remainPersonsDesc = parcel.readString(),
                classAddressDetail = parcel.readString(),
                depositType = parcel.readInt(),
                depositPrice = parcel.readInt(),
                features = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Same element layout as `teacher`: a 0/1 flag, then the item's fields.
    if (parcel.readInt() == 0) null else FeaturesItem.CREATOR.createFromParcel(
        parcel)
},
                featureType = parcel.readString(),
                topImages = parcel.createStringArrayList(),
                topVideo = parcel.readString(),
                videoCoverImage = parcel.readString(),
                descImages = parcel.createStringArrayList(),
                changeTips = parcel.createStringArrayList(),
                curriculumCount = parcel.readString(),
                curriculumClientResList = if (parcel.readInt() == 0) null else ArrayList<CurriculumClientItem?>().apply { repeat(parcel.readInt()) {
        // Built as a mutable `ArrayList`, because `curriculumClientResList` is declared as
        // `ArrayList`. A `List(...)` would not fit that type.
        add(if (parcel.readInt() == 0) null else CurriculumClientItem.CREATOR.createFromParcel(
            parcel))
    } },
                segments = if (parcel.readInt() == 0) null else ArrayList<SegmentItem?>().apply { repeat(parcel.readInt()) {
        // Same construction as `curriculumClientResList`, so `segments` keeps its declared
        // `ArrayList` type.
        add(if (parcel.readInt() == 0) null else SegmentItem.CREATOR.createFromParcel(
            parcel))
    } },
                defaultShowVideo = if (parcel.readInt() == 0) null else DefaultShowVideoBean.CREATOR.createFromParcel(parcel),
                strategyInfo = if (parcel.readInt() == 0) null else HashMap<Any?, Any?>().apply { repeat(parcel.readInt()) { put(parcel.readValue(Object::class.java.classLoader), parcel.readValue(Object::class.java.classLoader)) } },
                changeReason = parcel.readString(),
                isShowTips = parcel.readInt(),
                buttonLeftCopyWriting = parcel.readString(),
                buttonRightCopyWriting = parcel.readString(),
                isShowShare = parcel.readString(),
                miniProgramId = parcel.readString(),
                ifSuperviseHited = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                coupon = if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(parcel),
                stageList = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Element flag first, then the item, as written by the `stageList` loop.
    if (parcel.readInt() == 0) null else StageItemBean.CREATOR.createFromParcel(
        parcel)
},
                curStageRemainActuaPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                curStageRemainNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                allPriceText = parcel.readString(),
                stageText = parcel.createStringArrayList(),
                requestId = parcel.readString(),
                outlineDesc = parcel.readString(),
                outlineHints = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Each element is read directly, with no null flag, matching the writer.
    OutlineBean.CREATOR.createFromParcel(
        parcel)
},
                classCapacityLabelNameList = parcel.createStringArrayList(),
                studyRoomInfo = parcel.readParcelable<ClassAndStudyRoomInfo?>(ClassAndStudyRoomInfo::class.java.classLoader),
                registerStatusText = parcel.readString(),
                classCountAndScheduleTimesText = parcel.readString(),
                tabType = parcel.readString(),
                promotionDetailIds = parcel.createStringArrayList(),
                welfareNameList = parcel.createStringArrayList(),
                iconList = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // Each element is read directly, with no null flag, matching the writer.
    WelfareIconBean.CREATOR.createFromParcel(
        parcel)
},
                selectCity = parcel.readString(),
                priceModelType = parcel.readString(),
                classStageText = parcel.readString(),
                mustSeeLabels = parcel.createStringArrayList()
            )
        }

        /**
         * Only allocates slots for the framework; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ClassDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // Both the Android framework and nested readers such as `StageItemBean.CREATOR` depend on this
    // field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

}
