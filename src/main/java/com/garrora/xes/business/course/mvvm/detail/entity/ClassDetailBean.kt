/*
 * Holds the class detail data for a course page and carries it between Android components either
 * as a Parcel or as a Java serialized stream. The outer bean writes its constructor properties in
 * one fixed sequence in writeToParcel, and its nested Creator reads them back in that same
 * sequence, so any field that is added, removed or moved must change both methods together.
 * Nullable numbers, nested objects and lists are framed with a 0/1 presence flag, and lists also
 * carry a count; each nested item type either writes itself through a hand-written Creator or
 * relies on @Parcelize. The parcelCreator extension at the end of the file reaches the generated
 * CREATOR of the @Parcelize types by reflection. Building the bean without a tabType argument
 * evaluates that default, which asks getImplementation for IHomeBaseInfoManager, and the !! throws
 * NullPointerException when nothing is returned.
 */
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

/**
 * 班级详情
 */
data class ClassDetailBean(
    var feetype: Int = 1, //报名类型 1.预报名类型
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
    val origPrice: String? = "", //本期班级原价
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
    var termType: Int = 2, //   1.寒暑假类型  2 其他类型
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
    var tabType: String? = "" + getImplementation(IHomeBaseInfoManager::class.java)!!.getHomeTab4Request().id,
    var promotionDetailIds: List<String>? = null, // 营销类型   1 老带新，2首课7折，3人群券
    var welfareNameList: List<String>? = null, //福利活动
    var iconList: List<WelfareIconBean>? = null, // 商品图标
    var selectCity: String? = null, // 切换城市
    var priceModelType: String? = null, // 是 价格实体类型[1.省钱降价 2.全款，折扣，划线价】3.多段]
    var classStageText: String? = null, //非学管转化期报名页文字描述
    val mustSeeLabels: List<String>? = null //心动冲刺
) : Parcelable, Serializable {

    // Returning zero declares that the flattened contents carry no file descriptors, so Parcel
    // applies no special handling when this bean is written.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each constructor property, one after another, in the declaration order of the
    // constructor. Creator.createFromParcel reads them in exactly this sequence, because a Parcel
    // holds no field names, only positions. A skipped write, an extra write or a swapped pair of
    // writes shifts every later read. The restored bean then gets wrong values, or the read throws
    // when it reaches an object or list whose flag no longer lines up.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Plain Int fields are written without a presence flag because they can never be null. The
        // reader takes them back with a bare readInt.
        parcel.writeInt(feetype)
        parcel.writeInt(maxPersons)
        // writeString accepts null and readString gives null back, so nullable String fields need
        // no separate presence flag, unlike the nullable Int and object fields further down.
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
        // origPrice is a val, but it is still part of the constructor, so it keeps its slot in the
        // sequence like every var field.
        parcel.writeString(origPrice)
        parcel.writeInt(passedCount)
        parcel.writeInt(registerPersons)
        // Nested objects use a presence flag. A null value writes a single 0. A non-null value
        // writes 1 followed by the object's own fields. The reader tests this flag before it calls
        // any creator, so the flag must be written even when the object is present.
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PromotionsItem's writeToParcel comes from @Parcelize. The reader gets the matching
            // creator through the parcelCreator reflection helper at the bottom of the file, not
            // through a Kotlin-visible CREATOR.
            promotions!!.writeToParcel(parcel, flags)
        }
        // List layout: a list flag, then the size, then a flag before each element. For example, a
        // teacher list with two items writes 1, 2, 1 and the first item's fields, then 1 and the
        // second item's fields. A null list writes only 0. An empty list writes 1, 0 and comes
        // back as an empty list, not as null.
        if (teacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so that the reader's List(size) builder
            // knows how many element slots to read.
            parcel.writeInt(teacher!!.size)
            for (i in teacher!!) {
                // Each element gets its own 0/1 flag. A 0 is written alone and becomes a null slot
                // on the read side, so the element count read back still matches the size written
                // above.
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // TeacherItem.writeToParcel writes its 19 values. The reader hands the same
                    // stretch of the parcel to TeacherItem.CREATOR.
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // tutorTeacher uses exactly the same layout as teacher. The reader decodes both with
        // identical code, so the two blocks must stay in step.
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
        // Same presence-flag framing as promotions. PurchasePatternItem is also @Parcelize, so its
        // creator is fetched by reflection on the read side.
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
        parcel.writeString(remainPersons)
        parcel.writeString(remainPersonsDesc)
        parcel.writeString(classAddressDetail)
        parcel.writeInt(depositType)
        parcel.writeInt(depositPrice)
        // features uses the list layout with per-element flags. Each FeaturesItem writes five
        // values of its own.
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
        // writeStringList writes -1 for a null list, and createStringArrayList turns -1 back into
        // null, so string lists need no extra flag. Whatever List type was set, it comes back as
        // an ArrayList.
        parcel.writeStringList(topImages)
        parcel.writeString(topVideo)
        parcel.writeString(videoCoverImage)
        parcel.writeStringList(descImages)
        parcel.writeStringList(changeTips)
        parcel.writeString(curriculumCount)
        // curriculumClientResList uses the flagged list layout. The reader rebuilds it into an
        // ArrayList because the property is declared as ArrayList.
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
        // segments has the same layout. Each SegmentItem writes a String and a Long.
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
        // defaultShowVideo is a single nested object behind a presence flag. The reader calls
        // DefaultShowVideoBean.CREATOR directly, since that class has a hand-written creator.
        if (defaultShowVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultShowVideo!!.writeToParcel(parcel, flags)
        }
        // The map is written as a presence flag, the entry count, then key and value for each
        // entry through writeValue. writeValue handles strings, boxed primitives, lists, maps,
        // Parcelables and Serializables. It throws a RuntimeException for any other type, and that
        // aborts the whole write.
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyInfo!!.size)
            // Entries are written in the order of the source map's iterator. The reader puts them
            // into a HashMap, so the iteration order after a restore is not the original order.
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
        // A nullable Boolean takes up to two ints. null writes 0; true writes 1, 1; false writes
        // 1, 0. The reader treats any nonzero second int as true.
        if (ifSuperviseHited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ifSuperviseHited!!) 1 else 0)
        }
        // coupon is written with Coupon's own writeToParcel and read back through Coupon.CREATOR
        // after the same 0/1 flag.
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupon!!.writeToParcel(parcel, flags)
        }
        // stageList uses the flagged list layout. Each StageItemBean frames its own two nullable
        // Ints internally.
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
        // Nullable Int framing: a price of 1999 writes 1 and then 1999, while null writes only 0.
        // The reader consumes the second int only when the flag is nonzero.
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
        // outlineHints writes the flag and the size, but no per-element flag, because its elements
        // are non-null by type. The reader at the matching position also reads no element flags,
        // so adding flags on one side only would break the restore.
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
        // writeParcelable writes the object's class name followed by its contents, or just a null
        // name for a null value. The reader passes ClassAndStudyRoomInfo's class loader so that
        // the name can be resolved.
        parcel.writeParcelable(studyRoomInfo, flags)
        parcel.writeString(registerStatusText)
        parcel.writeString(classCountAndScheduleTimesText)
        // The reader passes the restored tabType explicitly. The constructor default, which calls
        // getImplementation, therefore does not run during unparcelling.
        parcel.writeString(tabType)
        parcel.writeStringList(promotionDetailIds)
        parcel.writeStringList(welfareNameList)
        // iconList, like outlineHints, has no per-element flags. The reader at the iconList
        // position reads exactly size WelfareIconBean records one after another.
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
        // mustSeeLabels is the final write and must stay the final read. Any field appended to the
        // bean belongs after it on both sides.
        parcel.writeStringList(mustSeeLabels)
    }

    // Rebuilds a ClassDetailBean from a parcel written by writeToParcel. Kotlin evaluates named
    // arguments in the order they appear at the call site. So it is the textual order of the
    // arguments below, not the constructor's parameter order, that must match the write sequence.
    class Creator : Parcelable.Creator<ClassDetailBean> {
        // The lists were written from non-null elements, so the element flags read back are all
        // 1: the casts below only restate the declared element types.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ClassDetailBean {
            // Every constructor parameter is supplied here, so no default expression runs. Fields
            // outside the constructor, such as stageItems, start from their initializers.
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
                promotions = if (parcel.readInt() == 0) null else PromotionsItem::class.java.parcelCreator().createFromParcel(parcel),
                teacher = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // List(size) runs this lambda once for each index, from 0 up to size minus 1. Each run reads
    // one flag and, when the flag is nonzero, one TeacherItem. A zero flag leaves null in that
    // slot even though the declared element type is non-null.
    if (parcel.readInt() == 0) null else TeacherItem.CREATOR.createFromParcel(
        parcel)
} as List<TeacherItem>?,
                tutorTeacher = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // This block decodes the tutorTeacher layout, which is identical to teacher's: flag, size,
    // then a flag and an item for each element.
    if (parcel.readInt() == 0) null else TeacherItem.CREATOR.createFromParcel(
        parcel)
} as List<TeacherItem>?,
                purchasePattern = if (parcel.readInt() == 0) null else PurchasePatternItem::class.java.parcelCreator().createFromParcel(parcel),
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
    // features elements are read back the same way, with FeaturesItem.CREATOR consuming five
    // values for each present element.
    if (parcel.readInt() == 0) null else FeaturesItem.CREATOR.createFromParcel(
        parcel)
} as List<FeaturesItem>?,
                featureType = parcel.readString(),
                topImages = parcel.createStringArrayList(),
                topVideo = parcel.readString(),
                videoCoverImage = parcel.readString(),
                descImages = parcel.createStringArrayList(),
                changeTips = parcel.createStringArrayList(),
                curriculumCount = parcel.readString(),
                curriculumClientResList = if (parcel.readInt() == 0) null else ArrayList<CurriculumClientItem?>().apply { repeat(parcel.readInt()) {
        // apply with repeat builds an actual ArrayList, which matches the declared ArrayList type.
        // A List(...) builder would give only a List, and the cast to ArrayList would not be
        // guaranteed.
        add(if (parcel.readInt() == 0) null else CurriculumClientItem.CREATOR.createFromParcel(
            parcel))
    } } as ArrayList<CurriculumClientItem>?,
                segments = if (parcel.readInt() == 0) null else ArrayList<SegmentItem?>().apply { repeat(parcel.readInt()) {
        // segments is restored the same way into an ArrayList, one flag and one SegmentItem for
        // each counted slot.
        add(if (parcel.readInt() == 0) null else SegmentItem.CREATOR.createFromParcel(
            parcel))
    } } as ArrayList<SegmentItem>?,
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
    // stageList elements are decoded by StageItemBean.CREATOR after their per-element flags.
    if (parcel.readInt() == 0) null else StageItemBean.CREATOR.createFromParcel(
        parcel)
} as List<StageItemBean>?,
                curStageRemainActuaPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                curStageRemainNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                allPriceText = parcel.readString(),
                stageText = parcel.createStringArrayList(),
                requestId = parcel.readString(),
                outlineDesc = parcel.readString(),
                outlineHints = if (parcel.readInt() == 0) null else List(parcel.readInt() ) {
    // No per-element flag is read here, which mirrors outlineHints in writeToParcel. Each of the
    // size records is consumed directly by OutlineBean.CREATOR.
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
    // This reads exactly the size records written by the iterator loop in writeToParcel, without
    // element flags.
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
         * Used by Parcel when it reads a typed array of this bean. It returns a null-filled array
         * of the requested length.
         */
        override fun newArray(size: Int): Array<ClassDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // Android locates a Parcelable's creator through a static field named CREATOR. @JvmField makes
    // this property that field, instead of a private field with a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

    // Compares the properties one by one with == and stops at the first difference. It replaces
    // the data-class equals, and stageItems, which is outside the constructor, takes no part in
    // the comparison. Nested values compare through their own equals: data classes by content and
    // DefaultShowVideoBean by identity.
    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits before any field is read.
        if (this === other) {
            return true
        } else if (other !is ClassDetailBean) {
            return false
        }
        other as ClassDetailBean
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
        if (origPrice != other.origPrice) return false
        if (passedCount != other.passedCount) return false
        if (registerPersons != other.registerPersons) return false
        // PromotionsItem is a data class, so two promotions with equal properties compare equal
        // here even when they are distinct instances.
        if (promotions != other.promotions) return false
        // List equality is element by element and in order. A list restored from a parcel
        // therefore equals its source when its elements do.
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
        // DefaultShowVideoBean is not a data class. Two separate instances holding the same
        // strings differ here, so a bean restored from a parcel with a non-null video is not equal
        // to the bean it came from.
        if (defaultShowVideo != other.defaultShowVideo) return false
        // Map equality compares the entry sets and ignores the map class. The HashMap produced by
        // the reader can therefore equal a different map type holding the same entries.
        if (strategyInfo != other.strategyInfo) return false
        if (changeReason != other.changeReason) return false
        if (isShowTips != other.isShowTips) return false
        if (buttonLeftCopyWriting != other.buttonLeftCopyWriting) return false
        if (buttonRightCopyWriting != other.buttonRightCopyWriting) return false
        if (isShowShare != other.isShowShare) return false
        if (miniProgramId != other.miniProgramId) return false
        // A nullable Boolean equals null only when the other value is also null. true and false
        // differ from it.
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

        // This point is reached only when every compared property matched.
        return true
    }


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
         * Zero means no file descriptors are among the contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes seven values in constructor order, framing each nullable Int with a presence
         * flag. The named arguments in Creator read them in that same textual order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stageName)
            // stageNum = 3 writes 1 then 3, while null writes only 0. The reader takes the second
            // int only after a nonzero flag.
            if (stageNum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stageNum!!)
            }
            parcel.writeString(startDate)
            parcel.writeString(endDate)
            parcel.writeString(stageDesc)
            // stageClassCount uses the same two-int framing. A flag of zero leaves it null on the
            // read side.
            if (stageClassCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stageClassCount!!)
            }
            // price is a non-null Int, so it is written bare and defaults to 0 only when the
            // constructor is called without it.
            parcel.writeInt(price)
        }

        /**
         * Reads the fields back in the order stageName, stageNum, startDate, endDate, stageDesc,
         * stageClassCount, price, exactly as writeToParcel produced them.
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
             * Returns a null-filled array for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<StageItemBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The static CREATOR that ClassDetailBean's creator uses when it decodes stageList
         * elements.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StageItemBean> = Creator()
        }
    }

    // Teacher data parcelled by hand. Its Creator passes 19 values by position, so the order of
    // the constructor parameters and the order of the writes in writeToParcel must stay aligned
    // one for one.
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

        /**
         * Exposed as a static field so that Parcel and ClassDetailBean's creator can both reach it
         * as TeacherItem.CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeacherItem> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the 19 properties in constructor order. Strings may be null, and the two string
         * lists are null-safe through writeStringList.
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
            // The label lists come back as ArrayLists from createStringArrayList, which fits their
            // MutableList type.
            parcel.writeStringList(teacherLabels)
            parcel.writeStringList(tutorLabels)
            // Booleans are written as 1 or 0. The reader turns any nonzero value into true.
            parcel.writeInt(if (isTeacherListData) 1 else 0)
            parcel.writeInt(if (xesTeacher) 1 else 0)
            parcel.writeString(homePageUrl)

        }

        class Creator : Parcelable.Creator<TeacherItem> {
            override fun createFromParcel(parcel: Parcel): TeacherItem {
                // The arguments are positional, so the nth read feeds the nth constructor
                // parameter. Inserting a property means inserting its read at the same position.
                return TeacherItem(parcel.readInt(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
            }

            /**
             * Returns a null-filled array for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<TeacherItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Nested parcelable, serializable data holders for purchase pattern and book fee details.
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

    // A name and price pair held as strings. @Parcelize generates the parcel code from the two
    // properties, in their declared order.
    @Parcelize
    data class BookFeeItem(

        var name: String? = null,
        var price: String? = null) : Parcelable, Serializable

    // @Parcelize writes these properties in declaration order. ruleDetails keeps its null elements
    // because the generated code flags each element. startTime and endTime are Long values, and
    // the prices are Int.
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

    // A single promotion rule. @Parcelize parcels every property, including the two image strings,
    // and it generates the CREATOR that parcelCreator would look up by reflection.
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

    // A feature entry with two Ints and three Strings. The hand-written Creator reads them
    // positionally in the order value, label, description, icon, orderWeight.
    data class FeaturesItem(var value: Int = 0, var label: String? = null,
                            var description: String? = null, var icon: String? = null, var orderWeight: Int = 0)
        : Parcelable, Serializable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the positional constructor call in
         * Creator.createFromParcel.
         */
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
                // A positional call, so the five reads must follow the exact write sequence of
                // writeToParcel.
                return FeaturesItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<FeaturesItem?> {
                return arrayOfNulls(size)
            }
        }

    }
    // Curriculum entry that holds two nullable-element lists of nested beans. The hand-written
    // parcel code frames both lists element by element.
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
            // A local copy lets the compiler smart-cast the mutable property, and it keeps the
            // loop on a single list even if the property is reassigned.
            val objects = subTitleObjects
            if (objects.isNullOrEmpty()) {
                return true
            }
            // The loop returns false at the first object that has any text. For example, [null,
            // object with empty textList, object with one text] returns false at the third entry,
            // while [null, object with null textList] falls through to true.
            for (sto in objects) {
                // A null object yields a null totalContent through ?. and counts as empty, like an
                // object with a null or empty textList.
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
         * The write sequence is: seven scalars, the rules list, two string lists, the subtitle
         * objects list, and then typeName. Creator reads in that exact order.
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
            // A local copy lets the compiler smart-cast the nullable list and fixes the list that
            // is written.
            val rules = classHourRules
            if (rules == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rules.size)
                // Null rules write a lone 0, and the reader at the same position adds null to the
                // list, so the size and the positions are kept.
                for (rule in rules) {
                    if (rule == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        rule.writeToParcel(dest, flags)
                    }
                }
            }
            dest.writeStringList(outlinePartNames)
            dest.writeStringList(subTitles)
            val tos = subTitleObjects
            if (tos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tos.size)
                // A subtitle object with a 1 flag writes its own fields, including its nested
                // textList with its own flags.
                for (to in tos) {
                    if (to == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        to.writeToParcel(dest, flags)
                    }
                }
            }

            // typeName is the last value and must stay the last read in Creator.
            dest.writeString(typeName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurriculumClientItem> = Creator()
        }

        class Creator : Parcelable.Creator<CurriculumClientItem> {
            /**
             * The constructor call is positional. The two inline if-blocks decode the flagged
             * lists at the positions of classHourRules and subTitleObjects.
             */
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
                            // The size is read first and used to presize the list. repeat then
                            // reads one flag and, when present, one ClassHourRules for each slot.
                            val  rulesSize = parcel.readInt()
                            ArrayList<ClassHourRules?>(rulesSize).apply {
                                repeat(rulesSize) {
                                    // Any nonzero flag means a ClassHourRules follows. A zero adds
                                    // null and reads nothing more.
                                    add(if (parcel.readInt() != 0) ClassHourRules.CREATOR.createFromParcel(parcel) else null)
                                }
                            }
                        },
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The same decode for subTitleObjects, presized with its own count.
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
    // A named segment with a Long time. writeLong and readLong keep the full 64-bit value.
    data class SegmentItem(var segmentName: String? = null, var segmentTime: Long = 0L) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(segmentName)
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

    // A plain class rather than a data class, so equals and hashCode are identity-based.
    // ClassDetailBean.equals relies on this when it compares defaultShowVideo.
    class DefaultShowVideoBean(var teacherImg: String? =null,
                               var teacherVideoUrl: String? =null): Parcelable,
        Serializable {

        /**
         * Two strings are written, and the Creator reads them in the same order as teacherImg,
         * then teacherVideoUrl.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(teacherImg)
            parcel.writeString(teacherVideoUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultShowVideoBean> = Creator()
        }

        /**
         * Rebuilds the bean with positional arguments that mirror the two writes.
         */
        class Creator : Parcelable.Creator<DefaultShowVideoBean> {
            override fun createFromParcel(parcel: Parcel): DefaultShowVideoBean {
                return DefaultShowVideoBean(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DefaultShowVideoBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Class-hour rule with two nullable strings and an Int type. Its Creator reads them
    // positionally in the write order.
    data class ClassHourRules(
        var ruleTime: String?=null, // 规则时间
        var ruleRemark:String? =null, //规则备注
        var ruleType:Int =0 // 0standard 1 crash 2off
    ): Parcelable,Serializable {

        /**
         * Writes ruleTime, ruleRemark and ruleType in constructor order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ruleTime)
            parcel.writeString(ruleRemark)
            parcel.writeInt(ruleType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClassHourRules> = Creator()
        }

        /**
         * Used by CurriculumClientItem's creator for each present rule.
         */
        class Creator : Parcelable.Creator<ClassHourRules> {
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


    // Styled outline text in which the nullable font and blod Ints each carry a presence flag in
    // the parcel.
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

        /**
         * Writes text, the framed font, color, the framed blod, and link, in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // Nullable ints are written as a presence flag followed by the value
            val font = this.font
            if (font == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(font)
            }
            parcel.writeString(color)
            // blod = 1 writes 1 then 1, while null writes only 0, just as for font.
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
                // Reads positionally: a string, a flag and an optional int, a string, another flag
                // and optional int, then a string. This mirrors writeToParcel.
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

    // Titled outline block with a flagged list of text items. Hand-written parcel code frames the
    // list element by element.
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
            // isShow is written as 1 or 0, and the reader turns any nonzero value into true.
            parcel.writeInt(if (isShow) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(titleColor)
            // List: presence flag, size, then a presence flag before each element
            val textList = this.textList
            if (textList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(textList.size)
                // A null bean writes a lone 0 and skips its body, so the reader sees a 0 flag and
                // stores null in that slot.
                for (bean in textList) {
                    if (bean == null) {
                        parcel.writeInt(0)
                        continue
                    }
                    parcel.writeInt(1)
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
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OutlineCurriculumBean {
                // Values are read into locals in exactly the write order before the constructor is
                // called, so the evaluation order is explicit.
                val isShow = parcel.readInt() != 0
                val title = parcel.readString()
                val subTitle = parcel.readString()
                val titleColor = parcel.readString()
                // This stays null when the list flag is zero. The textList argument is then null,
                // not an empty list.
                var textList: ArrayList<OutlineCurriculumListBean?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is presized to the count that was written. Each iteration reads one
                    // flag and an optional item.
                    textList = ArrayList(size)
                    repeat(size) {
                        textList.add(
                            if (parcel.readInt() == 0) null
                            else OutlineCurriculumListBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                // The cast only restates the element type. Any null slots read from zero flags
                // stay in the list.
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

    // A text and color pair. Both strings are written and read in the order text, then color.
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

        /**
         * Used by OutlineCurriculumBean's creator for each present text item.
         */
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

    // The stage list of the stage-selection version of this bean (not parcelled: the parcel
    // code above writes the constructor's fields).
    val stageItems: ArrayList<StageItem> = arrayListOf() // 期数列表

    // A stage entry parcelled by hand with eight values. Its Creator uses named arguments, and
    // their textual order sets the read order.
    data class StageItem(
        var status: String? = null,
        var stageNum: Int = 0, // 期数
        var stageName: String? = null, // 期数名
        var cucId: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var originPrice: Int = 0,
        var price: Int = 0
    ) : Serializable, Parcelable {
        override fun describeContents(): Int = 0

        // with(parcel) makes each write call go to the parcel. The order is status, stageNum,
        // stageName, cucId, startDate, endDate, originPrice, price.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(status)
                writeInt(stageNum)
                writeString(stageName)
                writeString(cucId)
                writeString(startDate)
                writeString(endDate)
                writeInt(originPrice)
                writeInt(price)
            }
        }

        class Creator : Parcelable.Creator<StageItem> {
            /**
             * The named arguments are evaluated in the order they are written here, which matches
             * the write sequence. Moving one of them changes which value it receives.
             */
            override fun createFromParcel(p: Parcel): StageItem = StageItem(
                status = p.readString(),
                stageNum = p.readInt(),
                stageName = p.readString(),
                cucId = p.readString(),
                startDate = p.readString(),
                endDate = p.readString(),
                originPrice = p.readInt(),
                price = p.readInt()
            )

            /**
             * Returns a null-filled array for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<StageItem?> = arrayOfNulls(size)

        }

        // The static CREATOR that Parcel looks up by reflection when it unparcels a StageItem.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StageItem> = Creator()
        }
    }

    // The same fields in the shapes other versions of this bean declared them (the class above
    // keeps the shape its callers use): every field required, as parcelled by @Parcelize...
    @Parcelize
    data class RequiredFieldsDetail(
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
    ):Parcelable,Serializable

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
    data class PlainFieldsDetail(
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
    ) : Serializable

    // ...and with list elements that may be null, as the hand-written parcel code above reads them.
    data class NullableItemsDetail(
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
    ) : Serializable

    // Another version of this bean: the product (sale unit) detail, whose fields carry the
    // nested types above under other names.
    @Parcelize
    data class ProductDetail(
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
        val tabsMap: @RawValue MutableMap<Any?, Any?>?,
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

    // Another version of this bean: the lesson-package course detail (experience coupon, promotions,
    // the class's teachers and lessons). Its class teachers (TeacherBean there) are this bean's
    // TeacherItem; the bean types the tree had nowhere are written beside this class.
    @Parcelize
    data class LessonPackageDetail(

        //体验优惠券
        var experienceCoupon: ExperienceCouponBean? = null,

        //促销活动
        var promotions: MutableList<PromotionsItem>? = null,

        //班级老师
        var classIntroduction: MutableList<TeacherItem>? = null,

        //班级信息
        var information: ViewInfoBean? = null,

        //课程跳转信息
        var jumpInformation: JumpInformationBean? = null,

        //直播支付成功获取的签名
        var gstSign: String? = null,

        //班级封面图
        var lessonImgUrl: String? = null,

        //班级课程列表 -> 课时
        var lesson: MutableList<LessonItemBean>? = null,

        //课程名称
        var courseName: String? = null,

        //描述
        var description: String?,

        var packageSubject: String? = null,

        var courseType: String? = null,

        //课程班级状态
        var stateCode: String? = null,
        var packageSubjectName: String? = null,
        var courseGradeString: String? = null,
        var isStartClass: Boolean = false,

        //交易token
        var tradeToken: String? = null,

        //第一课时是否已完成进行学习按钮跳转课时标题
        var firstUnFinishLessonTitle: String? = null,

        //对私亲子的tag
        var tagExpand: String? = null,
        var subjectNameList: MutableList<String>? = null

    ) : Parcelable, Serializable {

        //是否为此课程编辑状态
        var isEditingLesson: Boolean = false

        //是否为列表编辑状态
        var isEditingList: Boolean = false

    }

    // Another version of this bean: the transfer-class (and class-progress) detail. Its teacher
    // (Teacher there) is this bean's TeacherItem; the bean types the tree had nowhere are written
    // beside this class.
    /**
     * The Parcelable code for this class is generated from the constructor properties in declaration
     * order. The nested beans write their own fields. The class is also Serializable and
     * declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
     * removing a field changes it.
     */
    @Parcelize
    data class TransferClassDetail(

            val storeName: String? = null,
            val storeAddress:String? = null,
            val longitude:Double? = null,
            val latitude:Double? = null,
            val transferCourseDTO: TransferCourseDTO? = null,
            /**
             * 转班列表
             */
            val transferCourseList: MutableList<TransferLessonBean>? = null,

            /****************转班首页下为头部数据********************/
            val nameStudentInfoList:List<StudentBean>? = null,//学生名单列表
            val termList:List<TermList> ? = null,//拼班只需要首节课时信息
            val productCourseType:String ? = null,
            val myClassUnHelpCourseDTO: TransferCourseItemBean? = null,//转班老师助教信息
            val processStatus:Int ? = null,//拼班进度


            /**************班型改版新增字段**********/
            val periodFrequency : String? =null,//  频率
            val classHoursRules : MutableList<ClassHourRules>? = null,//  规则
            val groupManagement : Boolean = false,
            val parentGroupDetail : ParentGroupInfoBean?=null,//  家长群Code
            val automaticallyEnter : Boolean = false,
            /*******    新增字段结束    *****/

            //课程老师信息
            val teacherDTOList: List<LessonTeacherBean>? = null,
            //课程进度老师信息
            val teachers:List<notice_teacherbean>?=null,
            //在读班型信息，包含学生信息
            val readClassList: MutableList<ReadClassItemBean>? = null,
            //拼班课程信息
            val piecedClassCourseDTO: MutableList<ClassCourseBean>? =null,
            //课程目录分类
            val classCourseCategoryList: MutableList<ClassCourseCategoryBean>? = null,
            //课程名
            val classCourseName: String? = null,
            //班课名
            val classesName: String? = null,
            //班型名
            val className: String? = null,
            //状态名称
            val dictName: String? = null,
            //状态是否开启
            val isDictStatus:Boolean?=null,
            //课程学期
            val term: String? =null,
            //下次上课
            val nextTime: String? = null,
            //成分集合，透传字段
            val compositionDTO: MutableList<LavingClassPartBean?>? = null,
            //已修+未修课时个数
            val classHoursRemain: String? = null,
            //是否被抢报
            val grabApply: Boolean? =null,
            //是否已拼班
            val hasCombineClass:Boolean?=null,
            //限购码
            val saleCode:String?=null,
            //是否转班
            val hasTransfer: Boolean? = null,
            //是否已过期
            val hasOverdue: Boolean? = null,
            //可用次数
            val time: String? =null,
            //限购次数
            val purchaseLimitTime: String? =null,
            //当前节数倒计时 (仅自主课:用于点击按钮,节次不一致弹窗)
            val nodeCount: String? =null,
            // 是否显示上课公告
            val isShowClassNotice: Boolean? = null,
            //是否显示退费
            val showAdvanceRefund: Boolean? = null,
            val courseSeries: String? = null,
            //0:未开营，1：开营中，2：以结营，3：为答疑。只有开营中才有课时深度等参数主要用于前端判断可加载数据
            val openStatus: Int? = null,
            //是否有权听课
            val hasDuration: Double? = null,
            //是否已过期
            val hasOverdueClass: Boolean? = null,
            //上课形式
            val classroomForm: String?=null,
            //是否开通条件地图
            val graphic: Boolean? = null,
            //课程包含老师
            val teacherName: String? = null,
            //第一个老师
            val firstTeacherName: String? =null,
            //如果不是题目使用这个
            val courseSeriesName: String? =null,
            //课程开课结束时间
            val openTime: Long? =null,
            val endTime: Long? =null,
            //开营状态
            val openingStatus: String? =null,
            //资产id
            val assetId: Long? =null,
            //学生Id
            val studentId: Long? =null,
            //老师信息
            val teacher: TeacherItem? =null,
            //学习任务排序
            val sortNum: Int? =null,
            //学习任务id
            val foreMainId: String? =null,
            //进度 - groupId-课程组ID（也是 courseGroupId）,groupTypeCode= RequiredCourses 必修课，groupTypeCode = ElectiveCourses 选修课，没有默认课程组 courseId 为0
            val groupId: Int =0,
            //进度 - groupTypeCode 课程分组（方案） 枚举：RequiredCourses 必修课，ElectiveCourses 选修课
            val groupTypeCode: String? = null,
            //进度 -isModel 是否可以直接进入（false=否，true=是）
            val isModel: Boolean =false,
            //进度 - isSchedule 是否签到（false=否，true=是）
            val isSchedule: Boolean = false,
            //课程列表数量
            val contentSize: Int? =null,
            //当前上课节次
            val currentClassIndex: Int? =null,
            //视频默认显示用的视频
            val defaultShowBean: DefaultShowVideoBean? = null,
            val isQuizzing : Boolean?=null,//是否正在答题(平台做的标识,下载页面用)
            //声网展示插槽使用
            val adsType : String? =null,
            val publishId : Int? =null,
            val classId : Long? =null,//h5课表跳过来的，清掉对应的大图片，上课公告数据等
            val surplusDay:String?=null,//自主课会用到,提示剩余XX天
            val isQuizzing2 : Boolean?=null,

            val hasSupplementCourse:Boolean?=null,//是否展示补一补,false则不展示 车销直播

            val attentionBean: AttentionBean? =null,

            val isShowClassLink:Boolean?=null,//是否显示课程链接入口（用于判断课程表跳转展示）

            val isShowReservation:Boolean?=null,//是否展示预习入口（用于判断课程表跳转展示）

            val isClassCurrent:Boolean?=null,//是否当前课程（用于判断课程表跳转展示）

            val isPreview:Boolean?=null,//是否预习入口（用于判断课程表跳转展示）

            val isReservationLessonId:Long?=null,//预习课lessonId

            val countdown:Int=0,//sdk课程进入的倒计时

            val isEnterCourse: Boolean?=null,//上课公告页面入口，课程窗口期开始前60分钟内，课程窗口期结束前60分钟外，并且课程正式内容时间，如果这里的值为true，当前只要屏幕不是课堂，就展示入口
            /*****************自提直播新增字段**********************/
            val isFollow : Boolean?=null, //是否已关注
            val hasTakeClass : Boolean?=null, //扫码表单填写
            val isShowReservationActivity : Boolean?=null, //是否展示预约活动


            /**
             * 计算达到条件
             * 付费课程无论什么状态都是true,只有免费课程涉及到才可能为false
             */
            val freeClassCondition: FreeClassCondition? = null,
            /**
             * 规格列表，价格相关
             */
            val subCommoditiesList: MutableList<SubCommoditiesBean?>? = null,
            /**
             * 轮播图列表
             */
            val loopImgBackgroundList: MutableList<LoopImgBean>? = null,
            /**
             * 讲师介绍wap
             */
            val teacherInfoUrlList: MutableList<String>? = null,
            /**
             * 课程详情分享随机码
             */
            val courseDetailShareCode: String? = null,
            /**
             * 服务维度解份标题
             */
            val serviceDesc: String? = null,
            /**
             * 服务维度分数
             */
            val serviceScoring: String? = null,
            /**
             * 内容维度分数
             */
            val contentScoring: String? = null,
            /**
             * 听完老师课的效果分数
             */
            val teacherEffectScoring: String? = null,
            /**
             * 学生上台率分数
             */
            val platformRate: String? = null,
            /**
             * 平台维度标题
             */
            val overallDesc: String? = null,
            /**
             * 课堂学习效果重点划线
             */
            val subtitle: String? = null,
            /**
             * 课堂学习效果
             */
            val teacherEffectDesc: String? = null,
            /**
             * 课堂品质 重点划线
             */
            val onLineSubtitle: String? = null,
            /**
             * 课堂品质
             */
            val onLineScoring: String? = null,
            /**
             * 课堂品质描述
             */
            val onLineDesc: String? = null,
            /**
             * 内容支持
             */
            val contentDesc: String? = null,
            /**
             * 随堂作业价格,扩展字段
             */
            val interactingHomework: String? = null,
            /**
             * 直播回放价格,扩展字段
             */
            val livePlayback: String? = null,
            /**
             * 多项选择题的限选数量
             */
            val maxSelectedNum: Int? = null,
            /**
             * 随堂学 课程列表
             */
            val tutorialLessonList: List<TutorialLesson>? = null,
            /**
             * 是否需要限制时间,免费课程限制
             */
            val needRestrictTime: Boolean?= null,
            /**
             * 是否需要限制权益
             */
            val needRestrictEquity : Boolean?= null,
            /**
             * 是否需要限制归属
             */
            val needRestrictBelong: Boolean?= null,
            /**
             * 是否缺少优惠券,使用优惠券，未领取改数据为false，此时在底部按钮应展示弹框
             */
            val shortAccessCoupon : Boolean?= null,
            //转班已完成展示数据
            val finishedTransferCourseBean: MutableList<TransferCourseItemBean>?=null,

            /*******拼班时已买相关课 列表********/
              val relatedList: MutableList<HasoldListBean>?=null,
              val isMAction:Boolean?=null,//是否为M活动
              val advancedMoreWindow:Boolean?=null, //提前报名更多弹窗
              val classTranPurCodeList: MutableList<ProcessClassListBean>? =null,//转班list
              val classTranPurCode:String?=null,//转班code


            /*******************体验课新增字段**************/
            // 基础
            val directBroadcastMoreDetailUrl: String?=null, //根据这个url判断base_info_url是否显示横幅
            val useStatus:Int?=null,
            val serviceValidDate:String?=null, //授权截止时间


            /*********导学学习详情********/
            val learnInstructDetail : LearnInstructDetailBean?=null,

             /***********************通用部分******/
            val bookValidDate: String? = null,
            val bookServiceValidDate: String? = null,
            val bookIsGiveOut: Boolean?=null,

            /**************思维课新增字段**********/
            val grade:String?= null,           // 年级
            val subject:String?= null,         // 科目
            val letvRoomId:String?= null,      // html5进入房间时对应的id,
            val unitPackage:String?= null,     //单元实验包
            val videoUrl:String?= null,        //视频链接


            /*************自导课新增字段**************/
            val selfLearnStatus : Int?=null, // 自导课是否完成
            val selfLearnVideoCount : Int?=null,//自导課視頻章节数量
            val selfLearnFinishedCount : Int?=null, //自导课已完成数量
            val planCode : String? =null, //planSeriesCode
            val attendNum: Int?=null, //课次
           val isPreRead: Boolean? = null,//是否有预习内容

    ) : Parcelable, Serializable {

    }
}

/**
 * The CREATOR of a class whose parcel code @Parcelize generates: a static field that Kotlin
 * sources cannot name.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Class<T>.parcelCreator(): Parcelable.Creator<T> =
    getField("CREATOR").get(null) as Parcelable.Creator<T>
