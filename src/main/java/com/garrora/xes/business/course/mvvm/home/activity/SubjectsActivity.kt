/*
 * Shows the course subjects of one grade under a city chosen in the toolbar. init reads the grade,
 * subject, term, service-center, class and page-flag extras from the launching intent and picks
 * the city from the home-info implementation. It packs these into a SubjectDataParamBean and adds
 * a HomeSubjectsFragment built from it. Tapping the city label opens a picker fed by the view
 * model's city list. A SelectCourseChangeCityEvent from the EventBus switches the city and
 * disables the label until a SubjectsRefreshEvent or the fragment's no-data callback enables it
 * again; the bus registration made in initData is released in onDestroy.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.SelectCourseChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.event.SubjectsRefreshEvent
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment
import com.garrora.xes.business.course.mvvm.home.fragment.SelectCourseCityDialogFragment
import com.garrora.xes.business.course.mvvm.home.viewmodel.SelectCourseSubjectsViewModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  同个年级的大类（语文、数学、英语等）
 */
class SubjectsActivity : BaseAppLayoutActivity(false) {

    /**
     * The picker that is currently open; the dismiss listener resets it to null so the next tap
     * can build a new one.
     */
    private var cityDialog: SelectCourseCityDialogFragment? = null

    override fun getExpendLayout(): View? {
        return null
    }

    override fun getFlowUIView(): View? {
        return null
    }

    /**
     * Filled in init and shown as the toolbar title by getToolbarLayout.
     */
    var strTitle: String? = null

    /**
     * Created on first use and scoped to this activity, so init and the picker share one city
     * list.
     */
    val viewModel: SelectCourseSubjectsViewModel by lazy {
        ViewModelProviders.of(this).get(SelectCourseSubjectsViewModel::class.java)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Created in getToolbarLayout; every use is null-safe, so the calls that touch it do nothing
     * while the toolbar is absent.
     */
    private var tvCity: TextView? = null
    private var cityName: String? = ""
    /**
     * City code passed to the fragment's parameters and to the picker; a city-change event
     * replaces it.
     */
    var selectCity: String? = ""
    var sceneSource = ""

    /**
     * Label and scene setup come first, then the parameters, the fragment and the city-list query.
     */
    fun init() {
        tvCity?.setEnabled(true);
        // Both scenes are popped again in finish()
        SceneStackManager.push("004")
        SceneStackManager.push("002")
        val implementation =getImplementation(IHomeBaseInfoManager::class.java)

        implementation?.let {
            // With five home tabs the specific-type city is used; otherwise the first tab decides,
            // e.g. a first tab of TAB_SPECIFIC_CITY_CLASS_RECOMMEND gives the specific-type city
            // and any other gives the nationwide one.
            if (it.homeTabs.size == 5) {
                cityName = implementation.specificTypeShowCity.cityName
                selectCity = implementation.specificTypeShowCity.cityCode

            } else {
                if (it.homeTabs.get(0) == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND) {
                    cityName = implementation.specificTypeShowCity.cityName

                    selectCity = implementation.specificTypeShowCity.cityCode
                } else {
                    cityName = implementation.nationwideTypeShowCity.cityName
                    selectCity = implementation.nationwideTypeShowCity.cityCode
                }
            }
        }

        // getToolbarLayout also sets the label, so it shows the city whichever of the two runs
        // later.
        refresh2ShowCityInfo(cityName)


        val gradeId = intent.getStringExtra("grade_id")
        var subjectIds = intent.getStringArrayListExtra("subject_id")
        // A missing or empty subject list means all subjects: subjectId stays null. Otherwise only
        // the first entry is passed, e.g. ["3","5"] gives "3".
        var isAll = subjectIds == null || subjectIds.isEmpty()

        val subjectId2 =
            intent.getStringArrayListExtra("subject_id")
        var subjectId =
            if (isAll) null else subjectId2?.get(0)
        val terms = intent.getStringArrayListExtra("terms")
        val serviceCenterId = intent.getStringExtra("service_center_id")
        val classStates = intent.getStringArrayListExtra("class_states")
        val class_diffs = intent.getStringArrayListExtra("class_diffs")
        // This version's SubjectDataParamBean names the fields in camel case: the class difficulties are its class
        // model levels and the class states its class modes (fields matched by meaning).
        val param = SubjectDataParamBean(
            subjectId = subjectId,
            classModelLevelIds = class_diffs,
            termIds = terms,
            serviceCenterId = serviceCenterId,
            classModeIds = classStates,
            gradeId = gradeId,
            selectCity = selectCity
        )

        try {
            // A value that is absent or not numeric becomes null, e.g. "2" gives 2 and "abc" gives
            // null.
            param.pageSource =intent.getStringExtra("page_source")?.toIntOrNull()
            param.groupType =intent.getStringExtra("group_type")?.toIntOrNull()
            param.iconType =intent.getStringExtra("icon_type")?.toIntOrNull()
            param.gradeType =intent.getStringExtra("grade_type")?.toIntOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing extra becomes an empty string, which is handed to the fragment.
        sceneSource = (intent.getStringExtra("scene_source") ?: "")
        strTitle = intent.getStringExtra("icon_title") ?: ""
        // A missing or empty icon title falls back to the string resource.
        if (TextUtils.isEmpty(strTitle)) {
            strTitle = getString(R.string.course_select_course)
        }
        val fragment = HomeSubjectsFragment.newInstance(param, 1, sceneSource = sceneSource)
        fragment.onDataListenerListener = object : HomeSubjectsFragment.OnNoDataListener {
            override fun onNoData(isNodata: Int) {
                // Re-adds the empty view to its parent with a 44dp top margin so it no longer
                // covers the top 44dp of that parent.
                if (mEmptyView != null) {
                    val parent = mEmptyView?.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeView(mEmptyView)
                        val params =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        params.topMargin =ScreenUtil.dip2px(this@SubjectsActivity, 44F)
                        parent.addView(mEmptyView, params)
                    }
                }
                // 0 shows the system-error view, whose retry asks the fragment to reload. 1 shows
                // the no-courses message. 2 hides the empty view. Any other value only moves the
                // empty view.
                when (isNodata) {
                    0 -> {
                        tvCity?.setEnabled(true);
                        mEmptyView?.setSystemErrorView(null, null)
                        mEmptyView?.setErrorClickListener(object : EmptyView.ErrorClickListener {
                            override fun onErrorClick(option: Int) {
                                fragment.refreshByActivity()
                            }
                        })
                    }
                    1 -> {
                        tvCity?.setEnabled(true);
                        mEmptyView?.setNoDataView("抱歉，没有发现任何课程", null)
                    }
                    2 -> mEmptyView?.visibility = View.GONE

                }
            }
        }
        // The fragment goes into the layout's container, so getUIView must have inflated
        // course_activity_subjects first.
        supportFragmentManager.beginTransaction().add(
            R.id.layoutSubjectsContainer,
            fragment
        ).commit()
        // Loads the city list early so the first tap on the label can open the picker.
        viewModel.queryCityList()


    }

    override fun getUIView(parentView: ViewGroup?): View? {
        return View.inflate(this, R.layout.course_activity_subjects, parentView)
    }

    override fun getToolbarLayout(): View? {
        val toolbarView =
           LayoutInflater.from(this).inflate(R.layout.course_view_toolbar_textview, null)
        // The same toolbar view holds the title and the city label; tvCity is kept for later
        // enabling and text updates.
        val title = toolbarView?.findViewById<TextView>(R.id.course_toolbar_title_tv)
        tvCity = toolbarView?.findViewById(R.id.tvCity)
        refresh2ShowCityInfo(cityName)
        // onNoDoubleClick wraps the handler, so a quick repeat tap does not open the picker twice.
        tvCity?.onNoDoubleClick {
            showSelectCityDialog(selectCity)
        }
        title?.text = strTitle
        return toolbarView
    }

    /**
     * Two pops balance the two scenes pushed in init.
     */
    override fun finish() {
        SceneStackManager.pop()
        SceneStackManager.pop()
        super.finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showSelectCityDialog(selectCity: String?) {
        // Does nothing while a picker is already shown.
        if (cityDialog != null && cityDialog!!.isAdded()) {
            return
        }
        // If the list has not loaded yet, this only requests it again, and the user has to tap
        // again once it arrives.
        if (null == viewModel.viewDataCity.value?.data) {
            viewModel.queryCityList()
            return
        }

        // The trailing 0 is passed as it stands; the list is copied into a mutable list for the
        // dialog.
        cityDialog = SelectCourseCityDialogFragment(viewModel.viewDataCity.value?.data?.toMutableList(), selectCity, 0)
        cityDialog!!.setOnFragmentDialogDismissListener(object :
            BaseDialogFragment.OnFragmentDialogDismissListener {
            override fun onFragmentDismiss() {
                cityDialog = null
            }
        })
        cityDialog?.show(supportFragmentManager, "SelectCourseCityDialogFragment")

        // Click-tracking payload with the current city name and a fixed page value of "2".
        val map: MutableMap<String?, Any?> =
            LinkedHashMap()
        map["city_name"] = cityName ?: ""
        map["page"] = "2"

        TrackAgent.getInstance().track("click_ZQo1OxfY",map)
    }


    @Subscribe
    fun onChangeCityGrade(event: SelectCourseChangeCityEvent) {
        LogUtil.d("HomeChangeGradeCityEvent")
        // The label stays disabled until a SubjectsRefreshEvent arrives or the fragment reports
        // result 0 or 1.
        tvCity?.setEnabled(false);
        selectCity = event.selectCity
        // dismissAllowingStateLoss lets the event close the picker even after state has been
        // saved.
        cityDialog?.dismissAllowingStateLoss()
        viewModel.queryCityList()
        refresh2ShowCityInfo(event.cityName)
    }

    @Subscribe
    fun onHomeFragmentRefresh(event: SubjectsRefreshEvent) {
        LogUtil.d("onHomeFragmentRefresh")
        // Re-enables the city label so the user can pick another city.
        tvCity?.setEnabled(true);
    }

    private fun refresh2ShowCityInfo(cityName: String?) {
        // A null name clears the label.
        tvCity?.text = cityName ?: ""
    }

}
