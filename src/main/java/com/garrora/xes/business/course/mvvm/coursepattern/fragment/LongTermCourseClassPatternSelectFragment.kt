/*
 * Shows a second-level list of long-term course mode cards, built from filter arguments handed
 * over by the previous page. initView copies those arguments into the fields, sets up the adapter
 * and observes viewData, then calls retry, which has the view model run queryModeList and post its
 * result into viewData. Each posted state reaches queryLongTermClassList, which cancels the
 * pending loading timer, records load timing once, and shows either the cards, an empty view or an
 * error view. Pull-to-refresh and the error view both call retry(false), and the show listener
 * reports each visible card from the latest viewData value.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.business.course.databinding.CourseFragmentLongTremClassSecondBinding
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.LongTermClassSecondViewModel
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectModeAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.SceneStackManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 描述：长期班列表二级页
 */
class LongTermCourseClassPatternSelectFragment :
    BaseMvvmFragment<CourseFragmentLongTremClassSecondBinding, LongTermClassSecondViewModel>() {

    /**
     * Created in initView with sceneSource, so any use before initView runs fails the lateinit
     * check.
     */
    private lateinit var adapter: HomeSubjectModeAdapter
    /**
     * Holds the 500 ms delayed-loading subscription, which is disposed on the first result or when
     * the view is destroyed.
     */
    var disposable: Disposable? = null
    /**
     * True until the first result arrives, so the page-load and loading trackers fire only once
     * per fragment instance.
     */
    private var isFirst = true
    /**
     * Fed by the view model and observed in initView; the show listener also reads its latest
     * value to find the card at each shown position.
     */
    private val viewData = MutableLiveData<BaseMvvmUiState<HomeSubjectModeBean>>()
    private val pageName:String = "首页-二级列表"
    private var sceneSource:String = ""

    /**
     * 保存前一页得到的学科筛选条件，如果为全学科则为空，默认值为空
     */
    val subjects = ArrayList<String>()
    /**
     * Read once when the fragment object is built and passed unchanged to every query.
     */
    val scene = SceneStackManager.string()

    /**
     * 保存上一页得到的期段id，为空表示全期段，默认为空
     */
    val termIds = ArrayList<String>()

    /**
     * 保存上一页得到的班级状态筛选条件，默认为空
     */
    val classModes = ArrayList<String>()

    /**
     * 保存上一页得到的group_type，默认为2
     */
    var groupType = ""

    /**
     * 保存上一页得到的service_center_id，为空表示未选择校区，默认为空
     */
    var serviceCenterId = ""
    /**
     * 保存上一个页面来源,例如Banner，Nav等
     */
    var pageSource = ""

    /**
     * 保存上一个页面gradeId
     */
    var gradeId = ""

    /**
     * 保存上一个页面gradeType，默认为1
     */
    var gradeType = ""

    /**
     * 保存上一页得到的学年，默认为空
     */
    var year = ""
    var subjectId = ""

    /**
     * Arguments must be read before the adapter is built and before retry, because sceneSource and
     * the filter fields feed both. Missing strings fall back to "2" for group_type, "1" for
     * grade_type and an empty string elsewhere; missing lists leave the ArrayLists empty.
     */
    override fun initView() {
        arguments?.getStringArrayList("subject_id")?.let {
            subjects.addAll(it)
        }
        arguments?.getStringArrayList("terms")?.let {
            termIds.addAll(it)
        }
        arguments?.getStringArrayList("class_states")?.let {
            classModes.addAll(it)
        }
        groupType = arguments?.getString("group_type")?:"2"
        serviceCenterId = arguments?.getString("service_center_id")?:""
        pageSource = arguments?.getString("page_source")?:""
        gradeId = arguments?.getString("grade_id")?:""
        gradeType = arguments?.getString("grade_type")?:"1"
        year = arguments?.getString("year")?:""
        sceneSource = arguments?.getString("sceneSource")?:""

        // Only the first subject is sent, so an empty subjects list gives an empty subjectId.
        subjectId = subjects.firstOrNull()?:""
        adapter = HomeSubjectModeAdapter(requireContext(),0, sceneSource)
        mBinding.rv.adapter = adapter
        mBinding.rv.layoutManager = LinearLayoutManager(context)

        observe(this, viewData) {
            queryLongTermClassList(it)
        }

        // Refresh stays off until a successful, non-empty result turns it on, and load-more is
        // never enabled here.
        mBinding.rv.setPullRefreshEnabled(false)
        mBinding.rv.setLoadingMoreEnabled(false)
        retry(true)
    }

    /**
     * isNeedLoadingTrack is true only on the first call. It delays the loading dialog by 500 ms,
     * so a fast response never shows it, and it records the start and show times. Later calls show
     * the loading at once.
     */
    private fun retry(isNeedLoadingTrack:Boolean) {
        if(isNeedLoadingTrack){
            startTime = System.currentTimeMillis()

            // 请求超过500ms才显示加载框
            disposable = Flowable.just("delay").delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    showTime = System.currentTimeMillis()
                }
        }else{
            showLoading()
        }
        // Latitude and longitude are read through LatLngEncryptUtil on every call, so each refresh
        // sends the values current at that moment.
        mViewModel.queryModeList(
            subjectId,
            termIds,
            classModes,
            scene,
            groupType,
            serviceCenterId,
            pageSource,
            gradeId,
            gradeType,
            year,
            LatLngEncryptUtil.getLat(context),
            LatLngEncryptUtil.getLng(context),
            viewData,
            sceneSource
        )
    }

    private fun queryLongTermClassList(uiState: BaseMvvmUiState<HomeSubjectModeBean>) {
        // Disposing here cancels the delayed showLoading when the result arrives in under 500 ms;
        // if it has already fired, dismissLoading closes it.
        disposable?.dispose()
        dismissLoading()
        mBinding.rv.refreshComplete()
        if (isFirst) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
            isFirst = false
            hideTime = System.currentTimeMillis()
            apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
        }
        // Cards show only when the first course group has groupType "2" and a non-empty modeCards
        // list. For example, a successful reply whose first group has type "1" takes the else
        // branch and hides the list.
        if (uiState.isSuccess) {
            if (uiState.data?.courseGroups?.firstOrNull()?.groupType == "2" &&
                !uiState.data?.courseGroups?.firstOrNull()?.modeCards.isNullOrEmpty()
            ) {
                mBinding.emptyView.gone()
                mBinding.rv.visible()

                // The state's requestId and strategyInfo are passed to the adapter along with the
                // groups.
                adapter.setData(uiState.data?.courseGroups, uiState.requestId, uiState.data?.strategyInfo)

                mBinding.rv.setPullRefreshEnabled(true)
            } else {
                mBinding.rv.setPullRefreshEnabled(false)
                mBinding.emptyView.noDataView
                mBinding.rv.gone()
            }
        } else {
            // On failure, errorMsg goes to the system error view, and clicking that view calls
            // retry(false).
            mBinding.rv.setPullRefreshEnabled(false)
            mBinding.emptyView.setSystemErrorView(uiState.errorMsg)
            mBinding.rv.gone()
        }


    }


    override fun setListener() {
        mBinding.rv.setLoadingListener(object :XRecyclerView.LoadingListener{
            override fun onRefresh() {
                retry(false)
            }

            override fun onLoadMore() {

            }

        })
        mBinding.emptyView.clickListener = object :EmptyView.ErrorClickListener{
            override fun onErrorClick(option: Int) {
                retry(false)
            }

        }

        // Each position from the show listener is used directly as an index into the first group's
        // modeCards in the latest viewData. One view event, with a fixed tab name and pageName, is
        // sent per position.
        RecyclerTrackHelper.addRecyclerShowListener(mBinding.rv) { positions ->
            try {
                positions.forEach{
                    CommonTrackUtil.track("view", "129-3039",
                        mapOf(
                            "category" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.cardName,
                            "term" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.term?.name,
                            "tab_name" to "首页",
                            "page_name" to pageName,
                            "subject_name" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.subject?.name,
                            "grade_name" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.grade?.name,
                            "request_id" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.requestId,
                            "strategy_info" to viewData.value?.data?.courseGroups?.firstOrNull()?.modeCards?.get(it)?.strategyInfo,
                    ))

                }
            }catch (e:Exception){

            }

        }
    }

    /**
     * Disposing the timer here keeps a pending showLoading from firing after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    /**
     * This override and the ones below forward lifecycle and visibility changes to MethodAgent,
     * always after the super call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        MethodAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(
            this,
            isVisibleToUser
        )
    }
}
