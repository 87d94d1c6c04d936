/*
 * Shows a bottom dialog of course filters, with one ViewFragment page per category in a ViewPager2
 * that cannot be swiped and is tied to a TabLayout. newInstance puts the category map into the
 * arguments, and onViewCreated reads it back before init builds the pages, the tabs and the
 * reset/confirm bar. Each page reports its selection to onChange, which rebuilds the merged
 * mAllSelect, refreshes the result strip and forwards grouped changes outward. Chips removed in
 * the result strip travel back to the pages that own them. While isRequestNow is true, tab
 * touches, confirm and canClick are blocked and the loading view is shown instead.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnLeftItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.fragment.ViewFragment
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_CLASS_FORM
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_CLEAR
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_MORE
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_NO_TYPE
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_SITE
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType.TYPE_TIME
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.I2VTransformHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.SelectResultHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectLoadingView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.ResetEnsureButton
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.viewpageradapter.FragmentListAdapter
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import java.io.Serializable

/**
 * Pages call the five-argument onChange, the result strip calls the generic onChange, and canClick
 * comes from OnLeftItemClickListener.
 */
class CourseSelectDialog : BottomAnimDialog(), ViewFragment.OnFragmentSelectChangeListener,
    SelectResultView.OnResultChangeListener, OnLeftItemClickListener {
    private val LogTag = "CourseSelectDialog"
    /**
     * Read only in initAdapter and initTabLayout, so showType() must be called before the view is
     * created; TYPE_NO_TYPE leaves the pager on its first page.
     */
    private var showType: DataType = TYPE_NO_TYPE
    /**
     * onViewCreated overwrites this from the arguments, or sets it to null if the cast fails. Its
     * key order sets the page order, the tab titles and getTypeIndex.
     */
    var viewData: Map<DataType, ViewFragmentModel>? = null
    /**
     * The setter only reaches a view that already exists, so init applies the value again for
     * counts set before the view was created.
     */
    var totalSize: Int = 0
        set(value) {
            field = value
            view?.findViewById<ResetEnsureButton>(R.id.reset_ensure)?.setEnsureNum(value)
        }
    private val fragmentList: MutableList<ViewFragment> = mutableListOf()
    private var selectResult: SelectResultView? = null
    private var fragmentAdapter: FragmentListAdapter? = null
    /**
     * Merged selection across all pages, rebuilt on every page change. It feeds the confirm
     * callback and the dismiss report.
     */
    private var mAllSelect: MutableList<DataTypeChildBean> = mutableListOf()
    var onSelectChangeListener: OnSelectChangeListener? = null
    var onRealSelectChangeListener: OnRealSelectChangeListener? = null
    var onDialogEventListener: OnDialogEventListener? = null
    var onDialogInterface: OnDialogInterface? = null
    /**
     * Set by dismiss(Boolean) before the dismissal, cleared by dismiss() after super.dismiss()
     * returns, and passed on in onDismiss.
     */
    private var isEnsureDismiss: Boolean = false

    /**
     * Outside code sets this while a request runs. Setting it to false hides the loader; setting
     * it to true shows nothing until the user tries to act.
     */
    var isRequestNow: Boolean = false
        set(value) {
            field = value
            if (!value) {
                showLoading(false)
            }
        }

    companion object {
        /**
         * The map is stored only if it is Serializable at run time; otherwise the bundle stays
         * empty, viewData becomes null and no pages are built.
         */
        fun newInstance(viewData: Map<DataType, ViewFragmentModel>?): CourseSelectDialog {
            val args = Bundle()
            viewData?.let {
                args.putSerializable(
                    "responseData",
                    viewData as? Serializable
                )
            }
            val fragment = CourseSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_ktx_dialog_course_select, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked; a missing or non-map argument leaves viewData null.
        viewData = arguments?.getSerializable("responseData") as? MutableMap<DataType, ViewFragmentModel>
        init()
        // Called after init, so the listener sees the pages and tabs already built.
        onDialogInterface?.show()
    }

    private fun init() {
        // Nothing is wired when the host activity is finishing or destroyed, but onViewCreated
        // still calls onDialogInterface.show afterwards.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        selectResult = view?.findViewById(R.id.select_result)
        val topTitle = requireContext().getString(R.string.common_ktx_dialog_title_course_select)
        setTopTitle(topTitle)
        initAdapter()
        requireView().findViewById<ResetEnsureButton>(R.id.reset_ensure)?.setEnsureNum(totalSize)
        requireView().findViewById<ResetEnsureButton>(R.id.reset_ensure)?.onButtonClickListener = (
            object : ResetEnsureButton.OnButtonClickListener {
                // Reset leaves mAllSelect alone; it sends TYPE_CLEAR with a null list to the outer
                // listener and leaves it to push fresh data back.
                override fun onResetClick() {
                    onSelectChangeListener?.onChange(null, TYPE_CLEAR, true)
                    onDialogEventListener?.onEventTrigger(1, "click", false, false, "重置", null)
                }

                override fun onEnsureClick() {
                    // A confirm tap during a request only shows the loader and keeps the dialog
                    // open, so the user must tap again once isRequestNow turns false.
                    if (isRequestNow) {
                        showLoading(true)
                        return
                    }
                    // The category lists are built from mAllSelect and delivered before the dialog
                    // closes.
                    SelectResultHelper.dealEnsureCallback(
                        mAllSelect,
                        onRealSelectChangeListener
                    )
                    onDialogEventListener?.onEventTrigger(1, "click", false, false, "确定", null)
                    dismiss(true)
                }

            }
        )

    }

    private fun initAdapter() {
        // initFragment fills fragmentList only when viewData is non-null and the list is empty;
        // otherwise the adapter starts with no pages and setData can fill them later.
        initFragment(viewData)
        fragmentAdapter = FragmentListAdapter(this, fragmentList)
        // Swiping is off so pages change only through tabs, whose touch listener can block changes
        // during a request.
        requireView().findViewById<ViewPager2>(R.id.type_page)?.isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.type_page)?.adapter = fragmentAdapter
        if (showType != TYPE_NO_TYPE) {
            requireView().findViewById<ViewPager2>(R.id.type_page)
                ?.setCurrentItem(getTypeIndex(showType), false)
        }
        requireView().findViewById<SelectResultView>(R.id.select_result)?.mOnResultChangeListener = (
            this
        )
        initTabLayout()
    }

    private fun initTabLayout() {
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.removeAllTabs()
        // autoRefresh is true, so the tabs rebuild when setData calls notifyDataSetChanged.
        // removeAllTabs above clears tabs from an earlier setup first.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.type_page), true, false
        ) { tab, position ->
            tab.text = viewData?.values?.toMutableList()?.get(position)?.title ?: ""
            // Returning true consumes the touch, so the tab cannot switch during a request. The
            // tab event (code 3) is logged only on ACTION_UP, so one tap logs once.
            tab.view.setOnTouchListener { _, event ->
                if (isRequestNow) {
                    //外层展示加载条
                    showLoading(true)
                    return@setOnTouchListener true
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    onDialogEventListener?.onEventTrigger(
                        3, "click", false, false, tab.text.toString(), null
                    )
                }
                return@setOnTouchListener false
            }
        }.attach()
        // Keeps up to four pages on each side alive, so their selection state survives tab
        // switches.
        requireView().findViewById<ViewPager2>(R.id.type_page).offscreenPageLimit = 4
        // The first tab is bolded by hand because the selection listener added below only fires on
        // later changes. The as? cast skips tabs whose child at index 1 is not a TextView.
        if (showType != TYPE_NO_TYPE) {
            (requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(getTypeIndex(showType))?.view?.getChildAt(
                1
            ) as? TextView)?.paint?.isFakeBoldText = true
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.view?.getChildAt(1) as? TextView)?.paint?.isFakeBoldText = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.view?.getChildAt(1) as? TextView)?.paint?.isFakeBoldText = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
    }


    fun showType(dataType: DataType) {
        showType = dataType
    }

    /**
     * Counts the models whose requestSelect holds a TYPE_SITE item; for example, two such models
     * give 2. Each model's haveSelectSite then needs both a count above zero and a site entry in
     * mAllSelect.
     */
    fun setData() {
        var haveSelectSite = 0
        viewData?.let { vm ->
            if (vm.isNotEmpty()) {
                vm.forEach { (_, model) ->
                    model.requestSelect?.find { item -> item.dataType == TYPE_SITE }?.let {
                        haveSelectSite += 1
                    }
                }
            }
        }

        viewData?.values?.forEach {
            it.haveSelectSite = (mAllSelect.find { item -> item.dataType == TYPE_SITE } != null) && haveSelectSite > 0
        }
        // On the first call pages are built and the adapter refreshed. Later calls give each
        // existing page its model, looked up by the page's dataType, or by TYPE_NO_TYPE when the
        // page has no data.
        if (fragmentList.isEmpty()) {
            fragmentAdapter?.run {
                initFragment(viewData)
                this.data = (fragmentList)
                this.notifyDataSetChanged()
            }
        } else {
            fragmentList.forEach {
                val vm = viewData?.get(it.data?.dataType ?: TYPE_NO_TYPE)
                it.notifyData(vm)
            }
        }
    }


    override fun onChange(
        fragmentSelect: MutableList<out DataTypeChildBean>?,
        dataType: DataType,
        isNeedRequest: Boolean,
        isCallback: Boolean,
        isReset: Boolean,
    ) {
        // A null list stops here, leaving mAllSelect and the outer listener untouched.
        if (fragmentSelect == null) {
            return
        }
        //筛选项变更
        mAllSelect = SelectResultHelper.viewSelectChange(mAllSelect, fragmentSelect, dataType)
        // Tells the class-form page whether any site is selected, so it can show or hide its
        // marker.
        getTypeFragment(TYPE_CLASS_FORM)?.apply {
            showClassFormPointView(mAllSelect.find { item -> item.dataType == TYPE_SITE } != null)
        }
        selectResult?.setData(mAllSelect.toMutableList())
        // The visibility change runs 100 ms later and reads mAllSelect as it stands then.
        Handler().postDelayed({
            if (mAllSelect.isEmpty()) {
                view?.findViewById<View>(R.id.line1)?.visibility = View.GONE
                selectResult?.visibility = View.GONE
            } else {
                view?.findViewById<View>(R.id.line1)?.visibility = View.VISIBLE
                selectResult?.visibility = View.VISIBLE
            }
        }, 100)
        //外层联动
        if (isNeedRequest) {
            // An empty page selection still notifies the outer side once, as TYPE_CLEAR when it
            // comes from a reset, so that side can drop the old conditions.
            if (fragmentSelect.isEmpty()) {
                onSelectChangeListener?.onChange(
                    mutableListOf(),
                    if (isReset) TYPE_CLEAR else dataType, true, isCallback
                )

            } else {
                // One call goes out per category, and only the last call has isNeedRequest true,
                // so one request follows. For example, keys SITE then TIME give SITE false and
                // TIME true. Changes from the More page are all reported as TYPE_MORE.
                val newMap = fragmentSelect.groupBy {
                    it.dataType
                }
                newMap.keys.forEachIndexed { index, key ->
                    //确定当前值是第几个并且是否是最后一个
                    onSelectChangeListener?.onChange(
                        newMap[key]?.toMutableList(),
                        if (TYPE_MORE == dataType) TYPE_MORE else key,
                        index == newMap.keys.size - 1, isCallback
                    )
                }
            }
        }
        // In callback mode the merged result is delivered at once, without waiting for confirm.
        if (isCallback) {
            SelectResultHelper.dealEnsureCallback(mAllSelect, onRealSelectChangeListener)
        }
    }

    override fun <T : DataTypeChildBean> onChange(
        removeList: List<T>,
        isCallback: Boolean, isReset: Boolean
    ) {
        //底部列表条目的删除事件
        LogUtil.e(LogTag, "底部点击删除:" + GsonUtil.gson().toJson(removeList))
        // Removed chips are grouped by dataType. A group goes to the More page if its first item's
        // order belongs there, and otherwise to its own page. Only the last group is flagged as
        // final and carries isCallback, so removing one time chip and one site chip makes two
        // notifyFragment calls, with only the second flagged.
        removeList?.let { it ->
            val groupTypes = it.groupBy {
                it.dataType
            }
            var index = 0
            groupTypes.forEach { (key, value) ->
                val fragment = if (I2VTransformHelper.isInMore(value[0].order)) {
                    getTypeFragment(TYPE_MORE)
                } else {
                    getTypeFragment(key)
                }
                fragment?.notifyFragment(
                    value, index == groupTypes.size - 1,
                    index == groupTypes.size - 1 && isCallback, isReset
                )
                index++
            }
        }
        // The removal event (code 5) is logged only for a single removal outside callback mode.
        if (removeList != null && removeList.size == 1 && !isCallback) {
            onDialogEventListener?.onEventTrigger(
                5, "click", false, false, removeList[0].dataType.typeName,
                getRealFilterName(removeList[0])
            )
        }
    }

    private fun getRealFilterName(item: DataTypeChildBean): String? {
        return if (item.dataType == TYPE_TIME) {
            // A time item is named by its parentName joined with its id; other items use their
            // name.
            item.parentName + item.id
        } else {
            item.name
        }
    }

    private fun initFragment(response: Map<DataType, ViewFragmentModel>?) {
        // Builds the pages only once. Each page captures onDialogEventListener as it is now, so a
        // listener assigned later never reaches existing pages.
        if (response != null && fragmentList.isEmpty()) {
            fragmentList.clear()
            response.keys.forEach { viewValue ->
                val fragmentValue = ViewFragment.newInstance(response[viewValue])
                fragmentValue.mOnFragmentSelectChangeListener = (this)
                fragmentValue.onDialogEventListener = (onDialogEventListener)
                fragmentValue.selectDialog = (this)
                fragmentList.add(fragmentValue)
            }
        }
    }

    private fun getTypeIndex(dataType: DataType): Int {
        // Returns -1 when viewData is null or the type is not a key.
        return viewData?.keys?.indexOf(dataType) ?: -1
    }

    private fun getTypeFragment(dataType: DataType): ViewFragment? {
        return fragmentList.find { it.data?.dataType == dataType }
    }

    private fun showLoading(show: Boolean) {
        view?.findViewById<CourseSelectLoadingView>(R.id.loading)
            ?.setVisibility(if (show) {
                View.VISIBLE
            } else {
                View.GONE
            })
    }

    /**
     * Returns false while a request runs and shows the loader in its place.
     */
    override fun canClick(): Boolean {
        if (isRequestNow) {
            showLoading(true)
        }
        return !isRequestNow
    }

    fun dismiss(isEnsure: Boolean) {
        isEnsureDismiss = isEnsure
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after each dismissal, so the next one counts as a confirm only if dismiss(true)
        // is used again.
        isEnsureDismiss = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the confirm flag, true for dismissByDialog, and a copy of the merged selection.
        onDialogInterface?.dismiss(
            isEnsureDismiss,
            true,
            mAllSelect.toMutableList()
        )

    }

    override fun getLayoutHeight(): Float {
        return 0.88f
    }

    /**
     * Receives the per-category lists that SelectResultHelper.dealEnsureCallback builds from
     * mAllSelect, plus the whole selection.
     */
    fun interface OnRealSelectChangeListener {
        fun onChange(
            classFormList: MutableList<String>?,
            timeList: MutableList<TimeConditionRequestBean>?,
            siteList: MutableList<String>?,
            diffList: MutableList<DiffConditionRequestBean>?,
            subjectList: MutableList<String>?,
            teacherList: MutableList<String>?,
            bookList: MutableList<String>?,
            schoolList: MutableList<String>?,
            termList: MutableList<String>?,
            adjustTeachers: MutableList<Teacher>?,
            adjustDiffList: MutableList<DiffConditionRequestBean>?,
            classCapacityLabelModel: MutableList<String>?,
            allSelect: MutableList<DataTypeChildBean>
        )
    }

    /**
     * Within one batch of calls from onChange, isNeedRequest is true only on the last call.
     */
    interface OnSelectChangeListener {
        fun onChange(
            changeList: MutableList<out DataTypeChildBean>?,
            changeType: DataType,
            isNeedRequest: Boolean = true,
            isResultRequest: Boolean = false,
            isClearAllSelect: Boolean = false,
        )
    }

    /**
     * show is called after init in onViewCreated, and dismiss is called from onDismiss.
     */
    interface OnDialogInterface {
        fun dismiss(
            isEnsure: Boolean,
            dismissByDialog: Boolean,
            mAllSelect: List<DataTypeChildBean>?
        )

        fun show()
    }
}
