/*
 * Loads a course-package header and its paged course cards, publishing each result into its own
 * exposed LiveData field. Header parameters are read from the request bean's default scene. The
 * card-list call writes paging, strategy, scene and city values into that same bean in place
 * before passing it on, so the caller's bean keeps these values afterward.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager

class SelectCourseDifficultViewModel : CourseViewModel() {

    /**
     * Receives the result of getPkgHeaderInfo; coursePkgCourseBean below receives the result of
     * getPkgCardListInfo.
     */
    val coursePkgHeaderBean = MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>>()
    val coursePkgCourseBean = MutableLiveData<BaseMvvmUiState<CoursePkgCardListBean>>()

    /**
     *  拿课包配置信息
     */
    fun getPkgHeaderInfo(
        bean: CoursePkgCardListReqBean,
        scene_source: String
    ) {
        showLoading("")
        // Each optional field is added only when it is non-null, while clientConfig "2" and
        // gradeType "1" are always put.
        val mutableMapOf = mutableMapOf<String, Any>().apply {
            bean.defaultScene?.subjects?.let {
                put("subjectId", it)
            }
            put("clientConfig", "2")
            bean.defaultScene?.terms?.let {
                put("termId", it)
            }
            bean.years?.let {
                put("year", it)
            }
            // Only the first classDiffs entry's classModelLevelId is sent. An empty list is mapped
            // to null so it is skipped rather than indexed at [0].
            bean.defaultScene?.classDiffs?.let {
                if (it.isEmpty()) null else it
            }?.let {
                it[0]?.classModelLevelId?.let { classModelLevelId ->
                    put("classModelLevelId", classModelLevelId)
                }
            }
            bean.defaultScene?.classStates?.let {
                put("classModeId", it)
            }
            put("gradeType", "1")
            bean.gradeId?.let {
                put("gradeId", it)
            }
        }
        request({
            api.getPkgHeaderInfo(mutableMapOf, scene_source)
        }, coursePkgHeaderBean)
    }


    /**
     *  拿课包的课程信息
     */
    fun getPkgCardListInfo(
        currentPage: Int,
        coursePkgCardListReqBean: CoursePkgCardListReqBean?,
        showLoading: Boolean = false,
        scene_source: String
    ) {
        if (showLoading)
            showLoading("加载中")

        // A null bean returns here without any request, after the loading indicator may already
        // have been shown.
        coursePkgCardListReqBean ?: return

        coursePkgCardListReqBean.apply {
            page = currentPage
            pageSize = 20
            courseStrategyStatus = ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS
            // An existing gradeType is kept and only null becomes 1, while page, pageSize 20,
            // strategy status, scene and localCity are overwritten on every call.
            if (gradeType == null) {
                gradeType = 1
            }
            scene = SceneStackManager.string()
            //区域选择的城市传localCity字段给后台
            localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode
        }
        request({
            api.getPkgCourseList(coursePkgCardListReqBean, scene_source)
        }, coursePkgCourseBean)
    }


}
