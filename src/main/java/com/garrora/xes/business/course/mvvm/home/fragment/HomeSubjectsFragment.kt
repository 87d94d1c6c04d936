/*
 * Shows a tab strip bound to a ViewPager2 with one page per entry of an ordered map from subject
 * to the parameters for that page. initView reads the arguments, registers for EventBus, starts
 * observing the view model's subject list and then requests it. Each non-cached result replaces
 * every entry except the "00" home entry and rebinds the pager. Tab selection changes the tab
 * styling and sends tracking events, and a city change updates the shared params, re-queries and
 * refreshes the child pages that already exist. When dynamic height is on, pages report their
 * heights and the pager is resized to match.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentSubjectsBinding
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.adapter.SubjectPagerAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectParamBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.SelectCourseChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.viewmodel.SubjectsViewModel
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.SceneStackManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主页科目tab
 *
 */
class HomeSubjectsFragment : BaseMvvmFragment<CourseFragmentSubjectsBinding, SubjectsViewModel>(),
    BaseMvvmFragment.OnViewHeightChanged {
    // 参数
    var params: SubjectDataParamBean? = null
    // 类型(0 home页)
    private var type = 1
    // 埋点参数
    private var sceneSource = ""
    // 科目缓存
    var subjectCache: List<SubjectBean>? = null
    // 包含所有科目
    lateinit var paramsMap: LinkedHashMap<SubjectBean, SubjectDataParamBean>
    /**
     * Built over paramsMap in initPagerView; showSubjects mutates that map and then calls
     * notifyDataSetChanged on this adapter so the pages follow the new entries.
     */
    lateinit var adapter: SubjectPagerAdapter
    /**
     * Kept so that tabBind can detach a previous mediator before it attaches a new one.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Gets a status code from showSubjects, and only when type is not 0.
     */
    var onDataListenerListener: OnNoDataListener? = null

    /**
     * When true, this fragment is passed to the adapter as the height listener, and
     * onHeightChanged resizes the pager.
     */
    var isDynamicSetHeight: Boolean = false
    /**
     * Last reported pager height for each subject id, filled by onHeightChanged.
     */
    var viewPager2Heights: MutableMap<String, Int> = mutableMapOf()

    /**
     * Arguments are read first because initPagerView and querySubjectList depend on params, type
     * and sceneSource, and the observer is set before the query so its result reaches
     * showSubjects.
     */
    override fun initView() {
        params = arguments?.getParcelable("params")
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when there
        // are no arguments at all.
        type = arguments?.getInt("type") ?: 1
        sceneSource = arguments?.getString("scene_source") ?: ""
        isDynamicSetHeight = arguments?.getBoolean("isDynamicSetHeight") ?: false

        //注册eventBus
        EventBus.getDefault().register(this)

        observe(mViewModel.subjectsData) {
            showSubjects(it)
        }

        initPagerView()
        querySubjectList()
    }

    private fun initPagerView() {
        // Insertion order is the tab order, since tabBind maps a tab position to a key by its
        // place in this map.
        paramsMap = LinkedHashMap()
        // The home variant gets a fixed first entry with id "00" that showSubjects never removes.
        // Its params are a copy with gradeType 1 and new term and class mode lists, or an empty
        // bean when params is null.
        if (type == 0) {
            paramsMap[SubjectBean("00", getString(R.string.course_home_page))] =
                params?.copy(
                    "00",
                    getString(R.string.course_home_page),
                    gradeType = 1,
                    termIds = params?.termIds?.toMutableList(),
                    classModeIds = params?.classModeIds?.toMutableList(),
                    year=params?.year
                )
                    ?: SubjectDataParamBean()
        }

        adapter = SubjectPagerAdapter(
            this,
            paramsMap,
            type,
            sceneSource, if (isDynamicSetHeight) this@HomeSubjectsFragment else null
        )
        mBinding.viewpagerHomeParent.adapter = adapter
        // ViewPager2 keeps up to five pages on each side of the current page alive.
        mBinding.viewpagerHomeParent.offscreenPageLimit = 5
        tabBind(mBinding.viewpagerHomeParent)

        // 有服务中心时禁止滑动切换
        if (!TextUtils.isEmpty(params?.serviceCenterId)) {
            mBinding.viewpagerHomeParent.isUserInputEnabled = false
        }

    }

    private fun tabBind(pager2: ViewPager2) {
        // The old mediator is detached so that only one mediator drives the tab layout.
        tabLayoutMediator?.detach()
        tabLayoutMediator =
            TabLayoutMediator(mBinding.tabHomeParent, pager2) { tab: TabLayout.Tab, i: Int ->
                val item = paramsMap.keys.elementAt(i)
                val customView = TextView(context)
                customView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                customView.text = item.name
                customView.textSize = 15f
                customView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.COLOR_TEXT_MINOR
                    )
                )
                tab.customView = customView
                // The home entry is tagged "001" and every subject "002". onTabSelected hands this
                // tag to SceneStackManager for type 0.
                if (item.id == "00") {
                    tab.tag = "001"
                } else {
                    tab.tag = "002"
                }
                tab.text = item.name
            }
        tabLayoutMediator?.attach()
    }

    override fun setListener() {
        mBinding.tabHomeParent.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast assumes the custom view is the TextView set in tabBind. onTabUnselected
                // reverses this bold and colour change.
                tab?.customView?.apply {
                    this as TextView
                    paint.isFakeBoldText = true
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.COLOR_TEXT_MAJOR
                        )
                    )
                }
                // 埋点
                TrackAgent.getInstance()
                    .track("129-3344")

                if (type == 0) {
                    // home埋点
                    SceneStackManager.pushAndPop(tab?.tag.toString())
                    // runCatching swallows any failure, such as a position beyond the map's size.
                    // A null tab falls back to position 0.
                    runCatching {
                        val map = HashMap<String, String?>()
                        val item = paramsMap.keys.elementAt(tab?.position ?: 0)
                        LogUtil.i("TTTTT", item.name)
                        map["tab_name"] = item.name
                        TrackAgent.getInstance().track("129-3244", map)
                    }
                }
                // Maps the sceneSource code to a parent page name; for example "2" gives "3", "5"
                // gives "7" and any unknown code gives "".
                val parentPageName = when (sceneSource) {
                    "1" -> "1"
                    "2" -> "3"
                    "3" -> "4"
                    "4" -> "5"
                    "5" -> "7"
                    "6" -> "6"
                    else -> ""
                }
                TrackAgent.getInstance().track(
                    "view",
                    "view_WmeDJZDG",
                    mapOf("tab_name" to tab?.text, "parent_page_name" to parentPageName)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    this as TextView
                    paint.isFakeBoldText = false
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.COLOR_TEXT_MINOR
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * 科目返回处理
     */
    private fun showSubjects(uiState: BaseMvvmUiState<List<SubjectBean>>) {
        // Only a successful state replaces subjectCache. After a failure the previous list stays,
        // so a non-cached failure rebuilds the tabs from the last good list.
        uiState.takeIf { it.isSuccess }?.let {
            subjectCache = it.data
        }

        // Results served from the network cache only update subjectCache; the map is rebuilt only
        // for a non-cached result.
        if (!uiState.isNetCache) {
            subjectCache?.let {
                // Removes every entry except "00" through the iterator, so the home tab stays
                // first and the new subjects are appended after it in list order.
                paramsMap.iterator().run {
                    while (hasNext()) {
                        if (next().key.id != "00") {
                            remove()
                        }
                    }
                }
                // Outside home, an empty list reports 1 and a non-empty list reports 2.
                if (type != 0) {
                    if (subjectCache.isNullOrEmpty()) {
                        onDataListenerListener?.onNoData(1)
                    } else {
                        onDataListenerListener?.onNoData(2)
                    }
                }
                for (row in subjectCache!!) {
                    // Each subject gets its own copy of params with its id and name, gradeType 1
                    // and fresh list copies. A subject equal to an earlier key replaces that value
                    // but keeps its first position.
                    paramsMap[row] = params?.copy(
                        gradeType = 1,
                        subjectId = row.id,
                        subjectName = row.name,
                        termIds = params?.termIds?.toMutableList(),
                        classModeIds = params?.classModeIds?.toMutableList(),
                        selectCity = this@HomeSubjectsFragment.params?.selectCity,
                        year = this@HomeSubjectsFragment.params?.year
                    )
                        ?: SubjectDataParamBean()
                }
                // Rebinds every page and scrolls the tab strip back to its start.
                adapter.notifyDataSetChanged()
                mBinding.tabHomeParent.scrollTo(0, 0)
            } ?: run {
                // With no list received yet, non-home screens report 0.
                if (type != 0) {
                    if (subjectCache == null) {
                        onDataListenerListener?.onNoData(0)
                    } else if (subjectCache?.isEmpty() == true) {
                        onDataListenerListener?.onNoData(1)
                    }

                }
            }

        }

        //加载失败，提示
        if (!uiState.isSuccess) {
            // The failure toast appears only while the loading indicator is showing, and the
            // indicator is then dismissed.
            if (isLoading()) {
                CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
                dismissLoading()
            }
        }
    }

    @Subscribe
    fun refreshSubjects(event: SelectCourseChangeCityEvent) { // 外部城市变化
        // Updating the shared params means the following query and any later per-subject copies
        // carry the new city.
        params?.selectCity = event.selectCity
        querySubjectList()
        val itemCount: Int = adapter.itemCount
        for (i in 0 until itemCount) {
            // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, so only
            // pages that have already been created are found and updated here.
            val tag = "f" + adapter.getItemId(i)
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                (fragment as? SubjectModeFirstFragment)?.let { subjectModeFragment ->
                    subjectModeFragment.params?.selectCity = event.selectCity
                }
                (fragment as? SubjectPagerAdapter.Refreshable)?.refresh()
            }
        }
    }

    /**
     * 供 activity 调用刷新
     */
    fun refreshByActivity() {
        querySubjectList()
    }

    private fun querySubjectList() {
        // With null params a default request is sent. A subjectId in params narrows the request to
        // that one subject.
        mViewModel.querySubjects(
            HomeSubjectParamBean().apply {
                params?.let {
                    gradeId = it.gradeId
                    gradeType = it.gradeType
                    termIds = it.termIds
                    classModeIds = it.classModeIds
                    classModelLevelIds = it.classModelLevelIds
                    iconType = it.iconType
                    serviceCenterId = it.serviceCenterId
                    selectCity = it.selectCity
                    it.subjectId?.let { subjectId ->
                        subjectIds = mutableListOf(subjectId)
                    }
                }
            }, sceneSource
        )
    }

    override fun onResume() {
        super.onResume()
        MethodAgent.onFragmentResume(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView. Clearing the map empties the data the adapter
        // reads.
        EventBus.getDefault().unregister(this)
        paramsMap.clear()
    }


    override fun onHeightChanged(subjectId: String, height: Int) {
        // Non-positive heights are ignored. The pager takes the height of whichever subject
        // reported last; for example, a report of 600 for one subject and then 400 for another
        // leaves the pager at 400.
        if (isDynamicSetHeight && height > 0) {
            val storedHeight = viewPager2Heights[subjectId]
            if (storedHeight == null || storedHeight != height) {
                viewPager2Heights[subjectId] = height
            }
            val layoutParams = mBinding.viewpagerHomeParent.layoutParams
            layoutParams.height = viewPager2Heights[subjectId]
                ?: ScreenUtil.dip2px(context, 380.0f)
            mBinding.viewpagerHomeParent.layoutParams = layoutParams
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this,hidden)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this,isVisibleToUser)
    }

    interface OnNoDataListener {
        /**
         * 0 无数据 1 科目为空 2 有科目
         */
        fun onNoData(isNodata: Int)
    }

    companion object {
        /**
         * 创建科目tab页
         * @param params 参数
         * @param type 类型(0 home页)
         * @return HomeSubjectsFragment
         */
        fun newInstance(
            params: SubjectDataParamBean?,
            type: Int,
            isDynamicSetHeight: Boolean = false,
            sceneSource: String = ""
        ): HomeSubjectsFragment {
            // The bundle keys here match the keys initView reads back.
            return HomeSubjectsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("params", params)
                    putInt("type", type)
                    putString("scene_source", sceneSource)
                    putBoolean("isDynamicSetHeight", isDynamicSetHeight)
                }
            }
        }
    }
}
