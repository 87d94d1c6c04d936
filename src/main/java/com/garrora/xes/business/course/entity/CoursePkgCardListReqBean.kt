/*
 * Holds the request parameters for a course-package card list: filters, paging, coupon and display
 * fields, and tracking context. getIntentSetParam copies Intent extras into a given bean. It also
 * builds the title and label text and fires a page-start tracking event. writeToParcel and CREATOR
 * move the bean across Parcels. They write and read every field in one fixed sequence, so the two
 * must stay in step. Each nullable Int, nested FilterItem and the map carries a 0/1 presence flag.
 * Strings and string lists are written directly.
 */
package com.garrora.xes.business.course.entity

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.mvvm.basebean.BaseRequestBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.spi.getImplementation

/**
 * Every constructor parameter has a default, so CREATOR can rebuild the bean with named arguments.
 * page starts at 0, pageSize at 20 and isExperience at 0; most others start null. The tabType
 * default is looked up through getImplementation only when the caller passes no tabType, for
 * example on a bare CoursePkgCardListReqBean().
 */
data class CoursePkgCardListReqBean(
    var groupId: String? = null,// 课包组id 首页课包组 必填
    //是goodId，如果是精品名师课，则为graId
    var groupName: String? = null,
    //groupType(0:套组，1:无组或无组多包，2:精品名师课,3:延伸集)
    var groupType: Int? = null,
    var gradeId: String? = null,// 年级id 重要
    //默认筛选场景"home" "100003"(默认入参)
    var defaultScene: FilterItem? = null,
    var filterItem: FilterItem? = null,
    //0:正常用户个性化推荐逻辑(入参)
    // 1:新用户首页强引导第一次试听课包组(入参)
    // 2:老用户首页强引导第二次试听课包(入参)
    // 3:老用户首页弱引导个性化推荐(入参)
    // 4:新用户首页弱引导个性化推荐(入参)
    var courseStrategyStatus: Int? = null,
    var page: Int? = 0,
    var pageSize: Int? = 20,
    var promotionId: String? = null,// 二合一扫码传参
    var stuNo: String? = null,// 二合一扫码传参
    var uid: String? = null,// 二合一扫码传参
    var gradeType: Int? = null,// 1：年级，2：有年级无学段，3：学科
    //精品名师课 "100001",//是默认
    //离子校上 "100003"//必须传,是默认，用这个常用
    //精品名师课离子校上 "100004"//必须传
    var scene: String? = null,
    var iconType: String? = null,
    //200001_套组，200002_无组或无组多包，200003_二合一专享，200004_跨学科包
    var couponType: String? = null,
    //300001元宵课 放在couponType 200003_二合一专享
    var couponClassType: String? = null,
    //优惠券id
    var couponId: String? = null,
    //颜色标签与群组保持一致
    var label: String? = null,
    var title: String? = null, //试听课名
    var gradeName: String? = null, //--年级名称
    var subjectName: String? = null, //--学科名称
    var termName: String? = null,     //--学段名称
    var years: MutableList<String>? = null,  //--年份名称
    var serviceCenters: MutableList<String>? = null, //--服务中心
    var curriculumIds: MutableList<String>? = null, //--课程id
    var isLocationOn: Int? = null, //--是否开启定位 0:关 1：开启,默认0即可
    var localCity: String? = null, //--定位的城市名称
    var courseBgImg: String? = null, //--名师课背景图或小黄条背景图(仅名师课传)
    var courseTitle: String? = null, //--名师课试听课名标题(仅名师课传)
    //1  代表3天体验课 0 代表是 正常课程列表
    //是否是体验课程 0 是不是  1 是
    var isExperience:Int =0,
    //课程名称
    var curriculumName: String? = null,
    //跳转课程详情时，携带三级页面的页面标题，
    // ---结构：基础单位/高效单位/尖端单位 格式：课程体系名称+课程名称(课程名称保持原文本返回展示，不缩略处理)。
    // ---Eg. 尖端单位 基础压轴课程
    var courseTitleSplice: String? = null,
    //拼接参数
    var extParameters: Map<String,Any>? = null,
    var tabType: String? = getImplementation(IHomeBaseInfoManager::class.java)?.getHomeTab4Request()?.id.toString(),
    var selectCity:String? = null,
    //原始课程id
    var sourceClassId:String? = null,
    ) : BaseRequestBean(), Parcelable {

    //这里统一设置
    fun getIntentSetParam(
        intent: Intent?,
        context: Context,
        mCardListReqBean: CoursePkgCardListReqBean,
        courseStrategyStatusInner:String
    ): CoursePkgCardListReqBean {
        // getIntentSetParam writes into mCardListReqBean, not into this, and hands that same
        // object back. Missing extras, or a null intent, become "" here. This lets the title
        // building below concatenate names and test them with TextUtils.isEmpty without null
        // checks.
        var subjectName = intent?.getStringExtra("subject_name") ?: ""
        var gradeName = intent?.getStringExtra("grade_name") ?: ""
        var termName = intent?.getStringExtra("term_name") ?: ""
        //班级状态的名称（适用于新版的筛选模式）新用户0元单：0元课程，新用户赠送课程：限时优惠
        var className = intent?.getStringExtra("class_states_name") ?: ""
        var classDiffsName = intent?.getStringExtra("class_diffs_name") ?: ""
        var curriculumName = intent?.getStringExtra("curriculum_name") ?: ""
        // selectCity is always set, to "" when the extra is absent, so an earlier value on the
        // bean is overwritten.
        var selectCity = intent?.getStringExtra("selectCity") ?:""
        mCardListReqBean.selectCity = selectCity
        // The location flag comes only from the stored preference, not from the intent: 1 when it
        // is true, else 0.
        mCardListReqBean.isLocationOn = if (PreferenceUtil.getBoolTrue("privacy_recommend_location")){
           1
        } else{
            0
        }
        mCardListReqBean.gradeId = intent?.getStringExtra("grade_id")
        // The extra is a String parsed with toInt(), so a non-numeric value throws
        // NumberFormatException out of this method. A missing value gives null, which the next
        // lines turn into 1.
        mCardListReqBean.gradeType = intent?.getStringExtra("grade_type")?.toInt()
        if (mCardListReqBean.gradeType==null){
            mCardListReqBean.gradeType = 1
        }
        // This is parsed the same way but left null when absent. A null groupType never equals 2
        // in the title branches below.
        mCardListReqBean.groupType = intent?.getStringExtra("group_type")?.toInt()
        mCardListReqBean.groupName = intent?.getStringExtra("group_name")
        mCardListReqBean.years = intent?.getStringArrayListExtra("year")
        mCardListReqBean.iconType = intent?.getStringExtra("icon_type")
        // defaultScene is created only when missing, so the ?. writes that follow always land on
        // an object. An existing FilterItem is reused and these fields are overwritten on it.
        if (mCardListReqBean.defaultScene == null) {
            mCardListReqBean.defaultScene = FilterItem()
        }
        mCardListReqBean.defaultScene?.subjects = intent?.getStringArrayListExtra("subject_id")
        // terms is kept as a list for the request and joined into term_ids for tracking only. A
        // comma is added after every element but the last. For example, ["a","b","c"] becomes
        // "a,b,c", and a null or empty list gives "".
        var terms = intent?.getStringArrayListExtra("terms")
        var term_ids = ""
        terms?.forEachIndexed { index, s ->
            term_ids = term_ids.plus(s)
            if (index < (terms?.size ?: 1) - 1) {
                term_ids = term_ids.plus(",")
            }
        }
        mCardListReqBean.curriculumName = curriculumName
        mCardListReqBean.defaultScene?.terms = terms
        //serviceCenterID("服务中心id")
        intent?.getStringExtra("service_center_id")?.let {
            mCardListReqBean.serviceCenters = mutableListOf(it)
        }
        mCardListReqBean.defaultScene?.teachers = intent?.getStringArrayListExtra("teachers")
        mCardListReqBean.defaultScene?.teacherMaterials = intent?.getStringArrayListExtra("teacher_materials")
        mCardListReqBean.defaultScene?.venues = intent?.getStringArrayListExtra("venue_ids")

        mCardListReqBean.defaultScene?.schools = intent?.getStringArrayListExtra("schools")
        //班容ID（适用于老版的筛选模式）
        mCardListReqBean.defaultScene?.classCapacityLabels =
            intent?.getStringArrayListExtra("classCapacityLabelIDs")
        // classTimes is cleared first. So an absent "times" extra, or JSON that fails to parse,
        // leaves null rather than a value from an earlier call.
        mCardListReqBean.defaultScene?.classTimes = null

        intent?.getStringExtra("times")?.let {
            // runCatching swallows any Gson failure, and the assignment is then skipped.
            runCatching {
                mCardListReqBean.defaultScene?.classTimes =
                    Gson().fromJson(it, object : TypeToken<List<TimeConditionRequestBean>?>() {}.type)
            }
        }

        mCardListReqBean.curriculumIds = intent?.getStringArrayListExtra("curriculum_ids")

        // A "diff_json" extra wins. If parsing fails, classDiffs keeps its previous value, because
        // it is not cleared beforehand. Without diff_json, one DiffConditionRequestBean is always
        // added from "diff_id" and "class_diffs", even when both are null.
        if (intent?.getStringExtra("diff_json") != null) {
            intent?.getStringExtra("diff_json")?.let {
                runCatching {
                    mCardListReqBean.defaultScene?.classDiffs =
                        Gson().fromJson(it, object : TypeToken<List<DiffConditionRequestBean>?>() {}.type)
                }
            }

        } else {
            mCardListReqBean.defaultScene?.classDiffs = arrayListOf()
            mCardListReqBean.defaultScene?.classDiffs?.add(
                DiffConditionRequestBean(
                    intent?.getStringExtra("diff_id"),
                    intent?.getStringArrayListExtra("class_diffs")
                )

            )

        }
        mCardListReqBean.defaultScene?.classStates = intent?.getStringArrayListExtra("class_states")
        // The title starts with the subject in 【】 plus a space, when a subject exists. It then
        // appends either grade+term or grade+curriculum. For example, with strategy "1", groupType
        // 2, subject "Math", grade "G3" and term "Spring", the title is "【Math】 G3Spring" and the
        // label is className.
        var labelTitle: String
        var labelText: String
        //只显示名称拼接 不再显示“”
        if ("1" == courseStrategyStatusInner) {
            // This matches only when groupType parsed to exactly 2. Any other value, including
            // null, goes to the grade+curriculum branch.
            if ("2".toInt() == mCardListReqBean?.groupType
            ) {
                labelTitle = if (!TextUtils.isEmpty(subjectName)) "【" + subjectName + "】 " else ""
                labelTitle += if (!TextUtils.isEmpty(gradeName) || !TextUtils.isEmpty(termName)
                ) gradeName + termName else ""
            } else {
                labelTitle = if (!TextUtils.isEmpty(subjectName)) "【" + subjectName + "】 " else ""
                labelTitle += if (!TextUtils.isEmpty(gradeName) || !TextUtils.isEmpty(curriculumName)
                ) gradeName + curriculumName else ""
            }
            labelText = className
        } else {
            // When the strategy is not "1" and groupType is 2, classDiffsName is appended after
            // the term and the label is left empty. The other group types use className as the
            // label in both strategies.
            if ("2".toInt() == mCardListReqBean?.groupType
            ) {
                labelTitle = if (!TextUtils.isEmpty(subjectName)) "【" + subjectName + "】 " else ""
                labelTitle += if (!TextUtils.isEmpty(gradeName) || !TextUtils.isEmpty(termName)
                    || !TextUtils.isEmpty(classDiffsName)
                ) gradeName + termName +classDiffsName else ""
                labelText = ""
            } else {
                labelTitle = if (!TextUtils.isEmpty(subjectName)) "【" + subjectName + "】 " else ""
                labelTitle += if (!TextUtils.isEmpty(gradeName) || !TextUtils.isEmpty(curriculumName)
                ) gradeName + curriculumName else ""
                labelText = className
            }
        }
        mCardListReqBean.title = labelTitle
        mCardListReqBean.label = labelText
        mCardListReqBean.gradeName = gradeName
        mCardListReqBean.subjectName = subjectName
        mCardListReqBean.termName = termName
        // Each value falls back from the first extra key to the second, then to "".
        mCardListReqBean.courseBgImg = intent?.getStringExtra("course_header_bg") ?: intent?.getStringExtra("courseBgImg") ?: ""
        mCardListReqBean.courseTitle = intent?.getStringExtra("course_title") ?: intent?.getStringExtra("courseTitle") ?: ""
        mCardListReqBean.courseTitleSplice = intent?.getStringExtra("courseTitleSplice") ?: ""
        // extendParameters is parsed without runCatching, so malformed JSON propagates to the
        // caller. Gson fills the resulting Map<String, Any> with its own number, string, list and
        // map types.
        mCardListReqBean.extParameters = intent?.getStringExtra("extendParameters")?.let {
            Gson().fromJson(it, object : TypeToken<Map<String,Any>?>() {}.type)
        }

        // term, term_id and subject are always sent. The A/B value below adds at most one more
        // key.
        val properties: MutableMap<String, String> = mutableMapOf()
        properties["term"] = termName
        properties["term_id"] = term_ids
        properties["subject"] = subjectName
        // For "1" the key course_type gets classDiffsName. For "2" the key category gets
        // className. Any other value adds nothing.
        if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString() == "1") {
            //首页相关
            properties["course_type"] = classDiffsName
        } else if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString() == "2") {
            //首页相关
            properties["category"] = className
        }
        // This runs on every call, so each call reports one page start with the given context.
        TrackAgent.getInstance()
            .trackPageStartWithExtraData(context, properties)

        // This is the same instance that was passed in, now mutated.
        return mCardListReqBean
    }


    // The write order here is the read order in createFromParcel. A new field must be appended at
    // the same position in both, or every later read shifts. For example, groupType null writes
    // just 0, while groupType 2 writes 1 then 2.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(groupName)
        if (groupType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupType!!)
        }
        dest.writeString(gradeId)
        if (defaultScene == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested FilterItem writes itself after the flag. It is read back with
            // FilterItem.CREATOR at the same point.
            defaultScene?.writeToParcel(dest, flags)
        }
        if (filterItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filterItem?.writeToParcel(dest, flags)
        }
        if (courseStrategyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courseStrategyStatus!!)
        }
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page!!)
        }
        if (pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageSize!!)
        }
        dest.writeString(promotionId)
        dest.writeString(stuNo)
        dest.writeString(uid)
        if (gradeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gradeType!!)
        }
        dest.writeString(scene)
        dest.writeString(iconType)
        dest.writeString(couponType)
        dest.writeString(couponClassType)
        dest.writeString(couponId)
        dest.writeString(label)
        dest.writeString(title)
        dest.writeString(gradeName)
        dest.writeString(subjectName)
        dest.writeString(termName)
        // writeStringList handles null itself, and createStringArrayList reads it back as null, so
        // no flag is needed.
        dest.writeStringList(years)
        dest.writeStringList(serviceCenters)
        dest.writeStringList(curriculumIds)
        if (isLocationOn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isLocationOn!!)
        }
        dest.writeString(localCity)
        dest.writeString(courseBgImg)
        dest.writeString(courseTitle)
        // isExperience is a non-null Int, so it is written bare with no presence flag.
        dest.writeInt(isExperience)
        dest.writeString(curriculumName)
        dest.writeString(courseTitleSplice)
        // The map is written as a flag, the entry count, then key/value pairs in iteration order.
        // Each value goes through writeValue, so it must be a type Parcel can write, or writeValue
        // throws.
        if (extParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extParameters!!.size)
            for ((key, value) in extParameters!!) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }

        // These last three strings are read back last in the same order, so later additions belong
        // after them.
        dest.writeString(tabType)
        dest.writeString(selectCity)

        dest.writeString(sourceClassId)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePkgCardListReqBean> = object : Parcelable.Creator<CoursePkgCardListReqBean> {
            override fun createFromParcel(source: Parcel): CoursePkgCardListReqBean {
                // Each argument consumes the Parcel in exactly the sequence writeToParcel
                // produced. Named arguments do not reorder the reads, because Kotlin evaluates
                // them in the order written.
                return CoursePkgCardListReqBean(
                    groupId = source.readString(),
                    groupName = source.readString(),
                    groupType = when (source.readInt()) {
                        // A flag of 0 means the value was null and no int follows. Any other flag
                        // means the next int is the value.
                        0 -> null
                        else -> source.readInt()
                    },
                    gradeId = source.readString(),
                    defaultScene = when (source.readInt()) {
                        0 -> null
                        else -> FilterItem.CREATOR.createFromParcel(source)
                    },
                    filterItem = when (source.readInt()) {
                        0 -> null
                        else -> FilterItem.CREATOR.createFromParcel(source)
                    },
                    courseStrategyStatus = when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    page = when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    pageSize = when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    promotionId = source.readString(),
                    stuNo = source.readString(),
                    uid = source.readString(),
                    gradeType = when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    scene = source.readString(),
                    iconType = source.readString(),
                    couponType = source.readString(),
                    couponClassType = source.readString(),
                    couponId = source.readString(),
                    label = source.readString(),
                    title = source.readString(),
                    gradeName = source.readString(),
                    subjectName = source.readString(),
                    termName = source.readString(),
                    years = source.createStringArrayList(),
                    serviceCenters = source.createStringArrayList(),
                    curriculumIds = source.createStringArrayList(),
                    isLocationOn = when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    localCity = source.readString(),
                    courseBgImg = source.readString(),
                    courseTitle = source.readString(),
                    isExperience = source.readInt(),
                    curriculumName = source.readString(),
                    courseTitleSplice = source.readString(),
                    extParameters = @Suppress("UNCHECKED_CAST") when (source.readInt()) {
                        0 -> null
                        else -> source.readInt().let { size -> LinkedHashMap<String?, Any?>(size).also { destination ->
                            for (i in 0 until size) {
                                // readValue needs a class loader to rebuild Parcelable or
                                // Serializable values. This class's loader is passed for that.
                                destination.put(source.readString(), source.readValue(CoursePkgCardListReqBean::class.java.classLoader))
                            }
                        } } as Map<String, Any>
                    },
                    tabType = source.readString(),
                    selectCity = source.readString(),
                    sourceClassId = source.readString(),
                )
            }

            // This supplies an empty array of the requested size for Parcel's array reads.
            override fun newArray(size: Int): Array<CoursePkgCardListReqBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
