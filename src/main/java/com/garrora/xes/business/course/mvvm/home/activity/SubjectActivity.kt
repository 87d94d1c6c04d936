/*
 * The subject-selection screen of course picking. init reads intent extras into a
 * SubjectDataParamBean, resolves the city from the home base-info manager, builds the toolbar
 * title, and adds one of two fragments according to an A/B status. The toolbar's city label opens
 * a city dialog fed by the view model's city list. A SubjectChangeCityEvent then updates the
 * selected city, the mode-first fragment, the dialog and the label. initData registers with
 * EventBus before running init, and onDestroy unregisters; the scene pushed in init is popped in
 * finish.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.SubjectChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.fragment.SelectCourseCityDialogFragment
import com.garrora.xes.business.course.mvvm.home.fragment.SubjectDifficultFirstFragment
import com.garrora.xes.business.course.mvvm.home.fragment.SubjectModeFirstFragment
import com.garrora.xes.business.course.mvvm.home.viewmodel.SelectCourseSubjectsViewModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @desc 选课页面-学科选择
 */
class SubjectActivity : BaseAppLayoutActivity(false), ICidTracker {

    /**
     * Inflates with no parent and keeps tvCity, so that init and onChangeCityGrade can later
     * rewrite the label.
     */
    override fun getToolbarLayout(): View? {
        val flowView = LayoutInflater.from(this).inflate(R.layout.course_view_toolbar_textview, null)
        val toolbarTitle = flowView?.findViewById(R.id.course_toolbar_title_tv) as TextView?
        tvCity = flowView?.findViewById(R.id.tvCity) as TextView?
        tvCity?.text = cityName ?: ""
        // The selectCity field is read at click time, so the dialog marks the code most recently
        // set by init or by the event.
        tvCity?.onNoDoubleClick {
            showSelectCityDialog(selectCity)
        }
        toolbarTitle?.text = strTitle
        return flowView
    }

    /**
     * Assigned only in init; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var paramBean: SubjectDataParamBean
    var strTitle: String? = null
    /**
     * Non-null only when the A/B status is "1", so city events change nothing in the
     * difficulty-first branch.
     */
    private var subjectModeFirstFragment: SubjectModeFirstFragment? = null
    private var tvCity: TextView? = null
    /**
     * Holds the dialog while it is open; the dismiss listener resets it to null.
     */
    private var cityDialog: SelectCourseCityDialogFragment? = null
    private var cityName: String? = ""
    /**
     * A city code, unlike cityName, which is the display name.
     */
    private var selectCity: String = ""
    var sceneSource: String = ""

    override fun initData() {
        // Registration comes before init so that city events can arrive as soon as the screen is
        // set up.
        EventBus.getDefault().register(this)
        //初始化View
        init()
    }

    /**
     * Created on first access and scoped to this activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(SelectCourseSubjectsViewModel::class.java)
    }
    fun init() {

        // Matched by the pop in finish.
        SceneStackManager.push("003")

        sceneSource = intent.getStringExtra("scene_source") ?: ""

        var baseInfoManager = getImplementation(IHomeBaseInfoManager::class.java)

        if (baseInfoManager != null) {

            // With exactly 5 home tabs the specific-type city is used. Otherwise the first tab
            // decides: the specific city-class recommend tab selects the specific-type city, and
            // any other tab selects the nationwide one.
            if (baseInfoManager.homeTabs.size == 5) {
                cityName = baseInfoManager.specificTypeShowCity.cityName
                selectCity = baseInfoManager.specificTypeShowCity.cityCode
            } else {
                if (baseInfoManager.homeTabs.get(0) == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND) {
                    cityName = baseInfoManager.specificTypeShowCity.cityName
                    selectCity = baseInfoManager.specificTypeShowCity.cityCode
                } else {
                    cityName = baseInfoManager.nationwideTypeShowCity.cityName
                    selectCity = baseInfoManager.nationwideTypeShowCity.cityCode
                }
            }

        }
        // Sets the label again so it shows the resolved name even when the toolbar was built
        // before this point.
        tvCity?.text = cityName ?: ""
        val id = intent.getStringExtra("grade_id")
        var subIds: ArrayList<String>? = null
        if (intent.hasExtra("subject_id")) {
            subIds = intent.getStringArrayListExtra("subject_id")
        }
        // Only the first subject id is used. The result is null when the extra is absent or the
        // list is empty.
        val subId = subIds?.getOrNull(0)
        val termIds = intent.getStringArrayListExtra("terms")
        val schoolId = intent.getStringExtra("service_center_id")
        val openTimes = intent.getStringArrayListExtra("class_states")
        val classDiffTypes = intent.getStringArrayListExtra("class_diffs")
        val sourceClassId = intent.getStringExtra("sourceClassId")
        // Named: this version's SubjectDataParamBean reads the home tab for tabType (a non-null String) by default.
        paramBean = SubjectDataParamBean(
            subjectId = subId,
            termIds = termIds,
            gradeId = id,
            serviceCenterId = schoolId,
            classModeIds = openTimes,
            classModelLevelIds = classDiffTypes,
            page = null,
            pageSize = null,
            pageSource = null,
            iconType = null,
            gradeType = null,
            year = null,
            localCity = null,
            selectCity = null,
            sourceClassId = sourceClassId,
            bizType = null
        )
        // toIntOrNull turns missing or non-numeric extras into null, so "abc" gives a null
        // pageSource instead of an exception.
        try {
            var pageSource = intent.getStringExtra("page_source")
            paramBean.pageSource = pageSource?.toIntOrNull()
            var groupType = intent.getStringExtra("group_type")
            paramBean.groupType = groupType?.toIntOrNull()
            var iconType = intent.getStringExtra("icon_type")
            paramBean.iconType = iconType?.toIntOrNull()
            var gradeType = intent.getStringExtra("grade_type")
            paramBean.gradeType = gradeType?.toIntOrNull()
            paramBean.bizType = intent.getStringExtra("bizType")
            // An explicit select_city extra overrides the code resolved from the home tabs. If it
            // is absent, that resolved code is used.
            paramBean.selectCity = intent.getStringExtra("select_city") ?: selectCity
            paramBean.registId = intent.getStringExtra("registId")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falls back to grade name followed by subject name, with no separator: "Grade 3" and
        // "Math" give "Grade 3Math", and an empty grade gives just "Math".
        strTitle = intent.getStringExtra("icon_title") ?: ""
        if (TextUtils.isEmpty(strTitle)) {
            val gradeName = intent.getStringExtra("grade_name") ?: ""
            val subName = intent.getStringExtra("subject_name") ?: ""
            if (!TextUtils.isEmpty(gradeName)) strTitle = gradeName
            if (!TextUtils.isEmpty(subName)) strTitle = strTitle + subName
        }
        if (TextUtils.isEmpty(strTitle)) strTitle = getString(R.string.course_select_course)
        // Adds a space after each full-width closing bracket, so "【Hot】Math" becomes "【Hot】 Math".
        strTitle = strTitle?.replace("】", "】 ")


        // "1" adds the mode-first fragment and keeps a reference for city events, "2" adds the
        // difficulty-first fragment, and any other value adds nothing, leaving the container
        // empty.
        val strategyStatus = ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString()
        val supportFragment = when (strategyStatus) {
            "1" -> {
                subjectModeFirstFragment = SubjectModeFirstFragment.newInstance(paramBean, 1, sceneSource)
                subjectModeFirstFragment
            }
            "2" -> SubjectDifficultFirstFragment.newInstance(paramBean, 1)
            else -> null
        }
        supportFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.layoutSubjectsContainer, it)
                .commit()
        }

    }

    /**
     * Pushes the new code into the fragment's params before initAdapter and refresh, so the reload
     * uses it. Only the label shows the new name; cityName keeps the value from init, and the
     * tracking in showSelectCityDialog reports that value.
     */
    @Subscribe
    fun onChangeCityGrade(event: SubjectChangeCityEvent) {
        selectCity = event.selectCity
        subjectModeFirstFragment?.params?.selectCity = selectCity
        subjectModeFirstFragment?.initAdapter(selectCity)
        subjectModeFirstFragment?.refresh()
        // Dismisses even after state has been saved; the dismiss listener then clears cityDialog.
        cityDialog?.dismissAllowingStateLoss()
        viewModel.queryCityList()
        tvCity?.text = event.cityName
    }

    /**
     * Returns early while a dialog is already added, which stops a second copy from stacking.
     */
    private fun showSelectCityDialog(selectCity: String) {
        if (cityDialog?.isAdded == true) {
            return
        }
        // Without city data the tap only starts a query. The dialog opens on a later tap, once
        // viewDataCity holds a list.
        if ((viewModel.viewDataCity.value as BaseMvvmUiState<List<CityBean>>?)?.data == null) {
            viewModel.queryCityList()
            return
        }
        // Passes a mutable copy of the list plus the current code, so the dialog can change its
        // list without touching the LiveData value.
        cityDialog =
            SelectCourseCityDialogFragment((viewModel.viewDataCity.value as BaseMvvmUiState<List<CityBean>>?)?.data?.toMutableList(),selectCity,1)
                .apply {
                    setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
                        override fun onFragmentDismiss() {
                            // Clearing the reference lets the next tap build a fresh dialog.
                            this@SubjectActivity.cityDialog = null
                        }
                    })
                }

        cityDialog?.show(supportFragmentManager, "SelectCourseCityDialogFragment")
        // LinkedHashMap keeps the parameters in insertion order: city_name, then page "1".
        val params = LinkedHashMap<String, String>()
        params.put("city_name", cityName ?: "")
        params.put("page", 1.toString())
        TrackAgent.getInstance().track("click_ZQo1OxfY", params);
    }

    override fun getUIView(parentView: ViewGroup?): View {
        // With a non-null parentView the layout is attached to it, and the parent is returned
        // rather than the inflated root.
        return View.inflate(this, R.layout.course_activity_subjects, parentView)
    }

    override fun getExpendLayout(): View? {
        return null
    }

    override fun getFlowUIView(): View? {
        return null
    }

    override fun finish() {
        // Pops the scene pushed in init. This runs only when finish is called, not on every
        // destruction.
        SceneStackManager.pop()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun getCid(): String? {
        return "61_01"
    }
}
