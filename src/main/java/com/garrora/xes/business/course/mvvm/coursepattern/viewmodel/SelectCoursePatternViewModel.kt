/*
 * Backs a course-package selection screen by turning caller input into network requests and
 * publishing each result as a BaseMvvmUiState in its own LiveData field, which the UI observes.
 * Most calls go through the shared request helper with a suspend-style API lambda and the target
 * LiveData. The header and card-list requests both read a CoursePkgCardListReqBean, and the
 * card-list call rewrites that bean in place before sending it. The adviser lookup uses its own
 * callback instead, and sets its field only on a successful, non-null reply.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityResponseBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager

class SelectCoursePatternViewModel : CourseViewModel() {

    // 课程头部数据
    val coursePkgHeaderBean: MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>> =
        MutableLiveData()

    // 课程列表数据
    val coursePkgCourseBean: MutableLiveData<BaseMvvmUiState<CoursePkgCardListBean>> =
        MutableLiveData()

    // 添加关注课程属性
    val attentionAddResult: MutableLiveData<BaseMvvmUiState<MsgCodeMode>> =
        MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    // 删除关注课程属性
    val attentionCancelResult: MutableLiveData<BaseMvvmUiState<MsgCodeMode>> =
        MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    /**
     * Receives the outcome of classActivity.
     */
    val classActivityResult =
        MutableLiveData<BaseMvvmUiState<ClassActivityResponseBean>>()

    //获取客循微信ID
    var adviserWechatBean = MutableLiveData<BaseMvvmUiState<AdviserWechatBean?>>()

    /**
     * 添加关注
     */
    fun requestAttentionAdd(coursePkgCardBean: CoursePkgCardBean) {
        // classId is passed without a null check, unlike the cancel path below.
        request(viewModel = this, { api.postAttentionAdd(DetailAttentionRequestBean(coursePkgCardBean.classId)) }, attentionAddResult)
    }

    /**
     * 取消关注
     */
    fun requestAttentionCancel(coursePkgCardBean: CoursePkgCardBean) {
        // A null classId sends no request and leaves attentionCancelResult unchanged.
        coursePkgCardBean.classId?.let {
            request(this, { api.postAttentionCancel(it) }, attentionCancelResult)
        }
    }

    /**
     * 获取选课头部需要数据
     */
    fun getPkgHeaderInfo(bean: CoursePkgCardListReqBean, diffId: String? = null, sceneSource: String) {
        // Keys are added only when their source value is non-null, so missing fields are left out
        // of the map rather than sent as null.
        val params = linkedMapOf<String, Any>()
        bean.defaultScene?.subjects?.let { params["subjectId"] = it }//科目ID
        params["clientConfig"] = "1"
        bean.defaultScene?.terms?.let { params["termId"] = it }//学期分类ID
        bean.years?.let { params["year"] = it }//学年
        //班型难度
        if (diffId != null) {
            params["classModelLevelId"] = listOf(diffId)
        } else {
            bean.defaultScene?.classDiffs?.firstOrNull()?.classModelLevelId?.let { params["classModelLevelId"] = it }
        }
        bean.defaultScene?.classStates?.let { params["classModeId"] = it }//上课方式
        params.put("gradeType", "1")//年级类型
        bean.gradeId?.let { params["gradeId"] = it }//年级
        bean.selectCity?.let { params["selectCity"] = it }
        request(viewModel = this, { api.getPkgHeaderInfo(params, sceneSource) }, coursePkgHeaderBean)
    }

    /**
     * 查询课程包列表数据
     * @param showLoading 是否显示“加载中”弹窗，默认不显示
     * */
    fun getPkgCardListInfo(
        context: Context?,
        currentPage: Int,
        coursePkgCardListReqBean: CoursePkgCardListReqBean?,
        showLoading: Boolean = false,
        scene_source:String
    ) {
        if (showLoading) {
            // When context is null, the literal fallback text is shown.
            val loadingText = context?.resources?.getString(R.string.common_ktx_loading) ?: "加载中"
            showLoading(loadingText)
        }
        // A null bean returns here without any request being made.
        coursePkgCardListReqBean ?: return
        // Writes into the caller's bean, so its paging fields keep these values afterwards. The
        // page size is fixed at 20, so currentPage 3 is sent as page 3 with pageSize 20.
        coursePkgCardListReqBean.page = currentPage
        coursePkgCardListReqBean.pageSize = 20
        coursePkgCardListReqBean.courseStrategyStatus = ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS
        // Defaults to 1 only when the caller left gradeType unset, so a value the caller supplied
        // is kept.
        if (coursePkgCardListReqBean.gradeType == null){
            coursePkgCardListReqBean.gradeType = 1
        }
        coursePkgCardListReqBean.scene = SceneStackManager.string()
        // Stays null when no IHomeBaseInfoManager implementation is registered or no city is
        // selected.
        coursePkgCardListReqBean.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode//本地城市编码
        request(viewModel = this, { api.getPkgCourseList(coursePkgCardListReqBean,scene_source) }, coursePkgCourseBean)
    }

    fun classActivity(classActivityRequestBean: ClassActivityRequestBean) {
        request(viewModel = this, { api.classActivity(classActivityRequestBean) }, classActivityResult)
    }

    //获取客循微信ID
    fun getAdviserWechat(selectCity: String? = "") {
        val adviserRequestBean = AdviserRequestBean()
        adviserRequestBean.channelId = "9"
        adviserRequestBean.selectCity = selectCity
        CommonCourseAdviserRequest.getAdviserInfo(adviserRequestBean, object : CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(bean: AdviserWechatBean?) {
                // A successful reply with a null bean posts nothing. A non-null bean is posted as
                // a success state with empty message fields.
                bean?.let {
                    adviserWechatBean.value = BaseMvvmUiState(true, "", it, null, "", false)
                }
            }

            // Failures are ignored, so observers see no error state and keep the previous value.
            override fun onFailure(errorMsg: String) {
            }
        })
    }
}
