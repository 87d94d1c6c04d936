/*
 * Holds the parameters of a course-list request and builds them from a map of string parameters.
 * convertMapToBean reads each value from the map by key. It splits comma-separated values into
 * lists, parses JSON-encoded filter arrays with Gson and parses integer values with toInt. It then
 * copies the top-level values onto a new model and puts the filter lists into a fresh
 * defaultScene. Malformed JSON or numbers become null instead of throwing, and with no map only
 * the grade id saved in preferences is filled.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import java.io.Serializable

/**
 * Description : 列表请求参数bean
 */
data class CourseConditionRequestModel(
    var query: String? = null,//查询query
    var courseStrategyStatus: Int? = null,//智能筛选
    var groupType: Int? = null,
    var gradeType: Int? = null,
    var promotionId: String? = null,//活动选课 活动ID
    var couponId: String? = null,//活动选课 券ID
    var gradeId: String?= null,//年级id
    var curriculumIds:MutableList<String>?=null,//阶段id
    var serviceCenters:MutableList<String>?=null,//校区id
    var years:MutableList<String>?=null,//学年id
    var defaultScene: ConditionFilterItem?= null,//产品规则筛选条件
    var filterItem: ConditionFilterItem?= null,//筛选条件
    var isLocationOn: Int?= null,//定位是否开启
    var iconType: String?= null,//分类按钮的类型
    var type: Int = 0,
    @Transient
    var isResultRequest: Boolean = false, //是否是智能筛选-结果页-请求
    var lat: String?= null,
    var lng: String?= null,
    var classState: Int?= null,
    var classId: String?= null,
    var lessonId: String?= null,
    var classCapacityLabels: String? = null,//供筛选项选择大小班使用的参数
    var localCity: String? = null,
    var sellCities: MutableList<String>? = null,
    var groupId: String? = null,
    var tabType: String? = "" + getImplementation(IHomeBaseInfoManager::class.java)!!.getHomeTab4Request().id, //首页请求 tab 类型
    var selectCity: String? = null, //选择的城市
    var sourceClassId: String? = null
) : Serializable {
    companion object{
        /**
         * Returns a new model on every call. A key that is missing from the map leaves its
         * matching field null. Fields that this method never assigns, such as type, filterItem,
         * lat and lng, keep their constructor defaults.
         */
        fun convertMapToBean(map: Map<String, String?>?): CourseConditionRequestModel {
            if (map != null){
                val iconTypeValue = map["icon_type"]
                val iconTitle = map["icon_title"]
                val areaCode = map["area_code"]
                val localAreaCode = map["local_area_code"]
                var subjectID = map["subject_id"]
                val subjectName = map["subject_name"]
                if (TextUtils.isEmpty(subjectID)){
                    subjectID = map["subjectID"]
                    val subjectName = map["subjectName"]
                }
                if (TextUtils.isEmpty(subjectID)){
                    val subjectId = map["targetSubjectID"]
                }
                // The snake_case key wins, and "gradeID" is read only when "grade_id" is null or
                // empty. For example, {"grade_id": "", "gradeID": "3"} gives gradCode "3", which
                // later becomes the model's gradeId.
                var gradCode = map["grade_id"]
                val gradeName = map["grade_name"]
                if (TextUtils.isEmpty(gradCode)){
                    gradCode = map["gradeID"]
                }
                if (TextUtils.isEmpty(gradeName)){
                    val gradename = map["gradeName"]
                }
                val groupId = map["groupId"]
                val groupName = map["group_name"]
                val isShowAllSubject = map["isShowAllSubject"]
                var isShowAll = false
                if (!TextUtils.isEmpty(isShowAllSubject)){
                    isShowAll = isShowAllSubject == "1"
                }
                val subject = map["subjects"]
                // split(",") keeps empty segments and surrounding spaces, so "a,,b" becomes ["a",
                // "", "b"] and "a, b" becomes ["a", " b"]. An empty string gives [""] rather than
                // null, and only a missing key gives a null list. Every comma list below follows
                // the same rule.
                val subjectList =
                    subject?.split(",")?.toMutableList()
                val venue = map["venues"]
                val venueList =
                    venue?.split(",")?.toMutableList()
                val teacher = map["teachers"]
                val teacherList =
                    teacher?.split(",")?.toMutableList()
                val teacherMetail = map["teacherMaterials"]
                val teacherMate =
                    teacherMetail?.split(",")?.toMutableList()
                val school = map["schools"]
                val schoolList =
                    school?.split(",")?.toMutableList()
                val term = map["terms"]
                val termList =
                    term?.split(",")?.toMutableList()
                val classStates = map["classStates"]
                val classStateList =
                    classStates?.split(",")?.toMutableList()
                val curriculumIds = map["curriculumIds"]
                val curriculumIdList =
                    curriculumIds?.split(",")?.toMutableList()
                val serviceCenters = map["serviceCenters"]
                val serviceCentersList =
                    serviceCenters?.split(",")?.toMutableList()
                val years = map["years"]
                val yearsList =
                    years?.split(",")?.toMutableList()
                val classCapacityLabels = map["classCapacityLabels"]
                val classCapacityLabels1 =
                    classCapacityLabels?.split(",")?.toMutableList()

                // The value of "classTimes" is a JSON array string. An absent or empty value
                // leaves the list null. Malformed JSON, or JSON that does not match
                // TimeFilterItem, is caught by the empty handler and also leaves the list null.
                var classTimeList : MutableList<TimeFilterItem>? = null
                try {
                    val classTime = map["classTimes"]
                    if (!TextUtils.isEmpty(classTime)){
                        // The anonymous TypeToken keeps the generic element type at runtime, so
                        // Gson builds TimeFilterItem objects rather than untyped maps.
                        classTimeList = Gson().fromJson(classTime, object : TypeToken<MutableList<TimeFilterItem>?>() {}.type)
                    }
                }catch (e: Exception){

                }
                // Each JSON block reuses a local named classTime only for its own raw string and
                // has its own try. A bad "classDiffs" value therefore nulls only classDiffList and
                // leaves the other lists untouched.
                var classDiffList : MutableList<DiffConditionRequestBean>? = null
                try {
                    val classTime = map["classDiffs"]
                    if (!TextUtils.isEmpty(classTime)){
                        classDiffList = Gson().fromJson(classTime, object : TypeToken<MutableList<DiffConditionRequestBean>?>() {}.type)
                    }
                }catch (e: Exception){

                }
                // adjustClassDiffs and transferClassDiffs share the ClassDiffsItem element type
                // but are read from separate keys into separate lists.
                var adjustClassDiffsList : MutableList<ClassDiffsItem>? = null
                try {
                    val classTime = map["adjustClassDiffs"]
                    if (!TextUtils.isEmpty(classTime)){
                        adjustClassDiffsList = Gson().fromJson(classTime, object : TypeToken<MutableList<ClassDiffsItem>?>() {}.type)
                    }
                }catch (e: Exception){

                }
                var transferClassDiffsList : MutableList<ClassDiffsItem>? = null
                try {
                    val classTime = map["transferClassDiffs"]
                    if (!TextUtils.isEmpty(classTime)){
                        transferClassDiffsList = Gson().fromJson(classTime, object : TypeToken<MutableList<ClassDiffsItem>?>() {}.type)
                    }
                }catch (e: Exception){

                }
                var transferTeachersList : MutableList<ConditionItemC>? = null
                try {
                    val classTime = map["transferTeachers"]
                    if (!TextUtils.isEmpty(classTime)){
                        transferTeachersList = Gson().fromJson(classTime, object : TypeToken<MutableList<ConditionItemC>?>() {}.type)
                    }
                }catch (e: Exception){

                }

                // The model's iconType is taken from the camelCase key "iconType". Scene is read
                // here but is not assigned to the model below.
                val iconType = map["iconType"]
                val query = map["query"]
                val scene = map["scene"]
                // toInt throws NumberFormatException for text such as "", "1.0" or " 2", and the
                // catch turns that into null. A missing key short-circuits through ?. to null
                // without throwing. The same pattern is used for groupType, gradeType,
                // isLocationOn and classState.
                val courseStrategyStatus = try {map["courseStrategyStatus"]?.toInt()}catch (e: Exception){ null}
                val promotionId = map["promotionId"]
                val couponId = map["couponId"]
                val groupType = try { map["groupType"]?.toInt()}catch (e: Exception){null}
                val gradeType = try { map["gradeType"]?.toInt()}catch (e: Exception){null}
                val isLocationOn = try {map["isLocationOn"]?.toInt()}catch (e: Exception){null}
                val classState = try {map["classState"]?.toInt()}catch (e: Exception){null}
                val classId = map["classId"]
                val lessonId = map["lessonId"]



                // The no-argument constructor already evaluates the default tabType, so the
                // manager lookup runs once there and once more at the explicit assignment below.
                val requestModel = CourseConditionRequestModel()
                requestModel.courseStrategyStatus = courseStrategyStatus
                requestModel.iconType = iconType
                requestModel.promotionId = promotionId
                requestModel.couponId = couponId
                requestModel.isLocationOn = isLocationOn
                requestModel.groupType = groupType
                requestModel.gradeType = gradeType
                requestModel.query = query
                requestModel.gradeId = gradCode
                requestModel.groupId = groupId
                requestModel.years = yearsList
                requestModel.curriculumIds = curriculumIdList
                requestModel.serviceCenters = serviceCentersList
                requestModel.classState = classState
                requestModel.classId = classId
                requestModel.lessonId = lessonId
                // getImplementation must return an implementation here, because !! throws a
                // NullPointerException otherwise. Prefixing "" turns the tab id into its string
                // form, so an id of 2 becomes "2".
                requestModel.tabType = "" + getImplementation(IHomeBaseInfoManager::class.java)!!.getHomeTab4Request().id
                try {
                    // sellCities uses the same comma splitting as the other lists, so a missing
                    // key leaves requestModel.sellCities null.
                    val sellCities = map["sellCities"]
                    val sellCitiesList =
                        sellCities?.split(",")?.toMutableList()
                    requestModel.sellCities = sellCitiesList
                }catch (e:Exception){

                }

                // defaultScene is always replaced with a new ConditionFilterItem, even when every
                // list is null. Callers on this path therefore get a non-null defaultScene, while
                // filterItem stays null.
                requestModel.defaultScene = ConditionFilterItem()
                // Comma lists and JSON lists are mixed here. subjects, venues, teachers,
                // teacherMaterials, schools, terms, classStates and classCapacityLabels come from
                // split strings. classDiffs, classTimes, adjustClassDiffs, transferClassDiffs and
                // transferTeachers come from Gson.
                requestModel.defaultScene?.apply {
                    this.subjects = subjectList
                    this.venues = venueList
                    this.classDiffs = classDiffList
                    this.teachers = teacherList
                    this.teacherMaterials = teacherMate
                    this.schools = schoolList
                    this.terms = termList
                    this.classStates = classStateList
                    this.classTimes = classTimeList
                    this.adjustClassDiffs = adjustClassDiffsList
                    this.transferClassDiffs = transferClassDiffsList
                    this.transferTeachers = transferTeachersList
                    this.classCapacityLabels = classCapacityLabels1
                }
                return requestModel
            }else {
                // With no map, gradeId is taken from the "py_select_cource_grade_id" preference
                // and defaultScene stays null. tabType is still filled by the constructor default,
                // which needs the same manager implementation to be present.
                val gradeOnlyModel = CourseConditionRequestModel()
                gradeOnlyModel.gradeId = PreferenceUtil.getStr("py_select_cource_grade_id")
                return gradeOnlyModel
            }

        }
    }
}
