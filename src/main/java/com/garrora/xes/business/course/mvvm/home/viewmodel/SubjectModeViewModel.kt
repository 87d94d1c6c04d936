/*
 * Loads the data behind a subject home page: model course lists, difficult course lists, a
 * diagnosis header, a diagnosis area, a consultant QR code and a banner. Each query method builds
 * its parameters, then passes a lambda that calls the inherited api to request, together with one
 * LiveData field. The screen observes that field for the BaseMvvmUiState of that call. City codes
 * come from the IHomeBaseInfoManager implementation, looked up on each call, and become null
 * through the safe calls when none is registered.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseDifficultBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectContactConsultantBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModelCityBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * 案例 : 模型课
 */
class SubjectModeViewModel : CourseViewModel() {

    /**
     * Receives queryModeList results; dataDifficult and dataDiagnosis below play the same role for
     * queryHomeDifficultFirstList and queryDiagnosisInfo.
     */
    var dataMode = MutableLiveData<BaseMvvmUiState<HomeSubjectModeBean>>()
    var dataDifficult = MutableLiveData<BaseMvvmUiState<HomeCourseDifficultBean>>()
    var dataDiagnosis = MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>>()

    /**
     * 获取模型课程列表
     */
    fun queryModeList(param: SubjectDataParamBean, sceneSource: String) {
        // Mutates the caller's param: localCity is overwritten, with null when there is no manager
        // or no selected city.
        param.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode
        request({ api.queryHomeModeFirstList(param, sceneSource) }, dataMode)
    }


    /**
     * 获取攻坚模型课程列表
     */
    fun queryHomeDifficultFirstList(params: SubjectDataParamBean) {
        // Same overwrite as in queryModeList, so the caller's params object leaves with the
        // current selected city code.
        params.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode
        request({ api.queryHomeDifficultFirstList(params) }, dataDifficult)
    }

    /**
     * 获取诊断卡数据
     */
    val diagnosisCity = MutableLiveData<BaseMvvmUiState<HomeSubjectModelCityBean>>()
    /**
     * Receives getContactConsultantQrCode results, while diagnosisCity above receives
     * getDiagnosisArea results.
     */
    val contactConsultant = MutableLiveData<BaseMvvmUiState<HomeSubjectContactConsultantBean>>()
    fun queryDiagnosisInfo(
        subjectId: List<String>?,
        classModelLevelId: List<String>?,
        termId: List<String>?,
        year: List<String>?,
        gradeType: String,
        gradeId: String,
        scene_source: String,
        selectCity: String?
    ) {

        request({
            // Empty strings are removed inside each list, then entries whose value is null or ""
            // are dropped. For example, termId ["", "3"] becomes ["3"], and a null selectCity or
            // an empty gradeId leaves its key out. A list emptied by filtering is still sent.
            // clientConfig is always "2".
            val data: Map<String, Any?> = mapOf(
                "subjectId" to subjectId?.filter { it.isNotEmpty() },
                "classModelLevelId" to classModelLevelId?.filter { it.isNotEmpty() },
                "termId" to termId?.filter { it.isNotEmpty() },
                "year" to year?.filter { it.isNotEmpty() },
                "gradeType" to gradeType,
                "gradeId" to gradeId,
                "clientConfig" to "2",
                "selectCity" to selectCity,
            ).filter { it.value != null && it.value != "" }
            api.getPkgHeaderInfo(data, scene_source)
        }, dataDiagnosis)
    }


    /**
     * 获取诊断地址
     */
    fun getDiagnosisArea(registerArea: String, diagnosisArea: String) {
        request({
            JsonObject().apply {
                addProperty("registerArea", registerArea)
                addProperty("diagnosisArea", diagnosisArea)
            }.let {
                api.getDiagnosisArea(it)
            }
        }, diagnosisCity)
    }

    /**
     * 获取联系顾问二维码
     */
    fun getContactConsultantQrCode(areaCode: String) {
        request({
            JsonObject().apply {
                addProperty("areaCode", areaCode)
                // The student id is read from preferences under "uid" each time the QR code is
                // requested.
                addProperty("studentUid", PreferenceUtil.getStr("uid"))
            }.let {
                api.consultantTeacherQRCodeAndShortLink(it)
            }
        }, contactConsultant)
    }

    /**
     * 轮播图
     */
    var bannerModel = MutableLiveData<BaseMvvmUiState<BannerNewBean>>()
    fun queryBanner(param: SubjectDataParamBean) {
        // Only this one fixed subjectId loads a banner; for any other subject the method does
        // nothing and bannerModel is not updated.
        if(TextUtils.equals("ff80808127d77caa0127d7e164bd00c8", param.subjectId)){
            // City precedence: the specific-type show city is used first, then replaced by the
            // nationwide show city when the tab to request is TAB_NATIONWIDE_CLASS_RECOMMEND. Both
            // give way to a non-empty param.selectCity. For example, an empty selectCity on the
            // nationwide tab sends the nationwide city.
            var cityCode: String? = getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowCity?.cityCode
            if (getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request == IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND) {
                cityCode = getImplementation(IHomeBaseInfoManager::class.java)?.nationwideTypeShowCity?.cityCode
            }
            if (!TextUtils.isEmpty(param.selectCity)) {
                cityCode = param.selectCity
            }

            LogUtil.d("[banner]", "当前cityCode：" + cityCode + "     " + param.selectCity)

            request({
                JsonObject().apply {
                    addProperty("gradeId", param.gradeId)
                    addProperty("subjectId", param.subjectId)
                    // A null cityCode is added by Gson as a JSON null rather than left out.
                    addProperty("cityCode", cityCode)
                    addProperty("position", "1")
                }.let {
                    api.getBannerList(it)
                }
            }, bannerModel)
        }
    }
}
